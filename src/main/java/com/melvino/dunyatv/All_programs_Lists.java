/*
 * An activity that lists the entries of one program, using the url, title, moreurl and value
 * extras. When the device is online and a url was given, it empties the shared static list
 * Constants.PROGRAMMESLIST_details and fetches JSON with Volley behind a progress dialog. It turns
 * each element of the "posts" array into a Program, appends it to that list and binds the list to
 * a Custom_adopter_PROGRAMs_details. The header shows the title and today's date, and value
 * decides whether back reopens Loading_Activity.
 */
package com.melvino.dunyatv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melvino.dunyatv.adapter.Custom_adopter_PROGRAMs_details;
import com.melvino.model.Program;
import com.melvino.utils.ConnectionDetector;
import com.melvino.utils.Constants;
import com.melvino.utils.MyConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_programs_Lists extends Activity {
	ListView list_View;
	ConnectionDetector conection_detecter;
	TextView tv_name;
	RelativeLayout relative;
	Intent intent;
	List<String> listDataHeader;
	/**
	 * True when the launching intent asks that leaving this screen reopen Loading_Activity.
	 */
	boolean value = false;
	String url;
	String title;
	int width = 0;
	int higth = 0;
	JSONArray dataJsonArr_headline = null;
	Program program_json;
	ProgressDialog dialog;
	String data ="";
	/**
	 * Whenever an extras bundle is present, this default is replaced by the "moreurl" extra, which
	 * becomes null if that key is absent.
	 */
	String moreurl = "https://dunyanews.tv/";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception during setup is caught here, so the screen keeps whatever was set up
		// before the failure.
		try {
			this.setContentView(R.layout.programlist);
			MyConstants.googleAnalic(this,"Programs List Screen","Programs List Screen");
			LoadSize();

			conection_detecter = new ConnectionDetector(this.getApplicationContext());

			Bundle bundle = this.getIntent().getExtras();
			if (bundle != null){
				value = bundle.getBoolean("value", false);
				url = bundle.getString("url");
				title = bundle.getString("title");
				moreurl = bundle.getString("moreurl");
			}
			fun_new_ADMob();
			tv_name = this.findViewById(R.id.textView2);
			list_View = this.findViewById(R.id.listView1);
			this.findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					All_programs_Lists.this.finish();
				}
			});
			relative = findViewById(R.id.backbtn);

			// Without a connection only a toast is shown, and the list gets no adapter.
			if (conection_detecter.isConnectingToInternet()){

				if (url != null){

					try{

						// The list is static and shared, so clearing it first keeps entries from a
						// previously opened program out of this one.
						Constants.PROGRAMMESLIST_details.clear();
						funLoadJsonDetails();

					} catch (Exception e) { }
				}

			}
			else{
				Toast.makeText(getApplicationContext(), "No Internet Connection !", Toast.LENGTH_SHORT).show();
			}
			tv_name.setText(title);

			systemdate();

			relative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});

		} catch (Exception e) {	}
	}

	// get json data from server
	void funLoadJsonDetails() {

		// Dismissed by the error listener, or by parseJsonData when a response arrives.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading "+title+" ...");
		dialog.show();
		// This two-listener constructor sends a GET request.
		StringRequest reqJson = new StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.d("PROG_TAG", "onResponse: " + response);
						parseJsonData(response);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(All_programs_Lists.this, "Some error occurred!!", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});

		// A new queue is made for each load. Its cache is cleared once the request finishes, so a
		// later visit fetches fresh data instead of a cached reply, and the queue is stopped so
		// that its threads end.
		RequestQueue rQueue = Volley.newRequestQueue(this);
		rQueue.add(reqJson);
		rQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
			@Override
			public void onRequestFinished(Request<Object> req) {
				rQueue.getCache().clear();
				rQueue.stop();
			}
		});
	}

	// parse data se json
	void parseJsonData(String response) {
		
			// Dismissed before parsing, so the dialog closes even when the JSON is malformed.
			dialog.dismiss();
		
		try {

			JSONObject jsoNobject = new JSONObject(response);
			// Getting JSON Array node
			dataJsonArr_headline = jsoNobject.getJSONArray("posts");
		} catch (JSONException e) {
			// After a parse failure the array stays null, so nothing is added and no adapter is
			// set.
			Toast.makeText(All_programs_Lists.this, "Some error occurred!!", Toast.LENGTH_SHORT).show();
		}

		if (dataJsonArr_headline != null) {
			for (int i = 0; i < dataJsonArr_headline.length(); i++) {
				try {

					JSONObject dataJsonObject = dataJsonArr_headline
							.getJSONObject(i);
					program_json = new Program();
					// Each Program carries this screen's moreurl as well as its own fields.
					program_json.set_moreURL(moreurl);
					// optString returns an empty string for a missing key, so absent fields become
					// "" rather than throwing.
					program_json.setTitle(dataJsonObject.optString("title"));
					program_json.setProgram_date(dataJsonObject.optString("pubDate"));
					program_json.setProgram_big_img(dataJsonObject.optString("big_img"));

					program_json.setProgram_videourl(dataJsonObject.optString("hls"));

					program_json.setProgram_strShare(dataJsonObject.optString("linkurl"));
					program_json.setTitlepathArray(dataJsonObject.optString("titles_url"));
					program_json.setImgepathArray(dataJsonObject.optString("images_url"));

				} catch (JSONException e) { }

				Constants.PROGRAMMESLIST_details.add(program_json);
			}
		}
		// An empty "posts" array leaves the ListView without an adapter.
		if (Constants.PROGRAMMESLIST_details.size() > 0) {
			Custom_adopter_PROGRAMs_details adpter = new Custom_adopter_PROGRAMs_details(this,
					R.layout.row_grid, Constants.PROGRAMMESLIST_details, title);
			list_View.setAdapter(adpter);
		}
	}



	/**
	 * Writes today's date in the device's default time zone as a four-digit year, a two-digit
	 * month and a two-digit day joined by hyphens. Any failure, such as a missing view, is
	 * swallowed.
	 */
	void systemdate() {
		try {
			TextView date = this.findViewById(R.id.tvDetailNewsDate);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			date.setText(df.format(cal.getTime()));

		} catch (Exception e) {}
	}

	/**
	 * Stores the default display's size in pixels through the older getWidth and getHeight calls.
	 */
	public void LoadSize() {
		Display display = this.getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		higth = display.getHeight();

	}

	/**
	 * When value is true, Loading_Activity is started before this screen closes, so the user lands
	 * there instead of on whatever was underneath.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (value) {
			Intent intent = new Intent(getApplicationContext(), Loading_Activity.class);
			startActivity(intent);
			this.finish();
		}
		this.finish();
	}

	void fun_new_ADMob() {
	}

}
