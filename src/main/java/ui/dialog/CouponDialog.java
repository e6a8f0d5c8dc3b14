/*
 * Shows a singleton, non-cancelable centered dialog that lists coupons, with a "no coupon" radio
 * row and a close icon, and reports the choice through CouponCallback. show stores the context,
 * list, preselected coupon and callback in fields first, because createContentView and setupList
 * read those fields rather than parameters. Picking a status-0 coupon, tapping its select child,
 * choosing no coupon, or closing each dismisses the static dialog field. The adapter's selected
 * position is the shared state: -1 means no coupon, and any other value indexes coupons.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

import app.recommend.adapter.CouponAdapter;
import app.formation.ItemSpaceDecoration;

import app.chart.Logger2;
import app.chart.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CouponDialog {
    View view;
    /**
     * Static and replaced on every show. The listeners dismiss whichever Dialog this field holds
     * at the moment of the tap.
     */
    public static Dialog dialog;
    private CouponCallback callback;
    private List<CouponBean.CouponBeanResult> coupons;
    /**
     * Matched against coupons by reference in setupList, so it has to be the very object from that
     * list.
     */
    private CouponBean.CouponBeanResult selectedCoupon;
    private CouponAdapter adapter;
    /**
     * setupList builds its layout manager and reads resources from this field, so show must assign
     * it before createContentView runs.
     */
    private Context context;
    RadioButton noCouponButton;

    private View createContentView(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_discount", context), null);
        noCouponButton = contentView.findViewById(ResourceIds.getIdResId("radioButton_do_not_usercoupons", context));
        RecyclerView recyclerView = contentView.findViewById(ResourceIds.getIdResId("recyclerView_available_coupons", context));
        RelativeLayout noRelativeLayout = contentView.findViewById(ResourceIds.getIdResId("relativeLayout_do_not_usercoupons", context));
        // Checked before the listener below is attached, so this initial state neither reports
        // null nor dismisses. setupList, called next, may uncheck it for a preselected coupon, and
        // that also happens before the listener exists.
        noCouponButton.setChecked(true);
        setupList(recyclerView);
        ImageView closeImageView = contentView.findViewById(ResourceIds.getIdResId("imageView_close", context));

        // Acts only when the button becomes checked: it then reports null and closes. Unchecking
        // it while a coupon is picked must not report "no coupon".
        noCouponButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                // The button is already checked here. Setting the same state again does not change
                // it and does not call the listener a second time.
                noCouponButton.setChecked(true);
                // -1 is the value the close handler reads as "no coupon".
                adapter.setSelectedPosition(-1);
                callback.onCouponSelected(null);
                dialog.dismiss();
            }
        });

        noRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noCouponButton.setChecked(true);
                adapter.setSelectedPosition(-1);
                callback.onCouponSelected(null);
                dialog.dismiss();
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Reports the coupon at the adapter's selected position. When the position is
                    // -1 it reports null, so closing still delivers the current choice.
                    if(adapter.getSelectedPosition()>-1){
                        callback.onCouponSelected(coupons.get(adapter.getSelectedPosition()));
                    }else {
                        callback.onCouponSelected(null);
                    }
                }
                dialog.dismiss();
            }
        });
        return contentView;
    }

    private void setupList(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemSpaceDecoration itemSpaceDecoration=new ItemSpaceDecoration((int) context.getResources().getDimension(R.dimen.coupon_item_vertical_space));
        recyclerView.addItemDecoration(itemSpaceDecoration);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the coupons list, so every click position indexes coupons directly.
        adapter = new CouponAdapter(R.layout.item_coupon, coupons);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter,  View view, int position) {
                // Only coupons with status 0 react to a row tap. For any other status the tap does
                // nothing and the dialog stays open.
                if (coupons.get(position).getStatus()==0){
                    noCouponButton.setChecked(false);
                    adapter.setSelectedPosition(position);
                    if (callback != null) {
                        if(adapter.getSelectedPosition()>-1){
                            callback.onCouponSelected(coupons.get(adapter.getSelectedPosition()));
                        }else {
                            callback.onCouponSelected(null);
                        }
                    }
                    dialog.dismiss();
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter,  View view, int position) {
                Logger2.logInfo("onItemChildClick"+view.getId());
                // Only taps on rb_coupon_select (the child CouponAdapter registers) select a coupon.
                // Other child views only log.
                if (view.getId() == R.id.rb_coupon_select){
                    noCouponButton.setChecked(false);
                    adapter.setSelectedPosition(position);
                    if (callback != null) {
                        if(adapter.getSelectedPosition()>-1){
                            callback.onCouponSelected(coupons.get(adapter.getSelectedPosition()));
                        }else {
                            callback.onCouponSelected(null);
                        }
                    }
                    dialog.dismiss();
                }
            }
        });
        // An identity comparison: an equal but distinct object does not preselect anything. If
        // nothing matches, the no-coupon button stays checked and the adapter selection is left
        // unchanged.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i)==selectedCoupon){
                noCouponButton.setChecked(false);
                adapter.setSelectedPosition(i);
            }
        }
    }

    /**
     * The four fields must be set before createContentView, because setupList reads coupons,
     * selectedCoupon and context from them.
     */
    public void show(Context context, List<CouponBean.CouponBeanResult> coupons,CouponBean.CouponBeanResult selectedCoupon, CouponCallback callback) {
        this.context = context;
        this.coupons = coupons;
        this.selectedCoupon=selectedCoupon;
        this.callback = callback;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        view = createContentView(context);
        if (view != null) {
            builder.setContentView(view);
            dialog = builder.buildCenterDialog();
            dialog.getWindow().setWindowAnimations(R.style.AlertDialogCustom);
            // Not cancelable, so only the handlers above close the dialog.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }


    /**
     * A holder-class singleton: the instance is created on first access, and every caller shares
     * its fields and the static dialog.
     */
    public static class InstanceHolder {

        public static final CouponDialog INSTANCE = new CouponDialog();
    }

    public static CouponDialog getInstance() {
        return CouponDialog.InstanceHolder.INSTANCE;
    }

    public interface CouponCallback {

        /**
         * Receives the chosen coupon, or null when the user picks no coupon.
         */
        void onCouponSelected(CouponBean.CouponBeanResult selectedCoupon);

    }
}
