/*
 * Contract for previewing one media type in a view of type T: create the view, load media into it
 * and drive playback. The OnPlayerListeners it registers belong to the adapter as a whole, not to
 * any single view.
 */
package app.media.preview;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnPlayerListener;

/**
 * 不同媒体类型的预览支持
 */
public interface PreviewViewAdapter<T> {
    /**
     * 创建预览view
     */
    View createView(Context context);

    /**
     * 加载要预览的媒体
     */
    void load(T contentView, LocalMedia media);

    void prepare(T contentView);

    void reset(T contentView);

    void start(T contentView);

    void pause(T contentView);

    void release(T contentView);

    boolean isPlaying(T contentView);

    void addListener(OnPlayerListener listener);

    void removeListener(OnPlayerListener listener);
}
