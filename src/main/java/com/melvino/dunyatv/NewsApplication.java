package com.melvino.dunyatv;

import android.app.Application;

import com.onesignal.OneSignal;

/**
 * Starts OneSignal, whose notification permission the settings screen shows.
 */
public class NewsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this, getString(R.string.onesignal_app_id));
    }
}
