/*
 * Sends the chat-room actions of a live room to matchApi and turns each reply into a call on the
 * LivingRoomPlanView. Every request goes through subscribe with an observer. Most actions use
 * ActionObserver, which parses the reply as JSON, checks code and then runs a small onOk hook that
 * updates the view. The two paged list fetches instead report a failed code to the view as null,
 * not as a toast. Room-scoped requests start from roomParams, which seeds the form map with
 * room_id before the other fields are added.
 */
package com.callatra.qiudashitiyu.live.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourseResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.view.callback.LivingRoomPlanView;

/**
 * 直播间聊天页：房间方案、发言、点赞、推送方案，以及主播/助理的房间设置、开播关播、禁言和拉黑。
 * Every reply is the code/data/message envelope; a failed action toasts the server's message.
 */
public class LivingRoomPresenter extends BasePresenter<LivingRoomPlanView> {

    public LivingRoomPresenter(LivingRoomPlanView view) {
        super(view);
    }

    /**
     * Each call builds a new mutable map, so every caller adds its own keys without touching
     * another request's parameters.
     */
    private static Map<String, String> roomParams(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        return params;
    }

    /**
     * Runs onSuccess for code 200 and toasts the message otherwise.
     */
    private abstract class ActionObserver extends BaseObserver<String> {

        /**
         * As an inner class, each instance reads the presenter's view field at reply time, so a
         * view cleared after sending is seen when the answer arrives.
         */
        ActionObserver() {
            super(view, false);
        }

        @Override
        public void onSuccess(String result) {
            // With no view there is nothing to update, so the reply is dropped before any parsing
            // or toast.
            if (view == null) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws when code is missing or not numeric, which skips both onOk and the
                // toast. For example, code 200005 toasts the message, while code 200 runs onOk;
                // optString gives "" when message is absent, so that toast is blank.
                if (jsonObject.getInt("code") == 200) {
                    // onOk receives the whole raw reply, and each action parses only what it
                    // needs.
                    onOk(result);
                } else {
                    ToastUtil.showToast(jsonObject.optString("message"));
                }
            } catch (JSONException e) {
                // A malformed reply is only printed, and the view gets no callback.
                e.printStackTrace();
            }
        }

