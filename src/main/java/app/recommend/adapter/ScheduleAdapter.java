/*
 * Binds each schedule row of a resource detail. Each row shows a tag, league, time, team names and
 * logos, a score for some result codes, and one inflated odds panel per odds entry. Team and odds
 * data come from the matches list at the same position. matches and mode are set by setMatchData,
 * which has to run before the first bind. Type 1 matches fill a three-box panel (win, draw, loss)
 * directly. Other matches hide the draw box and go through setOddsByPlayMethod, which sets labels
 * and passes the work to showLotteryResult and showRecommend.
 */
package app.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chart.ImageLoader;
import app.formation.MatchTagHelper;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.weight.MatchTagTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ResourceDetailsResultBean.Schedule, BaseViewHolder> {

    /**
     * Parallel to the adapter data, so entry i describes the same match as schedule i. It is null
     * until setMatchData runs.
     */
    private List<ResourceDetailsResultBean.Match_info> matches;

    /**
     * 1 makes convert read the play method from getPlay_method. Any other value makes it read the
     * D odds field instead.
     */
    private int mode;//玩法

    public ScheduleAdapter(int layoutResId, List<ResourceDetailsResultBean.Schedule> data) {
        super(layoutResId, data);
    }

    /**
     * 按玩法设置赔率文字、赛果和推荐
     */
    private void setOddsByPlayMethod(String playMethod, ResourceDetailsResultBean.Schedule item, ResourceDetailsResultBean.Odds odds,
                                     ImageView rightIcon, RelativeLayout rightLayout, ImageView leftIcon, RelativeLayout leftLayout,
                                     ImageView leftFail, ImageView rightFail, TextView lotteryNameText,
                                     TextView leftResult, TextView rightResult, TextView leftContent, TextView rightContent) {
        // Play method "3" is points over/under, with W odds on the left and L on the right. Every
        // other value, including unknown ones, falls to away/home win, with L on the left and W on
        // the right. A null value is switched on as an empty string, as a switch on a String
        // dereferences it.
        switch (playMethod == null ? "" : playMethod) {
            case "3":
                //大小分
                lotteryNameText.setText("大小分");
                leftResult.setText("大分");
                rightResult.setText("小分");
                leftContent.setText(odds.getW());
                rightContent.setText(odds.getL());
                showLotteryResult(item, leftFail, rightFail);
                // The views are passed swapped, so L recommendations mark the right box and W the
                // left. Result codes 1 and 4 mark the W side on the left. The left box always ends
                // up red and the right box blue.
                showRecommend(item, odds, rightIcon, rightLayout, leftIcon, leftLayout, true);
                break;
            default:
                lotteryNameText.setText("主队");
                leftResult.setText("客胜");
                rightResult.setText("主胜");
                leftContent.setText(odds.getL());
                rightContent.setText(odds.getW());
                // Here W sits on the right, so fails and recommendations are passed in reverse.
                // Codes 1 and 4 still mark the W side, and an "l" pick still colours the left box
                // red.
                showLotteryResult(item, rightFail, leftFail);
                showRecommend(item, odds, leftIcon, leftLayout, rightIcon, rightLayout, false);
                break;
        }
    }

    /**
     * 标记推荐选项，isBigSmall 为大小分玩法时背景互换
     */
    private void showRecommend(ResourceDetailsResultBean.Schedule item, ResourceDetailsResultBean.Odds odds,
                               ImageView lIcon, RelativeLayout lLayout, ImageView wIcon, RelativeLayout wLayout,
                               boolean isBigSmall) {
        // Picks are marked only when the schedule's lottery id equals this odds entry's id. Other
        // odds panels stay unmarked.
        if (item.getLottery_id() == odds.getLottery_id()) {
            String recommend = item.getRecommend();
            if (!TextUtils.isEmpty(recommend)) {
                // The recommend string is comma-separated. The icon appears only on the first
                // entry, and only when there is more than one. For example, "w,l" puts an icon on
                // the W box and colours both boxes, while "w" alone colours without an icon.
                // Unknown tokens are skipped.
                String[] split = recommend.split(",");
                for (int i1 = 0; i1 < split.length; i1++) {
                    String s = split[i1];
                    switch (s) {
                        case "l":
                            if (i1 == 0 && split.length > 1) {
                                lIcon.setVisibility(View.VISIBLE);
                            }
                            if (isBigSmall) {
                                lLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_blue_20));
                            } else {
                                lLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red_20));
                            }
                            break;
                        case "w":
                            if (i1 == 0 && split.length > 1) {
                                wIcon.setVisibility(View.VISIBLE);
                            }
                            if (isBigSmall) {
                                wLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red_20));
                            } else {
                                wLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_blue_20));
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Codes 1 and 4 reveal firstView, and 3 and 5 reveal secondView. Any other code leaves both
     * untouched.
     */
    private void showLotteryResult(ResourceDetailsResultBean.Schedule item, ImageView firstView, ImageView secondView) {
        switch (item.getLottery_result()) {
            case 1:
            case 4:
                firstView.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
                secondView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, ResourceDetailsResultBean.Schedule item) {
        // The match tag is built from match type and lottery type, with an empty string as the
        // last argument.
        MatchTagHelper.setMatchTag((MatchTagTextView) helper.getView(R.id.tv_match_type), item.getMatch_type(), item.getLottery_type(), "");
        helper.setText(R.id.tv_match_name, item.getLeague_name())
                .setText(R.id.tv_time, item.getDate());

        // The layout position indexes matches, so that list must line up one-to-one with getData()
        // and be at least as long.
        int layoutPosition = helper.getLayoutPosition();
        ResourceDetailsResultBean.Match_info data = matches.get(layoutPosition);
        // An empty lottery tag hides the view, and a non-empty one is shown with its text.
        if (TextUtils.isEmpty(matches.get(layoutPosition).getLottery_tag())) {
            helper.setVisible(R.id.tv_lottery_tag, false);
        } else {
            helper.setText(R.id.tv_lottery_tag, matches.get(layoutPosition).getLottery_tag())
                    .setVisible(R.id.tv_lottery_tag, true);
        }
        ImageView hostImg = helper.getView(R.id.iv_host_team);
        ImageView guestImg = helper.getView(R.id.iv_guest_team);
        // Rows start from VS with no half-time score, because holders are recycled. The switches
        // below overwrite this only for the listed result codes.
        helper.setText(R.id.tv_score_all, "VS")
                .setVisible(R.id.tv_score_half, false);
        // Type 1 shows host and guest names and logos in their own views. Other types show the
        // guest, prefixed with the home-match string, in the host view and the host in the guest
        // view. Their logos are swapped too, so each logo stays beside its name.
        if (item.getMatch_type() == 1) {
            helper.setText(R.id.tv_host_team, data.getHost_team_name())
                    .setText(R.id.tv_guest_team, data.getGuest_team_name());
            ImageLoader.loadImageWithErrorPlaceholder(mContext, data.getHost_team_logo(), hostImg);
            ImageLoader.loadImageWithErrorPlaceholder(mContext, data.getGuest_team_logo(), guestImg);
            // Scores appear only for these result codes, and the set differs by match type. Type 1
            // includes 14 and 16; other types include 5, 6 and 17. Any other code shows VS and no
            // half-time score.
            switch (item.getResult()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 16:
                    // The full score replaces VS, and the half-time score is wrapped in full-width
                    // brackets and made visible.
                    helper.setText(R.id.tv_score_all, data.getScore_all())
                            .setText(R.id.tv_score_half, "（" + data.getHalf() + "）")
                            .setVisible(R.id.tv_score_half, true);
                    break;
            }
        } else {
            helper.setText(R.id.tv_host_team, mContext.getResources().getString(R.string.recommend_home_match) + data.getGuest_team_name())
                    .setText(R.id.tv_guest_team, data.getHost_team_name());
            ImageLoader.loadImageWithErrorPlaceholder(mContext, data.getHost_team_logo(), guestImg);
            ImageLoader.loadImageWithErrorPlaceholder(mContext, data.getGuest_team_logo(), hostImg);
            switch (item.getResult()) {
                case 17:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    helper.setText(R.id.tv_score_all, data.getScore_all())
                            .setText(R.id.tv_score_half, "（" + data.getHalf() + "）")
                            .setVisible(R.id.tv_score_half, true);
                    break;
            }
        }


        // A null or empty odds list hides the whole detail area instead of showing an empty panel.
        if (data.getOdds() != null && data.getOdds().size() > 0) {
            //显示赔率
            LinearLayout layout = helper.getView(R.id.ll_detail);
            layout.setVisibility(View.VISIBLE);
            // Panels from a previous bind of this recycled holder are removed first. Otherwise
            // odds rows would pile up.
            layout.removeAllViews();
            for (int i = 0; i < data.getOdds().size(); i++) {
                ResourceDetailsResultBean.Odds odds = data.getOdds().get(i);
                // Each odds entry gets a fresh item_recommend_detail view. It has a fixed height
                // and a top margin, both taken from dimension resources.
                View inflate = View.inflate(mContext, R.layout.item_recommend_detail, null);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.intelligence_height5));
                layoutParams.setMargins(0, (int) mContext.getResources().getDimension(R.dimen.intelligence_padding2), 0, 0);

                inflate.setLayoutParams(layoutParams);
                layout.addView(inflate);
                TextView lotteryNameText = inflate.findViewById(R.id.tv_lottery_name);
                TextView oddsText = inflate.findViewById(R.id.tv_recommend_odds);
                FrameLayout frameLayout = inflate.findViewById(R.id.fl_odds);
                // item_odds supplies the outcome boxes. For type 1, child1 holds win,
                // child2/child3 the draw area, and child4 loss.
                View view = View.inflate(mContext, R.layout.item_odds, null);
                frameLayout.addView(view);
                RelativeLayout oddsChild1 = view.findViewById(R.id.rl_odds_child1);
                TextView odds_result1 = view.findViewById(R.id.tv_odds_result1);
                TextView odds_content1 = view.findViewById(R.id.tv_odds_content1);
                ImageView recommend_icon1 = view.findViewById(R.id.iv_recommend_icon1);
                ImageView fail1 = view.findViewById(R.id.iv_fail1);
                LinearLayout oddsChild2 = view.findViewById(R.id.rl_odds_child2);
                RelativeLayout oddsChild3 = view.findViewById(R.id.rl_odds_child3);
                TextView odds_result2 = view.findViewById(R.id.tv_odds_result2);
                TextView odds_content2 = view.findViewById(R.id.tv_odds_content2);
                ImageView recommend_icon2 = view.findViewById(R.id.iv_recommend_icon2);
                ImageView fail2 = view.findViewById(R.id.iv_fail2);
                RelativeLayout oddsChild4 = view.findViewById(R.id.rl_odds_child4);
                TextView odds_result3 = view.findViewById(R.id.tv_odds_result3);
                TextView odds_content3 = view.findViewById(R.id.tv_odds_content3);
                ImageView recommend_icon3 = view.findViewById(R.id.iv_recommend_icon3);
                ImageView fail3 = view.findViewById(R.id.iv_fail3);
                if (item.getMatch_type() == 1) {
                    // The draw box is hidden when D is empty or "-". Otherwise it is labelled "平"
                    // and given the D odds.
                    if (TextUtils.isEmpty(odds.getD()) || "-".equals(odds.getD())) {
                        oddsChild2.setVisibility(View.GONE);
                    } else {
                        odds_result2.setText("平");
                        odds_content2.setText(odds.getD());
                    }

                    lotteryNameText.setText("主队");
                    odds_result1.setText("主胜");
                    odds_result3.setText("客胜");
                    oddsText.setText(odds.getH());
                    odds_content1.setText(odds.getW());
                    odds_content3.setText(odds.getL());
                    // Codes 1 and 4 reveal fail1 on the win box, 2 reveals fail2 on draw, and 3
                    // and 5 reveal fail3 on loss. Other codes reveal nothing.
                    switch (item.getLottery_result()) {
                        case 1:
                            fail1.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            fail2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            fail3.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            fail1.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            fail3.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Same parsing as showRecommend, with a draw token added. For example, "w,d"
                    // puts an icon on box 1 only, colours box 1 red and the draw area with
                    // shape_oval_red_21, and leaves box 3 unmarked.
                    if (item.getLottery_id() == odds.getLottery_id()) {
                        String recommend = item.getRecommend();
                        if (!TextUtils.isEmpty(recommend)) {
                            String[] split = recommend.split(",");
                            for (int i1 = 0; i1 < split.length; i1++) {
                                String s = split[i1];
                                switch (s) {
                                    case "w":
                                        //推荐 主胜
                                        if (i1 == 0 && split.length > 1) {
                                            recommend_icon1.setVisibility(View.VISIBLE);
                                        }
                                        oddsChild1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red_20));
                                        break;
                                    case "d":
                                        //推荐 平局
                                        if (i1 == 0 && split.length > 1) {
                                            recommend_icon2.setVisibility(View.VISIBLE);
                                        }
                                        oddsChild3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red_21));
                                        break;
                                    case "l":
                                        //推荐 客胜
                                        if (i1 == 0 && split.length > 1) {
                                            recommend_icon3.setVisibility(View.VISIBLE);
                                        }
                                        oddsChild4.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_blue_20));
                                        break;
                                }
                            }

                        }
                    }
                } else {
                    // Non-type-1 matches have two outcomes, so only boxes 1 and 3 are used.
                    oddsChild2.setVisibility(View.GONE);//不需要显示平局

                    // With mode 1 the odds' play method picks the layout. Otherwise the D field is
                    // passed as the play method, so a D of "3" selects over/under and anything
                    // else selects away/home win.
                    if (mode == 1) {
                        setOddsByPlayMethod(odds.getPlay_method(), item, odds, recommend_icon3, oddsChild4, recommend_icon1, oddsChild1,
                                fail1, fail3, lotteryNameText, odds_result1, odds_result3, odds_content1, odds_content3);
                    } else {
                        setOddsByPlayMethod(odds.getD(), item, odds, recommend_icon3, oddsChild4, recommend_icon1, oddsChild1,
                                fail1, fail3, lotteryNameText, odds_result1, odds_result3, odds_content1, odds_content3);
                    }
                    // Both paths put the H odds into tv_recommend_odds.
                    oddsText.setText(odds.getH());
                }
            }
        } else {
            //隐藏玩法
            LinearLayout layout = helper.getView(R.id.ll_detail);
            layout.setVisibility(View.GONE);

        }
        // Taps on the recommend-play view go to the child-click listener with the row position.
        helper.addOnClickListener(R.id.tv_recommend_play);
    }

    /**
     * Only stores the list reference and mode, with no notify call. Rows already bound keep their
     * old content until they are bound again.
     */
    public void setMatchData(List<ResourceDetailsResultBean.Match_info> match_info, int mode) {
        this.matches = match_info;
        this.mode = mode;
    }
}
