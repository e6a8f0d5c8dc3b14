/*
 * Shows every expert as a sectioned list with a side letter index, and lets the user open an
 * expert's details or follow and unfollow them. showAllExperts flattens the presenter's groups
 * into header rows and expert rows in expertList, and gives the header titles to the index view.
 * findHeaderPosition maps an index touch back to a row. A follow tap passes the row position to
 * presenter.followExpert. onRequestFail then flips that row's flag, updates auto-reply and posts
 * event 10014, which also makes this fragment reload its list.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.weight.CustomLetterNavigationView;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.ExpertPresenter;
import app.recommend.adapter.AllExpertAdapter;
import app.recommend.view.AllExpertView;
import org.greenrobot.eventbus.EventBus;
import analytics.Analytics;
import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * View for ExpertPresenter; it also acts as the swipe layout's refresh listener.
 */
public class AllExpertFragment extends BaseMvpFragment<ExpertPresenter> implements AllExpertView,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.refreshLayout_expertList)
    public SwipeRefreshLayout refreshLayout_expertList;
    @BindView(R.id.recyclerView_expertList)
    public RecyclerView recyclerView_expertList;
    @BindView(R.id.indexView_allExpert)
    public CustomLetterNavigationView indexView_allExpert;

    private AllExpertAdapter allExpertAdapter;
    /**
     * Flattened rows, with each header followed by its experts; a position means the same row in
     * this list and in the adapter.
     */
    private List<AllExpertResult> expertList = new ArrayList<>();
    /**
     * Header titles in list order, handed to the letter index.
     */
    private List<String> headerList = new ArrayList<>();
    /**
     * Created in initListeners and also used by the index listener to jump to a header.
     */
    private CustomLinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_all;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // Shows the spinner before the first request; showAllExperts or an error callback clears
        // it.
        refreshLayout_expertList.setRefreshing(true);
        loadExpertList();
    }

    private void loadExpertList() {
        ExpertListRequestBean requestBean = new ExpertListRequestBean();
        // Always page 1, because the whole list is replaced on every load.
        requestBean.setPage(1);
        presenter.loadAllExperts(requestBean);
    }

    @Override
    protected void initListeners() {
        refreshLayout_expertList.setOnRefreshListener(this);
        indexView_allExpert.setVisibility(View.VISIBLE);
        indexView_allExpert.setOnNavigationScrollerListener(new CustomLetterNavigationView.OnNavigationScrollerListener() {
            @Override
            public void onScroll(String title, int position) {
                // A touch on the index scrolls the matching header to the top; a title with no
                // header gives -1 and is ignored.
                int headPosition = findHeaderPosition(title);
                if (headPosition != -1) {
                    layoutManager.scrollToPositionWithOffset(headPosition, 0);
                    layoutManager.setStackFromEnd(false);
                }
            }

            @Override
            public void onDown() {
                // While a finger is on the index, pull-to-refresh is disabled so that dragging
                // along the index does not start a refresh.
                refreshLayout_expertList.setEnabled(false);
            }

            @Override
            public void onUp() {
                refreshLayout_expertList.setEnabled(true);
            }
        });


        layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity())
                .setSize(R.dimen.len_1px)
                .setColorResource(R.color.divider_line)
                .build();
        recyclerView_expertList.addItemDecoration(divider);
        recyclerView_expertList.setLayoutManager(layoutManager);

        // Two layouts: one for expert rows and one for section headers.
        allExpertAdapter = new AllExpertAdapter(R.layout.item_all_expert, R.layout.item_top_all_expert, expertList);
        recyclerView_expertList.setAdapter(allExpertAdapter);
        allExpertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemChildClick=" + position);
                switch (view.getId()) {
                    case R.id.iv_expert_follow:
                        // Follow taps on header rows are ignored.
                        if (expertList.get(position).isHeader) {

                        } else {
                            if (!UserManager.getInstence().userIsLogin()) {
                                LoginPresenter.getInstance().startLogin(context);
                                return;
                            }
                            // For expert rows, t holds the expert.
                            AllExpertResult.AllExpert expert = expertList.get(position).t;
                            if (expert.getIsFollowExpert() == 1) {
                                CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.isCancelFollow),
                                        getResources().getString(R.string.cancel),
                                        getResources().getString(R.string.ensure), getResources().getString(R.string.i_know),
                                        new CommonDialogManager.CommonDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The row position travels with the request so that
                                                // the result callback can update that row.
                                                presenter.followExpert(expert.getExpert_id(), position);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            } else {
                                presenter.followExpert(expert.getExpert_id(), position);
                            }
                        }
                        break;
                }

            }
        });

        allExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only expert rows open the details screen, passing the expert id and 0.
                if (expertList.get(position).isHeader) {

                } else {
                    ExpertDetailsActivity2.start(getActivity(), expertList.get(position).t.getExpert_id(), 0);
                }

            }
        });
    }

    //重写父类回调
    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        // Code 10014 is posted by this fragment's own follow result and by AIFragment, so a follow
        // change in either place reloads this list.
        switch (msg.getCode()) {
            case 10001:
            case 10014:
                loadExpertList();
                break;
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        Logger2.logInfo("onRefreshonRefreshonRefresh");
        loadExpertList();
    }

    /**
     * 网络异常
     */
    @Override
    public void onRequestError() {
        super.onRequestError();
        refreshLayout_expertList.setRefreshing(false);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger2.logInfo("TESTVISIBLE AllExpertFragment onInVisible");
    }

    /**
     * 关注/取消关注结果
     */
    @Override
    public void onRequestFail(int position) {
        if(expertList.get(position).t.getIsFollowExpert()==1){
            expertList.get(position).t.setIsFollowExpert(0);
            ToastUtil.showToast(context,getResources().getString(R.string.cancelFollow));
            unfollowExpert(expertList.get(position).t.getExpert_id());
        }else{
            expertList.get(position).t.setIsFollowExpert(1);
            FollowHelper.showExpertNotification(getActivity());
            followExpert(expertList.get(position).t.getExpert_id());
            loadExpertList();
        }
        allExpertAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(
                10014, null));
    }




    @Override
    public void showError(String msg, String errorCode) {
        super.showError(msg, errorCode);
        refreshLayout_expertList.setRefreshing(false);
    }

    @Override
    public void showAllExperts(List<AllExpertResult> expertList) {
        // Rebuilt in full on each result; e.g. groups A:[x, y] and B:[z] give rows [A, x, y, B, z]
        // and headers [A, B], so findHeaderPosition("B") returns 3.
        refreshLayout_expertList.setRefreshing(false);
        this.expertList.clear();
        headerList.clear();

        for (int i = 0; i < expertList.size(); i++) {
            this.expertList.add(new AllExpertResult(true, expertList.get(i).getTitle()));
            headerList.add(expertList.get(i).getTitle());

            for (AllExpertResult.AllExpert expert : expertList.get(i).getData()) {
                this.expertList.add(new AllExpertResult(expert));
            }
        }

        // The index is given the new titles before the adapter redraws.
        indexView_allExpert.setNavigationContentList(headerList);
        allExpertAdapter.notifyDataSetChanged();
    }

    private void followExpert(int expertId) {
        // Turns auto-reply on for the current user's id and identity; the login was checked at the
        // follow tap.
        presenter.enableAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void unfollowExpert(int expertId) {
        presenter.disableAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    @Override
    protected ExpertPresenter createPresenter() {
        return new ExpertPresenter(this);
    }

    public int findHeaderPosition(String title) {
        // Linear scan that returns the first header whose title equals the argument; the title
        // must not be null, since equals is called on it.
        for (int i = 0; i < expertList.size(); i++) {
            if (expertList.get(i).isHeader) {
                Logger2.logInfo("select=" + expertList.get(i).toString());
                if (title.equals(expertList.get(i).header)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        Logger2.logInfo("TESTVISIBLE AllExpertFragment onVisible");
        // Records the page view under "all_experts" each time the fragment becomes visible.
        Analytics.trackPage(getContext(), "all_experts", null);
    }
}
