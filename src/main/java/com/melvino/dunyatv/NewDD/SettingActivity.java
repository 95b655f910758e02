/*
 * Settings screen that keeps a toggle in step with the app's notification permission and sends
 * taps on several text views to outside actions. Those actions are composing a feedback email,
 * opening one of two web pages, opening the system notification settings for this app, or closing
 * the screen. All five views share the activity as their click listener, and onClick picks the
 * action by view id. The toggle is display only: its state comes from OneSignal and never goes
 * back to it.
 */
package com.melvino.dunyatv.NewDD;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.melvino.dunyatv.R;
import com.onesignal.OneSignal;

public class SettingActivity extends Activity implements View.OnClickListener {
    /**
     * Shared by the two web cases in onClick; each case sets both fields before use, so nothing
     * carries over from an earlier tap.
     */
    String url;
    ToggleButton myswitch;
    Intent webIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingactivity);
        findViewById(R.id.tvinstram).setOnClickListener(this);
        findViewById(R.id.tvYoutube).setOnClickListener(this);
        findViewById(R.id.tvtwitter).setOnClickListener(this);
        findViewById(R.id.tvfacebook).setOnClickListener(this);
        findViewById(R.id.showmenu).setOnClickListener(this);
        myswitch = findViewById(R.id.myswitch);
        // The permission is read here, at creation, and again in onResume, so a change made in
        // the notification settings shows on return.
        myswitch.setChecked(OneSignal.getNotifications().getPermission());

        // the switch only reflects the current permission state; taps do nothing
        myswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // setChecked in onCreate and onResume also fires this listener, so keeping it empty means
        // refreshing the toggle changes nothing else.
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        myswitch = findViewById(R.id.myswitch);
        myswitch.setChecked(OneSignal.getNotifications().getPermission());
    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in onCreate reach this switch; any other id falls through
        // with no action.
        switch (v.getId()) {
            // The view with this id starts a feedback email rather than opening a page.
            case R.id.tvfacebook:
                String emailAddress = "feedback@mail.example";

                composeEmail(new String[]{emailAddress}, "Feedback");
                break;
            case R.id.tvinstram:

                url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en";
                webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                startActivity(webIntent);
                break;
            case R.id.tvtwitter:

                url = "https://news.example/en/cu";
                webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                startActivity(webIntent);
                break;
            case R.id.tvYoutube:
                // Opens the system notification settings page for this package and passes a
                // channel id as an extra. FLAG_ACTIVITY_NEW_TASK starts that settings screen in
                // its own task.
                Intent intent  = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                        .putExtra("android.provider.extra.CHANNEL_ID", "com.melvino.dunyatv.ANDROID");
                startActivity(intent);
                break;
            // Closing the activity returns to the screen below it in the back stack.
            case R.id.showmenu:
                finish();
                break;
        }

    }
    /**
     * The recipient comes from the mailto URI on the intent, the subject from the argument, and
     * the body starts empty. ACTION_SENDTO with a mailto scheme limits the choices to email apps,
     * and the chooser makes the user pick one on each call.
     */
    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "Chooser Title"));
    }
}
