/*
 * Shows a drop-down of sort and refresh options under a target view and reports the tapped row as
 * a type code from 1 to 5 plus a sort value. showPopup reuses the static content view and window,
 * shows or hides three rows according to index, and sets the left icons of two labels from
 * isChecked. It then binds new click handlers that capture this call's listener and isChecked,
 * replacing those from earlier calls. Every tap calls the listener, if any, and dismisses the
 * popup.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;

import app.chart.DensityUtils;

/**
 * One static popup and content view are reused across calls. They are created again when the
 * caller's context differs from the one that inflated the view.
 */
public class SortPopup {

    private static PopupWindow popupWindow;
    static View contentView;

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first.
     */
    private static void setLeftDrawable(Context context, TextView textView, int drawableResId) {
        Drawable drawable = context.getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void showPopup(Context context, View targetView, int index, int isChecked, OptionListener listener) {
        if (contentView == null || contentView.getContext() != context) {
            // An old window that is still showing is dismissed before it is dropped, so it does
            // not stay on screen.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            contentView = LayoutInflater.from(context).inflate(2131427742, null);
            // Clearing the field makes the next block build a window around the newly inflated
            // view.
            popupWindow = null;
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
        }

        LinearLayout start = contentView.findViewById(R.id.linearLayout_popup_sort_start);
        LinearLayout sportType = contentView.findViewById(R.id.linearLayout_popup_sort_sportType);
        LinearLayout type1 = contentView.findViewById(R.id.linearLayout_popup_sort_a_to_z);
        LinearLayout type2 = contentView.findViewById(R.id.linearLayout_popup_sort_z_to_a);
        LinearLayout refresh = contentView.findViewById(R.id.linearLayout_popup_sort_refresh);
        TextView typeName = contentView.findViewById(R.id.textView_popup_sort_type_name);
        TextView startName = contentView.findViewById(R.id.textView_popup_sort_start_name);

        // Only index 1 shows all five rows; any other index leaves just the start and refresh
        // rows.
        if (index != 1) {
            sportType.setVisibility(View.GONE);
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.GONE);
        }else {
            sportType.setVisibility(View.VISIBLE);
            type1.setVisibility(View.VISIBLE);
            type2.setVisibility(View.VISIBLE);
        }
        // isChecked 1 gives startName the first icon and typeName the second; 2 swaps them; any
        // other value gives both labels the second icon.
        if (isChecked == 1) {
            setLeftDrawable(context, startName, 2131165638);
            setLeftDrawable(context, typeName, 2131165640);
        }else if (isChecked == 2) {
            setLeftDrawable(context, typeName, 2131165638);
            setLeftDrawable(context, startName, 2131165640);
        }else {
            setLeftDrawable(context, typeName, 2131165640);
            setLeftDrawable(context, startName, 2131165640);
        }
        // start reports (1, 0), sportType reports (2, 0) and the first sort row reports (3, 0),
        // all without a sort value.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected(1, 0);
                }
                popupWindow.dismiss();
            }
        });
        sportType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected(2, 0);
                }
                popupWindow.dismiss();
            }
        });
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionSelected(3, 0);
                }
                popupWindow.dismiss();
            }
        });
        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the icons and picks the sort value from this call's isChecked. When it is
                // 1, both labels get the second icon and sort is 0. Otherwise startName gets the
                // first icon and sort is 1, so isChecked 2 reports (4, 1).
                int sort = 0;
                if (isChecked == 1) {
                    setLeftDrawable(context, typeName, 2131165640);
                    setLeftDrawable(context, startName, 2131165640);
                    sort = 0;
                }else {
                    setLeftDrawable(context, typeName, 2131165640);
                    setLeftDrawable(context, startName, 2131165638);
                    sort = 1;
                }
                if (listener != null) {
                    listener.onOptionSelected(4, sort);
                }
                popupWindow.dismiss();
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isChecked is 2, both labels get the second icon and sort is 0. Otherwise
                // typeName gets the first icon and sort is 2, so isChecked 0 reports (5, 2).
                int sort = 0;
                if (isChecked == 2) {
                    setLeftDrawable(context, typeName, 2131165640);
                    setLeftDrawable(context, startName, 2131165640);
                    sort = 0;
                }else {
                    setLeftDrawable(context, typeName, 2131165638);
                    setLeftDrawable(context, startName, 2131165640);
                    sort = 2;
                }
                if (listener != null) {
                    listener.onOptionSelected(5, sort);
                }
                popupWindow.dismiss();
            }
        });

        // Dismisses first so the popup is anchored afresh. It then appears below targetView,
        // shifted 85 dp to the left after conversion to pixels and 60 pixels down.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(targetView, -DensityUtils.dp2px(85.0F), 60);
    }

    public interface OptionListener {
        void onOptionSelected(int type, int sort);
    }
}
