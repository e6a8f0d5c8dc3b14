/*
 * Loads three kinds of league data (expert rank, future matches and tab info) through apiService
 * and passes each parsed result to a LeagueView. Every method follows one path: build a request
 * bean holding the league id, subscribe a BaseObserver, read the reply as a JSON object and call
 * the view only when code is 200. The id goes into league_id for the expert rank and into
 * league_num for the other two. The three calls are independent and may be issued in any order.
 */
package app.presenter.league;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueFutureMatchResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueNumRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import leagueview.LeagueView;

public class LeaguePresenter extends BasePresenter<LeagueView> {

    public LeaguePresenter(LeagueView view) {
        super(view);
    }

    /**
     * Same request and parsing as FollowExpertPresenter.loadExpertByLeague; only the receiving
     * view type differs.
     */
    public void loadLeagueExperts(String leagueId) {
        ExpertByLeagueRequestBean expertByLeagueRequestBean = new ExpertByLeagueRequestBean();
        expertByLeagueRequestBean.setLeague_id(leagueId);
        subscribe(apiService.getEuroByExpertRank(expertByLeagueRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    // A missing data or message key makes getString throw, so the call ends in the
                    // catch block with no view callback.
                    String message = object.getString("message");
                    if (code == 200) {
                        LeagueExpertRankResultBean leagueExpertRankResultBean = GsonUtils.fromJson(result, LeagueExpertRankResultBean.class);
                        LeaguePresenter.this.view.showExpertRank(leagueExpertRankResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadFutureMatches(String leagueId) {
        LeagueNumRequestBean leagueNumRequestBean = new LeagueNumRequestBean();
        leagueNumRequestBean.setLeague_num(leagueId);
        subscribe(apiService.futureMatchs(leagueNumRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    String message = object.getString("message");
                    // The raw reply is logged before the code check, so replies whose code is not
                    // 200 are logged too.
                    Logger2.logLongMessage(result);
                    if (code == 200) {
                        // Parses the full reply string into the outer bean; only that bean's data
                        // part goes to the view.
                        LeagueFutureMatchResultBean leagueFutureMatchResultBean = GsonUtils.fromJson(result, LeagueFutureMatchResultBean.class);
                        LeaguePresenter.this.view.showFutureMatches(leagueFutureMatchResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadLeagueTabs(String leagueId) {
        LeagueNumRequestBean leagueNumRequestBean = new LeagueNumRequestBean();
        leagueNumRequestBean.setLeague_num(leagueId);
        subscribe(apiService.getLeagueSpecialInfo(leagueNumRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String data = object.getString("data");
                    String message = object.getString("message");
                    Logger2.logLongMessage(result);
                    if (code == 200) {
                        // Unlike the other loaders, this parses the extracted data string directly
                        // into the nested LeagueTabResult type instead of parsing the full reply
                        // into an outer bean.
                        LeagueTabResultBean.LeagueTabResult resultBean = GsonUtils.fromJson(data, LeagueTabResultBean.LeagueTabResult.class);
                        LeaguePresenter.this.view.showLeagueTabs(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
