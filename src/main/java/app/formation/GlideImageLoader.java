/*
 * Implements the picture library's ImageEngine with Glide through one lazily created instance. The
 * nested holder class is loaded only on the first getInstance call, and the JVM's class
 * initialisation creates the instance once without explicit locking. Every method first lets
 * ActivityCompatHelper.assertValidRequest vet the context before touching Glide.
 */
package app.formation;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callatra.qiudashitiyu.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageLoader implements ImageEngine {

    private static final class InstanceHolder {

        static final GlideImageLoader instance = new GlideImageLoader();
    }

    /**
     * Each call returns the same instance.
     */
    public static GlideImageLoader getInstance() {
        return GlideImageLoader.InstanceHolder.instance;
    }

    private GlideImageLoader() {
    }

    @Override
    public void resumeRequests(Context context) {
        // Every method here returns silently when ActivityCompatHelper.assertValidRequest rejects the context. No
        // request is started and the ImageView keeps whatever it showed before.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pausing and resuming act on all requests held by the request manager for that context.
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    /**
     * Album covers are decoded as a bitmap at 180 by 180, and sizeMultiplier 0.5 halves that to 90
     * by 90. They are then center-cropped and rounded with an 8-pixel radius, with the placeholder
     * shown while loading.
     */
    @Override
    public void loadAlbumCover(Context context, String url, final ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        //圆角图片
        Glide.with(context)
                .asBitmap()
               .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.article_default_logo)
                .into(imageView);
    }

    /**
     * Unlike the three-argument loadImage, this one asks Glide for the given width and height
     * instead of the view's measured size.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    /**
     * Grid cells are requested at 200 by 200 pixels and center-cropped, with the same placeholder
     * as album covers.
     */
    @Override
    public void loadGridImage(Context context, String videoUrl, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context)
                .load(videoUrl)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.article_default_logo)
                .into(imageView);
    }

}
