/*
 * Drives a compose screen with three independent matchApi calls: composeCoupon submits one item
 * id, loadComposeList fetches the list, and loadComposeText fetches text to display. Each call
 * reads the reply's code and reaches the view only on 200. On other codes composeCoupon and
 * loadComposeText show the server message as a toast, while loadComposeList stays silent. No state
 * is kept between calls, so they can run in any order.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.mine.bean.ComposeCouponRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ComposeTextResultBean;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.ComposeView;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.ToastUtil;

public class ComposeCouponPresenter extends BasePresenter<ComposeView> {


    /**
     * The id is wrapped in a ComposeCouponRequestBean. On 200 the view gets onComposeEmpty with no
     * payload.
     */
    public void composeCoupon(int id) {
        ComposeCouponRequestBean composeCouponRequestBean = new ComposeCouponRequestBean();
        composeCouponRequestBean.setId(id);
        subscribe(matchApi.composeCoupon(composeCouponRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // message is read before the code check, so a reply without it skips both the
                    // view callback and the toast.
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        ComposeCouponPresenter.this.view.onComposeEmpty();
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public ComposeCouponPresenter(ComposeView view) {
        super(view);
    }

    /**
     * 获取合成列表
     */
    public void loadComposeList() {

        subscribe(matchApi.getComposeList(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        // Gson reads the whole reply and getData pulls the list out of it.
                        // loadComposeText, by contrast, maps only the data field.
                        GetComposeListResultBean getComposeListResultBean = GsonUtils.fromJson(data, GetComposeListResultBean.class);
                        ComposeCouponPresenter.this.view.showComposeList(getComposeListResultBean.getData());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadComposeText() {

        // The second BaseObserver argument is false here, unlike the other two calls in this
        // class.
        subscribe(matchApi.getComposeText(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // Only the data string is mapped here. If data holds a JSON object,
                        // getString returns its JSON text, which Gson then parses into
                        // ComposeTextResultBean.
                        ComposeTextResultBean composeTextResultBean = GsonUtils.fromJson(datas, ComposeTextResultBean.class);
                        ComposeCouponPresenter.this.view.showComposeText(composeTextResultBean);
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
