/*
 * Robolectric tests of the live event page and of live audio. The first test drives
 * HomeEventPageActivity's buttons, WebView client and the country and network checks. The second
 * binds a MusicService built by Robolectric, then follows play, pause, resume, reopening and exit
 * through the activity and the broadcasts of AudioNotificationReceiver. shows searches a view tree
 * for exact text, and icon reads the resource behind an ImageView's drawable.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.PlayerClass.LiveAudioPlayerClass;
import com.melvino.audioServices.AudioNotificationReceiver;
import com.melvino.audioServices.MusicService;
import com.melvino.dunyatv.HomeEventPageActivity;
import com.melvino.dunyatv.Loading_Activity;
import com.melvino.dunyatv.R;
import com.melvino.utils.Constants;
import com.melvino.utils.CountryRestrictionDialouge;
import com.melvino.utils.GetCountryCodeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The live event page and live audio. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends NewsAppTest {

    /**
     * Depth-first search that returns true for the first TextView whose text equals the given
     * string exactly.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void eventPageRefreshesGoesHomeOpensAudioAndAppliesTheCountryRuleToWatchLive() throws Exception {
        // The test checks only this prefix; anything the page appends after "?" is not checked.
        Constants.mcustom_AppHomeEventPageURL = server.address() + "/pages/event.html?";
        HomeEventPageActivity event = start(HomeEventPageActivity.class, null);
        WebView page = event.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.address() + "/pages/event.html?"));
        // Loading a blank page first means the next check proves that refresh loaded the event
        // page again.
        page.loadUrl("about:blank");
        event.findViewById(R.id.btm_refresh).performClick();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.address() + "/pages/event.html?"));

        event.findViewById(R.id.btm_audio).performClick();
        assertEquals(LiveAudioPlayerClass.class.getName(), nextStarted(event).getComponent().getClassName());
        event.findViewById(R.id.btnWatchLive).performClick();
        assertEquals(ExopLyerlIve.class.getName(), nextStarted(event).getComponent().getClassName());

        // In the banner's country a phone gets the restriction dialog instead.
        Constants._ListCustomeBaner.add(banner(new GetCountryCodeClass(event).getDeviceCountryCode()));
        event.findViewById(R.id.btnWatchLive).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountryRestrictionDialouge);
        assertNull(nextStarted(event));

        ConnectivityManager cm = (ConnectivityManager) event.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and every network makes the connection check fail, so the
        // audio button shows the message instead of opening the player.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        event.findViewById(R.id.btm_audio).performClick();
        assertNull(nextStarted(event));
        waitFor(() -> shows(event.getWindow().getDecorView(), "Please Check your network connection\nand try again"));

        // After a load error, refresh shows the page again; a link that no app opens is dropped.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; the page is hidden after it.
        client.onReceivedError(page, -2, "offline", "https://news.example/");
        assertEquals(View.GONE, page.getVisibility());
        event.findViewById(R.id.btm_refresh).performClick();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, event.findViewById(R.id.network_error_tv).getVisibility());
        // With checkActivities on, Robolectric resolves intents against the installed activities,
        // so a scheme that no app handles is dropped while the URL is still reported as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "nosuchscheme:page"));

        event.findViewById(R.id.top_home).performClick();
        assertTrue(event.isFinishing());
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void liveAudioPlaysInTheForegroundServiceAndPausesResumesAndExits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Constants._ListCustomeBaner.add(banner("xx"));
        // funStartPlayer streams from the first banner entry; this registers that stream as 60000
        // ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.address() + "/hls/live.m3u8"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The host's part: Robolectric binds no service by itself.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Routes bindService for MusicService to this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(new Intent()));

        HomeEventPageActivity event = start(HomeEventPageActivity.class, null);
        event.findViewById(R.id.btm_audio).performClick();
        LiveAudioPlayerClass audio = follow(event, LiveAudioPlayerClass.class);
        // Playback starts only after the asynchronous prepare, so the test waits for it.
        waitFor(() -> LiveAudioPlayerClass.musicService != null && service.mediaPlayer != null && service.mediaPlayer.isPlaying());
        assertSame(service, LiveAudioPlayerClass.musicService);
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(R.drawable.mypause, icon(LiveAudioPlayerClass.imgPlayPause));

        // The press goes through the "play" broadcast and pauses; the button and the first
        // notification action switch to the play icon.
        audio.findViewById(R.id.imgPlayPause).performClick();
        waitFor(() -> !service.mediaPlayer.isPlaying());
        assertEquals(R.drawable.myplay, icon(LiveAudioPlayerClass.imgPlayPause));
        assertEquals(R.drawable.myplay, shadowOf(service).getLastForegroundNotification().actions[0].getIcon().getResId());
        // The same broadcast from outside the screen resumes playback.
        app.sendBroadcast(new Intent(app, AudioNotificationReceiver.class).setAction("play"));
        waitFor(() -> service.mediaPlayer.isPlaying());
        assertEquals(R.drawable.mypause, icon(LiveAudioPlayerClass.imgPlayPause));

        // Opening the screen again keeps the player that plays.
        MediaPlayer player = service.mediaPlayer;
        // The new screen's connection finds a player and keeps it.
        start(LiveAudioPlayerClass.class, null);
        assertSame(player, service.mediaPlayer);

        app.sendBroadcast(new Intent(app, AudioNotificationReceiver.class).setAction("exit"));
        waitFor(() -> LiveAudioPlayerClass.musicService == null);
        // A play press that comes after the exit finds no service and does nothing.
        app.sendBroadcast(new Intent(app, AudioNotificationReceiver.class).setAction("play"));
        shadowOf(Looper.getMainLooper()).idle();
        // END means the player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(shadowOf(service).isForegroundStopped());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("Exit me", false));
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The exit intent makes Loading_Activity finish at once and start nothing.
        Loading_Activity closing = start(Loading_Activity.class, exit);
        assertTrue(closing.isFinishing());
        assertNull(nextStarted(closing));
    }
}
