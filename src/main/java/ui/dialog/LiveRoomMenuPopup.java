/*
 * Shows a host's menu for a live room as a full-width popup just above an anchor. show stores the
 * status and listener and inflates a new menu. It labels the status entry to start or close the
 * stream according to roomStatus, then measures the menu and places it 2 px above the anchor. Each
 * entry reports a MenuItem to the listener; only the status entry also closes the popup.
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

/**
 * 直播间菜单弹窗
 */
public class LiveRoomMenuPopup {

    private int roomStatus;
    private PopupWindow popupWindow;
    View menuView;
    private int width;
    private int height;
    private MenuListener listener;

    /**
     * The popup closes before the listener is checked, so it closes even with no listener.
     * Statuses 0 and 2 send START_LIVE and 1 sends CLOSE_LIVE; any other status sends nothing.
     */
    private void onItemClicked(MenuListener listener, int roomStatus, View view) {
        dismiss();
        if (listener == null) return;
        switch (roomStatus) {
            case 0:
            case 2:
                listener.onSelect(MenuItem.START_LIVE);
                break;
            case 1:
                listener.onSelect(MenuItem.CLOSE_LIVE);
                break;
        }

    }

    public interface MenuListener {

        void onSelect(MenuItem menuItem);

    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public enum MenuItem {
        /**
         * USER_MANAGER, SETTING and PLAN come from the three fixed entries, and the last two come
         * from the status entry.
         */
        USER_MANAGER, SETTING, PLAN, CLOSE_LIVE, START_LIVE
    }

    public void show(Context context, View anchor, int offset, int roomStatus, MenuListener listener) {
        this.roomStatus = roomStatus;
        this.listener = listener;

        menuView = LayoutInflater.from(context).inflate(R.layout.popup_live_room_menu, null);

        menuView.findViewById(R.id.menu_user_manager).setOnClickListener(v -> onUserManagerClick(listener, v));
        menuView.findViewById(R.id.menu_setting).setOnClickListener(v -> onSettingClick(listener, v));
        menuView.findViewById(R.id.menu_plan).setOnClickListener(v -> onPlanClick(listener, v));

        TextView tvRoomStatus = menuView.findViewById(R.id.tv_room_status);
        // For statuses other than 0, 1 and 2, the label from the layout is left unchanged.
        switch (roomStatus) {
            case 0:
            case 2:
                tvRoomStatus.setText("开启直播");
                break;
            case 1:
                tvRoomStatus.setText("关闭直播");
                break;
        }

        // The handler captures the roomStatus passed to this call, so the label and the reported
        // action always agree.
        menuView.findViewById(R.id.menu_room_status).setOnClickListener(v -> onItemClicked(listener, roomStatus, v));

        popupWindow = new PopupWindow(menuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // Only the measured height is used. The popup is full width and drawn from x=0, so an
        // anchor top at y=1600 and a height of 300 give y = 1298.
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        height = menuView.getMeasuredHeight();
        width = menuView.getMeasuredWidth();

        if (!popupWindow.isShowing()) {
            int location[] = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - height - 2);
        }
    }

    /**
     * These three handlers only notify the listener and leave the popup open; the listener must
     * close it if needed.
     */
    private static void onUserManagerClick(LiveRoomMenuPopup.MenuListener listener, View v) {
        if (listener != null){
            listener.onSelect(MenuItem.USER_MANAGER);
        }
    }


    private static void onSettingClick(LiveRoomMenuPopup.MenuListener listener, View v) {
        if (listener != null){
            listener.onSelect(MenuItem.SETTING);
        }
    }

    private static void onPlanClick(LiveRoomMenuPopup.MenuListener listener, View v) {
        if (listener != null){
            listener.onSelect(MenuItem.PLAN);
        }
    }

}
