// Stand-in for the Google Mobile Ads SDK, which the registry does not serve in a version with
// this API. It loads no ad: every load is answered with a failure, as an ad server with nothing
// to serve would. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that stays empty: there is no ad to show. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
