/*
 * Shows a small popup, centered horizontally near the top of a given view, telling how many new
 * items exist. One static content view and PopupWindow serve every call. Each call replaces the
 * static listener and the text, then shows the popup again. Tapping the text calls the listener,
 * if any, and dismisses the popup.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;

public class SchemePopup {

    /**
     * Built once on the first show from that call's context; later calls reuse it whatever context
     * they pass.
     */
    private static PopupWindow popupWindow;
    static View contentView;
    private static SchemeClickListener listener;

    public static void show(Context context, View view, int total, SchemeClickListener schemeClickListener) {
        listener = schemeClickListener;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(2131427737, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The background drawable is set together with outside-touchable so that a touch
            // outside the popup closes it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }

        TextView countText = contentView.findViewById(R.id.textView_popup_scheme_title);
        countText.setText("查看" + total + "条新方案");
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(2131755742);
        // A popup already on screen is dismissed first so that showAtLocation places it afresh
        // with the new text.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, (int) view.getResources().getDimension(2131099863));
    }

    public interface SchemeClickListener {
        void onClick();
    }
}
