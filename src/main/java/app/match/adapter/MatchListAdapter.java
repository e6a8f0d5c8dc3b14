/*
 * Binds a sectioned RecyclerView list of matches: header rows get only their title text, and each
 * match row is filled from the NewMatch its section item carries. convert splits on match_type, so
 * type 1 fills the football view ids and every other value fills the basketball ids, which means
 * the single item layout must contain the ids used by both branches. Display switches are read
 * from the shared UserManager configuration on every bind rather than cached, so a changed setting
 * shows up on the next rebind. Both branches register their attention button as a child click, so
 * follow taps are handled by whoever set the adapter's item-child click listener.
 */
package app.match.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListSection;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import java.util.List;

/**
 * 比赛分组列表，按比赛类型显示足球或篮球条目
 */
public class MatchListAdapter extends BaseSectionQuickAdapter<NewMatchListSection, BaseViewHolder> {

    /**
     * Rows are either section headers, bound in convertHead, or match rows, bound in convert.
     */
    public MatchListAdapter(int layoutResId, int sectionHeadResId, List<NewMatchListSection> data) {
        // The item layout and the header layout go straight to the base adapter, which decides for
        // each row which one to inflate and then calls convertHead or convert.
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, NewMatchListSection item) {
        // Header rows show only the section's header string and never read match data.
        helper.setText(R.id.item_match_title_name, item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewMatchListSection item) {
        // The match is dereferenced below without a null check, so every non-header section item
        // must carry one in t.
        final NewMatch match = item.t;


        // Only match_type 1 selects the football ids; any other value, including 0 or an unknown
        // type, is bound as basketball.
        if (match.getMatch_type() == 1) {
            TextView leagueName = helper.getView(R.id.league_name);
            leagueName.setText(match.getLeague_short_name());
            // Color.parseColor throws IllegalArgumentException on a malformed string, so a
            // non-empty league_color must be a valid colour such as "#FF0000"; an empty one falls
            // back to text_nocolor.
            if (!TextUtils.isEmpty(match.getLeague_color())) {
                leagueName.setTextColor(Color.parseColor(match.getLeague_color()));
            } else {
                leagueName.setTextColor(mContext.getResources().getColor(R.color.text_nocolor));
            }
            helper.setText(R.id.match_time_normal, match.getSchedule_hour());
            TextView bd_name = helper.getView(R.id.sale_switch_name_normal);

            // A match flagged by is_jc or by is_bd shows its lottery_num in the same label, with
            // is_jc checked first; with neither flag the label is set to GONE so it takes no space
            // in the row.
            if (match.getIs_jc() == 1) {
                bd_name.setVisibility(View.VISIBLE);
                bd_name.setText(match.getLottery_num());
            } else if (match.getIs_bd() == 1) {
                bd_name.setVisibility(View.VISIBLE);
                bd_name.setText(match.getLottery_num());
            } else {
                bd_name.setVisibility(View.GONE);
            }

            TextView tvMatchResult = helper.getView(R.id.tv_match_result);
            final TwinkleTextView tvScoreAdd = helper.getView(R.id.tv_score_add);
            // The first switch on result sets the status text, its colour and the TwinkleTextView
            // indicator. Codes 0 and 17 use name_hanhua, and 2, 11, 30 and 16 use name_lanhua with
            // the indicator hidden. Codes 1 and 3 are running states, 7 to 9 use the overtime
            // prefix, and everything else uses text_nocolor.
            switch (match.getResult()) {
                case 0:

                // Case 0 has no body of its own and falls through to share this branch with 17.
                case 17:
                    // Branches that hide the indicator call release on it before setting it GONE;
                    // branches that show it call beginRun only when isRun reports false. A
                    // recycled view coming from a running row is therefore handled either way.
                    tvScoreAdd.release();
                    tvScoreAdd.setVisibility(View.GONE);
                    tvMatchResult.setText(match.getStatus());
                    tvMatchResult.setTextColor(mContext.getResources().getColor(R.color.name_hanhua));
                    break;
                case 2:
                case 11:
                case 30:
                case 16:
                    tvScoreAdd.release();
                    tvScoreAdd.setVisibility(View.GONE);
                    tvMatchResult.setText(match.getStatus());
                    tvMatchResult.setTextColor(mContext.getResources().getColor(R.color.name_lanhua));
                    break;
                case 1:
                case 3:

                    // For codes 1 and 3, a non-empty time_running other than "0" is appended to
                    // the status with no separator, so a status of "X" and a time of "35" shows
                    // "X35" with the indicator. An empty time or "0" shows the status alone and
                    // hides the indicator.
                    if (!TextUtils.isEmpty(match.getTime_running()) && !"0".equals(match.getTime_running())) {
                        tvMatchResult.setText(match.getStatus() + match.getTime_running());
                        tvScoreAdd.setVisibility(View.VISIBLE);
                        // The 1000 ms delay is set before beginRun, so the indicator starts with
                        // that interval.
                        tvScoreAdd.setDelayMillis(1000);
                        if (!tvScoreAdd.isRun()) {
                            tvScoreAdd.beginRun();
                        }
                    } else {
                        tvMatchResult.setText(match.getStatus());
                        tvScoreAdd.release();
                        tvScoreAdd.setVisibility(View.GONE);
                    }
                    tvMatchResult.setTextColor(mContext.getResources().getColor(R.color.name_lanhua));
                    break;
                case 7:
                case 8:
                case 9:
                    // Codes 7 to 9 always show "加时" followed by time_running and start the
                    // indicator, without the empty or "0" check used for codes 1 and 3.
                    tvMatchResult.setText("加时" + match.getTime_running());
                    tvScoreAdd.setVisibility(View.VISIBLE);
                    tvScoreAdd.setDelayMillis(1000);
                    if (!tvScoreAdd.isRun()) {
                        tvScoreAdd.beginRun();
                    }
                    tvMatchResult.setTextColor(mContext.getResources().getColor(R.color.name_lanhua));
                    break;
                case 4:
                case 5:
                case 6:
                case 12:
                case 13:
                case 14:
                case 15:
                case 18:
                case 10:
                // The listed codes and any code not matched above all share this branch: status
                // text in text_nocolor with the indicator released and hidden.
                default:
                    tvScoreAdd.release();
                    tvScoreAdd.setVisibility(View.GONE);
                    tvMatchResult.setText(match.getStatus());
                    tvMatchResult.setTextColor(mContext.getResources().getColor(R.color.text_nocolor));
                    break;
            }

            TextView nochu_num = helper.getView(R.id.nochu_num);
            TextView matchinjury_num = helper.getView(R.id.matchinjury_num);
            TextView matchlineup_num = helper.getView(R.id.matchlineup_num);

            // Lineup, injury and case badges all require the tab list config's display value to be
            // 1 plus the match's own flag; hidden badges use INVISIBLE so they keep their space
            // and the row does not shift.
            if (UserManager.getInstence().getTabListConfig()
                    .getDisplay() == 1 && match.getHas_lineup() == 1) {//是否有阵容
                matchlineup_num.setVisibility(View.VISIBLE);
            } else {
                matchlineup_num.setVisibility(View.INVISIBLE);
            }

            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && match.getIs_injury() == 1) {//是否有伤停资料
                matchinjury_num.setVisibility(View.VISIBLE);
            } else {
                matchinjury_num.setVisibility(View.INVISIBLE);
            }

            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && match.getCases() > 0) {//是否有资料案例
                nochu_num.setVisibility(View.VISIBLE);
                // The case count is placed in front of the hint_data_num string, so 3 cases shows
                // "3" followed by that text.
                nochu_num.setText(match.getCases() + mContext.getResources().getString(R.string.hint_data_num));
            } else {
                nochu_num.setVisibility(View.INVISIBLE);
            }

            helper.setText(R.id.host_team_name, match.getHost_team_name());
            helper.setText(R.id.guest_team_name, match.getGuest_team_name());

            TextView host_team_rank = helper.getView(R.id.host_team_rank);
            TextView guest_team_rank = helper.getView(R.id.guest_team_rank);
            // Ranks appear only when the football config's show_ranking is 1, and each side is
            // hidden on its own when its rank string is empty; a rank of "5" shows as "[5]".
            if (UserManager.getInstence().getFootballConfigInfo().getShow_ranking() == 1) {
                if (TextUtils.isEmpty(match.getHost_team_rank())) {
                    host_team_rank.setVisibility(View.GONE);
                } else {
                    host_team_rank.setVisibility(View.VISIBLE);
                    host_team_rank.setText("[" + match.getHost_team_rank() + "]");
                }
                if (TextUtils.isEmpty(match.getGuest_team_rank())) {
                    guest_team_rank.setVisibility(View.GONE);
                } else {
                    guest_team_rank.setVisibility(View.VISIBLE);
                    guest_team_rank.setText("[" + match.getGuest_team_rank() + "]");
                }
            } else {
                host_team_rank.setVisibility(View.GONE);
                guest_team_rank.setVisibility(View.GONE);
            }


            LinearLayout wonAway = helper.getView(R.id.view_won);
            TextView match_state = helper.getView(R.id.match_state);
            //部分状态显示 VS，否则显示总比分、半场、角球与红黄牌
            switch (match.getResult()) {
                case 0:
                case 6:
                case 13:
                case 15:
                case 17:
                    match_state.setText("VS");
                    match_state.setTextColor(mContext.getResources().getColor(R.color.text_9a));
                    wonAway.setVisibility(View.GONE);

                    break;
                default:
                    match_state.setText(match.getScore_all());
                    match_state.setTextColor(mContext.getResources().getColor(R.color.name_lanhua));
                    wonAway.setVisibility(View.VISIBLE);

                    TextView hostRed = helper.getView(R.id.host_red);
                    TextView guestRed = helper.getView(R.id.guest_red);
                    TextView hostYellow = helper.getView(R.id.host_yellow);
                    TextView guestYellow = helper.getView(R.id.guest_yellow);
                    TextView half = helper.getView(R.id.tv_first_half_score);
                    TextView corner = helper.getView(R.id.tv_corner);

                    // Half-time and corner texts use "--" when empty, so a half value of "1-0"
                    // shows "半：1-0" and an empty one shows "半：--".
                    if (TextUtils.isEmpty(match.getHalf())) {
                        half.setText("半：--");
                    } else {
                        half.setText("半：" + match.getHalf());
                    }
                    if (TextUtils.isEmpty(match.getCorner())) {
                        corner.setText("角：--");
                    } else {
                        corner.setText("角：" + match.getCorner());
                    }
                    // 显示红黄牌
                    if (UserManager.getInstence().getFootballConfigInfo().getShow_card() == 1) {
                        if (TextUtils.isEmpty(match.getHost_red()) || "0".equals(match.getHost_red())) {
                            hostRed.setVisibility(View.GONE);
                        } else {
                            hostRed.setVisibility(View.VISIBLE);
                            hostRed.setText(match.getHost_red());
                        }

                        if (TextUtils.isEmpty(match.getHost_yellow()) || "0".equals(match.getHost_yellow())) {
                            hostYellow.setVisibility(View.GONE);
                        } else {
                            hostYellow.setVisibility(View.VISIBLE);
                            hostYellow.setText(match.getHost_yellow());
                        }

                        if (TextUtils.isEmpty(match.getGuest_red()) || "0".equals(match.getGuest_red())) {
                            guestRed.setVisibility(View.GONE);
                        } else {
                            guestRed.setVisibility(View.VISIBLE);
                            guestRed.setText(match.getGuest_red());
                        }

                        if (TextUtils.isEmpty(match.getGuest_yellow()) || "0".equals(match.getGuest_yellow())) {
                            guestYellow.setVisibility(View.GONE);
                        } else {
                            guestYellow.setVisibility(View.VISIBLE);
                            guestYellow.setText(match.getGuest_yellow());
                        }
                    } else {
                        hostRed.setVisibility(View.GONE);
                        guestRed.setVisibility(View.GONE);
                        hostYellow.setVisibility(View.GONE);
                        guestYellow.setVisibility(View.GONE);
                    }

                    break;
            }
            // acdString collects an optional extra line in three steps: penalties first, then
            // overtime (which prefixes the 90-minute score and goes in front of any penalty text),
            // then the neutral venue. With a 90-minute score of 2-2, overtime 1-1 and penalties
            // 4-3, this gives "90分钟[2-2]，加时[1-1]，点球[4-3]".
            String acdString = "";
            if (!TextUtils.isEmpty(match.getHost_penalty()) && !TextUtils.isEmpty(match.getGuest_penalty())) {
                acdString = "点球[" + match.getHost_penalty() + "-" + match.getGuest_penalty() + "]";
            }
            // Overtime text needs both overtime values to be non-empty, but the 90-minute scores
            // are inserted without any check.
            if (!TextUtils.isEmpty(match.getHost_overtime()) && !TextUtils.isEmpty(match.getGuest_overtime())) {
                if (TextUtils.isEmpty(acdString)) {
                    acdString = "90分钟[" + match.getHost_score_90() + "-" + match.getGuest_score_90() + "]，加时[" + match.getHost_overtime() + "-" + match.getGuest_overtime() + "]";
                } else {
                    acdString = "90分钟[" + match.getHost_score_90() + "-" + match.getGuest_score_90() + "]，加时[" + match.getHost_overtime() + "-" + match.getGuest_overtime() + "]，" + acdString;
                }
            }
            // The stadium name appears only when the neutral flag is the only content; if penalty
            // or overtime text already exists, only the "中立场，" prefix is added and the stadium
            // name is dropped.
            if (match.getNeutral()==1&&!TextUtils.isEmpty(match.getStadium_name())) {
                if (TextUtils.isEmpty(acdString)) {
                    acdString = "中立场："+match.getStadium_name();
                }else{
                    acdString = "中立场，"+acdString;
                }
            }
            // This view is tv_acd, the extra-info line, and it is set to GONE when none of the
            // three parts applied.
            TextView tv_first_half_score = helper.getView(R.id.tv_acd);
            if (TextUtils.isEmpty(acdString)) {
                tv_first_half_score.setVisibility(View.GONE);
            } else {
                tv_first_half_score.setText(acdString);
                tv_first_half_score.setVisibility(View.VISIBLE);
            }

            // An is_attention value of 1 picks img_list_follen and any other value picks
            // img_list_nofollen. The click is only registered here, so toggling the state and
            // rebinding happen in the listener.
            if (match.getIs_attention() == 1) {
                helper.setImageDrawable(R.id.match_btn_attention, mContext.getResources().getDrawable(R.drawable.img_list_follen));
            } else {
                helper.setImageDrawable(R.id.match_btn_attention, mContext.getResources().getDrawable(R.drawable.img_list_nofollen));
            }
            helper.addOnClickListener(R.id.match_btn_attention);
        } else {

            // The basketball branch binds a separate set of view ids. Unlike football, only is_jc
            // shows the lottery number, and is_bd is not checked.
            TextView leagueName = helper.getView(R.id.match_item_league_name_textView);
            leagueName.setText(match.getLeague_short_name());
            if (!TextUtils.isEmpty(match.getLeague_color())) {
                leagueName.setTextColor(Color.parseColor(match.getLeague_color()));
            } else {
                leagueName.setTextColor(mContext.getResources().getColor(R.color.text_nocolor));
            }
            helper.setText(R.id.match_item_when_textView, match.getSchedule_hour());
            TextView bd_name = helper.getView(R.id.sale_switch_name);

            if (match.getIs_jc() == 1) {
                bd_name.setVisibility(View.VISIBLE);
                bd_name.setText(match.getLottery_num());
            } else {
                bd_name.setVisibility(View.GONE);
            }

            // Basketball rows show only the case-count badge, with the same display gate as
            // football; there are no lineup or injury badges here.
            TextView nochu_num = helper.getView(R.id.nochu_num_ball);

            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && match.getCases() > 0) {//是否有资料案例
                nochu_num.setVisibility(View.VISIBLE);
                nochu_num.setText(match.getCases() + mContext.getResources().getString(R.string.hint_data_num));
            } else {
                nochu_num.setVisibility(View.INVISIBLE);

            }

