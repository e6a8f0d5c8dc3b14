/*
 * Declares view callbacks for the sign-in and task screen: sign list and message, sign button
 * state, help status, task and reward lists, plus empty, loading and refresh signals.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.HasHelpResultBean;
import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;
import com.callatra.qiudashitiyu.mine.bean.TaskListResultBean;

import java.util.List;

public interface MineTaskView extends BaseView {
    void showSignMessage(String msg);

    void showSignList(List<SignListResultBean.SignListResult> signResults);

    void setSignEnabled(boolean signToday);

    void showHasHelp(HasHelpResultBean bean);

    void showTaskList(List<TaskListResultBean.TaskListResult> taskListResults);

    void showSignEmpty();

    /**
     * Takes the same task result type as showTaskList.
     */
    void showTaskRewards(List<TaskListResultBean.TaskListResult> mTasks)  ;

    void hideTaskLoading();

    void onTaskRefresh();

    void onSignRefresh();
}
