/*
 * Feeds a ResourceListView with recommended resources, a free-bet status and the user's
 * subscription state, and sends follow, chat auto-reply and subscribe requests. Every request
 * passes through the inherited two-argument subscribe, which the no-argument subscribe method here
 * overloads and calls. Replies share the code/data/message envelope: list results map the whole
 * body with Gson, while the free-bet and subscription results map only the data string. The
 * subscription calls read the user id from UserManager, so a logged-in user is required.
 */
package app.presenter2;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.chart.Logger2;
import app.recommend.view.ResourceListView;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FreeSubscribeBetResult;
import com.callatra.qiudashitiyu.recommend.bean.IsSubscribeResult;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;
import com.callatra.qiudashitiyu.recommend.bean.SubscrebeRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendPresenter2 extends BasePresenter<ResourceListView> {

    public RecommendPresenter2(ResourceListView view) {
        super(view);
    }


    /**
     * The caller's request bean is sent unchanged; the reply needs code 200 and both data and
     * message keys before the view is updated.
     */
    public void loadResources(RecommendResourceRequestBean requestBean) {
        subscribe(apiService.recommendResourceListV2(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    jsonObj.getString("message");
                    if (code == 200) {
                        // ResourceResultBean is built from the full body, and its getData() is
                        // what showResourceItems receives.
                        ResourceResultBean resultBean = GsonUtils.fromJson(s, ResourceResultBean.class);
                        view.showResourceItems(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bundles from_uid, identity and to_uid for the follow-chat endpoint; the reply is dropped.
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
     * Same fields sent to the cancel-chat endpoint, again with no handling of the reply.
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
     * position rides in the closure so the callback can refer to the row that asked to follow.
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
                    // A 200 reply calls onRequestFail with the captured position; other codes
                    // produce no view call.
                    if (code == 200) {
                        view.onRequestFail(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty BaseRequest is enough for this endpoint; the whole reply is logged before the code
     * check.
     */
    public void loadFreeBet() {
        BaseRequest requestBean = new BaseRequest();
        subscribe(apiService.getFreeBet(requestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    String message = jsonObj.getString("message");
                    Logger2.logInfo("getFreeBet=" + s);
                    if (code == 200) {
                        // Only data is mapped here, so FreeSubscribeBetResult fields sit directly
                        // inside data, and its bet_status is what showMessage receives.
                        FreeSubscribeBetResult result = GsonUtils.fromJson(data, FreeSubscribeBetResult.class);
                        view.showMessage(result.getBet_status());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the current user's id from UserManager at call time, so the status checked belongs to
     * whoever is logged in when this runs.
     */
    public void loadSubscribeStatus(){
        SubscrebeRequestBean requestBean = new SubscrebeRequestBean();
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        subscribe(apiService.isSubscribe(requestBean), new BaseObserver<String>(view,true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    String message = jsonObj.getString("message");
                    Logger2.logInfo("isSubscribe=" + s);
                    if (code == 200) {
                        // data is mapped to IsSubscribeResult, and its isSubscribe() value is
                        // passed to setRefreshing.
                        IsSubscribeResult result = GsonUtils.fromJson(data,IsSubscribeResult.class);
                        view.setRefreshing(result.isSubscribe());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This no-argument overload shares its name with the inherited subscribe(observable,
     * observer); the call inside resolves to the two-argument version by arity, not to this
     * method.
     */
    public void subscribe(){
        SubscrebeRequestBean requestBean = new SubscrebeRequestBean();
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        subscribe(apiService.resourceSubscribe(requestBean),new BaseObserver<String>(view,true){
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    String message = jsonObj.getString("message");
                    if (code == 200) {
                       // Only code 200 triggers showNoMore; any other code or a missing key leaves
                       // the view unchanged.
                       view.showNoMore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