            // Guest and host names, and their ranks below, go into separate guest and host views,
            // and the ranks are gated by the basketball config's show_ranking instead of the
            // football one.
            helper.setText(R.id.tv_status_guest, match.getGuest_team_name());

            helper.setText(R.id.tv_status_host, match.getHost_team_name());

            TextView gname = helper.getView(R.id.tv_guest_rank);

            TextView hname = helper.getView(R.id.tv_host_rank);
            if (UserManager.getInstence().getBasketballConfigInfo().getShow_ranking() == 1) {
                if (TextUtils.isEmpty(match.getGuest_team_rank())) {
                    gname.setVisibility(View.GONE);
                } else {
                    gname.setVisibility(View.VISIBLE);
                    gname.setText("[" + match.getGuest_team_rank() + "]");
                }

                if (TextUtils.isEmpty(match.getHost_team_rank())) {
                    hname.setVisibility(View.GONE);
                } else {
                    hname.setVisibility(View.VISIBLE);
                    hname.setText("[" + match.getHost_team_rank() + "]");
                }
            } else {
                gname.setVisibility(View.GONE);
                hname.setVisibility(View.GONE);
            }


            TextView tv_run_time = helper.getView(R.id.tv_run_time);
            final TwinkleTextView tvScoreAdd = helper.getView(R.id.tv_score_add_basketball);
            // The basketball status switch uses a different code table from football. Codes 2, 4,
            // 6, 8, 17 and 30 use name_lanhua, 1, 3, 5 and 7 are running states, 0 uses
            // name_hanhua, and every other code uses text_nocolor.
            switch (match.getResult()) {
                case 2:
                case 4:
                case 6:
                case 8:
                case 17:
                case 30:
                    tv_run_time.setText(match.getStatus());
                    tv_run_time.setTextColor(mContext.getResources().getColor(R.color.name_lanhua));
                    tvScoreAdd.release();
                    tvScoreAdd.setVisibility(View.GONE);
                    break;

                case 1:
                case 3:
                case 5:

                case 7:
                    // Codes 1, 3, 5 and 7 share this body. A non-empty time_running other than "0"
                    // is appended to the status and starts the indicator; otherwise the status
                    // shows alone and the indicator is released.
                    if (!TextUtils.isEmpty(match.getTime_running()) && !"0".equals(match.getTime_running())) {
                        tv_run_time.setText(match.getStatus() + match.getTime_running());
                        tvScoreAdd.setVisibility(View.VISIBLE);
                        tvScoreAdd.setDelayMillis(1000);
                        if (!tvScoreAdd.isRun()) {
                            tvScoreAdd.beginRun();
                        }
                    } else {
                        tv_run_time.setText(match.getStatus());
                        tvScoreAdd.release();
                        tvScoreAdd.setVisibility(View.GONE);
                    }
                    tv_run_time.setTextColor(mContext.getResources().getColor(R.color.name_lanhua));
                    break;
                case 0:
                    tv_run_time.setText(match.getStatus());
                    tv_run_time.setTextColor(mContext.getResources().getColor(R.color.name_hanhua));
                    tvScoreAdd.release();
                    tvScoreAdd.setVisibility(View.GONE);
                    break;
                default:
                    tv_run_time.setText(match.getStatus());
                    tv_run_time.setTextColor(mContext.getResources().getColor(R.color.text_nocolor));
                    tvScoreAdd.release();
                    tvScoreAdd.setVisibility(View.GONE);
                    break;

            }

