/*
 * Requests one page of case resources for a match and hands the resulting list to a ResourceView.
 * The code is checked first. Then the whole response, envelope included, is parsed into
 * ResourceResultBean, and its getData() is what the view receives. A JSONException is printed and
 * nothing is shown.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.CaseResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.match.view.ResourceView;

public class CaseResourcePresenter extends BasePresenter<ResourceView> {
    public CaseResourcePresenter(ResourceView view) {
        super(view);
    }

    public void getCaseResourceList(int matchType, String matchNum, int page, int pageNum) {
        CaseResourceListRequestBean requestBean = new CaseResourceListRequestBean();
        requestBean.setMatch_num(matchNum);
        requestBean.setMatch_type(matchType);
        // page and pageNum are passed through unchanged, with no range check here.
        requestBean.setPage(page);
        requestBean.setPage_num(pageNum);
        subscribe(apiService.caseResourceList(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    Logger2.logLongMessage("caseResourceList=" + response);
                    if (code == 200) {
                        // Unlike presenters that parse only the data part, this parses the full
                        // response, so ResourceResultBean must model the envelope.
                        ResourceResultBean resultBean = GsonUtils.fromJson(response, ResourceResultBean.class);
                        view.showResources(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
