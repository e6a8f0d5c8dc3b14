/*
 * Searches experts by name and lets the user follow or unfollow them from the results. A query
 * from the keyboard search key or the search button goes to the presenter, and showSearchResult
 * replaces the experts list that the adapter displays. It also relabels the button as cancel;
 * clearing the input then empties the list and restores the search label. Follow taps require
 * login and ask for confirmation before an unfollow. After the presenter reports a toggle through
 * onFollowStateChanged, the row's flag is flipped locally, a follow or unfollow request is sent,
 * and an EventBus message is posted.
 */
package com.callatra.qiudashitiyu.expert.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.EventMessage;
import com.blankj.utilcode.util.KeyboardUtils;
import app.chart.ToastUtil;
import app.expert.adapter.ContinuedRedAdapter;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import org.greenrobot.eventbus.EventBus;

import binding.SearchExpertBinding;

import search.ExpertSearchPresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;

import searchview.ExpertSearchView;

import java.util.ArrayList;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchExpertActivity extends BaseActivity<ExpertSearchPresenter>
        implements ExpertSearchView {

    SearchExpertBinding binding;

    ContinuedRedAdapter adapter;
    /**
     * Handed unchanged to the adapter at construction; nothing in this class reassigns it.
     */
    private String keyword = "search";
    /**
     * Shared with the adapter, so results are cleared and refilled in place, and row positions
     * index directly into it.
     */
    ArrayList<ContinuedRedBean.DataDTO.Data2DTO> experts = new ArrayList<>();

    private void initRecyclerView() {
        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerDecoration divider = new DividerDecoration.DividerBuilder(this).setColorResource(R.color.bg_color2)
                .setDividerSize(R.dimen.list_divider).setPadding(R.dimen.mar_left).build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new ContinuedRedAdapter(experts, keyword);
        binding.recyclerView.setAdapter(adapter);
        // Load-more is switched on, but no listener is set here. showSearchResult calls
        // loadMoreEnd so no further page is requested.
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the expert's detail screen for the tapped row, passing 0 as the second
                // argument.
                ExpertDetailsActivity2.start(SearchExpertActivity.this,
                        experts.get(position).getExpert_id(), 0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 判断用户是否登录
                if (!UserManager.getInstence().userIsLogin()) {
                    // A user who is not logged in is sent to login, and the follow action stops
                    // here without calling the presenter.
                    LoginPresenter.getInstance().startLogin(SearchExpertActivity.this);
                    return;
                }
                // A flag of 1 means already followed, so an unfollow first needs confirmation in a
                // dialog. Any other value toggles at once.
                int followState = experts.get(position).getIsFollowExpert();
                if (followState == 1) {
                    CommonDialogManager.getInstance().show(SearchExpertActivity.this, 2,
                            getResources().getString(R.string.unfollow_expert_tip),
                            SearchExpertActivity.this.getResources().getString(R.string.cancel),
                            SearchExpertActivity.this.getResources().getString(R.string.confirm),
                            SearchExpertActivity.this.getResources().getString(R.string.color_blue),
                            new CommonDialogManager.CommonDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Uses the position captured when the row was tapped; the list
                                    // is not re-checked when the dialog is confirmed.
                                    presenter.toggleFollow(experts.get(position).getExpert_id(), position);

                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    presenter.toggleFollow(experts.get(position).getExpert_id(), position);
                }
            }
        });
    }

    @Override
    public void showSearchResult(ContinuedRedBean.DataDTO data) {

        // Emptiness is judged from the server's total, not from the size of the returned list. A
        // total of 0 hides the list and shows the empty view.
        showEmptyState(data.getTotal() == 0);
        experts.clear();
        experts.addAll(data.getData());
        adapter.notifyDataSetChanged();
        // A search returns one batch, so paging is ended at once.
        adapter.loadMoreEnd();
        // The button label doubles as state: once it reads 取消, the next click clears the input
        // instead of searching.
        binding.searchButton.setText("取消");
    }


    @Override
    public void showSearchResultRefresh(ContinuedRedBean.DataDTO data) {


    }

    @Override
    public void onFollowStateChanged(int position) {
        // Runs after the presenter reports a toggle. The local flag is flipped from its current
        // value, so 1 becomes 0 and anything else becomes 1.
        if (experts.get(position).getIsFollowExpert() == 1) {
            experts.get(position).setIsFollowExpert(0);
            ToastUtil.showToast(this, getResources().getString(R.string.unfollow_success));
            // The unfollow branch also sends its own request with the logged-in user's id and
            // identity.
            unfollowExpert(experts.get(position).getExpert_id());
        } else {
            experts.get(position).setIsFollowExpert(1);
            ToastUtil.showToast(this, getResources().getString(R.string.follow_expert_success));
            // After a follow, a notification prompt is shown before the follow request is sent.
            FollowHelper.showNotificationDialog(this);
            followExpert(experts.get(position).getExpert_id());
        }
        // Only the changed row is redrawn.
        adapter.notifyItemChanged(position);
        // Posts code 10014 with no payload so other subscribers can react to the change.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    private void unfollowExpert(int expertId) {
            // Reads the current user from UserManager; this is only reached after the login check
            // made for the tap.
            presenter.requestUnfollow(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void followExpert(int expertId) {
            presenter.requestFollow(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }


    @Override
    public void onRequestError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_expert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Sets a white status bar with dark icons and hides the base toolbar, because this layout
        // has its own back and search buttons.
        ImmersionBar.with(this).statusBarColor("#ffffff")
                .statusBarDarkFont(true).fitsSystemWindows(true).init();
        hideToolbar();
        binding =
                SearchExpertBinding.bind(((FrameLayout) findViewById(R.id.view_stub)).getChildAt(0));
        initRecyclerView();
        // Opens the keyboard on the search field as soon as the screen is built.
        KeyboardUtils.showSoftInput(binding.searchInput);
        binding.searchInput.requestFocus();
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        // Click handlers are attached in afterInit, once initData has created the binding.
        binding.backButton.setOnClickListener(this::onBackClick);

        binding.searchButton.setOnClickListener(this::onSearchClick);

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是"搜索"键
                    KeyboardUtils.hideSoftInput(SearchExpertActivity.this);
                    // An input that is blank after trimming shows a prompt instead of searching.
                    // Returning true consumes the action either way.
                    if (binding.searchInput.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast("请输入专家名称");
                        return true;
                    }
                    presenter.searchExperts(binding.searchInput.getText().toString().trim());
                    return true;
                } else {
                    return false;
                }
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the input becomes blank, the list is emptied and the button goes back to
                // 搜索, so the next click searches again. The empty view is hidden and the list is
                // shown.
                if (binding.searchInput.getText().toString().trim().equals("")) {
                    experts.clear();
                    adapter.notifyDataSetChanged();
                    binding.searchButton.setText("搜索");
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onBackClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }


    private void onSearchClick(View view) {
        // Compares the button's current label; clearing the text then triggers the reset in
        // afterTextChanged.
        if (binding.searchButton.getText().equals("取消")) {
            binding.searchInput.setText("");
        } else {
            // Same blank-input check as the keyboard path, so both entry points send only
            // non-empty trimmed queries.
            if (binding.searchInput.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请输入专家名称");
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            presenter.searchExperts(binding.searchInput.getText().toString().trim());
        }
    }


    /**
     * Shows exactly one of the list and the empty view at a time.
     */
    private void showEmptyState(boolean empty) {
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }


    @Override
    protected ExpertSearchPresenter createPresenter() {
        return new ExpertSearchPresenter(this);
    }
}
