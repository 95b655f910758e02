/*
 * Holds one category's title, link and icon link plus its list of ModelClass items; every field is
 * serializable, so the whole category travels as one object.
 */
package com.melvino.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModelClass implements Serializable {

    String category_title="";
    String category_url="";
    String url_category_icon="";

    public String get_category_title() {
        return category_title;
    }

    public void set_category_title(String category_title) {
        this.category_title = category_title;
    }

    public String get_category_url() {
        return category_url;
    }

    public void se_category_url(String category_url) {
        this.category_url = category_url;
    }

    public String get_url_category_icon(){
        return url_category_icon;
    }

    public void set_url_category_icon(String url_category_icon) {
        this.url_category_icon = url_category_icon;
    }

    public List<ModelClass> get_List_data() {
        return List_data;
    }

    public void set_List_data(List<ModelClass> list_data) {
        List_data = list_data;
    }

    /**
     * Starts as an empty ArrayList. set_List_data stores the caller's list itself, not a copy, so
     * later edits to that list show here.
     */
    List<ModelClass> List_data=new ArrayList<>();
}
