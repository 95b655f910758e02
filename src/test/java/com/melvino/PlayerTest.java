/*
 * Drives the video, program and live players and the program list, mostly by tapping through from
 * the home screen. playing reads a player screen's private Player field by reflection and reduces
 * its current media URI to the last path segment, so tests compare clip file names. waitFor
 * advances the main looper's clock, which lets playback end and the players move to the next item.
 * The live test also covers the fullscreen toggle, the expanded web page's loading dialogs,
 * picture-in-picture on leaving, and headline taps.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.android.volley.NetworkDispatcher;

import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.ExpoPlayPkg.ExopLyerpvOd;
import com.melvino.ExpoPlayPkg.ExopLyerpvProgram;
import com.melvino.dunyatv.All_programs_Lists;
import com.melvino.dunyatv.HomeEventPageActivity;
import com.melvino.dunyatv.LiveWebViewActivity;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.model.ModelClass;
import com.melvino.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The video, program and live players and the program list. The stand-in's
 * evening, night and part1 clips end after half a second; the others wait for segments.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends NewsAppTest {

    /**
     * The caller names the field because the players store it under different names, player or
     * exoPlayer. For a URI ending in /hls/evening.m3u8 the result is evening.m3u8.
     */
    static String playing(Activity player, String field) {
        Player exo = ReflectionHelpers.getField(player, field);
        String uri = exo.getCurrentMediaItem().localConfiguration.uri.toString();
        return uri.substring(uri.lastIndexOf('/') + 1);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row afresh from the adapter, so it reads the adapter's current now-playing
     * position rather than an old on-screen view.
     */
    static boolean marked(ListView playlist, int position) {
        return row(playlist, position).findViewById(R.id.nowplaying).getVisibility() == View.VISIBLE;
    }

    @Test
    public void vodPlaysTheChosenClipThenTheNextAndWraps() throws Exception {
        DunyaHome home = launchHome();
        // Row 3 of the home tab, once at least seven rows show, opens the video player with a
        // playlist in which the chosen clip sits at position 1.
        row(tabList(home, 0, 7), 3).performClick();
        ExopLyerpvOd vod = follow(home, ExopLyerpvOd.class);
        ListView playlist = vod.findViewById(R.id.simpleGridView);
        assertEquals("evening.m3u8", playing(vod, "player"));
        assertEquals("Evening bulletin", text(vod, R.id.txtView));
        assertTrue(marked(playlist, 1));

        // evening ends, then night, the last, which wraps to morning.
        waitFor(() -> "morning.m3u8".equals(playing(vod, "player")));
        // After the last clip the player wraps to position 0, and the title and marker follow it.
        assertEquals("Morning bulletin", text(vod, R.id.txtView));
        assertTrue(marked(playlist, 0));

        // Tapping a playlist row switches playback to that row's clip at once.
        row(playlist, 1).findViewById(R.id.topdiw).performClick();
        assertEquals("evening.m3u8", playing(vod, "player"));
        vod.findViewById(R.id.shareicon).performClick();
        // The share intent carries the playing clip's page URL, which the server address prefixes.
        assertEquals(server.address() + "/pages/evening.html", nextStarted(vod).getStringExtra(Intent.EXTRA_TEXT));
        vod.findViewById(R.id.imageView2).performClick();
        // The back image finishes the screen.
        assertTrue(vod.isFinishing());
    }

    @Test
    public void vodPlaybackErrorClosesWithAToast() throws Exception {
        // Builds a one-clip list directly in Constants.NewsDetails, which the player indexes with
        // the postion extra; the clip's stream cannot be played.
        ModelClass clip = new ModelClass();
        clip.set_vod_URL(server.address() + "/hls/broken.m3u8");
        clip.set_newsImage(server.address() + "/images/video.png");
        List<ModelClass> clips = new ArrayList<>();
        clips.add(clip);
        Constants.NewsDetails = clips;
        ExopLyerpvOd vod = start(ExopLyerpvOd.class, new Intent().putExtra("postion", 0));
        // The player's error handling finishes the screen; waitFor gives the load time to fail.
        waitFor(vod::isFinishing);
        assertEquals("Can't Play this Video !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void programListOpensTheProgramPlayerWhichPlaysItsPartsInTurn() throws Exception {
        DunyaHome home = launchHome();
        // Tab 3 is Programs in the English category order; tapping the first row's title opens the
        // program list.
        row(tabList(home, 3, 1), 0).findViewById(R.id.tv_title1).performClick();
        All_programs_Lists programs = follow(home, All_programs_Lists.class);
        ListView episodes = programs.findViewById(R.id.listView1);
        // The episode list fills only after its request returns, so the test waits for both
        // episodes.
        waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getCount() == 2);
        // The screen's one-off request queue is stopped once its request is done, so its threads end.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof NetworkDispatcher));
        assertEquals("Talk Tonight", text(programs, R.id.textView2));
        // Only the last episode row shows its view-all link.
        assertEquals(View.GONE, row(episodes, 0).findViewById(R.id.tv_viewAll).getVisibility());
        View last = row(episodes, 1).findViewById(R.id.tv_viewAll);
        assertEquals(View.VISIBLE, last.getVisibility());
        last.performClick();
        // The link opens the program's page as the intent's data URI.
        assertEquals(server.address() + "/pages/talk_tonight.html", nextStarted(programs).getDataString());

        row(episodes, 0).findViewById(R.id.tv_title1).performClick();
        ExopLyerpvProgram player = follow(programs, ExopLyerpvProgram.class);
        ListView parts = player.findViewById(R.id.simpleGridView);
        // Each part's label is Part. followed by the part title, a newline, and the show title.
        assertEquals("Part.  Part one\nTalk Tonight 1 June", ((TextView) row(parts, 0).findViewById(R.id.txtView)).getText().toString());
        assertEquals("Part.  Part two\nTalk Tonight 1 June", ((TextView) row(parts, 1).findViewById(R.id.txtView)).getText().toString());
        assertEquals("part1.m3u8", playing(player, "player"));
        // Fullscreen is switched on before part one ends, so the height check below tests the next
        // part.
        player.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        // part1 ends quickly, so the player advances to part2 and marks its row.
        waitFor(() -> "part2.m3u8".equals(playing(player, "player")));
        assertTrue(marked(parts, 1));
        // The next part keeps the fullscreen height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.findViewById(R.id.player_view).getLayoutParams().height);
        player.findViewById(R.id.shareicon).performClick();
        assertEquals(server.address() + "/pages/talk_tonight.html", nextStarted(player).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void programPartsFallBackToNumbersWhenTitlesOrImagesAreShort() {
        String url = server.address() + "/hls/live.m3u8";
        // Paths and images each join two URLs with -useperate-, giving two parts, but only one
        // title is given.
        ExopLyerpvProgram player = start(ExopLyerpvProgram.class, new Intent()
                .putExtra("UrlPaths", url + "-useperate-" + url)
                .putExtra("TitlepathArray", "Only one title")
                .putExtra("ImgepathArray", url + "-useperate-" + url)
                .putExtra("gettittle", "Show"));
        ListView parts = player.findViewById(R.id.simpleGridView);
        assertEquals(2, parts.getAdapter().getCount());
        // Row 1 has no title of its own, so its label falls back to its index, 1.
        assertEquals("Part.  1\nShow", ((TextView) row(parts, 1).findViewById(R.id.txtView)).getText().toString());
    }

    @Test
    public void liveTvPlaysTheStreamListsHeadlinesAndGoesFullscreenExpandedAndPictureInPicture() throws Exception {
        // All three banner URLs point to live.m3u8, so the playing check holds whichever one the
        // screen picks for a country other than pk.
        Constants._ListCustomeBaner.add(banner("xx"));
        DunyaHome home = launchHome();
        // Waits for the home tab's data before opening the live screen.
        tabList(home, 0, 7);
        home.findViewById(R.id.live).performClick();
        HomeEventPageActivity event = follow(home, HomeEventPageActivity.class);
        event.findViewById(R.id.btnWatchLive).performClick();
        Intent liveIntent = nextStarted(event);
        assertEquals(ExopLyerlIve.class.getName(), liveIntent.getComponent().getClassName());
        // The controller is kept so that userLeaving can be called on this screen later.
        ActivityController<ExopLyerlIve> controller = Robolectric.buildActivity(ExopLyerlIve.class, liveIntent).setup();
        ExopLyerlIve live = controller.get();
        assertEquals("live.m3u8", playing(live, "exoPlayer"));

        ListView headlines = live.findViewById(R.id.hlv_HEADLINE);
        assertEquals(2, headlines.getAdapter().getCount());
        live.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        // Fullscreen requests landscape and hides the top layout; a second tap shows it again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        assertEquals(View.GONE, live.findViewById(R.id.relativeLayouttop).getVisibility());
        live.findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.relativeLayouttop).getVisibility());

        live.findViewById(R.id.expand).performClick();
        Intent expanded = nextStarted(live);
        assertEquals(LiveWebViewActivity.class.getName(), expanded.getComponent().getClassName());
        // A redirect starts the page twice; the finished load leaves no loading dialog showing.
        WebView web = start(LiveWebViewActivity.class, expanded).findViewById(R.id.webView1);
        // Dialogs shown by earlier screens are counted first, so only the two from this page are
        // checked.
        int shown = ShadowDialog.getShownDialogs().size();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "https://news.example/live", null);
        client.onPageStarted(web, "https://news.example/live/", null);
        client.onPageFinished(web, "https://news.example/live/");
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        // Each page start shows a loading dialog; after the finished load neither is still
        // showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, shown + 2)) assertFalse(dialog.isShowing());
        controller.userLeaving();
        // Leaving while the player is active enters picture-in-picture.
        assertTrue(live.isInPictureInPictureMode());

        headlines.performItemClick(row(headlines, 1), 1, 1);
        Intent detail = nextStarted(live);
        assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());
        // The detail intent's postion extra indexes into Constants.NewsDetails, which the headline
        // tap filled.
        assertEquals("Rain expected in Lahore", Constants.NewsDetails.get(detail.getIntExtra("postion", -1)).get_news_tittle());

        // Leaving for a tapped headline, with the player released, enters no picture-in-picture.
        ActivityController<ExopLyerlIve> again = Robolectric.buildActivity(ExopLyerlIve.class, liveIntent).setup();
        ListView list = again.get().findViewById(R.id.hlv_HEADLINE);
        // Tapping a headline releases the player before the user leaves.
        list.performItemClick(row(list, 0), 0, 0);
        again.userLeaving();
        assertFalse(again.get().isInPictureInPictureMode());
    }
}
