/*
 * Keeps a single WebSocket connection open in a background Android service and fans every incoming
 * JSON frame out as an EventBus EventMessage, with a numeric code chosen by the frame's "type"
 * field. onCreate builds the client, connects it on a worker thread and starts a ten-second check
 * on the main-thread Handler that reconnects the client if it has closed. Chat frames are dropped
 * unless a user is logged in, and "message" frames also update the friend list cached in
 * UserManager. "match" frames can also raise a popup, a sound or a vibration, based on the user's
 * football or basketball notice settings. onDestroy closes the socket, stops the check and
 * releases the wake lock.
 */
package com.callatra.qiudashitiyu.websocket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.ChatInitBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMsgInfo;
import com.callatra.qiudashitiyu.chat.bean.ChatUnReadCountBean;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;
import com.callatra.qiudashitiyu.live.bean.AddBlackListBean;
import com.callatra.qiudashitiyu.live.bean.CloseLiveBean;
import com.callatra.qiudashitiyu.live.bean.GroupSayBean;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.NoSpeakingBean;
import com.callatra.qiudashitiyu.live.bean.PushPlanBean;
import com.callatra.qiudashitiyu.live.bean.StartLiveBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketFootballEventBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketPlayerStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTeamStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;

import app.base.EventMessage;
import app.build.AppConfig;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.SoundPlayer;
import ui.dialog.MatchEventPopup;
import socket.JWebSocketClient;

import java.net.URI;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs only as a started service, because onBind returns null; the client, the handler and the
 * wake lock all belong to one service instance and are torn down together in onDestroy.
 */
public class WebSocketClientService extends Service{

    /**
     * Holds the last "init" frame, overwritten on each one, so other classes can read it without
     * waiting for the 10009 event.
     */
    public static ChatInitBean chatInit;
    private Handler handler = new Handler();
    private JWebSocketClient client;
    /**
     * Runs on the main thread every ten seconds after onCreate first posts it. Each run ends by
     * posting itself again, so the check keeps going until closeConnection clears the handler.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // An existing but closed client is reconnected in place. A missing client is built
            // again through createClient, which also starts its connect.
            if (client != null) {
                if (client.isClosed()) {
                    reconnect();
                }
            } else {
                client = null;
                Logger2.logInfo("showDialog=dialog == null=newMatch=如果client已为空，重新初始化连接");
                createClient();
            }
            //每隔10秒进行一次对长连接的心跳检测
            handler.postDelayed(this, 10000);
        }
    };
    /**
     * Acquired once in onCreate and held with no timeout until onDestroy releases it.
     */
    PowerManager.WakeLock wakeLock;//锁屏唤醒

