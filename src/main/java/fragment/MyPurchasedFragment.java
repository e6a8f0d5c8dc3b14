/*
 * Lists the user's purchases page by page and opens either the purchased resource or the expert
 * behind it. onViewCreated binds the second child of the root to SimpleListBinding and wires the
 * adapter, the click listeners and load-more. loadData resets pageIndex to 1 and requests the
 * first page. Every request goes through requestPurchases to the presenter, and replies arrive in
 * showMyBuyList, which uses pageIndex to choose between replacing and appending resultList.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.chart.ActivityNavigator;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.formation.DividerDecoration;
import app.mine.adapter.MyBuyListAdapter;
import ai.resource.presenter.BuyListPresenter2;
import ai.resource.view.MyBuyListView;

import binding.SimpleListBinding;

public class MyPurchasedFragment extends BaseMvpFragment<BuyListPresenter2> implements MyBuyListView {
    /**
     * Defaults to 0 until loadData sets it to 1. showMyBuyList treats only the value 1 as the
     * first page.
     */
    private int pageIndex;
    /**
     * The adapter is constructed with this list, and item clicks index into it by adapter
     * position. Rows are added or cleared only in showMyBuyList, each time followed by
     * notifyDataSetChanged.
     */
    private List<MyBuyListResultBean.MyBuyList> resultList = new ArrayList<>();

    SimpleListBinding layout;

    private MyBuyListAdapter adapter;

    /**
     * 添加空白界面
     */
    private void addEmptyView(Context context, BaseQuickAdapter baseQuickAdapter) {
        View emptyView = View.inflate(context, R.layout.layout_empty_view, null);
        baseQuickAdapter.setEmptyView(emptyView);
    }

    /**
     * 购买列表请求的参数
     */
    private void requestPurchases(int page) {
        MyBuyListRequestBean bodyBean = new MyBuyListRequestBean();
        bodyBean.setPlatform("1");
        bodyBean.setPage(page);
        // Ten rows per page. showMyBuyList compares the held row count with the same number 10, so
        // changing one value without the other shifts when load-more stops.
        bodyBean.setPagesize(10);
        presenter.getBuyList(bodyBean);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
    }

    @Override
    protected void loadData() {
        pageIndex = 1;
        requestPurchases(pageIndex);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup root = (ViewGroup) view;
        // The binding wraps child index 1 of the root, so the layout's second child must contain a
        // RecyclerView with the ID my_buy_recycler.
        layout = SimpleListBinding.bind(root.getChildAt(1));
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(requireContext())
                .setDividerSize(R.dimen.divider_height)
                .setColorResource(R.color.split_line)
                .build();
        layout.recyclerView.addItemDecoration(divider);
        layout.recyclerView.setLayoutManager(layoutManager);
        adapter = new MyBuyListAdapter(R.layout.item_my_buy_list, resultList);
        layout.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row is read from resultList by position, and only its resource ID
                // goes into the bundle, under the key resource_id.
                bundle.putInt("resource_id", resultList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(requireActivity(), ResourceDetailsActivity.class, bundle, false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only taps on the name or the avatar open the expert page. Taps on any other
                // child view fall through with no action.
                if (view.getId() == R.id.user_name || view.getId() == R.id.ivHead) {
                    ExpertDetailsActivity2.start(requireActivity(), resultList.get(position).getExpert_id(), 0);
                }

            }
        });
        addEmptyView(getContext(), adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. A later empty reply leaves it raised and
                // stops load-more through loadMoreEnd.
                pageIndex++;
                requestPurchases(pageIndex);
            }
        }, layout.recyclerView);
    }

    @Override
    public void showMyBuyList(List<MyBuyListResultBean.MyBuyList> buyLists) {
        // Null and empty replies are handled alike. On page 1 the empty view is replaced with
        // empty_follow_view. On later pages loadMoreEnd is called and the rows already shown stay.
        if (buyLists == null || buyLists.size() == 0) {
            if (pageIndex == 1) {
                View view = View.inflate(requireContext(), R.layout.empty_follow_view, null);
                adapter.setEmptyView(view);
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }

        // Only page 1 replaces the rows. Any other value, including the default 0 before loadData
        // has run, appends.
        if (pageIndex == 1) {
            resultList.clear();
        }
        resultList.addAll(buyLists);
        adapter.notifyDataSetChanged();
        // This counts all rows held, not just this reply. A first page of 7 rows goes to loadMoreEnd.
        // Page 1 with 10 rows plus page 2 with 3 gives 13, which goes to loadMoreComplete.
        if (resultList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_purchased;
    }

    @Override
    protected BuyListPresenter2 createPresenter() {
        return new BuyListPresenter2(this);
    }
}
