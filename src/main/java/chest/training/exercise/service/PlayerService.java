/*
 * Owns three MediaPlayers, for looping background music, a time-up sound and a timer sound, all
 * loaded from raw resources and prepared in onCreate. Clients bind, read PlayerBinder.service, and
 * then use the players or the start and pause helpers directly. onDestroy releases all three.
 */
package chest.training.exercise.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;

import java.io.IOException;

public class PlayerService extends Service {
    public MediaPlayer bgMusicPlayer;
    public MediaPlayer timeUpPlayer;
    public MediaPlayer timerPlayer;

    /**
     * Clients cast the IBinder returned by onBind to PlayerBinder and read service to reach this
     * instance.
     */
    public final IBinder binder = new PlayerBinder();

    public final class PlayerBinder extends Binder {
        public final PlayerService service = PlayerService.this;
    }

    /**
     * Both helpers do nothing when the player is null, as after onDestroy, or when it is already
     * in the requested state.
     */
    public final void startBgMusic() {
        if(bgMusicPlayer != null && !bgMusicPlayer.isPlaying()) bgMusicPlayer.start();
    }

    public final void pauseBgMusic() {
        if(bgMusicPlayer != null && bgMusicPlayer.isPlaying()) bgMusicPlayer.pause();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // return the binder class defined above
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if(bgMusicPlayer == null){
            bgMusicPlayer = new MediaPlayer();
        }

        if(timeUpPlayer == null){
            timeUpPlayer = new MediaPlayer();
        }

        if(timerPlayer == null){
            timerPlayer = new MediaPlayer();
        }

        // All three players are prepared inside one try, so an IOException on one skips setup of
        // the players after it and leaves them unprepared.
        try {
            AssetFileDescriptor afd = ChestApplication.getInstance().getResources().openRawResourceFd(R.raw.backgroundmusic);
            bgMusicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Background music plays at 10% volume and loops; the two cue sounds play at 90% and
            // full volume.
            bgMusicPlayer.setVolume(0.1f, 0.1f);
            bgMusicPlayer.setLooping(true);
            bgMusicPlayer.prepare();

            AssetFileDescriptor timeUpAfd = ChestApplication.getInstance().getResources().openRawResourceFd(R.raw.timeup);
            timeUpPlayer.setDataSource(timeUpAfd.getFileDescriptor(), timeUpAfd.getStartOffset(), timeUpAfd.getLength());
            timeUpAfd.close();
            timeUpPlayer.setVolume(0.9f, 0.9f);
            timeUpPlayer.prepare();

            AssetFileDescriptor timerAfd = ChestApplication.getInstance().getResources().openRawResourceFd(R.raw.etimer);
            timerPlayer.setDataSource(timerAfd.getFileDescriptor(), timerAfd.getStartOffset(), timerAfd.getLength());
            timerAfd.close();
            timerPlayer.setVolume(1.0f, 1.0f);
            timerPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Only the background player is stopped before release. The fields are nulled so the start
        // and pause helpers skip released players.
        bgMusicPlayer.stop();
        bgMusicPlayer.release();
        bgMusicPlayer = null;
        timeUpPlayer.release();
        timeUpPlayer = null;
        timerPlayer.release();
        timerPlayer = null;

        super.onDestroy();
    }
}
