/*
 * Opens one fixed video link in a WebView set up for media, with JavaScript, DOM storage, autoplay
 * without a user gesture and enlarged text. CustomWebViewClient shows a dot progress dialog from
 * each page start until the page finishes, and keeps every followed link inside the same WebView.
 */
package com.melvino.dunyatv;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class LiveWebViewActivity extends Activity {

	WebSettings settings;
	WebView webView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livewebviewactivity);

		webView = findViewById(R.id.webView1);

		funLoadData();
	}

	/**
	 * All settings and the client are applied before loadUrl, so the first request already uses
	 * them.
	 */
	void funLoadData() {

		settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		// Lets media start without a tap, so the page's player can begin as soon as its script
		// starts it.
		settings.setMediaPlaybackRequiresUserGesture(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		// Raises text zoom by 60 points over its current value; from the default of 100 this gives
		// 160 percent.
		settings.setTextZoom((settings.getTextZoom() + 60));
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);

        webView.setWebViewClient(new CustomWebViewClient());

		// A scale of 0 leaves the starting zoom to the WebView, which, with overview mode and a
		// wide viewport, fits the page to the screen width.
		webView.setInitialScale(0);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.loadUrl("https://youtu.be/iSBPMAVlzmQ");

	}
	private class CustomWebViewClient extends WebViewClient {
		Dialog dialog;

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A redirect starts a page again, so the earlier start's dialog is closed first.
			if (dialog != null)
				dialog.dismiss();
			dialog = new Dialog(LiveWebViewActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dot_dialuge);
			DilatingDotsProgressBar progress = dialog.findViewById(R.id.progress);
			progress.showNow();
			dialog.show();
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (dialog != null) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					dialog.cancel();
				}
			}
		}

		/**
		 * Loads the link in this same WebView and returns true, so the system does not hand the
		 * link to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(url);
			return true;
		}

	}
}
