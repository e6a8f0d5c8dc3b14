/*
 * Drives the blacklist screen of a live room. getBlacklist pages through blacklisted users and
 * hands the parsed data and its code to the view unchanged. changeBlacklistStatus posts a new
 * status for one user and, on code 200, tells the view which user and status changed. Both
 * callbacks do nothing once the view field is null.
 */
package match.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.ToastUtil;
import app.view.callback.LivingRoomUserListView;

/**
 * 直播间黑名单：列表和移出黑名单。
 */
public class BlacklistPresenter extends BasePresenter<LivingRoomUserListView> {

    public BlacklistPresenter(LivingRoomUserListView view) {
        super(view);
    }

    /**
     * 黑名单列表，每页20人；type 3 = 黑名单。
     */
    public void getBlacklist(int page, String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("page", page + "");
        params.put("pagesize", "20");
        // getRoomUserList also serves online users (type 1) and muted users (type 2) in the other
        // room presenters; only type tells the lists apart.
        params.put("type", "3");
        subscribe(apiService.getRoomUserList(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // If view is null by the time the reply arrives, the reply is dropped.
                if (view == null) return;
                LivingRoomUserListResultBean bean = GsonUtils.fromJson(result, LivingRoomUserListResultBean.class);
                // The code is passed along rather than checked here, so the view decides what a
                // non-success reply shows.
                view.showUserList(bean.getData(), bean.getCode());
            }
        });
    }

    /**
     * 修改拉黑状态。status 0 takes the user off the blacklist, 1 puts him on it.
     */
    public void changeBlacklistStatus(final int status, final int userId, String roomId, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_id", userId + "");
        params.put("nick_name", name);
        params.put("status", status + "");
        subscribe(apiService.addBlacklist(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when code is missing or not numeric; the catch
                    // below only logs it, so the view hears nothing in that case.
                    if (jsonObject.getInt("code") == 200) {
                        // status and userId are final so the observer can capture them; the view
                        // gets back exactly the values that were sent.
                        view.updateFollowState(status, userId);
                    } else {
                        // Any code other than 200 shows the server's message and leaves the view
                        // untouched.
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
