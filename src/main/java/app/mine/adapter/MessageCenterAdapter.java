package app.mine.adapter;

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

public class MessageCenterAdapter extends z2.b_2<MessageCenterResultBean.Message, z2.d_2> {


    public MessageCenterAdapter(int mLayoutResId, List<MessageCenterResultBean.Message> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void n(z2.d_2 helper, MessageCenterResultBean.Message item) {
        helper.k(R.id.messsage_time, item.getSend_time());
        helper.k(R.id.message_title, item.getTitle());
        // 消息正文是 JSON, 显示其中的 text1 字段
        String extra = item.getText();
        // An empty body skips parsing and leaves message_content unchanged.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                helper.k(R.id.message_content, jsonObject.getString("text1"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the body was parsed.
        helper.c(R.id.rl_msg_center);

    }

}
