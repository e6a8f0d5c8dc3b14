/*
 * Fetches the league options for a match type, league type and tab type and delivers them as a
 * NewLeagueResult. The three ints are copied into the request bean unchanged. On code 200 the data
 * part is parsed with Gson and passed on. Any other code, or a JSONException from a missing key,
 * leaves the callback uncalled and only prints the exception.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.NewLeagueRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.match.view.ResultCallback;

/**
 * The view is a ResultCallback, and only onResult is called on it.
 */
public class LeaguePresenter extends BasePresenter<ResultCallback> {
    public LeaguePresenter(ResultCallback view) {
        super(view);
    }

    /**
     * 获取赛事下联赛选项列表接口
     *
     * @param match_type  赛事类型
     * @param league_type 联赛类型
     * @param tab_type    功能标签类型
     */

    public void getLeagueList(int match_type, int league_type, int tab_type) {
        NewLeagueRequestBean requestBean = new NewLeagueRequestBean();
        requestBean.setMatch_type(match_type);
        requestBean.setLeague_type(league_type);
        requestBean.setTab_type(tab_type);

        // The callback is handed to BaseObserver as its view, the same way the other presenters
        // pass their views.
        subscribe(apiService.getNewLeague(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    if (code == 200) {
                        // Only the data part, not the envelope, is given to Gson.
                        NewLeagueResult leagueResult = GsonUtils.fromJson(data, NewLeagueResult.class);
                        view.onResult(leagueResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
