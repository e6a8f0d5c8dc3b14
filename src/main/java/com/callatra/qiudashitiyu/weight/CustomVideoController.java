/*
 * Extends the library's GestureVideoController: it supplies the layout, hides the screen lock,
 * sets its control flags and adds its control components in initView. onPlayStateChanged toggles
 * the buffering indicator after the library handles the state, and a back press leaves full screen
 * before anything else. The getters hand screens the components created in initView, so they hold
 * null until it has run.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.video.CustomBottomView;
import com.callatra.qiudashitiyu.weight.video.CustomPrepareView;
import com.callatra.qiudashitiyu.weight.video.CustomTitleView;
import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.GestureVideoController;
import com.yc.video.ui.view.CustomErrorView;
import com.yc.video.ui.view.CustomGestureView;

/**
 * Controller of on-demand videos (news videos, the video tab): cover, title bar with the volume
 * switch, bottom bar with progress and full screen, error and gesture views, and the buffering
 * indicator (R.id.loading) of its layout.
 */
public class CustomVideoController extends GestureVideoController {

    private CustomTitleView titleView;
    private CustomPrepareView prepareView;
    private CustomBottomView bottomView;
    private View loadingView;

    public CustomVideoController(Context context) {
        this(context, null);
    }

    public CustomVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // initView looks up R.id.loading and R.id.lock in this layout; either may be missing,
        // since both lookups are null-checked.
        return R.layout.layout_gestrue_video_control;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        loadingView = findViewById(R.id.loading);
        View lockView = findViewById(R.id.lock);
        if (lockView != null) {
            // On-demand videos have no screen lock.
            lockView.setVisibility(GONE);
        }
        setEnableOrientation(false);
        setCanChangePosition(true);
        setEnableInNormal(true);
        setGestureEnabled(true);
        addDefaultControlComponent(context);
    }

    /**
     * The components are added in the order error, title, prepare, bottom, gesture; error and
     * title start hidden, while the prepare view starts visible as the cover.
     */
    private void addDefaultControlComponent(Context context) {
        CustomErrorView errorView = new CustomErrorView(context);
        errorView.setVisibility(GONE);
        addControlComponent(errorView);

        titleView = new CustomTitleView(context);
        titleView.setVisibility(GONE);
        addControlComponent(titleView);

        prepareView = new CustomPrepareView(context);
        addControlComponent(prepareView);

        bottomView = new CustomBottomView(context);
        bottomView.showBottomProgress(true);
        addControlComponent(bottomView);

        CustomGestureView gestureView = new CustomGestureView(context);
        addControlComponent(gestureView);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Without R.id.loading, the state still reaches super before this returns.
        if (loadingView == null) {
            return;
        }
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_PREPARING:
            // Only preparing and buffering-paused show the indicator; every other state, including
            // playing, paused and error, hides it.
            case ConstantKeys.CurrentState.STATE_BUFFERING_PAUSED:
                loadingView.setVisibility(VISIBLE);
                break;
            default:
                loadingView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // In full screen, back only leaves full screen and returns stopFullScreen's result;
        // otherwise the library's default handling applies.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    public CustomTitleView getTitleView() {
        return titleView;
    }

    public CustomPrepareView getPrepareView() {
        return prepareView;
    }

    public CustomBottomView getBottomView() {
        return bottomView;
    }

    /**
     * The cover picture of the controller's own prepare view.
     */
    public ImageView getThumb() {
        // Requires initView to have run, because prepareView is created there.
        return prepareView.getThumb();
    }
}
