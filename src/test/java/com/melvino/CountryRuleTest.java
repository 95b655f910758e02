/*
 * Robolectric tests of the country rule as applied when a video on the home screen is tapped.
 * tapVideo launches the home screen once per test, taps the second row of tab 2 and reports which
 * activity started. restriction returns the restriction dialog only while it is showing. Each test
 * sets the locale, the banner list and, on the tablet, Constants.mCountryCode, then reads the
 * outcome of a tap, so the order of steps within a test matters.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.ExpoPlayPkg.ExopLyerpvOd;
import com.melvino.dunyatv.R;
import com.melvino.utils.Constants;
import com.melvino.utils.CountryRestrictionDialouge;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A video in the first banner entry's country plays only on a tablet whose configured
 * country differs; otherwise the restriction dialog shows. A device without a SIM takes its
 * locale's country.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryRuleTest extends NewsAppTest {
    /**
     * Kept across taps, so every tap in a test hits the same screen.
     */
    DunyaHome home;

    /** Taps the second video of the Videos tab; returns the screen it started, or null. */
    String tapVideo() throws Exception {
        if (home == null) home = launchHome();
        ListView videos = tabList(home, 2, 3);
        row(videos, 1).findViewById(R.id.tv_title1).performClick();
        Intent next = nextStarted(home);
        // Null when the tap started no activity, as when the dialog shows instead.
        return next == null ? null : next.getComponent().getClassName();
    }

    static CountryRestrictionDialouge restriction() {
        // A dismissed dialog gives null, so a stale dialog from an earlier tap is not counted.
        return ShadowDialog.getLatestDialog() instanceof CountryRestrictionDialouge
                && ShadowDialog.getLatestDialog().isShowing() ? (CountryRestrictionDialouge) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void onAPhoneTheBannerCountryGetsTheDialogAndOthersPlay() throws Exception {
        // No SIM country is set here, so the device code comes from the UK locale, "GB", which
        // matches the banner's "gb" when case is ignored.
        Locale.setDefault(Locale.UK);
        Constants._ListCustomeBaner.add(banner("gb"));
        assertNull(tapVideo());
        CountryRestrictionDialouge dialog = restriction();
        // The message ends with the device's code in capitals.
        assertEquals("Sorry, This Video is not playable in\nGB", ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        // The yes button dismisses the dialog without starting anything.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertNull(tapVideo());
        // The other button opens the live player with isLahoreNews set.
        restriction().findViewById(R.id.btn_playlahore).performClick();
        Intent other = nextStarted(home);
        assertEquals(ExopLyerlIve.class.getName(), other.getComponent().getClassName());
        assertTrue(other.getBooleanExtra("isLahoreNews", false));

        // The SIM's country wins over the locale's.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // A SIM country of "in" now differs from the banner's, so the video opens; the NewsDetails
        // check shows that the tapped row's item was passed along.
        shadowOf(telephony).setSimCountryIso("in");
        assertEquals(ExopLyerpvOd.class.getName(), tapVideo());
        assertEquals("Evening bulletin", Constants.NewsDetails.get(1).get_news_tittle());

        // With no banner entry, the tap opens the live player instead of the VOD player.
        Constants._ListCustomeBaner.clear();
        assertEquals(ExopLyerlIve.class.getName(), tapVideo());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    public void onATabletTheBannerCountryPlaysUnlessTheConfiguredCountryMatches() throws Exception {
        Locale.setDefault(Locale.UK);
        Constants._ListCustomeBaner.add(banner("gb"));
        // The locale still gives "GB", yet the tablet plays, because mCountryCode has not been set
        // to match.
        assertEquals(ExopLyerpvOd.class.getName(), tapVideo());
        // Once the configured country equals the banner's, the tablet gets the dialog too.
        Constants.mCountryCode = "gb";
        assertNull(tapVideo());
        assertTrue(restriction() != null);
    }
}
