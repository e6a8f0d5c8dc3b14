/*
 * Runs the expert name search, the follow toggle, and the two auto-reply calls that start and stop
 * a chat reply. Search results and accepted toggles reach the view, a failed search raises a
 * toast, and the auto-reply replies are ignored. requestFollow and requestUnfollow build the same
 * request body through buildAutoReply and differ only in the endpoint.
 */
package search;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.ToastUtil;
import searchview.ExpertSearchView;

/**
 * Searches experts by name and sends the follow toggles of the results.
 */
public class ExpertSearchPresenter extends BasePresenter<ExpertSearchView> {

    public ExpertSearchPresenter(ExpertSearchView view) {
        super(view);
    }

    /**
     * 按专家名称搜索，一次返回全部结果
     */
    public void searchExperts(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("expert_name", name);
        // The search observer is built with true; the toggle and auto-reply observers use false.
        subscribe(apiService.searchExpert(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                if (ExpertSearchPresenter.this.isSuccess(result)) {
                    ContinuedRedBean bean = GsonUtils.fromJson(result, ContinuedRedBean.class);
                    // Only the data part of the parsed bean reaches the view.
                    ExpertSearchPresenter.this.view.showSearchResult(bean.getData());
                } else {
                    // A failed search shows the server's message and leaves the view's current
                    // results as they are.
                    ToastUtil.showToast(ExpertSearchPresenter.this.getMessage(result));
                }
            }
        });
    }

    /**
     * 关注/取消关注专家（服务端切换状态），成功后回调 onFollowStateChanged(position)
     */
    public void toggleFollow(int expertId, final int position) {
        FollowExpertRequestBean requestBean = new FollowExpertRequestBean();
        requestBean.setExpert_id(expertId);
        // The request carries only the expert id, so the server decides the new follow state.
        subscribe(apiService.followExpert(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (ExpertSearchPresenter.this.isSuccess(result)) {
                    // position is echoed back so the view can flip that row itself; a failed
                    // toggle is silently ignored.
                    ExpertSearchPresenter.this.view.onFollowStateChanged(position);
                }
            }
        });
    }

    /**
     * 关注自动回复
     */
    public void requestFollow(int userId, int identity, int expertId) {
        // The onSuccess body is empty: the reply is neither parsed nor shown, so failures go
        // unnoticed here.
        subscribe(apiService.followChat(buildAutoReply(userId, identity, expertId)), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * 取消自动回复
     */
    public void requestUnfollow(int userId, int identity, int expertId) {
        subscribe(apiService.cancelChat(buildAutoReply(userId, identity, expertId)), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * userId becomes the sender (from_uid) and expertId the receiver (to_uid); identity is passed
     * through unchanged.
     */
    private FollowExpertAutoReplayRequestBean buildAutoReply(int userId, int identity, int expertId) {
        FollowExpertAutoReplayRequestBean requestBean = new FollowExpertAutoReplayRequestBean();
        requestBean.setFrom_uid(userId);
        requestBean.setIdentity(identity);
        requestBean.setTo_uid(expertId);
        return requestBean;
    }
}
