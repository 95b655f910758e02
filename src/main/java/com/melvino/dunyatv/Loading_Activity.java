/*
 * Splash screen that starts ads, logs an analytics screen view and records the first-launch flag,
 * then loads the news category list before opening the home screen. When started with the "Exit
 * me" extra it only finishes. Otherwise, with a connection, funLoadCategoryJson fetches the
 * English or Urdu category JSON chosen through Get_prefances and fills Constants.mainCategory and
 * Constants.mainDynamic. It reorders the categories for Urdu and opens DunyaHome when at least one
 * category exists. No connection or an exception during setup leads to ErrorActivity. A failed or
 * non-200 response, bad JSON or an empty list also lead there, with SARDARError set to 111.
 */
package com.melvino.dunyatv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.melvino.DunyaHome;
import com.melvino.model.Main_Points;
import com.melvino.utils.ConnectionDetector;
import com.melvino.utils.Constants;
import com.melvino.utils.MyConstants;
import com.melvino.utils.MyPreferences;
import com.melvino.utils.SNTPClient;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Loading_Activity extends AppCompatActivity {
	SharedPreferences sharedpreferences;
	private static final String TAG = "Loading_Activity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		try {
			// The completion listener is empty, so the splash goes on without waiting for ad setup
			// to finish.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {}
			});
			MyConstants.googleAnalic(this,"Splash Screen","Splash Screen");
			// Set to true on every launch that reaches this line, including launches that only
			// exit.
			MyPreferences.saveISfirst(this,true);

			// Started by ExitClass to close the app: finish and fetch nothing.
			boolean exitMe = getIntent().getBooleanExtra("Exit me", false);
			if (exitMe) {
				Loading_Activity.this.finish();
				return;
			}

			ConnectionDetector conection_detecter = new ConnectionDetector(getApplicationContext());
			if (conection_detecter.isConnectingToInternet()) {
				funLoadCategoryJson();
			} else {
				startActivity(new Intent(Loading_Activity.this,ErrorActivity.class));
				finish();
			}
		}catch (Exception e){
			startActivity(new Intent(Loading_Activity.this,ErrorActivity.class));
			finish();
		}

	}

	/**
	 * Asks an SNTP server for the time in the Asia/Karachi zone and parses rawDate with the
	 * pattern yyyy-MM-dd'T'HH:mm:ssZ. The result is stored in Constants.SERVER_TIME as yyyy-MM-dd
	 * HH:mm:ss. If parsing fails, SERVER_TIME keeps its earlier value.
	 */
	private void getServerTime() {
		SNTPClient.getDate(TimeZone.getTimeZone("Asia/Karachi"), new SNTPClient.Listener() {
			@Override
			public void onTimeResponse(String rawDate, Date date, Exception ex) {
				System.out.println("sample user ");
				Log.d(TAG, "onTimeResponse: "+date+"---"+rawDate+"---");

				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

				Date myDate= new Date();
				try {
					myDate = formatter.parse(rawDate);
					Log.d(TAG, "onTimeResponse: "+myDate);
					SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String formattedDate = timeFormat.format(myDate);
					Log.d(TAG, "onTimeResponse: after format: "+formattedDate);

					Constants.SERVER_TIME = formattedDate;
				} catch (ParseException e) {
					e.printStackTrace();
					Log.e(TAG, "onTimeResponse: ",null );
				}

			}
		});
	}


	/**
	 * With nothing stored, isEnglish defaults to true, so English is used.
	 */
	public void Get_prefances() {
		sharedpreferences = getSharedPreferences("MyPrefsIsEnglish", Context.MODE_PRIVATE);
		Constants.isEnglish = sharedpreferences.getBoolean("isEnglish", true);

	}


	void funLoadCategoryJson() {
		Get_prefances();

		// Starts as the English file and is then overwritten by the language branch, so the
		// preference alone decides the URL.
		String urlsaam = Constants.NEWS_SERVER + "/json_new_cat_english2.json";
		if (Constants.isEnglish)
			urlsaam = Constants.NEWS_SERVER + "/json_new_cat_english2.json";
		else
			urlsaam = Constants.NEWS_SERVER + "/json_new_cat_urdu2.json";

		RequestParams params = new RequestParams();
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(urlsaam, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				// Both lists are emptied before the status check, so no response leaves entries
				// from an earlier load behind.
				Constants.mainCategory.clear();
				Constants.mainDynamic.clear();
				if (statusCode == 200) {
					try {
						JSONObject message_object = new JSONObject(new String(response));
						JSONObject data_object;
						// A missing "posts" or "dynamic" array yields null and its loop is
						// skipped. optString gives an empty string for any absent field.
						JSONArray jsonArray = message_object.optJSONArray("posts");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								data_object = jsonArray.optJSONObject(i);
								Main_Points main_points = new Main_Points();
								// The id is the entry's position in its own array, so both lists
								// number from 0.
								main_points.set_categoryId(i);
								main_points.set_Type(data_object.optString("Type"));
								main_points.set_moreURL(data_object.optString("prog_url"));
								main_points.set_name(data_object.optString("name"));
								main_points.set_url(data_object.optString("url"));
								main_points.set_icon_url(data_object.optString("icon_url"));
								main_points.set_url_category_icon(data_object.optString("icon_url2"));
								Constants.mainCategory.add(main_points);
							}
						}

						JSONArray jsonArray2 = message_object.optJSONArray("dynamic");
						if (jsonArray2 != null && jsonArray2.length() > 0) {
							for (int i = 0; i < jsonArray2.length(); i++) {
								data_object = jsonArray2.optJSONObject(i);
								Main_Points main_points = new Main_Points();
								main_points.set_categoryId(i);
								// The index falls back to 0 when the field is absent.
								main_points.set_dynamicIndex(data_object.optInt("index"));
								main_points.set_Type(data_object.optString("Type"));
								main_points.set_name(data_object.optString("name"));
								main_points.set_url(data_object.optString("url"));
								main_points.set_moreURL(data_object.optString("prog_url"));
								main_points.set_url_category_icon(data_object.optString("icon_url2"));
								main_points.set_icon_url(data_object.optString("icon_url"));
								Constants.mainDynamic.add(main_points);
							}
						}


						Get_prefances();
						if (!Constants.isEnglish) {
							// Urdu only: the first dynamic entry goes in at index 3, then the
							// whole list is reversed. The entry goes in only when there are at least
							// three categories and one dynamic entry. E.g. [A,B,C,D] with X becomes
							// [A,B,C,X,D], then [D,X,C,B,A].
							if (Constants.mainCategory.size() >= 3 && Constants.mainDynamic.size() > 0)
								Constants.mainCategory.add(3, Constants.mainDynamic.get(0));
							Constants.mainCategory = reverseArrayList(Constants.mainCategory);
						}
						if (Constants.mainCategory.size() > 0) {
							Intent intent = new Intent(Loading_Activity.this, DunyaHome.class);
							startActivity(intent);
							finish();
						} else {
							Intent intent = new Intent(Loading_Activity.this, ErrorActivity.class);
							intent.putExtra("SARDARError", 111);
							startActivity(intent);
							finish();
						}

					} catch (JSONException e) {
						Intent intent = new Intent(Loading_Activity.this, ErrorActivity.class);
						intent.putExtra("SARDARError", 111);
						startActivity(intent);
						finish();
					}
				} else {
					Intent intent = new Intent(Loading_Activity.this, ErrorActivity.class);
					intent.putExtra("SARDARError", 111);
					startActivity(intent);
					finish();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
				Log.e(TAG, "onFailure: "+e.getMessage() );
				Log.e(TAG, "onFailure: "+e );
				Intent intent = new Intent(Loading_Activity.this, ErrorActivity.class);
				intent.putExtra("SARDARError", 111);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * Builds a new list by walking alist from last to first, leaving alist unchanged; the caller
	 * reassigns the result. E.g. [A,B,C] becomes [C,B,A], and an empty list stays empty.
	 */
	public ArrayList<Main_Points> reverseArrayList(ArrayList<Main_Points> alist) {
		// Arraylist for storing reversed elements
		ArrayList<Main_Points> revArrayList = new ArrayList<Main_Points>();
		for (int i = alist.size() - 1; i >= 0; i--) {
			revArrayList.add(alist.get(i));
		}
		return revArrayList;
	}


}