            final View vServiceGuest = helper.getView(R.id.iv_serve_guest);
            TextView tvHandicapGuest = helper.getView(R.id.tv_guest_handicap);

            final View vServiceHost = helper.getView(R.id.iv_serve_host);
            TextView tvHandicapHost = helper.getView(R.id.tv_host_handicap);

            // The handicap's first character picks the side. A value like "-5.5" shows "5.5" with
            // the host serve view, and any other value, such as "5.5", shows as given with the
            // guest serve view. An empty handicap shows both serve views and hides both handicap
            // texts. substring(0, 1) is reached only after the empty check, so it always has a
            // character to read.
            if (!TextUtils.isEmpty(match.getHandicap())) {
                if (match.getHandicap().substring(0, 1).equals("-")) {
                    tvHandicapHost.setText(match.getHandicap().substring(1));
                    vServiceHost.setVisibility(View.VISIBLE);
                    vServiceGuest.setVisibility(View.INVISIBLE);
                    tvHandicapHost.setVisibility(View.VISIBLE);
                    tvHandicapGuest.setVisibility(View.INVISIBLE);
                } else {
                    tvHandicapGuest.setText(match.getHandicap());
                    vServiceGuest.setVisibility(View.VISIBLE);
                    vServiceHost.setVisibility(View.INVISIBLE);
                    tvHandicapGuest.setVisibility(View.VISIBLE);
                    tvHandicapHost.setVisibility(View.INVISIBLE);
                }
            } else {
                vServiceHost.setVisibility(View.VISIBLE);
                vServiceGuest.setVisibility(View.VISIBLE);
                tvHandicapHost.setVisibility(View.INVISIBLE);
                tvHandicapGuest.setVisibility(View.INVISIBLE);
            }


