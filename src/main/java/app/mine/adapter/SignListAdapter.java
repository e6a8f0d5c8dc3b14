/*
 * Binds daily sign-in reward cells: a reward label, the day number, and a signed or unsigned look
 * whose icon also depends on reward_type.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.text.TextUtils;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;

import java.util.List;

/**
 * 签到列表适配器
 */
public class SignListAdapter extends BaseQuickAdapter<SignListResultBean.SignListResult, BaseViewHolder> {

    public SignListAdapter(int layoutResId, List<SignListResultBean.SignListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListResultBean.SignListResult item) {

        // With no package name the label is the reward plus 金币, so a reward of 20 gives 20金币.
        // Otherwise the package name is shown instead.
        if (TextUtils.isEmpty(item.getPackage_name())) {
            helper.setText(R.id.tv_sign_integral, item.getReward() + "金币");
        } else {
            helper.setText(R.id.tv_sign_integral, item.getPackage_name());
        }

        // For example, day 3 is shown as 3天.
        helper.setText(R.id.tv_sign_num, item.getDay() + "天");

        // 奖励类型只决定 iv_flower 的图标
        if (item.getReward_type() == 1) {
            // Signed cells get the selected background and green text, and unsigned cells get the
            // grey set. Every branch sets all five properties, so a recycled cell never mixes the
            // two states.
            if (item.isIs_sign()) {
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.gold_select);
                helper.setTextColor(R.id.tv_sign_integral, mContext.getResources().getColor(R.color.g_00d078));
                helper.setBackgroundRes(R.id.tv_sign_integral, R.drawable.gold);
                helper.setImageResource(R.id.iv_flower, R.drawable.icon_goldl_let);
                helper.setTextColor(R.id.tv_sign_num, mContext.getResources().getColor(R.color.g_00d078));
            } else {
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.gold_bg);
                helper.setTextColor(R.id.tv_sign_integral, mContext.getResources().getColor(R.color.g_c4c4c4));
                helper.setBackgroundRes(R.id.tv_sign_integral, R.drawable.gold_gray);
                helper.setImageResource(R.id.iv_flower, R.drawable.icon_locked_box);
                helper.setTextColor(R.id.tv_sign_num, mContext.getResources().getColor(R.color.g_c4c4c4));
            }
        } else {
            // Any reward_type other than 1, including 0, uses this icon pair.
            if (item.isIs_sign()) {
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.gold_select);
                helper.setTextColor(R.id.tv_sign_integral, mContext.getResources().getColor(R.color.g_00d078));
                helper.setBackgroundRes(R.id.tv_sign_integral, R.drawable.gold);
                helper.setImageResource(R.id.iv_flower, R.drawable.icon_unstrapp);
                helper.setTextColor(R.id.tv_sign_num, mContext.getResources().getColor(R.color.g_00d078));
            } else {
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.gold_bg);
                helper.setTextColor(R.id.tv_sign_integral, mContext.getResources().getColor(R.color.g_c4c4c4));
                helper.setBackgroundRes(R.id.tv_sign_integral, R.drawable.gold_gray);
                helper.setImageResource(R.id.iv_flower, R.drawable.icon_brackets);
                helper.setTextColor(R.id.tv_sign_num, mContext.getResources().getColor(R.color.g_c4c4c4));
            }
        }
    }
}
