/*
 * Builds the update prompt dialog from the dialog_info layout. Builder inflates the layout and
 * looks up its views once, and its chained setters fill in the icon, title, version, message and
 * two button labels. The setters only store the button listeners. create() then attaches them so
 * that each click runs the stored listener and then closes the dialog. The Builder owns one
 * InfoDialog instance, and create() returns that same instance every time.
 */
package com.callatra.qiudashitiyu.HotUpdate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;

public class InfoDialog extends Dialog {

    /**
     * Private so that instances come only from Builder, which inflates and wires the content.
     */
    private InfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private View mLayout;// 布局
        private TextView mMessage;
        private Button mButton;
        private Button mButton1;
        private View.OnClickListener mButtonClickListener;
        private View.OnClickListener mButton1ClickListener;
        private InfoDialog mDialog;// 引用自定义Dialog的类，基本上算一个代理了
        private TextView mVersion;
        private ImageView mIcon;
        private TextView mTitle;

        /**
         * Inflates dialog_info and looks up the message, both buttons, the version label, the icon
         * and the title; every setter below relies on these lookups.
         */
        public Builder(Context context) {
            // The dialog is created before inflation so the constructor can reach its window and
            // make the background transparent.
            mDialog = new InfoDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = mLayoutInflater.inflate(R.layout.dialog_info, null);
            // A transparent window background lets only the inflated layout's own drawables show.
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mMessage = mLayout.findViewById(R.id.dialog_message);
            // Lets a long update message scroll inside its TextView instead of being cut off.
            mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            mButton = mLayout.findViewById(R.id.dialog_button);
            mButton1 = (Button) mLayout.findViewById(R.id.dialog_button1);
            mVersion = mLayout.findViewById(R.id.my_version_name);
            mIcon = mLayout.findViewById(R.id.dialog_icon);
            mTitle = mLayout.findViewById(R.id.dialog_title);
        }

        // icon和title的设置
        public Builder setIcon(int icon) {
            mIcon.setImageResource(icon);
            return this;
        }

        public Builder setIcon(Bitmap bitmap) {
            mIcon.setImageBitmap(bitmap);
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            mTitle.setText(title);
            // Forces the title visible, whatever visibility the layout gives it.
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setVersion(@NonNull String version) {
            mVersion.setText(version);
            return this;
        }

        public Builder setMessage(@NonNull String message) {
            mMessage.setText(message);
            return this;
        }

        // 对话框上的按钮的设置
        public Builder setButton(@NonNull String text, final View.OnClickListener listener) {
            mButton.setText(text);
            mDialog.dismiss();
            // The listener is only stored here. create() wires the button, and the field is read
            // at click time, so a listener set after create() still applies.
            mButtonClickListener = listener;
            return this;
        }

        public Builder setButton1(@NonNull String text, final View.OnClickListener listener) {
            mButton1.setText(text);
            mDialog.dismiss();
            mButton1ClickListener = listener;
            return this;
        }

        // 绑定按钮点击事件，点击后关闭对话框
        public InfoDialog create() {
            // Each button runs the caller's listener first and then dismisses. Callers therefore
            // don't need to close the dialog themselves.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mButtonClickListener.onClick(v);
                    mDialog.dismiss();
                }
            });

            mButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mButton1ClickListener.onClick(v);
                    mDialog.dismiss();
                }
            });
            mDialog.setContentView(mLayout);
            // The back key can cancel the dialog, but a touch outside it cannot.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }
}
