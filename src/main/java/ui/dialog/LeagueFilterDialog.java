/*
 * Lets the user choose which leagues to include for one sport and one list kind, then saves that
 * choice and reports it. show reads the saved tab type and the comma-separated league numbers from
 * the "sp_other_info" preferences, builds a full-screen dialog from createView and asks a
 * LeaguePresenter for leagues, passing itself as the ResultCallback. onResult rebuilds leagueItems
 * as header rows, each followed by its leagues, restores the saved selection or selects
 * everything, and refreshes the count line. Tab taps request a new list and row taps toggle
 * entries. updateSelectionText rebuilds selectedLeagues after each change, and confirm writes it
 * back and calls the SelectionListener.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult.NewLeague;
import com.callatra.qiudashitiyu.weight.CustomLetterNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.chart.Logger2;
import app.formation.DividerDecoration;
import app.match.LeaguePresenter;
import app.match.adapter.LeagueFilterAdapter;
import app.match.view.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LeagueFilterDialog implements ResultCallback {
    /**
     * Static and shared; the close and confirm handlers dismiss whatever dialog it holds when they
     * run.
     */
    public static Dialog dialog;
    /**
     * Created anew on each show with this object as the callback; the tab handlers reuse it for
     * their requests.
     */
    private LeaguePresenter presenter;

    private Context context;
    /**
     * The tab now in use: 1 is the "all" tab and 2 to 4 are the first to third of the other tabs.
     * It is sent with each league request and saved on confirm.
     */
    private int selectedType = 1;
    /**
     * The tab read from preferences in show. onResult restores the saved leagues only while
     * selectedType still equals it.
     */
    private int savedType = 1;
    private int sportType = 1;//1=足球 2=篮球
    private int filterKind = 1;//1=完场 2=即时 3=赛程

    /**
     * Flat list shown by the adapter, with a header item and then that group's leagues for each
     * group. The adapter's selection map is keyed by positions in this list.
     */
    private List<NewLeague> leagueItems = new ArrayList<>();
    private LeagueFilterAdapter adapter;
    private CustomLetterNavigationView letterNavigation;
    /**
     * Group titles in the order they appear, handed to the letter navigation view.
     */
    private List<String> headerTitles = new ArrayList<>();
    private TextView summaryText;
    /**
     * Total match count from the latest result, shown as the second number in the summary line.
     */
    private int matchCount;
    CustomLinearLayoutManager layoutManager;
    private SelectionListener listener;
    /**
     * League numbers of the checked rows, each followed by a comma, for example "12,15,".
     * updateSelectionText rebuilds it and confirm trims it.
     */
    private String selectedLeagues;
    /**
     * Comma-separated league numbers read in show; confirm saves them without a trailing comma.
     */
    private String savedLeagues;

    public static LeagueFilterDialog getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final LeagueFilterDialog INSTANCE = new LeagueFilterDialog();
    }

    /**
     * Builds the dialog content. It hides the third tab and its separator for basketball,
     * highlights the tab matching savedType, and wires the tab, close, confirm, select-all, invert
     * and letter-navigation handlers. It also binds the list to leagueItems, which stays empty
     * until onResult fills it.
     */
    private View createView(final Context context) {
        View definedView = LayoutInflater.from(context).inflate(2131427482, null);
        TextView selectAllText = definedView.findViewById(R.id.textView_select_league_allSelect);
        TextView selectOppositeText = definedView.findViewById(R.id.textView_select_league_opposite);
        summaryText = definedView.findViewById(R.id.textView_select_league_length);
        letterNavigation = definedView.findViewById(R.id.letter_navigation_view);
        TextView confirmText = definedView.findViewById(R.id.textView_select_league_confirm);

        TextView itemAllText = definedView.findViewById(R.id.textView_select_league_type0);
        TextView itemFirstText = definedView.findViewById(R.id.textView_select_league_type1);
        TextView itemSecondText = definedView.findViewById(R.id.textView_select_league_type2);
        TextView itemThirdText = definedView.findViewById(R.id.textView_select_league_type3);
        View view11 = definedView.findViewById(R.id.view11);
        RecyclerView recyclerView = definedView.findViewById(R.id.recyclerView_select_league);
        // Basketball gets only the "all" tab and two others, so the UI cannot choose type 4 for
        // sportType 2.
        if (sportType == 2) {
            itemThirdText.setVisibility(View.GONE);
            view11.setVisibility(View.GONE);
        } else {
            itemThirdText.setVisibility(View.VISIBLE);
            view11.setVisibility(View.VISIBLE);
        }
        // savedType 2, 3 and 4 highlight the first, second and third tab; any other value,
        // including 1, highlights "all".
        if (savedType == 2) {
            itemAllText.setSelected(false);
            itemFirstText.setSelected(true);
            itemSecondText.setSelected(false);
            itemThirdText.setSelected(false);
        }else if (savedType == 3) {
            itemAllText.setSelected(false);
            itemFirstText.setSelected(false);
            itemSecondText.setSelected(true);
            itemThirdText.setSelected(false);
        }else if (savedType == 4) {
            itemAllText.setSelected(false);
            itemFirstText.setSelected(false);
            itemSecondText.setSelected(false);
            itemThirdText.setSelected(true);
        }else {
            itemAllText.setSelected(true);
            itemFirstText.setSelected(false);
            itemSecondText.setSelected(false);
            itemThirdText.setSelected(false);
        }
        itemAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already in use does nothing. Otherwise the highlight moves and a
                // new league list is requested, and the answer arrives in onResult.
                if (selectedType != 1) {
                    itemAllText.setSelected(true);
                    itemFirstText.setSelected(false);
                    itemSecondText.setSelected(false);
                    itemThirdText.setSelected(false);
                    selectedType = 1;
                    presenter.getLeagueList(sportType, selectedType, filterKind);
                }
            }
        });
        itemFirstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 2) {
                    itemAllText.setSelected(false);
                    itemFirstText.setSelected(true);
                    itemSecondText.setSelected(false);
                    itemThirdText.setSelected(false);
                    selectedType = 2;
                    presenter.getLeagueList(sportType, selectedType, filterKind);
                }
            }
        });
        itemSecondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 3) {
                    itemAllText.setSelected(false);
                    itemFirstText.setSelected(false);
                    itemSecondText.setSelected(true);
                    itemThirdText.setSelected(false);
                    selectedType = 3;
                    presenter.getLeagueList(sportType, selectedType, filterKind);
                }
            }
        });
        itemThirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 4) {
                    itemAllText.setSelected(false);
                    itemFirstText.setSelected(false);
                    itemSecondText.setSelected(false);
                    itemThirdText.setSelected(true);
                    selectedType = 4;
                    presenter.getLeagueList(sportType, selectedType, filterKind);
                }
            }
        });
        // close button click
        definedView.findViewById(R.id.imageView_select_league_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the pending selection: nothing is written to preferences and the
                // listener is not called.
                dialog.dismiss();
            }
        });

        // confirm button click
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selection is saved and reported only when a listener exists and at least one
                // league is checked; otherwise the dialog just closes. The substring removes the
                // trailing comma, so "12,15," becomes "12,15", and it changes selectedLeagues
                // itself.
                if (listener != null && !TextUtils.isEmpty(selectedLeagues)) {
                    selectedLeagues = selectedLeagues.substring(0, selectedLeagues.length() - 1);
                    if (sportType == 1) {
                        if (filterKind == 1) {
                            // For football, saving a league filter also sets the yazhi and size
                            // entries of the same list kind to empty strings; basketball writes
                            // only the type and the leagues.
                            SPUtils.getInstance("sp_other_info").put("football_league_result_type", selectedType);
                            SPUtils.getInstance("sp_other_info").put("football_league_result",selectedLeagues);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_result","");
                            SPUtils.getInstance("sp_other_info").put("football_size_result","");
                        }else if (filterKind == 2) {
                            SPUtils.getInstance("sp_other_info").put("football_league_immediate_type", selectedType);
                            SPUtils.getInstance("sp_other_info").put("football_league_immediate",selectedLeagues);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate","");
                            SPUtils.getInstance("sp_other_info").put("football_size_immediate","");
                        }else if (filterKind == 3) {
                            SPUtils.getInstance("sp_other_info").put("football_league_schedle_type", selectedType);
                            SPUtils.getInstance("sp_other_info").put("football_league_schedle",selectedLeagues);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle","");
                            SPUtils.getInstance("sp_other_info").put("football_size_schedle","");
                        }
                    }else {
                        if (filterKind == 1) {
                            SPUtils.getInstance("sp_other_info").put("basketball_league_result_type", selectedType);
                            SPUtils.getInstance("sp_other_info").put("basketball_league_result",selectedLeagues);
                        }else if (filterKind == 2) {
                            SPUtils.getInstance("sp_other_info").put("basketball_league_immediate_type", selectedType);
                            SPUtils.getInstance("sp_other_info").put("basketball_league_immediate",selectedLeagues);
                        }else if (filterKind == 3) {
                            SPUtils.getInstance("sp_other_info").put("basketball_league_schedle_type", selectedType);
                            SPUtils.getInstance("sp_other_info").put("basketball_league_schedle",selectedLeagues);
                        }
                    }

                    listener.onSelected(selectedType, selectedLeagues);
                }
                dialog.dismiss();
            }
        });

        // select all button click listener
        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectAll and toggleAll change the adapter's selection map, and
                // updateSelectionText then recomputes the count and selectedLeagues from that map.
                adapter.selectAll();
                updateSelectionText(summaryText);
            }
        });

        // select opposite button
        selectOppositeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.toggleAll();
                updateSelectionText(summaryText);
            }
        });

        letterNavigation.setVisibility(View.VISIBLE);
        letterNavigation.setOnNavigationScrollerListener(new CustomLetterNavigationView.OnNavigationScrollerListener() {
            @Override
            public void onDown() {

            }

            @Override
            public void onUp() {

            }

            @Override
            public void onScroll(String letter, int y ) {
                // Jumps so that the header whose title equals the letter sits at the top of the
                // list; when no header matches, the result is -1 and the list stays where it is.
                int selectPosition = findHeaderPosition(letter);
                if (selectPosition != -1) {
                    layoutManager.scrollToPositionWithOffset(selectPosition, 0);
                    layoutManager.setStackFromEnd(false);
                }
            }
        });
        // create and set layout manager
        layoutManager = new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(
                new DividerDecoration.DividerBuilder(context)
                        .setDividerSize(2131099794)
                        .setStartPadding(2131099884)
                        .setEndPadding(2131099884)
                        .setColorResource(2131034264)
                        .build());

        recyclerView.setLayoutManager(layoutManager);
        // create adapter and set adapter
        adapter = new LeagueFilterAdapter(2131427645, 2131427580, leagueItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Logger2.logInfo("onItemChildClick="+position);
                switch (view.getId()) {
                    case R.id.radio_league:
                        if (!leagueItems.get(position).isHeader) {// 点击的item为head不做任何操作
                            adapter.toggleItemAndRefresh(position);
                            updateSelectionText(summaryText);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Tapping anywhere on a row toggles it exactly as its radio button does; header rows are
        // ignored in both handlers.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!leagueItems.get(position).isHeader) {
                    adapter.toggleItemAndRefresh(position);
                    updateSelectionText(summaryText);
                }
            }
        });
        return definedView;
    }


    /**
     * Walks leagueItems in order. For each non-header position that the selection map marks true,
     * it adds that league's match count and appends its league number and a comma. Positions
     * missing from the map count as unselected. Example: rows 1 (10 matches, number 12) and 3 (5
     * matches, number 15) checked give 15 selected and "12,15,".
     */
    private void updateSelectionText(TextView textView) {
        int selectMatchCount = 0;
        Map<Integer, Boolean> selectMap = adapter.getSelectionMap();
        selectedLeagues = "";
        for (int i = 0; i < leagueItems.size(); i++) {
            if (selectMap.containsKey(i)) {
                if (selectMap.get(i)) {
                    if (!leagueItems.get(i).isHeader) {// isHeader = false
                        selectMatchCount = selectMatchCount + leagueItems.get(i).t.getMatch_count();
                        selectedLeagues += leagueItems.get(i).t.getLeague_num() + ",";
                    }
                }
            }
        }

        textView.setText("选中" + selectMatchCount + "场" + "(共" + matchCount + "场）");
    }

    // 找到对应letter的下标
    public int findHeaderPosition(String letter) {
        for (int i = 0; i < leagueItems.size(); i++) {
            if (leagueItems.get(i).isHeader) {
                Logger2.logInfo("select="+leagueItems.get(i).toString());
                if (letter.equals(leagueItems.get(i).header)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Loads the saved tab and leagues for the given sport and kind, resets selectedLeagues so
     * nothing from an earlier session is reported, logs a per-sport analytics event, then builds
     * the dialog and sends the first request with savedType.
     */
    public void show(Context context, int sportType, int filterKind, SelectionListener listener) {
        this.context = context;
        this.sportType = sportType;
        // get saved type and paramsType for req
        if (sportType == 1) {
            if (filterKind == 1) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("football_league_result_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("football_league_result");
            }else if (filterKind == 2) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("football_league_immediate_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("football_league_immediate");
            }else if (filterKind == 3) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("football_league_schedle_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("football_league_schedle");
            }
        }else {
            if (filterKind == 1) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("basketball_league_result_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("basketball_league_result");
            }else if (filterKind == 2) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("basketball_league_immediate_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("basketball_league_immediate");
            }else if (filterKind == 3) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("basketball_league_schedle_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("basketball_league_schedle");
            }
        }
        // SPUtils getInt returns -1 for a missing key, so a first visit falls back to the "all"
        // tab.
        if (savedType == -1) {
            savedType = 1;
        }
        // selectedType starts equal to savedType, so the first result restores the saved leagues.
        selectedType = savedType;
        this.filterKind = filterKind;
        this.listener = listener;
        selectedLeagues = "";

        // 埋点
        if (sportType == 1) {
            Analytics.onEvent(context, "SoccerFilter", null);
        }else {
            Analytics.onEvent(context, "BasketballFilter", null);
        }

        // create dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // initial content view
        View defineView = createView(context);
        if (defineView != null) {
            builder.setContentView(defineView);
            dialog = builder.buildFullScreenDialog();
            dialog.getWindow().setWindowAnimations(2131755737);
            dialog.setCancelable(false);
            // The presenter is created only after the dialog and its views exist, because onResult
            // writes into the adapter and the navigation view.
            presenter = new LeaguePresenter(this);
            presenter.getLeagueList(sportType, savedType, filterKind);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void showError(String totalLeagueCount, String totalMatchCount) {

    }

    /**
     * With non-empty data it rebuilds leagueItems and headerTitles, sets matchCount and feeds the
     * titles to the letter navigation. When leagues were saved and the current tab is the saved
     * one, it clears the selection map and toggles each row whose number is in savedLeagues; for
     * example "12,15" splits into {"12","15"}. Otherwise, such as after switching tabs, every row
     * is selected. Null or empty data clears everything, sets matchCount to 0, shows an empty
     * view, and leaves the summary at 0 of 0.
     */
    @Override
    public void onResult(NewLeagueResult result) {
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            leagueItems.clear();
            headerTitles.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                leagueItems.add(new NewLeague(true, result.getData().get(i).getTitle()));
                headerTitles.add(result.getData().get(i).getTitle());
                for (NewLeagueResult.LeagueData leagueData : result.getData().get(i).getData()) {
                    leagueItems.add(new NewLeague(leagueData));
                }
            }
            matchCount = result.getMatch_count();
            letterNavigation.setNavigationContentList(headerTitles);

            adapter.getSelectionMap().clear();
            if (!TextUtils.isEmpty(savedLeagues) && savedType == selectedType) {
                String[] values = savedLeagues.split(",");
                for (int i = 0; i < leagueItems.size(); i++) {
                    if (!leagueItems.get(i).isHeader) {
                        // ArrayUtils.contains compares with equals, so a league number must match
                        // a saved entry exactly.
                        if (ArrayUtils.contains(values,leagueItems.get(i).t.getLeague_num())) {
                            adapter.toggleItem(i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }else {
                adapter.selectAll();
            }
            updateSelectionText(summaryText);
        }else {
            leagueItems.clear();
            headerTitles.clear();
            letterNavigation.setNavigationContentList(new ArrayList<>());
            adapter.getSelectionMap().clear();
            matchCount = 0;
            View emptyView = LayoutInflater.from(context).inflate(2131427734, null);
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            updateSelectionText(summaryText);
        }
    }

    /**
     * Receives the chosen tab type and the league numbers joined by commas with no trailing comma.
     */
    public interface SelectionListener {
        void onSelected(int type, String selectedLeagues);
    }
}
