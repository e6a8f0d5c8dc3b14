/*
 * Wraps Glide requests that load an image source into an ImageView, each with its own placeholder,
 * error drawable or circle-crop choice. Every method builds its RequestOptions, starts Glide with
 * the given context and finishes with into(), so loading is asynchronous and tied to that context.
 * CircleTransformation is a custom BitmapTransformation that crops the source to a centered square
 * and paints it as a circle through a BitmapShader. It then strokes a border over the edge. Its
 * disk cache key includes the border width and color, so bitmaps with different borders are cached
 * separately.
 */
package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.callatra.qiudashitiyu.R;

import java.security.MessageDigest;

/**
 * 图片加载
 * <p>
 * 使用 Glide 框架 , 进行了圆形图片处理
 */
public class ImageLoader {

    /**
     * 普通的图片加载
     *
     * @param context:  context
     * @param imageUrl: 图片地址
     * @param imageView
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        // dontAnimate shows the result without a fade. thumbnail(0.1f) first shows a version at
        // 10% of the target size while the full image loads.
        RequestOptions options = new RequestOptions().dontAnimate();
        float requiredRatio = 0.1f;
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .thumbnail(requiredRatio)
                .into(imageView);
    }

    /**
     * 加载-圆形图片，
     * @param mContext
     * @param obj: 图片来源
     * @param view
     */
    public static void loadCircleImage(Context mContext, Object obj, ImageView view) {
        // The same drawable goes to both placeholder and error. loadCircleImageAlt differs only in using
        // alt_photo.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .dontAnimate();
        // Two option sets are applied in turn: first the one built from CircleCrop, then
        // requestOptions.
        Glide.with(mContext)
                .load(obj)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(requestOptions)
                .into(view);
    }

    /**
     * 加载圆形图片，使用另一张默认图
     * @param mContext
     * @param obj
     * @param view
     */
    public static void loadCircleImageAlt(Context mContext, Object obj, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.alt_photo)
                .error(R.drawable.alt_photo)
                .dontAnimate();
        Glide.with(mContext)
                .load(obj)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(requestOptions)
                .into(view);
    }

    /**
     * 加载图片，图片加载失败则显示默认图片
     * @param mContext
     * @param obj
     * @param imageView
     */
    public static void loadImageWithPlaceholder(final Context mContext, final String obj, final ImageView imageView) {
        // Placeholder and error use the same drawable, so the view looks the same while loading
        // and after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_loading)
                .dontAnimate();
        Glide.with(mContext).load(obj).apply(options).into(imageView);
    }

    /**
     * 加载图片, 失败显示默认图片
     * @param mContext
     * @param obj
     * @param imageView
     */
    public static void loadImageWithErrorPlaceholder(final Context mContext, final String obj, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.photo_safe_bg)
                .error(R.drawable.photo_safe_bg)
                .dontAnimate();
        Glide.with(mContext).load(obj).apply(options).into(imageView);
    }

    /**
     * 图片加载
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadImageSimple(Context context, String imageUrl, ImageView imageView) {
        // No RequestOptions are applied, so Glide's default placeholder, transition and scaling
        // apply.
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    /**
     * 加载 带边框的圆形图片
     * @param mContext
     * @param obj
     * @param view
     */
    public static void loadBorderedCircleImage(Context mContext, Object obj, ImageView view) {
        // The border is 1 dp in blue_txt_color. At density 3.0 that becomes a 3 px stroke.
        Glide.with(mContext)
                .load(obj)
                .apply(RequestOptions.bitmapTransform(new CircleTransformation(mContext, 1, mContext.getResources().getColor(R.color.blue_txt_color))))
                .into(view);
    }


    /**
     * 圆形图片处理，带边框
     */
    static class CircleTransformation extends BitmapTransformation {

        /**
         * Stroke-only paint for the ring drawn over the circle's edge.
         */
        private Paint mBorderPaint;
        private float mBorderWidth;

        public CircleTransformation(Context context, int dpValue, int color) {
            // The dp value is converted with the system display density: 1 dp at density 2.0 gives
            // 2 px.
            mBorderWidth = dpValue * Resources.getSystem().getDisplayMetrics().density;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(color);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            //计算出裁剪图片的框架大小
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            //开始进行裁剪
            Bitmap cropSourceBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // Tries to reuse a bitmap of exactly this size and config from Glide's pool, and
            // creates a new one otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            //绘制圆形的bitmap
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader maps the cropped pixels onto the canvas at the same coordinates.
            // Drawing a filled circle of radius r therefore shows only the circular part of the
            // image.
            BitmapShader bitmapShader = new BitmapShader(cropSourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (mBorderPaint != null) {
                //当存在border也需要绘制border
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }
            return result;
        }

        /**
         * 在这里对 bitmap进行裁剪
         * @param pool
         * @param toTransform
         * @param outWidth
         * @param outHeight
         * @return
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output size comes from the source bitmap, not from outWidth or outHeight.
            return cropCircle(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The key combines the class name, border width and color, so bitmaps with different
            // borders do not share a cache entry.
            messageDigest.update(("app.chart.ImageLoader.CircleTransformation" + mBorderWidth + "_" + mBorderPaint.getColor()).getBytes(Key.CHARSET));
        }
    }
}
