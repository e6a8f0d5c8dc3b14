package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.chart.DateUtils;
import app.chart.ImageLoader;

public class FriendListAdapter extends BaseQuickAdapter<FriendListBean.FriendData, BaseViewHolder> {

    public FriendListAdapter(@LayoutRes int layoutResId, @Nullable List<FriendListBean.FriendData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean.FriendData item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imageView);
        // The time and last-message text are only written when message info is present.
        if (item.getMsgInfo() != null) {
            helper.setText(R.id.tv_time, DateUtils.formatShortDateTime(item.getMsgInfo().getCreatedAt()));
        }
        helper.setText(R.id.tv_name, item.getNick_name());

        TextView msg_count = helper.getView(R.id.red_msg_count);
        // The badge appears only for a positive count.
        if (item.getMsgCount() > 0) {
            msg_count.setVisibility(View.VISIBLE);
            // The count is turned into a String so that TextView.setText does not treat the int as
            // a resource id.
            msg_count.setText("" + item.getMsgCount());
        } else {
            // Hiding resets a badge left on a recycled row.
            msg_count.setVisibility(View.GONE);
        }
        if (item.getMsgInfo() != null) {
            helper.setText(R.id.tv_message, item.getMsgInfo().getText());
        }
    }
}
