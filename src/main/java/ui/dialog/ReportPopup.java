/*
 * Shows a dropdown popup with share and report items below an anchor view. popupWindow and
 * popupView are static and are built on the first call, then reused, so the view is inflated with
 * the first call's context. Each call sets the click listeners again with that call's arguments.
 * Share renders a card from the reply data into a bitmap and shows it with NewsShareDialog. Report
 * builds a request bean and opens ReportActivity.
 */
package ui.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.chart.ActivityNavigator;
import app.chart.AppUtil;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.activity.ReportActivity;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;

/**
 * 功能描述：举报弹窗
 */
public class ReportPopup {


    /**
     * Shared by every call and never released. dismiss does nothing if the popup was never
     * created.
     */
    private static PopupWindow popupWindow;
    static View popupView = null;

    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示举报弹窗
     *
     * @param v          锚点
     * @param toUserId   被举报人id
     * @param topicId    被举报的主题贴id
     * @param reportCate 举报类型
     */
    public static void showReportMenu(final Context context, View v, final int toUserId, final int topicId, final int reportCate, final String nikeName, final String replyContent, final  String gameLabel, final  String gameDate) {
        // Inflated once with the first context passed, and reused for every later anchor.
        if (popupView == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.popup_report_layout, null);
        }

        if (popupWindow == null) {
            //配置popupWindow
            popupWindow = new PopupWindow(popupView);
            popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

            // An empty BitmapDrawable is set because outside-touch dismissal depends on the popup
            // having a background on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }

        TextView tvShare = popupView.findViewById(R.id.tv_share_menu_item);
        TextView tvReport = popupView.findViewById(R.id.tv_report_menu_item);

        // Listeners are replaced on each call, so each tap uses the arguments of the latest
        // showReportMenu.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_news_share_layout, null);
                TextView tvNikeName = view.findViewById(R.id.tv_user_nike_name_share);
                TextView tvGameLabel = view.findViewById(R.id.tv_game_label_share);
                TextView tvReplyContent = view.findViewById(R.id.tv_content_share);

                tvNikeName.setText(gameDate);
                tvGameLabel.setText(gameLabel);
                // For example, a nikeName of fan and a replyContent of nice produce: fan: "nice".
                tvReplyContent.setText(nikeName + ": \"" + replyContent + "\"");

                // The card view is never attached to the screen. It is rendered through the
                // Activity, so the context must be an Activity.
                Bitmap bitmap = AppUtil.captureView((Activity) context, view);

                NewsShareDialog.getInstance().show(context, bitmap);
                // The popup closes only after the share dialog has been asked to show.
                popupWindow.dismiss();
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the report screen starts. The author id comes from the
                // user currently signed in.
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                SubmitReportRequestBean reportRequestBean = new SubmitReportRequestBean();
                reportRequestBean.setTo_user_id(toUserId);
                reportRequestBean.setAuthor_id(UserManager.getInstence().getUserInfo().getUser_id());
                reportRequestBean.setTopic_id(topicId);
                reportRequestBean.setReport_cate(reportCate);
                bundle.putSerializable("reportInfo", reportRequestBean);
                ActivityNavigator.startActivityWithBundle((Activity) context, ReportActivity.class, bundle, true);

            }
        });

        // A popup still open from an earlier anchor is closed so it can reopen at the new anchor.
        if (popupWindow.isShowing())
            popupWindow.dismiss();

        // Drops down below v, shifted 60 px to the left with no vertical offset.
        popupWindow.showAsDropDown(v, -60, 0);

    }

}
