/*
 * Holds one record of Strings plus an int id, with getters and setters that mostly follow bean
 * style, and is Serializable. Several accessors have names that differ from their field:
 * getimage_url and setimage_url use mediaurl, getProgram_big_img uses program_date_big_img,
 * getProgram_strShare uses _strShare, and getID uses _id.
 */
package com.melvino.model;

import java.io.Serializable;

public class Program implements Serializable {
    /**
     * _id, _strShare and the two path-array Strings have no access modifier, so same-package code
     * can bypass the accessors. The path arrays are single Strings that this class never splits.
     */
    int _id;
    private String title;
    private String mediaurl;
    private String web_view_path;
    private String programurl;
    private String program_videourl;
    private String program_date;
    private String program_date_big_img;
    String _strShare;
    String TitlepathArray;
    String ImgepathArray;
    /**
     * Starts at a fixed site address, while every other String here starts null, so on a fresh
     * instance only get_moreURL returns a non-null String.
     */
    private String moreURL="https://news-portal.example/";
    public String get_moreURL() {
        return moreURL;
    }
    public void set_moreURL(String moreURL) {
        this.moreURL = moreURL;
    }
    public String getTitlepathArray() {
        return TitlepathArray;
    }

    public void setTitlepathArray(String titlepathArray) {
        TitlepathArray = titlepathArray;
    }

    public String getImgepathArray() {
        return ImgepathArray;
    }

    public void setImgepathArray(String imgepathArray) {
        ImgepathArray = imgepathArray;
    }

    public String get_web_view_path() {
        return web_view_path;
    }

    public void set_web_view_path(String web_view_path) {
        this.web_view_path = web_view_path;
    }

    public int getID() {
        return _id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads mediaurl; getimage_url and setimage_url are the only accessors for that private field.
     */
    public String getimage_url() {
        return mediaurl;
    }

    public void setimage_url(String mediaurl) {
        this.mediaurl = mediaurl;
    }

    public String getProgramurl() {
        return programurl;
    }

    public void setProgramurl(String programurl) {
        this.programurl = programurl;
    }

    public String getProgram_date() {
        return program_date;
    }

    public void setProgram_date(String program_date) {
        this.program_date = program_date;
    }

    public String getProgram_big_img() {
        return program_date_big_img;
    }

    public void setProgram_big_img(String program_date_big_img) {
        this.program_date_big_img = program_date_big_img;
    }

    public String getProgram_videourl() {
        return program_videourl;
    }

    public void setProgram_videourl(String program_videourl) {
        this.program_videourl = program_videourl;
    }

    public String getProgram_strShare() {
        return _strShare;
    }

    public void setProgram_strShare(String _strShare) {
        this._strShare = _strShare;
    }
}
