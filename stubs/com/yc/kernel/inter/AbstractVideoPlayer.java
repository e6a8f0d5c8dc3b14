// Stand-in for the yc video player library (not served): the player kernel contract used by
// com.yc.video.player.VideoPlayer.
package com.yc.kernel.inter;

public abstract class AbstractVideoPlayer {

    /** onInfo "what" when the first frame is drawn. */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    protected VideoPlayerListener mPlayerEventListener;

    public void setPlayerEventListener(VideoPlayerListener playerEventListener) {
        this.mPlayerEventListener = playerEventListener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String path);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setLooping(boolean isLooping);
}
