/*
 * Plays the live audio stream through MusicService. onCreate creates the notification channel,
 * then starts and binds the service. When the binding connects, the callback either builds a new
 * MediaPlayer on the stream or, if the service already holds one, sets the button icon from it.
 * The service and the button are kept in static fields, so every instance of the screen shares
 * them. The button does not touch the player itself; it sends the "play" broadcast to
 * AudioNotificationReceiver, so the button and the notification go through one path.
 */
package com.melvino.PlayerClass;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.melvino.audioServices.AudioNotificationReceiver;
import com.melvino.audioServices.MusicService;
import com.melvino.dunyatv.R;
import com.melvino.model.ModelCustomeBaner;
import com.melvino.utils.Constants;

/**
 * Live audio screen. It starts and binds MusicService, gives it a MediaPlayer on the live audio
 * stream and shows the play/pause button, which does what the notification's play action does.
 */
public class LiveAudioPlayerClass extends Activity {
    private static final String TAG = "LiveAudioPlayerClass";
    /**
     * Static, so it outlives this screen; a later instance sees the same service and its player.
     */
    public static MusicService musicService;
    /**
     * Static and replaced on each onCreate, so it refers to the button of the latest screen.
     */
    public static ImageView imgPlayPause;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds only for the binder that MusicService returns.
            musicService = ((MusicService.MyBinder) binder).currentService();
            // A player that is already there (the screen was opened again) is kept.
            if (musicService.mediaPlayer == null) {
                funStartPlayer();
            } else {
                // Shows pause while the existing player is playing and play otherwise.
                imgPlayPause.setImageResource(musicService.mediaPlayer.isPlaying() ? R.drawable.mypause : R.drawable.myplay);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveaudioplayer);
        imgPlayPause = findViewById(R.id.imgPlayPause);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the service is bound and holds a player, presses are ignored and no
                // broadcast is sent.
                if (musicService != null && musicService.mediaPlayer != null) {
                    sendBroadcast(new Intent(LiveAudioPlayerClass.this, AudioNotificationReceiver.class).setAction("play"));
                }
            }
        });

        // MusicService posts to this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW posts without sound. Creating the channel on every open is harmless
            // because Android keeps an existing channel with the same id.
            NotificationChannel channel = new NotificationChannel("music channel", "Live Audio", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent service = new Intent(this, MusicService.class);
        // Starting the service as well as binding it keeps it running after onDestroy unbinds.
        startService(service);
        bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    void funStartPlayer() {
        // The stream URL comes from the first banner entry; with no entries, a new
        // ModelCustomeBaner supplies its default audio value.
        String audio = Constants._ListCustomeBaner.size() > 0
                ? Constants._ListCustomeBaner.get(0).get_audio()
                : new ModelCustomeBaner().get_audio();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        // The player is handed to the service before preparing so that onPrepared can check
        // whether it is still the service's player.
        musicService.mediaPlayer = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setDataSource(audio);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A prepare that finishes after the service has gone or taken another player
                    // starts nothing.
                    if (musicService == null || musicService.mediaPlayer != mp) return;
                    mp.start();
                    musicService.showNotification(R.drawable.mypause);
                    imgPlayPause.setImageResource(R.drawable.mypause);
                }
            });
            // Prepares off the main thread; playback and the pause icons wait for onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure is only logged, and the button keeps its current icon.
            Log.e(TAG, "funStartPlayer: " + e);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding ends this screen's connection; the started service keeps playing.
        unbindService(connection);
        super.onDestroy();
    }
}
