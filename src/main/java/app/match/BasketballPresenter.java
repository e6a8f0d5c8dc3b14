/*
 * Requests basketball match-detail data and hands typed results to a BasketballDetailView. Each
 * method fills a request bean and subscribes to the matching apiService call through the inherited
 * subscribe, with a BaseObserver bound to the view. In onSuccess the response text is read as JSON
 * with code, data and message keys. Only when code is 200 is a view callback invoked, usually with
 * the data part parsed by Gson. Any other code, or a JSONException from a missing or mistyped key,
 * calls no view method from this handler, and the exception is only printed. The methods share no
 * state and can be called in any order.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatRequestBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.MatchNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.match.view.BasketballDetailView;

public class BasketballPresenter extends BasePresenter<BasketballDetailView> {
    public BasketballPresenter(BasketballDetailView view) {
        super(view);
    }


    public void followMatch(int matchType, String matchNum, String matchTime) {
        MatchFollowRequestBean requestBean = new MatchFollowRequestBean();
        requestBean.setMatch_type(matchType);
        requestBean.setMatch_num(matchNum);
        requestBean.setMatch_date(matchTime);
        // Requires UserManager to already hold user info, because getUser_id is called directly on
        // the result of getUserInfo().
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        // No follow or unfollow choice is set here. On success the view is only told to flip its
        // attention state through toggleAttention.
        subscribe(apiService.attentMatch(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    if (code == 200) {
                        view.toggleAttention();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 篮球实时比分
     *
     * @param matchNum
     */
    public void getBasketballLiveInfo(String matchNum) {
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(matchNum);
        subscribe(apiService.basketballLiveInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    // getString returns a nested data value as its JSON text, which
                    // GsonUtils.fromJson parses below. A missing data or message key throws
                    // JSONException even when code is 200, so nothing is shown.
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    // The whole raw response is logged on every success, before the code is
                    // checked.
                    Logger2.logLongMessage("basketballLiveInfo=" + response);
                    if (code == 200) {
                        // Only the data part is parsed here, not the whole envelope.
                        BasketballLiveInfoResultBean resultBean = GsonUtils.fromJson(data, BasketballLiveInfoResultBean.class);
                        view.showLiveInfo(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 比赛信息
     *
     * @param matchId
     */
    public void getMatchInfo(int matchType, String matchId) {
        MatchTypeNumRequestBean requestBean = new MatchTypeNumRequestBean();
        // The matchId argument is sent as the match number, together with the match type.
        requestBean.setMatch_num(matchId);
        requestBean.setMatch_type(matchType);
        subscribe(apiService.matchInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    Logger2.logLongMessage("matchInfo=" + response);

                    if (code == 200) {
                        NewMatch newMatch = GsonUtils.fromJson(data, NewMatch.class);
                        // The parsed NewMatch goes to showMatch only on code 200.
                        view.showMatch(newMatch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 阵容接口
     *
     * @param matchNum
     */
    public void getMatchLineup(String matchNum) {
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(matchNum);
        subscribe(apiService.matchLineup(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    Logger2.logLongMessage("matchLineup=" + response);

                    if (code == 200) {
                        // The lineup is read from the data part into MatchLineupResult and passed
                        // to showLineup.
                        MatchLineupResult resultBean = GsonUtils.fromJson(data, MatchLineupResult.class);
                        view.showLineup(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 篮球统计
     *
     * @param hostTeamNum
     * @param guestTeamNum
     * @param matchNum
     */
    public void getBasketballStat(String hostTeamNum, String guestTeamNum, String matchNum) {
        BasketballStatRequestBean requestBean = new BasketballStatRequestBean();
        requestBean.setMatch_num(matchNum);
        requestBean.setHost_team_num(hostTeamNum);
        requestBean.setGuest_team_num(guestTeamNum);
        // Both team numbers and the match number go in one request. The parsed statistics reach
        // showStatistics only on code 200.
        subscribe(apiService.basketballStat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    Logger2.logLongMessage("basketballStat=" + response);
                    if (code == 200) {
                        BasketballStatResultBean resultBean = GsonUtils.fromJson(data, BasketballStatResultBean.class);
                        view.showStatistics(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
