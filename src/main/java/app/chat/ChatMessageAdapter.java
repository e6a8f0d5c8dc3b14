/*
 * Binds each chat message to a recycled row that holds both a left and a right bubble plus a time
 * label. Each message is compared with the item after it in the adapter data to decide whether the
 * time is shown. The sender id is compared with the logged-in user's id from UserManager to pick
 * the bubble side.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.ChatMessage;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.chart.DateUtils;
import app.chart.ImageLoader;

public class ChatMessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChatMessageAdapter(int layoutResId, @Nullable List<ChatMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        LinearLayout left_layout = helper.getView(R.id.left_chat_layout);
        RelativeLayout right_layout = helper.getView(R.id.right_chat_layout);
        TextView time = helper.getView(R.id.tv_msg_time);
        List<ChatMessage> list = getData();
        int position = helper.getAdapterPosition();
        /**
         * 消息记录时间为的最后一条消息，默认需要显示时间即可。
         */

        if (list.size() - position == 1) {
            time.setVisibility(View.VISIBLE);
            // createdAt is multiplied by 1000 before formatting, so it is held in seconds and
            // formatChatTime receives milliseconds.
            time.setText(DateUtils.formatChatTime(item.getCreatedAt() * 1000L));
        } else {
            //判断上一条消息的时间，跟当前item 的 时间比较，大于10分钟，显示时间。否则，不显示。
            long s = list.get(position + 1).getCreatedAt();
            // Integer division turns the second difference into whole minutes. A 659-second gap
            // gives 10 and hides the label, while 660 gives 11 and shows it. If this item is older
            // than the next one, the result is negative and the label stays hidden.
            long second = (item.getCreatedAt() - s) / 60;
            if (second > 10) {
                time.setVisibility(View.VISIBLE);
                time.setText(DateUtils.formatChatTime(item.getCreatedAt() * 1000L));
            } else {
                time.setVisibility(View.GONE);
            }
        }
        // Both layouts and the label get an explicit visibility on every bind. Rows are reused, so
        // a value left untouched would carry over from an earlier message.
        if (item.getUser().get_id() == UserManager.getInstence().getUserInfo().getUser_id()) {
            left_layout.setVisibility(View.GONE);
            right_layout.setVisibility(View.VISIBLE);
            ImageView avatar = helper.getView(R.id.iv_avatar_right);
            ImageLoader.loadCircleImage(mContext, item.getUser().getAvatar(), avatar);
            helper.setText(R.id.tv_msg_right, item.getText());
        } else {
            left_layout.setVisibility(View.VISIBLE);
            right_layout.setVisibility(View.GONE);
            ImageView avatar = helper.getView(R.id.iv_avatar_left);
            ImageLoader.loadCircleImage(mContext, item.getUser().getAvatar(), avatar);
            helper.setText(R.id.tv_msg_left, item.getText());
        }
    }
}
