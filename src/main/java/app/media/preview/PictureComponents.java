package app.media.preview;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One access point for the picture selector's pluggable loaders, factories, config and callbacks.
 */
public interface PictureComponents {
    r7.b_2 getImageLoader();

    PreviewViewAdapter getViewFactory();

    v7.b_2 getCropFactory();

    MediaSelectCallback getCompressFactory();

    v7.e_2 getPlayerFactory();

    v7.j_2 getSandboxFactory();

    v7.i_2 getPreviewFactory();

    v7.f_2 getPermissionChecker();

    y7.j_2 getConfig();

    y7.b0_2<LocalMedia> getResultCallbacks();
}
