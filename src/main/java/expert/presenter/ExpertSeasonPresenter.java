package expert.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.chart.ToastUtil;

import app.base.BaseObserver;
import app.base.BasePresenter;

import expert.view.ExpertSeasonView;

/**
 * This loads the same season dates as FollowExpertPresenter.loadSeasonDates but gives the view
 * only the dates string, without the_season.
 */
public class ExpertSeasonPresenter extends BasePresenter<ExpertSeasonView> {

    public ExpertSeasonPresenter(ExpertSeasonView expertSeasonView) {
        super(expertSeasonView);
    }

    public void loadSeasonDates() {
        // This passes true to BaseObserver, where FollowExpertPresenter passes false for the same
        // request.
        subscribe(apiService.ixlaRenConfig(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                if (ExpertSeasonPresenter.this.isSuccess(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A missing data object or dates key throws JSONException, which is logged
                        // and leaves the view without dates.
                        String dates = jsonObject.getJSONObject("data").getString("dates");
                        ExpertSeasonPresenter.this.view.showExplain(dates);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(ExpertSeasonPresenter.this.getMessage(data));
                }
            }
        });
    }
}
