/*
 * Shows one AI expert's profile, hit figures, today's picks and a paged history list, and lets the
 * user follow the expert or open the order screen. Every reload starts from
 * presenter.fetchAiExperts, called on first load, on pull-to-refresh and on two event codes. Its
 * callback showExpertResult stores the expert and fans out the today, history, resource and rule
 * requests, whose answers return through the other show callbacks. The stored expertResult is
 * shared by the click handlers and the follow result. pageNum is shared by the load-more listener
 * and showHistoryCalculate, which uses it to choose between replacing and appending history rows.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.AIOrderActivity;
import com.callatra.qiudashitiyu.recommend.bean.AIExpertResult;
import com.callatra.qiudashitiyu.recommend.bean.AIExpertStatResult;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryCalculateResultBean;
import com.callatra.qiudashitiyu.recommend.bean.AITodayCalculateResultBean;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.AiRecommendPresenter;
import app.recommend.adapter.AiResourceAdapter;
import app.recommend.adapter.AiTodayAdapter;
import app.recommend.view.AiCalculateView;
import org.greenrobot.eventbus.EventBus;
import analytics.Analytics;
import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * View for AiRecommendPresenter; it also implements OnRefreshListener itself, so refreshLayout_ai
 * calls onRefresh on this fragment directly.
 */
