package com.melvino;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvino.dunyatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the news server stand-in, runs the launcher under
 * Robolectric, follows it to the home screen and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends NewsAppTest {
    @Test
    public void run() throws Exception {
        DunyaHome home = launchHome();
        System.out.println("News server stand-in: " + server.address());
        System.out.println("Home screen tabs:");
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            System.out.println("  " + home.tabLayout.getTabAt(i).getText());
        }
        ListView list = tabList(home, 0, 1);
        System.out.println("Home tab, first rows:");
        for (int i = 0; i < Math.min(5, list.getAdapter().getCount()); i++) {
            View row = row(list, i);
            TextView category = row.findViewById(R.id.tv_catgory);
            TextView title = row.findViewById(R.id.tv_title1);
            System.out.println("  [" + category.getText() + "] " + title.getText());
        }
    }
}
