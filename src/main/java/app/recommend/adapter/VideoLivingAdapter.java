/*
 * Binds live-stream cards from a fixed row layout: a status badge, a cover image loaded with
 * Glide, the nickname, a heat value and the title. live_status sets the badge text, its icon and
 * its background colour, and match_type picks the cover's placeholder.
 */
package app.recommend.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoLivingAdapter extends BaseQuickAdapter<VideoLivingListResultBean.Data, BaseViewHolder> {

    public VideoLivingAdapter(List<VideoLivingListResultBean.Data> data) {
        super(2131427669, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLivingListResultBean.Data item) {
        TextView tvLiveStatus = helper.getView(R.id.tvLiveStatus);
        LinearLayout statusLayout = helper.getView(R.id.layout_live_status);
        ImageView statusIcon = helper.getView(R.id.live_status_icon);
        ImageView backgroundIcon = helper.getView(R.id.live_cover_img);
        TextView tvNickname = helper.getView(R.id.tvNickname);
        TextView tvHeat = helper.getView(R.id.tvHeat);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Status 0 shows 直播预告 on "#51A7FF" with the icon hidden. Statuses 1 (直播中) and 2 (已结束)
        // share "#F24F2F" with the icon shown. Any other value leaves the badge as it was last
        // bound.
        if (item.getLive_status()==0){
            tvLiveStatus.setText("直播预告");
            statusIcon.setVisibility(View.GONE);
            statusLayout.setBackgroundColor(Color.parseColor("#51A7FF"));
        }else if (item.getLive_status()==1){
            tvLiveStatus.setText("直播中");
            statusIcon.setVisibility(View.VISIBLE);
            statusLayout.setBackgroundColor(Color.parseColor("#F24F2F"));
        }else if (item.getLive_status()==2){
            tvLiveStatus.setText("已结束");
            statusIcon.setVisibility(View.VISIBLE);
            statusLayout.setBackgroundColor(Color.parseColor("#F24F2F"));
        }
        // Match types 1 and 2 each use their own drawable as both placeholder and error image, and
        // dontAnimate skips Glide's fade when the image arrives. No load is started here for any
        // other type.
        if (item.getMatch_type()==1){
            RequestOptions options = new RequestOptions()
                    .placeholder(2131165312)
                    .error(2131165312)
                    .dontAnimate();

            Glide.with(mContext)
                    .load(item.getImage())
                    .apply(options)
                    .into(backgroundIcon);
        }else if (item.getMatch_type()==2){
            RequestOptions options = new RequestOptions()
                    .placeholder(2131165303)
                    .error(2131165303)
                    .dontAnimate();

            Glide.with(mContext)
                    .load(item.getImage())
                    .apply(options)
                    .into(backgroundIcon);
        }
        tvNickname.setText(item.getNickname());
        // Joining with "" passes a String, so setText never takes the heat value as a resource id.
        tvHeat.setText(item.getHeat() + "");
        tvTitle.setText(item.getTitle());
    }
}
