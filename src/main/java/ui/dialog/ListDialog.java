/*
 * Shows a singleton centered dialog with an optional title, an optional message and a list of
 * strings, and reports the tapped row's position through OnItemSelectedListener. show copies its
 * arguments into fields, and createContentView reads them to build the view. The dialog field is
 * replaced on each show. A row tap calls the listener and then dismisses; a tap on the message
 * text only dismisses.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;

import java.util.Arrays;
import java.util.List;

import app.formation.DividerDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表选择弹窗
 */
public class ListDialog {
    /**
     * May be null; row taps then only dismiss.
     */
    private OnItemSelectedListener listener;
    /**
     * Assigned only when show receives a non-null array. A later call with null keeps the previous
     * list on this shared instance.
     */
    private List<String> items;
    private String title, message;
    /**
     * Replaced by each show; dismiss and the click handlers act on whatever it holds at that
     * moment.
     */
    public Dialog dialog;

    private View createContentView(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);

        LinearLayout titleLayout=contentView.findViewById(R.id.linearLayout_dialog_list_title);
        TextView titleTextView=contentView.findViewById(R.id.textView_dialog_list_title);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView_dialog_list_items);
        LinearLayout messageLayout=contentView.findViewById(R.id.linearLayout_dialog_list_message);
        TextView textViewTextView=contentView.findViewById(R.id.textView_dialog_list_message);


        // TextUtils.isEmpty is true for both null and "", so either value hides the title row.
        if (TextUtils.isEmpty(title)){
            titleLayout.setVisibility(View.GONE);
        }else {
            titleLayout.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        // The message row follows the same rule: null or "" hides it.
        if (TextUtils.isEmpty(message)){
            messageLayout.setVisibility(View.GONE);
        }else {
            messageLayout.setVisibility(View.VISIBLE);
            textViewTextView.setText(message);
        }
        // A tap on the message text closes the dialog without calling the listener.
        textViewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(context)
                .setDividerSize(R.dimen.list_divider_width)
                .setStartPadding(R.dimen.list_divider_padding)
                .setEndPadding(R.dimen.list_divider_padding)
                .setColorResource(R.color.on_surface_high_04)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built from the current items field, which may still hold a list from an
        // earlier show.
        ItemAdapter adapter = new ItemAdapter(R.layout.item_list, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter,  View view, int position) {
                if (listener != null) {
                    // The position is the index into the array passed to show. For example, a tap
                    // on the second row reports 1.
                    listener.onItemSelected(position);
                }
                dialog.dismiss();
            }
        });//点击事件


        return contentView;
    }

    /**
     * Dismisses only when a dialog exists and is showing, so repeated calls and calls before any
     * show do nothing.
     */
    public void dismiss() {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(Context context, String title, String message, String[] items, OnItemSelectedListener listener) {
        this.title = title;
        if (items != null) {
            // Arrays.asList returns a fixed-size list backed by the caller's array, so later
            // writes to that array appear in the list.
            this.items = Arrays.asList(items);
        }
        this.title = title;
        this.message = message;
        this.listener = listener;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View contentView = createContentView(context);
        if (contentView != null) {
            builder.setContentView(contentView);
            dialog = builder.buildCenterDialog();
            dialog.getWindow().setWindowAnimations(R.style.AlertDialogCustom);

            if (!dialog.isShowing()) {
                dialog.show();
            }

        }

    }


    /**
     * A holder-class singleton: every caller shares one ListDialog and its fields.
     */
    public static class InstanceHolder {

        public static final ListDialog INSTANCE = new ListDialog();
    }

    public static ListDialog getInstance() {
        return ListDialog.InstanceHolder.INSTANCE;
    }

    public interface OnItemSelectedListener {

        void onItemSelected(int selected);

    }

    // 自定义适配器
    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ItemAdapter( int layoutResId, List<String> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert( BaseViewHolder holder, String item) {
            // Binds each string into textView_item_list of the item_list row layout.
            holder.setText(R.id.textView_item_list, item);
        }
    }
}
