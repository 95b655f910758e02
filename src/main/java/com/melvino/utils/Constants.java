/*
 * Holds app-wide mutable state as public static fields that other classes read and assign
 * directly: the news server address, country code, server time, category, news, search, banner and
 * programme lists, web-view board settings and the live-event model. Nothing guards concurrent
 * access. Every list and the model start as empty objects rather than null, so readers can iterate
 * before anything is loaded.
 */
package com.melvino.utils;

import com.melvino.model.LiveNewsEventModel;
import com.melvino.model.Main_Points;
import com.melvino.model.ModelClass;
import com.melvino.model.ModelCustomeBaner;
import com.melvino.model.Program;

import java.util.ArrayList;
import java.util.List;

public class Constants
{
    /**
     * The news server that the category and live-event URLs are fetched from. Tests and the start
     * command point it at the news server stand-in.
     */
    public static String NEWS_SERVER = "https://webpr.news-portal.example";
    public static String mCountryCode = "pk";
    /**
     * Stays null until the callback in GetTime.getTime parses a response; after that it holds text
     * in the form "yyyy-MM-dd HH:mm:ss".
     */
    public static String SERVER_TIME;
    public static ArrayList<Main_Points> mainCategory = new ArrayList<>();
    public static ArrayList<Main_Points> mainDynamic = new ArrayList<>();
    public static List<ModelClass> NewsDetails = new ArrayList<>();
    public static List<ModelClass> NewsLastesForLivePlayer = new ArrayList<>();
    public static List<ModelClass> mSearchNewsList = new ArrayList<>();
    public static List<ModelClass> mSearchNewsListVOD = new ArrayList<>();
    public static boolean isEnglish = true;
    public static List<ModelCustomeBaner> _ListCustomeBaner = new ArrayList<>();
    public static List<ModelCustomeBaner> _ListCustomeBanerArry = new ArrayList<>();
    public static List<Program> PROGRAMMESLIST_details = new ArrayList<Program>();
    public static String mcustom_webviewboard = "";
    public static String mcustom_webviewboardurl = "";
    public static String mcustom_AppHomeEventPageURL = "";
    public static int webviewboardHeight = 100;
    /**
     * Built eagerly, so it is non-null unless some caller assigns null.
     */
    public static LiveNewsEventModel liveNewsEventModel = new LiveNewsEventModel();
}
