/*
 * Fetches resource lists for a league or for a recommendation screen and passes the parsed list to
 * a LeagueResourceView. Callers build the request beans themselves. Each method subscribes to its
 * apiService call, checks the JSON reply's code for 200 and parses the whole reply into
 * ResourceResultBean. Both methods report through showResources, so the view cannot tell from the
 * callback which request produced the list.
 */
package app.presenter.league;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueResourceRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import leagueview.LeagueResourceView;

public class LeagueResourcePresenter extends BasePresenter<LeagueResourceView> {

    public LeagueResourcePresenter(LeagueResourceView view) {
        super(view);
    }

    /**
     * The caller's bean goes to getEuroRecommendList as given; the reply is logged before the code
     * check.
     */
    public void loadLeagueResources(LeagueResourceRequestBean leagueResourceRequestBean) {
        subscribe(apiService.getEuroRecommendList(leagueResourceRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    // getString on a missing data or message key throws, so such replies skip
                    // showResources.
                    String message = object.getString("message");
                    Logger2.logLongMessage(result);
                    if (code == 200) {
                        ResourceResultBean resultBean = GsonUtils.fromJson(result, ResourceResultBean.class);
                        LeagueResourcePresenter.this.view.showResources(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parsing as loadLeagueResources, but the request goes to recommendResourceListV2 and the
     * reply is not logged.
     */
    public void loadRecommendResources(RecommendResourceRequestBean recommendResourceRequestBean) {
        subscribe(apiService.recommendResourceListV2(recommendResourceRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    String message = object.getString("message");
                    if (code == 200) {
                        ResourceResultBean resultBean = GsonUtils.fromJson(result, ResourceResultBean.class);
                        LeagueResourcePresenter.this.view.showResources(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
