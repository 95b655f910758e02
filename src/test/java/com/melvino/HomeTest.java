/*
 * Robolectric tests of DunyaHome against the inherited local news server. Each test launches the
 * home screen, reads the list of a tab and checks rows, adapter contents or the activity started
 * next. column, titles and tabItems pull section names, titles or the adapter's backing list out
 * of a tab. The last test copies the stub data into a temporary folder, edits it and points
 * Constants.NEWS_SERVER at a new server on that copy.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.melvino.dunyatv.Loading_Activity;
import com.melvino.dunyatv.NewDD.CustomDialogJoinUs;
import com.melvino.dunyatv.NewDD.SettingActivity;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.model.ModelClass;
import com.melvino.utils.Constants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The home screen's tabs, lists, header and sidebar, and the language switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends NewsAppTest {

    /**
     * Each adapter item is cast to ModelClass; true reads the section name of every row and false
     * its title.
     */
    static List<String> column(ListAdapter adapter, boolean category) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ModelClass item = (ModelClass) adapter.getItem(i);
            values.add(category ? item.get_category_name() : item.get_news_tittle());
        }
        return values;
    }

    @Test
    public void homeTabListsSectionsWithDynamicOneAtItsIndexAndTheEventBanner() throws Exception {
        DunyaHome home = launchHome();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) tabs.add(home.tabLayout.getTabAt(i).getText().toString());
        // Tab order and titles follow the category feed.
        assertEquals(List.of("Home", "Pakistan", "Videos", "Programs"), tabs);

        ListView list = tabList(home, 0, 7);
        // Each row carries its own section name, so a section with three items shows its name
        // three times.
        assertEquals(List.of("Latest", "Latest", "Top Videos", "Top Videos", "Top Videos", "Pakistan", "World"),
                column(list.getAdapter(), true));
        // The event status loads in the background; the test waits for it before binding row 0.
        waitFor(() -> Constants.liveNewsEventModel.getEventStatus() == 1);
        // The board URL is set before row 0 is bound, so the row loads the test page.
        Constants.mcustom_webviewboard = server.address() + "/pages/event.html?";
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.liveNewsEventLayout).getVisibility());
        // Binding row 0 again keeps one board WebView with its button over it.
        ViewGroup board = first.findViewById(R.id.layoutwebview);
        // Rebinding passes the existing row view as convertView, which is the case that could
        // stack a second WebView.
        list.getAdapter().getView(0, first, list);
        // Two children: the board WebView and the button over it.
        assertEquals(2, board.getChildCount());
        assertEquals("Live results", ((TextView) first.findViewById(R.id.live_txt_tv)).getText().toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.liveNewsEventLayout).getVisibility());

        // Only Latest and HeadLines sections feed the live player; every home section feeds search.
        assertEquals(List.of("Budget passed by the assembly", "Rain expected in Lahore"), titles(Constants.NewsLastesForLivePlayer));
        // Four items across the home sections reach the search list.
        assertEquals(4, Constants.mSearchNewsList.size());

        // Row 5 belongs to the Pakistan section; its item becomes the only entry of NewsDetails.
        row(list, 5).performClick();
        Intent detail = nextStarted(home);
        assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(List.of("Pakistan wins the series"), titles(Constants.NewsDetails));
    }

    static List<String> titles(List<ModelClass> items) {
        List<String> titles = new ArrayList<>();
        for (ModelClass item : items) titles.add(item.get_news_tittle());
        return titles;
    }

    @SuppressWarnings("unchecked")
    static List<ModelClass> tabItems(ListView list) {
        // Reads the adapter's private field "listStorage" by reflection, so the test depends on
        // that field name.
        return (List<ModelClass>) ReflectionHelpers.getField(list.getAdapter(), "listStorage");
    }

    @Test
    public void newsVodAndProgramTabsListTheirFeeds() throws Exception {
        DunyaHome home = launchHome();
        ListView news = tabList(home, 1, 2);
        assertEquals(List.of("Pakistan wins the series", "Budget passed by the assembly"), titles(tabItems(news)));
        // A row without an image, bound to a view that showed another row's picture, shows the
        // placeholder.
        ImageView picture = news.getChildAt(0).findViewById(R.id.ivnews1);
        // Waits until a real picture has replaced the loading placeholder, so that the later
        // placeholder can only come from the rebind.
        waitFor(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.loadingunya);
        tabItems(news).get(1).set_newsImage("");
        // Item 1, now without an image, is bound into the view of row 0, which shows item 0's
        // picture.
        news.getAdapter().getView(1, news.getChildAt(0), news);
        // Gives the image loader a second on the main looper to post its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.loadingunya, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("Morning bulletin", "Evening bulletin", "Night bulletin"), titles(tabItems(tabList(home, 2, 3))));
        ModelClass program = tabItems(tabList(home, 3, 1)).get(0);
        // A PROGRAMS item takes its image, part lists and more-url from the feed's own keys.
        assertEquals(server.address() + "/images/program.png", program.get_newsImage());
        assertEquals(server.address() + "/programs/talk_tonight.json", program.get_category_url());
        assertEquals(server.address() + "/pages/talk_tonight.html", program.get_moreURL());
        // Part titles and video URLs are joined by "-useperate-" in one string.
        assertEquals("Part one-useperate-Part two", program.getTitlepathArray());
        assertTrue(program.getProgram_videourl().endsWith("/hls/part1.m3u8-useperate-" + server.address() + "/hls/part2.m3u8"));
    }

    @Test
    public void pullToRefreshReloadsAndScrollingHidesAndShowsTheHeader() throws Exception {
        DunyaHome home = launchHome();
        ListView list = tabList(home, 0, 7);
        ListAdapter before = list.getAdapter();
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refresh sets a new adapter instance, so a changed reference with seven rows shows
        // the reload finished.
        waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == 7);

        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // Reports that a touch scroll has begun before the selection moves down to the last row.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        list.setSelection(6);
        waitFor(() -> home.layout_header.getVisibility() == View.GONE);
        list.setSelection(0);
        waitFor(() -> home.layout_header.getVisibility() == View.VISIBLE);
    }

    @Test
    public void sidebarOpensTabJoinUsAndSettings() throws Exception {
        DunyaHome home = launchHome();
        ListView sidebar = home.findViewById(R.id.sidebar);
        home.findViewById(R.id.showmenu).performClick();
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        // Four categories plus "Join Us" and "Settings".
        assertEquals(6, sidebar.getAdapter().getCount());
        assertEquals("Join Us", ((TextView) row(sidebar, 4).findViewById(R.id.tv_title1)).getText().toString());

        // Sidebar position 2 maps to pager item 2.
        sidebar.performItemClick(row(sidebar, 2), 2, 2);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.GONE, sidebar.getVisibility());

        sidebar.performItemClick(row(sidebar, 4), 4, 4);
        CustomDialogJoinUs dialog = (CustomDialogJoinUs) ShadowDialog.getLatestDialog();
        // The YouTube entry opens its link with an ACTION_VIEW intent.
        dialog.findViewById(R.id.tvYoutube).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(home).getAction());

        // Position 5, past the categories and not named "Join Us", opens Settings.
        sidebar.performItemClick(row(sidebar, 5), 5, 5);
        assertEquals(SettingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void languageSwitchReloadsInUrduWithHomeAsTheLastTab() throws Exception {
        DunyaHome home = launchHome();
        home.findViewById(R.id.language).performClick();
        // The stored preference is now false, meaning Urdu.
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsIsEnglish", Context.MODE_PRIVATE).getBoolean("isEnglish", true));
        // Follows the restart through Loading_Activity to the new home screen.
        DunyaHome urdu = follow(follow(home, Loading_Activity.class), DunyaHome.class);
        // The Urdu feed has five tabs, and with the reversed order the home tab sits at index 4
        // and is selected.
        assertEquals("ہوم", urdu.tabLayout.getTabAt(4).getText().toString());
        assertEquals(4, ((ViewPager) urdu.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(7, tabList(urdu, 4, 7).getAdapter().getCount());
    }

    @Test
    public void dynamicSectionAtOrPastTheSectionCountIsDropped() throws Exception {
        // Works on a temporary copy so the stub data stays unchanged for other tests.
        Path folder = Files.createTempDirectory("news");
        Path data = Paths.get("stubs/news-data");
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, folder.resolve(data.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path categories = folder.resolve("json_new_cat_english2.json");
        // Inserts two dynamic sections in front of the existing ones: one at index 10 and one at
        // index 0.
        String json = new String(Files.readAllBytes(categories), "UTF-8").replace("\"dynamic\": [",
                "\"dynamic\": [{\"index\": 10, \"Type\": \"NEWS\", \"name\": \"Dropped\", \"url\": \"${SERVER}/feeds/pakistan.json\"},"
                        + "{\"index\": 0, \"Type\": \"NEWS\", \"name\": \"First\", \"url\": \"${SERVER}/feeds/pakistan.json\"},");
        Files.write(categories, json.getBytes("UTF-8"));
        // The app then reads the edited categories from a server running on the copy.
        Constants.NEWS_SERVER = NewsServer.start(folder.toString()).address();

        ListView list = tabList(launchHome(), 0, 9);
        // Home has three sections and two dynamic ones go in, so index 10 is always past the end.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sections = column(list.getAdapter(), true);
        assertEquals(9, sections.size());
        assertEquals("First", sections.get(0));
        // The section list doubles as the failure message.
        assertTrue(sections.toString(), !sections.contains("Dropped"));
    }
}
