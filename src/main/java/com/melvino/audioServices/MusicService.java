/*
 * A bound service that owns a MediaPlayer, which other classes drive directly through the public
 * mediaPlayer field. The first bind creates a MediaSession that lives until onDestroy, and bound
 * clients get the instance itself through MyBinder.currentService. showNotification builds the
 * playback notification, whose play/pause and exit buttons broadcast to AudioNotificationReceiver,
 * and promotes the service to the foreground with it.
 */
package com.melvino.audioServices;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.melvino.dunyatv.R;

public class MusicService extends Service {

    /**
     * A fixed id, so that each showNotification call replaces the one foreground notification
     * instead of adding another.
     */
    private static final int SERVICE_ID = 13;
    private MyBinder myBinder = new MyBinder();
    private MediaSession mediaSession;
    /**
     * The service never creates a player itself. The shown code only starts, pauses, resets and
     * releases the player through this field, so it stays null until something outside assigns it.
     */
    public MediaPlayer mediaPlayer = null;


    public MusicService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // One session for the service's life, released in onDestroy.
        if (mediaSession == null)
            mediaSession = new MediaSession(getBaseContext(), "Dunya News Audio");
        return myBinder;
    }

    @Override
    public void onDestroy() {
        if (mediaSession != null)
            mediaSession.release();
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        /**
         * Returns the running service object, so a client in the same process can call
         * showNotification and reach mediaPlayer directly.
         */
        public MusicService currentService() {
            return MusicService.this;
        }
    }

    /**
     * play is the drawable id for the first button. R.drawable.mypause gives the label "Pause",
     * and any other id gives "Play", so callers pass the icon of the action the button will
     * perform next.
     */
    public void showNotification(int play) {

        //Intent to play and pause the audio
        Intent playPauseIntent = new Intent(getBaseContext(), AudioNotificationReceiver.class).setAction("play");
        // Both broadcasts use request code 0, but their actions differ, so the system keeps them
        // as separate PendingIntents.
        PendingIntent playPausePending = PendingIntent.getBroadcast(getBaseContext(), 0, playPauseIntent, PendingIntent.FLAG_IMMUTABLE);

        //Intent to exit the audio player
        Intent exitIntent = new Intent(getBaseContext(), AudioNotificationReceiver.class).setAction("exit");
        PendingIntent exitPending = PendingIntent.getBroadcast(getBaseContext(), 0, exitIntent, PendingIntent.FLAG_IMMUTABLE);

        //Creating the notification with Playing state music

        Notification notification = new NotificationCompat.Builder(getBaseContext(), "music channel")
                .setSilent(true)
                .setContentTitle("Live Audio")
                .setSmallIcon(R.drawable.liveaudio1)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.latestsplash))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .addAction(play, play == R.drawable.mypause ? "Pause" : "Play", playPausePending)
                .addAction(R.drawable.ic_exit, "Exit", exitPending)
                .setAutoCancel(true)
                .setOngoing(true)
                .build();

        // From API 33 on, the call also declares the media playback foreground type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            startForeground(SERVICE_ID, notification);
        else
            startForeground(SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);


    }
}
