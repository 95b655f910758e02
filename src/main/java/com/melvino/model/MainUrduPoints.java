/*
 * Holds one named entry with a link, a type, a further link, two icon links, a live flag, a
 * category id and an index. Each field has two accessor pairs, an underscore style such as
 * get_name and a bean style such as getName. Both pairs read and write the same field, so a value
 * set through one is seen through the other. It is Serializable, and all fields are included.
 */
package com.melvino.model;

import java.io.Serializable;

public class MainUrduPoints implements Serializable {

    private String name;
    private String url;
    /**
     * Type, moreURL and url_category_icon start as empty strings, so their getters return ""
     * rather than null before any setter runs; name, url and icon_url have no initializer and
     * start null.
     */
    private String Type="";
    private String moreURL="";
    private String icon_url;
    /**
     * This is a boxed Boolean that starts true. A setter given null stores null, and a caller that
     * unboxes get_isLive or getLive into a boolean would then throw NullPointerException.
     */
    private Boolean isLive=true;
    private int categoryId=0;
    /**
     * categoryId is set to 0 explicitly, while dynamicIndex relies on the int default, which is
     * also 0.
     */
    private int dynamicIndex;
    private String url_category_icon="";

    public String get_moreURL() {
        return moreURL;
    }

    public void set_moreURL(String moreURL) {
        this.moreURL = moreURL;
    }

    public int get_dynamicIndex() {
        return dynamicIndex;
    }

    public void set_dynamicIndex(int dynamicIndex) {
        this.dynamicIndex = dynamicIndex;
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

    public String get_name() {
        return name;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public String get_icon_url() {
        return icon_url;
    }

    public void set_icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String get_url_category_icon() {
        return url_category_icon;
    }

    public void set_url_category_icon(String url_category_icon) {
        this.url_category_icon = url_category_icon;
    }

    public String get_url() {
        return url;
    }

    public void set_url(String url) {
        this.url = url;
    }

    public Boolean get_isLive() {
        return isLive;
    }

    public void set_isLive(Boolean isLive) {
        this.isLive = isLive;
    }


    /**
     * The bean-style accessors begin here and mirror the underscore ones above field for field;
     * isLive is exposed as getLive and setLive.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMoreURL() {
        return moreURL;
    }

    public void setMoreURL(String moreURL) {
        this.moreURL = moreURL;
    }

    public Boolean getLive() {
        return isLive;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getDynamicIndex() {
        return dynamicIndex;
    }

    public void setDynamicIndex(int dynamicIndex) {
        this.dynamicIndex = dynamicIndex;
    }

    public String getUrl_category_icon() {
        return url_category_icon;
    }

    public void setUrl_category_icon(String url_category_icon) {
        this.url_category_icon = url_category_icon;
    }
}
