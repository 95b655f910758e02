/*
 * Plays a sequence of video parts for one program, taken from strings passed in the launching
 * intent, and lists the parts below the player. onCreate splits the joined URL, title and image
 * strings into parallel lists, turns them into PlaylistItem rows, binds them to the list adapter
 * and then starts the part at PlayerIndex. Each start releases the previous ExoPlayer and builds a
 * new one over an HLS source, and the end of a part moves on to the next. Banner and interstitial
 * ads are loaded here, and the interstitial is shown only when the screen is left.
 */
package com.melvino.ExpoPlayPkg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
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

public class ExopLyerpvProgram extends Activity implements View.OnClickListener {
    private ExoPlayer player;
    private PlayerView playerView;
    private InterstitialAd mInterstitialAd;

    ProgressBar progressBar;
    /**
     * Position of the part now playing in playlist; funStartPlay and the end-of-part listener both
     * change it.
     */
    int PlayerIndex = 0;
    int Pro_postion = 0;
    /**
     * Text handed to the share sheet. funStartPlay overwrites it with the current part's media id,
     * so a share always sends the part being watched.
     */
    String _strShare = "http://news.example";
    String programname = "tv channel ";
    String programDate = "";
    TextView programnametittle;
    /**
     * True while the player fills the screen in landscape. funScreenOri flips it, and
     * setUpForMedia3ExoPlayer reads it to size the view for the next part.
     */
    boolean fullscreen = false;
    String gettittle = "";
    String pubDaate = "";
    public ArrayList<String> pro_Parts_Title;
    public ArrayList<String> pro_Parts_ImagesURls;
    public ArrayList<String> pro_Parts_Urls;
    String[] myArray;
    String ImgepathArray;
    String TitlepathArray;
    String UrlPaths;
    private static final String TAG = "LivePlayerClassLog";
    TextView timeTv;
    TextView mplayerTitle;
    ArrayList<PlaylistItem> playlist;
    PlaylistItem p_listItem;
    ExopCustomAdapter customAdapter;
    MediaSource mediaSource;
    RelativeLayout rlDunyaTvHeader;

    String userAgent = "";


