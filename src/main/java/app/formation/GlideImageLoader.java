package app.formation;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callatra.qiudashitiyu.R;

import app.media.preview.ImageLoader;
import l2.i_2;
import l2.z_2;
import util.ContextUtils;

/**
 * Process-wide instance. The holder class creates it on the first getInstance call, and JVM class
 * initialisation makes that creation happen once.
 */
public class GlideImageLoader implements ImageLoader {

    private static final class InstanceHolder {

        static final GlideImageLoader instance = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return GlideImageLoader.InstanceHolder.instance;
    }

    private GlideImageLoader() {
    }

    @Override
    public void clearMemory(Context context) {
        // Every method here returns silently when ContextUtils.isValid rejects the context. No
        // request is started and the ImageView keeps whatever it showed before.
        if (!ContextUtils.isValid(context)) {
            return;
        }
        Glide.t(context).v();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isValid(context)) {
            return;
        }
        Glide.t(context).load(url).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextUtils.isValid(context)) {
            return;
        }
        Glide.t(context).w();
    }

    @Override
    public void loadCircleImage(Context context, String url, final ImageView imageView) {
        // The size and transforms are fixed in code, so every call site gets the same circular
        // result whatever width or height it asks for. The caller's ImageView size does not change
        // them.
        if (!ContextUtils.isValid(context)) {
            return;
        }
        //圆角图片
        Glide.t(context)
                .j()
               .load(url)
                .Z(180, 180)
                .i0(0.5f)
                .p0(new i_2(), new z_2(8))
                .a0(R.drawable.article_default_logo)
                .into(imageView);
    }

    @Override
    public void loadSizedImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ContextUtils.isValid(context)) {
            return;
        }
        // The caller's width and height are handed to the request exactly as given.
        Glide.t(context).load(url).Z(width, height).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, String videoUrl, ImageView imageView) {
        if (!ContextUtils.isValid(context)) {
            return;
        }

        Glide.t(context)
                .load(videoUrl)
                .Z(200, 200)
                .c()
                .a0(R.drawable.article_default_logo)
                .into(imageView);
    }

}
