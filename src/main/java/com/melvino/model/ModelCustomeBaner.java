/*
 * Holds a flat set of values as one Serializable object: three boolean switches, several Strings
 * with no default, links with fixed default addresses, and two country code Strings. Each field
 * has one underscore-style getter and setter. All fields are package-private, so code in the same
 * package can also reach them directly. Because of the defaults, a fresh instance already returns
 * non-empty values for LiveLink, LiveLinkLahore, audio and weblive without any setter call.
 */
package com.melvino.model;

import java.io.Serializable;

public class ModelCustomeBaner implements Serializable{


    /**
     * Of the three boolean switches, only isIMA starts true; Status and isYoutubeLive start false.
     */
    boolean Status=false;
    boolean isYoutubeLive=false;
    /**
     * Held as a String rather than a boolean like isIMA, so get_isJWP returns its text as stored,
     * and null until set_isJWP runs.
     */
    String isJWP;
    boolean isIMA=true;
    /**
     * imgUrl, linkUrl, Title, adlive, admust and adprogm have no initializer and read back as null
     * until their setters run. By contrast, YoutubeLiveLink and the country codes start empty.
     */
    String imgUrl;
    String linkUrl;
    String Title;
    String adlive;
    String YoutubeLiveLink="";
    String admust;
    String adprogm;
    /**
     * This link and LiveLinkLahore, audio and weblive carry fixed default addresses. A fresh
     * instance returns them until a setter replaces them, and a setter given null replaces them
     * with null.
     */
    String LiveLink="http://imob.news-portal.example/live/channellive_1/playlist.m3u8";
    String LiveLinkLahore="http://mlive.city-channel.example/citylive/cnews_1/playlist.m3u8";
    String CountryCode1="";
    String CountryCode2="";
    String audio="http://imob.news-portal.example:1935/live/rddaudrgn.sdp/playlist.m3u8";
    String weblive="https://news-portal.example/live";
    /**
     * mypk and intl start as empty strings, like the two country codes.
     */
    String mypk="";
    String intl="";

    public boolean get_isYoutubeLive() {
        return isYoutubeLive;
    }

    public void set_isYoutubeLive(boolean isYoutubeLive) {
        this.isYoutubeLive = isYoutubeLive;
    }

    public String get_YoutubeLiveLink() {
        return YoutubeLiveLink;
    }

    public void set_YoutubeLiveLink(String youtubeLiveLink) {
        YoutubeLiveLink = youtubeLiveLink;
    }

    public String get_weblive() {
        return weblive;
    }

    public void set_weblive(String weblive) {
        this.weblive = weblive;
    }

    public String get_audio() {
        return audio;
    }

    public void set_audio(String audio) {
        this.audio = audio;
    }

    public String get_mypk() {
        return mypk;
    }

    public void set_mypk(String mypk) {
        this.mypk = mypk;
    }

    public String get_intl() {
        return intl;
    }

    public void set_intl(String intl) {
        this.intl = intl;
    }

    public String get_CountryCode1() {
        return CountryCode1;
    }

    public void set_CountryCode1(String countryCode1) {
        CountryCode1 = countryCode1;
    }

    public String get_CountryCode2() {
        return CountryCode2;
    }

    public void set_CountryCode2(String countryCode2) {
        CountryCode2 = countryCode2;
    }

    public String get_isJWP() {
        return isJWP;
    }

    public void set_isJWP(String isJWP) {
        this.isJWP = isJWP;
    }

    public boolean get_isIMA() {
        return isIMA;
    }

    public void set_isIMA(boolean isIMA) {
        this.isIMA = isIMA;
    }

    public boolean get_Status() {
        return Status;
    }

    public void set_Status(boolean Status) {
        this.Status = Status;
    }

    public String get_imgUrl() {
        return imgUrl;
    }

    public void set_imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String get_linkUrl() {
        return linkUrl;
    }

    public void set_linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String get_Title() {
        return Title;
    }

    public void set_Title(String Title) {
        this.Title = Title;
    }

    public String get_adlive() {
        return adlive;
    }

    public void set_adlive(String adlive) {
        this.adlive = adlive;
    }

    public String get_admust() {
        return admust;
    }

    public void set_admust(String admust) {
        this.admust = admust;
    }

    public String get_adprogm() {
        return adprogm;
    }

    public void set_adprogm(String adprogm) {
        this.adprogm = adprogm;
    }

    public String get_LiveLink() {
        return LiveLink;
    }

    public void set_LiveLink(String liveLink) {
        LiveLink = liveLink;
    }

    public String get_LiveLinkLahore() {
        return LiveLinkLahore;
    }

    public void set_LiveLinkLahore(String liveLinkLahore) {
        LiveLinkLahore = liveLinkLahore;
    }

}
