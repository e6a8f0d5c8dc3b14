/*
 * Shows a modal, cancelable dialog with customer-service WeChat and email contacts, each with a
 * copy action, and is used through the Holder singleton. show() must run its steps in order: load
 * the cached system config, build the view from it, then wrap that view in a CustomDialog stored
 * in the static dialog field. The close button dismisses whatever that field holds when it is
 * tapped, which is the dialog built by the latest show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.mine.bean.SystemConfig;

import app.chart.ResourceIds;
import app.chart.ToastUtil;

import ui.dialog.CustomDialog;

public class CustomerServiceDialog {

    private Context context;

    public static Dialog dialog;

    private SystemConfig systemConfig;

    /**
     * Only a non-null cached string replaces systemConfig; otherwise the config parsed by an
     * earlier show() stays in use.
     */
    private void loadSystemConfig() {
        String cache = SPUtils.getInstance().getString("system_config");
        if (cache != null) {
            systemConfig = GsonUtils.fromJson(cache, SystemConfig.class);
        }
    }

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_customer_service",context), null);
        TextView tvWechat = view.findViewById(ResourceIds.getIdResId("tv_wechat",context));
        TextView tvEmail = view.findViewById(ResourceIds.getIdResId("tv_email",context));
        TextView tvCopyWechat = view.findViewById(ResourceIds.getIdResId("tvCopyWechat",context));
        TextView tvCopyEmail = view.findViewById(ResourceIds.getIdResId("tvCopyEmail",context));
        View btnClose = view.findViewById(ResourceIds.getIdResId("btn_close",context));
        // Without a config, the contact texts keep their layout defaults and the copy buttons get
        // no listener. This also keeps copyWechat and copyEmail from reading a null systemConfig.
        if (systemConfig != null) {
            tvWechat.setText(systemConfig.serviceWechat);
            tvEmail.setText(systemConfig.serviceEmail);
            tvCopyWechat.setOnClickListener(v -> copyWechat(context, v));
            tvCopyEmail.setOnClickListener(v -> copyEmail(context, v));
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return view;
    }

    private void copyWechat(Context context, View v) {
        // Reads systemConfig when the button is tapped, so it copies the value from the most
        // recent load.
        ClipboardUtils.copyText(systemConfig.serviceWechat);
        ToastUtil.showToast(context,"复制成功");
    }

    private void copyEmail(Context context, View v) {
        ClipboardUtils.copyText(systemConfig.serviceEmail);
        ToastUtil.showToast(context,"复制成功");
    }

    public void show(Context context){
        this.context = context;
        loadSystemConfig();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setContentView(view);
            dialog = builder.buildModalDialog();
            dialog.setCancelable(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
    /**
     * Returns the one shared instance, which the JVM creates the first time Holder is initialized.
     */
    public static CustomerServiceDialog getInstance() {
        return CustomerServiceDialog.Holder.INSTANCE;
    }

    public static class Holder {
        public static final CustomerServiceDialog INSTANCE = new CustomerServiceDialog();
    }
}
