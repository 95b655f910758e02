/*
 * Feeds the home screen list, turning each ModelClass item into one row laid out as either a large
 * or a small news block, with text aligned by the language flag read from shared preferences into
 * Constants.isEnglish. Row 0 also hosts two optional headers driven by global state in Constants:
 * a live event panel shown when the event status is 1, and a web board made of a WebView covered
 * by a transparent button. A tap on a row opens a player or detail screen chosen by the item's
 * type, handing a list over through Constants.NewsDetails and the start index through
 * funGetListforDetails and the shared NewsIndex field. The context field is filled only when
 * getView inflates a new row, so the helpers that use it depend on getView having run first.
 * addContext must supply the Activity used for the offline snackbar.
 */
package com.melvino.dunyatv.NewDD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvino.ExpoPlayPkg.ExopLyerpvOd;
import com.melvino.ExpoPlayPkg.ExopLyerpvProgram;
import com.melvino.dunyatv.All_programs_Lists;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.model.LiveNewsEventModel;
import com.melvino.model.ModelClass;
import com.melvino.utils.ConnectionDetector;
import com.melvino.utils.Constants;
import com.melvino.utils.Util;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Holds two contexts: context, taken from the parent view during inflation, and mcontext, supplied
 * through addContext.
 */
public class NewHomeAdapter extends BaseAdapter {
    private List<ModelClass> items;
    public List<ModelClass> orig;
    private Context context;
    private Activity mcontext;
    private ConnectionDetector conection_detecter;
    Intent intent;
    /**
     * Index of the tapped item within its category sublist. funGetListforDetails writes it and the
     * click handler reads it right after; it keeps its previous value when no title matches.
     */
    int NewsIndex = 0;


   /**
    * A null list is allowed and makes getCount report 0, so getView is never asked for a row.
    */
   public NewHomeAdapter(List<ModelClass> items) {
       this.items = items;
    }

