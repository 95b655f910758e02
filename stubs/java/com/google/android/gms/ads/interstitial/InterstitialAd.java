// Stand-in for the Google Mobile Ads SDK, which the registry does not serve in a version with
// this API. It loads no ad: every load is answered with a failure, as an ad server with nothing
// to serve would. Only the members that the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError("No fill: there is no ad to show."));
            }
        });
    }

    public abstract void show(Activity activity);
}
