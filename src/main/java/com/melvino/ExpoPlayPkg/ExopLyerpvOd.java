/*
 * Plays a list of on-demand videos built from Constants.NewsDetails in a Media3 ExoPlayer. It
 * starts at the index passed in the intent and moves to the next item when one ends, wrapping to
 * the first after the last. funAddVideos builds the playlist and list adapter, then funStartPlay
 * updates the title, date and share text and calls setUpForMedia3ExoPlayer, which releases the old
 * player and builds a new HLS source and player through InitializeWithExo. PlayerIndex is the
 * state shared by the end-of-playback listener, the list highlight and lifecycle restarts. An
 * interstitial ad loads at creation and is shown when the user leaves by the back icon or back
 * press.
 */
package com.melvino.ExpoPlayPkg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melvino.dunyatv.R;
import com.melvino.model.PlaylistItem;
import com.melvino.utils.Constants;
import com.melvino.utils.MyConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExopLyerpvOd extends Activity implements View.OnClickListener {

    private static final String TAG = "LivePlayerClassZohan";
    ArrayList<PlaylistItem> playlist;
    PlaylistItem p_listItem;
    TextView mplayerTitle, timeTv, programnametittle;
    int postion = 0, Type = 1;
    /**
     * Index into playlist of the item now playing; the STATE_ENDED handler keeps it in the range 0
     * to playlist.size() - 1 by wrapping.
     */
    int PlayerIndex = 0;
    RelativeLayout rlDunyaTvHeader;
    /**
     * Toggled only by funScreenOri; false means portrait with a 300 dp player and the header
     * shown.
     */
    boolean fullscreen = false;
    private ExoPlayer player;
    private PlayerView playerView;
    ProgressBar progressBar;
    DataSource.Factory dataSourceFactory;
    MediaSource mediaSource;
    private String VIDEO_PATH4 = "https://media.tvchannel.example/live/_definst_/live_1/playlist.m3u8";
    String userAgent = "";
    /**
     * Empty map passed as the default request headers for every HTTP request the player makes.
     */
    private Map<String, String> defaultRequestProperties = new HashMap<String, String>();
    private InterstitialAd mInterstitialAd;
    /**
     * Overwritten in funStartPlay with the current item's MediaId (its share URL), which funSahre
     * sends.
     */
    String _strShare = "http://tvchannel.example/";
    ExopCustomAdapter customAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newvoddesign);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without extras postion stays 0 and Type keeps 1; with extras a missing key yields 0 for
        // both.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            postion = b.getInt("postion", 0);
            Type = b.getInt("Type", 0);
        }

        AdView mAdView_main = findViewById(R.id.adView);
        AdRequest adRequest_main = new AdRequest.Builder().build();
        mAdView_main.loadAd(adRequest_main);

        programnametittle = findViewById(R.id.programnametittle);
        if (Constants.NewsDetails != null) {

            // The program name is set only when postion indexes an existing entry; otherwise the
            // layout's own text stays.
            if (Constants.NewsDetails.size() > postion) {
                String pname = "" + Constants.NewsDetails.get(postion).get_category_name();
                programnametittle.setText(pname);

            }
        }
        playerView = findViewById(R.id.player_view);

        rlDunyaTvHeader = findViewById(R.id.rlDunyaTvHeader);
        // Playback begins at the item chosen by the caller rather than at the top of the list.
        PlayerIndex = postion;


        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        progressBar = findViewById(R.id.progrsssBar);
        mplayerTitle = findViewById(R.id.txtView);
        timeTv = findViewById(R.id.time_tv);
        findViewById(R.id.imageView2).setOnClickListener(this);
        findViewById(R.id.shareicon).setOnClickListener(this);


        if (Constants._ListCustomeBaner.size() > 0) {
            VIDEO_PATH4 = Constants._ListCustomeBaner.get(0).get_LiveLink();
        }

        // Must come after the view lookups above and before initializePlayer, because funStartPlay
        // reads playlist, mplayerTitle and timeTv, and funSetGridViewData creates customAdapter
        // before funUpdateNowPlayingButton uses it.
        funAddVideos();
        initializePlayer();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams playerViewParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        playerViewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        float dip = 300f;
        Resources r = getApplicationContext().getResources();
        // Converts 300 dp to pixels for the portrait player height; at a density of 2.0 this gives
        // 600 px, and the int cast truncates any fraction.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());

        playerViewParams.height = (int) px;
        playerView.setLayoutParams(playerViewParams);

        fun_intersetialAd();
    }

    private void setUpForMedia3ExoPlayer(int playerIndex) {

        // The previous player is detached and released first, so switching items never leaves two
        // players decoding at once.
        releasePlayer();
        playerView = findViewById(R.id.player_view);
        RelativeLayout.LayoutParams playerViewParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        playerViewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        float dip = 300f;
        Resources r = getApplicationContext().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());

        playerViewParams.height = (int) px;
        playerView.setLayoutParams(playerViewParams);
        // The user agent comes from the app_name string; connect and read each time out after 8
        // seconds, redirects may switch between http and https, and a POST is kept across a 302.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(getResources().getString(com.onesignal.R.string.app_name))
                .setKeepPostFor302Redirects(true)
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setDefaultRequestProperties(defaultRequestProperties);
        // Wrapping the HTTP factory lets non-HTTP URIs such as files or content URIs resolve
        // through the same factory.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);
        String VIDEO_PATH = playlist.get(playerIndex).get_localVdourl();
        String mimeType = "application/mp4";
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(VIDEO_PATH))
                .setMimeType(mimeType)
                .build();
        // The source is built with HlsMediaSource.Factory directly, so the URL is loaded as an HLS
        // playlist regardless of the MIME type set on the item.
        HlsMediaSource mediaSource =
                new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        InitializeWithExo(mediaSource);

    }

    /**
     * Builds a player with 10-second seek steps, binds it to the view, prepares it with autoplay
     * and attaches the listener that drives progress, advancing and error handling.
     */
    private void InitializeWithExo(MediaSource mediaSource) {
        // Create the player

        player = new ExoPlayer.Builder(this)
                .setSeekForwardIncrementMs(10000)
                .setSeekBackIncrementMs(10000)
                .build();
        // The isFullScreen argument is ignored; funScreenOri flips its own fullscreen flag
        // instead.
        playerView.setFullscreenButtonClickListener(new PlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {
                funScreenOri();
            }
        });
        // Bind the player to the view.
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override public void onEvents(Player player, Player.Events events) {Player.Listener.super.onEvents(player, events);}
            @Override public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
                Log.v("LivePlayerClassZohan","Listener-onTracksChanged...");
                // The spinner is hidden once any track group is known, even if loading continues.
                if (!tracks.getGroups().isEmpty()){
                    progressBar.setVisibility(View.GONE);
                }
            }
            @Override public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
                Log.v("LivePlayerClassZohan","Listener-onLoadingChanged...isLoading:"+isLoading);
                // The spinner mirrors the loading state, so it reappears whenever the player
                // buffers again.
                progressBar.setVisibility(isLoading?View.VISIBLE:View.GONE);
                Log.i("ZOHANw","Listener-onLoadingChanged...isLoading:"+isLoading);
            }

            @Override public void onPlaybackStateChanged(@Player.State int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                Log.v("LivePlayerClassZohan","Listener-onPlayerStateChanged..."+playbackState);

                // Advances to the next item; with three items and PlayerIndex 2, the index becomes
                // 3, which is not below 3, so playback wraps to 0. funStartPlay releases this
                // player and builds a new one from inside its own listener.
                if(playbackState == Player.STATE_ENDED) {
                    PlayerIndex = PlayerIndex + 1;
                    if (PlayerIndex < playlist.size()) {
                        funStartPlay(PlayerIndex);
                        funUpdateNowPlayingButton(PlayerIndex);
                    } else {
                        PlayerIndex = 0;
                        funStartPlay(PlayerIndex);
                        funUpdateNowPlayingButton(PlayerIndex);
                    }
                }
            }

            // Any playback error shows a toast and closes the screen; there is no retry or skip to
            // the next item.
            @Override public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.v("ZOHAND","Listener-onPlayerError...     \n"+error);
                Toast.makeText(getApplicationContext(),"Can't Play this Video !", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Rebuilds playlist from Constants.NewsDetails, which must be non-null here and must hold at
     * least one entry so that funStartPlay can read playlist.get(PlayerIndex). Concatenating with
     * "" turns a null field into the text "null". Every item gets the fixed category used in the
     * analytics label.
     */
    void funAddVideos() {
        playlist = new ArrayList<>();
        playlist.clear();
        for (int i = 0; i < Constants.NewsDetails.size(); i++) {

            p_listItem = new PlaylistItem();
            p_listItem.set_localVdourl("" + Constants.NewsDetails.get(i).get_vod_URL());
            p_listItem.set_title("" + Constants.NewsDetails.get(i).get_news_tittle());
            p_listItem.set_Image("" + Constants.NewsDetails.get(i).get_newsImage());
            p_listItem.set_MediaId("" + Constants.NewsDetails.get(i).get_share_url());
            p_listItem.set_mDate("" + Constants.NewsDetails.get(i).get_pubdate());
            p_listItem.set_mCatgory("BULLETAINS");

            playlist.add(p_listItem);
        }
        funSetGridViewData();
    }

    private void initializePlayer() {
        funStartPlay(PlayerIndex);
    }

    /**
     * Sets PlayerIndex, shows the item's title and date, logs an analytics event labelled
     * "category : title", updates the share text and then rebuilds the player. It does not move
     * the list highlight; the STATE_ENDED handler does that.
     */
    public void funStartPlay(int litemindex) {
        PlayerIndex = litemindex;
        mplayerTitle.setText("" + playlist.get(PlayerIndex).get_title());
        timeTv.setText(playlist.get(PlayerIndex).get_mDate());
        MyConstants.googleAnalic(ExopLyerpvOd.this, "Video Screen", playlist.get(PlayerIndex).get_mCatgory() + " : " + playlist.get(PlayerIndex).get_title());
        _strShare = playlist.get(PlayerIndex).get_MediaId();

        setUpForMedia3ExoPlayer(litemindex);
    }

    @Override
    public void onClick(View v) {
        // The back icon shows the ad if it is ready and closes the screen; the share case falls
        // through into an empty default.
        switch (v.getId()) {
            case R.id.imageView2:

                showInterstitial();

                finish();

                break;
            case R.id.shareicon:
                funSahre();
            default:
        }
    }

    /**
     * Sends the current item's share URL as plain text with ACTION_SEND, started directly without
     * a chooser.
     */
    void funSahre() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, _strShare);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * At this point PlayerIndex already equals postion, so the row the caller chose is
     * highlighted. The item click listener is empty, so tapping a row does not change playback.
     */
    void funSetGridViewData() {
        ListView simpleList;
        simpleList = findViewById(R.id.simpleGridView);
        customAdapter = new ExopCustomAdapter(ExopLyerpvOd.this, playlist, 0);
        simpleList.setAdapter(customAdapter);
        funUpdateNowPlayingButton(PlayerIndex);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

            }
        });
    }

    /**
     * Needs customAdapter from funSetGridViewData; it marks the row and redraws the list.
     */
    public void funUpdateNowPlayingButton(int idxitem) {

        customAdapter.funUpdateNowPlying(idxitem);
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Leaving fullscreen restores the system bars, portrait mode, the 300 dp height and the
     * header. Entering it hides the bars in sticky immersive mode, forces landscape, fills the
     * parent and hides the header.
     */
    void funScreenOri() {

        if (fullscreen == true) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams playerViewParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            playerViewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            float dip = 300f;
            Resources r = getApplicationContext().getResources();
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());

            playerViewParams.height = (int) px;
            playerView.setLayoutParams(playerViewParams);
            rlDunyaTvHeader.setVisibility(View.VISIBLE);
            fullscreen = false;
        } else {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams playerViewParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            playerViewParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerViewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(playerViewParams);
            rlDunyaTvHeader.setVisibility(View.GONE);
            fullscreen = true;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and below this runs on every resume, including the first, so the player made
        // in onCreate is rebuilt. On newer versions it runs only after onStop has released the
        // player. The item restarts from its beginning because no position is saved.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before API 24 the player is released on pause; from API 24 that waits for onStop, so
        // video keeps playing while visible in multi-window mode.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Detaches the view before releasing and nulls the field so later null checks see no player;
     * repeated calls do nothing more.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (player != null) {
            player.pause();
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }

    }

    /**
     * Loads one interstitial per activity creation; mInterstitialAd holds it on success and is
     * cleared on failure.
     */
    void fun_intersetialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("LivePlayerClassZohan", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("LivePlayerClassZohan", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the ad only if one finished loading; otherwise it only logs.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Shows the interstitial if it is loaded, the same as the back icon does, then finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();
        finish();
    }

}
