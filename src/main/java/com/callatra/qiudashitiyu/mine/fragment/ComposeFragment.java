/*
 * Shows a list of entries that can be combined into a coupon, together with an explanatory text,
 * and lets the user start a combine from a row. loadData asks the presenter for both the list and
 * the text. The presenter answers through showComposeList and showComposeText, which refill
 * composeList and set the text view. Tapping a row's compose view sends that row's id to
 * composeCoupon. On success, onComposeEmpty reloads the list, and an event with code 10004 also
 * reloads it. initListeners must create the adapter before showComposeList runs, because that
 * method notifies the adapter.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.ComposeTextResultBean;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ToastUtil;
import app.chart.Logger2;
import app.formation.ItemSpaceDecoration;
import app.mine.adapter.ComposeAdapter;

import ai.resource.presenter.ComposeCouponPresenter;
import ai.resource.view.ComposeView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 优惠券合成类表
 */
public class ComposeFragment extends BaseMvpFragment<ComposeCouponPresenter> implements ComposeView {

    @BindView(R.id.recyclerView_compose)
    public RecyclerView recyclerView_compose;

    @BindView(R.id.textView_compose_textContent)
    public TextView textView_compose_textContent;

    private ComposeAdapter adapter;
    /**
     * Passed to the adapter in initListeners. Updates clear and refill this instance and then
     * notify the adapter, so the field is never reassigned.
     */
    private List<GetComposeListResultBean.ComposeResult> composeList = new ArrayList<>();

    @Override
    public void onComposeEmpty() {
        // Success path of composeCoupon. Reloading the list afterwards shows the state after the
        // combine.
        ToastUtil.show(getActivity(), "合成优惠券成功");
        presenter.loadComposeList();
    }

    @Override
    public void showComposeList(List<GetComposeListResultBean.ComposeResult> composeResultList) {
        // Clear first so that an empty result leaves no stale rows. For example, 3 old rows and 0
        // new ones gives 0 rows.
        composeList.clear();
        if (composeResultList.size() > 0) {
            composeList.addAll(composeResultList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showComposeText(ComposeTextResultBean composeTextResultBean) {
        textView_compose_textContent.setText(composeTextResultBean.getCompose_text());
    }

    @Override
    protected int getLayoutId() {
        return 2131427516;
    }

    @Override
    protected ComposeCouponPresenter createPresenter() {
        return new ComposeCouponPresenter(this);
    }

    @Override
    protected void loadData() {
        presenter.loadComposeList();    // 加载可合成列表
        presenter.loadComposeText();    // 获取合成优惠券说明文字
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        //布局管理器  类似ListView
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Item spacing read from a dimension resource and truncated to whole pixels.
        int space = (int) getResources().getDimension(2131100137);
        RecyclerView.ItemDecoration decor = new ItemSpaceDecoration(space);  //设置item间隔
        recyclerView_compose.addItemDecoration(decor);
        recyclerView_compose.setLayoutManager(linearLayoutManager);
        // 适配器
        adapter = new ComposeAdapter(2131427601, composeList);
        recyclerView_compose.setAdapter(adapter);
        // 设置内部视图点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.compose:  //去合成
                        Logger2.logInfo("去合成");
                        // position indexes composeList, the same list the adapter was built on, so
                        // the tapped row maps to the id that is sent.
                        presenter.composeCoupon(composeList.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        super.onEventReceived(eventMessage);
        // Only code 10004 is handled. ExchangeFragment posts that code after a successful
        // exchange, so this list is reloaded after each exchange.
        switch (eventMessage.getCode()) {
            case 10004:
                presenter.loadComposeList();
                break;
            default:
                break;
        }
    }
}
