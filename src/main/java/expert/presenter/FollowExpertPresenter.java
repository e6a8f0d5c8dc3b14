/*
 * Sends expert-related requests and passes the replies to an IxlaRenView. Each public method
 * builds a request, runs it through the inherited subscribe with apiService, and handles the reply
 * in an anonymous BaseObserver. The two auto-reply methods send a request and ignore the reply.
 * followExpert and loadFollowExperts check for a code of 200 with org.json before calling the
 * view. loadExpertLevels hands the Gson-parsed result and its code to the view, with null and -1
 * on error. loadSeasonDates gates on the inherited isSuccess and shows the reply's message as a
 * toast otherwise. The class keeps no fields of its own.
 */
package expert.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.ixlaren.bean.IxlaRenListResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.chart.ToastUtil;

import app.base.BaseObserver;
import app.base.BasePresenter;

import com.callatra.qiudashitiyu.ixlaren.view.IxlaRenView;

public class FollowExpertPresenter extends BasePresenter<IxlaRenView> {
    /**
     * The view is stored by BasePresenter, and the callbacks below reach it as
     * FollowExpertPresenter.this.view.
     */
    public FollowExpertPresenter(IxlaRenView ixlaRenView) {
        super(ixlaRenView);
    }

    /**
     * 关注自动回复
     */
    public void followAutoReply(int from_uid, int identity, int to_uid) {
        // The three ids go into the request unchanged, and nothing here checks them;
        // cancelAutoReply builds the same bean shape.
        FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean = new FollowExpertAutoReplayRequestBean();
        followExpertAutoReplayRequestBean.setFrom_uid(from_uid);
        followExpertAutoReplayRequestBean.setIdentity(identity);
        followExpertAutoReplayRequestBean.setTo_uid(to_uid);
        // onSuccess is empty, so the reply body is never read and nothing is passed to the view
        // from a successful reply.
        subscribe(apiService.followChat(followExpertAutoReplayRequestBean), new BaseObserver<String>(view, false) {

            @Override
            public void onSuccess(String data) {
            }
        });
    }

    /**
     * 取消自动回复
     */
    public void cancelAutoReply(int from_uid, int identity, int to_uid) {
        // Identical to followAutoReply except that the bean goes to cancelChat; the reply is
        // likewise ignored.
        FollowExpertAutoReplayRequestBean followExpertAutoReplayRequestBean = new FollowExpertAutoReplayRequestBean();
        followExpertAutoReplayRequestBean.setFrom_uid(from_uid);
        followExpertAutoReplayRequestBean.setIdentity(identity);
        followExpertAutoReplayRequestBean.setTo_uid(to_uid);
        subscribe(apiService.cancelChat(followExpertAutoReplayRequestBean), new BaseObserver<String>(view, false) {

            @Override
            public void onSuccess(String data) {
            }
        });
    }

    /**
     * Only expertId is sent; position stays local and is handed back to toggleFollow. For example,
     * followExpert(42, 3) sends expert_id 42 and, on code 200, calls toggleFollow(3).
     */
    public void followExpert(int expertId, int position) {
        FollowExpertRequestBean followExpertRequestBean = new FollowExpertRequestBean();
        followExpertRequestBean.setExpert_id(expertId);
        subscribe(apiService.followExpert(followExpertRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                // The body must carry code, data and message. getString throws JSONException for a
                // missing key, which is only logged, so toggleFollow is skipped even when code
                // is 200.
                try {
                    // A body that is not a JSON object makes this throw JSONException, which is
                    // caught below, so the view is not touched.
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String jsonData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    // Any other code, such as 500, leaves the view unchanged and shows no message
                    // to the user.
                    if (code == 200) {
                        FollowExpertPresenter.this.view.toggleFollow(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadFollowExperts(int page) {
        MyFollowExpertListRequestBean myFollowExpertListRequestBean = new MyFollowExpertListRequestBean();
        // The platform is fixed at 1 and the page size at 10; only the page number comes from the
        // caller.
        myFollowExpertListRequestBean.setExpert_platform(1);
        // The user id is read at call time; if getUserInfo() returned null, this line would throw
        // before any request is made.
        myFollowExpertListRequestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        myFollowExpertListRequestBean.setPage(page);
        myFollowExpertListRequestBean.setPagesize(10);
        subscribe(apiService.myExpertList(myFollowExpertListRequestBean), new BaseObserver<String>(view, false) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // As in followExpert, a missing data or message key throws here, before the
                    // code check, so showExpertList is skipped.
                    String jsondata = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // The whole body is parsed a second time, by Gson; the JSONObject pass
                        // above only decides whether the code is 200.
                        FollowExpertResultBean followExpertResultBean = GsonUtils.fromJson(data, FollowExpertResultBean.class);
                        FollowExpertPresenter.this.view.showExpertList(followExpertResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadExpertLevels(int page) {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as strings, so page 3 gives {page=3, pagesize=20}; this list pages
        // by 20, unlike loadFollowExperts, which uses 10.
        map.put("page", page + "");
        map.put("pagesize", "20");
        subscribe(apiService.ixlaRenList(map), new BaseObserver<String>(view, false) {

            @Override
            public void onSuccess(String data) {
                // No code check happens here: the bean and its own code go to the view, which
                // decides what a non-success code means.
                IxlaRenListResultBean teamCupResultBean = GsonUtils.fromJson(data, IxlaRenListResultBean.class);
                FollowExpertPresenter.this.view.showExpertLevels(teamCupResultBean, teamCupResultBean.getCode());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs first to keep the base handling. A null bean with code -1
                // then tells the view the request failed, so showExpertLevels must not dereference
                // the bean when the code is -1.
                FollowExpertPresenter.this.view.showExpertLevels(null, -1);
            }
        });
    }

    public void loadSeasonDates() {
        subscribe(apiService.ixlaRenConfig(), new BaseObserver<String>(view, false) {

            @Override
            public void onSuccess(String data) {
                // isSuccess and getMessage come from BasePresenter and both take the raw reply
                // body.
                if (FollowExpertPresenter.this.isSuccess(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getJSONObject throws if data is missing or is not an object; dates is
                        // passed on as the raw string, unparsed.
                        String dates = jsonObject.getJSONObject("data").getString("dates");
                        // the_season is read as an int. A missing or non-numeric value throws, the
                        // exception is logged, and showLevelInfo is not called.
                        int the_season = jsonObject.getJSONObject("data").getInt("the_season");
                        //更新当前赛季号
                        FollowExpertPresenter.this.view.showLevelInfo(dates, the_season);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a failed reply, the server's message is shown as a toast and the view is
                    // not called.
                    ToastUtil.showToast(FollowExpertPresenter.this.getMessage(data));
                }
            }
        });
    }
}
