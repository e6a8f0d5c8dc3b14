/*
 * Builds a gesture-driven video controller around a layout holding a lock button and a loading
 * spinner, and assembles the overlay panels it registers with addControlComponent. Setup runs
 * through initView: it stores the context, finds the two views, wires the lock click and rebuilds
 * the panel set, whose mode panels depend on the static liveMode flag. Play-state and player-state
 * callbacks from the base controller then toggle the spinner and lock button and pad the lock
 * button away from a screen cutout. onBackPressed decides whether back is used by the lock, by
 * leaving full screen, or by finishing the activity.
 */
package com.callatra.qiudashitiyu.live.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.video.CustomBottomView;
import com.yc.video.controller.GestureVideoController;
import com.yc.video.tool.BaseToast;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.CustomErrorView;
import com.yc.video.ui.view.CustomGestureView;
import com.yc.video.ui.view.CustomLiveControlView;
import com.yc.video.ui.view.CustomOncePlayView;

/**
 * 视频播放控制器view
 * <p>
 * 1、适配刘海屏
 * 2、增加播放方式判断
 */

public class MyVideoController extends GestureVideoController implements View.OnClickListener {
    /**
     * This and prepareView are created anew by each addDefaultControlComponent call, so both are
     * null until initView has run.
     */
    private MyTitleView titleView;
    private MyPrepareView prepareView;

    /**
     * Created the first time changePlayType runs with liveMode false and kept afterwards, so
     * getBottomView returns null until then.
     */
    private CustomBottomView bottomView;  //视频操作控制面板(点播界面)
    private CustomLiveControlView liveControlView;  //视频控制面板(直播界面 (含进度条))
    /**
     * Static, so every controller in the process reads the same flag; only changePlayType reads
     * it, so that method must run again after the flag changes for the panels to follow.
     */
    public static boolean liveMode = true;  //true 直播模式  false 点播模式
    /**
     * Created together with liveControlView the first time changePlayType runs in live mode;
     * liveWaitMessage is its message view, captured once at creation.
     */
    private CustomOncePlayView oncePlayView;
    private TextView liveWaitMessage;


    private ImageView lockView;
    private ProgressBar loadingView;

    /**
     * Needed by addDefaultControlComponent to construct every panel and by the toasts to read
     * string resources.
     */
    private Context context;

    public MyVideoController(Context context) {
        this(context, null);
    }

