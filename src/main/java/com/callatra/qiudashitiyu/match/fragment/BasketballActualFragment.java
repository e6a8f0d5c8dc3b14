/*
 * Shows a basketball match's live view in two vertical lists, team scores and text-live phrases.
 * initListeners builds both lists and their adapters. showLiveInfo then records the match number
 * and fills the lists from a loaded result. After that, onEventReceived merges pushed updates,
 * keeping only those with match type 2 and a matching match number. Both lists are changed in
 * place and followed by notifyDataSetChanged, so the adapters must exist before either update path
 * runs.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.LiveScore;
import com.callatra.qiudashitiyu.match.bean.Phrases;
import com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.base.EventMessage;

import app.chart.Logger2;

import app.match.adapter.LiveScoreAdapter;
import app.match.adapter.PhrasesAdapter;

public class BasketballActualFragment extends BaseMvpFragment {

    @BindView(R.id.recyclerView_basketball_team_scores)
    public RecyclerView recyclerView_basketball_team_scores;
    @BindView(R.id.recyclerView_basketball_actual_live)
    public RecyclerView recyclerView_basketball_actual_live;
    private LiveScoreAdapter liveScoreAdapter;
    private List<LiveScore> liveScores = new ArrayList<>();
    private PhrasesAdapter phrasesAdapter;
    private List<Phrases> phrases = new ArrayList<>();
    /**
     * Null until showLiveInfo runs. While it is null, text-live events fail the null check and
     * score events fail the equals test, so all pushed updates are ignored.
     */
    private String matchNum;

    @Override
    protected int getLayoutId() {
        return 2131427511;//篮球-实况
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_basketball_actual_live.setLayoutManager(linearLayoutManager);
        phrasesAdapter = new PhrasesAdapter(2131427635, phrases);
        recyclerView_basketball_actual_live.setAdapter(phrasesAdapter);

        LinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout draws item 0 at the bottom, so the first entry of liveScores appears last
        // on screen.
        linearLayoutManager1.setReverseLayout(true);
        recyclerView_basketball_team_scores.setLayoutManager(linearLayoutManager1);
        liveScoreAdapter = new LiveScoreAdapter(2131427633, liveScores);
        recyclerView_basketball_team_scores.setAdapter(liveScoreAdapter);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Code 10021 carries a WebSocketTextLiveBean. The log line records the incoming and stored
        // match numbers and whether they match, before any filtering.
        if (event.getCode() == 10021) {
            WebSocketTextLiveBean textLiveBean = (WebSocketTextLiveBean) event.getData();
            Logger2.logInfo("JWebSocketClientService phaseMATCH_LIVE_PHASE=" + (textLiveBean.getData() == null ? null : textLiveBean.getData().getMatch_num()) + ";" + matchNum + ";" + (textLiveBean.getData() != null && matchNum != null && matchNum.equals(textLiveBean.getData().getMatch_num())));
            if (textLiveBean.getData() != null && textLiveBean.getData().getMatch_type() == 2) {
                //文字直播
                if (matchNum != null && matchNum.equals(textLiveBean.getData().getMatch_num()) && textLiveBean.getData().getData() != null && textLiveBean.getData().getData().size() > 0) {
                    // Inserting at index 0 puts the new batch above existing phrases while keeping
                    // the batch's own order. For example, list [c, d] plus batch [a, b] becomes
                    // [a, b, c, d].
                    phrases.addAll(0, textLiveBean.getData().getData());
                    phrasesAdapter.notifyDataSetChanged();
                }
            }
        }
        //比分
        else if (event.getCode() == 10017) {
            // Code 10017 carries a WebSocketLiveScoreBean. Unlike text live, each accepted update
            // replaces the whole score list instead of adding to it.
            WebSocketLiveScoreBean liveScoreBean = (WebSocketLiveScoreBean) event.getData();
            if (liveScoreBean.getData() != null && liveScoreBean.getData().getMatch_type() == 2) {
                if (liveScoreBean.getData().getMatch_num().equals(matchNum) && liveScoreBean.getData().getData() != null && liveScoreBean.getData().getData().size() > 0) {
                    liveScores.clear();
                    liveScores.addAll(liveScoreBean.getData().getData());
                    liveScoreAdapter.notifyDataSetChanged();
                }
            }


        }


    }

    public void showLiveInfo(String matchNum, BasketballLiveInfoResultBean result) {
        // matchNum is stored first, even when result is null, so later pushed events are filtered
        // against this match.
        this.matchNum = matchNum;
        if (result != null) {
            // A missing or empty score list leaves the current scores in place rather than
            // clearing them.
            if (result.getLivescores() != null && result.getLivescores().size() > 0) {
                liveScores.clear();
                liveScores.addAll(result.getLivescores());
                liveScoreAdapter.notifyDataSetChanged();
            }
            if (result.getPhrases() != null && result.getPhrases().size() > 0) {
                phrases.clear();
                phrases.addAll(result.getPhrases());
                phrasesAdapter.notifyDataSetChanged();
            } else {
                //没有实况信息的时候,显示占位图
                View view = LayoutInflater.from(getActivity()).inflate(2131427734, null);
                phrasesAdapter.setEmptyView(view);
            }
        }
    }
}
