package com.melvino;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melvino.dunyatv.Loading_Activity;
import com.melvino.model.ModelCustomeBaner;
import com.melvino.utils.Constants;

import java.util.concurrent.Callable;

import com.squareup.picasso.PicassoProvider;

import newsserver.NewsServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared set-up: the news server stand-in, and waiting for the app's network replies. */
public abstract class NewsAppTest {
    static NewsServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = NewsServer.start("stubs/news-data");
        }
        Constants.NEWS_SERVER = server.address();
        // Robolectric creates no content provider at start-up, as a device does from the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melvino.dunyatv.com.squareup.picasso");
        Constants._ListCustomeBaner.clear();
        Constants.NewsDetails.clear();
        Constants.mCountryCode = "pk";
    }

    /** Idles the main looper until the condition holds, for at most 15 seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity that the app started, from an activity or the application context. */
    static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the launcher, waits for the home screen's intent and starts the home screen. */
    static DunyaHome launchHome() throws Exception {
        final Loading_Activity splash = start(Loading_Activity.class, null);
        final Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = nextStarted(splash)) != null);
        return start(DunyaHome.class, home[0]);
    }

    static ModelCustomeBaner banner(String country) {
        ModelCustomeBaner banner = new ModelCustomeBaner();
        banner.set_CountryCode1(country);
        banner.set_isJWP("false");
        banner.set_audio(server.address() + "/hls/morning.m3u8");
        return banner;
    }
}
