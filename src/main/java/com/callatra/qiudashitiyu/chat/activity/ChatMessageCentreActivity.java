/*
 * Shows the chat list with experts, built only from the friend list held by UserManager; no
 * presenter or request is used. refreshFriends copies that list, sorts it by last message time,
 * lifts the top entry into the head layout when it has a last message, and hands the rest to
 * FriendListAdapter through the shared friends list. It runs on every onResume and on events
 * 10011, 10012 and 10010, so counts zeroed inside ChatActivity show on return. Tapping the head or
 * a row zeroes that friend's unread count and opens ChatActivity with name and user_id.
 */
package com.callatra.qiudashitiyu.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BasePresenter;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.DateUtils;
import app.chart.ToastUtil;
import app.chat.FriendListAdapter;

/**
 * 消息中心：与专家的会话列表。好友列表由 socket 推送（friendsList）并保存在 UserManager，
 * 最近有消息的会话显示在顶部，其余在列表中。收到好友列表(10011)、新消息(10012)、未读数(10010)时刷新。
 */
public class ChatMessageCentreActivity extends BaseActivity<BasePresenter> {

    private RecyclerView recyclerView;
    private RelativeLayout headLayout;
    private TextView headName;
    private TextView headContent;
    private TextView headTime;
    private TextView headTipNumber;
    private TextView emptyView;

    private FriendListAdapter adapter;
    /**
     * Backing list of adapter; refreshFriends clears and refills it rather than replacing it, so
     * the adapter keeps the same reference.
     */
    private final List<FriendListBean.FriendData> friends = new ArrayList<>();
    /**
     * Entry shown in the head layout and left out of friends; null when the list is empty or no
     * one has a last message.
     */
    private FriendListBean.FriendData headFriend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_message_centre;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        titleView.setText("消息中心");
    }

    @Override
    protected void initData() {
        recyclerView = findViewById(R.id.recyclerView_chatMessageCentre);
        headLayout = findViewById(R.id.relativeLayout_messageCentre_head);
        headName = findViewById(R.id.textView_messageCentre_expertName);
        headContent = findViewById(R.id.textView_messageCentre_content);
        headTime = findViewById(R.id.textView_messageCentre_time);
        headTipNumber = findViewById(R.id.tipNumberView_messageCentre);
        emptyView = findViewById(R.id.textView_friendList_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendListAdapter(R.layout.item_friend_list, friends);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes friends, which never contains headFriend, so rows map straight
                // to list entries.
                openChat(friends.get(position));
            }
        });
        headLayout.setOnClickListener(v -> {
            if (headFriend != null) {
                openChat(headFriend);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshFriends();
    }

    private void openChat(FriendListBean.FriendData friend) {
        // A logged-out user gets a toast, and the unread count is left as it is.
        if (!UserManager.getInstence().userIsLogin()) {
            ToastUtil.show(this, "请先登录");
            return;
        }
        // 进入会话即视为已读
        friend.setMsgCount(0);
        Bundle bundle = new Bundle();
        bundle.putString("name", friend.getNick_name());
        bundle.putInt("user_id", friend.getUser_id());
        // name and user_id are the two extras ChatActivity reads in initEvent and initData.
        ActivityNavigator.startActivityWithBundle(this, ChatActivity.class, bundle, true);
    }

    /**
     * 按最后一条消息时间从新到旧排列，最新的一条放到顶部
     */
    private void refreshFriends() {
        // Sorting a copy leaves the order of the list stored in UserManager unchanged.
        List<FriendListBean.FriendData> all = new ArrayList<>();
        List<FriendListBean.FriendData> data = UserManager.getInstence().getFriendList().getData();
        if (data != null) {
            all.addAll(data);
        }
        // Descending by lastTime; friends without a last message count as 0 and fall to the end,
        // and equal times keep their stored order because the sort is stable. Example: times 100,
        // 0, 300 sort to 300, 100, 0.
        Collections.sort(all, (a, b) -> Long.compare(lastTime(b), lastTime(a)));

        headFriend = null;
        // Entries without a last message sort last, so if the first one has none, no one does, and
        // every entry stays in the plain list.
        if (all.size() > 0 && all.get(0).getMsgInfo() != null) {
            headFriend = all.remove(0);
        }
        if (headFriend != null) {
            headLayout.setVisibility(View.VISIBLE);
            headName.setText(headFriend.getNick_name());
            headContent.setText(headFriend.getMsgInfo().getText());
            headTime.setText(DateUtils.formatShortDateTime(headFriend.getMsgInfo().getCreatedAt()));
            if (headFriend.getMsgCount() > 0) {
                headTipNumber.setVisibility(View.VISIBLE);
                // The empty-string prefix turns the count into text; setText with a bare int would
                // be read as a resource id.
                headTipNumber.setText("" + headFriend.getMsgCount());
            } else {
                headTipNumber.setVisibility(View.GONE);
            }
        } else {
            headLayout.setVisibility(View.GONE);
        }

        friends.clear();
        friends.addAll(all);
        adapter.notifyDataSetChanged();
        // The empty hint shows only when there is neither a head entry nor any row.
        emptyView.setVisibility(headFriend == null && friends.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static long lastTime(FriendListBean.FriendData friend) {
        // createdAt is in seconds, but only order matters here, so the raw value is compared.
        return friend.getMsgInfo() == null ? 0 : friend.getMsgInfo().getCreatedAt();
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        int code = eventMessage.getCode();
        // Each of these codes rebuilds the whole list from UserManager; the event data itself is
        // never read.
        if (code == 10011 || code == 10012 || code == 10010) {
            refreshFriends();
        }
    }

    @Override
    public void onRequestError() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // createPresenter returns null, so presenter stays null for this screen and is never used.
        return null;
    }
}
