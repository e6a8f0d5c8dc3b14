/*
 * Shows a paged list of resources for one match, taken from the match type and match number given
 * to newInstance. initViews reads those two arguments back, and initListeners sets up the
 * RecyclerView, the adapter, the click handlers and load-more. loadData does nothing, so the first
 * request is sent by reload(), which resets page to 1. Each load-more adds one to page. Both paths
 * go through loadPage to the presenter, which hands rows back through showResources. The resources
 * list is the adapter's backing data, so it is changed in place and the adapter is then told to
 * redraw.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.base.BaseMvpFragment;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.formation.DividerDecoration;
import app.match.CaseResourcePresenter;
import app.match.view.ResourceView;
import app.recommend.adapter.ResourceAdapter3;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are read back by adapter position from resources, so that list and the adapter's rows must
 * stay in the same order.
 */
public class MatchResourceFragment extends BaseMvpFragment<CaseResourcePresenter> implements ResourceView {

    @BindView(R.id.recyclerView_football_resource)
    public RecyclerView recyclerView_football_resource;

    private ResourceAdapter3 adapter;
    private List<ResourceResult> resources = new ArrayList<>();
    private int matchType;
    private String matchNum;
    /**
     * 1-based page index once reload has run; it starts at 0, so a load-more before any reload
     * also asks for page 1.
     */
    private int page;
    private static final int PAGE_SIZE = 20;

    /**
     * The arguments bundle carries the values across fragment re-creation; initViews reads them
     * under the same two keys.
     */
    public static MatchResourceFragment newInstance(int matchType, String matchNum) {
        Bundle args = new Bundle();
        args.putInt("match_type", matchType);
        args.putString("match_num", matchNum);
        MatchResourceFragment fragment = new MatchResourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131427535;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Converts the page number into a row offset: page 1 gives start 0, and page 3 gives (3 - 1) *
     * 20 = 40, with 20 rows asked for each time.
     */
    private void loadPage() {
        int start = (page - 1) * PAGE_SIZE;
        presenter.getCaseResourceList(matchType, matchNum, start, PAGE_SIZE);
    }

    @Override
    protected void initViews() {
        // getArguments is non-null only when the fragment was made through newInstance.
        matchType = getArguments().getInt("match_type");
        matchNum = getArguments().getString("match_num");
    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration decoration = new DividerDecoration.DividerBuilder(getActivity())
                .setDividerSize(2131099794)
                .setStartPadding(2131099851)
                .setEndPadding(2131099851)
                .setColorResource(2131034264).build();
        recyclerView_football_resource.addItemDecoration(decoration);
        recyclerView_football_resource.setLayoutManager(manager);
        // The adapter is handed the resources list itself, so later clear and addAll calls on that
        // list change what it shows.
        adapter = new ResourceAdapter3(resources, null);
        recyclerView_football_resource.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_expert child has a handler; clicks on any other child id fall
                // through and do nothing.
                switch (view.getId()) {
                    case R.id.ll_expert:
                        ExpertDetailsActivity2.start(getActivity(), resources.get(position).getExpert().getExpert_id(), 0);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                // Rows whose data_type is 1 do not open a details screen; every other type opens
                // ResourceDetailsActivity with that row's resource_id.
                if (resources.get(position).getData_type() != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", resources.get(position).getResource_id());
                    ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
                }
            }
        });
        adapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter start a load-more when the list is scrolled to
        // the end; each trigger moves page forward before the request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                loadPage();
            }
        }, recyclerView_football_resource);
        // The empty view is inflated with no parent and is shown by the adapter when resources has
        // no rows.
        View view = LayoutInflater.from(getActivity()).inflate(2131427734, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected CaseResourcePresenter createPresenter() {
        return new CaseResourcePresenter(this);
    }

    @Override
    public void showResources(List<ResourceResult> results) {
        // A null result ends paging right away, and the rows already loaded are left as they are.
        if (results == null) {
            adapter.loadMoreEnd();
        } else {
            if (results.size() > 0) {
                // Page 1 replaces the list, so a reload does not append onto old rows; later pages
                // append.
                if (page == 1) {
                    resources.clear();
                }
                resources.addAll(results);
                adapter.notifyDataSetChanged();
                // loadMoreComplete lets the adapter ask for the next page, while loadMoreEnd below
                // stops further load-more requests.
                adapter.loadMoreComplete();
            } else {
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd();
            }
        }
    }
    /**
     * Called from outside the fragment to start or restart the list from the first page.
     */
    public void reload(){
        page=1;
        loadPage();
    }
}
