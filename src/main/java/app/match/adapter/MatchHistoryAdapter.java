/*
 * Binds one past-match row per item: the date, the league, team names, full-time and half-time
 * scores, handicap and over/under cells coloured by their results, and a corner cell. isHostView
 * is fixed at construction and sets the side order of names and scores for every row. teamId, set
 * through setTeamId, picks which team's name is coloured by the match result. setTeamId must run
 * before any row binds, because convert calls teamId.equals on every row.
 */
package app.match.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MatchHistoryAdapter extends BaseQuickAdapter<MatchAnalyzeResult.Matches, BaseViewHolder> {

    private String teamId;
    private boolean isHostView;

    /**
     * 构造方法
     *
     * @param layoutResId layoutId
     * @param data        数据
     * @param isHostView  是否是主队
     */
    public MatchHistoryAdapter(int layoutResId, List<MatchAnalyzeResult.Matches> data, boolean isHostView) {
        super(layoutResId, data);
        this.isHostView = isHostView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalyzeResult.Matches item) {
        helper.setText(R.id.txt_time, item.getDate());
        helper.setText(R.id.txt_league_name, item.getLeague_alias());
        TextView txtFirstTeam = helper.getView(R.id.txt_first_team_name);
        TextView txtScore = helper.getView(R.id.txt_score);
        TextView txtHalfScore = helper.getView(R.id.txt_half_score);
        TextView txtSecondTeam = helper.getView(R.id.txt_second_team_name);

        TextView txtHandicap = helper.getView(R.id.txt_handicap);
        TextView txtOverunder = helper.getView(R.id.txt_overunder);
        // Shows "--" only when both the line and its result are empty. Otherwise the two are
        // stacked on two lines, e.g. a handicap "0.5" with result "赢" shows "0.5" above "赢".
        if (TextUtils.isEmpty(item.getHandicap()) && TextUtils.isEmpty(item.getHandicap_result())) {
            txtHandicap.setText("--");
        } else {
            txtHandicap.setText(item.getHandicap() + "\n" + item.getHandicap_result());
        }
        if (TextUtils.isEmpty(item.getOverunder()) && TextUtils.isEmpty(item.getOverunder_result())) {
            txtOverunder.setText("--");
        } else {
            txtOverunder.setText(item.getOverunder() + "\n" + item.getOverunder_result());
        }

        // This runs after the text is set above because the draw cases replace that text.
        // A null getHandicap_result() is switched on as an empty string, as a string switch throws on null.
        switch (item.getHandicap_result() == null ? "" : item.getHandicap_result()) {
            case "赢":
                txtHandicap.setTextColor(mContext.getResources().getColor(R.color.red_ff3131));
                break;
            case "输":
                txtHandicap.setTextColor(mContext.getResources().getColor(R.color.green_26c570));
                break;
            case "走":
            case "平":
                // "走" is shown as a draw
                txtHandicap.setText(item.getHandicap() + "\n平");
                txtHandicap.setTextColor(mContext.getResources().getColor(R.color.grey_8999A8));
                break;
            default:
                // Setting the default colour explicitly matters because a recycled row view keeps
                // the colour of the row it showed before.
                txtHandicap.setTextColor(mContext.getResources().getColor(R.color.black_333A41));
                break;
        }

        // As with the handicap, a null getOverunder_result() is switched on as an empty string. The text set above is kept
        // and only the colour changes.
        switch (item.getOverunder_result() == null ? "" : item.getOverunder_result()) {
            case "大":
                txtOverunder.setTextColor(mContext.getResources().getColor(R.color.red_ff3131));
                break;
            case "小":
                txtOverunder.setTextColor(mContext.getResources().getColor(R.color.green_26c570));
                break;
            default:
                txtOverunder.setTextColor(mContext.getResources().getColor(R.color.black_333A41));
                break;
        }

        TextView txtCorner = helper.getView(R.id.txt_corner);
        // Every row of one adapter takes the same branch, so the corner cell is either filled on
        // all rows or hidden on all rows.
        if (isHostView) {
            txtFirstTeam.setText(item.getHost_team_alias());
            txtSecondTeam.setText(item.getGuest_team_alias());
            // Both names are reset to the default colour before the checks below, so a recycled
            // view never keeps a previous row's red or green. At most one name is then recoloured.
            txtFirstTeam.setTextColor(mContext.getResources().getColor(R.color.black_333A41));
            txtSecondTeam.setTextColor(mContext.getResources().getColor(R.color.black_333A41));

            // The result is read for the team whose id equals teamId: its name turns red on "胜"
            // and green on "负". For example, with teamId "12", host id 12 and result "胜", the host
            // name is red and the guest name stays default. getResult() is evaluated only when
            // teamId matches one of the ids. If teamId matches neither id, or the result is
            // anything else, both names stay default.
            if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("胜")) {
                txtFirstTeam.setTextColor(mContext.getResources().getColor(R.color.red_ff3131));
            } else if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("负")) {
                txtFirstTeam.setTextColor(mContext.getResources().getColor(R.color.green_26c570));
            } else if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("负")) {
                txtSecondTeam.setTextColor(mContext.getResources().getColor(R.color.green_26c570));
            } else if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("胜")) {
                txtSecondTeam.setTextColor(mContext.getResources().getColor(R.color.red_ff3131));
            }

            txtScore.setText(item.getHost_score() + "-" + item.getGuest_score());
            txtHalfScore.setText("(" + item.getHost_half() + "-" + item.getGuest_half() + ")");

            // An empty corner value shows "--".
            if (TextUtils.isEmpty(item.getCorner())) {
                txtCorner.setText("--");
            } else {
                txtCorner.setText(item.getCorner());
            }
        } else {
            // Guest data comes first here: the names, the full-time score and the half-time score
            // are all guest-then-host, e.g. host 2 and guest 1 show "1-2".
            txtFirstTeam.setText(item.getGuest_team_alias());
            txtSecondTeam.setText(item.getHost_team_alias());

            txtFirstTeam.setTextColor(mContext.getResources().getColor(R.color.black_333A41));
            txtSecondTeam.setTextColor(mContext.getResources().getColor(R.color.black_333A41));
            // Same rule as the host branch, but with positions swapped: a match on the guest id
            // colours the first name and a match on the host id colours the second.
            if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("胜")) {
                txtFirstTeam.setTextColor(mContext.getResources().getColor(R.color.red_ff3131));
            } else if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("负")) {
                txtFirstTeam.setTextColor(mContext.getResources().getColor(R.color.green_26c570));
            } else if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("胜")) {
                txtSecondTeam.setTextColor(mContext.getResources().getColor(R.color.red_ff3131));
            } else if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("负")) {
                txtSecondTeam.setTextColor(mContext.getResources().getColor(R.color.green_26c570));
            }

            txtScore.setText(item.getGuest_score() + "-" + item.getHost_score());
            txtHalfScore.setText("(" + item.getGuest_half() + "-" + item.getHost_half() + ")");

            txtCorner.setVisibility(View.GONE);
        }
    }

    /**
     * Changing the id does not redraw rows already bound, so a caller must notify the adapter for
     * it to take effect.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
