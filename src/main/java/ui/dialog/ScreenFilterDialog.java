/*
 * Shows a full-screen grid of entries, each with a pan and a match count, lets the user pick some,
 * and saves the pick in the sp_other_info preferences. show reads the saved pick for the mode and
 * tab, builds the dialog and asks ScreenIndexPresenter for the list; onMatchIndexesLoaded later
 * fills the grid and re-selects saved entries. Each tap, select-all or invert recomputes
 * selectedPans as a comma-terminated string plus the selected and total match counts. Confirm
 * trims the trailing comma, stores the pick under this mode and tab, blanks that tab's other two
 * filter keys and hands the pick to the listener.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import app.formation.GridSpacingItemDecoration;
import app.match.ScreenIndexPresenter;
import app.match.adapter.ScreenIndexAdapter;
import app.match.view.ScreenIndexView;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 亚指/大小球盘口筛选弹窗
 */
public class ScreenFilterDialog implements ScreenIndexView {

    /**
     * Static reference to the most recent dialog; the close and confirm handlers dismiss whatever
     * it points to.
     */
    public static Dialog dialog;
    private Context context;


    // 确认监听
    private ConfirmListener listener;
    private ScreenIndexAdapter gridAdapter;
    /**
     * The grid adapter is built over this very list. It lives on in the singleton across shows, so
     * a new grid starts with the previous list until onMatchIndexesLoaded replaces it.
     */
    private List<ScreenIndexResultBean.MatchIndex> matchIndexes = new ArrayList<>();
    private ScreenIndexPresenter presenter;
    /**
     * mode picks both the title and which preference keys are read and written.
     */
    private int mode, sourceType;//mode: 1亚指，其他大小球
    private TextView selectedCountView;
    /**
     * selectedPans is the working pick with each pan followed by a comma, e.g. p1,p2, ;
     * savedSelection is the stored pick as read in show, without the trailing comma.
     */
    private String selectedPans, savedSelection;
    private int tabIndex = 1;//1 赛果页，2及时盘，3赛程

    // 单例模式
    public static class ScreenFilterHolder {
        /**
         * Holder class: the JVM creates instance once, the first time getInstance touches this
         * class.
         */
        public final static ScreenFilterDialog instance = new ScreenFilterDialog();
    }


