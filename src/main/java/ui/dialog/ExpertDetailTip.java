/*
 * Shows a guide bubble beside an anchor at most twice in total, counting the displays in the
 * "sp_other_info" preference store. Each qualifying call saves the increased count first. It then
 * creates the static view and popup once, places the bubble using its measured width, and runs a
 * bobbing animation. The end of the animation closes the bubble, and dismiss can close it earlier.
 */
package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.R;

import app.chart.Logger2;

/**
 * 专家详情引导提示，最多显示两次
 */
public class ExpertDetailTip {
    static View view;
    private static PopupWindow popupWindow;

    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static void show(Context context, View anchor) {
        int count = SPUtils.getInstance("sp_other_info").getInt("expert_detail_count");
        if (count < 2) {
            // The count is saved before anything is shown, so every call that passes the check
            // uses up one of the two displays, whatever happens afterwards.
            SPUtils.getInstance("sp_other_info").put("expert_detail_count", ++count);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.popup_expert_detail_tip, null);
            }
            if (popupWindow == null) {
                popupWindow = new PopupWindow(view);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            // The popup has not laid out the view yet, so measuring with no constraints gives its
            // natural width for the offset below. For example, a 300 px bubble beside a 40 px
            // anchor gives xOff = -300 + 80 = -220, which puts the bubble's right edge one anchor
            // width past the anchor's right edge.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int xOff = -view.getMeasuredWidth() + anchor.getMeasuredWidth() * 2;
            popupWindow.showAsDropDown(anchor, xOff, 0);
            // Each pass moves the view from -10 to +10 and back over 3000 ms. A repeat count of 2
            // means three passes, about 9 seconds, before onAnimationEnd closes the popup.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -10.0F, 10.0F, -10.0F);
            animator.setRepeatCount(2);
            animator.setDuration(3000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Logger2.logInfo("onanimationEnd");
                    // The popup may already have been closed by dismiss or by an outside touch, so
                    // it is checked before closing.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            animator.start();
        }

    }
}
