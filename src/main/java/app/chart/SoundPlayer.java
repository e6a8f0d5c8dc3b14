/*
 * Plays one of the app's short raw sounds through a one-stream SoundPool held by a lazily created
 * singleton. loadSound picks a raw resource from a type code and starts loading it. The
 * load-complete listener then plays whatever soundId currently holds, at a volume ratio computed
 * once in the constructor from the music stream. Each loadSound call loads the sample again, and
 * playback starts when that load completes.
 */
package app.chart;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.callatra.qiudashitiyu.R;

/**
 * 播放声音
 */
public class SoundPlayer {

    private SoundPool soundPool;
    private int soundId;

    private Context context;
    private AudioManager audioManager;

    /**
     * Current divided by maximum music-stream volume, taken once at construction. For example, 6
     * of 15 gives 0.4, and later volume changes do not update it.
     */
    private float volumeRatio;
    private float currentVolume;
    private float maxVolume;
    private boolean isLoaded = false;
    private boolean isPlaying = false;

    private int streamId;

    private static SoundPlayer instance;

    /**
     * The first caller's context is kept for the life of the instance, and contexts passed later
     * are ignored.
     */
    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    private SoundPlayer(Context context) {
        this.context = context;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);    //返回当前AudioManager对应音频流的音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeRatio = currentVolume / maxVolume;

        // With one stream, starting a sound while another plays stops the older one, since both
        // use priority 1.
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();

        // 加载完成后立即播放
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                // Plays soundId, the ID from the latest load, rather than the sample ID passed to
                // the listener. Both channels use the same ratio, with priority 1, no loop and
                // normal rate.
                streamId = soundPool.play(soundId, volumeRatio, volumeRatio, 1, 0, 1f);
            }
        });
    }

    /**
     * Codes 0 to 8 choose a raw resource. soundId is replaced by the new sample ID as soon as the
     * load starts, before it completes.
     */
    public void loadSound(int type) {
        switch (type) {
            case 0:
                soundId = soundPool.load(context, R.raw.sound_buy, 1);
                break;
            case 1:
                soundId = soundPool.load(context, R.raw.sound_alert, 1);
                break;

            case 2:
                soundId = soundPool.load(context, R.raw.sound_error, 1);
                break;

            case 3:
                soundId = soundPool.load(context, R.raw.sound_win, 1);
                break;

            case 4:
                soundId = soundPool.load(context, R.raw.sound_chat_read, 1);
                break;

            case 5:
                soundId = soundPool.load(context, R.raw.sound_chat_send, 1);
                break;

            case 6:
                soundId = soundPool.load(context, R.raw.sound_chat_unread, 1);
                break;

            case 7:
                soundId = soundPool.load(context, R.raw.sound_chat_notice, 1);
                break;
            case 8:
                soundId = soundPool.load(context, R.raw.sound_commit_plan, 1);
                break;
            default:
                soundId = soundPool.load(context, 0, 1);
                break;
        }
    }

}
