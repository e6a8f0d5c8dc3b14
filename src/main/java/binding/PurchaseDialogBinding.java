/*
 * Binds the seven required child views of an inflated purchase dialog layout through the static
 * bind method and exposes them as final fields. bind builds the instance only after every view is
 * found; the first absent id stops it with an exception naming that id. No listeners, text or
 * checked state are set here, so linking the agreement checkbox to the buy button is left to the
 * caller.
 */
package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.callatra.qiudashitiyu.R;

/**
 * Holds the views of the purchase dialog (layout purchase_dialog): price, balance, agreement and the buy, cancel and close buttons.
 */
public final class PurchaseDialogBinding {
    private final View rootView;

    public final TextView tvPrice;

    public final TextView tvBalance;

    /**
     * Typed as CheckBox, so the view at cb_agreement must be a CheckBox or a subclass; a plain
     * TextView there would throw ClassCastException in bind.
     */
    public final CheckBox cbAgreement;

    public final TextView tvAgreement;

    public final TextView tvBuy;

    public final TextView tvCancel;

    public final ImageView ivClose;

    /**
     * Parameters are positional and five are TextViews, so the call in bind must keep this exact
     * order. Swapping tvBuy and tvCancel would compile and invert the two buttons.
     */
    private PurchaseDialogBinding(View rootView, TextView tvPrice, TextView tvBalance, CheckBox cbAgreement, TextView tvAgreement, TextView tvBuy, TextView tvCancel, ImageView ivClose) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
        this.tvBalance = tvBalance;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.tvBuy = tvBuy;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
    }

    public View getRoot() {
        return rootView;
    }

    public static PurchaseDialogBinding bind(View rootView) {
        int id;
        // Views are looked up in field order; the first one missing is named in the exception.
        missingId: {
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            return new PurchaseDialogBinding(rootView, tvPrice, tvBalance, cbAgreement, tvAgreement, tvBuy, tvCancel, ivClose);
        }
        // The entry name reported is the one last assigned to id, for example iv_close when every
        // other view is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
