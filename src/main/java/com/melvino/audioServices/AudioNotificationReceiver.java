/*
 * Handles the two buttons on the playback notification that MusicService builds, and reaches the
 * player through the static musicService and imgPlayPause fields of LiveAudioPlayerClass. A "play"
 * press pauses or resumes depending on whether the player is playing. It then rebuilds the
 * notification and the on-screen button with the icon of the opposite action. An "exit" press
 * stops the foreground service, resets and releases its player, clears the shared service
 * reference and then calls ExitClass.exitApplication.
 */
package com.melvino.audioServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melvino.PlayerClass.LiveAudioPlayerClass;
import com.melvino.dunyatv.R;

public class AudioNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "AudioNotificationReceiv";

    public AudioNotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: " + intent.getAction());
        String action = intent.getAction();
        // Actions other than "play" and "exit" match no case and do nothing.
        switch (action) {
            case ("play"):
                // One notification button does both jobs, so the current player state decides
                // whether this press pauses or resumes. With no service or player there is nothing
                // to toggle.
                if (LiveAudioPlayerClass.musicService == null || LiveAudioPlayerClass.musicService.mediaPlayer == null)
                    break;
                if (LiveAudioPlayerClass.musicService.mediaPlayer.isPlaying())
                    pauseAudio();
                else {
                    playAudio();
                }
                break;
            case ("exit"):
                if (LiveAudioPlayerClass.musicService != null) {
                    // Passing true removes the notification as well. Setting musicService to null
                    // afterwards makes any later play press stop at the null check above.
                    LiveAudioPlayerClass.musicService.stopForeground(true);
                    LiveAudioPlayerClass.musicService.mediaPlayer.reset();
                    LiveAudioPlayerClass.musicService.mediaPlayer.release();
                    LiveAudioPlayerClass.musicService = null;
                }
                // Runs whether or not a service was running.
                ExitClass.exitApplication(context);
                break;
        }
    }

    /**
     * Reached only after onReceive has checked that musicService is set. Passing the pause icon
     * makes showNotification label the button "Pause", since the next press will pause.
     */
    void playAudio() {
        if (LiveAudioPlayerClass.musicService.mediaPlayer != null) {
            LiveAudioPlayerClass.musicService.mediaPlayer.start();
            LiveAudioPlayerClass.musicService.showNotification(R.drawable.mypause);
            LiveAudioPlayerClass.imgPlayPause.setImageResource(R.drawable.mypause);
        }
    }

    /**
     * Mirror of playAudio: the play icon gives the button the label "Play".
     */
    void pauseAudio() {
        if (LiveAudioPlayerClass.musicService.mediaPlayer != null) {
            LiveAudioPlayerClass.musicService.mediaPlayer.pause();
            LiveAudioPlayerClass.musicService.showNotification(R.drawable.myplay);
            LiveAudioPlayerClass.imgPlayPause.setImageResource(R.drawable.myplay);
        }
    }
}
