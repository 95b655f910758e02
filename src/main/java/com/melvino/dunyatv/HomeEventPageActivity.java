/*
 * Shows an event web page with a top home link, a bottom bar of home, audio and refresh buttons,
 * and a watch-live button. loadWebView picks the page URL from Constants, appends a random number
 * and loads it through CustomWebViewClient. That client shows a dot progress dialog while a page
 * loads, sends every clicked link out as a VIEW intent, and swaps the WebView for network_error_tv
 * when loading fails; refresh swaps them back and loads again. Audio and watch-live first ask
 * conection_detecter for a connection. Watch-live then runs funPlayLiveStreaming, which uses the
 * device country, the first banner entry and funCheckTab to either open ExopLyerlIve or show
 * CountryRestrictionDialouge.
 */
package com.melvino.dunyatv;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.PlayerClass.LiveAudioPlayerClass;
import com.melvino.utils.ConnectionDetector;
import com.melvino.utils.Constants;
import com.melvino.utils.CountryRestrictionDialouge;
import com.melvino.utils.GetCountryCodeClass;
import com.melvino.utils.Util;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.Random;

public class HomeEventPageActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView mWebView;
    private TextView btnWatchLive, network_error_tv;
    private TextView topHome;
    private LinearLayout btmHome, btmAudio, btmRefresh;
    /**
     * Asked before audio or live playback starts; with no connection a snackbar is shown instead
     * of starting anything.
     */
    ConnectionDetector conection_detecter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_event_page);
        mWebView = findViewById(R.id.webView);
        btnWatchLive = findViewById(R.id.btnWatchLive);
        topHome = findViewById(R.id.top_home);
        btmHome = findViewById(R.id.btm_home);
        btmAudio = findViewById(R.id.btm_audio);
        btmRefresh = findViewById(R.id.btm_refresh);
        network_error_tv = findViewById(R.id.network_error_tv);
        network_error_tv.setVisibility(View.GONE);
        conection_detecter = new ConnectionDetector(getApplicationContext());

        topHome.setOnClickListener(this);
        btmHome.setOnClickListener(this);
        btmAudio.setOnClickListener(this);
        btmRefresh.setOnClickListener(this);
        btnWatchLive.setOnClickListener(this);
        loadWebView();

    }

    private void loadWebView() {
        String tempmURL = Constants.mcustom_webviewboardurl;
        String tempAppHomeEventPageURL = Constants.mcustom_AppHomeEventPageURL;
        if (tempAppHomeEventPageURL != null && tempAppHomeEventPageURL.length() > 0 && tempAppHomeEventPageURL.startsWith("http")) {
            tempmURL = tempAppHomeEventPageURL;
        } else if (tempmURL == null || tempmURL.length() <= 0 || !tempmURL.startsWith("http")) {
            tempmURL = "https://dunyanews.tv/";
        }
        // nextInt(900) yields 0 to 899, so the suffix is always 100 to 999. A draw of 357 appends
        // "357" directly after the base URL, with no separator. Each call draws anew, so a refresh
        // requests a different URL.
        int randomNumGenerate = new Random().nextInt(900) + 100;
        tempmURL = tempmURL+randomNumGenerate;
        Log.i("MYTAG", "loadWebView: "+tempmURL);

        // JavaScript and the client are set before loadUrl, so the first page start already goes
        // through CustomWebViewClient and shows the dialog.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new CustomWebViewClient());

        mWebView.loadUrl(tempmURL);
    }

    @Override
    public void onClick(View view) {
        // topHome and btmHome act the same: each simply closes this screen.
        if (view==topHome){
            finish();
        }else if (view==btmHome){
            finish();
        }else if (view==btmAudio){
            if (conection_detecter.isConnectingToInternet()){

                Intent tempintent = new Intent(getApplicationContext(), LiveAudioPlayerClass.class);
                startActivity(tempintent);

            }else {
                Util.showSnackBar(findViewById(android.R.id.content), this, "Please Check your network connection\nand try again");
            }

        }else if (view==btmRefresh){
            // Reloads with a fresh random suffix, showing the WebView again after an error.
            mWebView.setVisibility(View.VISIBLE);
            network_error_tv.setVisibility(View.GONE);
            loadWebView();

        }else if (view==btnWatchLive){

            if (conection_detecter.isConnectingToInternet()) {
                funPlayLiveStreaming();
            } else {
                Util.showSnackBar(findViewById(android.R.id.content), this, "Please Check your network connection\nand try again");
            }
        }

    }
    /**
     * An inner class, so its callbacks can reach the activity's mWebView and network_error_tv and
     * use the activity as the dialog's context.
     */
    private class CustomWebViewClient extends WebViewClient {
        Dialog dialog;

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog is built on every page start, after the earlier start's one is closed;
            // onPageFinished dismisses the one from the latest start.
            if (dialog != null)
                dialog.dismiss();
            dialog = new Dialog(HomeEventPageActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dot_dialuge);
            DilatingDotsProgressBar progress = dialog.findViewById(R.id.progress);
            progress.showNow();
            dialog.show();
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // dialog stays non-null after it is dismissed. If dismiss throws, cancel is tried as a
            // second way to close it.
            if (dialog != null) {
                try {

                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.cancel();
                }
            }
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Context context = view.getContext();
            // Any URL, whatever its scheme, goes out as an ACTION_VIEW intent; one that no app
            // handles is dropped. Returning true keeps this WebView on the current page.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }

        /**
         * The WebView is hidden and network_error_tv is shown, and they stay that way until
         * btmRefresh restores them. The error code, description and URL are only logged.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("AjaAjaMainHunPyarTera", "onReceivedError: "+errorCode+" "+description+" "+failingUrl);
            mWebView.setVisibility(View.GONE);
            network_error_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null country code starts the player, and an empty one starts nothing. Otherwise the code is
     * compared, ignoring case, with get_CountryCode1 of the first banner; no match, or no banners
     * at all, starts the player. On a match a phone always gets the restriction dialog. A tablet
     * gets the dialog only when Constants.mCountryCode also equals that code, and the player
     * otherwise. E.g. device code "XX" matching on a 10-inch tablet with mCountryCode "YY" plays.
     */
    void funPlayLiveStreaming(){

        String isYouLive = "";
        String deviceCountryCode = new GetCountryCodeClass(this).getDeviceCountryCode();

        if (deviceCountryCode == null) {
            //not getting country code
            if (Constants._ListCustomeBaner.size() > 0 && Constants._ListCustomeBaner.get(0).get_isJWP().equalsIgnoreCase("false")) {//false then exo player
                Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
                startActivity(mintent);
            } else
            {
                Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
                startActivity(mintent);
            }

            return;
        }else if(deviceCountryCode.length()>0)
            isYouLive = deviceCountryCode;
        else {//empty country code: nothing is started
            return;
        }

        if (Constants._ListCustomeBaner.size()>0){

            if(isYouLive.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1())){//only tab access
                if (funCheckTab()) {
                    if(Constants.mCountryCode.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1()) ){
                        new CountryRestrictionDialouge(this, ""+isYouLive).show();
                    }else {//tab live
                        if (Constants._ListCustomeBaner.get(0).get_isJWP().equalsIgnoreCase("false")) {//false then exo player
                            Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
                            startActivity(mintent);
                        } else {
                            Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
                            startActivity(mintent);
                        }
                    }
                } else {//not tab
                    new CountryRestrictionDialouge(this, ""+isYouLive).show();
                }
            }else {//live to all
                if (Constants._ListCustomeBaner.get(0).get_isJWP().equalsIgnoreCase("false")) {//false then exo player
                    Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
                    startActivity(mintent);
                } else
                {
                    Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
                    startActivity(mintent);
                }
            }

        }else {//if some thing goes wrong but still we give you live
            Intent mintent = new Intent(getApplicationContext(), ExopLyerlIve.class);
            startActivity(mintent);
        }

    }
    /**
     * Estimates the screen diagonal in inches from pixel size and per-axis dpi, and counts 6.5
     * inches or more as a tablet. E.g. 1200x1920 pixels at 240 dpi is 5 by 8 inches, a diagonal
     * near 9.43, so true. 1080x1920 at 440 dpi is about 2.45 by 4.36, near 5.0, so false.
     */
    boolean funCheckTab() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float yInch = dm.heightPixels / dm.ydpi;
        float xInch = dm.widthPixels / dm.xdpi;
        double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
        return diagonalInches >= 6.5;
    }

}
