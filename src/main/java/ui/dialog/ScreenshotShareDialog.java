/*
 * Shows a screenshot in a full-width dialog with actions to share to a chat session or a timeline,
 * save it to the device, or cancel. show stores the context, bitmap and callback before
 * createView, because the click handlers read them. It registers this object as the dismiss
 * listener, so closing the dialog recycles the bitmap. Both share actions and a save after granted
 * permission call the callback and then close. The direct save path below Android N closes without
 * calling it.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callatra.qiudashitiyu.R;

import analytics.Analytics;
import app.build.AppConfig;
import share.StatisticsUtils;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.PermissionHelper;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

/**
 * 截图分享弹窗：分享给好友、朋友圈或保存图片
 */
public class ScreenshotShareDialog implements DialogInterface.OnDismissListener {

    /**
     * Each instance holds its own dialog, unlike the static field in NewsShareDialog.
     */
    public Dialog dialog;
    private Bitmap bitmap;
    private Context context;
    private ShareCallback callback;

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("layout_share_expert", context), null);
        ImageView imageViewBitmap = view.findViewById(ResourceIds.getIdResId("imageView_share_bitmap", context));
        TextView textViewExpertCancel = view.findViewById(ResourceIds.getIdResId("textView_share_expert_cancel", context));
        LinearLayout linearLayoutExpertSave = view.findViewById(ResourceIds.getIdResId("linearLayout_share_expert_save", context));
        LinearLayout linearLayoutExpertSession = view.findViewById(ResourceIds.getIdResId("linearLayout_share_expert_session", context));
        LinearLayout linearLayoutExpertTimeLine = view.findViewById(ResourceIds.getIdResId("linearLayout_share_expert_timeline", context));

        //取消
        textViewExpertCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //显示分享图片
        imageViewBitmap.setImageBitmap(bitmap);

        //分享到微信好友
        linearLayoutExpertSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(context, "Screenshot sharing", null);
                // Target code 0 is the session and 1 is the timeline. Sharing and the callback run
                // before dismiss, because dismissing recycles the bitmap through onDismiss.
                StatisticsUtils.shareImage(bitmap, 0);
                if (callback != null) {
                    callback.onShared();
                }
                dialog.dismiss();
            }
        });
        //分享到朋友圈
        linearLayoutExpertTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(context, "Screenshot sharing", null);
                StatisticsUtils.shareImage(bitmap, 1);
                if (callback != null) {
                    callback.onShared();
                }
                dialog.dismiss();
            }
        });
        //保存图片
        linearLayoutExpertSave.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                Analytics.onEvent(context, "Screenshot sharing", null);
                // From API 24 the save goes through PermissionHelper; older versions save
                // directly. Both paths cast context to an activity type, so show must receive a
                // FragmentActivity or the cast throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PermissionHelper.requestPermissions(
                            (FragmentActivity) context,
                            AppConfig.storagePermissions,
                            context.getResources().getString(R.string.permission_help_storage),
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    if (success) {
                                        AppUtil.saveImage(bitmap, (Activity) context);
                                        if (callback != null) {
                                            callback.onShared();
                                        }
                                        ToastUtil.show(context, "保存成功");
                                        dialog.dismiss();
                                    } else {
                                        ToastUtil.show(context, "请前往系统设置打开权限后使用");
                                    }
                                }
                            });
                } else {
                    // This path shows the same toast but does not call the callback.
                    AppUtil.saveImage(bitmap, (Activity) context);
                    ToastUtil.show(context, "保存成功");
                    dialog.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Once recycled, the bitmap cannot be drawn, so calling show again needs a new bitmap.
     */
    private void recycleBitmap() {
        if (bitmap != null)
            bitmap.recycle();
    }

    public void show(final Context context, Bitmap bitmap, ShareCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        // toString is called on the bitmap here, so a null bitmap throws before any dialog is
        // built.
        Logger2.logInfo("TEST share=" + bitmap.toString());
        this.callback = callback;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setContentView(view);
            dialog = builder.buildFullWidthDialog();
            dialog.setCancelable(true);
            dialog.setOnDismissListener(this);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        recycleBitmap();
    }

    /**
     * 分享或保存完成后的回调
     */
    public interface ShareCallback{

        /**
         * Not called on cancel, on a denied permission, or by the direct save path below Android
         * N.
         */
        void onShared();

    }
}
