/*
 * Wraps four expert-related server calls for a RecommendResourceView: two auto-reply toggles whose
 * replies are ignored, a follow request and a recommended-resource list load. Each method fills a
 * request bean and hands the API call plus an anonymous BaseObserver to the inherited subscribe.
 * Where a handler reacts at all, it reparses the raw string reply as JSON and only calls the view
 * when the code field is 200. The view is reached through the outer instance's view field, so a
 * non-200 code or a reply that fails to parse leaves the view without any call.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.RecommendResourceView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家关注与推荐资料接口
 */
public class ExpertFollowPresenter extends BasePresenter<RecommendResourceView> {

    /**
     * Sends the sender id, identity and target id to followChat; the empty onSuccess means the
     * reply is discarded and the view is never told the outcome.
     */
    public void followAutoReply(int fromUid, int identity, int toUid){
        FollowExpertAutoReplayRequestBean bean = new FollowExpertAutoReplayRequestBean();
        bean.setFrom_uid(fromUid);
        bean.setIdentity(identity);
        bean.setTo_uid(toUid);

        subscribe(ApiService.followChat(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }

    /**
     * Same three fields as followAutoReply but sent to cancelChat, so the two calls differ only in
     * endpoint.
     */
    public void unfollowAutoReply(int fromUid, int identity, int toUid) {
        FollowExpertAutoReplayRequestBean bean = new FollowExpertAutoReplayRequestBean();
        bean.setFrom_uid(fromUid);
        bean.setIdentity(identity);
        bean.setTo_uid(toUid);
        subscribe(ApiService.cancelChat(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }

    public void followExpert(int expertId, int position){
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.setExpert_id(expertId);
        subscribe(ApiService.followExpert(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                // getString throws JSONException when the data or message key is absent, which
                // jumps to the catch before the code check, so such a reply never reaches the
                // view.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // On code 200 the row position the caller passed in is handed to the
                        // view's onRequestFail; the caller must keep that position meaningful
                        // until the reply arrives.
                        ExpertFollowPresenter.this.view.onRequestFail(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public ExpertFollowPresenter(RecommendResourceView view) {
        super(view);
    }

    public void loadRecommendResources(RecommendResourceRequestBean bean) {
        // The caller builds the whole request bean; this method only forwards it to
        // recommendResourceListV2.
        subscribe(ApiService.recommendResourceListV2(bean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // Gson maps the entire reply, not just the data string, so
                        // ResourceResultBean has to mirror the top-level envelope and getData
                        // returns its data part.
                        ResourceResultBean resourceResultBean = GsonUtils.fromJson(response, ResourceResultBean.class);
                        ExpertFollowPresenter.this.view.showRecommendResources(resourceResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