    /**
     * Must be called before an offline tap on a VOD or PROGRAMS row, because that path finds the
     * snackbar's root view through this Activity.
     */
    void addContext(Activity context)
    {
        mcontext=context;
    }
    @Override
    public int getCount() {
        if(items!=null) {
            if (items.size() > 0) {
                return items.size();
            } else {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check, so a position outside 0..size-1 throws from the list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    boolean loadingFinished=false;
    /**
     * Set to 1 by the board's WebViewClient when a page finishes loading, and shared by every
     * board this adapter creates.
     */
    int pageLoad=0;


    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        Log.d("HomeAdapter", "getView: "+items.get(position).get_category_name());
        ViewHolder holder = null;

        // Only a fresh inflation captures the parent's context and builds the connection detector,
        // so both fields are set on the first bind and reused afterwards.
        if (convertView == null) {
            context = parent.getContext();
            conection_detecter = new ConnectionDetector(this.context.getApplicationContext());
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_view, parent, false);
            holder = new ViewHolder();

            holder.t1 = convertView.findViewById(R.id.tv_title1);
            holder.tv_catgory = convertView.findViewById(R.id.tv_catgory);
            holder.ivnews1 = convertView.findViewById(R.id.ivnews1);

            holder.title_tv = convertView.findViewById(R.id.title_tv);
            holder.live_txt_tv = convertView.findViewById(R.id.live_txt_tv);
            holder.caption_tv = convertView.findViewById(R.id.caption_tv);
            holder.news_event_iv = convertView.findViewById(R.id.news_event_iv);

            holder.layoutwebview = convertView.findViewById(R.id.layoutwebview);
            holder.liveNewsEventLayout = convertView.findViewById(R.id.liveNewsEventLayout);
            // The live panel starts hidden, and row 0 shows it again below when an event is
            // active.
            holder.liveNewsEventLayout.setVisibility(View.GONE);

            holder.line_1 = convertView.findViewById(R.id.line_1);
            holder.line_2 = convertView.findViewById(R.id.line_2);
            holder.imageUrdu = convertView.findViewById(R.id.imageUrdu);
            holder.imageEnglish = convertView.findViewById(R.id.imageEnglish);
            holder.t2 = convertView.findViewById(R.id.tv_title2);
            holder.tv_date1 = convertView.findViewById(R.id.tv_date1);
            holder.tv_date2 = convertView.findViewById(R.id.tv_date2);
            holder.ivnews2 = convertView.findViewById(R.id.ivnews2);
            holder.lay_small_news = convertView.findViewById(R.id.layoutNews2);
            holder.lay_big_news = convertView.findViewById(R.id.layoutNews);
            // The holder is stored in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Both title and date pairs get the same text; the big or small block chosen below decides
        // which pair the user sees.
        holder.t1.setText(items.get(position).get_news_tittle());
        holder.t2.setText(items.get(position).get_news_tittle());

        holder.tv_date1.setText( items.get(position).get_pubdate());
        holder.tv_date2.setText( items.get(position).get_pubdate());



        // Only the first row carries the live panel and the web board. Every other row hides both,
        // which is needed because a recycled view that last showed row 0 may still have them
        // visible.
        if( position == 0 ) {
            // Only status 1 shows the panel; a null model or any other status hides it.
            if (Constants.liveNewsEventModel != null && Constants.liveNewsEventModel.getEventStatus() == 1) {
                holder.liveNewsEventLayout.setVisibility(View.VISIBLE);

             LiveNewsEventModel liveNewsEventModel = Constants.liveNewsEventModel;
                Picasso.get().load(liveNewsEventModel.getEventThumbnail()).error(R.drawable.no_image).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.no_image).into(holder.news_event_iv);

                String header = liveNewsEventModel.getEventName();
                // The event name and a yellow bar prefix are wrapped in font tags and rendered
                // through Html.fromHtml, with the bold bar before the name.
                header = "<font size=" + "20" + ">" + header + "</font>";
                String vertical = "<font color=#FFFF00 size=" + "60" + ">|  " + "</font>";
                holder.title_tv.setText(Html.fromHtml("<b>" + vertical + "</b>" + header));
                holder.live_txt_tv.setText(liveNewsEventModel.getEventHeading());
                holder.caption_tv.setText(liveNewsEventModel.getEventCaption());
            }
            else {
                holder.liveNewsEventLayout.setVisibility(View.GONE);
            }
            if(Constants.mcustom_webviewboard!=null) {
                // A board string of one character or fewer counts as absent and hides the board.
                if (Constants.mcustom_webviewboard.length() > 1) {
                    // Converts the configured height from dp to pixels, so 100 dp on a density of
                    // 2.0 gives 200 px. The width of -1 is MATCH_PARENT.
                    float pixels = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            Constants.webviewboardHeight,
                            context.getResources().getDisplayMetrics());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            -1, (int) pixels);
                    // A new WebView and button are created on each bind of row 0, so every rebind
                    // loads the board page again.
                    WebView webview = new WebView(context);
                    Button mybtn = new Button(context);
                    mybtn.setBackgroundColor(Color.TRANSPARENT);
                    // The button is added after the WebView with the same params, so the
                    // transparent button sits on top and takes the taps. The pair from an earlier
                    // bind of this view is removed first.
                    holder.layoutwebview.removeAllViews();
                    holder.layoutwebview.addView(webview, params);
                    holder.layoutwebview.addView(mybtn, params);

                    funWebEvent(webview);

                    // The tap chooses a URL in order: an event page URL starting with http wins,
                    // then the board URL if it is non-empty and starts with http, then the fixed
                    // fallback address. For example, an empty event URL together with a board URL
                    // not starting with http ends at the fallback.
                    mybtn.setOnClickListener(view -> {
                        String url = Constants.mcustom_webviewboardurl;
                        String mcustom_AppHomeEventPageURL = Constants.mcustom_AppHomeEventPageURL;
                        if (mcustom_AppHomeEventPageURL != null) {
                            if (mcustom_AppHomeEventPageURL.length() > 0) {
                                if (mcustom_AppHomeEventPageURL.startsWith("http")) {
                                    url = mcustom_AppHomeEventPageURL;
                                } else {
                                    if (url != null) {
                                        if (url.length() > 0 && url.startsWith("http")) {

                                        } else {
                                            url = "https://dunyanews.tv/";
                                        }
                                    } else {
                                        url = "https://dunyanews.tv/";
                                    }
                                }
                            } else if (url != null) {
                                if (url.length() > 0 && url.startsWith("http")) {

                                } else {
                                    url = "https://dunyanews.tv/";
                                }
                            } else {
                                url = "https://dunyanews.tv/";
                            }

                        } else if (url != null) {
                            if (url.length() > 0 && url.startsWith("http")) {

                            } else {
                                url = "https://dunyanews.tv/";
                            }
                        } else {
                            url = "https://dunyanews.tv/";
                        }

                        // Appends a random number from 100 to 999 to the URL text, so a draw of
                        // 457 turns a URL ending in / into one ending in /457. funWebEvent does
                        // the same for the board page.
                        Random random = new Random();
                        int k = random.nextInt(900) + 100;
                        Uri uri = Uri.parse(url + k);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    });

                    holder.layoutwebview.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutwebview.setVisibility(View.GONE);
                }
            }
            else {
                holder.layoutwebview.setVisibility(View.GONE);
            }
        }
        else {
            holder.layoutwebview.setVisibility(View.GONE);
            holder.liveNewsEventLayout.setVisibility(View.GONE);
        }