            TextView tv_g1 = helper.getView(R.id.tv_g1);
            TextView tv_g2 = helper.getView(R.id.tv_g2);
            TextView tv_g3 = helper.getView(R.id.tv_g3);
            TextView tv_g4 = helper.getView(R.id.tv_g4);
            TextView tv_gA = helper.getView(R.id.tv_gA);
            TextView tv_h1 = helper.getView(R.id.tv_h1);
            TextView tv_h2 = helper.getView(R.id.tv_h2);
            TextView tv_h3 = helper.getView(R.id.tv_h3);
            TextView tv_h4 = helper.getView(R.id.tv_h4);
            TextView tv_hA = helper.getView(R.id.tv_hA);
            final TextView gtotalscore = helper.getView(R.id.tv_score_guest_total);
            final TextView htotalscore = helper.getView(R.id.tv_score_host_total);
            // Total scores are blanked for result 0 and shown as strings for any other code.
            if(match.getResult()!=0){
                gtotalscore.setText(match.getGuest_score_all());
                htotalscore.setText(match.getHost_score_all());
            }else {
                gtotalscore.setText("");
                htotalscore.setText("");
            }
            // Only one total flashes per bind: guest_score_add is checked first, so when both adds
            // are positive only the guest total gets bg_score_flash. The posted Runnable clears
            // that background after 2000 ms.
            if (match.getGuest_score_add() > 0) {
                gtotalscore.setBackground(mContext.getResources().getDrawable(R.drawable.bg_score_flash));
                gtotalscore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gtotalscore.setBackground(null);
                    }
                }, 2000);
            } else if (match.getHost_score_add() > 0) {
                htotalscore.setBackground(mContext.getResources().getDrawable(R.drawable.bg_score_flash));
                htotalscore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        htotalscore.setBackground(null);
                    }
                }, 2000);
            }
            // Bscore fills the guest period cells and Ascore the host cells. Indexes 0 to 3 are
            // read with no size check, so each list must hold at least four entries. A fifth entry
            // fills the A column only when the size is exactly 5; otherwise that cell is blanked.
            tv_g1.setText(match.getBscore().get(0));
            tv_g2.setText(match.getBscore().get(1));
            tv_g3.setText(match.getBscore().get(2));
            tv_g4.setText(match.getBscore().get(3));
            if (match.getBscore().size() == 5) {
                tv_gA.setText(match.getBscore().get(4));
            } else {
                tv_gA.setText("");
            }
            tv_h1.setText(match.getAscore().get(0));
            tv_h2.setText(match.getAscore().get(1));
            tv_h3.setText(match.getAscore().get(2));
            tv_h4.setText(match.getAscore().get(3));
            if (match.getAscore().size() == 5) {
                tv_hA.setText(match.getAscore().get(4));
            } else {
                tv_hA.setText("");
            }

            // The basketball attention button follows the same icon rule as football but uses its
            // own id, so the click listener must check both ids.
            if (match.getIs_attention() == 1) {
                helper.setImageDrawable(R.id.match_btn_attention_basketball, mContext.getResources().getDrawable(R.drawable.img_list_follen));
            } else {
                helper.setImageDrawable(R.id.match_btn_attention_basketball, mContext.getResources().getDrawable(R.drawable.img_list_nofollen));
            }
            helper.addOnClickListener(R.id.match_btn_attention_basketball);
        }
    }
}
