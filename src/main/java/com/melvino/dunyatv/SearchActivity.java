/*
 * Shows a filterable list of search results built from two shared lists, news entries first and
 * then video entries, and can prefill the search box from a "searchword" extra. onCreate reads the
 * language preference, which picks the not-found message, binds the views, then builds the adapter
 * and attaches a text watcher that passes each edit to the adapter's filter. funShowData shows or
 * hides the not-found label according to whether results exist.
 */
package com.melvino.dunyatv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvino.dunyatv.adapter.Myadapter;
import com.melvino.model.ModelClass;
import com.melvino.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener {

    ListView itemList;
    private EditText filterText;
    Myadapter listAdapter;
    String searchword = "";
    TextView tv_notfound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchactivity);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "" default means a missing key gives an empty word, which then skips the prefill
            // below.
            searchword = extras.getString("searchword", "");
        }
        tv_notfound = findViewById(R.id.tv_notfound);
        Get_prefances();
        // funLoadIds must run before funsetAdopter, because it assigns filterText and itemList.
        funLoadIds();
        if (Constants.isEnglish) {
            tv_notfound.setText("No data found");
        } else {
            tv_notfound.setText("آپ کی تلاش کامیاب نہیں ہوئی...  دوبارہ تلاش کریں");
        }
        funsetAdopter();

        // Only words longer than one character are prefilled. The watcher is already attached by
        // this point, so setText also runs the filter.
        if (searchword.length() > 1) {
            filterText.setText(searchword);
            filterText.setFocusable(true);
            filterText.setClickable(true);
        }

    }

    public void Get_prefances() {

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefsIsEnglish",
                Context.MODE_PRIVATE);

        // Same rule as NewsDetail: a stored value wins, and when nothing is stored, English is
        // assumed.
        if (sharedpreferences.contains("isEnglish")) {
            Constants.isEnglish = sharedpreferences.getBoolean("isEnglish", !Constants.isEnglish);
        } else {
            Constants.isEnglish = sharedpreferences.getBoolean("isEnglish", true);
        }

    }

    public void funShowData(boolean isFound) {
        // The view is looked up again here, so this works even if the field was never set.
        tv_notfound = findViewById(R.id.tv_notfound);
        if (isFound) {
            tv_notfound.setVisibility(View.GONE);
        } else {
            tv_notfound.setVisibility(View.VISIBLE);
        }

    }

    void funLoadIds() {
        findViewById(R.id.watchlive).setOnClickListener(this);
        filterText = findViewById(R.id.editText);
        itemList = findViewById(R.id.lvExp);
    }

    public void funsetAdopter() {
        // The adapter gets its own combined list, so filtering doesn't touch the shared Constants
        // lists directly. Order is news first, then video items.
        List<ModelClass> allarray = new ArrayList<ModelClass>();
        allarray.clear();

        for (int i = 0; i < Constants.mSearchNewsList.size(); i++) {
            allarray.add(Constants.mSearchNewsList.get(i));
        }
        for (int i = 0; i < Constants.mSearchNewsListVOD.size(); i++) {
            allarray.add(Constants.mSearchNewsListVOD.get(i));
        }

        listAdapter = new Myadapter(SearchActivity.this, allarray);
        itemList.setAdapter(listAdapter);

        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The adapter's filter, not this activity, decides which items remain; the list is
                // refreshed right after each change.
                listAdapter.getFilter().filter(s);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.watchlive:
                // The watch-live button only closes this screen, returning to whatever activity
                // opened it.
                finish();
                break;

            default:
                break;
        }

    }

}
