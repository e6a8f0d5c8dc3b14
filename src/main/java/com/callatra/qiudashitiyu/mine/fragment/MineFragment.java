/*
 * Drives the personal-centre screen: a header that shows either a logged-out panel or the user's
 * nickname, avatar and two balances, plus rows that open other screens. initListeners runs once:
 * it sets row visibility from the tab config, makes the logged-out panel start login, and renders
 * the header with refreshUserInfo. Each time the fragment becomes visible, onVisibleStart asks the
 * presenter to refresh user info, load system config and load unused coupons. Results come back
 * through the CouponStateView callbacks, and event code 10001 renders the header again. The header
 * always reads the user data cached in UserManager, never the callback arguments.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.CollectedActivity;
import com.callatra.qiudashitiyu.mine.activity.CouponActivity;
import com.callatra.qiudashitiyu.mine.activity.FeedbackActivity;
import com.callatra.qiudashitiyu.mine.activity.MessageCentreActivity;
import com.callatra.qiudashitiyu.mine.activity.PersonalSettingActivity;
import com.callatra.qiudashitiyu.mine.activity.PurchasedActivity;
import com.callatra.qiudashitiyu.mine.activity.RechargeCenterActivity;
import com.callatra.qiudashitiyu.mine.activity.SettingActivity;
import com.callatra.qiudashitiyu.mine.activity.TaskCenterActivity;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;

import java.util.List;

import ai.resource.presenter.CouponListPresenter;
import ai.resource.view.CouponStateView;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import app.chart.ActivityNavigator;
import app.chart.ImageLoader;

import app.dialog.CustomerServiceDialog;

import analytics.Analytics;

import ui.dialog.LoginPresenter;

/**
 * 个人中心
 */
public class MineFragment extends BaseMvpFragment<CouponListPresenter> implements CouponStateView {


    @BindView(R.id.linearLayout_mine_top_unlogin)
    public LinearLayout linearLayout_mine_top_unlogin;
    @BindView(R.id.linearLayout_mine_top_login)
    public LinearLayout linearLayout_mine_top_login;// 已经登录的个人信息布局
    @BindView(R.id.textView_uname)
    public TextView textView_uname;
    @BindView(R.id.imageView_my_head)
    public ImageView imageView_my_head;
    @BindView(R.id.textView_jinbi_value)
    public TextView textView_jinbi_value;
    @BindView(R.id.textView_liaodou_value)
    public TextView textView_liaodou_value;
    @BindView(R.id.textView_mine_sign)
    public TextView textView_mine_sign;
    @BindView(R.id.relativeLayout_toTaskCenter)
    public RelativeLayout relativeLayout_toTaskCenter;
    /**
     * These two rows and the message-centre row are shown or hidden together by
     * refreshTabVisibility.
     */
    @BindView(R.id.linearLayout_hide_type_pay_mine_task)
    public LinearLayout linearLayout_hide_type_pay_mine_task;              //是否赚钱
    @BindView(R.id.linearLayout_hide_type_pay_mine_payMode)
    public LinearLayout linearLayout_hide_type_pay_mine_payMode;          //是否充值
    @BindView(R.id.tv_coupon_count)
    public TextView tvCouponCount;
    /**
     * Declared as View rather than a layout type, so the binding assigns it without a cast.
     */
    @BindView(R.id.relativeLayout_mine_message_centre)
    public View relativeLayout_mine_message_centre;//消息中心

    /**
     * Fetched lazily on the first tap of the logged-out panel and reset to null at the end of
     * every refreshUserInfo, so the next tap calls LoginPresenter.getInstance() again.
     */
    private LoginPresenter loginNavigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_bac_blue_del;
    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // The tab config is read only here, so a later config change does not alter these rows
        // while this fragment instance stays alive.
        refreshTabVisibility();

