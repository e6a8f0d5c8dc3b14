/*
 * Shows a top dialog holding one message, which the user cannot cancel, through a single shared
 * instance. show inflates the layout, fills its text view, closes any dialog already held in the
 * static field, and builds a new one with CustomDialog.Builder. dismissDialog closes whatever that
 * field holds.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.chart.ResourceIds;

public class TopPermissionDialog {
	/**
	 * The field is static, so every caller shares one dialog reference, and each show call
	 * replaces it.
	 */
	public static Dialog dialog;
	private Context context;
	private String message;


	private View createView(Context context, String message) {
		View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_top_permission", context), null);

		// The text view is looked up by name through ResourceIds in the inflated view, then given
		// the message.
		TextView textView_dialog_top_content = view.findViewById(ResourceIds.getIdResId("textView_dialog_top_content", context));
		textView_dialog_top_content.setText(message);
		return view;
	}

	/**
	 * 隐藏
	 */
	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 显示.
	 *
	 * @param context              上下文
	 * @param message              消息内容
	 */
	public void show(Context context, String message) {
		this.context = context;
		this.message = message;

		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		View view = createView(context,message);
		if (view != null) {
			builder.setContentView(view);
			// Closing the old dialog before the field is overwritten keeps the previous one from
			// staying on screen with no reference left to it.
			dismissDialog();
			dialog = builder.buildTopDialog();
			// setCancelable(false) stops the back key from closing the dialog, so only
			// dismissDialog removes it.
			dialog.setCancelable(false);
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}


	/**
	 * The holder's static field is set when the holder class is first initialised, which happens
	 * on the first getInstance call.
	 */
	public static class Holder {
		public static final TopPermissionDialog instance = new TopPermissionDialog();
	}

	public static TopPermissionDialog getInstance() {
		return TopPermissionDialog.Holder.instance;
	}
}
