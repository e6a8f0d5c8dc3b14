/*
 * Base class for dialog fragments that use one fixed theme. Subclasses supply a layout, the view
 * setup and a gravity, and may override size, dim and background; onStart applies these to the
 * dialog window. The showing flag is shared by onCreateView, onDestroyView, show and a delayed
 * reset. Together with isAdded and a tag lookup, it keeps repeated show calls from adding the
 * fragment twice.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.callatra.qiudashitiyu.R;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    private boolean showing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached, so the dialog hosts it. setupView gets it
        // before showing is set.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        setCancelable(false);
        setupView(rootView);
        showing = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // This hook runs before the window attributes are written, so any width, height, gravity
        // or dim set here is replaced by the getter values below; other attributes set here are
        // kept.
        onDialogReady(dialog);

        Window window = dialog.getWindow();
        // When the window is null, size, gravity, dim and background are all skipped.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getDialogWidth();
            params.height = getDialogHeight();

            params.gravity = getGravity();
            window.setDimAmount(getDimAmount());
            window.setAttributes(params);

            window.setBackgroundDrawableResource(getBackgroundRes());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (showing) {
            return;
        }
        showing = true;

        // 防止极短时间内接连调用show方法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseDialogFragment.this.showing = false;
            }
        }, 1000);

        if (isAdded()) {
            return;
        }
        if (!TextUtils.isEmpty(tag)) {
            // 防止添加重复Fragment
            if (manager.findFragmentByTag(tag) != null) {
                return;
            }
        }
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.AlertDialogTheme;
    }

    /**
     * 返回布局资源
     */
    public abstract int getLayoutId();

    /**
     * 在这里初始化视图等
     */
    public abstract void setupView(View rootView);

    /**
     * OnStart中的Dialog已创建好，可对Dialog进行处理，如果不想再对Dialog进行操作，请勿重写此方法
     */
    protected void onDialogReady(Dialog dialog) {
        // 实现为空
    }

    /**
     * 返回会影响宽度
     */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 返回会影响高度
     */
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    /**
     * 位置
     *
     * @return Gravity
     */
    public abstract int getGravity();

    /**
     * 透明度
     */
    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * 背景资源
     */
    public int getBackgroundRes() {
        return R.drawable.shape_dialog;
    }

}