    // 在 onCreate() 时调用 acquireWakeLock()
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The null check means a second call does nothing. PARTIAL_WAKE_LOCK keeps the CPU running
        // while the screen is off, so the socket and the ten-second check keep working.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK, "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * 开启重连
     */
    private void reconnect() {
        // Removes only pending posts of the check. When called from inside reconnectTask, the task
        // posts itself again right after, so the schedule is not lost.
        handler.removeCallbacks(reconnectTask);
        // reconnectBlocking waits for the handshake, so it runs on a fresh thread to keep the main
        // thread free. An interrupt is only printed, and the next check retries.
        new Thread() {
            @Override
            public void run() {
                try {
                    Logger2.logInfo("JWebSocketClientService 开启重连");
                    if (client != null) {
                        client.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 异步连接，websocket不能放主线程
     */
    private void connectAsync() {
        // Same threading rule as reconnect: connectBlocking blocks until the handshake ends, so it
        // must not run on the main thread. The client is read when the thread runs, not when it is
        // created.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (client != null) {
                        client.connectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 关闭连接
     */
    private void closeConnection() {
        Logger2.logInfo("showDialog=dialog == null=newMatch=closeConnect=" + handler);
        if (handler != null) {
            if (reconnectTask != null) {
                Logger2.logInfo("showDialog=dialog == null=newMatch=removeCallbacksAndMessages=" + reconnectTask);
                // Passing null removes every callback and message on this handler, reconnectTask
                // included, so the check cannot fire again.
                handler.removeCallbacksAndMessages(null);
            }
            Logger2.logInfo("showDialog=dialog == null=newMatch=removeCallbacksAndMessages");
            handler.removeCallbacksAndMessages(null);
            // After this the handler is null, so closeConnection is meant to run once per service
            // instance, from onDestroy.
            handler = null;
        }
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if close throws, so the client field is always cleared and a later
            // createClient would build a new client.
            client = null;
        }
    }

    /**
     * Does nothing when no client exists, for example after onDestroy. Used to answer "ping"
     * frames.
     */
    public void sendText(String s) {
        if (client != null) {
            client.send(s);
        }
    }

    @Override
    public void onCreate() {
        Logger2.logInfo("showDialog=dialog == null=newMatch=onCreate1=" + client);
        // The client must exist before the check is posted, because the check treats a null client
        // as "build one". Clearing the handler first leaves exactly one pending check, due ten
        // seconds from now.
        createClient();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(reconnectTask, 1000 * 10);
        acquireWakeLock();
        super.onCreate();
        Logger2.logInfo("showDialog=dialog == null=newMatch=onCreate2=" + client);
    }

    @Override
    public void onDestroy() {
        closeConnection();
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        Logger2.logInfo("showDialog=dialog == null=newMatch=onDestroy=" + client);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means this service cannot be bound and can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it kills it, which runs
        // onCreate again and reconnects.
        Logger2.logInfo("showDialog=dialog == null=newMatch=onStartCommand=" + client);
        // 被系统终止后自动重启Service
        return START_STICKY;
    }

    //初始化WebSocket


    private void createClient() {

        // Guards against a second client while one exists, so repeated calls from the check cannot
        // open two sockets.
        if (client != null) {
            return;
        }
        // socket 与接口同一主机，端口为接口端口+1：http://host:port -> ws://host:(port+1)
        URI base = URI.create(AppConfig.baseUrl);
        int port = base.getPort() != -1 ? base.getPort() : ("https".equals(base.getScheme()) ? 443 : 80);
        URI uri = URI.create(("https".equals(base.getScheme()) ? "wss://" : "ws://") + base.getHost() + ":" + (port + 1));
        client = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Logger2.logInfo("JWebSocketClientService websocket连接成功");
            }

            @Override
            public void onMessage(String message) {
                try {
                    // Frames that are not valid JSON throw JSONException, which is caught below.
                    // Frames with no "type" field, or with a type not listed in the switch, are
                    // ignored without any event.
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.has("type")) {
                        switch (jsonObject.getString("type")) {
                            // 1 init-连接初始化数据
                            case "init":
                                Logger2.logInfo("JWebSocketClientService init：" + message);
                                // The whole frame is parsed again by Gson into the matching bean.
                                // The same parse-then-post pattern, each with its own event code,
                                // is used by every case below.
                                chatInit = GsonUtils.fromJson(message, ChatInitBean.class);
                                EventBus.getDefault().post(new EventMessage<ChatInitBean>(10009, chatInit));
                                break;
                            case "login":
                                break;
                            // 3 friendsList-获取好友详细列表
                            case "friendsList":
                                // 判断是否有用户信息也就是是否登录
                                if (!UserManager.getInstence().userIsLogin()) {
                                    // Returning here ends the whole onMessage call, so no event is
                                    // posted and the cached friend list stays as it was while no
                                    // user is logged in.
                                    return;
                                }
                                FriendListBean friendListBean = GsonUtils.fromJson(message, FriendListBean.class);
                                UserManager.getInstence().updateFriendList(friendListBean);
                                EventBus.getDefault().post(new EventMessage<FriendListBean>(10011, friendListBean));
                                break;
                            // 4 message-发送/接收消息
                            case "message":
                                // 判断是否有用户信息也就是是否登录
                                if (!UserManager.getInstence().userIsLogin()) {
                                    return;
                                }
                                ChatMessageBean messageBean = GsonUtils.fromJson(message, ChatMessageBean.class);
                                // The cached friend list is updated before the event is posted, so
                                // subscribers reading UserManager on 10012 already see the new
                                // unread count and last message.
                                WebSocketClientService.this.updateFriendLastMessage(messageBean);
                                EventBus.getDefault().post(new EventMessage<ChatMessageBean>(10012, messageBean));
                                break;
                            // 5 unreadCount-获取未读消息数量
                            case "unreadCount":
                                // 判断是否有用户信息也就是是否登录
                                if (!UserManager.getInstence().userIsLogin()) {
                                    return;
                                }
                                ChatUnReadCountBean chatUnReadCountBean = GsonUtils.fromJson(message, ChatUnReadCountBean.class);
                                EventBus.getDefault().post(new EventMessage<ChatUnReadCountBean>(10010, chatUnReadCountBean));
                                break;
                            case "ping":
                                // Answers the server's ping with a plain "pong" text frame, not
                                // JSON, on the socket's own callback thread.
                                WebSocketClientService.this.sendText("pong");
                                break;
                            case "livescores":
                                // 实时比分
                                WebSocketLiveScoreBean webSocketLiveScoreBean = GsonUtils.fromJson(message, WebSocketLiveScoreBean.class);
                                EventBus.getDefault().post(new EventMessage<WebSocketLiveScoreBean>(10017, webSocketLiveScoreBean));
                                break;
                            case "event":
                                WebSocketFootballEventBean webSocketFootballEventBean = GsonUtils.fromJson(message, WebSocketFootballEventBean.class);
                                EventBus.getDefault().post(new EventMessage<WebSocketFootballEventBean>(10018, webSocketFootballEventBean));
                                break;
                            case "playerstat":
                                WebSocketPlayerStatBean webSocketPlayerStatBean = GsonUtils.fromJson(message, WebSocketPlayerStatBean.class);
                                EventBus.getDefault().post(new EventMessage<WebSocketPlayerStatBean>(10019, webSocketPlayerStatBean));
                                break;
                            case "teamstat":
                                WebSocketTeamStatBean webSocketTeamStatBean = GsonUtils.fromJson(message, WebSocketTeamStatBean.class);
                                EventBus.getDefault().post(new EventMessage<WebSocketTeamStatBean>(10020, webSocketTeamStatBean));
                                break;
                            case "phase":
                                // 文字直播
                                WebSocketTextLiveBean textLiveBean = GsonUtils.fromJson(message, WebSocketTextLiveBean.class);
                                EventBus.getDefault().post(new EventMessage<WebSocketTextLiveBean>(10021, textLiveBean));
                                break;
                            case "match":
                                // 比赛推送（足球/篮球）
                                WebSocketMatchBean startMatchBean = GsonUtils.fromJson(message, WebSocketMatchBean.class);
                                EventBus.getDefault().post(new EventMessage<WebSocketMatchBean>(10022, startMatchBean));
                                // The event is posted before the notice is handled, so subscribers
                                // get the match update even when the notice logic returns early.
                                handleMatchNotice(startMatchBean);
                                break;
                            case "resource":
                                // 方案推送
                                PushPlanBean pushPlanBean = GsonUtils.fromJson(message, PushPlanBean.class);
                                EventBus.getDefault().post(new EventMessage<PushPlanBean>(10024, pushPlanBean));
                                break;
                            case "group_say":
                                // 直播间发言
                                GroupSayBean groupSayBean = GsonUtils.fromJson(message, GroupSayBean.class);
                                EventBus.getDefault().post(new EventMessage<GroupSayBean>(10025, groupSayBean));
                                break;
                            case "start_live":
                                //开始直播
                                StartLiveBean startLiveBean = GsonUtils.fromJson(message, StartLiveBean.class);
                                EventBus.getDefault().post(new EventMessage<StartLiveBean>(10029, startLiveBean));
                                break;
                            case "close_live":
                                //直播间关闭
                                CloseLiveBean closeLiveBean = GsonUtils.fromJson(message, CloseLiveBean.class);
                                EventBus.getDefault().post(new EventMessage<CloseLiveBean>(10030, closeLiveBean));
                                break;
                            case "heat":
                                //更新热度
                                LiveHeatBean liveHeatBean = GsonUtils.fromJson(message, LiveHeatBean.class);
                                EventBus.getDefault().post(new EventMessage<LiveHeatBean>(10031, liveHeatBean));
                                break;
                            case "addblack":
                                //添加黑名单
                                AddBlackListBean addBlackListBean = GsonUtils.fromJson(message, AddBlackListBean.class);
                                EventBus.getDefault().post(new EventMessage<AddBlackListBean>(10032, addBlackListBean));
                                break;
                            case "forbidden":
                                //禁言通知
                                NoSpeakingBean noSpeakingBean = GsonUtils.fromJson(message, NoSpeakingBean.class);
                                EventBus.getDefault().post(new EventMessage<NoSpeakingBean>(10033, noSpeakingBean));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only printed. The connection stays open and later frames
                    // are still handled.
                    e.printStackTrace();
                }
            }
        };
        connectAsync();
    }

    private void handleMatchNotice(WebSocketMatchBean startMatchBean) {
        // The bean nests the match two levels deep under getData(). match_type 1 is handled as
        // football and 2 as basketball. Any other value posts the event but gives no notice.
        NewMatch match = startMatchBean.getData().getData();
        if (match.getMatch_type() == 1) {
            // 足球处理球赛提醒
            if (UserManager.getInstence().getFootballConfigInfo().getNotice_type() != 0) {
                // 判断此场赛事号码是否在关注列表内
                if (!UserManager.getInstence().getFootballFollowMatch().contains(match.getMatch_num())) {
                    return;
                }
            }
            // The else-if chain handles only one event per frame, in this order: home goal, away
            // goal, home red card, away red card. A frame with host_score_add 1 and guest_red_add
            // 1 triggers only the home-goal tips, voice and vibration.
            if (match.getHost_score_add() > 0) {
                // 意味着主队增加进球
                if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_tips() == 1) {
                    // 显示通知
                    MatchEventPopup.getInstance().showMatch(match);
                }
                // The home and away goal branches differ only in the sound passed to loadSound:
                // host_voice here, guest_voice in the away branch.
                if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_voice() == 1) {
                    // 是否需要语音播报（加载语音）
                    SoundPlayer.getInstance(this).loadSound(UserManager.getInstence().getFootballConfigInfo().getGoal_notice()
                            .getHost_voice());
                }
                if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_shock() == 1) {
                    // 是否需要震动
                    AppUtil.vibrate();
                }
            } else if (match.getGuest_score_add() > 0) {
                // 意味着客队增加进球
                if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_tips() == 1) {
                    // 显示通知
                    MatchEventPopup.getInstance().showMatch(match);
                }
                if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_voice() == 1) {
                    // 是否需要语音播报（加载语音）
                    SoundPlayer.getInstance(this).loadSound(UserManager.getInstence().getFootballConfigInfo().getGoal_notice()
                            .getGuest_voice());
                }
                if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_shock() == 1) {
                    // 是否需要震动
                    AppUtil.vibrate();
                }
            } else if (match.getHost_red_add() > 0) {
                // 意味着主队增加红牌
                if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_tips() == 1) {
                    // 显示通知
                    MatchEventPopup.getInstance().showMatch(match);
                }
                // Red-card voice always loads sound 0, not a sound taken from the user's settings.
                if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_voice() == 1) {
                    // 是否需要语音播报（加载语音）
                    SoundPlayer.getInstance(this).loadSound(0);
                }
                if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_shock() == 1) {
                    // 是否需要震动
                    AppUtil.vibrate();
                }
            } else if (match.getGuest_red_add() > 0) {
                // 意味着客队增加红牌
                if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_tips() == 1) {
                    // 显示通知
                    MatchEventPopup.getInstance().showMatch(match);
                }
                if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_voice() == 1) {
                    // 是否需要语音播报（加载语音）
                    SoundPlayer.getInstance(this).loadSound(0);
                }
                if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_shock() == 1) {
                    // 是否需要震动
                    AppUtil.vibrate();
                }
            }
        } else if (match.getMatch_type() == 2) {
            // 篮球只处理进球提醒
            if (match.getHost_score_add() > 0 || match.getGuest_score_add() > 0) {
                // 判断此场赛事号码是否在关注列表内
                if (UserManager.getInstence().getBasketballConfigInfo().getNotice_type() != 0) {
                    // For basketball the follow-list filter is checked only after a score change
                    // is seen, so frames without a score change return without reading the
                    // basketball settings.
                    if (!UserManager.getInstence().getBasketballFollowMatch().contains(match.getMatch_num())) {
                        return;
                    }
                }
                // Basketball has no popup branch, only voice (always sound 0) and vibration,
                // controlled by the basketball goal_notice settings.
                if (UserManager.getInstence().getBasketballConfigInfo().getGoal_notice().getGoal_is_voice() == 1) {
                    // 是否需要语音播报（加载语音）
                    SoundPlayer.getInstance(this).loadSound(0);
                }
                if (UserManager.getInstence().getBasketballConfigInfo().getGoal_notice().getGoal_is_shock() == 1) {
                    // 是否需要震动
                    AppUtil.vibrate();
                }
            }
        }
    }

    /**
     * 更新好友列表中对应好友的最后一条消息
     *
     * @param message 消息
     */
    private void updateFriendLastMessage(ChatMessageBean message) {
        // Changes the FriendData objects held in UserManager's friend list directly. It expects
        // that list and its data to have been loaded, which a "friendsList" frame does.
        List<FriendListBean.FriendData> friendDataList = UserManager.getInstence().getFriendList().getData();
        for (int i = 0; i < friendDataList.size(); i++) {
            // Every friend is checked, so more than one entry can be updated. A friend matching
            // to_uid goes to the first branch and is never also tested against take_id.
            if (message.getTo_uid() == friendDataList.get(i).getUser_id())  {
                // 消息接收方是该好友
                FriendListBean.FriendData firendData = friendDataList.get(i);
                // Only the to_uid match increases msgCount. For example, a friend with 2 unread
                // who receives this message shows 3.
                firendData.setMsgCount(firendData.getMsgCount() + 1);   // 增加未读消息数量
                ChatMsgInfo chatMsgInfo = new ChatMsgInfo();
                // Only the first element of the message's data list is copied, so the frame must
                // carry at least one entry. The new ChatMsgInfo replaces the friend's last
                // message.
                chatMsgInfo.setContentType(message.getData().get(0).getContentType());
                chatMsgInfo.setCreatedAt(message.getData().get(0).getCreatedAt());
                chatMsgInfo.setText(message.getData().get(0).getText());
                firendData.setMsgInfo(chatMsgInfo);
            } else if (message.getTake_id() == friendDataList.get(i).getUser_id()) {
                // take_id 与该好友一致，只更新最后一条消息
                FriendListBean.FriendData firendData = friendDataList.get(i);
                // A friend matching take_id gets the same last-message update as above, but the
                // unread count stays the same.
                ChatMsgInfo chatMsgInfo = new ChatMsgInfo();
                chatMsgInfo.setContentType(message.getData().get(0).getContentType());
                chatMsgInfo.setCreatedAt(message.getData().get(0).getCreatedAt());
                chatMsgInfo.setText(message.getData().get(0).getText());
                firendData.setMsgInfo(chatMsgInfo);
            }
        }
    }
}
