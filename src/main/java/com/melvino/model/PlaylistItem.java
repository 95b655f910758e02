/*
 * Holds six Strings (title, local video link, media id, image, date and category), each with an
 * underscore-style getter and setter. Unlike most of the model types beside it, it does not
 * implement Serializable.
 */
package com.melvino.model;

public class PlaylistItem {


    private String title;
    private String localVdourl;
    private String MediaId;
    private String Image;
    private String mDate;

    /**
     * Only mCatgory starts as an empty string; the other five start null. mCatgory also has no
     * access modifier, so same-package code can set it directly.
     */
    String mCatgory="";

    public String get_mCatgory() {
        return mCatgory;
    }

    public void set_mCatgory(String mCatgory) {
        this.mCatgory = mCatgory;
    }

    public String get_mDate() {
        return mDate;
    }

    public void set_mDate(String mDate) {
        this.mDate = mDate;
    }

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_localVdourl() {
        return localVdourl;
    }

    public void set_localVdourl(String localVdourl) {
        this.localVdourl = localVdourl;
    }

    public String get_MediaId() {
        return MediaId;
    }

    public void set_MediaId(String mediaId) {
        MediaId = mediaId;
    }

    public String get_Image() {
        return Image;
    }

    public void set_Image(String image) {
        Image = image;
    }
}
