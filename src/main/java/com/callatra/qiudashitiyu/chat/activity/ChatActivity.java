/*
 * Runs a one-to-one chat screen with one expert. initData reads the peer id from the intent and
 * the own id from UserManager, opens the chat through ChatPresenter and requests page 1. Pages
 * arrive in onMessagesLoaded and are appended to messages, which is kept newest first and drawn by
 * a reversed LinearLayoutManager so index 0 sits at the bottom. Sent messages (onMessageSent) and
 * socket pushes with code 10012 go in at index 0 through addNewest, which drops duplicates by _id.
 * Scrolling to the top asks for the next page, and onDestroy tells the presenter the chat is
 * closed.
 */
package com.callatra.qiudashitiyu.chat.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.ChatMessage;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageListResult;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageRequestBean;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;

import java.util.ArrayList;
import java.util.List;

import app.base.EventMessage;
import app.chart.SoundPlayer;
import app.chart.ToastUtil;
import app.chat.ChatMessageAdapter;
import app.chat2.ChatMessageListener;
import app.chat2.ChatPresenter;

/**
 * 与专家私聊。extra：name 专家名称，user_id 专家的用户id。
 * 消息列表从新到旧保存（下标0为最新），列表倒序显示，最新的在底部；滑到顶部加载更早的一页。
 * 对方的新消息由 socket 推送（10012）。
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatMessageListener {

    private RecyclerView recyclerView;
    private EditText editMessage;
    private ImageView sendButton;

    private ChatMessageAdapter adapter;
    /**
     * Shared with adapter, which holds the same list; every change here must be followed by a
     * notify call on adapter.
     */
    private final List<ChatMessage> messages = new ArrayList<>();

    private int toUid;
    private int fromUid;
    /**
     * Last page that was merged; 0 means none yet, so the first request asks for page 1.
     */
    private int page = 0;
    /**
     * Page of the request in flight; it is copied into page only when data comes back, so a failed
     * request leaves page unchanged and the same page is asked for again.
     */
    private int requestingPage;
    /**
     * True from loadMore until onMessagesLoaded or onRequestError, so a second scroll to the top
     * cannot send a parallel request.
     */
    private boolean loading;
    /**
     * Set once a page comes back empty and never reset in this class, so paging stops for the life
     * of the screen.
     */
    private boolean noMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        String name = getIntent().getStringExtra("name");
        titleView.setText(name == null ? "" : name);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing; clearUnread and the 10012 filter then compare
        // against 0.
        toUid = getIntent().getIntExtra("user_id", 0);
        fromUid = UserManager.getInstence().getUserInfo().getUser_id();

        recyclerView = findViewById(R.id.recyclerView_chat);
        editMessage = findViewById(R.id.edit_chat_message);
        sendButton = findViewById(R.id.imageView_chat_send);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws position 0 at the bottom, which matches messages being ordered
        // newest first.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatMessageAdapter(R.layout.item_chat_message, messages);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 倒序列表，滑到顶部即到了最早的一条
                if (dy < 0 && !rv.canScrollVertically(-1)) {
                    loadMore();
                }
            }
        });

        sendButton.setOnClickListener(v -> send());

        // Zeroes the stored unread count before anything loads, so the message centre shows no
        // badge for this expert on return.
        clearUnread();
        presenter.openChat(fromUid, toUid);
        // page is still 0 here, so this asks for page 1.
        loadMore();
    }

    private void loadMore() {
        // Returns early while a request is running or after an empty page has ended the history.
        if (loading || noMore) return;
        loading = true;
        requestingPage = page + 1;
        presenter.loadMessages(fromUid, toUid, requestingPage);
    }

    private void send() {
        // The trimmed text is both what is checked and what is sent, so whitespace-only input
        // shows the toast and sends nothing.
        String text = editMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(this, "请输入消息内容");
            return;
        }
        ChatMessageRequestBean requestBean = new ChatMessageRequestBean();
        requestBean.setFrom_uid(fromUid);
        requestBean.setTo_uid(toUid);
        requestBean.setText(text);
        requestBean.setContentType(1);
        // The input box is cleared only in onMessageSent, so the text stays in the box if the send
        // fails.
        presenter.sendMessage(requestBean);
    }

    /**
     * 会话内的消息都视为已读
     */
    private void clearUnread() {
        // Edits the FriendData objects held by UserManager in place, so ChatMessageCentreActivity
        // sees the zero when it rebuilds its list.
        List<FriendListBean.FriendData> friends = UserManager.getInstence().getFriendList().getData();
        if (friends == null) return;
        for (FriendListBean.FriendData friend : friends) {
            // Every entry with this user_id is zeroed, so duplicate entries for the peer are all
            // cleared.
            if (friend.getUser_id() == toUid) {
                friend.setMsgCount(0);
            }
        }
    }

    /**
     * 按 _id 去重后插到最前面（最新）
     */
    private boolean addNewest(ChatMessage message) {
        // Returns false for null or an _id already shown, which lets handleEvent count only
        // messages that were really added.
        if (message == null || contains(message)) return false;
        messages.add(0, message);
        adapter.notifyDataSetChanged();
        // Keeps the newest message in view; with the reversed layout, position 0 is the bottom.
        recyclerView.scrollToPosition(0);
        return true;
    }

    private boolean contains(ChatMessage message) {
        // A message without _id never matches, so such messages are always added, even if
        // repeated; the scan is linear over all held messages.
        if (message.get_id() == null) return false;
        for (ChatMessage old : messages) {
            if (message.get_id().equals(old.get_id())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMessagesLoaded(ChatMessageListResult chatMessageListResult) {
        loading = false;
        List<ChatMessage> data = chatMessageListResult == null ? null : chatMessageListResult.getData();
        if (data == null || data.isEmpty()) {
            // An empty or missing page is taken as the end of history, and loadMore returns early
            // from then on.
            noMore = true;
            return;
        }
        // Example: page 2 was requested and came back with 20 messages, so page becomes 2 and the
        // next scroll to the top requests page 3.
        page = requestingPage;
        // 更早的一页接在最后，已有的（socket 推送来的）不重复添加
        for (ChatMessage message : data) {
            if (!contains(message)) {
                // Appending keeps newest-first order, because each page is itself newest first and
                // older than everything already held.
                messages.add(message);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageSent(ChatMessage chatMessage) {
        editMessage.setText(null);
        // Sound 5 marks an own sent message; incoming pushes play sound 4.
        SoundPlayer.getInstance(this).loadSound(5);
        // If the socket push for this message arrived first, the _id check makes this a no-op.
        addNewest(chatMessage);
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        if (eventMessage.getCode() == 10012) {
            // The cast assumes code 10012 always carries a ChatMessageBean.
            ChatMessageBean messageBean = (ChatMessageBean) eventMessage.getData();
            if (messageBean == null || messageBean.getData() == null) return;
            // 只处理本会话的消息
            if (messageBean.getTo_uid() != toUid && messageBean.getTake_id() != toUid) return;
            boolean incoming = false;
            for (ChatMessage message : messageBean.getData()) {
                // Only messages that were added and whose sender id differs from the own id set
                // incoming, so an echo of one's own message plays no sound.
                if (addNewest(message) && message.getUser() != null && message.getUser().get_id() != fromUid) {
                    incoming = true;
                }
            }
            if (incoming) {
                SoundPlayer.getInstance(this).loadSound(4);
            }
            // Runs even when nothing was added, keeping the peer's unread count at zero while the
            // screen is open.
            clearUnread();
        }
    }

    @Override
    public void onRequestError() {
        // Only releases the paging lock; page and requestingPage stay as they were, so the next
        // scroll to the top retries the same page.
        loading = false;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // 不随页面销毁而取消，保证服务端收到离开会话
        if (presenter != null) {
            presenter.closeChat(fromUid, toUid);
        }
        super.onDestroy();
    }
}
