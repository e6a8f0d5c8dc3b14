package app.media.preview;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

/**
 * 图片，视频的压缩回调
 */
@Deprecated
public interface MediaSelectCallback {
    /**
     * 压缩图片
     */
    void compress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call);

}
