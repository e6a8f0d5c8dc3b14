/*
 * Runs a task center screen with a seven-day sign-in grid, a welfare task list, a daily task list,
 * a gold balance, an invitation-code help box and a push toggle. Everything is driven through a
 * TaskPresenter that is given this activity as its MineTaskView. onResume shows the cached balance
 * and asks the presenter for the sign list, the task lists, the help status and today's sign
 * state. The view methods further down refill the shared lists in place and notify their adapters.
 * Taps on the grid or on a task button become presenter calls, screen launches, or EventBus
 * messages followed by finish(). onSignRefresh shows a dialog for the signed day and the following
 * one, then reloads.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.HasHelpResultBean;
import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;
import com.callatra.qiudashitiyu.mine.bean.SignPushRequestBean;
import com.callatra.qiudashitiyu.mine.bean.TaskListResultBean;
import com.callatra.qiudashitiyu.recommend.activity.RedManRankActivity;

import app.formation.DividerDecoration;
import app.formation.GridSpacingItemDecoration;

import app.base.EventMessage;

import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.SdkHelper;
import app.chart.ToastUtil;

import app.dialog.SignSuccessDialog;

import app.mine.adapter.SignListAdapter;
import app.mine.adapter.TaskListAdapter;

import ai.resource.presenter.TaskPresenter;
import ai.resource.view.MineTaskView;

import ui.dialog.CommonDialogManager;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity<TaskPresenter> implements MineTaskView {

    @BindView(R.id.recyclerView_taskcenter_welfare)
    public RecyclerView recyclerView_taskcenter_welfare;
    @BindView(R.id.recyclerView_taskcenter_sign)
    public RecyclerView recyclerView_taskcenter_sign;
    @BindView(R.id.recyclerView_taskcenter_task)
    public RecyclerView recyclerView_taskcenter_task;
    @BindView(R.id.edit_taskcenter_inputInvitation)
    public EditText edit_taskcenter_inputInvitation; // 输入好友邀请码
    @BindView(R.id.relativeLayout_helpFridend) public RelativeLayout relativeLayout_helpFridend; // 助力好友
    @BindView(R.id.textView_taskcenter_top_jinbi) public TextView textView_taskcenter_top_jinbi; // 金币数量
    @BindView(R.id.switch_taskcenter_notifacation)
    public SwitchCompat switch_taskcenter_notifacation; // 推送消息开关

    /**
     * Both task lists use TaskListAdapter with the same item layout, and each adapter wraps its
     * own list field below.
     */
    private TaskListAdapter welfareAdapter;
    private TaskListAdapter taskAdapter;

    private SignListAdapter signAdapter;
    /**
     * These lists are created once and handed to their adapters in initData. The show methods
     * clear and refill them in place rather than reassigning them, so the adapters keep reading
     * the same objects.
     */
    private List<SignListResultBean.SignListResult> signList = new ArrayList<>(); // 签到
    private List<TaskListResultBean.TaskListResult> welfareList = new ArrayList<>();
    private List<TaskListResultBean.TaskListResult> taskList = new ArrayList<>();
    /**
     * Only written in onResume. hideTaskLoading reads the balance straight from UserManager
     * instead.
     */
    private int goldBalance; // 个人金币余额
    /**
     * Set when a grid cell is tapped and again in onSignRefresh. nextSign is the entry after it,
     * and index 6 wraps to 0.
     */
    private SignListResultBean.SignListResult selectedSign; // 选中的item
    private SignListResultBean.SignListResult nextSign; // 明天的item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window pans instead of resizing, so the invitation EditText stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);// 软键盘不顶起布局
    }

    @Override
    protected int getLayoutId() {
        return 2131427417;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131690109));
    }

    @Override
    protected void initData() {

        // 检查SDK推送开关
        if (SdkHelper.isSdkEnabled(this)) {
            if (UserManager.getInstence().getUserPushConfigInfo().getSign_switch() == 1) {
                switch_taskcenter_notifacation.setChecked(true);
            } else {
                switch_taskcenter_notifacation.setChecked(false);
            }
        } else {
            switch_taskcenter_notifacation.setChecked(false);
        }

        // 修改推送开关状态
        switch_taskcenter_notifacation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A fresh request is built per change. The off branch captures it in the dialog
                // callback and only fills it in when the user confirms.
                SignPushRequestBean request = new SignPushRequestBean();
                if (isChecked) { // 开启
                    // 检查SDK推送开关
                    if (SdkHelper.isSdkEnabled(TaskCenterActivity.this)) { // 已开启
                        request.setSign_switch(1);
                        presenter.pushSign(request);
                    } else { // 未开启
                        // Turning the switch on with the SDK disabled reverts it to off. The
                        // dialog then offers to start the SDK instead of sending a request.
                        switch_taskcenter_notifacation.setChecked(false);
                        Analytics.logEvent(TaskCenterActivity.this, "push_permission_start", null);
                        CommonDialogManager.getInstance().show(TaskCenterActivity.this, 2, getResources().getString(2131690119), getResources().getString(2131690108), getResources().getString(2131689653), getResources().getString(2131690121), new CommonDialogManager.CommonDialogListener() {

                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Analytics.logEvent(TaskCenterActivity.this, "push_permission_start_click", null);
                                SdkHelper.initSdk(TaskCenterActivity.this);
                            }
                        });
                    }
                } else { // 关闭

                    CommonDialogManager.getInstance().show(TaskCenterActivity.this, 2, null, getResources().getString(2131689666), getResources().getString(2131689665), getResources().getString(2131689690), new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void cancel() {
                            // Re-checking fires this listener again with isChecked true, so with
                            // the SDK enabled it sends sign_switch 1 once more.
                            switch_taskcenter_notifacation.setChecked(true);
                        }

                        @Override
                        public void onConfirm() {
                            // sign_switch 0 is sent only after confirmation; cancelling restores
                            // the switch.
                            request.setSign_switch(0);
                            presenter.pushSign(request);
                        }
                    });
                }
            }
        });

        // 签到
        signAdapter = new SignListAdapter(2131427625, signList);
        recyclerView_taskcenter_sign.setAdapter(signAdapter);
        // Four columns, with position 6 spanning two. Seven days lay out as row one holding 0–3
        // and row two holding 4, 5 and a double-width 6, which fills exactly four spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration((int) getResources().getDimension(2131100137)); // item之间的间距
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = 1; // 每个item占据的列数
                if (position == 6) {
                    spanCount = 2;
                }
                return spanCount;
            }
        });
        recyclerView_taskcenter_sign.addItemDecoration(decoration);
        recyclerView_taskcenter_sign.setLayoutManager(layoutManager);
        signAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("去签到");
                // An entry already marked signed ignores the tap. Tapping any unsigned day calls
                // signIn, whichever day it is.
                selectedSign = signList.get(position);
                if (selectedSign.isIs_sign()) { // 已签到
                    return;
                }

                // Relies on the list holding the seven days. Index 6 wraps to the first entry, and
                // every other index reads the next one.
                if (position == 6) {
                    nextSign = signList.get(0);
                } else {
                    nextSign = signList.get(position + 1);
                }
                presenter.signIn(); // 去签到
            }
        });

        // 新人福利任务
        LinearLayoutManager layoutManager_welfare = new CustomLinearLayoutManager(this);
        layoutManager_welfare.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration dividerItemDecoration_welfare = new DividerDecoration.DividerBuilder(this).setDividerSize(2131099794).setColorResource(2131034235).build();
        recyclerView_taskcenter_welfare.addItemDecoration(dividerItemDecoration_welfare);  //条目间的分割线
        recyclerView_taskcenter_welfare.setLayoutManager(layoutManager_welfare);
        welfareAdapter = new TaskListAdapter(2131427626, welfareList);
        recyclerView_taskcenter_welfare.setAdapter(welfareAdapter);
        welfareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the textView_go child inside an item are handled.
                if (view.getId() == R.id.textView_go) { // 去领取
                    TaskListResultBean.TaskListResult item = welfareList.get(position);

                    // 新人福利领取
                    if (item.getIs_receive() != 1 && item.getComplete_count() == item.getTask_count()) { // 未领取并且完成
                        Logger2.logInfo("新人去领取");
                        presenter.receiveGold(item.getId());
                        return;
                    }

                    // 其他福利任务
                    switch (item.getTask_type()) {

                        case 1:
                            // 参与红人榜
                            ActivityNavigator.startActivityByClass(TaskCenterActivity.this, RedManRankActivity.class, false);
                            break;
                        case 2:
                            // 关注红人
                            Logger2.logInfo("去关注");
                            EventBus.getDefault().post(new EventMessage<Object>(10005, null));
                            finish();
                            break;
                        case 3:
                            // 邀请好友
                            Logger2.logInfo("邀请");
                            // showSignMessage below copies a given code to the clipboard and shows
                            // a toast.
                            presenter.getInviteCode(item.getId()); // 生成邀请码
                            break;
                        case 4:
                            // 新人福利
                            Logger2.logInfo("新人领取");
                            if (item.getIs_receive() != 1) {
                                presenter.receiveGold(item.getId());
                            }
                            break;
                        case 5:
                            // 购买
                            Logger2.logInfo("购买");
                            EventBus.getDefault().post(new EventMessage<Object>(10006, null));
                            finish();
                            break;
                        case 6:
                            // 分享
                            Logger2.logInfo("分享");
                            ActivityNavigator.startActivityByClass(TaskCenterActivity.this, RedManRankActivity.class, false);
                            break;
                    }
                }
            }
        });

        // 日常任务
        LinearLayoutManager layoutManager_task = new CustomLinearLayoutManager(this);
        layoutManager_task.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration dividerItemDecoration_task = new DividerDecoration.DividerBuilder(this).setDividerSize(2131099794).setColorResource(2131034235).build();
        recyclerView_taskcenter_task.addItemDecoration(dividerItemDecoration_task);  //条目间的分割线
        recyclerView_taskcenter_task.setLayoutManager(layoutManager_task);
        taskAdapter = new TaskListAdapter(2131427626, taskList);
        recyclerView_taskcenter_task.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.textView_go) { // 去领取
                    // Same rules as the welfare handler but over taskList, so a change to one
                    // handler usually needs mirroring in the other.
                    TaskListResultBean.TaskListResult item = taskList.get(position);

                    // 任务领取
                    if (item.getIs_receive() != 1 && item.getComplete_count() == item.getTask_count()) { // 未领取并且完成
                        Logger2.logInfo("任务去领取");
                        presenter.receiveGold(item.getId());
                        return;
                    }

                    // 其他福利任务
                    switch (item.getTask_type()) {

                        case 1:
                            // 参与红人榜
                            ActivityNavigator.startActivityByClass(TaskCenterActivity.this, RedManRankActivity.class, false);
                            break;
                        case 2:
                            // 关注红人
                            Logger2.logInfo("去关注");
                            EventBus.getDefault().post(new EventMessage<Object>(10005, null));
                            finish();
                            break;
                        case 3:
                            // 邀请好友
                            Logger2.logInfo("邀请");
                            presenter.getInviteCode(item.getId()); // 生成邀请码
                            break;
                        case 4:
                            // 任务领取
                            Logger2.logInfo("任务领取" + item.getIs_receive());
                            if (item.getIs_receive() != 1) {
                                presenter.receiveGold(item.getId());
                            }
                            break;
                        case 5:
                            // 购买
                            Logger2.logInfo("购买");
                            EventBus.getDefault().post(new EventMessage<Object>(10006, null));
                            finish();
                            break;
                        case 6:
                            // 分享
                            Logger2.logInfo("分享");
                            ActivityNavigator.startActivityByClass(TaskCenterActivity.this, RedManRankActivity.class, false);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 刷新金币余额
     */
    @Override
    public void hideTaskLoading() {
        // Reads the balance fresh from UserManager rather than from goldBalance. It then posts
        // event 10001 for other EventBus subscribers.
        textView_taskcenter_top_jinbi.setText(UserManager.getInstence().getUserInfo().getGold_balance() + "");
        EventBus.getDefault().post(new EventMessage<Object>(10001, null));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onRequestError() {

    }


    @Override
    public void showSignEmpty() {
        // 刷新任务列表与用户信息
        presenter.getTaskList();
        presenter.refreshUserInfo();
    }


    @Override
    public void setSignEnabled(boolean enabled) {
        // false starts a sign-in at once; true leaves signing to a tap on the grid.
        if (!enabled) { // 进行签到
            presenter.signIn();
        }
    }


    @OnClick(R.id.textView_taskcenter_helpFriend)
    public void helpFriend() { // 助力好友

        // The input is trimmed, so whitespace alone counts as empty and only shows the warning.
        // Otherwise the trimmed code is sent.
        String s = edit_taskcenter_inputInvitation.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showWarning(this, "请输入邀请码");
        } else {
            presenter.helpFriends(s);
        }
    }

    /**
     * 复制邀请码并提示
     *
     * @param signMessage 邀请码
     */
    @Override
    public void showSignMessage(String signMessage) {
        AppUtil.copyText(this, signMessage);
        ToastUtil.show(this, "邀请码复制成功");
    }

    /**
     * 显示签到列表
     */
    @Override
    public void showSignList(List<SignListResultBean.SignListResult> strings) {
        // An empty result keeps the previous grid on screen, unlike the task lists, which are
        // emptied.
        if (strings.size() > 0) {
            signList.clear();
            signList.addAll(strings);
            signAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示助力
     */
    @Override
    public void showHasHelp(HasHelpResultBean hasHelpResultBean) {
        // This method only ever shows the help box and never hides it; onTaskRefresh hides it.
        if (hasHelpResultBean.getCount() != 0) {
            relativeLayout_helpFridend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示任务列表
     */
    @Override
    public void showTaskList(List<TaskListResultBean.TaskListResult> taskListResultList) {
        // Clearing before the size check means an empty result empties the list on screen.
        taskList.clear();
        if (taskListResultList.size() > 0) {
            taskList.addAll(taskListResultList);
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * 显示福利任务列表
     */
    @Override
    public void showTaskRewards(List<TaskListResultBean.TaskListResult> taskListResultList) {
        welfareList.clear();
        if (taskListResultList.size() > 0) {
            welfareList.addAll(taskListResultList);
        }
        welfareAdapter.notifyDataSetChanged();
    }

    /**
     * 助力成功刷新
     */
    @Override
    public void onTaskRefresh() {
        ToastUtil.show(this, "助力成功");
        relativeLayout_helpFridend.setVisibility(View.GONE);
    }

    /**
     * 签到成功刷新
     */
    @Override
    public void onSignRefresh() {

        // 获取选中的已签到和明天将要签到的
        for (int i = 0; i < signList.size(); i++) {
            if (!signList.get(i).isIs_sign()) {
                selectedSign = signList.get(i);

                if (i == 6) { // 最后一项
                    nextSign = signList.get(0);
                } else {
                    nextSign = signList.get(i + 1);
                }

                break;
            }
        }

        if (selectedSign != null) {
            SignSuccessDialog.getInstance().show(this, selectedSign, nextSign);
        }

        // The grid is reloaded after the dialog is shown, so the dialog uses the entries held
        // before the refresh.
        presenter.getSignList();
        presenter.refreshUserInfo();
    }


    @OnClick(R.id.tv_exchange)
    public void toExchangeActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("showExchangeFragment", 0);
        ActivityNavigator.startActivityByClass(this, ExchangeActivity.class, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance and all lists refresh after coming
        // back from the screens opened here.
        goldBalance = UserManager.getInstence().getUserInfo().getGold_balance();
        textView_taskcenter_top_jinbi.setText(goldBalance + "");
        //获取签到列表
        presenter.getSignList();
        // 获取任务列表
        presenter.getTaskList();
        // 是否助力
        presenter.getHasHelp();
        // 检查今天是否已经签到
        presenter.isSign();
    }

    @Override
    protected TaskPresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new TaskPresenter(this);
    }
}
