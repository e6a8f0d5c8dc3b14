/*
 * Runs a private chat against matchApi. openChat and closeChat mark entering and leaving the
 * conversation between two user ids, loadMessages fetches a page of history, and sendMessage posts
 * one message. Replies come as raw JSON strings: the code field is read with org.json first, and
 * only a 200 reply is parsed with Gson; any other code shows the reply's message as a toast.
 * openChat, loadMessages and sendMessage go through subscribe and end when the view detaches,
 * while closeChat runs outside that container.
 */
package app.chat2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.chat.bean.ChatMessage;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageListRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageListResult;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatOpenCloseRequestBean;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.chart.ToastUtil;

/**
 * 与专家的私聊：打开/关闭会话、分页获取消息记录、发送消息
 */
public class ChatPresenter extends BasePresenter<ChatMessageListener> {

    public ChatPresenter(ChatMessageListener view) {
        super(view);
    }

    /**
     * 进入会话，服务端把该会话的消息记为已读
     */
    public void openChat(int fromUid, int toUid) {
        ChatOpenCloseRequestBean requestBean = new ChatOpenCloseRequestBean();
        requestBean.setFrom_uid(fromUid);
        requestBean.setTo_uid(toUid);
        // The second BaseObserver argument is false here and in sendMessage; in loadMessages it is
        // true only for page 1.
        subscribe(matchApi.openChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                // The reply is only logged, and the view gets no callback.
                Logger2.logInfo("openChat=" + data);
            }
        });
    }

    /**
     * 离开会话。页面关闭时调用，之后 detachView 会取消已订阅的请求，所以这里单独订阅，不放进订阅容器。
     */
    public void closeChat(int fromUid, int toUid) {
        ChatOpenCloseRequestBean requestBean = new ChatOpenCloseRequestBean();
        requestBean.setFrom_uid(fromUid);
        requestBean.setTo_uid(toUid);
        // Runs on the io scheduler, and both the reply and any error are only logged. The returned
        // Disposable is not kept, so nothing cancels this call.
        matchApi.closeChat(requestBean)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> Logger2.logInfo("closeChat=" + data), Throwable::printStackTrace);
    }

    /**
     * 获取消息记录，page 从1开始，每页从新到旧
     */
    public void loadMessages(int fromUid, int toUid, int page) {
        ChatMessageListRequestBean requestBean = new ChatMessageListRequestBean();
        requestBean.setFrom_uid(fromUid);
        requestBean.setTo_uid(toUid);
        requestBean.setPage(page);
        subscribe(matchApi.chatMessageList(requestBean), new BaseObserver<String>(view, page == 1) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws JSONException when code is missing or not a number; the catch
                    // below only prints it.
                    if (jsonObject.getInt("code") == 200) {
                        ChatMessageListResult result = GsonUtils.fromJson(data, ChatMessageListResult.class);
                        // The view can be gone by the time the reply arrives, so it is checked
                        // before the callback.
                        if (ChatPresenter.this.view != null) {
                            ChatPresenter.this.view.onMessagesLoaded(result);
                        }
                    } else {
                        // optString gives "" when message is missing, and ToastUtil drops empty
                        // text, so in that case nothing appears.
                        ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送一条文字消息
     */
    public void sendMessage(ChatMessageRequestBean requestBean) {
        subscribe(matchApi.chatOnMessage(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        // The sent message comes back in data and is parsed on its own, so the
                        // view gets the server's copy and not the request bean.
                        ChatMessage chatMessage = GsonUtils.fromJson(jsonObject.getString("data"), ChatMessage.class);
                        if (ChatPresenter.this.view != null) {
                            ChatPresenter.this.view.onMessageSent(chatMessage);
                        }
                    } else {
                        ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
