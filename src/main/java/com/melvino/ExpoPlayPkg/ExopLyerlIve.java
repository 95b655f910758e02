/*
 * Plays a live HLS stream in a Media3 ExoPlayer shown in a 300 dp player view, with a bottom
 * banner ad, a list of latest news and an interstitial ad shown on exit. onCreate picks the stream
 * address: first the intent extra, then, when Constants._ListCustomeBaner has entries, its first
 * entry chosen by network country. The player is not built in onCreate but in onResume, whenever
 * playerView is null. releasePlayer nulls both playerView and exoPlayer, and that is what makes
 * the next onResume build a fresh player. The fullscreen flag is shared by the fullscreen-button
 * toggle and onConfigurationChanged, which both switch between the 300 dp portrait layout and a
 * landscape layout that hides the surrounding views.
 */
package com.melvino.ExpoPlayPkg;

import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melvino.dunyatv.NewDD.AdopterHomeTab;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.dunyatv.LiveWebViewActivity;
import com.melvino.utils.Constants;
import com.melvino.utils.MyConstants;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.HashMap;
import java.util.Map;

public class ExopLyerlIve
        extends
        Activity {

    private static final String TAG = "asdfasfasdf";
    LinearLayout expLayput,btomlayout;
    RelativeLayout relativeLayouttop,youLayput;
    private String youtubeUrl;
    ProgressBar progressBar;
    AdView  adViewbtm2;
    private PlayerView playerView;
    ExoPlayer exoPlayer;
    /**
     * Default stream address. onCreate reassigns it before setUpForMedia3ExoPlayer reads it.
     */
    private String VIDEO_PATH4 = "https://live.example/live/_definst_/live_1/playlist.m3u8";
    /**
     * True while the full-screen landscape layout is active. funScreenOri reads it to choose which
     * way to toggle, and onConfigurationChanged keeps it matched to rotations the system delivers.
     */
    boolean fullscreen = false;
    /**
     * Passed to the HTTP data source as default request headers. This class puts no entries in it.
     */
    Map<String, String> defaultRequestProperties = new HashMap<>();
    /**
     * Created only on API 26 and above, so it stays null on older versions. onUserLeaveHint uses
     * it behind the same version check.
     */
    PictureInPictureParams.Builder builder;
    String userAgent = "";
   AdView  mAdViewlarger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveplayerclass);
        // Keeps the display awake for as long as this window is visible, independent of the player
        // view's own keep-screen-on setting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MyConstants.googleAnalic(ExopLyerlIve.this,"Watch live Screen","Watch live Screen");
        Bundle bundle = getIntent().getExtras();
        // If an extras bundle exists but has no "path" key, getString returns null here. The
        // banner-list override below can still replace that value.
        if (bundle != null) {
            //Extract the data
            VIDEO_PATH4 = bundle.getString("path");
        } else
            VIDEO_PATH4 = "https://live.example/live/_definst_/live_1/playlist.m3u8";
        // When the banner list has entries, its first entry overrides the intent extra. A "pk"
        // network country gets get_mypk(), any other country gets get_intl(), and any exception
        // thrown during the lookup falls back to get_LiveLink().
        if (Constants._ListCustomeBaner.size() > 0) {
            try {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                String countryCodeValue = tm.getNetworkCountryIso();
                // equalsIgnoreCase lets "PK" and "pk" both match.
                if (countryCodeValue.equalsIgnoreCase("pk"))
                    VIDEO_PATH4 = Constants._ListCustomeBaner.get(0).get_mypk();
                else
                    VIDEO_PATH4 = Constants._ListCustomeBaner.get(0).get_intl();

            } catch (Exception e) {
                VIDEO_PATH4 = Constants._ListCustomeBaner.get(0).get_LiveLink();
            }
        }




        relativeLayouttop=findViewById(R.id.relativeLayouttop);
        btomlayout=findViewById(R.id.btomlayout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new PictureInPictureParams.Builder();

        }
        progressBar = findViewById(R.id.progrsssBar);
        expLayput = findViewById(R.id.expLayput);
         youLayput = findViewById(R.id.youLayput);
        adViewbtm2 = findViewById(R.id.adViewbtm2);
        // The activity starts with the player area and the bottom section visible and youLayput
        // hidden.
        youLayput.setVisibility(View.GONE);
        expLayput.setVisibility(View.VISIBLE);
        btomlayout.setVisibility(View.VISIBLE);

        // The back arrow uses the same order as onBackPressed: release the player first, so
        // playback has stopped before the interstitial appears and finish closes the activity.
        findViewById(R.id.backimge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releasePlayer();
                showInterstitial();
                finish();
            }
        });
        // intialize interstecital
        fun_intersetialAd();
        // Fills the headline list under the player. funLastestNews also sets up the item taps that
        // tear down the player.
        funLastestNews();

        findViewById(R.id.expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LiveWebViewActivity.class);
                intent.putExtra("url", youtubeUrl);
                startActivity(intent);
            }
        });

    }

    /**
     * Called from onResume whenever playerView is null, so it runs on the first resume and again
     * after every releasePlayer.
     */
    private void setUpForMedia3ExoPlayer(){
        playerView = findViewById(R.id.playerView);
        RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        param3.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        float height = 300;
        // Converts 300 dp to pixels: on a screen with density 2.0 the view becomes 600 px tall.
        param3.height = (int) (height * getApplicationContext().getResources().getDisplayMetrics().density);
        playerView.setLayoutParams(param3);
        // HTTP layer for the stream. It sends the app name as the user agent, follows redirects
        // between http and https, keeps POST on a 302 redirect, and uses 8-second connect and read
        // timeouts.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(getResources().getString(R.string.app_name))
                .setKeepPostFor302Redirects(true)
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setDefaultRequestProperties(defaultRequestProperties);

        // Wrapping the HTTP factory in DefaultDataSource lets the same source also read local URIs
        // such as files, assets and content, while http(s) addresses still go through the factory
        // above.
        DefaultDataSource.Factory defaultDataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(VIDEO_PATH4)
                .setMimeType("application/mp4")
                .build();

        // The HLS factory is used directly, so the item is always parsed as an HLS playlist.
        MediaSource mediaSource = new HlsMediaSource.Factory (defaultDataSourceFactory)
                .createMediaSource(mediaItem);
        InitializeWithExo(mediaSource);


    }
    private void InitializeWithExo(MediaSource mediaSource) {
        // The seek controls jump 10 seconds each way.
        exoPlayer = new ExoPlayer.Builder(ExopLyerlIve.this)
                .setSeekForwardIncrementMs(10000)
                .setSeekBackIncrementMs(10000)
                .build();
        // The isFullScreen argument is ignored. funScreenOri decides the direction from this
        // activity's own fullscreen flag.
        playerView.setFullscreenButtonClickListener(new PlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {
                funScreenOri();
            }
        });
        playerView.setPlayer(exoPlayer);
        playerView.setKeepScreenOn(true);
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        // Playback starts as soon as preparation finishes, and each newly built player also
        // triggers a new banner request.
        exoPlayer.setPlayWhenReady(true);
        fuunShowBannerAds();

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Handles rotations the system delivers while the activity is running. It applies the same
        // two layouts as funScreenOri but does not request an orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(layoutParams);
            relativeLayouttop.setVisibility(View.GONE);
            btomlayout.setVisibility(View.GONE);
            adViewbtm2.setVisibility(View.GONE);

            fullscreen = true;
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // Portrait can arrive after releasePlayer has nulled playerView. In that case only the
            // system bars are restored, and the surrounding views keep their current visibility.
            if(playerView==null)
                return;
            RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            param3.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            float height = 300;
            param3.height = (int) (height * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(param3);
            relativeLayouttop.setVisibility(View.VISIBLE);
            btomlayout.setVisibility(View.VISIBLE);
            adViewbtm2.setVisibility(View.VISIBLE);
            fullscreen = false;

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The lifecycle work is split on API 23. Above 23 the view resumes in onStart and the
        // player is released in onStop. At 23 and below the view is paused and the player released
        // in onPause.
        if (Util.SDK_INT > 23) {
            // After a release in onStop, playerView is null here, so nothing resumes. Building the
            // new player is left to onResume.
            if (playerView != null)
                playerView.onResume();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // playerView is null on the first start and after every releasePlayer, so each return to
        // the foreground builds a fresh player and restarts the stream from the live source.
        if (playerView == null)
            setUpForMedia3ExoPlayer();
    }
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null)
                playerView.onPause();
            releasePlayer();
        }
    }
    @Override

    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null)
                playerView.onPause();
            releasePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePlayer checks both fields for null, so calling it here after onPause or onStop
        // has already released does nothing.
        releasePlayer();
    }

    /**
     * Detaches the view before releasing the player, then nulls both fields. onResume treats
     * playerView == null as the signal to rebuild.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;

        }
        if (exoPlayer != null) {
            // Pausing and clearing play-when-ready before release stops audio at once.
            exoPlayer.pause();
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.release();
            exoPlayer = null;
        }
    }
    @Override
    public void onBackPressed() {
        // Same order as the back arrow: release, offer the interstitial, then finish.
        releasePlayer();
        showInterstitial();
        finish();
    }
    private void initializePlayer()
    {

    }


    /**
     * Toggles between the two layouts based on the fullscreen flag and also requests the matching
     * screen orientation. That request stays fixed at portrait or landscape after the first
     * toggle, since nothing in this class resets it.
     */
    void funScreenOri()
    {
        if (fullscreen) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            param3.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            float height = 300;
            // Same 300 dp height as in setUpForMedia3ExoPlayer, for example 600 px at density 2.0.
            param3.height = (int) (height * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(param3);
            relativeLayouttop.setVisibility(View.VISIBLE);
            btomlayout.setVisibility(View.VISIBLE);
            adViewbtm2.setVisibility(View.VISIBLE);
            fullscreen = false;
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            relativeLayouttop.setVisibility(View.GONE);
            btomlayout.setVisibility(View.GONE);
            adViewbtm2.setVisibility(View.GONE);
            fullscreen = true;
        }
    }

    /**
     * Each call sends a new request on the bottom banner. It is called once for every player that
     * is built.
     */
    void fuunShowBannerAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewbtm2.loadAd(adRequest);
    }
    /**
     * Loads url into webView1 with JavaScript, DOM storage and autoplay without a user gesture
     * enabled, and fits the page to the screen width. Each page load shows the dot dialog through
     * CustomWebViewClient.
     */
    void funYouTubeLive(String url) {
        WebView myWebView = findViewById(R.id.webView1);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Text zoom is a percentage: the default 100 becomes 160.
        webSettings.setTextZoom(webSettings.getTextZoom() + 60);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        myWebView.setWebViewClient(new CustomWebViewClient());
        // A scale of 0 leaves the initial zoom to the WebView default, which, together with
        // overview mode and wide viewport, fits the page to the screen width.
        myWebView.setInitialScale(0);

        myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        myWebView.setScrollbarFadingEnabled(false);
        myWebView.setVerticalScrollBarEnabled(false);

        myWebView.loadUrl(url);
            // Hides the status and navigation bars right after the load starts. Sticky immersive
            // mode lets a swipe show them only briefly.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


    }

    void funPlayVideo()
    {

    }

    // intesteial Ads Intialize
    private InterstitialAd mInterstitialAd;
    /**
     * Loading is asynchronous. mInterstitialAd stays null until onAdLoaded runs and is set back to
     * null on failure, and showInterstitial treats null as not ready.
     */
    void fun_intersetialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(ExopLyerlIve.this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                       mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Called after releasePlayer and just before finish() on both exit paths. If the ad has not
     * loaded yet, the user leaves without seeing one.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ExopLyerlIve.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Each page start closes the earlier start's dialog and creates a new one. onPageFinished
     * dismisses that one.
     */
    private class CustomWebViewClient extends WebViewClient {
        Dialog dialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (dialog != null)
                dialog.dismiss();
            // The dialog uses a transparent background and no title, so only the dilating dots
            // appear over the page.
            dialog = new Dialog(ExopLyerlIve.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dot_dialuge);
            DilatingDotsProgressBar mDilatingDotsProgressBar = dialog.findViewById(R.id.progress);

            mDilatingDotsProgressBar.showNow();
            dialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (dialog != null)
            {
                // If dismiss throws, cancel is tried as a second way to close the dialog.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.cancel();
                }
            }

        }

        /**
         * Every navigation, including link taps, loads in this same WebView instead of being
         * handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Does nothing on devices without the picture-in-picture feature. On API 26 and above it
     * enters with a fresh builder that has no aspect ratio set; on older versions it uses the
     * parameterless call.
     */
    private void enterPipMode() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new PictureInPictureParams.Builder();
                enterPictureInPictureMode(builder.build());
            } else {
                enterPictureInPictureMode();
            }

        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Only shows a toast. The layout is not changed for the small window.
        if (isInPictureInPictureMode) {
            Toast.makeText(this, "in picture in picture mode.", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this, "out of picture in picture mode.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onUserLeaveHint() {


        // Leaving with the player already released (a news item or back was tapped) enters no
        // picture-in-picture, since there is nothing left to show in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(!isInPictureInPictureMode() && exoPlayer != null){
                // 250:150 reduces to a 5:3 window.
                builder.setAspectRatio(new Rational(250,150));
                enterPictureInPictureMode(builder.build());
            }
        }

    }

    /**
     * Shows Constants.NewsLastesForLivePlayer in the headline list, using the AdopterHomeTab
     * adapter.
     */
    void funLastestNews(){
        ListView listView = findViewById(R.id.hlv_HEADLINE);
        listView.setAdapter(new AdopterHomeTab(ExopLyerlIve.this, Constants.NewsLastesForLivePlayer, 1,2));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the player is released here. playerView is nulled later, when onPause or
                // onStop calls releasePlayer as NewsDetail opens, so onResume builds a new player
                // when the user comes back.
                playerView.setPlayer(null);


                if (exoPlayer != null) {

                    exoPlayer.release();
                    exoPlayer= null;

                }
                Intent intent = new Intent(ExopLyerlIve.this, NewsDetail.class);
                // Constants.NewsDetails is pointed at the same list before the tapped position is
                // passed as the "postion" extra.
                Constants.NewsDetails=Constants.NewsLastesForLivePlayer;
                intent.putExtra("postion", position);
                startActivity(intent);
            }
        });
    }
}
