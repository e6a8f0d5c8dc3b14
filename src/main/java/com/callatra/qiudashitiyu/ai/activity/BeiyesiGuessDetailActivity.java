/*
 * Detail screen for one AI pick. loadAll sends two independent requests: loadResource for the
 * match and pick, and loadRecordsByMonth for the league record. showResource fills the header, the
 * check view and the probability bar, and only then requests the odds with the schedule id, so the
 * odds chart waits on the resource reply. Pull-to-refresh reruns loadAll. The spinner stops on the
 * resource reply or on an error.
 */
package com.callatra.qiudashitiyu.ai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiOddBean;
import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean;
import com.callatra.qiudashitiyu.ai.bean.ResourceAiBean;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.weight.BeiyesiBarView;
import com.callatra.qiudashitiyu.weight.BeiyesiCheckView;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import app.ai.adapter.RecordByMonthAdapter;
import app.ai.presenter.AiDetailPresenter;
import app.aiview.AiOddView;
import app.chart.ImageLoader;
import app.chart.OddChartBuilder;

/**
 * 已购买的AI方案详情：比赛、推荐（主胜/让球/客胜）、胜平负概率、赔率走势，以及模型在该联赛的每月战绩。
 */
public class BeiyesiGuessDetailActivity extends BaseActivity<AiDetailPresenter> implements AiOddView {

    /**
     * Months of the league record shown here; the "more" link opens the full list.
     */
    private static final int MONTH_LIMIT = 3;

    /**
     * All four are read from the start extras in initEvent; the ids default to 0.
     */
    private int resourceId;
    private int modelId;
    private int leagueId;
    private String modelTitle;

    private SwipeRefreshLayout refreshLayout;
    private TextView leagueText;
    private TextView timeText;
    private ImageView homeLogo;
    private ImageView guestLogo;
    private TextView homeName;
    private TextView guestName;
    private TextView titleText;
    private BeiyesiCheckView checkView;
    private BeiyesiBarView barView;
    private LineChart oddChart;
    private TextView monthTitleText;
    private View moreRecordView;
    private RecyclerView recordList;

    private RecordByMonthAdapter recordAdapter;
    private final List<RecordByMonthBean.DataDTO> monthRecords = new ArrayList<>();

    /**
     * leagueId is also passed on to AiMonthRecordActivity by the "more" link.
     */
    public static void start(Context context, int resourceId, int modelId, int leagueId, String modelTitle) {
        Intent intent = new Intent(context, BeiyesiGuessDetailActivity.class);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("model_id", modelId);
        intent.putExtra("league_id", leagueId);
        intent.putExtra("model_title", modelTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beiyesi_guess_detail;
    }

    @Override
    protected AiDetailPresenter createPresenter() {
        return new AiDetailPresenter(this);
    }

    @Override
    protected void initEvent() {
        resourceId = getIntent().getIntExtra("resource_id", 0);
        modelId = getIntent().getIntExtra("model_id", 0);
        leagueId = getIntent().getIntExtra("league_id", 0);
        modelTitle = getIntent().getStringExtra("model_title");
        titleView.setText(modelTitle);
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.refresh);
        leagueText = findViewById(R.id.tv_league_match);
        timeText = findViewById(R.id.time);
        homeLogo = findViewById(R.id.iv_team_1_logo);
        guestLogo = findViewById(R.id.iv_team_2_logo);
        homeName = findViewById(R.id.tv_team_1_name);
        guestName = findViewById(R.id.tv_team_2_name);
        titleText = findViewById(R.id.tv_model_title);
        checkView = findViewById(R.id.check_view);
        barView = findViewById(R.id.beiyesi_bar_view);
        oddChart = findViewById(R.id.chart);
        monthTitleText = findViewById(R.id.tv_month_title);
        moreRecordView = findViewById(R.id.tv_beiyesi_more_league_match_record);
        recordList = findViewById(R.id.recyclerView);

        // The chart is styled once here. Each showOdd only draws the data.
        OddChartBuilder.Companion.styleChart(this, oddChart);

        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setNestedScrollingEnabled(false);
        recordAdapter = new RecordByMonthAdapter(monthRecords);
        recordList.setAdapter(recordAdapter);

        // Opens the full monthly list for the same model, title and league.
        moreRecordView.setOnClickListener(v -> AiMonthRecordActivity.start(this, modelId, modelTitle, leagueId));
        refreshLayout.setOnRefreshListener(this::loadAll);
    }

    @Override
    protected void initView() {
        loadAll();
    }

