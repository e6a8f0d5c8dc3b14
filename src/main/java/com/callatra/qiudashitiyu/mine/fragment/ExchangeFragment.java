/*
 * Lists gold-to-coupon exchange offers next to the user's gold balance and lets the user exchange
 * one. loadData fetches the offers, which arrive in exchangeList through showGoldExchangeList.
 * Tapping a row's buy view calls exchangeGold with that offer's id. On success, showExchangeEmpty
 * reloads the list and the user info and posts code 10004, which ComposeFragment handles by
 * reloading its own list. dismissExchangeLoading rewrites the balance from UserManager, redraws
 * the rows and posts code 10001.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.formation.ItemSpaceDecoration;
import app.mine.adapter.GoldExchangeAdapter;

import org.greenrobot.eventbus.EventBus;

import ai.resource.presenter.GoldExchangePresenter;
import ai.resource.view.GoldExchangeView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 金币兑换优惠券
 */
public class ExchangeFragment extends BaseMvpFragment<GoldExchangePresenter> implements GoldExchangeView {

    @BindView(R.id.recyclerView_exchange)
    public RecyclerView recyclerView_exchange;

    @BindView(R.id.textView_exchange_jinbi)
    public TextView textView_exchange_jinbi;

    private GoldExchangeAdapter adapter;
    /**
     * Backing data given to the adapter in initListeners. showGoldExchangeList clears and refills
     * this instance in place.
     */
    private List<GetGoldExchangeResultBean.GoldExchangeResult> exchangeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427522;
    }

    @Override
    protected GoldExchangePresenter createPresenter() {
        return new GoldExchangePresenter(this);
    }

    @Override
    protected void loadData() {
        presenter.loadGoldExchange();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // The balance comes from UserManager's cached user info. Concatenating with "" makes it
        // text; a bare int passed to setText would be read as a resource id.
        textView_exchange_jinbi.setText(UserManager.getInstence().getUserInfo().getGold_balance() + "");

        //布局管理器  类似ListView
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Uses a different spacing dimension from the coupon lists.
        int space = (int) getResources().getDimension(2131100149);
        RecyclerView.ItemDecoration decor = new ItemSpaceDecoration(space);  //设置item间隔
        recyclerView_exchange.addItemDecoration(decor);
        recyclerView_exchange.setLayoutManager(linearLayoutManager);
        // 适配器
        adapter = new GoldExchangeAdapter(2131427603, exchangeList);
        recyclerView_exchange.setAdapter(adapter);
        // 设置内部视图点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.buy:
                        Logger2.logInfo("qu使用");
                        // position indexes exchangeList, the adapter's data, so the tapped row's
                        // offer id is sent.
                        presenter.exchangeGold(exchangeList.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showExchangeEmpty() {
        // Success path of exchangeGold. The list and user info are requested again before other
        // screens are notified.
        ToastUtil.show(getActivity(), "兑换成功");
        // 重新加载列表数据
        presenter.loadGoldExchange();
        // 重新获取用户信息数据
        presenter.loadUserInfo();
        // ComposeFragment reloads its list when it receives this code.
        EventBus.getDefault().post(new EventMessage<>(10004, null));
    }

    @Override
    public void dismissExchangeLoading() {
        textView_exchange_jinbi.setText(UserManager.getInstence().getUserInfo().getGold_balance() + "");
        // the buy buttons follow the balance, which may have come after the list
        adapter.notifyDataSetChanged();
        // Posted on the default EventBus after the balance text and the rows have been redrawn.
        EventBus.getDefault().post(new EventMessage<>(10001, null));
    }

    @Override
    public void showGoldExchangeList(List<GetGoldExchangeResultBean.GoldExchangeResult> goldExchangeResultList) {
        // Clear first so that an empty response leaves no stale offers. For example, 4 old offers
        // and 0 new ones gives 0 rows.
        exchangeList.clear();
        if (goldExchangeResultList.size() > 0) {
            exchangeList.addAll(goldExchangeResultList);
        }
        adapter.notifyDataSetChanged();
    }
}
