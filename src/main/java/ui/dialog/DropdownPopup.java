/*
 * Shows a small dropdown below an anchor view with one option, which reports index 0 to a listener
 * and closes the popup. The first call inflates the view and creates the PopupWindow, and later
 * calls reuse both. Each later call only rebinds the click handler and shows the popup again at
 * the same offset.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;

import app.chart.DensityUtils;

/**
 * 下拉弹窗，点击选项后回调其序号
 *
 */

public class DropdownPopup {
    private PopupWindow popupWindow;
    View view = null;

    public void show(Context context, View anchor, ItemSelectListener listener) {

        // The view is inflated only once, so the context from the first call is the one used for
        // inflation.
        if (view == null) {
            view =  LayoutInflater.from(context).inflate(R.layout.popup_dropdown, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(view);
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
        }

        LinearLayout layoutFilter = view.findViewById(R.id.ll_news_filter);
        TextView tvLabel = view.findViewById(R.id.tv_news_label);

        // The handler is rebound on each show, so the most recent listener wins. A null listener
        // just closes the popup.
        layoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(0);
                }
                popupWindow.dismiss();
            }
        });

        // A popup that is already open is closed first. It is then reopened 20 dp to the left of
        // the anchor and 60 px below it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow.showAsDropDown(anchor, -DensityUtils.dp2px(20.0F), 60);
    }

    public interface ItemSelectListener {

        void onSelect(int index);

    }
}
