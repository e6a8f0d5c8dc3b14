/*
 * Gathers the picture selector's pluggable pieces behind one interface: a bridge loader factory, a
 * preview view adapter, and compress, extend-loader, URI-to-file, sandbox and image engines. It
 * also supplies a layout-resource injector, a compression callback and a LocalMedia result
 * callback. Identify each getter by its return type.
 */
package app.media.preview;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public interface PictureComponents {
    IBridgeLoaderFactory getImageLoader();

    /**
     * Raw type, so callers get no check on the adapter's view type; MediaPlayerAdapter pairs with
     * MediaPlayerView.
     */
    PreviewViewAdapter getViewFactory();

    CompressFileEngine getCropFactory();

    MediaSelectCallback getCompressFactory();

    ExtendLoaderEngine getPlayerFactory();

    UriToFileTransformEngine getSandboxFactory();

    SandboxFileEngine getPreviewFactory();

    ImageEngine getPermissionChecker();

    OnInjectLayoutResourceListener getConfig();

    OnResultCallbackListener<LocalMedia> getResultCallbacks();
}
