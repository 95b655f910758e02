/*
 * Checks that the splash screen loads categories from the local news server into
 * Constants.mainCategory and Constants.mainDynamic and then opens DunyaHome, and that failures
 * open ErrorActivity with a message. Each test starts Loading_Activity, and follow runs the main
 * looper until the next started screen appears and checks its class. Language tests write the
 * shared preference before the splash starts. Some tests point Constants.NEWS_SERVER at a fresh
 * server over a temporary folder to control the reply body.
 */
package com.melvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.melvino.dunyatv.ErrorActivity;
import com.melvino.dunyatv.Loading_Activity;
import com.melvino.dunyatv.R;
import com.melvino.dunyatv.SearchActivity;
import com.melvino.model.Main_Points;
import com.melvino.utils.Constants;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen's category load, its error screen, and the language. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest extends NewsAppTest {

    /**
     * Keeps list order, so the assertions check order as well as content; an empty list gives an
     * empty list.
     */
    static List<String> names(List<Main_Points> categories) {
        List<String> names = new ArrayList<>();
        for (Main_Points category : categories) names.add(category.get_name());
        return names;
    }

    /**
     * commit writes synchronously, so the value is stored before the next started screen reads it;
     * call it before start.
     */
    static void setEnglish(boolean english) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsIsEnglish", Context.MODE_PRIVATE)
                .edit().putBoolean("isEnglish", english).commit();
    }

    @Test
    public void startLoadsEnglishCategoriesAndOpensHome() throws Exception {
        Loading_Activity splash = start(Loading_Activity.class, null);
        follow(splash, DunyaHome.class);
        assertEquals(List.of("Home", "Pakistan", "Videos", "Programs"), names(Constants.mainCategory));
        assertEquals(List.of("Top Videos"), names(Constants.mainDynamic));
        // The dynamic entry records index 1, its place in the English list.
        assertEquals(1, Constants.mainDynamic.get(0).get_dynamicIndex());
        // Index 2 is Videos in the order checked above.
        assertEquals("VOD", Constants.mainCategory.get(2).get_Type());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void urduPutsTheDynamicEntryAtIndexThreeThenReverses() throws Exception {
        setEnglish(false);
        follow(start(Loading_Activity.class, null), DunyaHome.class);
        // Four fetched categories plus the dynamic entry inserted at index 3 make five, and
        // reversing the whole list moves that entry to index 1.
        assertEquals(List.of("پروگرام", "اہم ویڈیوز", "ویڈیوز", "پاکستان", "ہوم"), names(Constants.mainCategory));
    }

    @Test
    public void urduWithFewerThanThreeCategoriesAndNoDynamicEntryStillReverses() throws Exception {
        setEnglish(false);
        // The file's name is the one the Urdu request fetches; the body has two posts and no
        // dynamic key.
        Path folder = Files.createTempDirectory("news");
        Files.write(folder.resolve("json_new_cat_urdu2.json"), "{\"posts\": [{\"name\": \"A\"}, {\"name\": \"B\"}]}".getBytes(StandardCharsets.UTF_8));
        Constants.NEWS_SERVER = NewsServer.start(folder.toString()).address();
        follow(start(Loading_Activity.class, null), DunyaHome.class);
        // With two entries there is no index 3 to insert at, but the list is still reversed: A, B
        // becomes B, A.
        assertEquals(List.of("B", "A"), names(Constants.mainCategory));
    }

    /** The other screens read the same preference. */
    @Test
    public void urduPreferenceReachesTheOtherScreens() {
        setEnglish(false);
        SearchActivity search = start(SearchActivity.class, null);
        // Setup sets isEnglish to true, so false here shows the screen read the stored preference.
        assertFalse(Constants.isEnglish);
        assertEquals("آپ کی تلاش کامیاب نہیں ہوئی...  دوبارہ تلاش کریں", ((TextView) search.findViewById(R.id.tv_notfound)).getText().toString());
    }

    /**
     * Fails in follow if the splash starts any screen other than ErrorActivity.
     */
    static String errorShown(Loading_Activity splash) throws Exception {
        ErrorActivity error = follow(splash, ErrorActivity.class);
        return ((TextView) error.findViewById(R.id.waheedddd)).getText().toString();
    }

    @Test
    public void offlineShowsNetworkError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the active network info and the network list leaves no connection
        // reported.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        assertEquals("Network Error", errorShown(start(Loading_Activity.class, null)));
    }

    @Test
    public void failedReplyShowsMaintenance() throws Exception {
        // Every request now goes to a path the server has no files for.
        Constants.NEWS_SERVER = server.address() + "/missing";
        assertEquals("Network Maintenance", errorShown(start(Loading_Activity.class, null)));
    }

    @Test
    public void unparseableOrEmptyReplyShowsMaintenance() throws Exception {
        // One body is not JSON; the other is valid JSON with empty lists; both must lead to the
        // maintenance message, each from its own server.
        for (String body : new String[]{"not json", "{\"posts\": [], \"dynamic\": []}"}) {
            Path folder = Files.createTempDirectory("news");
            Files.write(folder.resolve("json_new_cat_english2.json"), body.getBytes(StandardCharsets.UTF_8));
            Constants.NEWS_SERVER = NewsServer.start(folder.toString()).address();
            // The body is the assertion message, so a failure names which reply caused it.
            assertEquals(body, "Network Maintenance", errorShown(start(Loading_Activity.class, null)));
        }
    }
}
