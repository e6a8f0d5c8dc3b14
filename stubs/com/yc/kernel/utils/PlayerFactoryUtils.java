// Stand-in for the yc video player library (not served): picks the player kernel by type
// (1 ijk, 2 MediaPlayer, 3 ExoPlayer in the library). No decoder is available here: every type
// gives a kernel that decodes nothing and only keeps the playback state (url, prepared, playing,
// position, volume, looping). It reports "prepared" for a non-empty url and an error for an
// empty one, and never reaches a network host.
package com.yc.kernel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.inter.AbstractVideoPlayer;

public final class PlayerFactoryUtils {

    public static final int TYPE_EXO = 3;

    private PlayerFactoryUtils() {
    }

    public static PlayerFactory getPlayer(final int type) {
        return new PlayerFactory<AbstractVideoPlayer>() {
            @Override
            public AbstractVideoPlayer createPlayer(Context context) {
                VideoLogUtils.i("createPlayer type " + type);
                return new StateOnlyPlayer();
            }
        };
    }

    /** A kernel without a decoder: it keeps the state a real kernel would report. */
    static final class StateOnlyPlayer extends AbstractVideoPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String path;
        private boolean prepared;
        private boolean playing;
        private boolean released;
        private long position;
        private float leftVolume = 1f;
        private float rightVolume = 1f;
        private boolean looping;

        @Override
        public void initPlayer() {
            released = false;
        }

        @Override
        public void setDataSource(String path) {
            this.path = path;
        }

        @Override
        public void prepareAsync() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released || mPlayerEventListener == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(path)) {
                        mPlayerEventListener.onError(1, "empty url");
                        return;
                    }
                    prepared = true;
                    mPlayerEventListener.onPrepared();
                    // This kernel starts itself and reports the first-frame info at once, because
                    // no frame is ever drawn; a decoding kernel sends that info only when the
                    // first frame is shown.
                    start();
                    mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }

        @Override
        public void start() {
            if (prepared && !released) {
                playing = true;
            }
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekTo(long time) {
            position = Math.max(0, time);
        }

        @Override
        public void release() {
            released = true;
            playing = false;
            prepared = false;
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public long getCurrentPosition() {
            // The position changes only through seekTo and never advances while playing.
            return position;
        }

        @Override
        public long getDuration() {
            // Always 0 here, where a decoding kernel reports the media length.
            return 0;
        }

        @Override
        public int getBufferedPercentage() {
            return 0;
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
            this.leftVolume = leftVolume;
            this.rightVolume = rightVolume;
        }

        @Override
        public void setLooping(boolean isLooping) {
            this.looping = isLooping;
        }
    }
}