    private void loadAll() {
        presenter.loadResource(resourceId);
        presenter.loadRecordsByMonth(modelId, leagueId, MONTH_LIMIT);
    }

    @Override
    public void showResource(ResourceAiBean.DataDTO bean) {
        // The spinner is stopped before the null check, so a null reply also ends a refresh.
        refreshLayout.setRefreshing(false);
        if (bean == null) {
            return;
        }
        leagueText.setText(bean.getLeague_name() + " " + bean.getRound());
        timeText.setText(bean.getMatch_date());
        if (bean.getTeam_info() != null) {
            homeName.setText(bean.getTeam_info().getHost_team_name());
            guestName.setText(bean.getTeam_info().getGuest_team_name());
            ImageLoader.loadImage(this, bean.getTeam_info().getHost_team_logo(), homeLogo);
            ImageLoader.loadImage(this, bean.getTeam_info().getGuest_team_logo(), guestLogo);
        }
        titleText.setText(bean.getTitle());
        monthTitleText.setText(modelTitle + "在" + bean.getLeague_name() + "的战绩");

        // Columns: home win odds (w), the handicap (h), away win odds (l). recommend and
        // lottery_result use the lottery codes 3 home win / 1 draw / 0 away win; only the two
        // outer columns can be marked. The hit mark shows once the pick is settled.
        int hitIndex = bean.getBet_status() > 0 ? columnOf(String.valueOf(bean.getLottery_result())) : -1;
        // Argument order differs from the column order: home odds w, then away odds l, then the
        // handicap h.
        checkView.initContent(columnOf(bean.getRecommend()), textOf(bean.getW()), textOf(bean.getL()), textOf(bean.getH()), hitIndex);

        // Final so the posted lambda can capture it.
        final int[] percents = impliedPercents(bean.getW(), bean.getD(), bean.getL());
        // The bar view sizes its bars from its own height, which is known only after layout.
        barView.post(() -> barView.setBarData(percents[0], percents[1], percents[2]));

        presenter.loadOdds(bean.getSchedule_id());
    }

    @Override
    public void showOdd(AiOddBean.DataDTO bean) {
        // An empty odds list hides the chart. The next non-empty reply shows it again.
        if (bean == null || bean.getIndexList() == null || bean.getIndexList().isEmpty()) {
            oddChart.setVisibility(View.GONE);
            return;
        }
        oddChart.setVisibility(View.VISIBLE);
        OddChartBuilder.Companion.drawOddChart(this, oddChart, bean.getIndexList());
    }

    @Override
    public void showMonthRecords(List<? extends RecordByMonthBean.DataDTO> list) {
        // Replaces all rows on each reply, so a refresh does not append.
        recordAdapter.replaceData(list);
    }

    @Override
    public void onRequestError() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Lottery code to check-view column: 3 (home win) is the left column, 0 (away win) the right
     * one; anything else marks no column.
     */
    private static int columnOf(String code) {
        // The constant comes first, so a null code gives -1 instead of throwing.
        if ("3".equals(code)) {
            return 0;
        }
        if ("0".equals(code)) {
            return 2;
        }
        return -1;
    }

    private static String textOf(String value) {
        // A missing value is shown as "-".
        return value == null ? "-" : value;
    }

    /**
     * Win / draw / lose probabilities in percent implied by the three odds (the inverse odds,
     * normalised to 100). Odds that are missing or not positive give 0 for all three.
     */
    private static int[] impliedPercents(String win, String draw, String lose) {
        // Example: odds 2.0, 4.0 and 4.0 give inverses 0.5, 0.25 and 0.25 with a sum of 1.0, so
        // the result is 50, 25, 25.
        double[] inverse = new double[3];
        double sum = 0;
        String[] odds = {win, draw, lose};
        for (int i = 0; i < 3; i++) {
            double odd;
            try {
                odd = Double.parseDouble(odds[i]);
            } catch (NumberFormatException | NullPointerException e) {
                return new int[]{0, 0, 0};
            }
            // Rejects 0 as well, since 1 / 0 would give infinity.
            if (odd <= 0) {
                return new int[]{0, 0, 0};
            }
            inverse[i] = 1 / odd;
            sum += inverse[i];
        }
        int left = (int) Math.round(inverse[0] / sum * 100);
        int right = (int) Math.round(inverse[2] / sum * 100);
        // The draw share is found by subtraction, so the three always add up to 100 despite
        // rounding. Odds 3.0, 3.0 and 3.0 give 33.33 each, which becomes 33, 34, 33.
        return new int[]{left, 100 - left - right, right};
    }
}
