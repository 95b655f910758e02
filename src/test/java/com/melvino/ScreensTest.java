/*
 * Checks the settings screen's rows, NewsDetail paging, font size and sharing, the news page's
 * zoom limits and link handling, and search filtering. fragment and page reach the current page's
 * WebView through the ViewPager's adapter, so they track whichever page is showing after a swipe
 * or a recreate. The news and search tests first launch the home screen and load its first tab,
 * which fills the lists those screens read from Constants.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.melvino.dunyatv.BrowserFragment;
import com.melvino.dunyatv.NewDD.SettingActivity;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.dunyatv.SearchActivity;
import com.melvino.dunyatv.adapter.Myadapter;
import com.melvino.utils.Constants;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Settings, the news detail pages and search. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends NewsAppTest {

    @Test
    public void settingsRowsOpenTheirTargetsAndTheSwitchShowsThePermission() {
        SettingActivity settings = start(SettingActivity.class, null);
        // The switch starts checked exactly when notification permission is granted.
        assertEquals(OneSignal.getNotifications().getPermission(), ((ToggleButton) settings.findViewById(R.id.myswitch)).isChecked());

        settings.findViewById(R.id.tvfacebook).performClick();
        // This row starts a chooser whose wrapped intent is a mailto SENDTO intent.
        Intent mail = nextStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        settings.findViewById(R.id.tvinstram).performClick();
        assertTrue(nextStarted(settings).getDataString().startsWith("https://play.google.com/store/apps/dev"));
        settings.findViewById(R.id.tvtwitter).performClick();
        assertEquals("https://news.example/en/cu", nextStarted(settings).getDataString());
        settings.findViewById(R.id.tvYoutube).performClick();
        Intent notifications = nextStarted(settings);
        // Opens the system notification settings for the app's package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals("com.melvino.dunyatv", notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
        settings.findViewById(R.id.showmenu).performClick();
        assertTrue(settings.isFinishing());
    }

    static BrowserFragment fragment(NewsDetail detail) {
        ViewPager pager = detail.findViewById(R.id.viewe);
        // Asks the adapter for the item at the current position, which gives the visible page's
        // BrowserFragment.
        return (BrowserFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    static WebView page(NewsDetail detail) {
        // The fragment's view, and so the WebView, exists only once the fragment is created.
        return fragment(detail).getView().findViewById(R.id.my_browser);
    }

    @Test
    public void newsDetailSwipesThroughTheListWithArrowsFontAndShare() throws Exception {
        DunyaHome home = launchHome();
        row(tabList(home, 0, 7), 0).performClick();
        NewsDetail detail = follow(home, NewsDetail.class);
        View previous = detail.findViewById(R.id.previous_news_action);
        View next = detail.findViewById(R.id.next_news_action);
        // The first of two items: previous is disabled and next is enabled.
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());
        assertEquals(server.address() + "/pages/budget.html", shadowOf(page(detail)).getLastLoadedUrl());

        next.performClick();
        assertTrue(previous.isEnabled());
        // On the last item next is disabled and the page loads that item's URL.
        assertFalse(next.isEnabled());
        assertEquals(server.address() + "/pages/rain.html", shadowOf(page(detail)).getLastLoadedUrl());
        detail.findViewById(R.id.shareicon).performClick();
        Intent share = nextStarted(detail);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(server.address() + "/pages/rain.html", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.increaseFontSize).performClick();
        detail.findViewById(R.id.increaseFontSize).performClick();
        // Text zoom starts at 100 and each press adds 1: two presses give 102, one decrease gives
        // 101.
        assertEquals(102, page(detail).getSettings().getTextZoom());
        detail.findViewById(R.id.decreaseFontSize).performClick();
        assertEquals(101, page(detail).getSettings().getTextZoom());

        previous.performClick();
        assertFalse(previous.isEnabled());
        detail.findViewById(R.id.backBtn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void newsPageSurvivesRecreationStepsItsZoomWithinRangeAndDropsLinksNoAppOpens() throws Exception {
        DunyaHome home = launchHome();
        row(tabList(home, 0, 7), 0).performClick();
        ActivityController<NewsDetail> controller = Robolectric.buildActivity(NewsDetail.class, nextStarted(home)).setup();
        // Recreating the screen must reload the same article into the new WebView.
        controller.recreate();
        WebView browser = page(controller.get());
        assertEquals(server.address() + "/pages/budget.html", shadowOf(browser).getLastLoadedUrl());

        BrowserFragment fragment = fragment(controller.get());
        // Sixteen presses must keep the zoom between 100 and 526 after every press.
        for (int press = 0; press < 16; press++) {
            fragment.funFontSize();
            int zoom = browser.getSettings().getTextZoom();
            assertTrue("zoom " + zoom, zoom >= 100 && zoom <= 526);
        }

        // With activity checking on, Robolectric resolves no activity for an unknown scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Returning true means the WebView does not load the link, even though no app opened it.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "nosuchscheme:page"));
    }

    @Test
    public void searchFiltersIgnoringCaseShowsNotFoundAndOpensTheItem() throws Exception {
        // Loading the home tab fills Constants.mSearchNewsList, which the search screen lists.
        tabList(launchHome(), 0, 7);
        SearchActivity search = start(SearchActivity.class, null);
        ListView results = search.findViewById(R.id.lvExp);
        EditText text = search.findViewById(R.id.editText);
        TextView notFound = search.findViewById(R.id.tv_notfound);
        // Before any query, every loaded item is listed.
        assertEquals(Constants.mSearchNewsList.size(), results.getAdapter().getCount());

        // Both spellings match the same item, so matching ignores case.
        for (String word : new String[]{"Pakistan", "pakistan"}) {
            text.setText(word);
            waitFor(() -> results.getAdapter().getCount() == 1);
            assertEquals("Pakistan wins the series", ((TextView) row(results, 0).findViewById(R.id.tv_title1)).getText().toString());
        }
        assertEquals(View.GONE, notFound.getVisibility());
        // On a device the filtering runs on a worker thread (Robolectric runs it inline), and it
        // leaves the views alone there.
        Filter filter = ((Myadapter) results.getAdapter()).getFilter();
        // Calls performFiltering directly on a separate thread by reflection, with a query that
        // matches nothing.
        Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "nothing like this")));
        worker.start();
        worker.join();
        // The not-found text changes only when results are published on the main thread.
        assertEquals(View.GONE, notFound.getVisibility());
        text.setText("nothing like this");
        waitFor(() -> results.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, notFound.getVisibility());

        // Lowercase geneva matches the title with Geneva.
        text.setText("geneva");
        waitFor(() -> results.getAdapter().getCount() == 1);
        row(results, 0).performClick();
        assertEquals(NewsDetail.class.getName(), nextStarted(search).getComponent().getClassName());
        // Opening a result stores the chosen item at index 0 of Constants.NewsDetails.
        assertEquals("Summit opens in Geneva", Constants.NewsDetails.get(0).get_news_tittle());
    }
}
