/*
 * Stores one record of twenty fields: an id, category name and link, news_tittle, webview_path, an
 * image, a type, share and more links, a pubdate string, details text, image and title path
 * Strings, a video link, a position, a category id, a VOD link, two flags and a category icon
 * link. Most fields have both an underscore-style accessor pair and a bean-style pair over the
 * same field, so either naming reads and writes the same value. It is Serializable, and
 * HomeModelClass keeps a list of these, so a category and its items serialize together.
 */
package com.melvino.model;

import java.io.Serializable;

public class ModelClass implements Serializable {

    /**
     * id starts at 0L. Every String field below has an initializer, so none of the String getters
     * return null unless a setter has stored null.
     */
    private long id;
    private String category_name = "";
    private String news_tittle = "";
    private String webview_path = "";
    private String newsImage = "";
    private String Type = "";
    /**
     * share_url and moreURL both start at the same fixed site address rather than empty, so an
     * item never given these links still returns that address.
     */
    private String share_url = "https://news-portal.example/";
    private String moreURL ="https://news-portal.example/";
    private String pubdate = "";
    private String category_url = "";
    private String news_details="";
    /**
     * Each of these is held as one String. This class does no splitting or parsing of it, so any
     * structure inside is up to the code that sets and reads it.
     */
    private String ImgepathArray = "";
    private String TitlepathArray = "";
    private String program_videourl = "";
    /**
     * myposition, categoryId and the two flags below have no access modifier, so code in
     * com.melvino.model can read and write them directly and skip the accessors.
     */
    int myposition=0;
    int categoryId=0;
    private String vod_URL = "";
    /**
     * Both flags start false. Each has two accessor pairs, such as se_isBigImage with
     * get_isBigImage and setBigImage with isBigImage, and isfirstProgram follows the same pattern.
     */
    boolean isBigImage = false;
    boolean isfirstProgram = false;
    private String url_category_icon="";

    /**
     * getId and setId are the only pair for id; program_videourl, TitlepathArray and ImgepathArray
     * likewise have a single accessor style.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String get_moreURL() {
        return moreURL;
    }

    public void set_moreURL(String moreURL) {
        this.moreURL = moreURL;
    }

    public String getProgram_videourl() {
        return program_videourl;
    }

    public void setProgram_videourl(String program_videourl) {
        this.program_videourl = program_videourl;
    }

    public String get_url_category_icon(){
        return url_category_icon;
    }

    public void set_url_category_icon(String url_category_icon) {
        this.url_category_icon = url_category_icon;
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

    /**
     * Reads the same field as isIsfirstProgram further down, so the two return the same value.
     */
    public boolean get_isfirstProgram() {
        return isfirstProgram;
    }

    public void se_isfirstProgram(boolean isfirstProgram) {
        this.isfirstProgram = isfirstProgram;
    }

    public boolean get_isBigImage() {
        return isBigImage;
    }

    public void se_isBigImage(boolean isBigImage) {
        this.isBigImage = isBigImage;
    }

    public String get_vod_URL() {
        return vod_URL;
    }

    public void set_vod_URL(String vod_URL) {
        this.vod_URL = vod_URL;
    }

    public int get_categoryId() {
        return categoryId;
    }

    public void set_categoryId(int categoryId) {
        this.categoryId = categoryId;
    }


    public String get_Type() {
        return Type;
    }

    public void set_Type(String type) {
        Type = type;
    }

    public String get_news_details() {
        return news_details;
    }

    public void set_news_details(String news_details) {
        this.news_details = news_details;
    }

    public String get_category_url() {
        return category_url;
    }

    public void set_category_url(String category_url) {
        this.category_url = category_url;
    }

    public String get_pubdate() {
        return pubdate;
    }

    public void set_pubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String get_category_name() {
        return category_name;
    }

    public void set_category_name(String category_name) {
        this.category_name = category_name;
    }

    public String get_news_tittle() {
        return news_tittle;
    }

    public void set_news_tittle(String news_tittle) {
        this.news_tittle = news_tittle;
    }

    public int get_myposition() {
        return myposition;
    }

    public void set_myposition(int myposition) {
        this.myposition = myposition;
    }

    public String get_webview_path() {
        return webview_path;
    }

    public void set_webview_path(String webview_path) {
        this.webview_path = webview_path;
    }

    public String get_newsImage() {
        return newsImage;
    }

    public void set_newsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String get_share_url() {
        return share_url;
    }

    public void set_share_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * The bean-style accessors start here. Each matches an underscore-style one above on the same
     * field, so setCategory_name("x") followed by get_category_name() returns "x".
     */
    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getNews_tittle() {
        return news_tittle;
    }

    public void setNews_tittle(String news_tittle) {
        this.news_tittle = news_tittle;
    }

    public String getWebview_path() {
        return webview_path;
    }

    public void setWebview_path(String webview_path) {
        this.webview_path = webview_path;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getMoreURL() {
        return moreURL;
    }

    public void setMoreURL(String moreURL) {
        this.moreURL = moreURL;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getCategory_url() {
        return category_url;
    }

    public void setCategory_url(String category_url) {
        this.category_url = category_url;
    }

    public String getNews_details() {
        return news_details;
    }

    public void setNews_details(String news_details) {
        this.news_details = news_details;
    }

    public int getMyposition() {
        return myposition;
    }

    public void setMyposition(int myposition) {
        this.myposition = myposition;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getVod_URL() {
        return vod_URL;
    }

    public void setVod_URL(String vod_URL) {
        this.vod_URL = vod_URL;
    }

    /**
     * Named in the boolean bean style, so JavaBeans introspection sees a property called bigImage
     * backed by the isBigImage field.
     */
    public boolean isBigImage() {
        return isBigImage;
    }

    public void setBigImage(boolean bigImage) {
        isBigImage = bigImage;
    }

    /**
     * With setIsfirstProgram, this forms a JavaBeans boolean property named isfirstProgram over
     * the same field.
     */
    public boolean isIsfirstProgram() {
        return isfirstProgram;
    }

    public void setIsfirstProgram(boolean isfirstProgram) {
        this.isfirstProgram = isfirstProgram;
    }

    public String getUrl_category_icon() {
        return url_category_icon;
    }

    public void setUrl_category_icon(String url_category_icon) {
        this.url_category_icon = url_category_icon;
    }
}
