/*
 * Asks apiService.getHistoryDetail for one AI model's record detail by model_id, parses the JSON
 * reply into AiRecordDetailBean with Gson and passes its data to the view.
 */
package app.ai.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.ai.bean.AiRecordDetailBean;

import java.util.HashMap;
import java.util.Map;

import app.aiview.AiRecordDetailView;
import app.base.BaseObserver;
import app.base.BasePresenter;

/**
 * Loads the settled picks of one AI model from the previous day.
 */
public class AiRecordDetailPresenter extends BasePresenter<AiRecordDetailView> {

    public AiRecordDetailPresenter(AiRecordDetailView view) {
        super(view);
    }

    public void loadRecordDetails(int modelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("model_id", modelId);
        subscribe(apiService.getHistoryDetail(params), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                // The whole reply is parsed into the bean before code is checked. A reply whose
                // code is not 200 ends here silently, and the view gets no callback for it.
                AiRecordDetailBean bean = GsonUtils.fromJson(result, AiRecordDetailBean.class);
                // Only code 200 reaches the view.
                if (bean.getCode() == 200) {
                    AiRecordDetailPresenter.this.view.showRecordDetails(bean.getData());
                }
            }
        });
    }
}
