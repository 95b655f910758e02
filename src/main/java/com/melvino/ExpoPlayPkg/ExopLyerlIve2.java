/*
 * Declares an Activity subclass that adds no fields or behavior of its own.
 */
package com.melvino.ExpoPlayPkg;

import android.app.Activity;

public class ExopLyerlIve2
        extends
        Activity {
}
