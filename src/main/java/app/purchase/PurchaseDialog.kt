/*
 * Shows a centered, full-width purchase dialog for one priced resource, with the user's balance
 * and a clickable agreement line whose checkbox starts checked. Buy does nothing but toast unless
 * the checkbox is checked. Otherwise it compares the price with the current balance, opens the
 * recharge center or starts the order screen, and then dismisses itself. The order screen gets the
 * resource id, title and price in a bundle.
 */
package app.purchase

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.chart.ActivityNavigator
import app.chart.Logger2
import app.chart.ToastUtil
import app.base.BaseDialogFragment
import androidx.core.content.ContextCompat
import binding.PurchaseDialogBinding
import com.callatra.qiudashitiyu.R
import com.callatra.qiudashitiyu.bean.UserManager
import com.callatra.qiudashitiyu.mine.activity.RechargeCenterActivity
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity
import com.callatra.qiudashitiyu.recommend.activity.OrderActivity

/**
 * price, resourceId and resourceTitle are fixed at construction and are read both for display and
 * for the order bundle.
 */
class PurchaseDialog(
    private val price: Int,
    private val resourceId: Int,
    private val resourceTitle: String
) : BaseDialogFragment() {
    // Tapping the leading text of the agreement line toggles the agreement checkbox
    class AgreementToggleSpan(val binding: PurchaseDialogBinding) : ClickableSpan() {
        /**
         * Flips the checkbox, so tapping this text acts like tapping the box.
         */
        override fun onClick(view: View) {
            if (binding.cbAgreement.isChecked) {
                binding.cbAgreement.isChecked = false
            } else {
                binding.cbAgreement.isChecked = true
            }
        }

        /**
         * Drops the default link underline so this part reads as plain text.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.purchase_dialog
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    @SuppressLint("SetTextI18n")
    override fun setupView(view: View) {
        // The binding is local and captured by the listeners and spans, so they all act on this
        // view.
        val binding = PurchaseDialogBinding.bind(view)
        bindAgreement(binding)
        binding.tvPrice.text = price.toString() + "料豆"
        // The balance is read once here, so this text does not update while the dialog is open.
        binding.tvBalance.text = "我的料豆：" + UserManager.getInstence().getUserInfo().getVc_balance()
        binding.ivClose.setOnClickListener { v: View? -> dismiss() }
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        binding.tvBuy.setOnClickListener { v: View? ->
            if (binding.cbAgreement.isChecked) {
                // The balance is read again at tap time, e.g. price 10 with balance 8 goes to
                // recharge, and price 8 with balance 8 orders.
                if (price > UserManager.getInstence().getUserInfo().getVc_balance()) {
                    ActivityNavigator.startActivityByClass(
                        getActivity(),
                        RechargeCenterActivity::class.java,
                        true
                    )
                } else {
                    startOrder()
                }
                // Dismisses in both branches, after the next screen has been started.
                dismiss()
            } else {
                // The dialog stays open so the user can check the box and try again.
                ToastUtil.showToast(this.requireActivity(),"请先阅读《悦赛通购买协议》")
            }
        }
    }

    fun bindAgreement(binding: PurchaseDialogBinding) {
        val string = SpannableString("购买即代表已阅读《悦赛通购买协议》")
        // The first 8 characters are the leading phrase and toggle the checkbox; characters 8 to
        // 17 are the bracketed agreement title, making up the 17-character string.
        string.setSpan(AgreementToggleSpan(binding), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Opens the web view screen with type 3 to show the agreement.
        string.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                Logger2.logError("click2")
                val bundle = Bundle()
                bundle.putInt("type", 3)
                ActivityNavigator.startActivityWithBundle(
                    this@PurchaseDialog.requireActivity(), WebViewActivity::class.java,
                    bundle, false
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    ContextCompat.getColor(this@PurchaseDialog.requireActivity(), R.color.tab_selected_bg_color)
                ds.isUnderlineText = false
            }
        }, 8, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvAgreement.text = string
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // Pre-checks agreement, so Buy works without touching the checkbox.
        binding.cbAgreement.isChecked = true
    }

    private fun startOrder() {
        val bundle =
            Bundle()
        bundle.putInt("resource_id", resourceId)
        bundle.putString("resource_title", resourceTitle)
        // The discount key is present but holds null.
        bundle.putSerializable("resource_discount", null)
        bundle.putInt("resource_price", price)
        bundle.putInt("orderType", 11)
        Log.e("sjh", "支付传参：" + bundle)
        // Started for a result with request code 4097, so the result returns to the hosting
        // activity, not this dialog.
        ActivityNavigator.startActivityForResult(
            requireActivity(),
            OrderActivity::class.java,
            bundle,
            4097,
            true
        )
    }
}
