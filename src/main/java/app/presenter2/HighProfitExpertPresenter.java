/*
 * Loads a high-profit expert list and sends follow and chat auto-reply actions for a
 * HighProfitExpertView. Each method builds a request and hands the apiService observable, with a
 * BaseObserver tied to the view, to the inherited subscribe, so results arrive later in onSuccess.
 * Loading reads the code/data/message envelope with org.json and only on code 200 maps the body
 * with Gson for the view.
 */
package app.presenter2;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.HighProfitExpertView;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HighProfitExpertPresenter extends BasePresenter<HighProfitExpertView> {
    public HighProfitExpertPresenter(HighProfitExpertView view) {
        super(view);
    }

    public void loadHighProfitExperts(ExpertListRequestBean requestBean) {
        subscribe(apiService.highProfitExperts(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                try {
                    // data and message are read only as a presence check: getString throws
                    // JSONException when a key is absent, which jumps to the catch and skips the
                    // view update even when code is 200.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // Gson maps the whole body s, not the data string, so
                        // HighProfitExpertResultBean models the full envelope and getData()
                        // returns its payload.
                        HighProfitExpertResultBean resultBean = GsonUtils.fromJson(s, HighProfitExpertResultBean.class);
                        view.showHighProfitExpert(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts from_uid, identity and to_uid to the follow-chat endpoint; onSuccess is empty, so the
     * reply never reaches the view.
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
     * Sends the same three fields to the cancel-chat endpoint, and the reply is likewise ignored.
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
     * position is captured by the anonymous observer so the callback can name the row that started
     * the request.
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
                    // Only code 200 reaches the view, through onRequestFail with the captured
                    // position; any other code or a missing key changes nothing.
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
