/*
 * Shows the details of one loan order and sends the user on to repayment, rollover or the main
 * screen. `launch` puts the order id in the intent, and `initListeners` reads it back. It reports
 * the page visit and requests the order details through `OrderDetailsCallback`, which feeds the
 * view model. The `orderDetails` observer registered in `loadData` then fills every field, chooses
 * which sections and buttons are visible, and stores the repayment and rollover URLs as button
 * tags. `onClick` reads those tags back to open a `WebViewActivity`, so the buttons only carry a
 * URL once details have arrived.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.util.CoroutineUtils
import app.permission.dialog.BaseViewModelActivity
import app.ui.viewmodel.BaseViewModel
import app.loan.main.client.core.databinding.RepaymentDetailsBinding
import app.network.ApiClient
import app.device.info.ImageLoader
import app.network.api.DefaultCallback
import app.loan.flow.OrderDetailsCallback
import app.loan.flow.OrderDetailsViewModel
import com.garroto.cash.rupiah.kilat.R

/**
 * Repayment Details Activity
 */
class RepaymentDetailsActivity : BaseViewModelActivity<ViewBinding, BaseViewModel>() {

    /**
     * Set from the "orderId" extra in `initListeners`; it stays empty when the extra is absent.
     */
    var orderId: String = ""