    /**
     * Extra HTTP headers sent with every media request. Nothing here adds entries to the map.
     */
    private Map<String, String> defaultRequestProperties = new HashMap<>();
    DataSource.Factory dataSourceFactory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before funGenrateUrls runs, because that method splits UrlPaths,
        // TitlepathArray and ImgepathArray.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newvoddesign);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            Pro_postion = bundle.getInt("program_pointer", 0);
            programname = bundle.getString("programname", "");
            _strShare = bundle.getString("_strShare", "http://news.example");
            programDate = bundle.getString("date", "");
            ImgepathArray = bundle.getString("ImgepathArray", "");
            TitlepathArray = bundle.getString("TitlepathArray", "");
            UrlPaths = bundle.getString("UrlPaths", "");
            gettittle = bundle.getString("gettittle", "");
            pubDaate = bundle.getString("pubDaate", "");
        }

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Builds playlist and customAdapter. It has to come before initializePlayer, which reads
        // playlist at PlayerIndex.
        funGenrateUrls();


        int programAdLen = Constants._ListCustomeBaner.size();

        playerView = findViewById(R.id.player_view);
        programnametittle = findViewById(R.id.programnametittle);
        programnametittle.setText("" + programname);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        progressBar = findViewById(R.id.progrsssBar);
        findViewById(R.id.imageView2).setOnClickListener(this);
        findViewById(R.id.shareicon).setOnClickListener(this);
        mplayerTitle=findViewById(R.id.txtView);
        timeTv=findViewById(R.id.time_tv);
        rlDunyaTvHeader=findViewById(R.id.rlDunyaTvHeader);


        // Needs mplayerTitle and timeTv, which are found just above, because funStartPlay writes
        // the part's title and date into them.
        initializePlayer();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics displayMetrics = getApplicationContext().getResources()
                .getDisplayMetrics();
        // Converts 300 dp into pixels. At a density of 2.0 the view gets a fixed height of 600 px
        // in portrait.
        int sizeofPixcelsInDp = (int) (300 * displayMetrics.density);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView
                .getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = sizeofPixcelsInDp;
        playerView.setLayoutParams(params);

        fun_intersetialAd();


    }

    /**
     * Combines the three parallel lists into one PlaylistItem per URL, then shows the rows. Each
     * title gets gettittle on a second line, so title "T1" with gettittle "Ep" becomes "T1\nEp".
     */
    void funAddVidos() {
        playlist = new ArrayList<PlaylistItem>();
        playlist.clear();
        for (int i = 0; i < pro_Parts_Urls.size(); i++) {
            p_listItem = new PlaylistItem();
            p_listItem.set_localVdourl("" + pro_Parts_Urls.get(i));
            p_listItem.set_title(pro_Parts_Title.get(i) + "\n" + gettittle);
            p_listItem.set_Image("" + pro_Parts_ImagesURls.get(i));
            p_listItem.set_mDate("" + pubDaate);
            p_listItem.set_mCatgory("" + programname);
            p_listItem.set_MediaId("" + _strShare);
            playlist.add(p_listItem);
        }
        funSetGridViewData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // After onCreate the player already exists, so this only rebuilds it when a pause or stop
        // released it. Playback then restarts at the stored PlayerIndex.
        if (player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is released in onPause. On newer versions it is released
        // in onStop (see below), so each version releases it exactly once.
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
     * The view is detached first so it never holds a released player. Setting player to null
     * afterwards is what onResume checks before it rebuilds.
     */
    private void releasePlayer() {
        if (playerView != null)
            playerView.setPlayer(null);
        if (player != null) {
            player.pause();
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }

    private void initializePlayer() {
        // Starts playback at the stored index rather than at zero, so resuming returns to the part
        // that was playing.
        funStartPlay(PlayerIndex);

    }




    @OptIn(markerClass = UnstableApi.class)
    public void funStartPlay(int index) {

        // Stores the index before anything else, so that the listener's next-part step and the
        // share text both work from this part.
        PlayerIndex = index;
        mplayerTitle.setText(""+playlist.get(PlayerIndex).get_title());
        timeTv.setText(playlist.get(PlayerIndex).get_mDate());

        MyConstants.googleAnalic(ExopLyerpvProgram.this, "Play Programs Screen", programname +" : "+ playlist.get(PlayerIndex).get_title());

        _strShare = playlist.get(PlayerIndex).get_MediaId();

        setUpForMedia3ExoPlayer(index);
    }

    @OptIn(markerClass = UnstableApi.class)
    private void setUpForMedia3ExoPlayer(int index) {
        // Releases any earlier player so that only one ExoPlayer decodes at a time when moving
        // between parts.
        releasePlayer();

        playerView = findViewById(R.id.player_view);
        DisplayMetrics displayMetrics = getApplicationContext().getResources()
                .getDisplayMetrics();
        int sizeofPixcelsInDp = (int) (300 * displayMetrics.density);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView
                .getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // In fullscreen the next part keeps the full height.
        params.height = fullscreen ? RelativeLayout.LayoutParams.MATCH_PARENT : sizeofPixcelsInDp;
        playerView.setLayoutParams(params);


        // Requests use the app name as the user agent and time out after 8 seconds when connecting
        // or reading. They follow redirects between http and https, and a POST stays a POST after
        // a 302.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(getResources().getString(com.onesignal.R.string.app_name))
                .setKeepPostFor302Redirects(true).setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setDefaultRequestProperties(defaultRequestProperties);

        // Wraps the HTTP factory so that local, asset and content URIs are also read. HTTP and
        // HTTPS URIs go through the factory above.
        DefaultDataSource.Factory exoplayer = new DefaultDataSource.Factory(this,
                dataSourceFactory);

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(playlist.get(index).get_localVdourl()))
                .setMimeType(MimeTypes.APPLICATION_MP4)
                .build();

        // The part's URL is loaded as an HLS playlist by this source.
        MediaSource mediaSource = new HlsMediaSource.Factory(exoplayer)
                .createMediaSource(mediaItem);

        InitializeWithExo(mediaSource);

    }

    @OptIn(markerClass = UnstableApi.class)
    private void InitializeWithExo(MediaSource mediaSource) {
        // The seek-forward and seek-back buttons in the player view each jump 10 seconds.
        player = new ExoPlayer.Builder(this)
                .setSeekForwardIncrementMs(10000)
                .setSeekBackIncrementMs(10000).build();

        playerView.setFullscreenButtonClickListener(new PlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {
                // The flag the library passes in is ignored. The activity's own fullscreen field
                // decides which way the layout switches.
                funScreenOri();
            }
        });

        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
                Log.v(TAG, "Listener-onTracksChanged...");

                // Hides the spinner as soon as any track group is known, even if loading is still
                // in progress.
                if (!tracks.getGroups().isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
                Log.v(TAG, "Listener-onLoadingChanged...isLoading:" + isLoading);
                // Shows the spinner while the player is buffering and hides it when buffering
                // stops.
                progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
               Log.i("PlayerLogW", "Listener-onLoadingChanged...isLoading:" + isLoading);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                Log.v(TAG, "Listener-onPlayerStateChanged..." + playbackState);

                if (playbackState == Player.STATE_ENDED) {
                    // Advance to the next part, wrapping around to the first
                    PlayerIndex++;
                    // With 3 parts, the end of part 2 raises PlayerIndex to 3. That is not below
                    // 3, so it resets to 0 and part 0 starts.
                    if (PlayerIndex < playlist.size()) {
                        funStartPlay(PlayerIndex);
                        // Called after funStartPlay so that the list highlights the part that has
                        // just started.
                        funUpdateNowPlayingButton(PlayerIndex);
                    } else {
                        PlayerIndex = 0;
                        funStartPlay(PlayerIndex);
                        funUpdateNowPlayingButton(PlayerIndex);

                    }

                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.v("PlayerLogD", "Listener-onPlayerError...     \n" + error);
                // Any playback error shows a short message and closes the screen. No retry or skip
                // to another part is attempted.
                Toast.makeText(ExopLyerpvProgram.this.getApplicationContext(),
                        "Can't Play this Video !",Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageView2) {
            // The ad is shown only if it has already loaded, and the activity then finishes.
            showInterstitial();
            finish();
        } else if (id == R.id.shareicon) {
            funSahre();
        }
    }

    /**
     * Sends the current _strShare as plain text through the system share chooser.
     */
    void funSahre() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, _strShare);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Pausing through playWhenReady keeps the prepared media and position, so startPlayer resumes
     * from the same point.
     */
    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    /**
     * Toggles between a portrait layout with a 300 dp player and the header shown, and an
     * immersive landscape layout with the player filling the screen and the header hidden.
     */
    void funScreenOri() {
        if (fullscreen == true) {
            // Clears the hide flags, so the status and navigation bars come back.
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            DisplayMetrics displayMetrics = getApplicationContext().getResources()
                    .getDisplayMetrics();
            int sizeofPixcelsInDp = (int) (300 * displayMetrics.density);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView
                    .getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = sizeofPixcelsInDp;
            playerView.setLayoutParams(params);
            rlDunyaTvHeader.setVisibility(View.VISIBLE);
            fullscreen = false;
        } else {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            rlDunyaTvHeader.setVisibility(View.GONE);

            fullscreen = true;

        }
    }

    /**
     * Tells the adapter which row is now playing, then redraws the list. The parameter shadows the
     * PlayerIndex field.
     */
    public void funUpdateNowPlayingButton(int PlayerIndex) {
        customAdapter.funUpdateNowPlying(PlayerIndex);
        customAdapter.notifyDataSetChanged();
    }

    void funSetGridViewData() {
        ListView listView = findViewById(R.id.simpleGridView);
        // Recreated on every call. funUpdateNowPlayingButton uses customAdapter, so this must run
        // before any part ends.
        customAdapter = new ExopCustomAdapter(this, playlist, 1);
        listView.setAdapter(customAdapter);
        funUpdateNowPlayingButton(PlayerIndex);
    }

    /**
     * Splits each joined extra on the "-useperate-" marker, so "a-useperate-b" gives two parts,
     * "a" and "b". Titles and images are matched to URLs by position.
     */
    void funGenrateUrls() {
        pro_Parts_Title = new ArrayList<String>();
        pro_Parts_ImagesURls = new ArrayList<String>();
        pro_Parts_Urls = new ArrayList<String>();
        pro_Parts_ImagesURls.clear();
        pro_Parts_Title.clear();
        pro_Parts_Urls.clear();

        try {
            myArray = UrlPaths.split("-useperate-");
            String[] imgaeArray = ImgepathArray.split("-useperate-");
            String[] TittleArray = TitlepathArray.split("-useperate-");

            for (int i = 0; i < myArray.length; i++) {
                pro_Parts_Urls.add("" + myArray[i]);
                if (TittleArray.length > 0 && imgaeArray.length > 0) {
                    // If there are fewer titles or images than URLs, indexing past their end
                    // throws. The catch block then rebuilds all three lists from the URLs alone.
                    pro_Parts_Title.add("" + TittleArray[i]);
                    pro_Parts_ImagesURls.add("" + imgaeArray[i]);
                } else {
                    // If either array is empty, every part gets its index as its title and image,
                    // for example "0", "1" and so on.
                    pro_Parts_Title.add("" + i);
                    pro_Parts_ImagesURls.add("" + i);
                }
            }
        } catch (Exception ex) {
            // Titles or images missing for some parts: fall back to numbered entries
            pro_Parts_ImagesURls.clear();
            pro_Parts_Title.clear();
            pro_Parts_Urls.clear();
            for (int i = 0; i < myArray.length; i++) {
                pro_Parts_Urls.add("" + myArray[i]);
                pro_Parts_Title.add("" + i);
                pro_Parts_ImagesURls.add("" + i);
            }
        }

        // Runs on both the normal and the fallback path, so playlist is always rebuilt from the
        // final lists.
        funAddVidos();
    }
    void fun_intersetialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous. Until onAdLoaded runs, showInterstitial finds no ad and only
        // logs.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load leaves the field null, so a later back press or close tap
                        // skips the ad.
                        mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shows the loaded interstitial, if there is one, as the screen closes, the same as the
        // close button does.
        showInterstitial();
        finish();
    }
}
