package com.melvino.utils;

import android.content.Context;

/**
 * Tells the screens whether the device has a connected network, through Util.hasConnection.
 */
public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return Util.hasConnection(context);
    }
}
