/*
 * Binds each followed expert into an item_find_expert row that holds a nested vertical list of
 * that expert's resources, shown through ResourceAdapter. Taps on the follow icon go to the host
 * as child clicks. A tap on a nested resource opens ResourceDetailsActivity with that resource's
 * id. The streak block and the hit-rate block are chosen from the expert's recent red count and
 * best bet record.
 */
package app.expert.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.formation.DividerDecoration;
import app.recommend.adapter.ResourceAdapter;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FollowExpertAdapter extends BaseQuickAdapter<FollowExpertResultBean.FollowExpert, BaseViewHolder> {

    public FollowExpertAdapter(List<FollowExpertResultBean.FollowExpert> data) {
        super(R.layout.item_find_expert, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowExpertResultBean.FollowExpert item) {

        TextView description = helper.getView(R.id.tv_expert_description);
        TextView desc_info = helper.getView(R.id.tv_expert_desc_info);
        ViewGroup recordLayout = helper.getView(R.id.layout_recent_red);
        ViewGroup hitLayout = helper.getView(R.id.layout_hit_rate);
        ViewGroup ll_match = helper.getView(R.id.ll_match);
        TextView tv_red_record = helper.getView(R.id.tv_red_record);
        RecyclerView resourceView = helper.getView(R.id.rv_five_info);
        ImageView followIcon = helper.getView(R.id.iv_follow);
        TextView tv_on_sale = helper.getView(R.id.tv_on_sale);

        // Counts above 99 gain a trailing "+" but keep their real value, so 150 shows "150+" and
        // 42 shows "42". A count of 0 or below hides the view.
        if (item.getOnsale() > 0) {
            tv_on_sale.setVisibility(View.VISIBLE);
            tv_on_sale.setText(item.getOnsale() > 99 ? item.getOnsale() + "+" : item.getOnsale() + "");
        } else {
            tv_on_sale.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_follow);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), helper.getView(R.id.iv_expert_head));
        // The resource info text counts the entries in the resource list, so three resources read
        // as three schemes on sale.
        helper.setText(R.id.tv_expert_name, item.getExpert_name())
                .setText(R.id.tv_expert_description, item.getIdentity_desc())
                .setText(R.id.tv_red_record, item.getRecent_red() + "")
                .setText(R.id.tv_hit_rate, item.getRecent_record())
                .setText(R.id.tv_resource_info, "在售" + item.getResource_list().size() + "场方案");

        // The streak block needs a recent_red of 5 or more. The hit-rate block needs recent_red
        // below 5 and max_bet_record_v2 of 60 or more. So recent_red 3 with record 70 shows hit
        // rate, recent_red 6 shows the streak, and recent_red 3 with record 50 shows neither.
        recordLayout.setVisibility(item.getRecent_red() < 5 ? View.GONE : View.VISIBLE);
        hitLayout.setVisibility(item.getRecent_red() < 5 && item.getMax_bet_record_v2() > 59 ? View.VISIBLE : View.GONE);
        followIcon.setImageResource(item.getIs_follow_expert() != 0 ? R.drawable.icon_followed : R.drawable.btn_expert_follow);

        final List<ResourceResult> resourceList = item.getResource_list();
        // An empty resource list hides both the nested list and its match header.
        resourceView.setVisibility(resourceList.size() == 0 ? View.GONE : View.VISIBLE);
        ll_match.setVisibility(resourceList.size() == 0 ? View.GONE : View.VISIBLE);

        // Each bind builds a new adapter and layout manager and installs them on the recycled
        // nested RecyclerView, which replaces whatever the row showed before.
        final ResourceAdapter adapter = new ResourceAdapter(R.layout.item_resource_list, resourceList);
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The nested RecyclerView is reused when rows recycle, so the divider is added only once.
        if (resourceView.getItemDecorationCount() == 0) {
            resourceView.addItemDecoration(new DividerDecoration.DividerBuilder(mContext)
                    .setStartPadding(R.dimen.padding_left_20).setColorResource(R.color.line_color_middle_gget)
                    .setEndPadding(R.dimen.padding_right_10).build());
        }
        resourceView.setLayoutManager(layoutManager);
        resourceView.setAdapter(adapter);

        // The listener captures this row's resourceList, so the clicked position indexes into the
        // same list the nested adapter displays.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", resourceList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(mContext, ResourceDetailsActivity.class, bundle, false);
            }
        });
    }
}
