/*
 * Shows the sign-in success dialog: the day reached, today's reward with an icon, and a preview of
 * tomorrow's reward. show() must store both SignListResult entries before createView runs, because
 * createView dereferences both of them. A reward type of 1 is shown as an amount of coins; any
 * other type shows the package name instead.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;

import app.chart.ResourceIds;

import ui.dialog.CustomDialog;

public class SignSuccessDialog {

    private Context context;

    public static Dialog dialog;

    private SignListResultBean.SignListResult todaySign;
    private SignListResultBean.SignListResult nextSign;
    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_signsuccess",context), null);
        TextView tvContent = view.findViewById(ResourceIds.getIdResId("textView_signsuccess_content",context));
        TextView tvConfirm = view.findViewById(ResourceIds.getIdResId("textView_signsuccess_confirm",context));
        TextView tvPlus = view.findViewById(ResourceIds.getIdResId("textView_signsuccess_plus",context));
        TextView textView_signsuccess_day = view.findViewById(ResourceIds.getIdResId("textView_signsuccess_day",context));
        Drawable drawable;

        // Concatenating "" produces a String, so setText takes the CharSequence overload whatever
        // type getDay returns. The int overload would treat the number as a resource id.
        textView_signsuccess_day.setText(todaySign.getDay()+"");
        // Example: tomorrow's entry with reward type 1 and reward 20 gives 明日连续签到您将获得20金币; any
        // other type appends the package name.
        if (nextSign.getReward_type()==1){
            tvContent.setText("明日连续签到您将获得"+nextSign.getReward()+"金币");
        }else{
            tvContent.setText("明日连续签到您将获得"+nextSign.getPackage_name());
        }
        // Both the plus text and its icon follow today's reward type, choosing between two
        // drawable ids.
        if (todaySign.getReward_type()==1){
            tvPlus.setText("+"+todaySign.getReward());
            drawable = context.getResources().getDrawable(2131165721);
        } else{
            tvPlus.setText("+"+todaySign.getPackage_name());
            drawable = context.getResources().getDrawable(2131165720);
        }


        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables uses the bounds set just above and places the icon to the left of
        // the plus text.
        tvPlus.setCompoundDrawables(drawable, null, null, null);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return view;
    }

    public void show(Context context, SignListResultBean.SignListResult todaySign, SignListResultBean.SignListResult nextSign) {
        this.context = context;
        // Both entries are stored before createView, which reads them.
        this.todaySign = todaySign;
        this.nextSign = nextSign;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setContentView(view);
            dialog = builder.buildWideDialog();
            dialog.setCancelable(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
    public static SignSuccessDialog getInstance() {
        return SignSuccessDialog.Holder.INSTANCE;
    }

    public static class Holder {
        public static final SignSuccessDialog INSTANCE = new SignSuccessDialog();
    }
}