        abstract void onOk(String result);
    }

    /**
     * 房间方案：数量和列表。showPlans marks a refresh of the header badge; autoPlay lets that
     * refresh open the plan popup. A header tap passes false for both and always opens it.
     */
    public void fetchRoomStatus(final boolean showPlans, String roomId, final boolean autoPlay) {
        // The two flags are captured and handed back with the data unchanged, so the view decides
        // between a badge refresh and the popup.
        subscribe(matchApi.getLiveResource(roomParams(roomId)), new ActionObserver() {
            @Override
            void onOk(String result) {
                LivingRoomPlansResultBean plansResultBean = GsonUtils.fromJson(result, LivingRoomPlansResultBean.class);
                // A code 200 reply without data is ignored silently, with no toast and no
                // callback.
                if (plansResultBean.getData() != null) {
                    view.onRoomPlansLoaded(plansResultBean.getData(), showPlans, autoPlay);
                }
            }
        });
    }

    /**
     * 发言。The message itself comes back through the room's websocket (group_say).
     */
    public void sendMessage(String msg, String roomId) {
        Map<String, String> params = roomParams(roomId);
        params.put("content", msg);
        subscribe(matchApi.onGroupMessage(params), new ActionObserver() {
            @Override
            void onOk(String result) {
                // Success only writes the raw reply to the log, and nothing on the view changes
                // here.
                Logger2.logInfo("onGroupMessage=" + result);
            }
        });
    }

    /**
     * 点赞
     */
    public void sendLike(String roomId) {
        // The onOk hook is empty, so a successful like gives no feedback; only a failed code shows
        // a toast.
        subscribe(matchApi.liveLikes(roomParams(roomId)), new ActionObserver() {
            @Override
            void onOk(String result) {
            }
        });
    }

    /**
     * 推送方案到直播间。recommendType 1 from the anchor's plans, 0 from the assistant's resources.
     */
    public void sendResource(String roomId, String resourceId, int recommendType) {
        Map<String, String> params = roomParams(roomId);
        params.put("resource_id", resourceId);
        // All form values are strings, so recommendType + "" turns 1 into "1".
        params.put("recommend_type", recommendType + "");
        subscribe(matchApi.pushGroupResource(params), new ActionObserver() {
            @Override
            void onOk(String result) {
                // The reply body is not parsed; the view is only told that the room's plans
                // changed.
                view.onPlansChanged();
            }
        });
    }

    /**
     * 助理：推荐方案列表。A failed page gives null.
     */
    public void fetchResources(RecommendResourceRequestBean requestBean) {
        // This uses a plain BaseObserver instead of ActionObserver so that a failed code reaches
        // the view as null rather than as a toast.
        subscribe(matchApi.recommendResourceListV2(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // The whole envelope is mapped, and getData is passed on as is, even if
                        // the reply carried no data.
                        ResourceResultBean resultBean = GsonUtils.fromJson(result, ResourceResultBean.class);
                        view.onResourcesLoaded(resultBean.getData());
                    } else {
                        view.onResourcesLoaded(null);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that has no code, gives no callback at all,
                    // unlike a failed code, which gives null.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 主播：自己未结束的方案。A failed page gives null.
     */
    public void fetchPlans(int userId, int page, int pageSize) {
        ExpertRecommendResourceListRequestBean requestBean = new ExpertRecommendResourceListRequestBean();
        requestBean.setExpert_id("" + userId);
        // finished 0 is what limits the list to unfinished plans. platform is fixed at "1", and
        // page 2 with pageSize 20 goes out as "2" and "20".
        requestBean.setFinished(0);
        requestBean.setPlatform("1");
        requestBean.setPage("" + page);
        requestBean.setPagesize("" + pageSize);
        subscribe(matchApi.getExpertResourceListV2(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        ExpertRecommendResourseResultBean resultBean = GsonUtils.fromJson(result, ExpertRecommendResourseResultBean.class);
                        view.onPlansLoaded(resultBean.getData());
                    } else {
                        view.onPlansLoaded(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改直播间标题和公告
     */
    public void updateRoomInfo(String roomId, final String title, final String notice) {
        Map<String, String> params = roomParams(roomId);
        params.put("title", title);
        params.put("notice", notice);
        subscribe(matchApi.liveSet(params), new ActionObserver() {
            @Override
            void onOk(String result) {
                // The view gets the captured title and notice that the caller sent, not values
                // echoed by the server.
                view.onRoomInfoUpdated(title, notice);
            }
        });
    }

    /**
     * 开播
     */
    public void startLive(String roomId) {
        subscribe(matchApi.startLive(roomParams(roomId)), new ActionObserver() {
            @Override
            void onOk(String result) {
                // onLiveStarted runs only after code 200, so a failed start leaves the view's
                // state as it was and only toasts.
                view.onLiveStarted();
            }
        });
    }

    /**
     * 关播
     */
    public void closeLive(String roomId) {
        subscribe(matchApi.closeLive(roomParams(roomId)), new ActionObserver() {
            @Override
            void onOk(String result) {
                // The same holds for closing: only a code 200 reply reaches onLiveClosed.
                view.onLiveClosed();
            }
        });
    }

    /**
     * 禁言。duration is the mute level 1-4; status 1 mutes, 0 revokes.
     */
    public void muteUser(int duration, int status, final int uid, String roomId, String name) {
        Map<String, String> params = roomParams(roomId);
        params.put("user_id", uid + "");
        params.put("nick_name", name);
        params.put("status", status + "");
        // duration goes out as forbidden_option, the same name the user list returns for a user's
        // mute level.
        params.put("forbidden_option", duration + "");
        subscribe(matchApi.forbidGroupChat(params), new ActionObserver() {
            @Override
            void onOk(String result) {
                // onUserMuted gets only the uid for both a mute and a revoke, because status is
                // not passed back.
                view.onUserMuted(uid);
            }
        });
    }

    /**
     * 拉黑。status 1 adds to the room's blacklist, 0 removes.
     */
    public void addToBlacklist(final int status, final int uid, String roomId, String name) {
        Map<String, String> params = roomParams(roomId);
        params.put("user_id", uid + "");
        params.put("nick_name", name);
        params.put("status", status + "");
        subscribe(matchApi.addBlacklist(params), new ActionObserver() {
            @Override
            void onOk(String result) {
                // status is captured and passed back, so the view can tell an add (1) from a
                // removal (0) for the same uid.
                view.onAddedToBlacklist(status, uid);
            }
        });
    }
}
