/*
 * Previews a screenshot bitmap in a dialog and offers sharing to two targets or closing. A single
 * shared instance is reached through getInstance. show stores the context and bitmap, builds the
 * view whose handlers read them, and wraps it in a three-quarter dialog from CustomDialog.Builder.
 * It also registers the instance as the dismiss listener, so any way of closing recycles the
 * bitmap.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;
import share.StatisticsUtils;
import app.chart.ResourceIds;

/**
 * 新闻截图分享弹窗
 */
public class NewsShareDialog implements DialogInterface.OnDismissListener {
    /**
     * This field is static and is replaced on every show, so each handler dismisses whichever
     * dialog was shown last.
     */
    public static Dialog dialog;
    private Bitmap bitmap;
    private Context context;

    public static class InstanceHolder {
        /**
         * The holder class is initialized only on the first getInstance call, and JVM class
         * initialization creates exactly one instance even under concurrent first calls.
         */
        public static final NewsShareDialog INSTANCE = new NewsShareDialog();
    }

    public static NewsShareDialog getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("layout_share_news", context), null);
        ImageView imageViewBitmap = view.findViewById(ResourceIds.getIdResId("imageView_share_bitmap", context));
        TextView timeline = view.findViewById(ResourceIds.getIdResId("imageView_share_timeline", context));
        TextView session = view.findViewById(ResourceIds.getIdResId("imageView_share_session", context));
        ImageView viewById = view.findViewById(ResourceIds.getIdResId("imageView_share_close", context));
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The bitmap field must already be set here, which is why show assigns it before calling
        // createView.
        imageViewBitmap.setImageBitmap(bitmap);

        timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(context, "Screenshot sharing", null);
                // Target code 1 is used for the timeline and 0 for the session entry below. The
                // share call comes before dismiss because dismissing recycles the bitmap.
                StatisticsUtils.shareImage(bitmap, 1);
                dialog.dismiss();
            }
        });

        session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(context, "Screenshot sharing", null);
                StatisticsUtils.shareImage(bitmap, 0);
                dialog.dismiss();
            }
        });
        return view;
    }

    /**
     * After this runs, the bitmap can no longer be drawn, so each show needs a fresh bitmap that
     * nothing else still uses.
     */
    private void recycleBitmap() {
        if (bitmap != null)
            bitmap.recycle();
    }

    public void show(final Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setContentView(view);
            dialog = builder.buildThreeQuarterDialog();
            dialog.setCancelable(true);
            dialog.setOnDismissListener(this);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        recycleBitmap();
    }
}
