package app.chat2;

import com.callatra.qiudashitiyu.chat.bean.ChatMessage;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageListResult;

import app.base.BaseView;

/**
 * 聊天消息列表回调接口
 */
public interface ChatMessageListener extends BaseView {

    /**
     * 消息列表加载完毕
     *
     * @param chatMessageListResult
     */
    void onMessagesLoaded(ChatMessageListResult chatMessageListResult);

    /**
     * 消息发送成功
     *
     * @param chatMessage 服务端保存后的消息
     */
    void onMessageSent(ChatMessage chatMessage);
}
