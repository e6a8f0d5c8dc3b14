/*
 * Fetches experts ranked by hit rate for a HitRateExpertView and forwards follow and chat
 * auto-reply requests. Every call goes through the inherited subscribe with a view-bound
 * BaseObserver, and replies are handled in onSuccess. The list is checked with org.json for code
 * 200 before the full body is mapped with Gson, so a malformed or non-200 reply leaves the view as
 * it was.
 */
package app.presenter2;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.HitRateExpertView;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HitRateExpertPresenter extends BasePresenter<HitRateExpertView> {
    public HitRateExpertPresenter(HitRateExpertView view) {
        super(view);
    }

    public void loadHitRateExperts(HitRateExpertListRequestBean requestBean) {
        subscribe(apiService.hitRateExperts(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                try {
                    // JSONObject construction and each getString throw JSONException on bad JSON
                    // or a missing key; the catch only prints the trace, so the view gets no
                    // callback on those paths.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // The whole response string is mapped, not data, so
                        // HitRateExpertResultBean wraps the envelope and getData() unwraps the
                        // payload.
                        HitRateExpertResultBean resultBean = GsonUtils.fromJson(s, HitRateExpertResultBean.class);
                        view.showHitRateExpert(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The three ids go to the follow-chat endpoint in one request bean; nothing is read from the
     * reply.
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
     * Counterpart of followAutoReply against the cancel-chat endpoint, with the same fields and an
     * empty callback.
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
     * Sends only expertId; position stays on the client and is used just to tell the view which
     * row the answer belongs to.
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
                    // With code 200 the view gets onRequestFail(position); other codes fall
                    // through without any view call.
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
