/*
 * Sends match follow requests and match analysis requests for a MatchAnalyseView. Each response is
 * read as JSON with code, data and message keys. A JSONException is printed and calls no view
 * method. Following reports back through onAttentionChanged on code 200, while analysis results go
 * to showAnalyse.
 */
package app.match;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.match.view.MatchAnalyseView;

public class MatchAnalyzePresenter extends BasePresenter<MatchAnalyseView> {

    public MatchAnalyzePresenter(MatchAnalyseView view) {
        super(view);

    }

    /**
     * hostId and awayId are not sent to the server; they are only passed back to
     * onAttentionChanged.
     */
    public void followMatch(int matchType, String matchNum, String matchTime, final int hostId, int awayId) {
        // hostId is declared final and awayId is effectively final, so the anonymous observer can
        // capture both.
        MatchFollowRequestBean requestBean = new MatchFollowRequestBean();
        requestBean.setMatch_type(matchType);
        requestBean.setMatch_num(matchNum);
        requestBean.setMatch_date(matchTime);
        // Requires UserManager to already hold user info, because getUser_id is called directly on
        // getUserInfo()'s result.
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());

        subscribe(apiService.attentMatch(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    if (code == 200) {
                        // The ids captured at call time are passed back unchanged, only when code
                        // is 200.
                        view.onAttentionChanged(hostId, awayId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void analyzeMatch(String match_num, int match_type, int history_option, int meet_option) {
        MatchAnalyzeRequestBean requestBean = new MatchAnalyzeRequestBean();
        requestBean.setMatch_num(match_num);
        requestBean.setMatch_type(match_type);
        // history_option and meet_option are sent exactly as given, with no range check here.
        requestBean.setHistory_option(history_option);
        requestBean.setMeet_option(meet_option);
        subscribe(apiService.matchAnalyze(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObject = new JSONObject(response);
                    int code = resultObject.getInt("code");
                    String data = resultObject.getString("data");
                    String message = resultObject.getString("message");
                    Logger2.logLongMessage("matchAnalyze=" + response);
                    // No code check happens in this handler. Whenever code, data and message are
                    // all present, data is parsed into MatchAnalyzeResult and shown, whatever the
                    // code value.
                    MatchAnalyzeResult result = GsonUtils.fromJson(data, MatchAnalyzeResult.class);
                    view.showAnalyse(result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
