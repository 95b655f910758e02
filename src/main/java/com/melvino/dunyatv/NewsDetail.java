/*
 * Shows a swipeable pager of news web pages, one per entry in the shared Constants.NewsDetails
 * list, starting at the position passed in the launching intent. onCreate reads the extras, sets
 * up the screen size, text-to-speech and an interstitial ad load, and wires the buttons. It then
 * copies the list into three parallel arrays (page path, share URL, spoken text), which the pager
 * adapter and the page-change listener index by pager position. The listener keeps the
 * previous/next arrows and the current share and speech strings in step with the visible page.
 * Both the back button and system back try to show the loaded interstitial.
 */
package com.melvino.dunyatv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.utils.ConnectionDetector;
import com.melvino.utils.Constants;
import com.melvino.utils.MyPreferences;

import java.util.Locale;

public class NewsDetail extends FragmentActivity implements
        View.OnClickListener {

    TextToSpeech textToSpeech;
    ImageView previousNewsAction;
    ImageView nextNewsAction;
    int width = 0;
    ViewPager _mpager;
    /**
     * Index into the parallel arrays and the pager. It is overwritten from the "postion" extra; if
     * extras exist without that key, getInt gives 0.
     */
    int current_news_position = 1; // startin point of slide
    int size_list = 0;
    int delete_Index = 0;
    FragmentStatePagerAdapter pagerAdapter;
    /**
     * Both defaults are replaced in onCreate by the entry at the start position, and again in
     * onPageSelected on every page change.
     */
    String _strShare = "http://news.example/";
    String str_speeck = "For more Information Please visit http://news.example/";
    /**
     * toVisit, toSpeack and toShare are built together by set_Update_text with length size_list,
     * so index i in each matches pager position i.
     */
    String[] toVisit;
    String[] toSpeack;
    String[] toShare;
    int higth = 0;
    ConnectionDetector conection_detecter;
    int next_value = 0;

    boolean isPlay = false;
    Fragment browserFragment = null;
    int fonts = 3;

    /**
     * Each of the four helpers pairs the enabled state with alpha, so a disabled arrow is dimmed
     * to 40 percent opacity.
     */
    private void enableNextNewsAction() {
        nextNewsAction.setEnabled(true);
        nextNewsAction.setAlpha(1.0f);
    }

    private void disableNextNewsAction() {
        nextNewsAction.setEnabled(false);
        nextNewsAction.setAlpha(0.4f);
    }

    private void enablePreviousNewsAction() {
        previousNewsAction.setEnabled(true);
        previousNewsAction.setAlpha(1.0f);
    }

    private void disablePreviousNewsAction() {
        previousNewsAction.setEnabled(false);
        previousNewsAction.setAlpha(0.4f);
    }

    int ids = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        // Any exception in this block stops the remaining steps, and is logged. Each step needs the
        // earlier ones: _mpager comes from funClickListner, and the arrays come from
        // set_Update_text.
        try {
            setContentView(R.layout.page_newsdeatils);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                ids = extras.getInt("ids");
                // The key "postion" must match the spelling used by whoever starts this activity.
                current_news_position = extras.getInt("postion");
                next_value = current_news_position;
            }
            funInitializObjects();
            funClickListner();
            delete_Index = 0;
            set_Update_text();
            addDots();
            Fun_NewBrowers();
            // "" + value turns a null array entry into the text "null". A start position past the
            // end of the arrays throws here and is caught below.
            _strShare = "" + toShare[current_news_position];
            str_speeck = "" + toSpeack[current_news_position];
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
    }

    void funClickListner() {
        nextNewsAction = findViewById(R.id.next_news_action);
        previousNewsAction = findViewById(R.id.previous_news_action);

        // The previous arrow starts disabled whatever the start position is; only the page
        // listener changes it later.
        disablePreviousNewsAction();
        findViewById(R.id.increaseFontSize).setOnClickListener(this);
        findViewById(R.id.decreaseFontSize).setOnClickListener(this);

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.shareicon).setOnClickListener(this);
        nextNewsAction.setOnClickListener(this);
        previousNewsAction.setOnClickListener(this);
        // _mpager is only assigned here, so addDots and Fun_NewBrowers must run after this method.
        _mpager = findViewById(R.id.viewe);
    }

    public SharedPreferences sharedpreferences;
    public String MyPREFERENCES = "MyPrefsIsEnglish";

    void funInitializObjects() {
        isPlay = false;
        Get_prefances();
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth(); // deprecated
        higth = display.getHeight();
        conection_detecter = new ConnectionDetector(getApplicationContext());
        // Engine setup is asynchronous: language, pitch and rate (UK English, rate 0.6) are
        // applied only in the callback, and only when status is not ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK);
                            textToSpeech.setPitch(1.0f);
                            textToSpeech.setSpeechRate(0.6f);
                        }
                    }
                });
        fun_new_ADMob();
        fun_intersetialAd();

    }

    void Fun_NewBrowers() {
        // getCount reads toVisit, so set_Update_text must have run first. The pager also creates
        // neighbouring pages ahead of time, so browserFragment holds the most recently created
        // fragment, which need not be the visible one.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return toVisit.length;
            }

            @Override
            public Fragment getItem(int position) {
                browserFragment = BrowserFragment.newInstance(toVisit[position]);
                return browserFragment;
            }
        };

        _mpager.setAdapter(pagerAdapter);
        _mpager.setCurrentItem(current_news_position);

    }

    public void Get_prefances() {

        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        // When the key exists, its stored value is returned and the default is never used; when it
        // is absent, English (true) is assumed.
        if (sharedpreferences.contains("isEnglish")) {
            Constants.isEnglish = sharedpreferences.getBoolean("isEnglish", !Constants.isEnglish);
        } else {
            Constants.isEnglish = sharedpreferences.getBoolean("isEnglish", true);
        }

    }

    void set_Update_text() {
        try {
            // With 3 entries, all three arrays get length 3, and toSpeack[i] is the title, a
            // space, then the details. If an entry throws part way through, toVisit and toSpeack
            // are replaced by arrays of nulls of the same length, while toShare keeps what was
            // already filled in.
            size_list = Constants.NewsDetails.size();
            toVisit = new String[size_list];
            toShare = new String[size_list];
            toSpeack = new String[size_list];
            for (int i = 0; i < size_list; i++) {
                toVisit[i] = Constants.NewsDetails.get(i).get_webview_path();
                toShare[i] = Constants.NewsDetails.get(i).get_share_url();
                toSpeack[i] = Constants.NewsDetails.get(i).get_news_tittle() + " " + Constants.NewsDetails.get(i).get_news_details();
            }
        } catch (Exception e) {
            toVisit = new String[size_list];
            toSpeack = new String[size_list];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareicon:
                funSahre();
                break;
            case R.id.backBtn:
                // The ad is requested before finish; finish is overridden below to add the slide
                // animation.
                showInterstitial();
                finish();
                break;

            case R.id.increaseFontSize:
                ((BrowserFragment) _mpager.getAdapter().instantiateItem(_mpager, _mpager.getCurrentItem())).increaseFontSize();
                break;

            case R.id.decreaseFontSize:
                ((BrowserFragment) _mpager.getAdapter().instantiateItem(_mpager, _mpager.getCurrentItem())).decreaseFontSize();
                break;

            case R.id.next_news_action:
                // ViewPager clamps out-of-range indices, so next on the last page or previous on
                // the first leaves the page unchanged.
                _mpager.setCurrentItem(_mpager.getCurrentItem() + 1);
                break;

            case R.id.previous_news_action:
                _mpager.setCurrentItem(_mpager.getCurrentItem() - 1);
                break;
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        isPlay = false;
        // Speech is stopped and the engine released both here and in onPause, whenever the
        // activity leaves the foreground.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    @Override
    public void onPause() {
        isPlay = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    void funSahre() {
        // Sends the current page's share URL as plain text to whichever app handles ACTION_SEND.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, _strShare);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void addDots() {
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 5 entries, position 0 disables previous, position 4 disables next, and
                // position 2 enables both. The last index is taken from
                // Constants.NewsDetails.size() rather than size_list.
                if (position == 0) {
                    disablePreviousNewsAction();
                } else {
                    enablePreviousNewsAction();
                }
                if (position == Constants.NewsDetails.size() - 1) {
                    disableNextNewsAction();
                } else {
                    enableNextNewsAction();
                }

                Log.i("MyURls 1", "" + position);
                _strShare = "" + toShare[position];
                str_speeck = "" + toSpeack[position];

            }

            @Override
            public void onPageScrolled(int position, float xOffset,
                                       int xOffsetPixels) {
            }

            @Override
            // will reload your webview
            public void onPageScrollStateChanged(int state) {
                // This fires on every scroll state change (dragging, settling, idle), so one swipe
                // can reload the current page several times.
                BrowserFragment currentPage = (BrowserFragment) _mpager.getAdapter().instantiateItem(_mpager, _mpager.getCurrentItem());
                currentPage.reload();
            }
        };
        // Set the listener on the pager
        _mpager.setOnPageChangeListener(listener);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity before the interstitial is asked to show.
        super.onBackPressed();
        showInterstitial();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        isPlay = false;
        if (MyPreferences.isFirst(this)) {
            funPresageAdds();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, this applies the slide animations to every close, including
        // the back-button path through onClick.
        overridePendingTransition(R.anim.slide_from_top,
                R.anim.slide_in_top);
    }

    /**
     * Estimates the screen diagonal in inches from pixels per dpi on each axis. Example: 1080/420
     * ≈ 2.57 and 1920/420 ≈ 4.57, giving ≈ 5.24, below the 6.5 threshold, so not a tablet.
     */
    boolean funCheckTab() {
        boolean isTablet = false;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Compute screen size
        float screenWidth = dm.widthPixels / dm.xdpi;
        float screenHeight = dm.heightPixels / dm.ydpi;
        double size = Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
        if (size >= 6.5) {
            isTablet = true;
        }
        return isTablet;
    }

    Intent it;

    Intent intent;
    void funPlayLiveStreaming() {
        // The live player activity is started only when the custom banner list has at least one
        // entry.
        if (Constants._ListCustomeBaner.size() > 0) {
            intent = new Intent(getApplicationContext(), ExopLyerlIve.class);
            startActivity(intent);
        }

    }

    void fun_new_ADMob() {
    }

    void funPresageAdds() {
    }

    private InterstitialAd mInterstitialAd;
    String TAG="WAHEEDARARTR";

    /**
     * The load is asynchronous: mInterstitialAd is set only in onAdLoaded and cleared on failure,
     * so showInterstitial can run before an ad exists.
     */
    void fun_intersetialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        NewsDetail.this.mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        NewsDetail.this.mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitial() {
        // When no ad has loaded yet, this only logs and the caller carries on.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
