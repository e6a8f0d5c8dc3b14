/*
 * Requests football match-detail data and hands typed results to a FootballDetailView. Each method
 * fills a request bean and subscribes through the inherited subscribe with a BaseObserver bound to
 * the view. Its onSuccess reads code, data and message from the JSON response. Only on code 200 is
 * one view callback invoked. A JSONException is printed and leaves the view uncalled. The
 * live-info method parses the whole response envelope, while the others parse only the data part.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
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
import app.match.view.FootballDetailView;

public class FootballPresenter extends BasePresenter<FootballDetailView> {
    public FootballPresenter(FootballDetailView view) {
        super(view);
    }


    public void followMatch(int matchType, String matchNum, String matchTime) {
        MatchFollowRequestBean requestBean = new MatchFollowRequestBean();
        requestBean.setMatch_type(matchType);
        requestBean.setMatch_num(matchNum);
        requestBean.setMatch_date(matchTime);
        // getUserInfo() must already return user info, because getUser_id is called directly on
        // it.
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        // No follow or unfollow choice is set here. On code 200 the view only flips its attention
        // state through toggleAttention.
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

    public void getSoccerLiveInfo(String matchNum) {
        MatchNumRequestBean requestBean = new MatchNumRequestBean();
        requestBean.setMatch_num(matchNum);
        subscribe(apiService.soccerLiveInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    // getString gives a nested value as JSON text. If data or message is absent, a
                    // JSONException skips the callback even on code 200.
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    // The whole raw response is logged on every success, whatever its code.
                    Logger2.logLongMessage("soccerLiveInfo=" + response);
                    if (code == 200) {
                        // The full response, not the data part, is parsed here. The view then
                        // receives getData() of the envelope bean.
                        FootballLiveInfoResultBean resultBean = GsonUtils.fromJson(response, FootballLiveInfoResultBean.class);
                        view.showLiveInfo(resultBean.getData());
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
     * @param matchNum
     */
    public void getMatchInfo(int matchType, String matchNum) {
        MatchTypeNumRequestBean requestBean = new MatchTypeNumRequestBean();
        requestBean.setMatch_num(matchNum);
        // Match type and number are both sent. The result goes to onMatchLoaded rather than a show
        // method.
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
                        view.onMatchLoaded(newMatch);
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
                        // The data part is parsed into MatchLineupResult and passed to showLineup
                        // on code 200.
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
     * 伤病接口
     * @param matchNum
     */
    public void getMatchInjury(int matchType, String matchNum) {
        MatchTypeNumRequestBean requestBean = new MatchTypeNumRequestBean();
        requestBean.setMatch_num(matchNum);
        // Injury data is looked up by match type as well as match number.
        requestBean.setMatch_type(matchType);
        subscribe(apiService.matchInjury(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    Logger2.logLongMessage("matchInjury=" + response);

                    if (code == 200) {
                        // Only the data part is parsed into InjuryResult before showInjury is
                        // called.
                        InjuryResult resultBean = GsonUtils.fromJson(data, InjuryResult.class);
                        view.showInjury(resultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