    public MyVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gestrue_video_control;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Must be stored before initConfig, whose addDefaultControlComponent call builds each
        // panel from this field.
        this.context = context;
        // The views must be found before initListener attaches the click handler to lockView.
        initFindViewById();
        initListener();
        initConfig();

    }

    /**
     * 设置视频项配置
     */
    private void initConfig() {
        setEnableOrientation(false);        //视频是否可以通过重力感应自动横竖屏切换
        // The true set here does not last: changePlayType, reached through
        // addDefaultControlComponent, sets it to !liveMode, so with liveMode true the result is
        // false.
        setCanChangePosition(true);         //视频画面是否可以通过滑动改变位置
        setEnableInNormal(true);            //在竖屏模式下是否开启手势控制
        setGestureEnabled(true);            //是否开启手势控制
        // Clearing first leaves the default set as the only panels installed, and they start with
        // an empty title.
        removeAllControlComponent();
        addDefaultControlComponent("");
    }


    /**
     * 初始化id字段
     */
    private void initFindViewById() {
        lockView = findViewById(R.id.lock);
        loadingView = findViewById(R.id.loading);

    }

    /**
     * Adds panels in a fixed order: hidden complete and error views, the visible title bar with
     * the given title, the prepare view, the mode panels from changePlayType, and the gesture view
     * last. Every call creates fresh instances of all but the mode panels, which changePlayType
     * reuses once built.
     */
    public void addDefaultControlComponent(String title) {
        //完成界面 暂时不用改界面
        MyCompleteView completeView = new MyCompleteView(context);
        completeView.setVisibility(GONE);
        addControlComponent(completeView);

        //错误界面
        CustomErrorView errorView = new CustomErrorView(context);
        errorView.setVisibility(GONE);
        addControlComponent(errorView);

        //标题栏  头部
        titleView = new MyTitleView(context);
        titleView.setTitle(title);
        titleView.setVisibility(VISIBLE);
        addControlComponent(titleView);

        //准备界面
        prepareView = new MyPrepareView(context);
        addControlComponent(prepareView);


        //vod直播界面初始化
        changePlayType();

        //手势界面
        CustomGestureView gestureView = new CustomGestureView(context);
        addControlComponent(gestureView);
    }


    /**
     * Live mode adds the live control view and once-play view and removes the bottom view;
     * on-demand mode adds the bottom view, built once with its progress bar shown, and removes
     * both live views. Each panel is removed just before it is added again.
     */
    public void changePlayType() {
        if (liveMode) {
            if (liveControlView == null) {
                liveControlView = new CustomLiveControlView(context);
            }
            removeControlComponent(liveControlView);
            addControlComponent(liveControlView);

            if (oncePlayView == null) {
                oncePlayView = new CustomOncePlayView(context);
                liveWaitMessage = oncePlayView.getTvMessage();
            }
            removeControlComponent(oncePlayView);
            addControlComponent(oncePlayView);

            if (bottomView != null) {
                removeControlComponent(bottomView);
            }
        } else {
            if (bottomView == null) {
                bottomView = new CustomBottomView(context);
                bottomView.showBottomProgress(true);
            }
            removeControlComponent(bottomView);
            addControlComponent(bottomView);

            if (liveControlView != null) {
                removeControlComponent(liveControlView);
            }
            if (oncePlayView != null) {
                removeControlComponent(oncePlayView);
            }
        }
        // Swipe seeking is allowed only in on-demand mode: liveMode true gives false, false gives
        // true.
        setCanChangePosition(!liveMode);
    }

    /**
     * 增加点击事件监听器
     */
    private void initListener() {
        lockView.setOnClickListener(this);

    }

    /**
     * 点击事件会在此处响应
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the lock button gets this listener, so other ids fall through.
        int i = v.getId();
        if (i == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
    }

    /**
     * 锁屏状态改变时会在此处理
     *
     * @param isLocked 是否被锁定
     */
    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The lock button's selected state mirrors the lock, and a toast from a string resource
        // reports the change.
        if (isLocked) {
            lockView.setSelected(true);
            BaseToast.showRoundRectToast(context.getResources().getString(2131689845));
        } else {
            lockView.setSelected(false);
            BaseToast.showRoundRectToast(context.getResources().getString(2131690132));
        }
    }

    /**
     * 播放状态改变时会在此处理
     *
     * @param playState 播放状态
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        // The base class handles the state first; the cases below touch only the spinner and lock
        // button. Values 1 and 6 show the spinner; -1, 2, 3, 4 and 7 hide it; 0 also clears the
        // lock selection and raises the title bar; 5 also hides and deselects the lock; any other
        // value leaves both views as they were.
        super.onPlayStateChanged(playState);
        // 显示或者隐藏缓冲进度条
        switch (playState) {
            case 1:
            case 6:
                loadingView.setVisibility(VISIBLE);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                loadingView.setVisibility(GONE);
                break;
            case 0:
                lockView.setSelected(false);
                loadingView.setVisibility(GONE);
                // The panels have all heard the state by now, so the title bar goes above the
                // prepare view that brought itself to the front.
                titleView.bringToFront();
                break;
            case 5:
                loadingView.setVisibility(GONE);
                lockView.setVisibility(GONE);
                lockView.setSelected(false);
                break;
        }
    }

    /**
     * 播放器状态改变时会在此处理
     *
     * @param playerState 播放器状态
     */
    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            //小屏
            case 1001:
                // Resets the controller to fill its parent and hides the lock button.
                setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                lockView.setVisibility(GONE);
                break;
            //全屏
            case 1002:
                // The lock button appears only if the controls are currently shown, in step with
                // onVisibilityChanged.
                if (isShowing()) {
                    lockView.setVisibility(VISIBLE);
                } else {
                    lockView.setVisibility(GONE);
                }
                break;
        }
        // Runs for every player state, not only the two above. The lock button gets 24dp of side
        // margin, plus the cutout height in landscape: at 3 px per dp with an 80 px cutout,
        // margins are 72 px in portrait and reverse landscape and 152 px in landscape. Other
        // requested orientations leave the margins unchanged.
        if (null != mActivity && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ((LayoutParams) lockView.getLayoutParams()).setMargins(dp, 0, dp, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ((LayoutParams) lockView.getLayoutParams()).setMargins(dp + cutoutHeight, 0, dp + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                ((LayoutParams) lockView.getLayoutParams()).setMargins(dp, 0, dp, 0);
            }
        }
    }

    /**
     * 设置top、bottom、center view的显示和隐藏
     *
     * @param visibility 是否显示
     * @param anim
     */
    @Override
    protected void onVisibilityChanged(boolean visibility, Animation anim) {
        // Outside full screen the lock button is left alone. On show it is made visible and
        // animated only if it was hidden; on hide it is always hidden and the animation run.
        if (mControlWrapper.isFullScreen()) {
            if (visibility) {
                if (lockView.getVisibility() == GONE) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
    }

    /**
     * 物理返回键被按下时，是否要处理返回键逻辑，相应的关闭全屏或者关闭页面，
     * 如果要交给Activity处理则返回false, 否则返回true
     */
    @Override
    public boolean onBackPressed() {
        //提升依赖，利用ControlWrapper反向获取播放状态
        if (isLocked()) {
            // A locked screen uses up back: the controls are shown and a toast explains, so
            // neither full screen nor the activity can be left while locked.
            show();
            BaseToast.showRoundRectToast(context.getResources().getString(2131689844));
            return true;
        }
        // Next, back leaves full screen and returns whatever stopFullScreen reports.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        // At normal size the hosting activity is finished if still alive, and the base result is
        // returned afterwards.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (PlayerUtils.isActivityLiving(activity)) {
            activity.finish();
        }
        return super.onBackPressed();
    }

    @Override
    public void destroy() {
    }

    public MyTitleView getTitleView() {
        return titleView;
    }


    public MyPrepareView getPrepareView() {
        return prepareView;
    }


    public CustomBottomView getBottomView() {
        return bottomView;
    }

    /**
     * Null until changePlayType has run once in live mode.
     */
    public TextView getTvLiveWaitMessage() {
        return liveWaitMessage;
    }
}
