/*
 * Builds the home screen around the single list Constants.mainCategory, read when the screen is
 * created. The pager adapter makes one fragment per entry and takes its tab titles from the same
 * list, and TabLayout mirrors the pager. The sidebar shows a copy of that list with two extra
 * entries, so a sidebar position below the category count is also a pager position. The activity
 * itself handles the header buttons: the menu button shows and hides the sidebar, search and live
 * open their screens, and the language button stores the flipped choice and restarts through
 * Loading_Activity.
 */
package com.melvino;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvino.dunyatv.HomeEventPageActivity;
import com.melvino.dunyatv.Loading_Activity;
import com.melvino.dunyatv.NewDD.AdopterSidebar;
import com.melvino.dunyatv.NewDD.CustomDialogJoinUs;
import com.melvino.dunyatv.NewDD.DynamicFragment;
import com.melvino.dunyatv.NewDD.SettingActivity;
import com.melvino.dunyatv.R;
import com.melvino.dunyatv.SearchActivity;
import com.melvino.model.Main_Points;
import com.melvino.utils.Constants;

import java.util.ArrayList;

/**
 * Home screen: one tab per entry of Constants.mainCategory, each a DynamicFragment, with the
 * header that the fragments hide and show, and the sidebar of categories, "Join Us" and
 * "Settings".
 */
public class DunyaHome extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout layout_header;
    public TabLayout tabLayout;
    ViewPager viewPager;
    ListView sidebar;
    /**
     * Holds the categories in tab order, then "Join Us" and "Settings"; the click handler below
     * relies on this order.
     */
    ArrayList<Main_Points> sidebarItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dunyahome);
        layout_header = findViewById(R.id.layout_header);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        sidebar = findViewById(R.id.sidebar);

        // With this behaviour only the visible page's fragment is resumed, and the state adapter
        // may destroy pages that are out of view, keeping only their saved state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Read each time the adapter is asked, so the tab count is the category count at
                // that moment.
                return Constants.mainCategory.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment or saved state for this position, so
                // each page is built from its index alone.
                return DynamicFragment.addfrag(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return Constants.mainCategory.get(position).get_name();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // In Urdu the categories are reversed, so the home category is the last tab.
        if (!Constants.isEnglish) {
            // With four categories, for example, this selects item 3, the last tab.
            viewPager.setCurrentItem(Constants.mainCategory.size() - 1);
        }

        // The categories go in first so that sidebar positions 0 to n-1 match the tab positions.
        sidebarItems.addAll(Constants.mainCategory);
        sidebarItems.add(sidebarEntry("Join Us"));
        sidebarItems.add(sidebarEntry("Settings"));
        sidebar.setAdapter(new AdopterSidebar(this, sidebarItems));
        sidebar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sidebar closes on every choice, before the action runs.
                sidebar.setVisibility(View.GONE);
                // With four categories, positions 0 to 3 switch tabs, position 4 is "Join Us" and
                // position 5 falls through to Settings.
                if (position < Constants.mainCategory.size()) {
                    viewPager.setCurrentItem(position);
                } else if (sidebarItems.get(position).get_name().equals("Join Us")) {
                    new CustomDialogJoinUs(DunyaHome.this).show();
                } else {
                    startActivity(new Intent(DunyaHome.this, SettingActivity.class));
                }
            }
        });

        TextView language = findViewById(R.id.language);
        // The label names the language that a tap switches to, not the current one.
        language.setText(Constants.isEnglish ? "اردو" : "English");
        language.setOnClickListener(this);
        findViewById(R.id.showmenu).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.live).setOnClickListener(this);
    }

    /**
     * Only the name is set; every other field keeps the default of a new Main_Points.
     */
    private Main_Points sidebarEntry(String name) {
        Main_Points entry = new Main_Points();
        entry.set_name(name);
        return entry;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.showmenu) {
            // The same button both opens and closes the sidebar, depending on its current
            // visibility.
            sidebar.setVisibility(sidebar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (id == R.id.live) {
            startActivity(new Intent(this, HomeEventPageActivity.class));
        } else if (id == R.id.language) {
            // Every screen reads this preference; Loading_Activity loads the categories again in
            // the other language.
            getSharedPreferences("MyPrefsIsEnglish", Context.MODE_PRIVATE).edit()
                    .putBoolean("isEnglish", !Constants.isEnglish).commit();
            // commit() writes synchronously, so the new value is stored before Loading_Activity
            // starts.
            startActivity(new Intent(this, Loading_Activity.class));
            // Finishing removes the old-language home, so Back does not return to it.
            finish();
        }
    }
}
