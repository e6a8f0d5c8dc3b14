/*
 * Shows a dialog that holds one coupon image and a close icon, and reports taps back to a listener
 * the caller supplies. Callers reuse the single instance from getInstance. show stores the
 * context, coupon and listener before calling createView, because the click handlers read those
 * fields when they fire. It then builds a wide, non-cancelable dialog through CustomDialog.Builder
 * and keeps it in the static dialog field. Neither tap dismisses the dialog here; the listener
 * decides, and getDialog exposes the dialog for that.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponResultBean.OnlinePackageCoupon;

import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.ResourceIds;

public class CouponDialog2 implements DialogInterface.OnDismissListener{
    /**
     * Static, so it holds whichever dialog show built most recently, shared by every caller of the
     * class.
     */
    public static Dialog dialog;

    private Context context;
    private CouponDialog2.CouponListener listener;
    private OnlinePackageCoupon coupon;

    public static CouponDialog2 getInstance() {
        return CouponDialog2.InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final CouponDialog2 INSTANCE = new CouponDialog2();
    }

    /**
     * Inflates the layout and finds the views by resource name, loads coupon.getImg() into the
     * image view, and wires the two taps. The close icon reports onCouponDismissed and the image
     * reports onCouponConfirmed. The coupon field must already be set, which show does before
     * calling this.
     */
    private View createView(final Context context) {
        View definedView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_coupon_online_package", context), null);

        ImageView imageView = definedView.findViewById(ResourceIds.getIdResId("imageView_onlinePackage_dialog", context));
        ImageView closeBtn = definedView.findViewById(ResourceIds.getIdResId("imageView_onlinePackage_close_dialog", context));
        ImageLoader.loadImageSimple(context, coupon.getImg(),imageView);
        Glide.with(context).load(coupon.getImg()).into(imageView);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap has no effect and the dialog stays on screen.
                if (listener != null) {
                    listener.onCouponDismissed(coupon);
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponConfirmed(coupon);
                }
            }
        });
        return definedView;
    }

    public void show(Context context, OnlinePackageCoupon coupon, CouponDialog2.CouponListener listener) {
        this.context = context;
        this.listener = listener;
        this.coupon = coupon;

        // create dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);

        // initial content view
        View defineView = createView(context);
        if (defineView != null) {
            builder.setContentView(defineView);
            dialog = builder.buildWideDialog();
            // The back key cannot close the dialog, so it stays up until someone holding a
            // reference dismisses it.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 返回当前dialog
     */
    public static Dialog getDialog() {
        return CouponDialog2.dialog;
    }

    /**
     * 弹窗消失回调
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Logger2.logInfo("onDismiss");
    }

    public interface CouponListener {
        void onCouponDismissed(OnlinePackageCoupon coupon);

        void onCouponConfirmed(OnlinePackageCoupon coupon);
    }

}
