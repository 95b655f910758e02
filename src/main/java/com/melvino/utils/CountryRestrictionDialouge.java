/*
 * Shows a borderless dialog saying the video cannot be played in the given country. It offers two
 * buttons: one only closes the dialog, and the other opens the ExopLyerlIve activity with the
 * boolean extra "isLahoreNews" set to true. Both buttons end by closing the dialog.
 */
package com.melvino.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.dunyatv.R;

public class CountryRestrictionDialouge extends Dialog implements
        View.OnClickListener {

	public Activity activity;
	public Dialog dialog;
	public Button yes;
	String mycountryname;

	/**
	 * The activity is kept so the player can be started from it, and the country name is added to
	 * the message in onCreate.
	 */
	public CountryRestrictionDialouge(Activity activity,String mycountryname) {
		super(activity);
		this.activity = activity;
		this.mycountryname = mycountryname;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws, and the
		// transparent window background leaves only the layout's own shape visible.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.myrestrictiondialuge);
		yes = findViewById(R.id.btn_yes);
		TextView txt_dis = findViewById(R.id.txt_dia);
		txt_dis.setText("Sorry, This Video is not playable in\n" + mycountryname);
		yes.setOnClickListener(this);

		Button btn_playlahore = findViewById(R.id.btn_playlahore);
		btn_playlahore.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yes:
			dismiss();
			break;
		case R.id.btn_playlahore:
			Intent intent = new Intent(activity, ExopLyerlIve.class);
			intent.putExtra("isLahoreNews",true);
			activity.startActivity(intent);
			dismiss();
			break;

		default:
			break;
		}
		// This runs for every click, including ids the switch does not handle. A second dismiss on
		// a dialog that is no longer showing has no effect.
		dismiss();
	}
}
