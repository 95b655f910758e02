// Stand-in for the Google Mobile Ads SDK, which the registry does not serve in a version with
// this API. It loads no ad: every load is answered with a failure, as an ad server with nothing
// to serve would. Only the members that the app calls.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
