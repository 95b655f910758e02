/*
 * Shows one tab of the news screen as a scrolling list that is filled from JSON feeds fetched over
 * HTTP. The tab position arrives as a fragment argument and selects an entry in the static
 * Constants.mainCategory list, whose type decides the load path. A "Home" tab stores the
 * live-event data, builds one section per "posts" entry, and then requests every
 * Constants.mainDynamic feed; each reply splices one more section into the shared section list and
 * re-flattens it into the NewHomeAdapter. Other tabs turn "posts" into a flat list shown through
 * AdopterHomeTab. The host must be DunyaHome, whose header this fragment hides and shows while the
 * list scrolls.
 */
package com.melvino.dunyatv.NewDD;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melvino.DunyaHome;
import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.ExpoPlayPkg.ExopLyerpvOd;
import com.melvino.dunyatv.ErrorActivity;
import com.melvino.dunyatv.R;
import com.melvino.model.HomeModelClass;
import com.melvino.model.LiveNewsEventModel;
import com.melvino.model.ModelClass;
import com.melvino.utils.ConnectionDetector;
import com.melvino.utils.Constants;
import com.melvino.utils.CountryRestrictionDialouge;
import com.melvino.utils.GetCountryCodeClass;
import com.melvino.utils.TimeAgo2;
import com.melvino.utils.Util;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicFragment extends Fragment {

    View rootView;
    ListView listView;
    DunyaHome dunyaHome;
    /**
     * Adapter for non-Home tabs; it is replaced on every successful load that returns at least one
     * item.
     */
    AdopterHomeTab adopter;
    int tabIndex;
    /**
     * Adapter for the Home tab; it is rebuilt after each dynamic-section reply from the current
     * contents of listofHome.
     */
    NewHomeAdapter newHomeAdapter;
    /**
     * Flattened Home rows: every item of every section in LoasdingList_home, in section order,
     * rebuilt from scratch by each dynamic reply.
     */
    List<ModelClass> listofHome = new ArrayList<>();
    /**
     * Rows of a non-Home tab; they are cleared at the start of every successful HTTP callback in
     * funLoadData.
     */
    List<ModelClass> Loasding_ListData = new ArrayList<>();
    /**
     * Home sections in display order; funLoadData fills it and funLoadDynamicData inserts sections
     * into it by index.
     */
    List<HomeModelClass> LoasdingList_home = new ArrayList<>();
    /**
     * Most recent progress dialog; it is kept in a field so the lifecycle callbacks and the HTTP
     * callbacks can dismiss it.
     */
    private ProgressDialog dialog;
    private static final String TAG = "DynamicFragment";
    private ConnectionDetector conection_detecter;
    private SwipeRefreshLayout refreshLayout;
    private TextView networkErrorTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Needs the "someInt" argument that addfrag sets; if the fragment is created without
        // arguments, getArguments() returns null and this call throws.
        tabIndex = getArguments().getInt("someInt", 0);
        Log.i("DEVVAL", tabIndex + "");
        // The cast requires a DunyaHome host, because later code reads its layout_header and
        // tabLayout fields directly.
        dunyaHome = (DunyaHome) getActivity();

        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.conection_detecter = new ConnectionDetector(dunyaHome.getApplicationContext());
        // The language flag must be read before LaodsIds starts the first load, since the parsers
        // check Constants.isEnglish.
        Get_prefances();
        LaodsIds();
        return rootView;
    }

    void LaodsIds() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        listView = rootView.findViewById(R.id.recyclerView);
        networkErrorTv = rootView.findViewById(R.id.network_error_tv);
        networkErrorTv.setVisibility(View.GONE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Tracks whether the user is dragging or flinging, so list changes made by adapter
            // swaps or layout do not toggle the header.
            boolean isScrolling = false;
            // Set from getLastVisiblePosition when the listener is created, and later compared
            // with the same kind of value, so this is a last-visible index despite its name.
            int mLastFirstVisibleItem = listView.getLastVisiblePosition();

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Idle turns tracking off; both touch scrolling and flinging turn it on.
                if (scrollState == SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                } else if (scrollState == SCROLL_STATE_FLING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // Example: the last visible row moves from 5 to 7, so the header is hidden; a
                // later move from 7 to 6 shows it again; an equal value leaves it unchanged.
                if (view.getId() == listView.getId() && isScrolling) {
                    final int currentFirstVisibleItem = listView.getLastVisiblePosition();
                    if (currentFirstVisibleItem > mLastFirstVisibleItem) {
                        dunyaHome.layout_header.setVisibility(View.GONE);
                    } else if (currentFirstVisibleItem < mLastFirstVisibleItem) {
                        dunyaHome.layout_header.setVisibility(View.VISIBLE);
                    }
                    mLastFirstVisibleItem = currentFirstVisibleItem;
                }
            }
        });

        // The first load runs as soon as the views are bound; getNewsFromServer does its own
        // connectivity check.
        getNewsFromServer();


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before acting. The spinner is cleared right after the request is
                // started, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (conection_detecter.isConnectingToInternet()) {
                            getNewsFromServer();
                        } else {
                            Util.showSnackBar(rootView, dunyaHome, "Please Check your network connection\nand try again");
                        }
                        refreshLayout.setRefreshing(false);

                    }
                }, 2000);
            }
        });
    }

    private void getNewsFromServer() {
        // Resets the offline state up front, so a later successful load is not hidden behind the
        // network error text.
        listView.setVisibility(View.VISIBLE);
        networkErrorTv.setVisibility(View.GONE);
        if (conection_detecter.isConnectingToInternet()) {
            // A tab index past the end of Constants.mainCategory loads nothing, which leaves the
            // list empty.
            if (Constants.mainCategory.size() > tabIndex) {
                String type = Constants.mainCategory.get(tabIndex).get_Type();
                String url = Constants.mainCategory.get(tabIndex).get_url();
                String url_category_icon = Constants.mainCategory.get(tabIndex).get_url_category_icon();
                String moreURL = Constants.mainCategory.get(tabIndex).get_moreURL();
                System.out.println("catURL : "+url+"url_category_icon : "+url_category_icon);
                // Maps the category type to a code: Home→0, NEWS→1, VOD→2, PROGRAMS→3. funLoadData
                // only tests whether the code is 0, and it uses the type string itself to detect
                // programs. Any other type loads nothing.
                if (type.equalsIgnoreCase("Home")) {
                    // The live-event request runs alongside the home feed, and neither waits for
                    // the other.
                    funLiveNewsEvent();
                    funLoadData(url, 0, type, url_category_icon, moreURL);
                } else if (type.equalsIgnoreCase("NEWS")) {
                    funLoadData(url, 1, type, url_category_icon, moreURL);
                } else if (type.equalsIgnoreCase("VOD")) {
                    funLoadData(url, 2, type, url_category_icon, moreURL);
                } else if (type.equalsIgnoreCase("PROGRAMS")) {
                    funLoadData(url, 3, type, url_category_icon, moreURL);
                }
            }
        } else {
            // Offline, the only step is to re-read the language preference; the list stays visible
            // and the error text stays hidden.
            Get_prefances();
        }

    }

    /**
     * Fetches the live-event JSON and replaces Constants.liveNewsEventModel; nothing in this
     * fragment is redrawn. Missing keys become 0 or "" through optInt and optString.
     */
    void funLiveNewsEvent() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();


        // The request runs on the async client, and the callback below fires once the fixed
        // live_news path has been appended to Constants.NEWS_SERVER.
        client.get(Constants.NEWS_SERVER + "/live_news/event_mobile_json.json", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {

                    try {

                        JSONObject jsonObject;
                        jsonObject = new JSONObject(new String(responseBody));


                        int event_status = jsonObject.optInt("event_status");
                        String event_name = jsonObject.optString("event_name");
                        String event_heading = jsonObject.optString("event_heading");
                        String event_caption = jsonObject.optString("event_caption");
                        String event_thumbnail = jsonObject.optString("event_thumbnail");
                        String event_url = jsonObject.optString("event_url");

                        Constants.liveNewsEventModel = new LiveNewsEventModel(event_status, event_name, event_heading, event_caption, event_thumbnail, event_url);


                    } catch (JSONException e) {
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // Failures are only logged, and the previous event model stays in place.
                Log.i("InforScreen", statusCode + "");
                Log.i("InforScreen", error + "");

            }
        });

    }

    private void getNewsFromLocalDB() {
        // In English, tab 0 reads local news; otherwise the last tab does. On any other tab
        // without a connection, the list is swapped for the error text.
        if (Constants.isEnglish && tabIndex == 0) {
            getNews();
        } else if (!Constants.isEnglish && dunyaHome.tabLayout.getTabCount() - 1 == tabIndex) {
            getNews();
        } else {
            if (!conection_detecter.isConnectingToInternet()) {
                listView.setVisibility(View.GONE);
                networkErrorTv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void funSetData(List<ModelClass> Loasding_ListData, String catName) {
        // Skips the update once the fragment is detached, because the adapter needs an Activity
        // context.
        if (getActivity() == null) return;
        // An empty result keeps whatever adapter the list already has.
        if (Loasding_ListData.size() > 0) {
            adopter = new AdopterHomeTab(getActivity(), Loasding_ListData, 1, 2);
            listView.setAdapter(adopter);
        }
    }


    /**
     * Factory that stores the tab position under "someInt", the key that onCreateView reads back.
     */
    public static DynamicFragment addfrag(int i) {

        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", i);
        fragment.setArguments(args);
        return fragment;


    }

    /**
     * Loads one category feed. Code 0 builds Home sections and then triggers the dynamic sections;
     * any other code fills Loasding_ListData and shows it directly.
     */
    void funLoadData(String url, final int type, final String catName, final String url_category_icon, final String moreURL) {
        Log.i("DEVISHERE", url);
        if (url.contains("news-portal.example")) {
            // Route through the "webpr." host and append a random value to avoid cached responses
            String part1 = url.substring(0, 8);
            String part2 = url.substring(8);
            url = part1 + "webpr." + part2;
            int num = (int) (Math.random() * 1000);
            System.out.println("Random" + num);
            url = url + "?" + num;
            Log.i(TAG, part1);
            Log.i(TAG, part2);
            Log.i(TAG, url);
        }

        // A new dialog is shown for every load; both callbacks dismiss it before doing anything
        // else.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Fetching News, please wait.");
        dialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        client.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Both lists are emptied on any success callback before the status is checked, so
                // a non-200 reply clears the data but leaves the current adapter in place.
                Loasding_ListData.clear();
                LoasdingList_home.clear();
                if (statusCode == 200) {

                    try {

                        JSONObject jsonObject;
                        jsonObject = new JSONObject(new String(responseBody));
                        JSONArray jsonArray = jsonObject.optJSONArray("posts");
                        // A reply with no "posts" array, or an empty one, changes nothing on
                        // screen.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            if (type == 0) {
                                listofHome.clear();
                                // Home loads reset the global search list and the live-player
                                // list, then refill them from the sections below.
                                Constants.mSearchNewsList.clear();
                                Constants.NewsLastesForLivePlayer.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    HomeModelClass _ClassHomeModel = new HomeModelClass();
                                    _ClassHomeModel.set_category_title(object.optString("name"));
                                    String categoryName = object.optString("name");

                                    JSONArray jsonArray2 = object.optJSONArray("newsdata");
                                    List<ModelClass> _List_data = new ArrayList<>();
                                    _List_data.clear();
                                    if (jsonArray2 != null && jsonArray2.length() > 0) {
                                        for (int j = 0; j < jsonArray2.length(); j++) {
                                            JSONObject object1 = jsonArray2.optJSONObject(j);
                                            ModelClass _ClassNews = new ModelClass();

                                            _ClassNews.set_Type(catName);
                                            _ClassNews.set_moreURL(moreURL);
                                            _ClassNews.set_url_category_icon(url_category_icon);


                                            // Marks the first item of each section to be drawn
                                            // with a large image.
                                            if (j == 0) {
                                                _ClassNews.se_isBigImage(true);
                                            } else {
                                                _ClassNews.se_isBigImage(false);
                                            }
                                            // Stores the section's position in "posts", so items
                                            // can be grouped back by section.
                                            _ClassNews.set_categoryId(i);
                                            _ClassNews.set_vod_URL(object1.optString("hls"));
                                            _ClassNews.set_category_name(object1.optString("category"));
                                            _ClassNews.set_news_tittle(object1.optString("title"));
                                            _ClassNews.set_news_details(object1.optString("description"));
                                            _ClassNews.set_share_url(object1.optString("linkurl"));
                                            _ClassNews.set_pubdate(object1.optString("pubDate"));
                                            _ClassNews.set_newsImage(object1.optString("big_img"));
                                            _ClassNews.set_webview_path(object1.optString("webview_path"));

                                            // Replaces the raw pubDate with relative text from
                                            // TimeAgo2; if that returns null, the raw string is
                                            // kept.
                                            String finaldate = TimeAgo2.covertTimeToText(_ClassNews.get_pubdate());
                                            if (finaldate != null)
                                                _ClassNews.set_pubdate(finaldate);
                                            _List_data.add(_ClassNews);

                                            // Items in the "Latest" or "HeadLines" sections,
                                            // matched without regard to case, also go to the live
                                            // player's list. Every item goes to the search list.
                                            if(categoryName.equalsIgnoreCase("Latest") || categoryName.equalsIgnoreCase("HeadLines"))
                                                Constants.NewsLastesForLivePlayer.add(_ClassNews);

                                            Constants.mSearchNewsList.add(_ClassNews);

                                        }
                                    }
                                    _ClassHomeModel.set_List_data(_List_data);
                                    LoasdingList_home.add(_ClassHomeModel);

                                }
                                // The Home adapter is not set here. It is built only after a
                                // dynamic section reply, so if Constants.mainDynamic is empty the
                                // Home list stays unset.
                                funAddHomeDyanmicData();
                            } else {
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object1 = jsonArray.optJSONObject(i);
                                        ModelClass _ClassNews = new ModelClass();
                                        // Non-Home items carry the tab type, which AdopterHomeTab
                                        // and the click handlers can read back.
                                        _ClassNews.set_Type(catName);
                                        _ClassNews.set_url_category_icon(url_category_icon);

                                        _ClassNews.set_vod_URL(object1.optString("hls"));
                                        _ClassNews.set_news_details(object1.optString("description"));
                                        _ClassNews.set_category_name(object1.optString("category"));
                                        _ClassNews.set_news_tittle(object1.optString("title"));
                                        _ClassNews.set_webview_path(object1.optString("webview_path"));
                                        _ClassNews.set_pubdate(object1.optString("pubDate"));
                                        String finaldate = TimeAgo2.covertTimeToText(_ClassNews.get_pubdate());
                                        if (finaldate != null)
                                            _ClassNews.set_pubdate(finaldate);
                                        _ClassNews.set_newsImage(object1.optString("big_img"));

                                        _ClassNews.set_share_url(object1.optString("linkurl"));

                                        // The image is overridden in layers: first big_img, then
                                        // largeImageMediaURL for non-English, then back to big_img
                                        // for "Rozanama Dunya". For that category the title
                                        // becomes author_name_title, a newline, then title.
                                        if (!Constants.isEnglish) {
                                            _ClassNews.set_newsImage(object1.optString("largeImageMediaURL"));
                                            if (object1.optString("category").equalsIgnoreCase("Rozanama Dunya")) {
                                                _ClassNews.set_news_tittle(object1.optString("author_name_title") + "\n" + object1.optString("title"));
                                                _ClassNews.set_newsImage(object1.optString("big_img"));
                                            }

                                        }
                                        _ClassNews.set_moreURL(moreURL);
                                        // Program items take their image, link, share URL, video
                                        // and more-URL from program-specific keys, overwriting the
                                        // values set above.
                                        if (catName.equalsIgnoreCase("PROGRAMS")) {
                                            _ClassNews.set_newsImage(object1.optString("mediaurl"));
                                            _ClassNews.set_category_url(object1.optString("programurl"));
                                            _ClassNews.setImgepathArray(object1.optString("images_url"));
                                            _ClassNews.setTitlepathArray(object1.optString("titles_url"));
                                            _ClassNews.setProgram_videourl(object1.optString("hls"));
                                            _ClassNews.set_share_url(object1.optString("share_url"));
                                            _ClassNews.set_moreURL(object1.optString("prog_url"));


                                        }
                                        Loasding_ListData.add(_ClassNews);
                                    }
                                }
                                // Shows the list; funSetData ignores an empty list and a detached
                                // fragment.
                                funSetData(Loasding_ListData, catName);
                            }


                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the dialog is closed and both the lists and the adapter are left as
                // they were.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Copies the saved language choice into the static Constants.isEnglish, which defaults to true
     * when nothing is stored; it does nothing while the fragment is detached.
     */
    public void Get_prefances() {
        if (getActivity() != null) {
            SharedPreferences preferences = getActivity().getSharedPreferences("MyPrefsIsEnglish", getActivity().MODE_PRIVATE);
            Constants.isEnglish = preferences.getBoolean("isEnglish", true);
        }
    }

    void funAddHomeDyanmicData() {
        // Starts one async request per dynamic entry. The replies can arrive in any order, and
        // each one updates the Home list on its own.
        if (Constants.mainDynamic.size() > 0) {
            for (int i = 0; i < Constants.mainDynamic.size(); i++) {
                funLoadDynamicData(Constants.mainDynamic.get(i).get_url(), Constants.mainDynamic.get(i).get_dynamicIndex(), Constants.mainDynamic.get(i).get_Type(), Constants.mainDynamic.get(i).get_name(), Constants.mainDynamic.get(i).get_url_category_icon());
            }
        }
    }


    /**
     * Builds one Home section from a single feed and inserts it at position index in
     * LoasdingList_home, then redraws the whole Home list.
     */
    void funLoadDynamicData(String url, final int index, final String type, final String catName, final String url_category_icon) {
        Log.i("DEVISHERE", url);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        client.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (statusCode == 200) {
                    try {

                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        JSONArray jsonArray = jsonObject.optJSONArray("posts");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    List<ModelClass> _List_data = new ArrayList<>();
                                    _List_data.clear();
                                    HomeModelClass _ClassHomeModel = new HomeModelClass();
                                    // The section title comes from the dynamic entry's name, not
                                    // from the reply.
                                    _ClassHomeModel.set_category_title(catName + "");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.optJSONObject(i);
                                        ModelClass _ClassNews = new ModelClass();
                                        _ClassNews.set_Type(type);
                                        _ClassNews.set_category_name(catName);
                                        _ClassNews.set_url_category_icon(url_category_icon);
                                        // The first item is shown large, as in funLoadData;
                                        // program feeds below override this so every item is
                                        // large.
                                        if (i == 0) {
                                            _ClassNews.se_isBigImage(true);
                                        } else {
                                            _ClassNews.se_isBigImage(false);
                                        }
                                        _ClassNews.set_vod_URL(obj.optString("hls"));
                                        _ClassNews.set_news_details(obj.optString("description"));
                                        _ClassNews.set_news_tittle(obj.optString("title"));
                                        _ClassNews.set_webview_path(obj.optString("webview_path"));
                                        _ClassNews.set_pubdate(obj.optString("pubDate"));
                                        String finaldate = TimeAgo2.covertTimeToText(_ClassNews.get_pubdate());
                                        if (finaldate != null)
                                            _ClassNews.set_pubdate(finaldate);
                                        _ClassNews.set_newsImage(obj.optString("big_img"));
                                        _ClassNews.set_share_url(obj.optString("linkurl"));
                                        // The language preference is re-read for each item, so a
                                        // change saved mid-parse takes effect for the items that
                                        // follow.
                                        Get_prefances();
                                        if (!Constants.isEnglish) {

                                            _ClassNews.set_newsImage(obj.optString("largeImageMediaURL"));
                                        }

                                        // For program feeds, every item is large and only the
                                        // first is flagged as the first program; the title comes
                                        // from prog_name_title.
                                        if (type.equalsIgnoreCase("PROGRAMS")) {
                                            _ClassNews.se_isBigImage(true);
                                            if (i == 0) {
                                                _ClassNews.se_isfirstProgram(true);
                                            } else {
                                                _ClassNews.se_isfirstProgram(false);
                                            }

                                            _ClassNews.set_news_tittle(obj.optString("prog_name_title"));
                                            _ClassNews.set_newsImage(obj.optString("big_img"));
                                            _ClassNews.set_category_url(obj.optString("programurl"));
                                            _ClassNews.set_share_url(obj.optString("share_url"));
                                            _ClassNews.setImgepathArray(obj.optString("images_url"));
                                            _ClassNews.setTitlepathArray(obj.optString("titles_url"));
                                            _ClassNews.setProgram_videourl(obj.optString("hls"));

                                        }
                                        // This check runs after the program branch, so a "Rozanama
                                        // Dunya" item keeps big_img and the author-prefixed title
                                        // even in a program feed.
                                        if (obj.optString("category").equalsIgnoreCase("Rozanama Dunya")) {
                                            _ClassNews.set_newsImage(obj.optString("big_img"));
                                            _ClassNews.set_news_tittle(obj.optString("author_name_title") + "\n" + obj.optString("title"));
                                        }
                                        _List_data.add(_ClassNews);

                                    }
                                    _ClassHomeModel.set_List_data(_List_data);
                                    // Inserts only when index is below the current size. Example:
                                    // with 4 sections, index 2 becomes the third section and
                                    // shifts the rest down, while index 4 or more is dropped.
                                    // Because each insert grows the list, the final order depends
                                    // on the order in which replies arrive.
                                    if (index < LoasdingList_home.size())
                                        LoasdingList_home.add(index, _ClassHomeModel);
                                }
                            }
                            // Re-flattens all sections after each reply and sets a new adapter, so
                            // the list is redrawn once for every dynamic feed that arrives.
                            listofHome.clear();
                            for (int i = 0; i < LoasdingList_home.size(); i++) {
                                for (int j = 0; j < LoasdingList_home.get(i).get_List_data().size(); j++) {
                                    listofHome.add(LoasdingList_home.get(i).get_List_data().get(j));
                                }
                            }
                            if (!listofHome.isEmpty()) {
                                newHomeAdapter = new NewHomeAdapter(listofHome);
                                listView.setAdapter(newHomeAdapter);
                                newHomeAdapter.addContext(getActivity());
                            } else {
                                Intent intent = new Intent(dunyaHome, ErrorActivity.class);
                                startActivity(intent);
                                dunyaHome.finish();
                            }

                        }
                    } catch (JSONException e) {
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Decides how to open a video item based on the device country and the screen size. The item
     * list goes through the static Constants.NewsDetails, and the position goes under the
     * "postion" extra.
     */
    void funVodClickLisner(int position, List<ModelClass> data) {

        try {

            GetCountryCodeClass class_country = new GetCountryCodeClass(getActivity());
            String calling_countryCode = class_country.getDeviceCountryCode();


            // A null or empty country code does nothing.
            if (calling_countryCode != null && calling_countryCode.length() > 0) {

                // With no banner entries, the app opens the live player, with no position and no
                // item list.
                if (Constants._ListCustomeBaner.size() > 0) {

                    // Only a device whose country matches the first banner's country code goes
                    // through the restriction checks; all other devices go straight to the
                    // on-demand player.
                    if (calling_countryCode.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1())) {


                        // On a screen of 6.5 inches or more, the app also checks
                        // Constants.mCountryCode; on smaller screens a matching country always
                        // gets the restriction dialog.
                        if (funCheckTab()) {

                            if (Constants.mCountryCode.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1())) {
                                CountryRestrictionDialouge dialouge_C = new CountryRestrictionDialouge(getActivity(), calling_countryCode + "");
                                dialouge_C.show();
                            } else {

                                Intent intent = new Intent(getActivity(), ExopLyerpvOd.class);
                                intent.putExtra("postion", position);
                                Constants.NewsDetails = data;
                                getActivity().startActivity(intent);
                            }

                        } else {

                            CountryRestrictionDialouge dialouge_C = new CountryRestrictionDialouge(getActivity(), calling_countryCode + "");
                            dialouge_C.show();
                        }

                    } else {

                        Intent intent = new Intent(getActivity(), ExopLyerpvOd.class);
                        intent.putExtra("postion", position);
                        Constants.NewsDetails = data;
                        getActivity().startActivity(intent);


                    }

                } else {
                    Intent intent = new Intent(getActivity(), ExopLyerlIve.class);
                    getActivity().startActivity(intent);
                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * Estimates the physical diagonal from pixel counts and dpi. Example: 1080×2340 px at 400 dpi
     * on both axes gives 2.7 in × 5.85 in, a diagonal of about 6.44 in, so it returns false.
     */
    boolean funCheckTab() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        if (diagonalInches >= 6.5) {
            // 6.5inch device or bigger
            return true;
        } else {
            // smaller device
            return false;
        }
    }


    private void getNews() {
    }


    //Slides the view back into place and fades it in
    public void slideUp(View v) {

        // The animator starts on its own; it moves the view from its current offset and alpha back
        // to 0 and fully opaque over 500 ms.
        v.animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }


    //Slides the view down by its height, then shows the header
    public void slideDown(final View v) {

        // Moves from y offset 0 to the view's height. TranslateAnimation changes only how the view
        // is drawn, not its layout, and no fill-after is set, so the view is drawn back in place
        // when the animation ends.
        TranslateAnimation anim = new TranslateAnimation(
                0,
                0,
                0,
                v.getHeight());

        anim.setDuration(500);
        anim.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The header appears when the slide finishes, not when it starts.
                        dunyaHome.layout_header.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
        v.startAnimation(anim);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismissing here keeps the dialog from outliving a stopped screen; callbacks that arrive
        // later check isShowing and skip the dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The same guarded dismiss as in onStop, in case the fragment is destroyed without
        // stopping.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Runs the same dismiss at detach, the last point at which this fragment's activity can
        // still own the dialog window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
