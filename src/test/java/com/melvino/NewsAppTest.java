package com.melvino;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melvino.dunyatv.Loading_Activity;
import com.melvino.dunyatv.R;
import com.melvino.model.ModelCustomeBaner;
import com.melvino.utils.Constants;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.concurrent.Callable;

import newsserver.NewsServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        Constants.mcustom_webviewboard = "";
        Constants.mCountryCode = "pk";
        Constants.isEnglish = true;
    }

    /**
     * Runs the main looper, and moves the clock on so that the players' timers fire, until the
     * condition holds, for at most 20 seconds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next activity that the app started, from an activity or the application context. */
    static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the screen that `from` starts next, and starts it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        assertTrue(next[0].getComponent().getClassName(), next[0].getComponent().getClassName().equals(type.getName()));
        return start(type, next[0]);
    }

    /** Starts the launcher and follows it to the home screen. */
    static DunyaHome launchHome() throws Exception {
        return follow(start(Loading_Activity.class, null), DunyaHome.class);
    }

    /** The list of one tab, once it shows at least `rows` rows. */
    static ListView tabList(DunyaHome home, int tab, int rows) throws Exception {
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        ListView[] list = new ListView[1];
        waitFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.getArguments().getInt("someInt") == tab && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() >= rows;
        });
        return list[0];
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static ModelCustomeBaner banner(String country) {
        ModelCustomeBaner banner = new ModelCustomeBaner();
        banner.set_CountryCode1(country);
        banner.set_isJWP("false");
        banner.set_mypk(server.address() + "/hls/live.m3u8");
        banner.set_intl(server.address() + "/hls/live.m3u8");
        banner.set_audio(server.address() + "/hls/live.m3u8");
        return banner;
    }
}
