/*
 * Serves one expert ranking list view. loadRedList pages the red list into showMoreRedList,
 * loadRankList fetches a whole popularity list into showRefreshRedList, and changeFollow flips a
 * follow on the server and then tells the view which row changed. Both list loaders read code with
 * org.json before parsing the same ContinuedRedBean with Gson. followExpert and unfollowExpert
 * switch the automatic chat reply that goes with a follow, and they ignore what comes back. Every
 * request passes false to BaseObserver and goes through subscribe, so it is cancelled along with
 * the view.
 */
package app.expert.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.expert.contract.ExpertListView;

/**
 * Loads the expert ranking lists and sends the follow toggles of their rows. Each loader reaches
 * the view only on code 200.
 */
public class ExpertListPresenter extends BasePresenter<ExpertListView> {

    public ExpertListPresenter(ExpertListView view) {
        super(view);
    }

    /**
     * 满意榜，按页加载，每页20条
     */
    public void loadRedList(int page) {
        ExpertListRequestBean requestBean = new ExpertListRequestBean();
        requestBean.setPage(page);
        // The page size is fixed at 20, and callers choose only the page number.
        requestBean.setPagesize(20);
        subscribe(apiService.expertRedRecord(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getInt throws on a missing or non-numeric code; the catch prints it, and the
                    // view gets nothing.
                    int code = object.getInt("code");
                    if (code == 200) {
                        ContinuedRedBean bean = GsonUtils.fromJson(result, ContinuedRedBean.class);
                        // Each page goes to showMoreRedList, so the view decides how one page
                        // joins the rows it already holds.
                        ExpertListPresenter.this.view.showMoreRedList(bean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 人气榜（周人气 week_fans / 总粉丝 fans），一次加载整个榜单
     */
    public void loadRankList(String type) {
        Map<String, Object> map = new HashMap<>();
        // type is sent as given, such as "week_fans" or "fans", with no check here.
        map.put("type", type);
        subscribe(apiService.expertFans(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 200) {
                        ContinuedRedBean bean = GsonUtils.fromJson(result, ContinuedRedBean.class);
                        // The whole list arrives at once, so it goes to the refresh callback and
                        // not the paged one.
                        ExpertListPresenter.this.view.showRefreshRedList(bean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关注/取消关注专家（服务端切换状态），成功后回调 toggleFollow(position)
     */
    public void changeFollow(int expertId, final int position) {
        FollowExpertRequestBean requestBean = new FollowExpertRequestBean();
        // Only the expert id is sent and the server flips the current state, so two quick taps
        // send two toggles and end where they began.
        requestBean.setExpert_id(expertId);
        subscribe(apiService.followExpert(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // isSuccess comes from BasePresenter. position is final, so the anonymous observer
                // can report the tapped row when the reply returns.
                if (ExpertListPresenter.this.isSuccess(result)) {
                    // The view must flip its own copy of the row, because nothing from the reply
                    // is read here.
                    ExpertListPresenter.this.view.toggleFollow(position);
                }
            }
        });
    }

    /**
     * 关注自动回复，回复内容不处理
     */
    public void followExpert(int userId, int identity, int expertId) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        // from_uid is the user and to_uid the expert; identity is passed through unchanged.
        requestBean.setFrom_uid(userId);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(expertId);
        subscribe(apiService.followChat(requestBean), new BaseObserver<String>(view, false) {
            // The reply is ignored, but the request is still cancelled if the view detaches first.
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * 取消自动回复，回复内容不处理
     */
    public void unfollowExpert(int userId, int identity, int expertId) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(userId);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(expertId);
        // Builds the same body as followExpert but sends it to cancelChat instead of followChat.
        subscribe(apiService.cancelChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
            }
        });
    }
}
