/*
 * Shared base for the app's presenter-driven screens: it wraps each subclass layout in a common
 * toolbar frame, and wires up the presenter, view binding, the event bus, page analytics, a
 * loading spinner and keyboard dismissal. onCreate runs a fixed sequence: it locks the screen to
 * portrait, builds the frame, binds views, then calls createPresenter, initEvent and initData. It
 * then registers with the event bus, calls initView and afterInit, and finally reads the push
 * flag. onDestroy undoes that setup in turn, and back navigation reopens the main screen when a
 * push-opened screen would otherwise leave the app empty.
 */
package com.callatra.qiudashitiyu.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;
import app.base.BaseView;
import app.base.EventMessage;
import app.chart.ToastUtil;
import app.formation.ProgressViewHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.weight.progress.KProgressView;

import helper.ActivityHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.Analytics;

import ui.dialog.CustomDialog;

public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity
        implements BaseView {
    /**
     * Assigned by createPresenter during onCreate, before initEvent, initData and initView run. It
     * may be null, and onDestroy checks for that before calling detachView.
     */
    protected P presenter;

    /**
     * Both event-bus registration in onCreate and unregistration in onDestroy check this flag. A
     * subclass must therefore fix its value before onCreate and keep it unchanged until
     * destruction.
     */
    protected boolean eventBusEnabled = true;

    /**
     * Set as the first step of onDestroy, so that a late showLoading call does nothing after
     * teardown begins.
     */
    protected boolean destroyed = false;

    private Unbinder unbinder;
    /**
     * loading
     */
    public KProgressView loadingView;

    /**
     * The toolbar and its title, back and right-side views are looked up in onCreate from
     * base_toolbar, so they are null until then.
     */
    public Toolbar toolbar;
    public TextView titleView;
    public TextView backView;

    public TextView rightTextView;

    public ImageView rightImageView;

    @Override
    public void showLoading(String message) {
        if (destroyed) return;
        if (loadingView == null) {
            loadingView = ProgressViewHolder.getInstance().obtainView(this);
        }

        // Only a spinner that is not already showing is restyled and shown, so repeated calls do
        // not stack dialogs. A null or empty message falls back to the please_wait string.
        if (!loadingView.isShowing()) {
            loadingView.setStyle(KProgressView.Style.SPIN_INDETERMINATE)
                    .setLabel(TextUtils.isEmpty(message) ? getString(R.string.please_wait) : message)
                    .setCancellable(true)
                    .setDimAmount(0)
                    .show();
        }
    }

    /**
     * 初始化StatusBar
     */
    protected void initStatusBar() {
        // Subclasses may override this hook; onCreate calls it after view binding and before the
        // presenter is created.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    /**
     * Returns true only when v is an EditText and the touch point lies outside its window
     * rectangle. A null view or any other view type gives false. The inequalities are strict, so a
     * touch exactly on an edge counts as outside. For example, an EditText at left 100, top 200,
     * 300 wide and 50 high spans 100 to 400 and 200 to 250: a touch at (50, 220) returns true, and
     * one at (150, 220) returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean flag = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else
                return true;
        }
        return flag;
    }

    public void hideToolbar(){
        // Does nothing if called before onCreate has looked up the toolbar.
        if(toolbar!=null) toolbar.setVisibility(View.GONE);
    }


    /**
     * 关注专家
     */
    protected void showFollowExpertDialog() {
        // The first call records the shown state before building the dialog, so the explanation
        // dialog appears once and every later call only shows a toast.
        if (UserManager.getInstence().isShowFollowExpertDialog()) {
            ToastUtil.show(this, getResources().getString(R.string.follow_success));
        } else {
            UserManager.getInstence().setFollowExpertDialogState(true);

            new CustomDialog.Builder(this).showSingleButtonDialog("关注成功", "该专家精彩方案，将第一时间通知您。新方案推送开关可在我的-设置调整", new CustomDialog.SingleButtonListener() {
                @Override
                public void onConfirm() {
                }
            }).show();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard. v is non-null whenever
        // isTouchOutsideEditText returns true, so calling getWindowToken on it is guarded.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For every other action, the event goes to the window first and falls back to
        // onTouchEvent when the window does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 关注比赛
     */
    protected void showFollowMatchDialog() {
        // Works like the expert case: the flag is stored before the dialog is shown, so the long
        // explanation appears only on the first follow.
        if (UserManager.getInstence().isShowFollowMatchDialog()) {
            ToastUtil.show(this, getResources().getString(R.string.follow_success));
        } else {
            UserManager.getInstence().setFollowMatchDialogState(true);

            new CustomDialog.Builder(this).showSingleButtonDialog("关注成功", "您已订阅本场比赛实时动态，场上消息绝不错过。您也可通过比分推送开关调整自定义事件", new CustomDialog.SingleButtonListener() {
                @Override
                public void onConfirm() {
                }
            }).show();
        }
    }

    @Override
    public void showError(String info, String code) {
        // Calling equals on the literal keeps a null code from throwing. Only code -1 shows a
        // toast; every other code and message is ignored here.
        if ("-1".equals(code)) {
            ToastUtil.showError(this, "网络异常");
        }
    }

    /*
     * 从推送打开（jgpush == 1）且主页面不在栈中时，返回时打开主页面
     * */
    int pushType;
    @Override
    public void onBackPressed() {
        // Takes effect only when the screen came from a push, meaning the jgpush extra equals 1,
        // and NewMainActivity is not in the stack. In that case the main screen is started, this
        // screen finishes, and normal back handling is skipped.
        if(pushType==1 && !com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(NewMainActivity.class)){
            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, NewMainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The orientation is requested before super.onCreate, so the screen is created in portrait
        // from the start.
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().attach(this);
        setContentView(R.layout.base_toolbar);
        // The subclass layout is inflated and attached inside base_container, so getLayoutId must
        // return a valid layout id.
        LayoutInflater.from(this).inflate(getLayoutId(), (FrameLayout) findViewById(R.id.base_container));
        toolbar=findViewById(R.id.app_toolbar);
        titleView=findViewById(R.id.toolbar_title);
        backView=findViewById(R.id.tv_left);
        rightTextView=findViewById(R.id.tv_right);
        rightImageView=findViewById(R.id.iv_right);
        // The toolbar back button goes through onBackPressed, so the push return rule applies
        // there too.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Binding runs after both layouts are in place, so that fields annotated in the subclass
        // layout can be resolved.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        // The presenter is created before initEvent and initData, so those hooks can use it.
        presenter = createPresenter();
        initEvent();
        initData();
        // Registration comes after initData and before initView, so events posted while data is
        // loading are not delivered yet.
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
        initView();
        afterInit();
        // pushType is read last, so it stays 0 while any of the init hooks above run; a missing
        // extra also gives 0.
        pushType=getIntent().getIntExtra("jgpush",0);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // The spinner is dismissed before super.onDestroy, which keeps it from outliving its
        // window.
        hideLoading(); // 关闭弹窗
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * When true, each onResume and onPause reports a page start and page end under the activity's
     * simple class name.
     */
    protected boolean pageStatEnabled = true;

    @Override
    protected void onPause() {
        super.onPause();
        if (pageStatEnabled) {
            Analytics.onPageEnd(getClass().getSimpleName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pageStatEnabled) {
            Analytics.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call even if the spinner was never created or is already hidden.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    /**
     * Returns the layout that onCreate inflates into the toolbar frame's container.
     */
    protected abstract int getLayoutId();


    /**
     * Runs after event-bus registration and before afterInit.
     */
    protected abstract void initView();

    /**
     * 初始化事件监听
     */
    protected abstract void initEvent();

    /**
     * Runs after initEvent and before event-bus registration.
     */
    protected abstract void initData();

    /**
     * Delivered on the main thread, and only while the activity is registered, which requires
     * eventBusEnabled to be true. Every message is forwarded to handleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        handleEvent(eventMessage);
    }

    /**
     * Does nothing by default; subclasses override it to react to event-bus messages.
     */
    protected void handleEvent(EventMessage eventMessage) {
    }

    /**
     * The last init hook; it runs before pushType is read.
     */
    protected void afterInit() {
    }

    /**
     * May return null for screens without a presenter, since onDestroy checks for null.
     */
    protected abstract P createPresenter();
}
