/*
 * Shows up to seven recommended experts of one type in a four-column grid and opens an expert's
 * details on tap. newInstance stores the type in the arguments, and onPostInit reads it back.
 * loadExperts sends that type to the presenter, so it relies on onPostInit having run first. The
 * presenter answers through showRecommendExperts, which refills the experts list that the adapter
 * shares and then refreshes the grid.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;

import app.formation.GridSpacingItemDecoration;
import app.recommend.adapter.RecommendExpertAdapter;
import app.presenter2.RedManPresenter;
import app.recommend.view.RecommendExpertView;
import app.chart.Logger2;
import app.base.BaseMvpFragment;
import app.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DiscoverExpertFragment extends BaseMvpFragment<RedManPresenter> implements RecommendExpertView {
    @BindView(R.id.recyclerView_expert)
    public RecyclerView recyclerView_expert;

    private int expertType;
    private RecommendExpertAdapter adapter;
    /**
     * The adapter gets this same list object in initViews, so updates must change it in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<RecommendExpertResultBean.RecommendExpert> experts =new ArrayList<>();
    /**
     * The type is kept in the arguments Bundle, not a field, so Android can restore it when it
     * re-creates the fragment.
     */
    public static DiscoverExpertFragment newInstance(int expertType) {
        Bundle args = new Bundle();
        args.putInt("expertType",expertType);
        DiscoverExpertFragment fragment = new DiscoverExpertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        loadExperts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_expert;
    }

    @Override
    protected void onPostInit() {
        expertType=getArguments().getInt("expertType");
    }

    @Override
    protected void initViews() {
        statisticsEnabled=false;
        // The grid has four columns, so a list capped at seven experts fills at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        int space= (int) getResources().getDimension(R.dimen.space5);
        GridSpacingItemDecoration decoration=new GridSpacingItemDecoration(space);
        recyclerView_expert.addItemDecoration(decoration);
        recyclerView_expert.setLayoutManager(gridLayoutManager);
        adapter=new RecommendExpertAdapter(R.layout.item_recommend_expert,experts);
        recyclerView_expert.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position + experts.size());
                // a tap on the cell after the last expert posts event 10013
                if(position==experts.size()){
                    EventBus.getDefault().post(new EventMessage<>(10013, null));
                }else {
                    // Any other position indexes experts directly, so position 2 opens the third
                    // expert's details, with 0 passed as the third argument.
                    ExpertDetailsActivity2.start(getActivity(),experts.get(position).getExpert_id(),0);

                }
            }
        });
    }

    @Override
    protected RedManPresenter createPresenter() {
        return new RedManPresenter(this);
    }

    private void loadExperts() {
        RedManRequestBean requestBean=new RedManRequestBean();
        requestBean.setExpert_type(expertType);
        requestBean.setIs_red(0);
        presenter.loadRecommendExperts(requestBean);
    }


    @Override
    public void showRecommendExperts(List<RecommendExpertResultBean.RecommendExpert> recommendExperts) {
        // A null or empty result changes nothing, so the grid keeps showing whatever was loaded
        // before.
        if (recommendExperts!=null&&recommendExperts.size()>0){
            experts.clear();
            List<RecommendExpertResultBean.RecommendExpert> recommendExperts1;
            // Longer results are cut to their first seven entries: a list of 12 keeps indices 0 to
            // 6, and a list of 5 is used whole. addAll copies the entries out of the subList view.
            if (recommendExperts.size()>7){
                recommendExperts1=recommendExperts.subList(0,7);
            }else {
                recommendExperts1=recommendExperts;
            }
            experts.addAll(recommendExperts1);
            // The whole content was replaced, so the adapter does a full refresh rather than
            // item-level updates.
            adapter.notifyDataSetChanged();
        }

    }

}