    /**
     * Builds the dialog body and a new ScreenIndexAdapter over matchIndexes. gridAdapter is set
     * here, and the select-all, invert, item-click and load callbacks all depend on it.
     */
    private View createContentView(Context context, final int mode) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_screenindex_layout, null);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSelectAll = view.findViewById(R.id.tv_selectall);
        TextView tvReverseSelect = view.findViewById(R.id.tv_reverse_select);
        selectedCountView = view.findViewById(R.id.tv_selected_count);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = view.findViewById(R.id.rv_screen_index);

        if (mode == 1) {
            tvTitle.setText(context.getResources().getString(R.string.FootballResultFragment_66));
        } else {
            tvTitle.setText(context.getResources().getString(R.string.FootballResultFragment_67));
        }

        // Close dismisses without saving or calling the listener; the dialog is not cancelable, so
        // close and confirm are the ways out.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener nothing is saved, but the dialog is still dismissed.
                if (listener != null) {
                    // 去掉末尾的逗号
                    if (!TextUtils.isEmpty(selectedPans)) {
                        // The empty check keeps substring from running with end -1 when nothing is
                        // selected. Example: p1,p2, becomes p1,p2.
                        selectedPans = selectedPans.substring(0, selectedPans.length() - 1);
                    }
                    // Saves the pick for this mode and tab and blanks the other two filter keys of
                    // the same tab, so each tab stores one kind of filter. A tabIndex outside 1 to
                    // 3 saves nothing but still reaches the listener.
                    if (mode == 1) {
                        if (tabIndex == 1) {
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_result", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_size_result", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_result", "");
                        } else if (tabIndex == 2) {
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_size_immediate", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_immediate", "");
                        } else if (tabIndex == 3) {
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_size_schedle", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_schedle", "");
                        }
                    } else {
                        if (tabIndex == 1) {
                            SPUtils.getInstance("sp_other_info").put("football_size_result", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_result", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_result", "");
                        } else if (tabIndex == 2) {
                            SPUtils.getInstance("sp_other_info").put("football_size_immediate", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_immediate", "");
                        } else if (tabIndex == 3) {
                            SPUtils.getInstance("sp_other_info").put("football_size_schedle", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_schedle", "");
                        }
                    }

                    listener.onConfirm(selectedPans);
                }
                dialog.dismiss();
            }
        });

        // 全选
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridAdapter.selectAll();
                updateSelectionText(selectedCountView);
            }
        });

        // 反选
        tvReverseSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridAdapter.toggleAll();
                updateSelectionText(selectedCountView);
            }
        });

        // Assigned inline; the GridLayoutManager below lays the entries out in 3 columns.
        recyclerView.setAdapter(gridAdapter = new ScreenIndexAdapter(R.layout.item_balance, matchIndexes));
        GridLayoutManager manager = new GridLayoutManager(context, 3);

        GridSpacingItemDecoration itemSpaceDecoration = new GridSpacingItemDecoration((int) context.getResources().getDimension(R.dimen.y20));
        recyclerView.addItemDecoration(itemSpaceDecoration);
        recyclerView.setLayoutManager(manager);
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle first, then recount, so the counter reflects the selection after the
                // change.
                gridAdapter.toggleItemAndRefresh(position);
                updateSelectionText(selectedCountView);
            }
        });
        return view;
    }

    /**
     * Rebuilds selectedPans and the counter from the adapter's selection map, keyed by Integer
     * position with Boolean values. Positions absent from the map count as unselected, and every
     * entry adds to the total. Example: (p1, 3 matches) selected and (p2, 5) not gives
     * selectedPans p1, and the text 选中3场(共8场）.
     */
    private void updateSelectionText(TextView textView) {
        Map selection = gridAdapter.getSelectionMap();
        // Reset first so the string is rebuilt, not appended to, on each call; this replaces the
        // value seeded in show.
        selectedPans = "";
        int selectedCount = 0;
        int totalMatchCount = 0;
        for (int i = 0; i < matchIndexes.size(); i++) {
            if (selection.containsKey(i)) {
                if ((boolean) selection.get(i)) {
                    selectedCount += matchIndexes.get(i).getMatch_count();
                    selectedPans = selectedPans + matchIndexes.get(i).getPan() + ",";
                }
            }
            totalMatchCount += matchIndexes.get(i).getMatch_count();
        }
        textView.setText("选中" + selectedCount + "场(共" + totalMatchCount + "场）");
    }

    /**
     * @param context
     * @param requestType 传给筛选列表请求的类型
     * @param mode        1 亚指，其他 大小
     * @param sourceType
     * @param tabIndex    1 赛果页，2及时盘，3赛程
     * @param listener
     */
    public void show(Context context, int requestType, final int mode, int sourceType, int tabIndex, ConfirmListener listener) {
        // All settings are stored on the shared singleton, so each show replaces the previous
        // caller's listener, mode and tab.
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.sourceType = sourceType;
        this.tabIndex = tabIndex;

        // Picks the preference key for this mode and tab. For a tabIndex outside 1 to 3,
        // savedSelection is not reassigned and keeps its value from the previous show.
        if (mode == 1) {
            if (tabIndex == 1) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_yazhi_result");
            } else if (tabIndex == 2) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_yazhi_immediate");
            } else if (tabIndex == 3) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_yazhi_schedle");
            }
        } else {
            if (tabIndex == 1) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_size_result");
            } else if (tabIndex == 2) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_size_immediate");
            } else if (tabIndex == 3) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_size_schedle");
            }
        }

        // Seeds the working pick in comma-terminated form, so confirming before the list loads
        // saves the stored pick unchanged. Example: stored p1,p2 becomes p1,p2, here and p1,p2
        // again after the confirm trim.
        selectedPans = TextUtils.isEmpty(savedSelection) ? "" : savedSelection + ",";
        CustomDialog.Builder builder = new CustomDialog.Builder(context);

        View view = createContentView(context, mode);
        if (view != null) {
            builder.setContentView(view);
            // Full-screen and not cancelable, so the back key does not close it.
            dialog = builder.buildFullScreenDialog();
            dialog.getWindow().setWindowAnimations(R.style.HalfDialogleftAnimation);
            dialog.setCancelable(false);
            // 请求盘口筛选列表
            presenter = new ScreenIndexPresenter(this);
            // The request goes out before the dialog is shown; its result arrives through
            // onMatchIndexesLoaded.
            presenter.getScreenIndexList(requestType, mode, tabIndex);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * The loading and error callbacks leave the dialog unchanged; after a failed request the grid
     * keeps whatever list it had.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onMatchIndexesLoaded(List<ScreenIndexResultBean.MatchIndex> matchIndexes) {
        // A null or empty result leaves the grid, counter and pick as they were.
        if (matchIndexes != null && matchIndexes.size() > 0) {
            this.matchIndexes.clear();
            this.matchIndexes.addAll(matchIndexes);
            // 恢复上次保存的选中项
            if (!TextUtils.isEmpty(savedSelection)) {
                // Each entry whose pan appears in the saved comma-separated list is toggled once
                // in the adapter's selection map.
                String[] savedSels = savedSelection.split(",");
                for (int i = 0; i < this.matchIndexes.size(); i++) {
                    if (ArrayUtils.contains(savedSels, this.matchIndexes.get(i).getPan())) {
                        gridAdapter.toggleItem(i);
                    }
                }
            }
            // Refresh after restoring so the grid and counter match the restored pick.
            gridAdapter.notifyDataSetChanged();
            updateSelectionText(selectedCountView);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message, String balance) {

    }

    @Override
    public void onRequestError() {

    }


    /**
     * Receives the pick without a trailing comma, or an empty string when nothing is selected.
     */
    public interface ConfirmListener {
        void onConfirm(String selectedPans);
    }

    /**
     * Returns the single shared instance; show must run before the grid and its callbacks have
     * anything to work on.
     */
    public static ScreenFilterDialog getInstance() {
        return ScreenFilterDialog.ScreenFilterHolder.instance;
    }
}
