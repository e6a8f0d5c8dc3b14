/*
 * Loads one data set for a RedManResultView. loadRedManData forwards the caller-built bean to
 * soccerBasketRecommend, reparses the reply as JSON and, only when code is 200, maps the whole
 * reply to RedManResultBean and hands its data to showRedManResults.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.RedManResultView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红人风云接口
 */
public class RedManPresenter2 extends BasePresenter<RedManResultView> {
    public RedManPresenter2(RedManResultView view) {
        super(view);
    }
    public void loadRedManData(RedManRequestBean bean){
        subscribe(ApiService.soccerBasketRecommend(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // A reply missing the data or message key also throws here and lands in the
                    // catch, so the view gets no call for it.
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // Gson parses the full reply text, so the bean mirrors the outer envelope
                        // rather than the data field alone.
                        RedManResultBean redManResultBean = GsonUtils.fromJson(response, RedManResultBean.class);
                        RedManPresenter2.this.view.showRedManResults(redManResultBean.getData());
                    }
                } catch (JSONException e) {
                    //当服务端返回的数据为空时，会解析异常
                    e.printStackTrace();
                }
            }
        });
    }
}
