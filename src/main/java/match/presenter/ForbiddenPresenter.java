/*
 * Drives the muted-user screen of a live room. getForbiddenList pages through muted users and
 * passes the parsed data and code to the view. changeForbiddenStatus posts a mute option and
 * status for one user and, on code 200, reports only that user's id back. Replies arriving after
 * view became null are dropped.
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
import app.view.callback.RoomUserActionView;

/**
 * 直播间禁言用户：列表和解除禁言。
 */
public class ForbiddenPresenter extends BasePresenter<RoomUserActionView> {

    public ForbiddenPresenter(RoomUserActionView view) {
        super(view);
    }

    /**
     * 禁言用户列表，每页20人；type 2 = 被禁言的用户。
     */
    public void getForbiddenList(int page, String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("page", page + "");
        params.put("pagesize", "20");
        // type 2 selects muted users on the shared room user list endpoint; page size is fixed at
        // 20, and page is sent as text.
        params.put("type", "2");
        subscribe(apiService.getRoomUserList(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                LivingRoomUserListResultBean bean = GsonUtils.fromJson(result, LivingRoomUserListResultBean.class);
                // The reply code goes to the view unchecked, so a failed load still reaches
                // showUserList.
                view.showUserList(bean.getData(), bean.getCode());
            }
        });
    }

    /**
     * 修改禁言状态。option is the forbidden_option; status 0 lifts the mute.
     */
    public void changeForbiddenStatus(int option, int status, final int userId, String roomId, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_id", userId + "");
        params.put("nick_name", name);
        params.put("status", status + "");
        // The option is sent as forbidden_option alongside status; both are plain ints turned into
        // strings.
        params.put("forbidden_option", option + "");
        subscribe(apiService.forbidGroupChat(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-numeric code throws JSONException, which is only logged
                    // below.
                    if (jsonObject.getInt("code") == 200) {
                        // Only userId is captured and returned, so the view cannot tell from this
                        // call which status or option was applied.
                        view.showKickResult(userId);
                    } else {
                        // On any other code the server's message is shown as a toast and the view
                        // is not told.
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
