/*
 * Binds football match events to four row layouts chosen by item type: score markers, yellow
 * cards, goals and red cards. In cases 2–4, event_team 1 fills the left (home) box, event_team 2
 * fills the right (guest) box, and the other box is hidden. Each case posts a task that stretches
 * the view_right element to the row's measured height once layout has run. Holders are recycled,
 * so any view that a branch does not set keeps whatever the previous item left in it.
 */
package app.match.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.match.bean.FootballEvents;

import java.util.List;

/**
 * Description：足球赛事事件adapter
 */

public class FootballEventAdapter extends BaseMultiItemQuickAdapter<FootballEvents, BaseViewHolder> {


    /**
     * The type numbers 1–4 paired with layouts here are exactly the cases handled in convert(): scores,
     * yellow card, goal and red card.
     */
    public FootballEventAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_football_event_scores);
        addItemType(2, R.layout.item_football_event_yellow_card);
        addItemType(3, R.layout.item_football_event_goal);
        addItemType(4, R.layout.item_football_event_red_card);

    }

    @Override
    protected void convert(BaseViewHolder helper, FootballEvents item) {
        // view_right is fetched before the switch, so each of the four layouts must contain that
        // id. It is the view the posted tasks resize.
        View right = helper.getView(R.id.view_right);
        LinearLayout left_box_goal;
        LinearLayout right_box_goal;
        LinearLayout left_boy_redcard;
        LinearLayout right_boy_redcard;
        switch (helper.getItemViewType()) {
            case 1:
                 left_box_goal = helper.getView(R.id.left_box_scores);
                 right_box_goal = helper.getView(R.id.right_box_scores);
                // The height is read immediately. It is 0 on a row that has not been measured yet,
                // and only then is the resize task posted.
                final int height = helper.itemView.getMeasuredHeight();
                // Only event_type 1 and 3 are handled here. For any other value, neither box is
                // touched and no text is set.
                if (item.getEvent_type() ==1 ){
                    if (height==0){
                        // post runs after the pending layout pass, so getMeasuredHeight then
                        // returns the real height. For example, a row measured at 96 px makes
                        // view_right 96 px tall. A recycled row that was already measured skips
                        // this and keeps view_right's earlier height.
                        helper.itemView.post(() -> {
                            int realHeight = helper.itemView.getMeasuredHeight();//重新测量一次高度
                            ViewGroup.LayoutParams layoutParams = right.getLayoutParams();
                            layoutParams.height = realHeight;
                            right.setLayoutParams(layoutParams);
                        });
                    }
                    left_box_goal.setVisibility(View.VISIBLE);
                    right_box_goal.setVisibility(View.GONE);
                    helper.setText(R.id.tv_score, item.getEvent_name());
                }else if (item.getEvent_type() ==3) {
                    left_box_goal.setVisibility(View.GONE);
                    right_box_goal.setVisibility(View.VISIBLE);

                    // The name and the total score are joined with no separator; for example, name
                    // "HT" and score "1-0" show "HT1-0".
                    helper.setText(R.id.tv_vstype, item.getEvent_name() + item.getScores_all());
                }

                break;
            case 2:
                // Concatenating with "" turns the value into a String whatever getTime returns.
                // That way the CharSequence setText is used, not the overload that takes a string
                // resource id.
                helper.setText(R.id.tv_time, "" + item.getTime());
                 left_box_goal = helper.getView(R.id.left_box_yellow_card);
                 right_box_goal = helper.getView(R.id.right_box_yellow_card);
                // Unlike case 1, the resize is posted on every bind, whether the row was measured
                // or not.
                helper.itemView.post(() -> {
                    int realHeight = helper.itemView.getMeasuredHeight();//重新测量一次高度
                    ViewGroup.LayoutParams layoutParams = right.getLayoutParams();
                    layoutParams.height = realHeight;
                    right.setLayoutParams(layoutParams);
                });
                // event_team 1 fills the left box and 2 fills the right one. Any other value
                // leaves both boxes and their texts as they were.
                if (item.getEvent_team() == 1) {
                    left_box_goal.setVisibility(View.VISIBLE);
                    right_box_goal.setVisibility(View.GONE);
                    helper.setText(R.id.tv_home_side_yellow_card,  item.getPlayer_name());
                    // The second line takes ass_player_name, the same field that holds the assist
                    // on goal rows.
                    helper.setText(R.id.tv_home_side_yellow_card_reason,  item.getAss_player_name());
                } else if (item.getEvent_team() == 2){
                    left_box_goal.setVisibility(View.GONE);
                    right_box_goal.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_guest_side_yellow_card, item.getPlayer_name());
                    helper.setText(R.id.tv_guest_side_yellow_card_reason,  item.getAss_player_name());
                }

                break;
            case 3:
                helper.setText(R.id.tv_time, "" + item.getTime());
                 left_box_goal = helper.getView(R.id.left_box_goal);
                 right_box_goal = helper.getView(R.id.right_box_goal);
                // Both assist views are looked up so each branch can hide the other side's assist,
                // which a recycled row may still be showing.
                TextView home_assist = helper.getView(R.id.tv_home_side_goal_bottom_right_assist);
                TextView guest_assist = helper.getView(R.id.tv_guest_side_goal_bottom_right_assist);


                helper.itemView.post(() -> {
                    int realHeight = helper.itemView.getMeasuredHeight();//重新测量一次高度
                    app.chart.Logger2.logInfo("type==3=" + realHeight);
                    ViewGroup.LayoutParams layoutParams = right.getLayoutParams();
                    layoutParams.height = realHeight;
                    right.setLayoutParams(layoutParams);
                });
                if (item.getEvent_team() == 1) {
                    left_box_goal.setVisibility(View.VISIBLE);
                    right_box_goal.setVisibility(View.GONE);
                    helper.setText(R.id.tv_home_side_goal_top_text,  item.getScores_all());
                    helper.setText(R.id.tv_home_side_goal_bottom_right,  item.getPlayer_name());

                    // A null or empty assist name hides the assist view, so no blank line is left.
                    if (!TextUtils.isEmpty(item.getAss_player_name())){
                        home_assist.setText(item.getAss_player_name());
                        home_assist.setVisibility(View.VISIBLE);
                    }else {
                        home_assist.setVisibility(View.GONE);
                    }
                    guest_assist.setVisibility(View.GONE);

                } else if (item.getEvent_team() == 2){
                    // Mirror of the home branch, using the guest-side ids.
                    left_box_goal.setVisibility(View.GONE);
                    right_box_goal.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_guest_side_goal_top_text,  item.getScores_all());
                    helper.setText(R.id.tv_guest_side_goal_bottom_left,  item.getPlayer_name());

                    if (!TextUtils.isEmpty(item.getAss_player_name())){
                        guest_assist.setText(item.getAss_player_name());
                        guest_assist.setVisibility(View.VISIBLE);
                    }else {
                        guest_assist.setVisibility(View.GONE);
                    }

                    home_assist.setVisibility(View.GONE);
                }
                break;
            case 4:
                helper.setText(R.id.tv_time, "" + item.getTime());
                 left_boy_redcard = helper.getView(R.id.left_boy_redcard);
                 right_boy_redcard = helper.getView(R.id.right_boy_redcard);

                helper.itemView.post(() -> {
                    int realHeight = helper.itemView.getMeasuredHeight();//重新测量一次高度
                    ViewGroup.LayoutParams layoutParams = right.getLayoutParams();
                    layoutParams.height = realHeight;
                    right.setLayoutParams(layoutParams);
                });
                if (item.getEvent_team() == 1) {
                    left_boy_redcard.setVisibility(View.VISIBLE);
                    right_boy_redcard.setVisibility(View.GONE);

                    ((TextView) helper.getView(R.id.tv_home_side_red_card_player)).setText(item.getPlayer_name());

                    // Values 18, 21 and 22 each pick a different card icon. Any other event_type
                    // leaves the icon from the previous bind.
                    if (item.getEvent_type() == 18) {

                        helper.setImageResource(R.id.img_home_side_red_card,  R.drawable.ic_red_card_22dp);
                    } else if (item.getEvent_type() == 21) {
                        helper.setImageResource(R.id.img_home_side_red_card,  R.drawable.ic_yellow_two_cards_22dp);
                    }else if (item.getEvent_type() == 22) {
                        helper.setImageResource(R.id.img_home_side_red_card,  R.drawable.ic_yellow_card_to_red_22dp);
                    }
                } else if (item.getEvent_team() == 2){
                    left_boy_redcard.setVisibility(View.GONE);
                    right_boy_redcard.setVisibility(View.VISIBLE);

                    ((TextView) helper.getView(R.id.tv_guest_side_red_card_player)).setText(item.getPlayer_name());

                    if ( item.getEvent_type() == 18){
                        helper.setImageResource(R.id.img_guest_side_red_card,  R.drawable.ic_red_card_22dp);
                    }else if (item.getEvent_type()==21){
                        helper.setImageResource(R.id.img_guest_side_red_card,  R.drawable.ic_yellow_two_cards_22dp);
                    }else if (item.getEvent_type() == 22) {
                        helper.setImageResource(R.id.img_guest_side_red_card,  R.drawable.ic_yellow_card_to_red_22dp);
                    }
                }
                break;
            // Types other than 1–4 bind nothing.
            default:

                break;
        }

    }

}
