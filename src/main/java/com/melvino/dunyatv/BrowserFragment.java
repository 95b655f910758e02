/*
 * A fragment that loads one url into a WebView created in onCreateView. funLoadData rewrites the
 * url for one host, applies the WebView settings, installs CustomWebViewClient and starts the
 * load. The client shows a dot-progress dialog from page start to page finish, hands each link the
 * page follows to another app, and swaps the WebView for an error text when loading fails. Text
 * zoom has three entry points on the same WebSettings: funFontSize, increaseFontSize and
 * decreaseFontSize, each keeping its own counter.
 */
package com.melvino.dunyatv;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Shows one page in a WebView. url must be set through newInstance before the view is created,
 * because funLoadData reads it from the arguments.
 */
public class BrowserFragment extends Fragment {
    private static final String TAG = "BrowserFragment";
    WebView browser;
    View view;

    String url;
    /**
     * Step counter and range for funFontSize only.
     */
    int fontsize = 9;
    WebSettings settings;
    /**
     * Counter for increaseFontSize and decreaseFontSize, kept between 100 and 200. It is not read
     * back from the WebView, so it ignores any zoom that funFontSize has set.
     */
    int fontSize = 100;
    public Context context;
    /**
     * Direction flag for funFontSize: true while it is stepping up.
     */
    public boolean isIncrment = true;
    private TextView networkErrorTv;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_browser, container, false);
        browser = view.findViewById(R.id.my_browser);
        networkErrorTv = view.findViewById(R.id.network_error_tv);
        networkErrorTv.setVisibility(View.GONE);
        settings = browser.getSettings();
        context = getActivity();
        // Read from the arguments, which the system keeps when it recreates the fragment.
        url = getArguments().getString("url");

        funLoadData();
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        return view;
    }


    /**
     * Steps fontsize by 3 from 9 and changes the zoom by about fontsize + 90. For example, the
     * first call gives fontsize 12 and zoom 100 + 102 = 202. Past 21 the direction flips and the
     * steps subtract; below 12 it flips back. Each flip undoes the last step, counter included, so
     * the zoom runs from 100 up to 526 and back down to 100.
     */
    public void funFontSize() {
        // Looks the WebView up again, so this must only run after onCreateView has set view.
        browser = view.findViewById(R.id.my_browser);
        settings = browser.getSettings();

        if (isIncrment) {
            fontsize += 3;
            if (fontsize <= 21) {
                settings.setTextZoom(settings.getTextZoom() + (fontsize + 89 + 1));
            } else {
                isIncrment = false;
                // At the top, fontsize 24 is past 21, so 24 + 87 = 111 is taken off, the amount
                // the step at 21 added, and fontsize goes back to 21.
                settings.setTextZoom(settings.getTextZoom() - (fontsize + 89 - 2));
                fontsize -= 3;

            }
        } else {
            fontsize -= 3;
            if (fontsize >= 12) {
                settings.setTextZoom(settings.getTextZoom() - (fontsize + 89 + 1));
            } else {
                isIncrment = true;
                // At the bottom, fontsize 9 gives 9 + 93 = 102, the same amount as the step at 12,
                // and fontsize goes back to 12.
                settings.setTextZoom(settings.getTextZoom() + (fontsize + 89 + 4));
                fontsize += 3;
            }
        }

        Log.i("SARDARG", fontsize + "");


    }


    void funLoadData() {

        Log.d("MY_TAG", "funLoadData: " + url);


        if(url.contains("dunyanews.tv")){
            int index = url.contains("https") ? 8 : 7;
            String urlPrefix = url.substring(0,index);
            String urlSuffix = url.substring(index);
            url = urlPrefix + "webpr."+urlSuffix;
            Log.d("MY_TAG", "funLoadData: " + url);
        }
        // Every setting is applied before loadUrl, so the first page already uses them.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);


        browser.setWebViewClient(new CustomWebViewClient());
        // A scale of 0 keeps the WebView's default, which lets the overview mode and wide viewport
        // settings fit the page.
        browser.setInitialScale(0);
        browser.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        browser.setScrollbarFadingEnabled(false);
        browser.setVerticalScrollBarEnabled(false);
        browser.loadUrl(url);

        // loadUrl returns before the page has loaded, so this script runs against whatever
        // document is current at that moment. Its result is only logged.
        browser.evaluateJavascript("(function() { return (document.getElementsByTagName('p')); })();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("HTML", s);
                    }
                });

    }

    /**
     * The counter is pre-incremented, so the first call sets the zoom to 101. Calls stop changing
     * anything once the counter reaches 200.
     */
    public void increaseFontSize() {

        if (fontSize < 200) {
            settings.setTextZoom(++fontSize);
        }
    }

    /**
     * Stops at 100. Each call lowers the zoom by one from this fragment's own counter.
     */
    public void decreaseFontSize() {
        int textZoom = settings.getTextZoom();
        if (fontSize > 100) {
            settings.setTextZoom(--fontSize);
        }
    }

    /**
     * The url is stored on the new fragment and in its arguments, and funLoadData uses it when the
     * view is created.
     */
    public static Fragment newInstance(String url) {
        BrowserFragment fragment = new BrowserFragment();
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    private class CustomWebViewClient extends WebViewClient {

        /**
         * Shared between onPageStarted and onPageFinished so that the finish callback can close
         * the dialog the start callback opened.
         */
        Dialog dialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // getActivity() is null while the fragment is detached; no dialog is shown then. A
            // redirect starts a page again, so the earlier start's dialog is closed first.
            if (dialog != null)
                dialog.dismiss();
            if (getActivity() != null) {
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dot_dialuge);
                DilatingDotsProgressBar mDilatingDotsProgressBar = dialog.findViewById(R.id.progress);
                mDilatingDotsProgressBar.showNow();
                dialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // If dismiss throws, cancel is tried instead.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.cancel();
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // ACTION_VIEW lets the system pick an app for the link, such as a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app handles this link, so the page stays as it is.
            }

            // Returning true keeps the WebView itself from navigating, so it stays on the page it
            // was loading.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("AjaAjaMainHunPyarTera", "onReceivedError: " + errorCode + " " + description + " " + failingUrl);
            // The WebView is hidden and the error text takes its place.
            browser.setVisibility(View.GONE);
            networkErrorTv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the fragment finishes its own teardown.
        browser.destroy();
        super.onDestroy();
    }

    /**
     * Reloading starts the page again, so onPageStarted shows the progress dialog once more.
     */
    void reload(){
        browser.reload();
        Log.d(TAG, "reload: ");
    }
}
