package app.media.preview;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * 图片裁切入口
 */
public interface UcropLauncher {
    /**
     * 启动图片裁剪
     * @param fragment 调用裁剪的Fragment
     * @param root 源图片
     * @param output 输出图片
     * @param dataSource 图片路径列表
     * @param requestCode 请求码
     */
    void startCrop(Fragment fragment, Uri root, Uri output, ArrayList<String> dataSource, int requestCode);
}
