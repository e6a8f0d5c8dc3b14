/*
 * Requests standings for one league, sending the id as league_num, and passes the data of the
 * parsed StandingsResultBean to a StandingsView when the reply's code is 200.
 */
package app.presenter.league;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.special.bean.LeagueNumRequestBean;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import leagueview.StandingsView;

public class StandingsPresenter extends BasePresenter<StandingsView> {

    public StandingsPresenter(StandingsView view) {
        super(view);
    }

    public void loadStandings(String leagueId) {
        LeagueNumRequestBean leagueNumRequestBean = new LeagueNumRequestBean();
        leagueNumRequestBean.setLeague_num(leagueId);
        subscribe(apiService.standings(leagueNumRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    String message = object.getString("message");
                    // Logs the raw reply with a standings= prefix before the code check, so
                    // replies whose code is not 200 are logged as well.
                    Logger2.logLongMessage("standings=" + result);
                    if (code == 200) {
                        // Parses the full reply rather than the data string; code, data and
                        // message must all be present, or the JSONException catch ends the call
                        // with no view callback.
                        StandingsResultBean resultBean = GsonUtils.fromJson(result, StandingsResultBean.class);
                        StandingsPresenter.this.view.showStandings(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
