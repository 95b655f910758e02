/*
 * Holds three helpers. The static hasConnection checks network state through ConnectivityManager.
 * The instance method LoadLogo picks an animated GIF from app assets by width and shows it in a
 * WebView. The static showSnackBar shows a long Snackbar with a red "CLOSE" action.
 */
package com.melvino.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.snackbar.Snackbar;

public class Util {
    /**
     * Checks Wi-Fi first, then mobile, then whatever network is active. The last check covers
     * other transports, and the method returns true as soon as any of them reports a connection.
     */
    public static boolean hasConnection(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * The width bands are 800 and up, 481–720, 321–480, 241–320 and below 240. For example, a
     * width of 600 loads animation_s3.gif. Widths 721–799 and exactly 240 match no band, so no
     * HTML is loaded, but the background and scrollbar settings below are still applied.
     */
    public void LoadLogo(WebView myWebView, int width) {
        try {
            if (width >= 800) {
                /**
                 * Wide screens, 800 and up
                 */
                myWebView.loadDataWithBaseURL("fake://lala", "<div "
                                + "style=\"text-align:left;border:4px;background-color:"
                                + "#000000;\">"
                                + "<IMG id=\"myanim\" SRC=\"file:///android_asset/animation_nexus.gif\"  "
                                + "style=\"text-decoration:none;border:0px;background-color:#000000t;\" />"
                                + "</div>",
                        "text/html", "UTF-8", "fake://lala");
            } else if (width <= 720 && width > 480) {
                /**
                 * Xhdp 720
                 */
                myWebView
                        .loadDataWithBaseURL(
                                "fake://lala",
                                "<div "
                                        + "style=\"text-align:left;border:1px;background-color:"
                                        + "#000000;\">"
                                        + "<IMG id=\"myanim\" SRC=\"file:///android_asset/animation_s3.gif\" "
                                        + "style=\"text-decoration:none;border:0px;background-color:#000000;\" />"
                                        + "</div>", "text/html", "UTF-8",
                                "fake://lala");
            } else if (width <= 480 && width > 320) {
                /**
                 * Okhdp 480
                 */
                myWebView
                        .loadDataWithBaseURL(
                                "fake://lala",
                                "<div "
                                        + "style=\"text-align:left;border:1px;background-color:"
                                        + "#000000;\">"
                                        + "<IMG id=\"myanim\" SRC=\"file:///android_asset/animation_desire.gif\"  "
                                        + "style=\"text-decoration:none;border:0px;background-color:#000000;\" />"
                                        + "</div>", "text/html", "UTF-8",
                                "fake://lala");
            } else if (width <= 320 && width > 240) {
                /**
                 * small 320
                 */
                myWebView
                        .loadDataWithBaseURL(
                                "fake://lala",
                                "<div "
                                        + "style=\"text-align:left;border:1px;background-color:"
                                        + "#000000;\">"
                                        + "<IMG id=\"myanim\" SRC=\"file:///android_asset/animation_wave.gif\"  "
                                        + "style=\"text-decoration:none;border:0px;background-color:#000000;\" />"
                                        + "</div>", "text/html", "UTF-8",
                                "fake://lala");
            } else if (width < 240) {
                /**
                 * small 240
                 */
                myWebView
                        .loadDataWithBaseURL(
                                "fake://lala",
                                "<div "
                                        + "style=\"text-align:left;border:1px;background-color:"
                                        + "#000000;\">"
                                        + "<IMG id=\"myanim\" SRC=\"file:///android_asset/animation_mini.gif\"  "
                                        + "style=\"text-decoration:none;border:0px;background-color:#000000;\" />"
                                        + "</div>", "text/html", "UTF-8",
                                "fake://lala");
            }
            // 0x000000 has a zero alpha byte, so this sets a fully transparent background, not
            // opaque black.
            myWebView.setBackgroundColor(0x000000);
            // Scrollbars are drawn over the content instead of taking up padding.
            myWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        } catch (Exception e) {
            // Any exception ends the method silently, because getStackTrace only returns the trace
            // array and prints nothing.
            e.getStackTrace();
        }
    }


    /* Comments   : ShowSnackBar Messages
     * Parameters : view,context,message
     * */

    public static void showSnackBar(View view,final Context context, String txt) {
        // The CLOSE listener is empty, and a Snackbar dismisses itself when its action is tapped,
        // so a tap simply hides the message.
        Snackbar snackbar = Snackbar.make(view, txt, Snackbar.LENGTH_LONG)
                .setAction("CLOSE", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // The context is used only to look up the action text color.
        snackbar.setActionTextColor(context.getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }
}
