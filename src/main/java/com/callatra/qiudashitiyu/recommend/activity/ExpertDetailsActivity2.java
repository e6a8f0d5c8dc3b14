/*
 * Shows one expert's profile screen: loadData asks the presenter for the profile, recent records,
 * league records, monthly chart, open plans and the first page of finished plans, and the
 * presenter answers through the show* callbacks. Those callbacks fill a header view that sits
 * above a paged list of finished plans. The paging counter pageIndex is shared by the load-more
 * listener, showMoreResourceList, pull-to-refresh, handleEvent and loadData. Follow clicks go
 * through the presenter, and showEmptyState then flips the local follow flag, restyles the button
 * and posts event 10014, which handleEvent treats as a reload trigger. The view bindings are
 * created in initData, which everything else relies on.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.expert.activity.ExpertAllMonthStatisticActivity;
import com.callatra.qiudashitiyu.expert.activity.ExpertLeagueMatchStatisticActivity;
import com.callatra.qiudashitiyu.recommend.bean.ChartBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.utils.chart.DataModel;

import app.formation.FollowHelper;

import app.recommend.adapter.ResourceAdapter;
import app.recommend.adapter.ExpertNearTenRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.ExpertDetailPresenter;

import app.chart.ImageLoader;
import app.chart.ToastUtil;

import binding.ExpertDetailsBinding;
import binding.ExpertHeaderBinding;

import ui.dialog.ScreenshotShareDialog;
import ui.dialog.CommonDialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.recommend.view.ExpertDetailView;

import app.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.chart.ActivityNavigator;
import app.chart.AppUtil;

import chart.ChartRenderer;

import ui.dialog.LoginPresenter;

public class ExpertDetailsActivity2 extends BaseActivity<ExpertDetailPresenter> implements ExpertDetailView {
    private ResourceAdapter resourceAdapter;
    /**
     * Next page of finished plans to request. It starts at 1, is reset to 1 on every full reload,
     * and goes up only when showMoreResourceList receives a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Read again from the "expert_id" extra on each loadData; it is -1 when the extra is missing.
     */
    private int expertId;
    /**
     * Stays null until showExpertDetails runs, so follow() and the header click handlers return
     * early until the profile has arrived.
     */
    private ExpertDetailsResult expertDetails;

    private ExpertDetailsBinding binding;
    private ExpertHeaderBinding headerBinding;
    private ExpertNearTenRecordAdapter nearTenAdapter;
    private ResourceAdapter latestPlanAdapter;


    @Override
    public void showResourceList(List<ResourceResult> data) {
        //列表为空时不显示
        if (data.size() == 0) {
            headerBinding.llLatestPlan.setVisibility(View.GONE);
        } else {
            headerBinding.llLatestPlan.setVisibility(View.VISIBLE);
            latestPlanAdapter.setNewData(data);
            // The title shows the number of open plans, so three items give "最新方案(3)".
            headerBinding.tvLatestPlanTitle.setText("最新方案(" + data.size() + ")");
        }

    }

    @Override
    public void showNearTenRecords(List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> data) {
        // Keeps only records whose bet status is non-zero, so statuses [1, 0, 2] leave two records
        // in the strip.
        List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> result = new ArrayList<>();
        for (ExpertNearTenRecordResultBean.ExpertNearTenRecord record : data) {
            if (record.getBet_status() != 0) {
                result.add(record);
            }
        }
        nearTenAdapter.setNewData(result);
    }

    @Override
    public void showLeagueStats(List<ExpertLeagueResultBean.ExpertLeague> data) {

    }

    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {
        if (data.size() == 0) {
            headerBinding.llLeague.setVisibility(View.GONE);
        } else {
            headerBinding.llLeague.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Appends at most the first three league names, each followed by "、", and stops at
            // index 2. With A, B, C, D this builds "A、B、C、".
            for (int i = 0; i < data.size(); i++) {
                sb.append(data.get(i).getLeague_name() + "、");
                if (i == 2) {
                    break;
                }
            }

            // Drops the final separator, turning "A、B、C、" into "A、B、C".
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            headerBinding.tvLeagueNames.setText(sb);
        }
    }

    @Override
    public void showMoreLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {

    }

    @Override
    public void showMoreResourceList(List<ResourceResult> data) {

        // An empty page stops the refresh spinner and tells the adapter the list has ended, and
        // pageIndex is not advanced.
        if (data.size() == 0) {
            binding.swipeRefreshLayout.setRefreshing(false);
            resourceAdapter.loadMoreEnd();
        } else {
            // Page 1 comes from a full reload or a refresh, so it replaces the list; later pages
            // are appended. After page 1 arrives, pageIndex becomes 2, so the next load-more asks
            // for page 2.
            if (pageIndex == 1) {
                resourceAdapter.setNewData(data);
                binding.swipeRefreshLayout.setRefreshing(false);
            } else {
                resourceAdapter.addData(data);
                resourceAdapter.loadMoreComplete();
            }
            pageIndex++;
        }
    }

    @Override
    public void onRequestError() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onEvent(this, "ExpertDetail", null);
        // Runs on every resume, so coming back from another screen reloads all sections and resets
        // paging to page 1.
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces this instance with a fresh one built from the new intent, so a different
        // expert_id goes through the full init and load sequence.
        finish();
        ActivityNavigator.startIntent(this, ExpertDetailsActivity2.class, intent, false);
    }

    /**
     * followData is stored under the "pageIndex" extra, but loadData reads only "expert_id".
     */
    public static void start(Context context, int expertId, int followData) {
        Intent intent = new Intent(context, ExpertDetailsActivity2.class);
        intent.putExtra("expert_id", expertId);
        intent.putExtra("pageIndex", followData);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return 2131427384;
    }

    @Override
    protected ExpertDetailPresenter createPresenter() {
        return new ExpertDetailPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689760));

        Drawable drawable = getResources().getDrawable(2131165701);
        rightImageView.setImageDrawable(drawable);
    }

    @Override
    public void showExpertDetails(ExpertDetailsResult data) {
        expertDetails = data;
        ImageLoader.loadImage(this, data.getHeadimgurl(), binding.ivHead);
        binding.tvExpertName.setText(data.getExpert_name());
        binding.tvFans.setText("专家粉丝数：" + data.getFans());
        binding.tvIdentityDesc.setText(data.getIdentity_desc());

        // The badge appears only when recent_red is at least 4, so 5 shows "5满意" and 3 hides it.
        if (data.getRecent_red() >= 4) {
            binding.tvRecentRed.setText(data.getRecent_red() + "满意");
            binding.tvRecentRed.setVisibility(View.VISIBLE);
        } else {
            binding.tvRecentRed.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getRecent_record())) {
            binding.tvRecentRecord.setVisibility(View.VISIBLE);
            binding.tvRecentRecord.setText(data.getRecent_record());
        } else {
            binding.tvRecentRecord.setVisibility(View.GONE);
        }

        // Only a value of 1 gets the followed text, colour and background; any other value gets
        // the unfollowed style.
        if (data.getIsFollowExpert() == 1) {
            binding.layoutFollow.tvFollow.setText(getResources().getString(2131689777));
            binding.layoutFollow.tvFollow.setTextColor(getResources().getColor(2131034519));
            binding.layoutFollow.tvFollow.setBackground(getResources().getDrawable(2131165964));
        } else {
            binding.layoutFollow.tvFollow.setText(getResources().getString(2131689769));
            binding.layoutFollow.tvFollow.setTextColor(getResources().getColor(2131034349));
            binding.layoutFollow.tvFollow.setBackground(getResources().getDrawable(2131165956));
        }
        binding.tvDesc.setText(data.getDesc());
    }

    @Override
    public void showChart(List<ChartBean.DataDTO> data) {
        //只显示最近6个月
        List<DataModel> dataModelList = new ArrayList<>();
        // Keeps only the last six entries: with eight months, indices 2 to 7 are kept and plotted
        // at x positions 0 to 5.
        if (data.size() > 6) {
            data = data.subList(data.size() - 6, data.size());
        }
        for (int i = 0; i < data.size(); i++) {
            ChartBean.DataDTO dataD = data.get(i);
            DataModel dataModel = new DataModel(i, dataD.getReac(), dataD.getMonth(), dataD.getReac() + "");
            dataModelList.add(dataModel);
        }

        // A line needs at least two points, so one month or none hides the chart block. The
        // running total is taken from the value field of the last point.
        if (data.size() > 1) {
            String totalNum = dataModelList.get(dataModelList.size() - 1).value + "";
            headerBinding.tvTotalWin.setText("(截止目前，累计净胜" + totalNum + "场)");
            ChartRenderer renderer = new ChartRenderer(headerBinding.lineChart, this);
            renderer.setData(dataModelList);
            headerBinding.llChart.setVisibility(View.VISIBLE);
        } else {
            headerBinding.llChart.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void follow() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(this);
            return;
        }

        if (expertDetails == null) {
            return;
        }

        if (expertDetails.getIsFollowExpert() == 1) {
            CommonDialogManager.getInstance().show(
                    this,
                    2,
                    getResources().getString(2131690119),
                    getResources().getString(2131689635),
                    getResources().getString(2131689653),
                    getResources().getString(2131689690),
                    new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Both branches call the same presenter method; the dialog only adds a
                            // confirmation step before it in the already-followed case.
                            presenter.followExpert(expertId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            presenter.followExpert(expertId);
        }

    }

    @Override
    protected void initData() {
        // The layout sits as the first child of base_container. This must run before
        // refreshFollowButtonVisibility, which uses binding.
        binding = ExpertDetailsBinding.bind(((FrameLayout) findViewById(R.id.base_container)).getChildAt(0));
        // The follow button's visibility depends on remote config, so it is set as soon as binding
        // exists.
        refreshFollowButtonVisibility();

        // Inflated without a parent because it is attached below as the header of resourceAdapter
        // and scrolls with the list.
        headerBinding = ExpertHeaderBinding.inflate(LayoutInflater.from(this));

        LinearLayoutManager layoutManage = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManage);
        resourceAdapter = new ResourceAdapter(2131427613, new ArrayList<>());
        binding.recyclerView.setAdapter(resourceAdapter);
        // Load-more requests the current pageIndex with a page size of 20. Its last argument is
        // false, while the first-page request in loadData passes true.
        resourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                presenter.loadFinishedExpertResources(expertId, pageIndex, 20, false);
            }
        }, binding.recyclerView);
        //添加头部布局
        resourceAdapter.addHeaderView(headerBinding.getRoot());
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转资料详情
                ResourceResult resourceResult = resourceAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", resourceResult.getResource_id());
                ActivityNavigator.startActivityWithBundle(ExpertDetailsActivity2.this, ResourceDetailsActivity.class, bundle, false);

            }
        });


        //十场记录适配器
        LinearLayoutManager managerH = new LinearLayoutManager(this);
        // The ten-record strip scrolls horizontally inside the header.
        managerH.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerBinding.rvNearTen.setLayoutManager(managerH);
        nearTenAdapter = new ExpertNearTenRecordAdapter(2131427563, new ArrayList<>());
        headerBinding.rvNearTen.setAdapter(nearTenAdapter);


        //最新方案
        LinearLayoutManager manageV = new LinearLayoutManager(this);
        headerBinding.rvLatestPlan.setLayoutManager(manageV);
        // This is a second adapter for the open plans inside the header, filled by
        // showResourceList and separate from the paged list below it.
        latestPlanAdapter = new ResourceAdapter(2131427613, new ArrayList<>());
        headerBinding.rvLatestPlan.setAdapter(latestPlanAdapter);
        latestPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转资料详情
                ResourceResult resourceResult = latestPlanAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", resourceResult.getResource_id());
                ActivityNavigator.startActivityWithBundle(ExpertDetailsActivity2.this, ResourceDetailsActivity.class, bundle, false);

            }
        });

    }


    @Override
    protected void handleEvent(EventMessage event) {
        super.handleEvent(event);
        // Code 10014 is posted by showEmptyState after a follow change. Either code re-enables
        // load-more, so a list that had reached its end can page again, then resets paging and
        // reloads everything.
        if (10014 == event.getCode() || 10001 == event.getCode()) {
            resourceAdapter.setEnableLoadMore(true);
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resourceAdapter.setEnableLoadMore(true);
                pageIndex = 1;
                loadData();
            }
        });
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the current screen, renders a logo ImageView to a bitmap, merges the
                // two bitmaps and passes the result to the share dialog.
                Bitmap bitmap = AppUtil.captureScreen(ExpertDetailsActivity2.this);
                ImageView logo = new ImageView(ExpertDetailsActivity2.this);
                logo.setImageResource(2131165703);
                logo.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Bitmap shareBitmap = AppUtil.mergeBitmaps(bitmap, AppUtil.viewToBitmap(ExpertDetailsActivity2.this, logo));
                ScreenshotShareDialog dialog = new ScreenshotShareDialog();

                dialog.show(ExpertDetailsActivity2.this, shareBitmap, null);
            }
        });
        headerBinding.llLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both header shortcuts need the expert name, so they do nothing until the profile
                // has loaded.
                if (expertDetails == null) {
                    return;
                }

                ExpertLeagueMatchStatisticActivity.start(ExpertDetailsActivity2.this, expertDetails.getExpert_name(), expertId);
            }
        });

        headerBinding.llMonthStatistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expertDetails == null) {
                    return;
                }
                ExpertAllMonthStatisticActivity.start(ExpertDetailsActivity2.this, expertId, expertDetails.getExpert_name());
            }
        });
    }

    private void cancelFollow() {
        // Reads the user id and identity from UserManager. It is reached only through
        // showEmptyState, after follow() has already required a login.
        presenter.cancelExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void followExpert() {
        presenter.followExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    @Override
    public void showEmptyState() {
        // This is the presenter's answer to a follow request. A followed expert (1) is switched to
        // 0: a toast is shown, the button is restyled and the auto reply is cancelled. Any other
        // value is switched to 1: the auto reply is enabled, the button is restyled and the follow
        // prompts are shown. expertDetails is non-null here because follow() sends no request
        // before the profile has loaded.
        if (expertDetails.getIsFollowExpert() == 1) {
            expertDetails.setIsFollowExpert(0);
            ToastUtil.show(this, getResources().getString(2131689654));
            binding.layoutFollow.tvFollow.setText(getResources().getString(2131689769));
            binding.layoutFollow.tvFollow.setTextColor(getResources().getColor(2131034349));
            binding.layoutFollow.tvFollow.setBackground(getResources().getDrawable(2131165956));
            cancelFollow();
        } else {
            followExpert();
            expertDetails.setIsFollowExpert(1);
            binding.layoutFollow.tvFollow.setTextColor(getResources().getColor(2131034519));
            binding.layoutFollow.tvFollow.setBackground(getResources().getDrawable(2131165964));
            FollowHelper.showExpertNotification(ExpertDetailsActivity2.this);
            showFollowExpertDialog();

        }
        //发送关注状态变更事件
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Read again on every call, so a reload always uses the id from the current intent.
        expertId = getIntent().getIntExtra("expert_id", -1);

        presenter.loadExpertDetails(expertId);
        presenter.loadExpertNearTenRecords(expertId);
        presenter.loadExpertLeagueRecords(expertId);
        presenter.loadExpertChart(expertId);
        // Open plans come in a single request of up to 99 items for the header. pageIndex is reset
        // before the first finished-plan page is requested, so showMoreResourceList replaces the
        // list rather than appending to it.
        presenter.loadUnfinishedExpertResources(expertId, 1, 99);
        pageIndex = 1;
        presenter.loadFinishedExpertResources(expertId, 1, 20, true);
    }

    @Override
    public void showBetRecordChart(ExpertBetRecordChartResult data) {

    }

    /**
     * 根据配置，隐藏或显示关注按钮
     */
    private void refreshFollowButtonVisibility() {
        int display = UserManager.getInstence().getTabListConfig().getDisplay();
        // Only a display value of 1 shows the follow button; any other value hides the whole
        // follow layout.
        if (display == 1) {
            binding.layoutFollow.getRoot().setVisibility(View.VISIBLE);

        } else {
            binding.layoutFollow.getRoot().setVisibility(View.GONE);
        }
    }
}
