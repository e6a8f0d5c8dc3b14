package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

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
        t2.g_2 options = new t2.g_2().g();
        float requiredRatio = 0.1f;
        com.bumptech.glide.b_2.t(context)
                .s(imageUrl)
                .a(options)
                .K0(requiredRatio)
                .D0(imageView);
    }

    /**
     * 加载-圆形图片，
     * @param mContext
     * @param obj: 图片来源
     * @param view
     */
    public static void loadCircleImage(Context mContext, Object obj, ImageView view) {
        // The same drawable goes to both a0 and i. loadCircleImageAlt differs only in using
        // alt_photo.
        t2.g_2 requestOptions = new t2.g_2()
                .a0(R.drawable.default_avatar)
                .i(R.drawable.default_avatar)
                .g();
        // Two option sets are applied in turn: first the one built from l2.k_2, then
        // requestOptions.
        com.bumptech.glide.b_2.t(mContext)
                .r(obj)
                .a(t2.g_2.r0(new l2.k_2()))
                .a(requestOptions)
                .D0(view);
    }

    /**
     * 加载圆形图片，使用另一张默认图
     * @param mContext
     * @param obj
     * @param view
     */
    public static void loadCircleImageAlt(Context mContext, Object obj, ImageView view) {
        t2.g_2 requestOptions = new t2.g_2()
                .a0(R.drawable.alt_photo)
                .i(R.drawable.alt_photo)
                .g();
        com.bumptech.glide.b_2.t(mContext)
                .r(obj)
                .a(t2.g_2.r0(new l2.k_2()))
                .a(requestOptions)
                .D0(view);
    }

    /**
     * 加载图片，图片加载失败则显示默认图片
     * @param mContext
     * @param obj
     * @param imageView
     */
    public static void loadImageWithPlaceholder(final Context mContext, final String obj, final ImageView imageView) {
        t2.g_2 options = new t2.g_2()
                .a0(R.drawable.icon_img_loading)
                .i(R.drawable.icon_img_loading)
                .g();
        com.bumptech.glide.b_2.t(mContext).s(obj).a(options).D0(imageView);
    }

    /**
     * 加载图片, 失败显示默认图片
     * @param mContext
     * @param obj
     * @param imageView
     */
    public static void loadImageWithErrorPlaceholder(final Context mContext, final String obj, final ImageView imageView) {
        t2.g_2 options = new t2.g_2()
                .a0(R.drawable.photo_safe_bg)
                .i(R.drawable.photo_safe_bg)
                .g();
        com.bumptech.glide.b_2.t(mContext).s(obj).a(options).D0(imageView);
    }

    /**
     * 图片加载
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadImageSimple(Context context, String imageUrl, ImageView imageView) {
        com.bumptech.glide.b_2.t(context)
                .s(imageUrl)
                .D0(imageView);
    }

    /**
     * 加载 带边框的圆形图片
     * @param mContext
     * @param obj
     * @param view
     */
    public static void loadBorderedCircleImage(Context mContext, Object obj, ImageView view) {
        com.bumptech.glide.b_2.t(mContext)
                .r(obj)
                .a(t2.g_2.r0(new CircleTransformation(mContext, 1, mContext.getResources().getColor(R.color.blue_txt_color))))
                .D0(view);
    }


    /**
     * 圆形图片处理，带边框
     */
    static class CircleTransformation extends l2.f_2 {

        private Paint mBorderPaint;
        private float mBorderWidth;

        public CircleTransformation(Context context, int dpValue, int color) {
            // The border width is dpValue times the system density, so 1 dp at density 3.0 is 3
            // px.
            mBorderWidth = dpValue * Resources.getSystem().getDisplayMetrics().density;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(color);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        private Bitmap cropCircle(f2.d_2 pool, Bitmap source) {
            // A null source yields a null result.
            if (source == null) return null;

            //计算出裁剪图片的框架大小
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
            // x and y center the square. For a 300x200 source with a 3 px border, size is
            // (int)(200 - 1.5) = 198, x is 51 and y is 1.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            //开始进行裁剪
            Bitmap cropSourceBitmap = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = pool.d(size, size, Bitmap.Config.ARGB_8888);

            // A new bitmap is created when the pool returns none.
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            //绘制圆形的bitmap
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The cropped bitmap is exactly size by size, so a circle of radius size/2 at its
            // center covers it without needing CLAMP edges.
            BitmapShader bitmapShader = new BitmapShader(cropSourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // mBorderPaint is always set in the constructor, so the border is always drawn.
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
        protected Bitmap c(f2.d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        @Override
        public void b(MessageDigest messageDigest) {

        }
    }
}