        linearLayout_mine_top_unlogin.setClickable(true);
        linearLayout_mine_top_unlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginNavigator == null) {
                    loginNavigator = LoginPresenter.getInstance();
                }
                loginNavigator.startLogin(getActivity());
            }
        });
        refreshUserInfo();
    }

    @Override
    protected void loadData() {
        // loadData does nothing but log the push registration id.
        LogUtils.i("JPush Registration ID " + JPushInterface.getRegistrationID(getActivity()));
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        switch (event.getCode()) {
            // Any other event code is ignored here once the base class has handled it.
            case 10001:
                refreshUserInfo();
                break;
        }
    }

    @OnClick({R.id.imageView_my_head,
            R.id.linearLayout_mine_top_login,})
    public void toPersionalSetting() {//头像，个人喜好设置
        // Tapping the avatar or the logged-in panel opens settings only for a logged-in user;
        // otherwise it starts login.
        if (UserManager.getInstence().userIsLogin())
            ActivityNavigator.startActivityByClass(getActivity(), PersonalSettingActivity.class, true);
        else
            LoginPresenter.getInstance().startLogin(getActivity());
    }

    @OnClick({R.id.relativeLayout_toTaskCenter, R.id.buttonGivenBtn})
    public void toTaskCenter() {//跳转到任务中心
        // Both the task-centre row and buttonGivenBtn route here.
        ActivityNavigator.startActivityByClass(getActivity(), TaskCenterActivity.class, true);
    }

    @OnClick(R.id.relativeLayout_mine_message_centre)
    public void toMessageCentre() {//跳转到消息中心
        ActivityNavigator.startActivityByClass(getActivity(), MessageCentreActivity.class, true);
    }

    @OnClick(R.id.tv_code_center)
    public void toVoucherCenter() {//跳转到充值中心
        ActivityNavigator.startActivityByClass(getActivity(), RechargeCenterActivity.class, true);
    }

    @OnClick(R.id.tv_online_customer_service)
    public void showCustomerServiceDialog() {//自定义的在线客服弹窗
        openCustomerService();
    }

    @OnClick(R.id.tv_setting)
    public void toSetting() {//设置
        // The last argument is false here, while every other navigation on this screen passes
        // true.
        ActivityNavigator.startActivityByClass(getActivity(), SettingActivity.class, false);
    }

    @OnClick(R.id.toCollected)
    public void toCollected() {
        ActivityNavigator.startActivityByClass(getActivity(), CollectedActivity.class, true);
    }

    @OnClick(R.id.toCoupon)
    public void toCoupon() {
        ActivityNavigator.startActivityByClass(getActivity(), CouponActivity.class, true);
    }

    @OnClick(R.id.toFeedback)
    public void toFeedback() {
        ActivityNavigator.startActivityByClass(getActivity(), FeedbackActivity.class, true);
    }

    @OnClick(R.id.toPurchased)
    public void toPurchased() {
        ActivityNavigator.startActivityByClass(getActivity(), PurchasedActivity.class, true);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Runs on every visible start, so coupons, sign status and balances are requested again
        // each time the user returns to this tab.
        presenter.refreshUserInfo();
        presenter.loadSystemConfig();
        loadCouponList();
        Analytics.trackPage(getContext(), "My", null);
        // The status bar colour and font are set on every visible start, because other screens in
        // the same activity can change them.
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.refresh_background)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setSignEnabled(boolean enabled) {
        // Only a true value changes the label; a false value leaves the current text in place, and
        // refreshUserInfo resets it when logged out.
        if (enabled) {
            textView_mine_sign.setText("已签到");
        }
    }

    @Override
    public void showCouponItems(List<CouponBean.CouponBeanResult> item) {
        // The label shows the size of the list. With 3 coupons it reads "3张未使用"; with an empty
        // list the label is hidden.
        if (item.size() > 0) {
            tvCouponCount.setVisibility(View.VISIBLE);
            tvCouponCount.setText(item.size() + "张未使用");
        } else {
            tvCouponCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponLoadFailed() {
        // When coupons fail to load, the header is rendered again from cached user data, and the
        // coupon label keeps its last state.
        refreshUserInfo();
    }

    /**
     * An empty result changes nothing here; a list of size zero passed to showCouponItems is what
     * hides the label.
     */
    @Override
    public void showCouponEmpty() {

    }

    /**
     * 弹出客服选择弹窗
     */
    private void openCustomerService() {
        CustomerServiceDialog.getInstance().show(getActivity());
    }

    private void loadCouponList() {
        UserCouponListRequestBean mRequestBean = new UserCouponListRequestBean();
        mRequestBean.setStatus(0);//待使用
        // The status filter means the count shown by showCouponItems covers only coupons of that
        // status.
        presenter.loadCoupons(mRequestBean);
    }

    private void refreshTabVisibility() {
        // A show value of exactly 1 reveals the three rows; any other value hides them.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            //是否赚钱
            linearLayout_hide_type_pay_mine_task.setVisibility(View.VISIBLE);
            //是否充值
            linearLayout_hide_type_pay_mine_payMode.setVisibility(View.VISIBLE);
            //消息提示
            relativeLayout_mine_message_centre.setVisibility(View.VISIBLE);
        } else {
            linearLayout_hide_type_pay_mine_task.setVisibility(View.GONE);
            linearLayout_hide_type_pay_mine_payMode.setVisibility(View.GONE);
            relativeLayout_mine_message_centre.setVisibility(View.GONE);
        }
    }

    /**
     * ----------------------刷新个人资产相关------------------------
     * 刷新用户相关数据
     *
     */
    private void refreshUserInfo() {
        // Every value in this branch is read from the cached user info, so it reflects the last
        // refresh of UserManager.
        if (UserManager.getInstence().userIsLogin()) {//不同的情况下显示不同的名字
            linearLayout_mine_top_unlogin.setVisibility(View.GONE);
            linearLayout_mine_top_login.setVisibility(View.VISIBLE);
            this.textView_uname.setText(UserManager.getInstence()
                    .getUserInfo().getNick_name());
            String uHead = UserManager.getInstence().getUserInfo()
                    .getHeadimgurl();
            ImageLoader.loadCircleImage(getActivity(), uHead, imageView_my_head);
            // Concatenating with an empty string turns the balance into text whatever its type, so
            // setText never gets a bare int, which it would treat as a string resource id.
            textView_jinbi_value.setText(""
                    + UserManager.getInstence().getUserInfo().getGold_balance());
            textView_jinbi_value.setTextColor(getResources().getColor(R.color
                    .white));
            textView_liaodou_value.setText(""
                    + UserManager.getInstence().getUserInfo().getVc_balance());
            textView_liaodou_value.setTextColor(getResources().getColor(R.color
                    .white));
            // The sign status is requested only for a logged-in user; its answer arrives through
            // setSignEnabled.
            presenter.loadSignStatus();
        } else {
            linearLayout_mine_top_unlogin.setVisibility(View.VISIBLE);
            linearLayout_mine_top_login.setVisibility(View.GONE);
            ImageLoader.loadCircleImage(getActivity(), context.getResources().getDrawable(R.drawable.default_head_portrait), imageView_my_head);
            textView_jinbi_value.setText("-");
            textView_jinbi_value.setTextColor(getResources().getColor(R.color
                    .back_focus));
            textView_liaodou_value.setText("-");
            textView_liaodou_value.setTextColor(getResources().getColor(R.color
                    .back_focus));
            // The sign label is reset here because setSignEnabled never reverts it after a logout.
            textView_mine_sign.setText(getResources().getString(R.string.mine_sign_up));
        }
        // The cleared reference makes the next tap on the logged-out panel fetch the login
        // presenter again.
        loginNavigator = null;
    }
}
