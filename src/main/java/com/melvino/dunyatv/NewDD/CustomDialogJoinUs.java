/*
 * Shows a titleless dialog with four social-profile links and a cancel view, all routed to the one
 * onClick. A link click opens its fixed profile URL with ACTION_VIEW through the owning activity
 * and then closes the dialog. Cancel only closes it.
 */
package com.melvino.dunyatv.NewDD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melvino.dunyatv.R;

public class CustomDialogJoinUs extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView cancelView;
    Intent i;
    String url;

    /**
     * The activity is kept so that link clicks can start the browser or app from it.
     */
    public CustomDialogJoinUs(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_joinus);
        // The cancel view closes the dialog without opening any link.
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        findViewById(R.id.tvinstram).setOnClickListener(this);
        findViewById(R.id.tvYoutube).setOnClickListener(this);
        findViewById(R.id.tvtwitter).setOnClickListener(this);
        findViewById(R.id.tvfacebook).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The clicked view's id selects the case, and ids with no case fall to default.
        switch (v.getId()) {
            case R.id.btn_yes:
            case R.id.cancel:
                dismiss();

                break;

            case R.id.tvYoutube:
                url = "https://www.youtube.com/c/examplechannel";
                // The URL and intent are stored in fields but are only used within this click.
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);
                dismiss();

                break;

            case R.id.tvinstram:
                url = "https://www.instagram.com/examplechannel/";
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);
                dismiss();

                break;

            case R.id.tvtwitter:
                url = "https://twitter.com/examplechannel";
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);
                dismiss();

                break;

            case R.id.tvfacebook:
                url = "https://www.facebook.com/examplechannel";
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);
                dismiss();



                break;


            default:
                break;

        }
        // This runs after every case, so any click closes the dialog, including one from an id
        // with no case. Calling it again after a case's own dismiss has no further effect.
        dismiss();
    }
}
