/*
 * Loads one page of the push message center. loadMessages sends the stored user id, the
 * head_token, platform 1 and the given page and pagesize, all as strings, to
 * userApi.pushMessageCenter. On code 200 it passes the parsed data field to showMessageCenter.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.MessageCenterResultBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.MessageCenterView;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;

public class MessagePresenter extends BasePresenter<MessageCenterView> {


    public MessagePresenter(MessageCenterView view) {
        super(view);
    }

    public void loadMessages(int page, int pagesize) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        map.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        map.put("platform", "1");
        // Paging values are sent exactly as given. String.valueOf(3) becomes "3", and there is no
        // check for zero or negative values.
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        subscribe(userApi.pushMessageCenter(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // data is logged before the code check, so error replies are logged too.
                    Logger2.logInfo("Data="+datas);
                    if (code == 200) {
                        // Only the data field is mapped here, unlike BuyListPresenter, which maps
                        // the whole reply.
                        MessageCenterResultBean messageCenterResultBean = GsonUtils.fromJson(datas, MessageCenterResultBean.class);
                        MessagePresenter.this.view.showMessageCenter(messageCenterResultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
