/*
 * Shows two prediction models side by side, told apart everywhere by an id or type of 1 or 2. Each
 * model gets an info header, a hit rate, a trend chart, its three latest records and a list of
 * paid resources. loadData asks AiPresenter for all of this, and the presenter answers through the
 * AiDataView callbacks (showInfo, showRates, showRaceInfo, showRecords, showResourceList). Those
 * callbacks fill the binding and keep the per-model state that the click handlers read.
 * setupContent must run first because it creates binding and the adapters, and onPostInit then
 * wires the buttons; pull-to-refresh reruns loadData.
 */
package ai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.activity.AiMonthRecordActivity;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiGuessDetailActivity;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiRecordActivity;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiYesterdayHitRecordActivity;
import com.callatra.qiudashitiyu.ai.activity.BeyesDetailActivity;
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean;
import com.callatra.qiudashitiyu.ai.bean.AiInfoBean;
import com.callatra.qiudashitiyu.ai.bean.AiRaceBean;
import com.callatra.qiudashitiyu.ai.bean.AiRateBean;
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.utils.chart.DataModel;

import java.util.ArrayList;
import java.util.List;

import app.formation.DividerDecoration;
import app.purchase.PurchaseDialog;

import app.ai.adapter.AiResourceDetailAdapter;
import app.ai.adapter.LeagueNameAdapter;

import chart.ChartRenderer;

import analytics.Analytics;

import app.chart.ActivityNavigator;
import app.chart.ImageLoader;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import binding.FragmentAiBinding;

import ui.dialog.LoginPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ai.presenter.AiPresenter;

import app.aiview.AiDataView;

public class AiRecordFragment extends BaseMvpFragment<AiPresenter> implements AiDataView {

    private LeagueNameAdapter firstRecordAdapter;
    private LeagueNameAdapter secondRecordAdapter;
    FragmentAiBinding binding;
    /**
     * Full resource list of model 1 as last delivered. The adapter may hold only its first 10
     * items, so a row position is also an index into this list, which the click and expand
     * handlers rely on.
     */
    private final ArrayList<AiResourceListBean.DataDTO> firstResources = new ArrayList<>();
    /**
     * Model 2 counterpart of firstResources, following the same prefix rule.
     */
    private ArrayList<AiResourceListBean.DataDTO> secondResources = new ArrayList<>();
    AiResourceDetailAdapter firstAdapter;
    AiResourceDetailAdapter secondAdapter;


    /**
     * Set by showInfo when the model 1 header arrives and null until then, so every handler that
     * needs its title or id returns early while it is null.
     */
    private AiInfoBean.DataDTO firstInfo;
    private AiInfoBean.DataDTO secondInfo;

    /**
     * Gives the adapter a placeholder view, which the adapter shows while its list is empty, e.g.
     * before the first resource list arrives or when a model has none.
     */
    private void setEmptyView(Context context, BaseQuickAdapter adapter) {
        View v = View.inflate(context, R.layout.app_empty_player_view, null);
        adapter.setEmptyView(v);
    }

