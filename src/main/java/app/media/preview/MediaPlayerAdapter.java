/*
 * Previews a selected LocalMedia in a MediaPlayerView. createView builds the view, and prepare
 * creates its player with callbacks that start playback once it is prepared. Those callbacks pass
 * ready, end and error events on to the registered OnPlayerListeners. load sets the surface
 * z-order and looping mode from the media path and the selector config, then has the view start
 * that path. The listener list belongs to the adapter, not to a view, so it is shared by every
 * view the adapter drives. release and reset both tear the view down the same way.
 */
package app.media.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.interfaces.OnPlayerListener;

/**
 * 基于 MediaPlayer 的预览播放实现
 */
public class MediaPlayerAdapter implements PreviewViewAdapter<MediaPlayerView> {
    /**
     * Writes copy the backing array, so the player callbacks can read the list without locking.
     */
    private final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();
    @Override
    public void addListener(OnPlayerListener listener) {
        // A listener already present (by equals) is not added again, so repeated registration
        // never delivers each event twice.
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public void removeListener(OnPlayerListener listener) {
        // A null argument clears every listener instead of removing one.
        if(listener!=null){
            listeners.remove(listener);
        }else {
            listeners.clear();
        }

    }

    @Override
    public boolean isPlaying(MediaPlayerView contentView) {
        MediaPlayer mediaPlayer = contentView.getMediaPlayer();
        // Reports false while the view has no player yet, instead of failing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void pause(MediaPlayerView contentView) {
        MediaPlayer mediaPlayer = contentView.getMediaPlayer();
        // Does nothing when the view has no player.
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public void prepare(MediaPlayerView contentView) {
        // The callbacks below are attached to this newly created player. Events from it reach
        // OnPlayerListeners only through these callbacks.
        MediaPlayer player = contentView.initMediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins as soon as preparation finishes, before any listener hears
                // onPlayerReady.
                mp.start();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerReady();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is reset before listeners hear of completion, and the view's clearCanvas()
                // runs last.
                mp.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerEnd();
                }
                contentView.clearCanvas();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerError();
                }
                // Returning false makes MediaPlayer also call the completion listener, so
                // listeners get onPlayerError() and then onPlayerEnd().
                return false;
            }
        });
    }

    @Override
    public void start(MediaPlayerView contentView) {
        MediaPlayer mediaPlayer = contentView.getMediaPlayer();
        // Resumes only if a player exists; otherwise it does nothing.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void load(MediaPlayerView contentView, LocalMedia media) {
        String videoPath = media.getAvailablePath();
        // load expects the view to already hold a player, because setLooping is called on it below
        // without a null check.
        MediaPlayer mediaPlayer = contentView.getMediaPlayer();
        // Paths that isHasHttp reports as remote put the surface on top of its window's z-order;
        // other paths do not.
        contentView.getSurfaceView().setZOrderOnTop(PictureMimeType.isHasHttp(videoPath));
        // Looping follows the selector's global isLoopAutoPlay setting, read again on each load.
        mediaPlayer.setLooping(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        contentView.start(videoPath);

    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void release(MediaPlayerView contentView) {
        contentView.release();
    }

    @Override
    public void reset(MediaPlayerView contentView) {
        // Identical to release, so a reset view is torn down rather than kept for reuse.
        contentView.release();
    }
}