    /**
     * Override createBinding to provide the ViewBinding instance
     */
    override fun createBinding(): ViewBinding {
        // Inflated with no parent and not attached; the root must be a `LinearLayout`, or the cast
        // below throws a `ClassCastException`.
        val view = layoutInflater.inflate(R.layout.activity_repayment_details, null, false)
        // The arguments must follow the binding constructor's order; any view missing from the
        // layout throws a `NullPointerException` that names its resource.
        return RepaymentDetailsBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.all_money)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.all_money)}"),
            view.findViewById<TextView>(R.id.bank)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bank)}"),
            view.findViewById<TextView>(R.id.bankid)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bankid)}"),
            view.findViewById<ImageView>(R.id.header)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.header)}"),
            view.findViewById<TextView>(R.id.interest)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.interest)}"),
            view.findViewById<TextView>(R.id.issuance_time)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.issuance_time)}"),
            view.findViewById<TextView>(R.id.manger_fee)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.manger_fee)}"),
            view.findViewById<TextView>(R.id.money)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.money)}"),
            view.findViewById<TextView>(R.id.name)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.name)}"),
            view.findViewById<TextView>(R.id.order_sn)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.order_sn)}"),
            view.findViewById<LinearLayout>(R.id.overdue_lin)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.overdue_lin)}"),
            view.findViewById<TextView>(R.id.overdue_money)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.overdue_money)}"),
            view.findViewById<TextView>(R.id.overdue_time)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.overdue_time)}"),
            view.findViewById<TextView>(R.id.return_time)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.return_time)}"),
            view.findViewById<LinearLayout>(R.id.rollover_lin)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rollover_lin)}"),
            view.findViewById<TextView>(R.id.rollover_max)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rollover_max)}"),
            view.findViewById<TextView>(R.id.rollover_money)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rollover_money)}"),
            view.findViewById<TextView>(R.id.rollover_ok)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rollover_ok)}"),
            view.findViewById<TextView>(R.id.rollover_submit)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rollover_submit)}"),
            view.findViewById<TextView>(R.id.submit)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.submit)}"),
            view.findViewById<TextView>(R.id.submit_confirm)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.submit_confirm)}"),
            view.findViewById<TextView>(R.id.time)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.time)}")
        )
    }

    /**
     * Get the ViewBinding instance
     */
    override val binding: RepaymentDetailsBinding
        get() = super.getBinding() as RepaymentDetailsBinding

    /**
     * Override createViewModel to provide the ViewModel
     */
    override fun createViewModel(): BaseViewModel {
        // Scoped to this activity, so the same instance survives configuration changes; callers
        // cast it back to `OrderDetailsViewModel` before use.
        return ViewModelProvider(this)[OrderDetailsViewModel::class.java]
    }

    override fun initListeners() {
        // With no extra the order id is an empty string, and the details request below is still
        // sent with it.
        orderId = intent.getStringExtra("orderId") ?: ""
        val viewModel = viewModel as OrderDetailsViewModel
        // Report the page visit, then load the order details
        ApiClient.instance.reportPage(viewModel.activity, "repayment_details", 0, DefaultCallback())
        // Loading is shown before the request starts; the result reaches the screen only through
        // the view model observed in `loadData`.
        viewModel.activity.showLoading()
        ApiClient.instance.getOrderDetails(orderId, OrderDetailsCallback(viewModel))
    }

    override fun initViews() {
        // View initialization if needed
    }

    override fun bindViews() {
        // The activity is the single listener for all three buttons; `onClick` tells them apart by
        // comparing the view with each binding field.
        binding.submit.setOnClickListener(this)
        binding.rolloverSubmit.setOnClickListener(this)
        binding.submitConfirm.setOnClickListener(this)
    }

    override fun loadData() {
        val viewModel = viewModel as OrderDetailsViewModel
        // The observer follows the activity lifecycle and skips null values; each non-null value
        // re-sets every field and visibility, so an update replaces earlier state.
        viewModel.orderDetails.observe(this) { d ->
            if (d != null) {
                // The rollover button shows only when `dapatmenunda` equals 1; state 16 further
                // down hides it again.
                binding.rolloverSubmit.visibility = if (d.dapatmenunda == 1) View.VISIBLE else View.GONE
                // Each URL is kept as the button's tag so `onClick` can open it without another
                // field.
                binding.submit.setTag(d.pembayaranKembaliUrl)
                binding.rolloverSubmit.setTag(d.toDeferUrl)
                val mod = d.applicationMessage
                val base = mod.produce
                ImageLoader.instance?.load(this@RepaymentDetailsActivity, base.marking, binding.header)

                binding.name.text = base.designation
                binding.money.text = CoroutineUtils.formatAmount(mod.amount)
                binding.orderSn.text = mod.favorSn
                binding.issuanceTime.text = CoroutineUtils.formatDate(mod.loanOriginationDate)
                binding.returnTime.text = CoroutineUtils.formatDate(mod.dateOfExpiry)
                binding.bank.text = mod.bankaccountn
                binding.bankid.text = mod.creditCardNumbers
                binding.allMoney.text = CoroutineUtils.formatAmount(mod.amount)
                binding.time.text = mod.shijian.toString()
                binding.mangerFee.text = CoroutineUtils.formatAmount(mod.fee)
                binding.interest.text = CoroutineUtils.formatAmount(mod.mortgageInterest)
                // The confirm button starts hidden on every update; only state 16 shows it.
                binding.submitConfirm.visibility = View.GONE
                // The test runs on the formatted text, not the raw amount, so whether the rollover
                // section appears depends on what `formatAmount` returns for that value.
                if (TextUtils.isEmpty(CoroutineUtils.formatAmount(mod.rolloverAmount))) {
                    binding.rolloverLin.visibility = View.GONE
                } else {
                    binding.rolloverLin.visibility = View.VISIBLE
                    binding.rolloverMoney.text = CoroutineUtils.formatAmount(mod.rolloverAmount)
                    binding.rolloverOk.text = mod.rolloverSuccessTime.toString()
                    binding.rolloverMax.text = mod.rolloverMaxTime.toString()
                }
                // The overdue section follows the same rule: it is hidden when the formatted
                // overdue interest is empty, otherwise the overdue amount and day count are
                // filled.
                if (TextUtils.isEmpty(CoroutineUtils.formatAmount(mod.overdueInterest))) {
                    binding.overdueLin.visibility = View.GONE
                } else {
                    binding.overdueLin.visibility = View.VISIBLE
                    binding.overdueMoney.text = CoroutineUtils.formatAmount(mod.overdueInterest)
                    binding.overdueTime.text = mod.overdueDay.toString()
                }
                // States 13 to 17 replace the `amount` shown earlier with `repayAmount`, and any
                // other state keeps `amount`. Example: with state 16, money shows `repayAmount`,
                // both submit buttons disappear and only the confirm button stays visible.
                when (mod.stateOfAffairs) {
                    13, 14 -> binding.money.text = CoroutineUtils.formatAmount(mod.repayAmount)
                    15 -> binding.money.text = CoroutineUtils.formatAmount(mod.repayAmount)
                    16 -> {
                        binding.money.text = CoroutineUtils.formatAmount(mod.repayAmount)
                        binding.rolloverSubmit.visibility = View.GONE
                        binding.submit.visibility = View.GONE
                        binding.submitConfirm.visibility = View.VISIBLE
                    }
                    17 -> binding.money.text = CoroutineUtils.formatAmount(mod.repayAmount)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // The base class handles the click first; this method then dispatches on which button was
        // pressed.
        super.onClick(v)
        if (v == binding.submit) {
            try {
                // The tag set in `loadData` becomes the "url" extra for `WebViewActivity`.
                val url = v.tag.toString()
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            } catch (e: Exception) {
                // No URL attached yet: nothing to open
            }
        } else if (v == binding.rolloverSubmit) {
            try {
                // Same as the repayment button, but using the rollover URL stored on this button.
                val url = v.tag.toString()
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            } catch (e: Exception) {
                // No URL attached yet: nothing to open
            }
        } else if (v == binding.submitConfirm) {
            // Opens the main screen and finishes this one, so Back does not return to the
            // confirmed order.
            val intent = Intent(this, com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun launch(orderId: String, context: Context) {
            // The "orderId" key must match the key `initListeners` reads, or the screen requests
            // an empty id.
            val intent = Intent(context, RepaymentDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }
}
