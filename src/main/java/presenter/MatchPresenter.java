/*
 * Presenter of the match list tab. requestMatchList and requestMatchCount each keep their current
 * observer in a field and dispose it before starting another, so an older reply for a different
 * page, tab or sport never reaches the view after a newer request. cancelMatchList disposes the
 * pending list request without starting one. requestAttention keeps no such field, so every follow
 * tap gets its own answer.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchConfigRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.ToastUtil;
import contract.MatchView;

/**
 * Match list tab: the list of one sport and tab, the user's followed matches, and following or
 * unfollowing one match.
 */
public class MatchPresenter extends BasePresenter<MatchView> {

    public MatchPresenter(MatchView view) {
        super(view);
    }

    /**
     * The list request still in flight. The view reads its page, tab and sport when the reply
     * comes, so only the latest request may answer.
     */
    private BaseObserver<String> listRequest;

    /**
     * 比赛列表. The whole reply is handed to the view. A request still in flight (another page,
     * tab, filter or sport) is dropped first.
     */
    public void requestMatchList(NewMatchListRequestBean bean) {
        // The first call finds listRequest null and skips dispose; later calls drop whatever is
        // still pending.
        if (listRequest != null) {
            listRequest.dispose();
        }
        // The observer is stored before subscribe, so a call arriving while this one is in flight
        // can dispose it.
        listRequest = new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // Replies failing isSuccess are dropped without a toast, unlike the follow request
                // below.
                if (view != null && isSuccess(result)) {
                    view.showMatchList(GsonUtils.fromJson(result, NewMatchListResult.class));
                }
            }
        };
        subscribe(apiService.getNewMatchList(bean), listRequest);
    }

    /** Drops the list request still in flight, for a view that now shows another list. */
    public void cancelMatchList() {
        // The field is not cleared, so a later requestMatchList disposes this observer again
        // before replacing it.
        if (listRequest != null) {
            listRequest.dispose();
        }
    }

    /** The followed-list request still in flight; as with the list, only the latest answers. */
    private BaseObserver<String> countRequest;

    /**
     * 关注的比赛列表 of one sport (1 football, 2 basketball). A request still in flight is dropped
     * first.
     */
    public void requestMatchCount(int matchType) {
        MatchConfigRequestBean bean = new MatchConfigRequestBean();
        bean.setMatch_type(matchType);
        if (countRequest != null) {
            countRequest.dispose();
        }
        // countRequest is assigned inside the subscribe argument, so it already refers to the new
        // observer when the request starts.
        subscribe(apiService.getAttentionMatchList(bean), countRequest = new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null || !isSuccess(result)) {
                    return;
                }
                try {
                    // Only the data field is read back as JSON text; optString gives the array's
                    // text form, or an empty string if data is absent.
                    String data = new JSONObject(result).optString("data");
                    // getListType supplies the generic List<NewMatch> type that Gson needs, since
                    // a plain class literal cannot carry the element type.
                    List<NewMatch> matches = GsonUtils.fromJson(data, GsonUtils.getListType(NewMatch.class));
                    view.showFollowMatchList(matches);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关注/取消关注比赛. position is the row of the match in the list.
     */
    public void requestAttention(int matchType, String matchNum, String matchDate, final int position) {
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.setMatch_type(matchType);
        bean.setMatch_num(matchNum);
        bean.setMatch_date(matchDate);
        // getUserInfo() is dereferenced directly, so a logged-in user is a precondition of this
        // call.
        bean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        // This observer is built with true, unlike the list loaders.
        subscribe(apiService.attentMatch(bean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                if (isSuccess(result)) {
                    // position is echoed back untouched so the view can update that one row.
                    view.onAttentionClick(position);
                } else {
                    // On failure the server's message is shown and the view is not told.
                    ToastUtil.show(getMessage(result));
                }
            }
        });
    }
}