public class AIFragment extends BaseMvpFragment<AiRecommendPresenter> implements AiCalculateView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.appBar_ai)
    public AppBarLayout appBar_ai;
    @BindView(R.id.refreshLayout_ai)
    public SwipeRefreshLayout refreshLayout_ai;
    @BindView(R.id.linearLayout_activate_ai)
    public LinearLayout linearLayout_activate_ai;
    @BindView(R.id.textView_aiExpert_name)
    public TextView textView_aiExpert_name;
    @BindView(R.id.textView_follow)
    public TextView textView_follow;
    @BindView(R.id.textView_aiExpert_description)
    public TextView textView_aiExpert_description;
    @BindView(R.id.textView_item_profit)
    public TextView textView_item_profit;
    @BindView(R.id.textView_item_rate_profit)
    public TextView textView_item_rate_profit;
    @BindView(R.id.textView_item_profit_rate)
    public TextView textView_item_profit_rate;
    @BindView(R.id.textView_item_fit)
    public TextView textView_item_fit;
    @BindView(R.id.textView_item_rate_fit)
    public TextView textView_item_rate_fit;
    @BindView(R.id.textView_item_fit_rate)
    public TextView textView_item_fit_rate;

    @BindView(R.id.textView_item_max_red)
    public TextView textView_item_max_red;
    @BindView(R.id.textView_item_max_red_text)
    public TextView textView_item_max_red_text;

    /**
     * 今天的计算结果
     */
    @BindView(R.id.recyclerView_today_calculate)
    public RecyclerView recyclerView_today_calculate;
    /**
     * 历史计算结果
     */
    @BindView(R.id.recyclerView_history_calculate)
    public RecyclerView recyclerView_history_calculate;

    @BindView(R.id.textView_ai_price)
    public TextView textView_ai_price;

    /**
     * Adapter for today's picks, built in initTodayList from todayList.
     */
    private AiTodayAdapter todayAdapter;
    /**
     * Backing list handed to todayAdapter; showTodayCalculate refills this same list in place and
     * then notifies the adapter.
     */
    private List<AITodayCalculateResultBean.AITodayCalculate> todayList = new ArrayList<>();

    private AiResourceAdapter historyAdapter;
    /**
     * Backing list handed to historyAdapter; page 1 replaces its contents and later pages append
     * to it.
     */
    private List<AIHistoryCalculateResultBean.AIResource> historyList = new ArrayList<>();

    /**
     * Null until the first showExpertResult; follow() returns early while it is still null.
     */
    private AIExpertResult expertResult;
    /**
     * 1-based history page number, reset to 1 for each expert result and raised by one on each
     * load-more request.
     */
    private int pageNum;
    /**
     * Numbered rule text built by showCalculateTips and shown as the dialog body in showRule; null
     * until the rule tips arrive.
     */
    private String ruleText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupContent(View parent) {
        // fragment_ai also holds the AI tab's model blocks, which this page doesn't show.
        parent.findViewById(R.id.refreshLayout).setVisibility(View.GONE);
    }


    @Override
    protected void loadData() {
        // Only the expert is fetched here; all other requests are chained from showExpertResult
        // once the expert id is known.
        presenter.fetchAiExperts();
    }

    /**
     * Vertical list with a 1px divider and load-more turned on; e.g. after page 1 has loaded,
     * reaching the end sets pageNum to 2 and requests page 2 through loadHistory.
     */
    private void initHistoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity())
                .setSize(R.dimen.len_1px)
                .setColorResource(R.color.divider_line)
                .build();
        recyclerView_history_calculate.addItemDecoration(divider);
        recyclerView_history_calculate.setLayoutManager(layoutManager);
        historyAdapter = new AiResourceAdapter(R.layout.item_ai_history, historyList);
        recyclerView_history_calculate.setAdapter(historyAdapter);
        historyAdapter.setEnableLoadMore(true);
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum = pageNum + 1;
                Logger2.logInfo("onLoadMoreRequested=" + pageNum);
                loadHistory();
            }
        }, recyclerView_history_calculate);
    }

    private void initTodayList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity())
                .setSize(R.dimen.len_1px)
                .setColorResource(R.color.divider_line)
                .build();
        recyclerView_today_calculate.addItemDecoration(divider);
        recyclerView_today_calculate.setLayoutManager(layoutManager);
        // Today's list reuses the history row layout but is bound through its own adapter type.
        todayAdapter = new AiTodayAdapter(R.layout.item_ai_history, todayList);
        recyclerView_today_calculate.setAdapter(todayAdapter);
    }

    @Override
    protected void initListeners() {
        refreshLayout_ai.setOnRefreshListener(this);
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); any
        // collapse gives a negative offset and disables it, so a swipe inside the scrolled content
        // is not taken as a refresh.
        appBar_ai.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    refreshLayout_ai.setEnabled(true);
                } else {
                    refreshLayout_ai.setEnabled(false);
                }
            }
        });

        // The stat block's captions are replaced with this page's wording, and the two rate views
        // are hidden because this page shows no rates.
        textView_item_max_red_text.setText(getResources().getString(R.string.maxContinueStop));
        textView_item_fit_rate.setText(getResources().getString(R.string.resources_ai_list_fit_rate));
        textView_item_profit_rate.setText(getResources().getString(R.string.resources_list_profit_hit));
        textView_item_rate_profit.setVisibility(View.GONE);
        textView_item_rate_fit.setVisibility(View.GONE);

        // The three figures use the shared typeface from AppUtil.
        textView_item_profit.setTypeface(AppUtil.getTypeface());
        textView_item_fit.setTypeface(AppUtil.getTypeface());
        textView_item_max_red.setTypeface(AppUtil.getTypeface());

        // Both adapters must exist before any show callback touches them, since those callbacks
        // notify the adapters directly.
        initTodayList();
        initHistoryList();
    }

    //重写父类回调
    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        // Either of these two event codes triggers the full reload chain, the same as
        // pull-to-refresh.
        if (10001 == msg.getCode() || 10008 == msg.getCode()) {
            presenter.fetchAiExperts();
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        presenter.fetchAiExperts();
    }

    /**
     * 网络异常
     */
    @Override
    public void onRequestError() {
        super.onRequestError();
        // Stops the spinner on failure, because only the success callbacks would otherwise clear
        // it.
        refreshLayout_ai.setRefreshing(false);
    }

    @Override
    public void showError(String msg, String errorCode) {
        super.showError(msg, errorCode);
        refreshLayout_ai.setRefreshing(false);
    }

    @Override
    public void showExpertResult(AIExpertResult result) {
        refreshLayout_ai.setRefreshing(false);

        // Kept for toPay, follow and onExpertFollowToggled, which read it when clicked or when a follow
        // result arrives.
        expertResult = result;
        showExpertInfo(result);

        presenter.fetchTodayResource(result.getExpert_id());
        // Reset before loadHistory so that showHistoryCalculate treats the answer as page 1 and
        // clears the old rows instead of appending to them.
        pageNum = 1;
        loadHistory();
        presenter.fetchAiResource(result.getExpert_id());
        presenter.fetchResourceRule();
        // The number is turned into text by string concatenation.
        textView_item_max_red.setText(result.getMax_red_num() + "");
    }

    @Override
    public void showExpertStat(AIExpertStatResult result) {
        // Yesterday's and total hit values are shown as text built by string concatenation.
        textView_item_profit.setText(result.getYesterHit() + "");
        textView_item_fit.setText(result.getTotalHit() + "");
    }

    @Override
    public void showCalculateTips(List<String> ruleTips) {
        // Rebuilt from scratch on each call; e.g. tips ["A", "B"] give "1、A\n2、B\n", while a null
        // or empty list leaves the text empty.
        ruleText = "";
        if (ruleTips != null && ruleTips.size() > 0) {
            for (int i = 0; i < ruleTips.size(); i++) {
                ruleText += (i + 1) + "、" + ruleTips.get(i) + "\n";
            }
        }
    }

    @Override
    public void showTodayCalculate(List<AITodayCalculateResultBean.AITodayCalculate> calculateList) {
        // A non-empty result replaces the rows; a null or empty one keeps whatever rows are there
        // and sets the empty layout on the adapter.
        if (calculateList != null && calculateList.size() > 0) {
            todayList.clear();
            todayList.addAll(calculateList);
            todayAdapter.notifyDataSetChanged();
        } else {
            todayAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_ai_history, null));
        }
    }

    private void loadHistory() {
        // Page size is fixed at 15 rows.
        presenter.fetchAiHistory(pageNum, 15);
    }

    @Override
    public void showHistoryCalculate(List<AIHistoryCalculateResultBean.AIResource> calculateList) {
        // Null and empty pages both end load-more; e.g. page 1 with 15 rows replaces the list,
        // page 2 with 3 rows appends to make 18, and an empty page 3 calls loadMoreEnd so no
        // further pages are requested.
        if (calculateList == null) {
            historyAdapter.loadMoreEnd();
        } else if (calculateList.size() > 0) {
            if (pageNum == 1) {
                historyList.clear();
            }
            historyList.addAll(calculateList);
            historyAdapter.notifyDataSetChanged();
            // Marks this page done so the adapter can request the next one.
            historyAdapter.loadMoreComplete();
        } else {
            historyAdapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.linearLayout_activate_ai})
    public void toPay() {
        Bundle bundle = new Bundle();
        bundle.putInt("resource_id", expertResult.getExpert_id());
        bundle.putString("resource_title", expertResult.getExpert_name());
        bundle.putInt("resource_price", expertResult.getPrice());
        ActivityNavigator.startActivityWithBundle(getParentFragment().getActivity(), AIOrderActivity.class, bundle, true);
    }

    @OnClick({R.id.textView_follow})
    public void follow() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(getActivity());
            return;
        }
        if (expertResult == null) {
            return;
        }
        // Unfollowing asks for confirmation first; following goes straight through. Both paths
        // make the same presenter call, and onExpertFollowToggled picks the direction from the current
        // flag.
        if (expertResult.getIsFollowExpert() == 1) {
            // Type 2 dialog with cancel and confirm buttons; cancelling does nothing, so the
            // follow state stays as it is.
            CommonDialogManager.getInstance().show(getActivity(),
                    2,
                    getResources().getString(R.string.isCancelFollow),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.ensure),
                    getResources().getString(R.string.i_know),
                    new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            presenter.followExpert(expertResult.getExpert_id());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            presenter.followExpert(expertResult.getExpert_id());
        }
    }

    /**
     * 关注专家结果
     */
    @Override
    public void onExpertFollowToggled() {
        if (expertResult.getIsFollowExpert() == 1) {
            expertResult.setIsFollowExpert(0);
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setTextColor(getResources().getColor(R.color.app_highLight));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_follow));
            unfollowExpert();
        } else {
            // Type 1 dialog with a single acknowledge button and no listener, shown only when the
            // expert becomes followed.
            CommonDialogManager.getInstance().show(getActivity(), 1,
                    getResources().getString(R.string.followSuccess),
                    getResources().getString(R.string.autoPushTip),
                    null,
                    getResources().getString(R.string.i_know), null
            );
            expertResult.setIsFollowExpert(1);
            textView_follow.setText(getResources().getString(R.string.hasBeenFollowed));
            textView_follow.setTextColor(getResources().getColor(R.color.clr_bcbcbc));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_followed));
            followExpert();
        }
        // Code 10014 is the code AllExpertFragment reloads its list on.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    /**
     * 关注专家接口
     */
    private void followExpert() {
        // Sends the current user's id and identity with the expert id; it is reached only through
        // follow(), which has already checked the login.
        presenter.enableAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertResult.getExpert_id());
    }

    /**
     * 取消关注专家接口
     */
    private void unfollowExpert() {
        // Same arguments as followExpert, but turns auto-reply off after an unfollow.
        presenter.disableAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertResult.getExpert_id());
    }

    @OnClick({R.id.textView_ai_rule})
    public void showRule() {
        // Shows ruleText in a type 1 dialog with one acknowledge button.
        CommonDialogManager.getInstance().show(getActivity(),
                1,
                getResources().getString(R.string.ruleTitle),
                ruleText,
                null,
                getResources().getString(R.string.i_know),
                null);
    }

    @Override
    protected AiRecommendPresenter createPresenter() {
        return new AiRecommendPresenter(this);
    }

    /**
     * 根据该专家的关注情况 展示对应的UI
     *
     * @param expertResult
     */
    private void showExpertInfo(AIExpertResult expertResult) {
        // The follow button's text, colour and background here match the two branches of
        // onExpertFollowToggled.
        textView_aiExpert_name.setText(expertResult.getExpert_name());
        textView_aiExpert_description.setText(expertResult.getDesc());
        if (expertResult.getIsFollowExpert() == 1) {
            // The expert-notification helper runs only when the loaded expert is already followed.
            FollowHelper.showExpertNotification(getActivity());
            textView_follow.setText(getResources().getString(R.string.hasBeenFollowed));
            textView_follow.setTextColor(getResources().getColor(R.color.clr_bcbcbc));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_followed));
        } else {
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setTextColor(getResources().getColor(R.color.app_highLight));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_follow));
        }
        // The price is shown with a per-week yuan suffix.
        textView_ai_price.setText(expertResult.getPrice() + "元/周");
        // A subscribed user never sees the activate block, so toPay cannot be tapped in that case.
        if (expertResult.getIs_aiSubscribe()) {
            linearLayout_activate_ai.setVisibility(View.GONE);
        } else {
            linearLayout_activate_ai.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Records the page view under "AI" each time the fragment becomes visible.
        Analytics.trackPage(getContext(), "AI", null);
    }
}
