/*
 * Builds a new platform AlertDialog on every show. ActionSheet style, or more than two buttons,
 * renders the buttons as a list and drops the message; otherwise the message shows with the first
 * two buttons as positive and neutral. Cancel is always the negative button. Every click goes
 * through notifyChoice, and setCancelable must be called before show to take effect.
 */
package com.callatra.qiudashitiyu.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert or action sheet with a title, a message, a cancel button and further buttons (destructive
 * ones first, then the others). The listener gets the index of the chosen button among the further
 * buttons, or -1 for cancel.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    /**
     * Destructive entries come first, then the others, so listener indexes count across both
     * arrays; for example destructive {"Delete"} with others {"Share","Copy"} gives 0 Delete, 1
     * Share, 2 Copy.
     */
    private final List<String> buttons = new ArrayList<>();
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private boolean cancelable = true;
    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;
        // A null array adds nothing; with both null, only the title, message and cancel can
        // appear.
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(s);
            }
        }
        if (others != null) {
            for (String s : others) {
                buttons.add(s);
            }
        }
    }

    public AlertView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * dialog stays null until the first show and afterwards holds the most recently built dialog.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Three buttons in Alert style take this branch too, while exactly two appear as dialog
        // buttons beside the message.
        if (style == Style.ActionSheet || buttons.size() > 2) {
            // A list of the choices; a message does not fit beside a list.
            builder.setItems(buttons.toArray(new String[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    notifyChoice(which);
                }
            });
        } else {
            if (!TextUtils.isEmpty(msg)) {
                builder.setMessage(msg);
            }
            if (buttons.size() > 0) {
                builder.setPositiveButton(buttons.get(0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        notifyChoice(0);
                    }
                });
            }
            // A third button is never reached here, because three or more take the list branch.
            if (buttons.size() > 1) {
                builder.setNeutralButton(buttons.get(1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        notifyChoice(1);
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    notifyChoice(-1);
                }
            });
        }
        // Covers the back key, and the next line covers touches outside; cancelling either way
        // never calls the listener.
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private void notifyChoice(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }
}
