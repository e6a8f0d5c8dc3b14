/*
 * Binds each task row of the task centre list: name, coin reward, progress, and a status button
 * whose label and colour follow the task's state. Clicks on that button are registered as child
 * clicks, so the hosting page decides what each task does.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.TaskListResultBean;

import java.util.List;

/**
 * 任务中心的任务列表适配器 (新人福利与日常任务共用)
 */
public class TaskListAdapter extends BaseQuickAdapter<TaskListResultBean.TaskListResult, BaseViewHolder> {

    public TaskListAdapter(int layoutResId, List<TaskListResultBean.TaskListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListResultBean.TaskListResult item) {
        // 任务名称, 奖励金币, 完成进度 如 1/3
        helper.setText(R.id.textView_item_task_welfare_name, item.getTask_name())
                .setText(R.id.textView_item_task_welfare_value, "+" + item.getReward() + "金币")
                .setText(R.id.textView_item_task_welfare_progress_complete, item.getComplete_count() + "")
                .setText(R.id.textView_item_task_welfare_progress_total, "/" + item.getTask_count());

        // 已领取, 完成未领取, 未完成
        if (item.getIs_receive() == 1) {
            // The received flag is checked first, so a claimed task shows 已领取 even though its
            // counts are equal.
            helper.setText(R.id.textView_go, "已领取")
                    .setTextColor(R.id.textView_go, mContext.getResources().getColor(R.color.g_c4c4c4));
        } else if (item.getComplete_count() == item.getTask_count()) {
            // A task counts as finished only when complete_count equals task_count exactly. A
            // count above the total falls through to 去完成.
            helper.setText(R.id.textView_go, "去领取")
                    .setTextColor(R.id.textView_go, mContext.getResources().getColor(R.color.g_00d078));
        } else {
            helper.setText(R.id.textView_go, "去完成")
                    .setTextColor(R.id.textView_go, mContext.getResources().getColor(R.color.g_171717));
        }
        // 点击交给页面按任务类型处理
        helper.addOnClickListener(R.id.textView_go);
    }
}
