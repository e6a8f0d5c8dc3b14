/*
 * Shows a pull-to-refresh, paged list of AI resource items and opens a detail screen for the
 * tapped item. setupContent binds the second child of the inflated layout and wires the
 * RecyclerView, adapter and listeners, and loadData asks the presenter for the current page.
 * Refresh and load-more both call the presenter, and replies come back through showResources,
 * which merges them into dataList. pageIndex is the state these paths share: refresh resets it to
 * 1, load-more raises it before requesting, and showResources reads it to decide whether to
 * replace the rows or append to them.
 */
package fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiGuessDetailActivity;
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.formation.DividerDecoration;
import app.mine.adapter.AiResourceAdapter;
import ai.resource.presenter.AiResourcePresenter;
import ai.resource.view.AiResourceView;

import binding.RecyclerRefreshBinding;

public class BeiyesiGuessFragment extends BaseMvpFragment<AiResourcePresenter> implements AiResourceView {

    RecyclerRefreshBinding binding;

    private AiResourceAdapter adapter;

    ArrayList<AiResourceListBean.DataDTO> dataList = new ArrayList<>();

    /**
     * Page number last requested. It starts at 1, so the first loadData fetches page 1.
     */
    private int pageIndex = 1;

    @Override
    protected void setupContent(View view) {
        // The binding is built on child index 1 of the fragment's root, not on the root itself, so
        // that child must hold views with the recyclerView and refreshLayout IDs.
        binding = RecyclerRefreshBinding.bind(((ViewGroup) view).getChildAt(1));
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getContext()).setDividerSize(R.dimen.beiyesi_guess_margin).setColorResource(R.color.background_grey).setPadding(R.dimen.match_detial_margin_left).build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new AiResourceAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        addEmptyView(getContext(), adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so that showResources sees a value above 1
                // and appends instead of clearing. An empty reply brings it back down.
                pageIndex++;
                presenter.loadResourcePage(1, pageIndex);
            }
        }, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes dataList directly, so the list must stay in step with what the
                // adapter shows. showResources keeps them in step by notifying the adapter after
                // each change.
                BeiyesiGuessDetailActivity.start(getContext(),
                        dataList.get(position).getResource_id(),
                        dataList.get(position).getModel_id(),
                        dataList.get(position).getLeague_id(),
                        dataList.get(position).getModel_title()
                );
            }
        });
    }

    private void addEmptyView(Context context, BaseQuickAdapter baseQuickAdapter) {
        View emptyView = View.inflate(context, R.layout.layout_empty_view, null);
        baseQuickAdapter.setEmptyView(emptyView);
    }

    private void refreshData() {
        // Resetting to 1 makes showResources clear the old rows when the reply arrives instead of
        // appending to them.
        pageIndex = 1;
        presenter.loadResourcePage(1, 1);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        event.getCode();
    }

    @Override
    protected void loadData() {
        presenter.loadResourcePage(1, pageIndex);
    }

    @Override
    public void showResources(List<? extends AiResourceListBean.DataDTO> data) {
        // The refresh spinner is stopped on every reply, empty or not.
        binding.refreshLayout.setRefreshing(false);
        if (data.size() != 0) {
            if (pageIndex == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            // 20 rows is the split between the two calls. A reply of 7 rows goes to loadMoreEnd, and
            // a reply of 20 goes to loadMoreComplete.
            if (data.size() < 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // An empty first page clears the rows. A later empty reply undoes the increment from
            // onLoadMoreRequested, so the next request asks for the same page number again.
            if (pageIndex == 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
            } else {
                pageIndex--;
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beiyesi_guess;
    }

    @Override
    protected AiResourcePresenter createPresenter() {
        return new AiResourcePresenter(this);
    }
}
