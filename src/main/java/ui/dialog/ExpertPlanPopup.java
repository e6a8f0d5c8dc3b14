/*
 * Shows a live room's expert plans in a popup placed just above an anchor view. Each show inflates
 * a new view and popup and binds a PlanAdapter over data.list, with an empty-state layout for an
 * empty list. It measures the content to get its height, then places the popup above the anchor.
 * Tapping a row opens the resource details screen with that plan's resource id and the room id.
 * The close icon and dismiss both close the popup most recently created.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.ImageLoader;

public class ExpertPlanPopup {
    private View view = null;
    private PopupWindow popupWindow;
    private int width;
    private int height;

    private void setEmptyView(Context context, BaseQuickAdapter adapter) {
        View emptyView = View.inflate(context, R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View anchor, LivingRoomPlansResultBean.DataBean data, int roomId) {
        // A new view and window are built on every call and replace the previous references, so
        // dismiss only reaches the latest popup.
        view = LayoutInflater.from(context).inflate(R.layout.popup_expert_plan, null);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Being focusable and touchable outside lets a tap outside the popup or the back key close
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimRight);

        RecyclerView rvPlan = view.findViewById(R.id.rv_plan);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPlan.setLayoutManager(linearLayoutManager);
        // The adapter and the click handler below both read data.list, so a row position maps
        // straight to the same list entry.
        PlanAdapter adapter = new PlanAdapter(data.list);
        setEmptyView(context, adapter);
        rvPlan.setAdapter(adapter);

        // Measuring with no constraints gives the content height before any window exists, and the
        // y position below needs that height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        height = view.getMeasuredHeight();
        width = view.getMeasuredWidth();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", data.list.get(position).getResource_id());
                bundle.putInt("living_room_id", roomId);
                ActivityNavigator.startActivityWithBundle(context, ResourceDetailsActivity.class, bundle, false);
            }
        });

        if (!popupWindow.isShowing()) {
            int location[] = new int[2];
            anchor.getLocationOnScreen(location);
            // The popup's left edge lines up with the anchor, and its bottom sits 20 px above the
            // anchor's top. For example, an anchor top at y=1200 and a measured height of 500 give
            // y = 1200 - 500 - 20 = 680.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - height - 20);
        }
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    /**
     * Binds each ResourceResult into the item_recommend_resource row and fills the expert's name,
     * title, streak, satisfaction count, recent record, avatar and result marker.
     */
    public class PlanAdapter extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {

        public PlanAdapter(List<ResourceResult> list) {
            super(R.layout.item_recommend_resource, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResourceResult item) {
            String expertName = item.getExpert().getExpert_name();//专家名称
            helper.setText(R.id.expert_nick_name_item_resource, expertName);//专家昵称
            helper.setText(R.id.resource_title_request, item.getTitle());//标题

            String max_bet_record = item.getExpert().getMax_bet_record();
            // The text "--" means there is no streak and hides the badge. Any other value is
            // parsed as a double and truncated, so "5.0" shows "5". Text that is neither "--" nor
            // a number makes parseDouble throw.
            if (!"--".equals(max_bet_record)) {
                helper.setVisible(R.id.icon_status_bg, true);
                helper.setText(R.id.tv_number, "" + (int) Double.parseDouble(max_bet_record));
                helper.setTypeface(R.id.tv_number, AppUtil.getTypeface());//连红
                helper.setTypeface(R.id.resource_rec_tv, AppUtil.getTypeface());//荐
            } else {
                helper.setVisible(R.id.icon_status_bg, false);
            }
            //满意次数
            if (item.getExpert().getRecent_red() == null) {
                // With no recent value, the row falls back to the expert's maximum count.
                // Otherwise the recent value is read as a Double and truncated, so 7.8 shows 7.
                helper.setText(R.id.total_centered_times, "最高" + item.getExpert().getMax_red_num() + "满意");
            } else {
                helper.setText(R.id.total_centered_times, ((Double) item.getExpert().getRecent_red()).intValue() + "满意");
            }
            helper.setVisible(R.id.total_centered_times, true);
            //近期战绩
            if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
                helper.setVisible(R.id.number_tv_pro_centered_item_resource, true);
                helper.setText(R.id.number_tv_pro_centered_item_resource, item.getExpert().getRecent_record());
            } else {
                // GONE rather than invisible, so an empty record takes no space in the row.
                helper.getView(R.id.number_tv_pro_centered_item_resource).setVisibility(View.GONE);
            }
            //专家头像
            ImageLoader.loadCircleImage(mContext, item.getExpert().getHeadimgurl(), helper.getView(R.id.iv_avatar));

            TextView tvRedPoint = helper.getView(R.id.tv_red_giveaway);
            // Rows are recycled, so the marker is reset to hidden first and shown only when
            // bet_status is 1. Otherwise a reused row could keep showing an older item's marker.
            tvRedPoint.setVisibility(View.GONE);
            if (item.getBet_status() == 1) {
                //红点
                tvRedPoint.setText("红");
                tvRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

}
