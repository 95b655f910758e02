package com.melvino.audioServices;

import android.content.Context;
import android.content.Intent;

import com.melvino.dunyatv.Loading_Activity;

/**
 * Closes the app: stops the audio service and starts Loading_Activity with "Exit me" on a cleared
 * task, which finishes it and so leaves no screen.
 */
public class ExitClass {
    public static void exitApplication(Context context) {
        context.stopService(new Intent(context, MusicService.class));
        Intent intent = new Intent(context, Loading_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Exit me", true);
        context.startActivity(intent);
    }
}
