/*
 * Builds the query map for leagueRecordByMonth from the model id, the optional league and the
 * limit. On code 200 it hands the data of the parsed RecordByMonthBean to the view.
 */
package app.ai.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean;

import java.util.HashMap;
import java.util.Map;

import app.aiview.RecordByMonthView;
import app.base.BaseObserver;
import app.base.BasePresenter;

/**
 * Loads an AI model's record per month, over all leagues or, when leagueId is above 0, in one
 * league.
 */
public class RecordByMonthPresenter extends BasePresenter<RecordByMonthView> {

    public RecordByMonthPresenter(RecordByMonthView view) {
        super(view);
    }

    public void loadRecordsByMonth(int modelId, int leagueId, int limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("model_id", modelId);
        // A leagueId of 0 or below leaves league_id out of the map, so (7, 0, 12) sends only
        // model_id=7 and limit=12 and gets the record over all leagues.
        if (leagueId > 0) {
            params.put("league_id", leagueId);
        }
        params.put("limit", limit);
        subscribe(apiService.leagueRecordByMonth(params), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                RecordByMonthBean bean = GsonUtils.fromJson(result, RecordByMonthBean.class);
                // Any other code is dropped without a call to the view.
                if (bean.getCode() == 200) {
                    RecordByMonthPresenter.this.view.onRecordsByMonthLoaded(bean.getData());
                }
            }
        });
    }
}
