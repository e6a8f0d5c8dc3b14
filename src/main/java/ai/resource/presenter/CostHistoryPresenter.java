/*
 * Fetches one page of the user's records from matchApi.getUserVcRecord and passes the parsed
 * DataBean to the view's showCostHistory.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.mine.bean.CostHistoryResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.CostHistoryView;
import app.base.BaseObserver;
import app.base.BasePresenter;

public class CostHistoryPresenter extends BasePresenter<CostHistoryView> {
    public CostHistoryPresenter(CostHistoryView view) {
        super(view);
    }


    public void loadCostHistory(String userId, int page) {

        // The map holds mixed value types: userId stays the given string, page is boxed as an
        // Integer, and pagesize is fixed at 20 whatever the caller wants.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pagesize", 20);

        // Only the "data" field is mapped into DataBean, and
        // non-200 replies are ignored.
        subscribe(matchApi.getUserVcRecord(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // data must exist as a key. Otherwise the catch absorbs the reply and
                    // showCostHistory is not called.
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        CostHistoryResponse.DataBean costHistoryResponse = GsonUtils.fromJson(datas, CostHistoryResponse.DataBean.class);
                        CostHistoryPresenter.this.view.showCostHistory(costHistoryResponse);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });



    }
}
