/*
 * Renders one team statistic per row as a side-by-side comparison: the two values as whole
 * numbers, optional made/attempted counts, and two bars that split the row's measured width in
 * proportion to the values. The mode fixed at construction decides which side gets the host
 * values. After that branch, the leftValue and rightValue pair drives the text, highlighting and
 * bar widths, so swapping sides only ever happens inside the mode branch.
 */
package app.match.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.TeamStat;

import java.util.List;

/**
 * 球队统计详情
 */

public class TeamStatAdapter extends BaseQuickAdapter<TeamStat, BaseViewHolder> {

    /**
     * Set once in the constructor. Only the value 1 is treated specially, so any other number
     * gives the guest-left layout.
     */
    private int mode;

    /**
     * @param mode 为 1 时主队数据在左侧，否则客队数据在左侧
     */
    public TeamStatAdapter(int mode, int layoutResId, List<TeamStat> data) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStat item) {
        TextView tvStatItemTitle = helper.getView(R.id.tv_stat_item_title);
        TextView tvStatItemLeft = helper.getView(R.id.tv_stat_item_left);
        final LinearLayout llStatBar = helper.getView(R.id.ll_stat_bar);
        final View viewBar1 = helper.getView(R.id.view_bar1);
        TextView tvStatItemRight = helper.getView(R.id.tv_stat_item_right);
        final View viewBar2 = helper.getView(R.id.view_bar2);
        TextView tvSecondStatRight = helper.getView(R.id.tv_second_stat_right);
        TextView tvSecondStatLeft = helper.getView(R.id.tv_second_stat_left);

        tvStatItemTitle.setText(item.getName());
        //设置条目数据
        final int leftValue;
        final int rightValue;
        final int total;
        // Host and guest values go through String.valueOf and are then parsed as doubles and cast
        // to int, so "12.7" becomes 12. An empty string becomes 0, and a non-numeric string makes
        // parseDouble throw NumberFormatException.
        String leftStr = String.valueOf(item.getHost());
        String rightStr = String.valueOf(item.getGuest());
        // Mode 1 puts the host on the left; any other mode puts the guest on the left. The
        // made/attempted labels follow the same swap and appear only when attempted is non-empty,
        // so made 5 of 9 shows "(5/9)".
        if (mode == 1) {
            if (!TextUtils.isEmpty(item.getGuest_attempted())) {
                tvSecondStatRight.setText("(" + item.getGuest_made() + "/" + item.getGuest_attempted() + ")");
                tvSecondStatRight.setVisibility(View.VISIBLE);
            } else {
                tvSecondStatRight.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getHost_attempted())) {
                tvSecondStatLeft.setText("(" + item.getHost_made() + "/" + item.getHost_attempted() + ")");
                tvSecondStatLeft.setVisibility(View.VISIBLE);
            } else {
                tvSecondStatLeft.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(leftStr)) {
                // 主队
                leftValue = (int) Double.parseDouble(leftStr);
            } else {
                leftValue = 0;
            }

            if (!TextUtils.isEmpty(rightStr)) {
                //客队
                rightValue = (int) Double.parseDouble(rightStr);
            } else {
                rightValue = 0;
            }

        } else {
            if (!TextUtils.isEmpty(item.getGuest_attempted())) {
                tvSecondStatLeft.setText("(" + item.getGuest_made() + "/" + item.getGuest_attempted() + ")");
                tvSecondStatLeft.setVisibility(View.VISIBLE);
            } else {
                tvSecondStatLeft.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getHost_attempted())) {
                tvSecondStatRight.setText("(" + item.getHost_made() + "/" + item.getHost_attempted() + ")");
                tvSecondStatRight.setVisibility(View.VISIBLE);
            } else {
                tvSecondStatRight.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(rightStr)) {
                //客队
                leftValue = (int) Double.parseDouble(rightStr);
            } else {
                leftValue = 0;
            }

            if (!TextUtils.isEmpty(leftStr)) {
                // 主队
                rightValue = (int) Double.parseDouble(leftStr);
            } else {
                rightValue = 0;
            }

        }

        tvStatItemLeft.setText(leftValue + "");
        tvStatItemRight.setText(rightValue + "");

        // total is the sum of both sides and is used only inside the posted Runnable. The larger
        // side's text gets the selected state, and a tie clears both.
        total = rightValue + leftValue;
        if (leftValue > rightValue) {
            tvStatItemLeft.setSelected(true);
            tvStatItemRight.setSelected(false);
        } else if (rightValue > leftValue) {
            tvStatItemLeft.setSelected(false);
            tvStatItemRight.setSelected(true);
        } else {
            tvStatItemLeft.setSelected(false);
            tvStatItemRight.setSelected(false);
        }

        // Sizing is posted to the bar container so that getMeasuredWidth is read after the row has
        // gone through layout, instead of during binding.
        llStatBar.post(new Runnable() {
            @Override
            public void run() {
                int totalWidth = llStatBar.getMeasuredWidth();
                // Only a positive value is divided by the total and a zero value sets its bar to 0,
                // so a row where both are 0 never divides by a zero total. With left 30, right 10
                // and a width of 400 the bars get 300 and 100.
                if (leftValue > 0) {
                    ViewGroup.LayoutParams layoutParams = viewBar1.getLayoutParams();
                    // The multiplication happens before the integer division, which truncates:
                    // left 1, right 2 and a width of 100 give bars of 33 and 66, and the remaining
                    // pixel stays unfilled.
                    layoutParams.width = leftValue * totalWidth / total;
                    viewBar1.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = viewBar1.getLayoutParams();
                    layoutParams.width = 0;
                    viewBar1.setLayoutParams(layoutParams);
                }
                if (rightValue > 0) {
                    ViewGroup.LayoutParams layoutParams = viewBar2.getLayoutParams();
                    layoutParams.width = rightValue * totalWidth / total;
                    viewBar2.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = viewBar2.getLayoutParams();
                    layoutParams.width = 0;
                    viewBar2.setLayoutParams(layoutParams);
                }

            }
        });

    }

}
