/*
 * Wraps a bitmap as a WeChat image message with a downscaled JPEG thumbnail and sends it through
 * the shared api object kept on BaseApplication. A null bitmap or a null api returns before
 * anything is built.
 */
package share;

import android.graphics.Bitmap;

import com.callatra.qiudashitiyu.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture to WeChat: scene 0 a chat, 1 the moments timeline. Nothing is sent while the
 * WeChat api is not set up (before privacy consent).
 */
public class StatisticsUtils {

    /**
     * Longest side of the thumbnail in pixels; the other side is scaled in proportion.
     */
    private static final int THUMB_SIZE = 150;

    private StatisticsUtils() {
    }

    public static void shareImage(Bitmap bitmap, int scene) {
        if (bitmap == null || BaseApplication.wxApi == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Worked example: a 1200x800 bitmap gives scale 150/1200 = 0.125, so the thumbnail is
        // 150x100. The inner max keeps a zero-size bitmap from causing a division by zero.
        float scale = (float) THUMB_SIZE / Math.max(1, Math.max(width, height));
        // Each side is floored at 1 because createScaledBitmap rejects a zero size. For example,
        // 3000x10 gives scale 0.05 and a height of 0.5, which truncates to 0 and is raised to 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)),
                Math.max(1, (int) (height * scale)), true);
        message.thumbData = toByteArray(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is built from the current time in milliseconds, so two sends
        // normally carry different tags.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Only scene 1 posts to the timeline; 0 and every other value go to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        BaseApplication.wxApi.sendReq(req);
    }

    private static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Only the thumbnail is compressed, as JPEG at quality 85; the full bitmap travels inside
        // the WXImageObject.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
