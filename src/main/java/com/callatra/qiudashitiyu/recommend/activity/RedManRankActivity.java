/*
 * Shows a ranking screen with two vertical lists, one of experts and one of paged resources, under
 * a collapsible header that holds a date line and a last-update time. RedManTaskPresenter does all
 * loading, and its results come back through the RedManView callbacks below, which copy data into
 * expertList and resourceList and notify the adapters built on those lists. pageNumber drives
 * paging: load-more raises it, while pull-to-refresh and two EventBus codes reset it to 1 so the
 * next result replaces resourceList instead of extending it. A follow tap goes to the presenter,
 * and onRequestFail then flips the row's flag, syncs auto-reply and posts code 10014.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.bean.RedManRankResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceResultBean;

import org.greenrobot.eventbus.EventBus;

import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.RedManTaskPresenter;
import app.recommend.adapter.RedManRankAdapter;
import app.recommend.adapter.RedManResourceAdapter;
import app.recommend.view.RedManView;

import analytics.Analytics;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;
import ui.dialog.ScreenshotShareDialog;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Serves as both the presenter's view and the refresh listener, so createPresenter passes this to
 * RedManTaskPresenter and initData registers this with refreshLayout_redManeRank.
 */
public class RedManRankActivity extends BaseActivity<RedManTaskPresenter> implements RedManView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These six view fields are assigned by RedManRankActivity_ViewBinding's constructor and set
     * back to null by its unbind, so no code should touch them after unbinding.
     */
    @BindView(R.id.refreshLayout_redManeRank)
    public SwipeRefreshLayout refreshLayout_redManeRank;
    @BindView(R.id.appBar_redmanrank)
    public AppBarLayout appBar_redmanrank;
    @BindView(R.id.textView_redManRank_date)
    public TextView textView_redManRank_date;
    @BindView(R.id.textView_redManRank_update)
    public TextView textView_redManRank_update;
    @BindView(R.id.recyclerView_redManRank_expert)
    public RecyclerView recyclerView_redManRank_expert;
    @BindView(R.id.recyclerView_redManRank_resource)
    public RecyclerView recyclerView_redManRank_resource;

    /**
     * Both adapters are created in initData and are notified by the show callbacks after they
     * change the lists.
     */
    private RedManResourceAdapter resourceAdapter;
    private RedManRankAdapter expertAdapter;
    /**
     * One-based page number that loadResources sends to the presenter; showRedManResource reads it
     * to decide between replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * The adapters are built on these two list objects, which are never reassigned; the code
     * changes them in place and then notifies the matching adapter.
     */
    private List<RedManResourceResultBean.ResourceResult> resourceList = new ArrayList<>();
    private List<RedManRankResultBean.RedManRankExpert> expertList = new ArrayList<>();

    @Override
    public void onRefresh() {
        // All three loads restart together, and each result callback that arrives stops the
        // refresh spinner.
        loadExperts();
        loadRankInfo();
        // Must come before loadResources, which reads pageNumber when it is called; with page 1
        // the result clears resourceList first, so a refresh after paging to page 3 shows only
        // page 1 again.
        pageNumber = 1;
        loadResources();
    }

    @Override
    protected void initView() {
        // Concatenates the current time, formatted by DateUtils, with a string resource to form
        // the header's date line.
        textView_redManRank_date.setText(DateUtils.formatMonthDay(System.currentTimeMillis()) + getResources()
                .getString(2131690046));
        // The first load leaves pageNumber alone because its field initializer already set it to
        // 1.
        loadExperts();
        loadRankInfo();
        loadResources();
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131690032));
        Drawable right = this.getResources().getDrawable(2131165701);
        rightImageView.setImageDrawable(right);
        rightImageView.setVisibility(View.VISIBLE);
        // The right title icon captures the screen, adds a watermark and offers the image for
        // sharing.
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = AppUtil.captureScreen(RedManRankActivity.this);
                ImageView iv = new ImageView(RedManRankActivity.this);
                iv.setImageResource(2131165703);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The watermark is built from a throwaway ImageView that holds a drawable resource
                // with center-crop scaling, and is then merged onto the captured bitmap.
                Bitmap warterMark = AppUtil.mergeBitmaps(bitmap, AppUtil.createWatermark(RedManRankActivity.this, iv));
                new ScreenshotShareDialog().show(RedManRankActivity.this, warterMark, new ScreenshotShareDialog.ShareCallback() {
                    @Override
                    public void onShared() {
                        // The task completes only when the share dialog reports a finished share,
                        // not when the dialog opens.
                        presenter.completeTask();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout_redManeRank.setOnRefreshListener(this);
        appBar_redmanrank.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticaloffset) {
                // AppBarLayout reports offset 0 when fully expanded and negative values as it
                // collapses, so pull-to-refresh works only while the header is fully shown; at,
                // say, -40 it is off and the drag scrolls the header.
                if (verticaloffset >= 0) {
                    refreshLayout_redManeRank.setEnabled(true);
                } else {
                    refreshLayout_redManeRank.setEnabled(false);
                }
            }
        });
        //专家列表
        LinearLayoutManager linearLayoutManager_expert = new CustomLinearLayoutManager(this);
        linearLayoutManager_expert.setOrientation(OrientationHelper.VERTICAL);
        // Expert rows are split by a divider of the given dimension resource in the window
        // background color, with no side padding.
        DividerDecoration dividerDecoration = new DividerDecoration.DividerBuilder(this).setDividerSize(2131099794)
                .setColorResource(R.color.bg_window).build();
        recyclerView_redManRank_expert.addItemDecoration(dividerDecoration);
        recyclerView_redManRank_expert.setLayoutManager(linearLayoutManager_expert);
        expertAdapter = new RedManRankAdapter(2131427622, expertList);
        recyclerView_redManRank_expert.setAdapter(expertAdapter);
        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.follow_image_view:
                        // Following needs a logged-in user; without one the tap starts login and
                        // sends no request.
                        if (!UserManager.getInstence().userIsLogin()) {
                            LoginPresenter.getInstance().startLogin(RedManRankActivity.this);
                            return;
                        }
                        // Flag value 1 means already followed, so unfollowing asks for
                        // confirmation first; any other value sends the follow request at once.
                        if (expertList.get(position).getIsFollowExpert() == 1) {
                            CommonDialogManager dialogManager = CommonDialogManager.getInstance();
                            dialogManager.show(RedManRankActivity.this,
                                    2,
                                    getResources().getString(R.string.unfollow_expert_tip_),
                                    getResources().getString(2131689635),
                                    getResources().getString(2131689653),
                                    getResources().getString(2131689690),
                                    new CommonDialogManager.CommonDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The row position goes along with the expert id;
                                            // onRequestFail later gets a position and updates that
                                            // row of expertList.
                                            presenter.followExpert(expertList.get(position)
                                                    .getExpert_id(), position);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    }
                            );
                        } else {
                            presenter.followExpert(expertList.get(position).getExpert_id(),position);
                        }
                        break;
                }
            }
        });
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere else on an expert row opens that expert's details by expert id.
                ExpertDetailsActivity2.start(RedManRankActivity.this, expertList.get(position).getExpert_id()
                        , 0);
            }
        });
        //方案列表
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        DividerDecoration item = new DividerDecoration.DividerBuilder(this).setDividerSize(2131099794)
                .setPadding(R.dimen.view_padding)
                .setEndPadding(R.dimen.view_padding)
                .setColorResource(R.color.bg_window).build();
        recyclerView_redManRank_resource.addItemDecoration(item);
        recyclerView_redManRank_resource.setLayoutManager(linearLayoutManager);
        resourceAdapter = new RedManResourceAdapter(2131427621, resourceList);
        recyclerView_redManRank_resource.setAdapter(resourceAdapter);
        resourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // In a resource row, the follow_layout child opens the details of the expert
                    // nested in that resource rather than following them.
                    case R.id.follow_layout:
                        ExpertDetailsActivity2.start(RedManRankActivity.this,
                                resourceList.get(position).getExpert()
                                        .getExpert_id(), 0);
                        break;
                }
            }
        });
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle param = new Bundle();
                // The resource's id is the only extra passed to ResourceDetailsActivity, under the
                // key resource_id.
                param.putInt("resource_id", resourceList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(RedManRankActivity.this,
                        ResourceDetailsActivity.class, param, false);
            }
        });
        //加载更多
        resourceAdapter.setEnableLoadMore(true);
        resourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before loading, so the request asks for the next page and its
                // result is appended, since pageNumber is no longer 1.
                pageNumber += 1;
                Logger2.logInfo("onLoadMoreRequested=" + pageNumber + "");
                loadResources();
            }
        }, recyclerView_redManRank_resource);
    }

    @Override
    public void onRequestFail(int position) {
        // Flips the row's local flag: 1 becomes 0 with a toast and cancelAutoReply, any other
        // value becomes 1 with a toast, a notification dialog and followAutoReply.
        if (expertList.get(position).getIsFollowExpert() == 1) {
            expertList.get(position).setIsFollowExpert(0);
            ToastUtil.showToast(RedManRankActivity.this, getResources().getString(2131689654));
            unfollowExpert(expertList.get(position).getExpert_id());
        } else {
            expertList.get(position).setIsFollowExpert(1);
            ToastUtil.showToast(RedManRankActivity.this, getResources().getString(2131689775));
            FollowHelper.showNotificationDialog(RedManRankActivity.this);
            followExpert(expertList.get(position).getExpert_id());
        }
        // Only the changed row is redrawn, then code 10014 is posted on the default EventBus;
        // handleEvent below reacts to that code by reloading rank info and the first resource
        // page.
        expertAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    protected void handleEvent(EventMessage event) {
        super.handleEvent(event);
        int code = event.getCode();
        // pageNumber goes back to 1 here, so the reloaded page replaces the current list.
        if (10014 == code) {
            loadRankInfo();
            pageNumber = 1;
            loadResources();
        } else if (10001 == code) {
            Logger2.logError("方案支付成功后,会触发该事件");
            pageNumber = 1;
            loadResources();
        }
    }

    @Override
    public void showError(String errorNo, String errorMsg) {
        // The base class handles the error first; the spinner is then stopped so a failed load
        // does not leave it running.
        super.showError(errorNo,errorMsg);
        refreshLayout_redManeRank.setRefreshing(false);
    }

    @Override
    public void onRequestError() {
        refreshLayout_redManeRank.setRefreshing(false);
    }

    @Override
    public void showRedManResource(RedManResourceResultBean.RedManResource redManResource) {
        // A null result, null data or an empty page all take the else branch, which ends load-more
        // and leaves resourceList untouched, even when pageNumber is 1.
        if (redManResource != null && redManResource.getData() != null && redManResource.getData()
                .size() > 0) {
            // Page 1 replaces the list and any later page appends, so two pages of 10 leave 20
            // rows.
            if (pageNumber == 1) {
                resourceList.clear();
            }
            resourceList.addAll(redManResource.getData());
            resourceAdapter.notifyDataSetChanged();
            // Lets the adapter fire onLoadMoreRequested again when the user next reaches the end.
            resourceAdapter.loadMoreComplete();
        } else {
            resourceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showRedManRank(List<RedManRankResultBean.RedManRankExpert> redManRankExpertList) {
        // Each call replaces the whole expert list: a non-empty result becomes the new contents
        // and an empty one clears all rows.
        refreshLayout_redManeRank.setRefreshing(false);
        Logger2.logInfo("sendRedManRankExpertList=" + redManRankExpertList.size());
        if (redManRankExpertList.size() > 0) {
            expertList.clear();
            expertList.addAll(redManRankExpertList);
            expertAdapter.notifyDataSetChanged();
        } else {
            expertList.clear();
            expertAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRedManMessage(String sendRefreshTime) {
        refreshLayout_redManeRank.setRefreshing(false);
        // Shortens only values that contain a dash: a 19-character value laid out as yyyy-MM-dd
        // HH:mm:ss keeps characters 5 to 15, giving MM-dd HH:mm, and a 14-character value keeps
        // its first 11 characters; any other length or a value with no dash is shown unchanged.
        if (sendRefreshTime.contains("-")) {
            if (sendRefreshTime.length() == 19) {
                sendRefreshTime = sendRefreshTime.substring(5, 16);
            } else if (sendRefreshTime.length() == 14) {
                sendRefreshTime = sendRefreshTime.substring(0, 11);
            }
        }
        Logger2.logInfo("sendRefreshTime=" + sendRefreshTime);
        // The trimmed time is shown after a fixed literal prefix.
        textView_redManRank_update.setText("更新于" + sendRefreshTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_man_rank;
    }

    @Override
    protected RedManTaskPresenter createPresenter() {
        // The presenter is given this activity, whose RedManView methods receive its results.
        return new RedManTaskPresenter(this);
    }

    /**
     * Runs after the local flag becomes 1. It sends the current user's id and identity with the
     * expert id to presenter.followAutoReply.
     */
    private void followExpert(int expert_id) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence
                ().getUserInfo().getIdentity(), expert_id);
    }

    /**
     * Runs after the local flag becomes 0. It sends the current user's id and identity with the
     * expert id to presenter.cancelAutoReply.
     */
    private void unfollowExpert(int followExpert_id) {
        presenter.cancelAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence()
                .getUserInfo().getIdentity(), followExpert_id);
    }

    private void loadRankInfo() {
        presenter.loadRedManRank();
    }

    private void loadExperts() {
        presenter.loadStringData();
    }

    /**
     * Reads pageNumber when called, so callers set it before calling, as onRefresh and handleEvent
     * do.
     */
    private void loadResources() {
        presenter.loadRedManResources(pageNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics event is sent on every resume, including returns from the detail screens
        // opened here.
        Analytics.trackEvent(this, "excellent_expert",null);
    }
}
