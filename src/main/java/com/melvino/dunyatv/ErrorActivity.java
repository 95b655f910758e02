/*
 * A full-screen error page whose title and detail text are chosen from an intent extra, logged to
 * analytics as "Error Screen". The close button and the back key both end the whole process with
 * System.exit(1) instead of returning to an earlier screen.
 */
package com.melvino.dunyatv;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvino.utils.MyConstants;

/**
 * The int extra "SARDARError" chooses the message: 111 shows maintenance, and any other value or a
 * missing extra shows the network error (default 110).
 */
public class ErrorActivity extends Activity {
	TextView waheedddd, mtextdetails;
	int SARDARError = 110;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erroractvity2);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null)
			this.SARDARError = bundle.getInt("SARDARError", 110);
		else
			this.SARDARError = 110;
		waheedddd = this.findViewById(R.id.waheedddd);
		mtextdetails = this.findViewById(R.id.mtextdetails);
		if (this.SARDARError == 111) {
			waheedddd.setText("Network Maintenance");
			mtextdetails
					.setText("Briefly Unavailable for Scheduled Maintenance.\nCheck Back in a Minute");
		} else {
			waheedddd.setText("Network Error");
			mtextdetails
					.setText("Please Check your network connection\nand try again");
		}
		MyConstants.googleAnalic(this,"Error Screen","Error Screen");
		this.findViewById(R.id.tvclose).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
					// Ends the process with status 1 rather than just closing this activity.
					System.exit(1);
					}
				});
	}

	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.exit(1);
	}
}