    /**
     * Sets up the two horizontal strips that showRecords fills; each RecyclerView gets its own
     * layout manager, since one manager instance cannot serve two lists.
     */
    private void initRecordLists() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getContext())
                .setColorResource(R.color.transparent).build();
        binding.firstRecordList.addItemDecoration(divider);
        binding.firstRecordList.setLayoutManager(layoutManager);
        firstRecordAdapter = new LeagueNameAdapter(new ArrayList<>());
        binding.firstRecordList.setAdapter(firstRecordAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        DividerDecoration divider2 = new DividerDecoration.DividerBuilder(getContext())
                .setColorResource(R.color.transparent).build();
        binding.secondRecordList.addItemDecoration(divider2);
        binding.secondRecordList.setLayoutManager(layoutManager2);
        secondRecordAdapter = new LeagueNameAdapter(new ArrayList<>());
        binding.secondRecordList.setAdapter(secondRecordAdapter);
    }

    /**
     * Vertical resource list for model 1, empty until showResourceList fills it; taps go to
     * onFirstItemClick.
     */
    private void initFirstList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getContext())
                .setColorResource(R.color.se_line_color).build();
        binding.firstResourceList.addItemDecoration(divider);
        binding.firstResourceList.setLayoutManager(layoutManager);
        firstAdapter = new AiResourceDetailAdapter(new ArrayList<>());
        firstAdapter.setAnimationEnable(true);
        binding.firstResourceList.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener((adapter, view, position) -> onFirstItemClick(adapter, view, position));
        setEmptyView(getContext(), firstAdapter);
    }

    private void initSecondList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerDecoration divider2 = new DividerDecoration.DividerBuilder(getContext())
                .setColorResource(R.color.se_line_color).build();
        binding.secondResourceList.addItemDecoration(divider2);
        binding.secondResourceList.setLayoutManager(layoutManager);
        secondAdapter = new AiResourceDetailAdapter(new ArrayList<>());
        secondAdapter.setAnimationEnable(true);
        binding.secondResourceList.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener((adapter, view1, position) -> onSecondItemClick(adapter, view1, position));
        setEmptyView(getContext(), secondAdapter);
    }


    /**
     * A guest is sent to login, and a row with bet_status above 0 is ignored. A bought row (is_buy
     * 1) opens its detail titled with the model 1 name, and any other row opens PurchaseDialog
     * with its price, id and title.
     */
    private void onFirstItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(getActivity());
            return;
        }
        // position indexes firstResources directly, which is valid because the adapter shows that
        // list's leading items in the same order.
        if (firstResources.get(position).getBet_status() > 0) {
            return;
        }
        //已经购买了
        AiResourceListBean.DataDTO dataDTO = firstResources.get(position);
        if (1 == firstResources.get(position).getIs_buy()) {
            BeiyesiGuessDetailActivity.start(getContext(), dataDTO.getResource_id(), dataDTO.getModel_id(), dataDTO.getLeague_id(), firstInfo.getTitle());
        } else {
            PurchaseDialog dialog = new PurchaseDialog(dataDTO.getPrice(), dataDTO.getResource_id(), dataDTO.getTitle());
            dialog.show(getChildFragmentManager(), "AiPayDialog");
        }
    }

    /**
     * Model 2 twin of onFirstItemClick; the detail screen gets its title from secondInfo.
     */
    private void onSecondItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(getActivity());
            return;
        }
        if (secondResources.get(position).getBet_status() > 0) {
            return;
        }
        AiResourceListBean.DataDTO dataDTO = secondResources.get(position);
        if (1 == secondResources.get(position).getIs_buy()) {
            BeiyesiGuessDetailActivity.start(getContext(), dataDTO.getResource_id(), dataDTO.getModel_id(), dataDTO.getLeague_id(), secondInfo.getTitle());
        } else {
            PurchaseDialog dialog = new PurchaseDialog(dataDTO.getPrice(), dataDTO.getResource_id(), dataDTO.getTitle());
            dialog.show(getChildFragmentManager(), "AiPayDialog");
        }
    }


    /**
     * Opens the record screen with EXTRA_ID 1 and the model's title, ignoring the tap until
     * showInfo has delivered model 1.
     */
    private void openFirstRecord(View view) {
        if (firstInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ID", 1);
        bundle.putString("EXTRA_NAME", firstInfo.getTitle());
        ActivityNavigator.startActivityWithBundle(requireActivity(), BeiyesiRecordActivity.class, bundle, false);
    }

    private void openSecondRecord(View view) {
        if (secondInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ID", 2);
        bundle.putString("EXTRA_NAME", secondInfo.getTitle());
        ActivityNavigator.startActivityWithBundle(requireActivity(), BeiyesiRecordActivity.class, bundle, false);
    }


    /**
     * Only the id is passed, but the tap still waits for firstInfo like the other model buttons.
     */
    private void openFirstYesterdayHit(View view) {
        if (firstInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ID", 1);
        ActivityNavigator.startActivityWithBundle(requireActivity(), BeiyesiYesterdayHitRecordActivity.class, bundle, false);
    }

    private void openSecondYesterdayHit(View view) {
        if (secondInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ID", 2);
        ActivityNavigator.startActivityWithBundle(requireActivity(), BeiyesiYesterdayHitRecordActivity.class, bundle, false);
    }

    /**
     * Appends every item after the first 10 to the adapter and hides the more button, so the list
     * then shows all of firstResources. Example: with 14 resources the adapter holds items 0 to 9,
     * and subList(10, 14) adds items 10 to 13. The button is only made visible when
     * showResourceList saw more than 10 items.
     */
    private void expandFirstList(View view) {
        if (firstResources.isEmpty()) {
            return;
        }
        firstAdapter.addData(firstResources.subList(10, firstResources.size()));
        binding.firstMoreView.setVisibility(View.GONE);
    }

    private void expandSecondList(View view) {
        if (secondResources.isEmpty()) {
            return;
        }
        secondAdapter.addData(secondResources.subList(10, secondResources.size()));
        binding.secondMoreView.setVisibility(View.GONE);
    }


    /**
     * Opens the detail screen for model 1 once its info is known.
     */
    private void openFirstDetail(View view) {
        if (firstInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ID", 1);
        ActivityNavigator.startActivityWithBundle(requireActivity(), BeyesDetailActivity.class, bundle, false);
    }

    private void openSecondDetail(View view) {
        if (secondInfo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ID", 2);
        ActivityNavigator.startActivityWithBundle(requireActivity(), BeyesDetailActivity.class, bundle, false);
        // Stores in preferences that model 2's detail was opened, so setupContent keeps the red
        // dot hidden on later launches; the next line hides it right away.
        SPUtils.getInstance().put("is_ola_press", true);
        binding.secondDetailDot.setVisibility(View.GONE);
    }


    @Override
    protected void loadData() {
        // Info is requested separately for ids 1 and 2; the other callbacks carry an id or type
        // that selects model 1 or 2 on the way back.
        presenter.loadRates();
        presenter.loadInfo(1);
        presenter.loadInfo(2);
        presenter.loadRaces();
        presenter.loadRecordsForModels();
        presenter.loadResourceLists();
    }


    @Override
    protected void setupContent(View view) {
        // The binding is made from the root's second child, not from the root itself; the root is
        // still used for the findViewById below.
        binding = FragmentAiBinding.bind(((ViewGroup) view).getChildAt(1));
        // fragment_ai also holds the Recommend page's AI expert block, which this tab doesn't show.
        view.findViewById(R.id.ll_ai_expert).setVisibility(View.GONE);
        // The red dot on model 2's detail button stays until openSecondDetail stores is_ola_press
        // as true; a key that was never stored reads as false.
        boolean isClick = SPUtils.getInstance().getBoolean("is_ola_press");
        if (isClick) {
            binding.secondDetailDot.setVisibility(View.GONE);
        } else {
            binding.secondDetailDot.setVisibility(View.VISIBLE);
        }
        // A swipe reloads everything; showInfo turns the spinner off when an info answer arrives.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Adapters are created here, before onPostInit and before any presenter callback uses
        // them.
        initFirstList();
        initSecondList();
        initRecordLists();
    }

    @Override
    protected void onEventReceived(EventMessage s) {
        super.onEventReceived(s);
        // Event 10035 carries a resource id as an Integer. The first matching resource in model 1,
        // then in model 2, is marked bought, its row redrawn and its detail screen opened; the
        // return after the first match means an id present in both lists only updates model 1.
        if (s.getCode() == 10035) {
            //刷新列表数据
            for (int i = 0; i < firstResources.size(); i++) {
                AiResourceListBean.DataDTO dataDTO = firstResources.get(i);
                if (dataDTO.getResource_id() == (int) s.getData()) {
                    // firstResources and the adapter hold the same objects, so setting is_buy here
                    // also changes what the adapter binds for that row.
                    dataDTO.setIs_buy(1);
                    firstAdapter.notifyItemChanged(i);
                    BeiyesiGuessDetailActivity.start(getActivity(), dataDTO.getResource_id(), dataDTO.getModel_id(), dataDTO.getLeague_id(), firstInfo.getTitle());
                    return;
                }
            }
            for (int i = 0; i < secondResources.size(); i++) {
                AiResourceListBean.DataDTO dataDTO = secondResources.get(i);
                if (dataDTO.getResource_id() == (int) s.getData()) {
                    dataDTO.setIs_buy(1);
                    secondAdapter.notifyItemChanged(i);
                    BeiyesiGuessDetailActivity.start(getActivity(), dataDTO.getResource_id(), dataDTO.getModel_id(), dataDTO.getLeague_id(), secondInfo.getTitle());
                    return;
                }
            }
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Buttons are wired here rather than in setupContent; each target method ignores taps
        // until the info or list it needs has loaded.
        binding.firstRecordButton.setOnClickListener(v -> openFirstRecord(v));
        binding.secondRecordButton.setOnClickListener(v -> openSecondRecord(v));
        binding.firstYesterdayHit.setOnClickListener(v -> openFirstYesterdayHit(v));
        binding.secondYesterdayHit.setOnClickListener(v -> openSecondYesterdayHit(v));
        binding.firstMoreView.setOnClickListener(v -> expandFirstList(v));
        binding.secondMoreView.setOnClickListener(v -> expandSecondList(v));
        binding.firstDetailButton.setOnClickListener(v -> openFirstDetail(v));
        binding.secondDetailButton.setOnClickListener(v -> openSecondDetail(v));

        // The month record screen needs both the model id and title, so the tap waits for
        // firstInfo.
        binding.firstMonthRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstInfo == null) {
                    return;
                }
                AiMonthRecordActivity.start(requireActivity(), firstInfo.getId(), firstInfo.getTitle());
            }
        });

        binding.secondMonthRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondInfo == null) {
                    return;
                }
                AiMonthRecordActivity.start(requireActivity(), secondInfo.getId(), secondInfo.getTitle());
            }
        });

    }


    @Override
    public void showRaceInfo(int id, AiRaceBean bean) {
        // Keeps at most the last 6 entries, e.g. 9 entries become subList(3, 9), entries 3 to 8.
        // Each point uses its index as x, red minus black as value and the month as label, so 7
        // red and 4 black give 3.
        List<AiRaceBean.DataDTO> data = bean.getData();
        if (data.size() > 6) {
            data = data.subList(data.size() - 6, data.size());
        }
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AiRaceBean.DataDTO dataDTO = data.get(i);
            list.add(new DataModel(i, dataDTO.getRed() - dataDTO.getBlack(), dataDTO.getMonth()));
        }
        // A line needs two points, so with 0 or 1 entries the chart is made INVISIBLE, keeping its
        // space in the layout, instead of being drawn.
        if (list.size() > 1) {
            if (id == 1) {
                // A new ChartRenderer is built on every call and attached to the same chart view.
                ChartRenderer chartRenderer = new ChartRenderer(binding.firstChart, getContext());
                chartRenderer.setData(list);
                binding.firstChart.setVisibility(View.VISIBLE);
            }
            if (id == 2) {
                ChartRenderer chartRenderer = new ChartRenderer(binding.secondChart, getContext());
                chartRenderer.setData(list);
                binding.secondChart.setVisibility(View.VISIBLE);
            }
        } else {
            if (id == 1) {
                binding.firstChart.setVisibility(View.INVISIBLE);
            }
            if (id == 2) {
                binding.secondChart.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void showResourceList(List<? extends AiResourceListBean.DataDTO> beans, int type) {
        // type selects the model. The full list is stored for clicks and expansion, while the
        // adapter gets at most 10 items. Example: 14 items show items 0 to 9 with the more button
        // visible; 10 items or fewer are all shown and the button is gone.
        if (type == 1) {
            // Clearing before addAll makes a refresh replace the old list instead of appending to
            // it.
            firstResources.clear();
            firstResources.addAll(beans);
            if (beans.size() > 10) {
                binding.firstMoreView.setVisibility(View.VISIBLE);
                firstAdapter.setList(beans.subList(0, 10));
            } else {
                binding.firstMoreView.setVisibility(View.GONE);
                firstAdapter.setList(beans);
            }
        }
        if (type == 2) {
            secondResources.clear();
            secondResources.addAll(beans);
            if (beans.size() > 10) {
                binding.secondMoreView.setVisibility(View.VISIBLE);
                secondAdapter.setList(beans.subList(0, 10));
            } else {
                binding.secondMoreView.setVisibility(View.GONE);
                secondAdapter.setList(beans);
            }
        }
    }

    @Override
    public void showInfo(AiInfoBean.DataDTO info) {
        // Any info answer ends the refresh spinner, even if the other model's answer is still
        // pending.
        binding.refreshLayout.setRefreshing(false);
        if (info.getId() == 1) {
            firstInfo = info;
            ImageLoader.loadImage(context, info.getLogo(), binding.firstLogo);
            binding.firstTitle.setText(info.getTitle());
            binding.firstName.setText(info.getTitle());
            binding.firstDesc.setText(info.getDesc());
            // The texts show net wins from getRace, total issued with hits, and yesterday's total
            // with hits, read from the info's TotalData and YesterDay parts.
            binding.firstNetWin.setText("净胜" + info.getTotalData().getRace() + "场");
            binding.firstTotal.setText("发" + info.getTotalData().getTotal() + "场中" + info.getTotalData().getRed());
            binding.firstYesterday.setText(info.getYesterDay().getTotal() + "中" + info.getYesterDay().getRed());
        }
        if (info.getId() == 2) {
            secondInfo = info;
            // Status 1 shows model 2's detail label, button and info block. Any other status hides
            // label and button while keeping their space, and removes the info block from the
            // layout.
            if (info.getStatus() == 1) {
                //说明开放了详情
                binding.secondDetailLabel.setVisibility(View.VISIBLE);
                binding.secondDetailButton.setVisibility(View.VISIBLE);
                binding.secondInfoLayout.setVisibility(View.VISIBLE);
            } else {
                binding.secondDetailLabel.setVisibility(View.INVISIBLE);
                binding.secondDetailButton.setVisibility(View.INVISIBLE);
                binding.secondInfoLayout.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(context, info.getLogo(), binding.secondLogo);
            binding.secondTitle.setText(info.getTitle());
            binding.secondName.setText(info.getTitle());
            binding.secondDesc.setText(info.getDesc());
            binding.secondNetWin.setText("净胜" + info.getTotalData().getRace() + "场");
            binding.secondTotal.setText("发" + info.getTotalData().getTotal() + "场中" + info.getTotalData().getRed());
            binding.secondYesterday.setText(info.getYesterDay().getTotal() + "中" + info.getYesterDay().getRed());
        }

        // Once both models are known, the one with more races (getRace, shown as net wins) is laid
        // out first and gets the lead tag, and the other is placed below it. Example: 12 against
        // 15 puts model 1 below model 2 and shows model 2's tag; a tie keeps model 1 first.
        if (firstInfo != null && secondInfo != null) {
            //判断两个模型统计的比赛场次
            RelativeLayout.LayoutParams firInfoParams = (RelativeLayout.LayoutParams) binding.firstInfoLayout.getLayoutParams();
            RelativeLayout.LayoutParams secondInfoParams = (RelativeLayout.LayoutParams) binding.secondInfoLayout.getLayoutParams();
            // Old BELOW rules are cleared first, so a refresh that changes the leader doesn't
            // leave each layout below the other.
            firInfoParams.removeRule(RelativeLayout.BELOW);
            secondInfoParams.removeRule(RelativeLayout.BELOW);
            if (firstInfo.getTotalData().getRace() < secondInfo.getTotalData().getRace()) {
                //说明第一个模型的带单场次小于第二个
                firInfoParams.addRule(RelativeLayout.BELOW, R.id.model_two);
                binding.secondLeadTag.setVisibility(View.VISIBLE);
                binding.firstLeadTag.setVisibility(View.INVISIBLE);
            } else {
                secondInfoParams.addRule(RelativeLayout.BELOW, R.id.model_one);
                binding.secondLeadTag.setVisibility(View.INVISIBLE);
                binding.firstLeadTag.setVisibility(View.VISIBLE);
            }
            // Setting the params again makes the layout apply the changed rules.
            binding.secondInfoLayout.setLayoutParams(secondInfoParams);
            binding.firstInfoLayout.setLayoutParams(firInfoParams);
        }
    }

    @Override
    public void showRecords(int type, List<? extends AiAllRecordBean.DataDTO> beans) {
        // Each strip shows only the first 3 records of its model, e.g. 5 records show items 0 to
        // 2.
        if (type == 1) {
            if (beans.size() > 3) {
                firstRecordAdapter.setList(beans.subList(0, 3));
            } else {
                firstRecordAdapter.setList(beans);
            }
        }
        if (type == 2) {
            if (beans.size() > 3) {
                secondRecordAdapter.setList(beans.subList(0, 3));
            } else {
                secondRecordAdapter.setList(beans);
            }
        }
    }

    @Override
    public void showRates(List<? extends AiRateBean.DataDTO> list) {
        // Entries with an id other than 1 or 2 are ignored, and a later entry with the same id
        // overwrites the earlier text.
        for (AiRateBean.DataDTO dataDTO : list) {
            if (dataDTO.getId() == 1) {
                binding.firstRate.setText(dataDTO.getRate());
                binding.firstRateType.setText(dataDTO.getRateType());
            }
            if (dataDTO.getId() == 2) {
                binding.secondRate.setText(dataDTO.getRate());
                binding.secondRateType.setText(dataDTO.getRateType());
            }
        }
    }

    @Override
    public void onVisibleStart() {
        // Runs each time the tab becomes visible: it logs the analytics event and restyles the
        // status bar.
        super.onVisibleStart();
        Analytics.onEvent(getContext(), "My", null);
        ImmersionBar.with(getActivity()).statusBarColor(R.color.se_toolbar_bg).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai;
    }

    @Override
    protected AiPresenter createPresenter() {
        return new AiPresenter(this);
    }
}
