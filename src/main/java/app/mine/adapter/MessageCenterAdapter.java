/*
 * Binds message-center rows with the send time, the title and body text taken from the message's
 * JSON. The whole row reports clicks through the adapter's child-click listener.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.text.TextUtils;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.MessageCenterResultBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心适配器
 *
 */

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterResultBean.Message, BaseViewHolder> {


    public MessageCenterAdapter(int mLayoutResId, List<MessageCenterResultBean.Message> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResultBean.Message item) {
        helper.setText(R.id.messsage_time, item.getSend_time());
        helper.setText(R.id.message_title, item.getTitle());
        // 消息正文是 JSON, 显示其中的 text1 字段
        String extra = item.getText();
        // Empty or null text leaves message_content untouched. Invalid JSON, or a missing text1
        // key, throws JSONException, which is printed and also leaves the content untouched.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                helper.setText(R.id.message_content, jsonObject.getString("text1"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        helper.addOnClickListener(R.id.rl_msg_center);

    }

}
