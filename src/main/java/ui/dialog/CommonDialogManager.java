/*
 * Builds and shows a confirmation dialog that the back key cannot close, using one shared layout
 * with two button rows, and picks the row from the type value. show stores its arguments in fields
 * first, and createCommonView reads those fields to fill the texts and wire the buttons, so the
 * fields must be set before the view is built. Each button calls the listener captured when the
 * view was built, then dismisses the dialog stored in the view's tag. show puts that dialog in the
 * tag right after building it.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chart.ResourceIds;

/**
 * Used as one shared instance: each show overwrites the fields, and the static currentDialog
 * always points to the dialog shown most recently; each button dismisses its own dialog.
 */
public class CommonDialogManager {

    private String title;

    private String content;

    private CommonDialogListener listener;

    private String cancelText;

    private String confirmText;

    private Context context;

    public static Dialog currentDialog;

    private int type;

    /**
     * A type of 2 shows the cancel/confirm row, and 1 or any other value shows the confirm-only
     * row. An empty title hides the title view, and empty button texts keep the labels from the
     * layout.
     */
    public void show(Context context, int type, String title, String content, String cancelText, String confirmText, CommonDialogListener listener) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;


        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View view = createCommonView(context);
        if (view == null) {
            return;
        }
        builder.setContentView(view);
        currentDialog = builder.buildWideDialog();
        // The tag ties the view to its own dialog, so a click closes this dialog even after a
        // later show has replaced currentDialog.
        view.setTag(currentDialog);
        // With cancelable off, the back key does nothing, and buildWideDialog already blocks
        // outside touches, so only the buttons close the dialog.
        currentDialog.setCancelable(false);
        if (!currentDialog.isShowing())
            currentDialog.show();
    }

    private View createCommonView(Context context) {

        final View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_commonview", context), null);
        // The listener is copied to a final local so the click handlers keep this call's listener
        // even if a later show overwrites the field on the shared instance.
        final CommonDialogListener dialogListener = listener;


        TextView tvTitle = view.findViewById(ResourceIds.getIdResId("textView_commonDialogView_title", context));
        TextView tvContent = view.findViewById(ResourceIds.getIdResId("textView_commonDialogView_content", context));

        RelativeLayout relativeLayoutType1 = view.findViewById(ResourceIds.getIdResId("relativeLayout_commonDialogView_type_1", context));
        Button btnConfirmType1 = view.findViewById(ResourceIds.getIdResId("button_type1_confirm", context));
        RelativeLayout relativeLayoutType2 = view.findViewById(ResourceIds.getIdResId("relativeLayout_commonDialogView_type_2", context));
        Button btnCancelType2 = view.findViewById(ResourceIds.getIdResId("button_cancel", context));
        Button btnConfirmType2 = view.findViewById(ResourceIds.getIdResId("button_type2_confirm", context));


        // Any type other than 2, for example 0 or 3, falls through to the same single-button
        // layout as 1.
        if (type == 1) {
            relativeLayoutType1.setVisibility(View.VISIBLE);
            relativeLayoutType2.setVisibility(View.GONE);
        } else if (type == 2) {
            relativeLayoutType1.setVisibility(View.GONE);
            relativeLayoutType2.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutType1.setVisibility(View.VISIBLE);
            relativeLayoutType2.setVisibility(View.GONE);
        }


        // TextUtils.isEmpty is true for both null and "", and in either case the title view is
        // removed from the layout.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);

        if (!TextUtils.isEmpty(cancelText)) {
            btnCancelType2.setText(cancelText);
        }

        // One confirmText labels the confirm buttons of both rows, because only one row is visible
        // at a time.
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirmType2.setText(confirmText);
            btnConfirmType1.setText(confirmText);
        }


        btnCancelType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.cancel();
                }
                // Any exception while casting the tag or dismissing is printed rather than thrown
                // out of the click handler.
                try {
                    ((Dialog) view.getTag()).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnConfirmType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onConfirm();
                }
                try {
                    ((Dialog) view.getTag()).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnConfirmType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onConfirm();
                }
                try {
                    ((Dialog) view.getTag()).dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        return view;
    }


    /**
     * onConfirm fires from either confirm button, and cancel fires only from the cancel button of
     * the type-2 row.
     */
    public interface CommonDialogListener {

        void onConfirm();

        void cancel();

    }


    /**
     * The instance is created when InstanceHolder is first initialized, normally on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final CommonDialogManager INSTANCE = new CommonDialogManager();
    }

    public static CommonDialogManager getInstance() {
        return CommonDialogManager.InstanceHolder.INSTANCE;
    }


}