        // Both language icons load the same category icon here, but later steps set their
        // visibility again by language and row layout.
        if (items.get(position).get_url_category_icon() != null) {
            if (items.get(position).get_url_category_icon().length() > 0) {

                Picasso.get().load("" + items.get(position).get_url_category_icon()).error(R.drawable.no_image).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.no_image).into(holder.imageUrdu);
                Picasso.get().load("" + items.get(position).get_url_category_icon()).error(R.drawable.no_image).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.no_image).into(holder.imageEnglish);
                holder.imageUrdu.setVisibility(View.VISIBLE);
                holder.imageEnglish.setVisibility(View.VISIBLE);
            } else {
                holder.imageUrdu.setVisibility(View.GONE);
                holder.imageEnglish.setVisibility(View.GONE);
            }
            holder.imageUrdu.setVisibility(View.GONE);
            holder.imageEnglish.setVisibility(View.GONE);
        }

        // Re-reads the language preference on each bind, so a change saved elsewhere applies to
        // rows drawn after it.
        Get_prefances();

        if (Constants.isEnglish) {
            holder.imageEnglish.setVisibility(View.VISIBLE);
            holder.imageUrdu.setVisibility(View.GONE);
            holder.t1.setGravity(Gravity.LEFT);
            holder.t2.setGravity(Gravity.LEFT);
            holder.tv_catgory.setGravity(Gravity.LEFT);

        } else {
            holder.imageEnglish.setVisibility(View.GONE);
            holder.imageUrdu.setVisibility(View.VISIBLE);
            holder.t1.setGravity(Gravity.RIGHT);
            holder.t2.setGravity(Gravity.RIGHT);
            holder.tv_catgory.setGravity(Gravity.RIGHT);
        }


        // A null or empty image URL shows no_image directly. Otherwise Picasso loads the URL with
        // no_image as both placeholder and error image. ivnews1 here and ivnews2 below load the
        // same URL, one for each layout block.
        if (items.get(position).get_newsImage() != null) {
            if (items.get(position).get_newsImage().length() > 0) {
                Picasso.get().load("" + items.get(position).get_newsImage()).error(R.drawable.no_image).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.no_image).into(holder.ivnews1);
            } else {
                Drawable dw = context.getResources().getDrawable(R.drawable.no_image);
                holder.ivnews1.setImageDrawable(dw);
            }
        } else {
            Drawable dw = context.getResources().getDrawable(R.drawable.no_image);
            holder.ivnews1.setImageDrawable(dw);
        }


        holder.tv_catgory.setText(items.get(position).get_category_name());


        if (items.get(position).get_newsImage() != null) {
            if (items.get(position).get_newsImage().length() > 0) {
                Picasso.get().load("" + items.get(position).get_newsImage()).error(R.drawable.no_image).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.no_image).into(holder.ivnews2);
            } else {
                Drawable dw = context.getResources().getDrawable(R.drawable.no_image);
                holder.ivnews2.setImageDrawable(dw);
            }
        } else {
            Drawable dw = context.getResources().getDrawable(R.drawable.no_image);
            holder.ivnews2.setImageDrawable(dw);
        }

        // PROGRAMS rows hide the big block's title and date.
        if (items.get(position).get_Type().equalsIgnoreCase("PROGRAMS")) {
            holder.t1.setVisibility(View.GONE);
            holder.tv_date1.setVisibility(View.GONE);
        } else {
            holder.t1.setVisibility(View.VISIBLE);
            holder.tv_date1.setVisibility(View.VISIBLE);
        }

        // Big-image rows show the large block with line_1, and among PROGRAMS only the item
        // flagged as the first program keeps the category label and icon. All other rows show the
        // small block with line_2 and no category label.
        if (items.get(position).get_isBigImage()) {
            holder.lay_small_news.setVisibility(View.GONE);
            holder.lay_big_news.setVisibility(View.VISIBLE);
            holder.line_1.setVisibility(View.VISIBLE);
            holder.line_2.setVisibility(View.GONE);
            if (items.get(position).get_Type().equalsIgnoreCase("PROGRAMS")) {
                if (items.get(position).get_isfirstProgram()) {
                    holder.tv_catgory.setVisibility(View.VISIBLE);
                    Get_prefances();
                    if (Constants.isEnglish) {
                        holder.imageEnglish.setVisibility(View.VISIBLE);
                        holder.imageUrdu.setVisibility(View.GONE);
                    } else {
                        holder.imageEnglish.setVisibility(View.GONE);
                        holder.imageUrdu.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.tv_catgory.setVisibility(View.GONE);
                    holder.imageEnglish.setVisibility(View.GONE);
                    holder.imageUrdu.setVisibility(View.GONE);
                }

            } else {
                holder.tv_catgory.setVisibility(View.VISIBLE);
                Get_prefances();

                if (Constants.isEnglish) {


                    holder.imageEnglish.setVisibility(View.VISIBLE);
                    holder.imageUrdu.setVisibility(View.GONE);

                } else {

                    holder.imageEnglish.setVisibility(View.GONE);
                    holder.imageUrdu.setVisibility(View.VISIBLE);


                }

            }
        } else {
            holder.lay_small_news.setVisibility(View.VISIBLE);
            holder.lay_big_news.setVisibility(View.GONE);
            holder.tv_catgory.setVisibility(View.GONE);
            holder.imageEnglish.setVisibility(View.GONE);
            holder.imageUrdu.setVisibility(View.GONE);
            holder.line_1.setVisibility(View.GONE);
            holder.line_2.setVisibility(View.VISIBLE);
        }


        // The listener reads Constants.liveNewsEventModel at tap time, not at bind time. With no
        // model, or an empty event URL, the fixed fallback address opens; a null event URL throws
        // on length().
        holder.liveNewsEventLayout.setOnClickListener(view -> {
            String url = "https://dunyanews.tv/";
            if (Constants.liveNewsEventModel != null) {
                String mcustom_AppHomeEventPageURL = Constants.liveNewsEventModel.getEventUrl();
                if (mcustom_AppHomeEventPageURL.length() > 0) {
                    url = mcustom_AppHomeEventPageURL;
                }
            }

            Uri uri = Uri.parse(url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent1);
        });


        // A new listener is attached on each bind, replacing the one from the row's previous item,
        // and it captures this bind's position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A VOD tap needs a connection. The detail list becomes only the items that share
                // the tapped item's category, and NewsIndex, set by that same call, gives the
                // start position. When offline, both a snackbar and a toast are shown.
                if (items.get(position).get_Type().equalsIgnoreCase("VOD")) {
                    if (conection_detecter.isConnectingToInternet()) {

                        Intent myintent = new Intent(context, ExopLyerpvOd.class);
                        Constants.NewsDetails = funGetListforDetails(items.get(position).get_category_name(), items.get(position).get_news_tittle(), items);
                        myintent.putExtra("postion", NewsIndex);
                        context.startActivity(myintent);

                    } else {
                        Util.showSnackBar(mcontext.findViewById(android.R.id.content), context, "Please Check your network connection\nand try again");

                        Toast.makeText(context, "Please Check your network connection\nand try again", Toast.LENGTH_LONG).show();
                    }


                } else if (items.get(position).get_Type().equalsIgnoreCase("PROGRAMS")) {

                    // A PROGRAMS tap passes the item's own fields and its adapter position as
                    // extras instead of a filtered list, and when offline it shows only a
                    // snackbar.
                    if (conection_detecter.isConnectingToInternet()) {
                        Intent program_intent = new Intent(context, ExopLyerpvProgram.class);

                        program_intent.putExtra("programname", items.get(position).get_news_tittle());
                        program_intent.putExtra("date", items.get(position).get_pubdate());
                        program_intent.putExtra("_strShare", items.get(position).get_share_url());
                        program_intent.putExtra("program_pointer", position);
                        program_intent.putExtra("ImgepathArray", items.get(position).getImgepathArray());
                        program_intent.putExtra("TitlepathArray", items.get(position).getTitlepathArray());
                        program_intent.putExtra("UrlPaths", items.get(position).getProgram_videourl());
                        program_intent.putExtra("gettittle", items.get(position).get_news_tittle());
                        program_intent.putExtra("pubDaate", items.get(position).get_pubdate());


                        context.startActivity(program_intent);
                    } else {

                        Util.showSnackBar(mcontext.findViewById(android.R.id.content), context, "Please Check your network connection\nand try again");
                    }

                } else {

                    // Other types open the detail screen without a connection check, using the
                    // same category filtering as VOD.
                    Intent myintent = new Intent(context, NewsDetail.class);
                    Constants.NewsDetails = funGetListforDetails(items.get(position).get_category_name(), items.get(position).get_news_tittle(), items);
                    myintent.putExtra("postion", NewsIndex);
                    context.startActivity(myintent);

                }
            }
        });

        holder.imageUrdu.setVisibility(View.GONE);
        holder.imageEnglish.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Builds a new list of the items whose category equals Categoryname, ignoring case and keeping
     * their order. It then sets NewsIndex to the sublist position of the last item whose title
     * equals Title. Example: with categories [A, B, A, A] and a tap on the fourth item, it returns
     * three items and NewsIndex is 2. A null Categoryname throws, and so does a null Title when
     * the sublist is non-empty.
     */
    List<ModelClass> funGetListforDetails(String Categoryname, String Title, List<ModelClass> categoryList) {

        List<ModelClass> CategoryList = new ArrayList<>();
        CategoryList.clear();

        for (int t = 0; t < categoryList.size(); t++) {

            if (Categoryname.equalsIgnoreCase(categoryList.get(t).get_category_name())) {
                CategoryList.add(categoryList.get(t));
            }
        }

        for (int g = 0; g < CategoryList.size(); g++) {

            if (Title.equalsIgnoreCase(CategoryList.get(g).get_news_tittle())) {
                NewsIndex = g;
            }
        }
        return CategoryList;
    }

    /**
     * Caches the child views of one inflated row; it is built once per inflation and read back
     * through the view's tag.
     */
    class ViewHolder {
        TextView t1,t2,tv_catgory,tv_date1,tv_date2, title_tv, live_txt_tv, caption_tv;
        ImageView ivnews2,ivnews1,news_event_iv,imageUrdu,imageEnglish;
        RelativeLayout lay_small_news,lay_big_news,layoutwebview;
        TextView line_1,line_2;
        ConstraintLayout liveNewsEventLayout;

    }

    /**
     * Opens the VOD player at the given position of the whole list passed in, with no category
     * filtering.
     */
    void funVodClickLisner(int position, List<ModelClass> categoryList) {
        Intent intent = new Intent(context, ExopLyerpvOd.class);
        intent.putExtra("postion", position);
        Constants.NewsDetails = categoryList;
        context.startActivity(intent);
    }

    /**
     * Dispatches by type like the row tap, but on a list the caller supplies. PROGRAMS opens the
     * programme list screen with the item's category URL and title instead of the player.
     */
    void funClickEvent(int position, List<ModelClass> categoryList) {
        if (categoryList.get(position).get_Type().equalsIgnoreCase("VOD")) {
            funVodClickLisner(position,categoryList);
        } else if (categoryList.get(position).get_Type().equalsIgnoreCase("PROGRAMS")) {
            {
                String programurl1 = categoryList.get(position).get_category_url();
                String p_name = categoryList.get(position).get_news_tittle();
                Intent intent = new Intent(context, All_programs_Lists.class);
                intent.putExtra("url", programurl1);
                intent.putExtra("title", p_name);
                context.startActivity(intent);
            }

        } else {
            Intent intent = new Intent(context, NewsDetail.class);
            Constants.NewsDetails = categoryList;
            intent.putExtra("postion", position);
            context.startActivity(intent);

        }
    }

    /**
     * Prepares the board WebView: JavaScript, DOM storage and file access on, media allowed to
     * play without a gesture, and the page fitted to the view width with zoom controls off.
     */
    void funWebEvent(WebView appWebview) {
        WebSettings webSettings = appWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        appWebview.setScrollbarFadingEnabled(false);
        appWebview.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);


        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        appWebview.setInitialScale(0);
        appWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        appWebview.setScrollbarFadingEnabled(false);
        appWebview.setVerticalScrollBarEnabled(false);


        // Returning true from shouldOverrideUrlLoading keeps the WebView from following links, so
        // only the board page itself loads.
        appWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoad = 1;
            }
        });

        // pageLoad only takes the values 0 or 1 in this class, so each call loads the board URL
        // with a random 100 to 999 suffix appended.
        if (pageLoad == 0 || pageLoad == 1) {

            Random random = new Random();
            int k = random.nextInt(900) + 100;
            String mcustom_webviewboard = Constants.mcustom_webviewboard + k;

            Log.i("MYTAG", "funWebEvent: " + mcustom_webviewboard);
            appWebview.loadUrl(mcustom_webviewboard);
        }
        Log.i("isWebLoad", pageLoad + "");
    }
    SharedPreferences sharedpreferences;

    /**
     * Reads the isEnglish flag, defaulting to true, from the private MyPrefsIsEnglish preferences
     * into the global Constants.isEnglish. It needs context, which is set only after getView has
     * inflated a row.
     */
    public void Get_prefances() {

        sharedpreferences = context.getSharedPreferences("MyPrefsIsEnglish", Context.MODE_PRIVATE);
        Constants.isEnglish = sharedpreferences.getBoolean("isEnglish",true);


    }

    /**
     * Parses dateTime with a year-month-day hour:minute:second pattern and logs it next to the
     * current time taken from a GMT+05:00 calendar. It returns nothing, and a parse failure only
     * prints a stack trace.
     */
    private void getTime(String dateTime){
        TimeZone timeZone = TimeZone.getTimeZone("GMT+05:00");
        DateFormat formatter = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance(timeZone);
        Date currentLocalTime = calendar.getTime();

        try {
            Date convertedTime = formatter.parse(dateTime);
            System.out.println(convertedTime);

            Log.d("My_Pakistan_time", "getTime: "+convertedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Log.d("My_Pakistan_time", "getTime: "+currentLocalTime);
    }

}
