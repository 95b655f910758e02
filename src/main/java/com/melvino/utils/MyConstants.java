/*
 * Logs a Firebase Analytics SELECT_CONTENT event carrying the given item id and name. Before
 * logging, each call turns collection on and sets the session timeout.
 */
package com.melvino.utils;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyConstants
{
    public static void googleAnalic(Activity activity, String item_name, String item_id) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The Firebase API reads this value in milliseconds.
        mFirebaseAnalytics.setSessionTimeoutDuration(300L);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
