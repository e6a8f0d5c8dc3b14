/*
 * Backs an ExpertByLeagueView: it fetches a league list, then experts for one chosen league, and
 * also sends follow and chat auto-reply requests. The caller passes a league_id, usually taken
 * from the loaded list, to loadExpertsByLeague. Both loaders require code 200 plus data and
 * message keys before mapping the whole body with Gson. The follow-type calls here pass false as
 * the second BaseObserver argument, while the two loaders pass true.
 */
package app.presenter2;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.recommend.view.ExpertByLeagueView;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaguePresenter extends BasePresenter<ExpertByLeagueView> {

    public LeaguePresenter(ExpertByLeagueView view) {
        super(view);
    }

    /**
     * No parameters are needed, so an empty BaseRequest is sent as the body.
     */
    public void loadLeagues() {
        BaseRequest requestBean = new BaseRequest();
        subscribe(apiService.getResourceByLeague(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    // getInt and both getString calls must succeed before the code check; an
                    // absent key throws and ends the callback in the catch with no view call.
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    String message = jsonObj.getString("message");
                    if (code == 200) {
                        // LeagueResultBean is filled from the full response, and its getData()
                        // gives the value passed to showLeagueList.
                        LeagueResultBean resultBean = GsonUtils.fromJson(s, LeagueResultBean.class);
                        view.showLeagueList(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * league_id is passed through as a string without checks; an empty or unknown id is left to
     * the server to answer.
     */
    public void loadExpertsByLeague(String league_id) {
        ExpertByLeagueRequestBean requestBean = new ExpertByLeagueRequestBean();
        requestBean.setLeague_id(league_id);
        subscribe(apiService.getLeagueByExpertRank(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    String message = jsonObj.getString("message");
                    if (code == 200) {
                        // Same envelope handling as loadLeagues: only a 200 reply is mapped to
                        // ExpertByLeagueResultBean and shown via showExpertsByLeague.
                        ExpertByLeagueResultBean resultBean = GsonUtils.fromJson(s, ExpertByLeagueResultBean.class);
                        view.showExpertsByLeague(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the from_uid/identity/to_uid bean for the follow-chat endpoint; the callback does
     * nothing with the reply.
     */
    public void followAutoReply(int from_uid, int identity, int to_uid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(from_uid);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(to_uid);
        subscribe(apiService.followChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
            }
        });

    }


    /**
     * Same bean sent to the cancel-chat endpoint instead; the reply is ignored as well.
     */
    public void cancelAutoReply(int from_uid, int identity, int to_uid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(from_uid);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(to_uid);
        subscribe(apiService.cancelChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
            }
        });

    }

    /**
     * The captured position lets the callback point the view at the list row that triggered the
     * request.
     */
    public void followExpert(int expertId, int position) {
        FollowExpertRequestBean requestBean = new FollowExpertRequestBean();
        requestBean.setExpert_id(expertId);
        subscribe(apiService.followExpert(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    jsonObj.getString("message");
                    // A 200 reply calls onRequestFail with that position; other codes and parse
                    // errors leave the view unchanged.
                    if (code == 200) {
                        view.onRequestFail(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
