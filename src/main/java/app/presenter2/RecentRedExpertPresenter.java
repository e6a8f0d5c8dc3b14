/*
 * Loads experts with a recent winning record for a RecentRedExpertView and forwards follow and
 * chat auto-reply actions. Each method sends one request through the inherited subscribe and
 * handles the reply in a BaseObserver bound to the view. The list loader needs code, data and
 * message in the reply and code 200 before Gson maps the whole body for the view.
 */
package app.presenter2;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.RecentRedExpertView;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentRedExpertPresenter extends BasePresenter<RecentRedExpertView> {
    public RecentRedExpertPresenter(RecentRedExpertView view) {
        super(view);
    }

    public void loadRecentRedExperts(ExpertListRequestBean requestBean) {
        subscribe(apiService.expertRedRecord(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                try {
                    // An absent code, data or message key throws JSONException here, so even a 200
                    // reply missing message never reaches showRecentRedExpert.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // The full response, not data, is mapped to RecentRedExpertResultBean;
                        // getData() then unwraps the payload for the view.
                        RecentRedExpertResultBean resultBean = GsonUtils.fromJson(s, RecentRedExpertResultBean.class);
                        view.showRecentRedExpert(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts from_uid, identity and to_uid to the follow-chat endpoint with an empty success
     * callback.
     */
    public void followAutoReply(int from_uid, int identity, int to_uid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(from_uid);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(to_uid);
        subscribe(apiService.followChat(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
            }
        });

    }


    /**
     * Sends the same three fields to the cancel-chat endpoint; the reply is not read.
     */
    public void cancelAutoReply(int from_uid, int identity, int to_uid) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(from_uid);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(to_uid);
        subscribe(apiService.cancelChat(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
            }
        });

    }

    /**
     * Only expertId goes to the server; position is kept in the closure for the callback.
     */
    public void followExpert(int expertId, int position) {
        FollowExpertRequestBean requestBean = new FollowExpertRequestBean();
        requestBean.setExpert_id(expertId);
        subscribe(apiService.followExpert(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    jsonObj.getString("message");
                    // On code 200 the view gets onRequestFail(position); any other code, or a
                    // missing key, ends without a view call.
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
