/*
 * Shows a paged list of messages and opens the screen each message points to. initData builds the
 * list with its tap and load-more hooks and the pull-to-refresh hook, and initView asks the
 * presenter for page 1. Each answer comes back through showMessageCenter, which clears or appends
 * to messages depending on pageIndex. Refresh resets pageIndex to 1 and load-more increments it,
 * and each change is followed by a request, so pageIndex always names the page last requested. A
 * tapped row's after_open text goes to handleRoute, which builds an Intent for one of five detail
 * screens or shows an expired-message toast.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.mine.bean.MessageCenterResultBean;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;

import app.formation.ItemSpaceDecoration;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.mine.adapter.MessageCenterAdapter;
import ai.resource.presenter.MessagePresenter;
import ai.resource.view.MessageCenterView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 消息中心
 */

public class MessageCentreActivity extends BaseActivity<MessagePresenter> implements MessageCenterView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swiperefreshlayout_messageCentre)
    public SwipeRefreshLayout refreshLayout_messageCenter;  //下拉刷新
    @BindView(R.id.recyclerView_messageCentre)
    public RecyclerView recyclerView_messageCenter;
    private MessageCenterAdapter adapter;
    /**
     * Backing rows for the adapter. showMessageCenter changes this list and then notifies the
     * adapter, and the tap handler reads it by position, so its indexes must match the rows on
     * screen.
     */
    private List<MessageCenterResultBean.Message> messages = new ArrayList<>();

    /**
     * 1-based page number sent with each request. showMessageCenter compares it with 1 to decide
     * between replacing the list and appending to it.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.message_center));
    }

    @Override
    protected void initView() {
        // Starting at page 1 makes the first answer replace the list. That answer reaches
        // showMessageCenter, which uses adapter, so adapter must already exist when it arrives.
        pageIndex = 1;
        requestMessages();
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemSpaceDecoration decoration = new ItemSpaceDecoration((int) getResources().getDimension(R.dimen.recycleDecorationHeight));
        recyclerView_messageCenter.addItemDecoration(decoration);
        recyclerView_messageCenter.setLayoutManager(linearLayoutManager);
        adapter = new MessageCenterAdapter(R.layout.item_message_center, messages);
        recyclerView_messageCenter.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container open a target; taps on any other child view are
                // ignored.
                if (view.getId() == R.id.rl_msg_center) {
                    handleRoute(messages.get(position).getAfter_open());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request, so after page 1 the next scroll to
                // the end asks for page 2. If page 2 comes back empty, showMessageCenter ends
                // load-more.
                pageIndex += 1;
                Logger2.logInfo("onLoadMoreRequested=" + pageIndex);
                requestMessages();
            }
        }, recyclerView_messageCenter);
        refreshLayout_messageCenter.setOnRefreshListener(this);
    }

    private void requestMessages() {
        // Every page is requested with a size of 15.
        presenter.loadMessages(pageIndex, 15);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the answer clear the old rows instead of adding more after
        // them.
        pageIndex = 1;
        requestMessages();
    }

    @Override
    public void showMessageCenter(MessageCenterResultBean bean) {
        // Stops the pull-to-refresh spinner on every answer, including empty ones.
        refreshLayout_messageCenter.setRefreshing(false);
        // An empty or missing page means different things. On page 1 there are no messages at all,
        // so the empty view is shown. On a later page the list has run out, so load-more is marked
        // finished.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            if (pageIndex == 1) {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_message_center, null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }
        // Page 1 replaces the list. For example, refreshing after three pages drops those 45 rows
        // and keeps only the new 15 or fewer.
        if (pageIndex == 1) {
            messages.clear();
        }
        messages.addAll(bean.getData());
        adapter.notifyDataSetChanged();
        // Re-arms load-more so that reaching the end of the list can request the next page.
        adapter.loadMoreComplete();
    }

    private void handleRoute(String afterOpen) {
        // The literal go_app carries no target and is treated as expired. Any other value must be
        // a JSON object with a route string.
        if (!"go_app".equals(afterOpen)) {
            try {
                Intent intent = null;
                JSONObject jsonObject = new JSONObject(afterOpen);
                String route = jsonObject.getString("route");
                int type =-1;
                // Maps the route name to a type code. An unlisted route leaves -1, matches no case
                // below and ends at the expired toast.
                switch (route){
                    case  "ExpertDetail":  type=0;
                     break;
                    case  "Content":  type=1;
                        break;
                    case  "InformatDetail":  type=2;
                        break;
                    case  "EventDetail":  type=3;
                        break;
                }

                // Each case reads its id from the nested data object and parses it to int where
                // the target screen takes an int.
                switch (type) {
                    case 0://专家id
                        String expertId = jsonObject.getJSONObject("data").getString("eid");
                        intent = new Intent(BaseApplication.getInstance(), ExpertDetailsActivity2.class);
                        intent.putExtra("expert_id", Integer.parseInt(expertId));
                        intent.putExtra("pageIndex",0);
                        break;
                    case 1://资源id
                        String resourceId = jsonObject.getJSONObject("data").getString("rid");
                        intent = new Intent(BaseApplication.getInstance(), ResourceDetailsActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("resource_id", Integer.parseInt(resourceId));
                        intent.putExtras(bundle1);
                        break;
                    case 2://资讯id
                        String newsId = jsonObject.getJSONObject("data").getString("nid");
                        intent = new Intent(BaseApplication.getInstance(), NewsDetailsActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("nid", Integer.parseInt(newsId));
                        intent.putExtras(bundle2);
                        break;
                    case 3://比赛id
                        // For example, {"route":"EventDetail","data":{"schid":"88","ballType":2}}
                        // opens the basketball screen with match_num "88". The match id stays a
                        // string.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String matchId = data.getString("schid");
                        int balltype = data.getInt("ballType");
                        // Only ballType 1 and 2 are known. Any other value leaves intent null,
                        // which leads to the expired toast.
                        if (balltype == 1) {
                            intent = new Intent(BaseApplication.getInstance(), FootballDetailActivity.class);
                        } else if (balltype == 2) {
                            intent = new Intent(BaseApplication.getInstance(), BasketballDetailActivity.class);
                        }
                        if (intent != null) {
                            Bundle bundleMatch = new Bundle();
                            bundleMatch.putString("match_num", matchId);
                            intent.putExtras(bundleMatch);
                        }
                        break;
                }
                // intent is null here for an unknown route or an unknown ball type.
                if (intent == null) {
                    ToastUtil.showToast(this, "消息已过期");
                    return;
                }

                startActivity(intent);

            } catch (JSONException e) {
                // Malformed JSON or a missing key is only printed; the user sees no message.
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(this, "消息已过期");
        }
    }
}
