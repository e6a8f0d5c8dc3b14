package app.media.preview;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 图片，视频的压缩回调
 */
@Deprecated
public interface MediaSelectCallback {
    /**
     * 压缩图片
     */
    void compress(Context context, ArrayList<LocalMedia> list, y7.d_2<ArrayList<LocalMedia>> call);

}
