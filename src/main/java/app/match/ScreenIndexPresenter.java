/*
 * Requests the list of matches filtered by an index for a match type, index type and tab type, and
 * delivers it to a ScreenIndexView. On code 200 the whole response, envelope included, is parsed
 * into ScreenIndexResultBean. Its getData() then goes to onMatchIndexesLoaded. A JSONException
 * from a missing key is printed and nothing is delivered.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexListRequestBean;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.match.view.ScreenIndexView;

public class ScreenIndexPresenter extends BasePresenter<ScreenIndexView> {
    public ScreenIndexPresenter(ScreenIndexView view) {
        super(view);
    }

    /**
     * 获得筛选指数赛事列表接口。
     */
    public void getScreenIndexList(int match_type, int index_type, int tab_type) {
        ScreenIndexListRequestBean requestBean = new ScreenIndexListRequestBean();
        requestBean.setMatch_type(match_type);
        requestBean.setIndex_type(index_type);
        requestBean.setTab_type(tab_type);
        subscribe(apiService.screenIndexList(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    if (code == 200) {
                        // The full response is parsed here rather than the data part, so the bean
                        // must model the code, data and message envelope.
                        ScreenIndexResultBean resultBean = GsonUtils.fromJson(response,
                                ScreenIndexResultBean.class);
                        view.onMatchIndexesLoaded(resultBean.getData());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
