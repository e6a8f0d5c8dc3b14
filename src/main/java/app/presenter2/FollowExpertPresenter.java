/*
 * Serves a HotExpertView with the user's followed experts and the hot-expert list, and sends
 * follow and auto-push requests. Each method hands an API call and a BaseObserver to the inherited
 * subscribe. List replies are checked through org.json for code, data and message and parsed into
 * wrapper beans only on code 200. A successful follow is reported by echoing the caller's state
 * back to the view, while the two auto-push calls ignore their replies.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.recommend.view.HotExpertView;

public class FollowExpertPresenter extends BasePresenter<HotExpertView> {

    public FollowExpertPresenter(HotExpertView view) {
        super(view);
    }


    /**
     * The caller builds the whole request bean, including any paging, and this method passes it on
     * without changes.
     */
    public void loadMyFollowedExperts(MyFollowExpertListRequestBean request) {

        subscribe(apiService.myExpertList(request), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    // These reads are discarded, but they still throw if data or message is
                    // missing, which skips the view update.
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {

                        FollowExpertResultBean followExpertResultBean = GsonUtils.fromJson(response, FollowExpertResultBean.class);
                        view.showFollowExperts(followExpertResultBean.getData() );

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadHotExperts(int size) {
        Map<String, String> map=new HashMap<>();
        // The user id comes from the UserManager singleton's current user info and is sent as a
        // string. The count is the size argument, so 8 becomes "8".
        map.put("user_id",""+ UserManager.getInstence().getUserInfo().getUser_id());
        map.put("count",""+size);
        Logger2.logInfo("getHotExpert="+UserManager.getInstence().getUserInfo().getUser_id()+";"+size);
        // This call goes through commonApi rather than apiService, and the full reply is logged
        // with logLongMessage before the code check.
        subscribe(commonApi.hotExpert(map), new BaseObserver<String>(view,false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    Logger2.logLongMessage("getHotExpert="+response);
                    if (code == 200) {
                        HotExpertResultBean hotExpertResultBean = GsonUtils.fromJson(response, HotExpertResultBean.class);
                        view.showHotExperts(hotExpertResultBean.getData());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 关注专家
     */
    public void followExpertWithState(int expertId, int state,boolean showLoading) {
        FollowExpertRequestBean request = new FollowExpertRequestBean();
        request.setExpert_id(expertId);
        // The BaseObserver flag is fixed at true; showLoading plays no part in the request and is
        // only forwarded, together with state, to onFollowChanged.
        subscribe(apiService.followExpert(request), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        // The view receives the state the caller passed in rather than a value
                        // from the reply, so the caller decides which follow state is applied.
                        view.onFollowChanged(state,showLoading);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开启自动推送内容
     */
    public void followExpertAutoReplay(int owner_id, int expertId, int userId) {
        // The fields map as from_uid = owner_id, identity = expertId and to_uid = userId;
        // cancelExpertAutoReplay mirrors this against cancelChat. Neither reads the reply.
        FollowExpertAutoReplayRequestBean body = new FollowExpertAutoReplayRequestBean();
        body.setFrom_uid(owner_id);
        body.setIdentity(expertId);
        body.setTo_uid(userId);
        // Both auto-push calls here pass true to BaseObserver, whereas ExpertDetailPresenter and
        // RecommendPresenter pass false for the same calls.
        subscribe(apiService.followChat(body), new BaseObserver<String>(view, true){
            @Override
            public void onSuccess(String s) {

            }
        });
    }
    /**
     * 取消自动推送内容
     */
    public void cancelExpertAutoReplay(int owner_id, int expertId, int userId) {
        FollowExpertAutoReplayRequestBean body = new FollowExpertAutoReplayRequestBean();
        body.setFrom_uid(owner_id);
        body.setIdentity(expertId);
        body.setTo_uid(userId);
        subscribe(apiService.cancelChat(body), new BaseObserver<String>(view, true){
            @Override
            public void onSuccess(String s) {

            }
        });
    }
}
