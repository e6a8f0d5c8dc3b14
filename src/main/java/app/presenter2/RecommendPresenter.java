/*
 * Feeds a PopularExpertView for the recommend page: popular experts, a paged live list,
 * recommended resources by offset or by start time, banners, batch and single follow, and
 * auto-push toggles. Each method builds a bean or string map and hands the API call with a
 * BaseObserver to the inherited subscribe. On success it calls one view method. Most handlers gate
 * on an org.json read of code, data and message plus code 200, while the live list uses the
 * inherited isSuccess check instead.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.bean.BannerRequest;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowBatchExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.recommend.view.PopularExpertView;

public class RecommendPresenter extends BasePresenter<PopularExpertView> {

    public RecommendPresenter(PopularExpertView view) {
        super(view);
    }

    public void loadPopularExperts() {
        // The body is a plain BaseRequest with no fields set here.
        BaseRequest baseRequest = new BaseRequest();
        subscribe(apiService.recommendExperts(baseRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    String expertArray = data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        // Gson reads just the data text into PopularExpertResultBean, and its
                        // getData then supplies the list. The expert list therefore sits one level
                        // deeper than in the replies parsed as whole wrappers.
                        PopularExpertResultBean resultBean = GsonUtils.fromJson(expertArray, PopularExpertResultBean.class);
                        view.showPopularExperts(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 热门直播
     */
    public void onPageChanged(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // The page number travels as a string, so page 3 is sent as "3".
        map.put("page", pageIndex + "");
        subscribe(apiService.getLiveList(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                // isSuccess comes from BasePresenter. When it passes, the whole reply is parsed
                // into VideoLivingListResultBean and its data goes to showLiveList.
                if (isSuccess(response)) {
                    view.showLiveList(GsonUtils.fromJson(response, VideoLivingListResultBean.class).getData());
                }
            }
        });
    }

    /**
     * 获取推荐资讯
     */
    public void loadRecommendResources(RecommendResourceRequestBean recommendResourceRequestBean) {
        // BaseObserver gets true only when the offset is 0, the first batch; an offset of 20 gives
        // false, so every later batch runs with the flag off.
        subscribe(apiService.recommendResourceListV2(recommendResourceRequestBean), new BaseObserver<String>(view, recommendResourceRequestBean.getOffset() == 0) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        ResourceResultBean resultBean = GsonUtils.fromJson(response, ResourceResultBean.class);
                        view.showResources(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 加载banner
     */
    public void loadBanners() {
        BannerRequest request = new BannerRequest();
        // Source 0 and platform "1" are fixed values for every banner request.
        request.setSource(0);
        request.setPlatform("1");

        subscribe(apiService.bannerLists(request), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {

                        BannerListResultBean bannerListResultBean = GsonUtils.fromJson(response, BannerListResultBean.class);
                        view.showBanners(bannerListResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 批量关注
     */
    public void batchFollowExperts(List<Integer> expertIds) {
        FollowBatchExpertRequestBean follow = new FollowBatchExpertRequestBean();
        follow.setExpert_ids(expertIds);
        // The observer captures expertIds, so on success the view gets back the same list that was
        // sent rather than ids read from the reply.
        subscribe(apiService.batchFollowExpert(follow), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        view.showFollowIds(expertIds);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void loadResourcesByStartTime(long timestamp) {
        Map<String, String> map = new HashMap<>();
        // The map carries, all as strings, the current user id, the token read from the
        // sp_user_info preferences under head_token, is_free "0" and expert_platform "1".
        map.put("user_id", "" + UserManager.getInstence().getUserInfo().getUser_id());
        map.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        map.put("is_free", "0");
        // The timestamp is sent in decimal, so 1234567890 becomes "1234567890". Results go to
        // showMoreResources rather than showResources, which keeps this path apart from the
        // offset-based load.
        map.put("start_time", String.valueOf(timestamp));
        map.put("expert_platform", "1");
        subscribe(apiService.newRecommendResourceList(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {

                        ResourceResultBean resultBean = GsonUtils.fromJson(response, ResourceResultBean.class);
                        view.showMoreResources(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /********************************************** 关注专家 ************************************************/
    /**
     * 开启自动推送内容
     */
    public void followExpertAutoReplay(int owner_id, int expertId, int userId) {
        // The field mapping matches the other presenters: from_uid = owner_id, identity =
        // expertId, to_uid = userId. The reply is ignored here and in cancelExpertAutoReplay.
        FollowExpertAutoReplayRequestBean body = new FollowExpertAutoReplayRequestBean();
        body.setFrom_uid(owner_id);
        body.setIdentity(expertId);
        body.setTo_uid(userId);
        subscribe(apiService.followChat(body), new BaseObserver<String>(view, false){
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
        subscribe(apiService.cancelChat(body), new BaseObserver<String>(view, false){
            @Override
            public void onSuccess(String s) {

            }
        });
    }
    /**
     * 关注专家
     */
    public void followExpert(int expertId,int state) {
        // The request holds only the expert id; state is not sent and reaches the view only after
        // a reply with code 200.
        FollowExpertRequestBean request = new FollowExpertRequestBean();
        request.setExpert_id(expertId);
        subscribe(apiService.followExpert(request), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    if (code == 200) {
                        view.onRequestFail(state);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
