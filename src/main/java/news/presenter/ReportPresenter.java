/*
 * Loads the report categories and submits a report for a ReportView. Each call goes through
 * subscribe with a BaseObserver and reads the JSON reply's code, data and message keys. Only code
 * 200 reaches the view; any other code, or a JSONException, leaves the view uncalled.
 */
package news.presenter;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.chart.Logger2;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;
import news.view.ReportView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPresenter extends BasePresenter<ReportView> {
    public ReportPresenter(ReportView view) {
        super(view);
    }

    /**
     * 加载举报类型
     */
    public void loadReportTypes() {
        // A bare BaseRequest is sent, with no fields set in this code.
        BaseRequest baseRequest = new BaseRequest();
        // Only the category load passes true as the observer's second argument.
        subscribe(matchApi.getReportCategory(baseRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");

                    if (code==200){
                        // The whole reply is parsed, not data alone, and getData yields the list
                        // of types.
                        ReportTypeResultBean reportTypeResultBean = GsonUtils.fromJson(result, ReportTypeResultBean.class);
                        view.showReportTypes(reportTypeResultBean.getData());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交举报内容
     * @param submitReportRequestBean
     */
    public void submitReport(SubmitReportRequestBean submitReportRequestBean) {
        subscribe(matchApi.submitReport(submitReportRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    // Logs the full reply between markers before the code is checked.
                    Logger2.logLongMessage("NewsDetails start="+result+"=end");
                    if (code==200){
                        // Success carries no payload; other codes are ignored, so the view hears
                        // nothing on failure.
                        view.showReportSuccess();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
