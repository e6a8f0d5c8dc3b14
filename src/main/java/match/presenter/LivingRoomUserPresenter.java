/*
 * Drives the online-user screen of a live room and the two actions on one user: mute and
 * blacklist. loadUserList fetches one page of online users. changeNoSpeakingStatus posts to the
 * mute endpoint and changeAddBlackStatus to the blacklist endpoint. Each action reports back to
 * the view only when the reply code is 200 and otherwise shows the server's message. The three
 * requests share no state, and each drops its reply once view is null.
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
import app.view.callback.LivingRoomUserManageView;

/**
 * 直播间在线用户：列表、禁言和拉黑。
 */
public class LivingRoomUserPresenter extends BasePresenter<LivingRoomUserManageView> {

    public LivingRoomUserPresenter(LivingRoomUserManageView view) {
        super(view);
    }

    /**
     * 在线用户列表，每页20人；type 1 = 在线用户。The whole reply is parsed and its code passed on.
     */
    public void loadUserList(int page, String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("page", page + "");
        params.put("pagesize", "20");
        // type 1 selects online users; the muted (2) and blacklist (3) screens use the same
        // endpoint with other types.
        params.put("type", "1");
        subscribe(apiService.getRoomUserList(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after view was set to null; it is then ignored.
                if (view == null) return;
                LivingRoomUserListResultBean bean = GsonUtils.fromJson(result, LivingRoomUserListResultBean.class);
                // The code is handed to showManageUser along with the data, so the view judges
                // success itself.
                view.showManageUser(bean.getData(), bean.getCode());
            }
        });
    }

    /**
     * 禁言。muteType is the forbidden_option (duration choice); status 1 mutes, 0 lifts it.
     */
    public void changeNoSpeakingStatus(int muteType, int status, final int userId, String roomId, String nick) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_id", userId + "");
        params.put("nick_name", nick);
        params.put("status", status + "");
        // muteType travels as forbidden_option next to status, the same fields the muted-user
        // screen sends.
        params.put("forbidden_option", muteType + "");
        subscribe(apiService.forbidGroupChat(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException for a missing or non-numeric code; the catch
                    // only logs it, so the view hears nothing.
                    if (jsonObject.getInt("code") == 200) {
                        // Only userId goes back to the view, through showManageLoading; status and
                        // muteType are not returned.
                        view.showManageLoading(userId);
                    } else {
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拉黑。status 1 adds the user to the room's blacklist, 0 removes him.
     */
    public void changeAddBlackStatus(final int status, final int userId, String roomId, String nick) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_id", userId + "");
        params.put("nick_name", nick);
        // Same body as the mute call minus forbidden_option, sent to the blacklist endpoint
        // instead.
        params.put("status", status + "");
        subscribe(apiService.addBlacklist(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // Here status is returned with userId, so the view can tell whether the
                        // user was added or removed.
                        view.updateManageState(status, userId);
                    } else {
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; no toast is shown and the view state is
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }
}
