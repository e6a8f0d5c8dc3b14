/*
 * Base fragment for the MVP screens. It puts each subclass layout under a hidden two-title header,
 * binds ButterKnife, creates the presenter, runs the init hooks in a fixed order and then
 * registers on the default EventBus. Data loading and page analytics follow the visibility
 * callbacks of LazyFragment. Loading display goes to the host BaseActivity, and errors appear as
 * toasts. onDestroyView undoes the binding, detaches the presenter and unregisters, so each view
 * creation is paired with one teardown.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.Analytics;
import app.chart.ToastUtil;
import app.lazyload.LazyFragment;

import ui.dialog.CustomDialog;

public abstract class BaseMvpFragment<P extends BasePresenter> extends LazyFragment
        implements BaseView {

    private Unbinder unbinder;
    protected P presenter;
    protected Context context;
    /**
     * Both onCreateView and onDestroyView read this flag. A subclass must set it before the view
     * is created and keep it unchanged, or registration and unregistration stop matching.
     */
    protected boolean eventBusEnabled = true;
    protected boolean statisticsEnabled = true;
    private BaseActivity activity;
    public ViewGroup headerView;
    public TextView titleText;
    public TextView tipText;
    public TextView actionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootLayout = new LinearLayout(getActivity());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The header starts GONE, and so does its sub-title. Subclasses show it through the public
        // fields when they need a title bar.
        headerView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.header_simple_two_titles, null);
        titleText = headerView.findViewById(R.id.tv_main_title);
        tipText = headerView.findViewById(R.id.tv_sub_title);
        actionText = headerView.findViewById(R.id.tv_right);
        tipText.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        rootLayout.addView(headerView);

        View contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(contentView);

        // Only the content view is bound, so header widgets are reached through the fields above,
        // not through @BindView. Binding happens before createPresenter and the init hooks, so
        // bound fields are ready when those run.
        unbinder = ButterKnife.bind(this, contentView);

        context = getActivity();
        presenter = createPresenter();

        initViews();
        initListeners();
        setupContent(rootLayout);
        onPostInit();

        // Registration happens only after the hooks, so onEventReceived cannot run before the
        // views and the presenter are set up.
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }

        return rootLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        onEventReceived(event);
    }

    protected void onEventReceived(EventMessage event){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void onPostInit() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    /**
     * @param parent the inflated [BaseMvpFragment] view
     */
    protected void setupContent(View parent) {
    }

    protected abstract void loadData();

    @Override
    public void showLoading(String message) {
        if (getActivity() != null) {
            // The host activity must be a BaseActivity or this cast fails. The activity is cached
            // on first use.
            if (activity == null) {
                activity = (BaseActivity) getActivity();
            }
            activity.showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            // This uses the activity cached by showLoading, so calling it before any showLoading
            // call does nothing.
            if (activity != null) {
                activity.hideLoading();
            }
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Loading starts from LazyFragment's first-visible callback, not from onCreateView.
        loadData();
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        if (statisticsEnabled) {
            // The simple class name is the page key, so onPageStart here and onPageEnd in
            // onInvisible match up for each subclass.
            Analytics.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (statisticsEnabled) {
            Analytics.onPageEnd(getClass().getSimpleName());
        }
    }

    @Override
    public void showError(String msg, String code) {
        // Only code "-1" produces a toast. BaseObserver.onError passes "-1" for every kind of
        // failure, so all network and parse errors show up here.
        if ("-1".equals(code)) {
            ToastUtil.showErrorToast(context, msg);
        }
    }

    protected void showFollowExpertDialog() {
        // The UserManager flag is set before the dialog opens. The success dialog therefore
        // appears once, and later follows get only the already-subscribed toast.
        if (UserManager.getInstence().isShowFollowExpertDialog()) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.already_subscribed));
        } else {
            UserManager.getInstence().setFollowExpertDialogState(true);
            CustomDialog dialog = new CustomDialog.Builder(getActivity())
                    .showSingleButtonDialog(
                            "关注成功",
                            "该专家精彩方案，将第一时间通知您。新方案推送开关可在我的-设置调整",
                            new CustomDialog.SingleButtonListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }
                    );
            dialog.show();
        }
    }

    protected void showFollowMatchDialog() {
        // This follows the same once-only pattern as showFollowExpertDialog, but uses the separate
        // match flag.
        if (UserManager.getInstence().isShowFollowMatchDialog()) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.already_subscribed));
        } else {
            UserManager.getInstence().setFollowMatchDialogState(true);
            CustomDialog dialog = new CustomDialog.Builder(getActivity())
                    .showSingleButtonDialog(
                            "关注成功",
                            "您已订阅本场比赛实时动态，场上消息绝不错过。您也可通过比分推送开关调整自定义事件",
                            new CustomDialog.SingleButtonListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }
                    );
            dialog.show();
        }
    }
}
