/*
 * Lists credit products for confirmation, one expandable row per product. Binding a row fills the
 * amount, due date, name and logo, and starts a trial-fee request whose reply fills the fee
 * fields. It then collapses the row, marks it checked and adds its product to products. Later
 * checkbox changes are reported per product through CreditCheckChangeListener. The row's tag holds
 * the product number that was requested, so TrialResultCallback can drop replies that arrive after
 * the row was rebound.
 */
package app.loan.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.device.info.ImageLoader
import app.network.ApiClient
import app.network.api.ResponseCallback
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemCreditConfirmBinding
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct
import com.garroto.cash.rupiah.pinjaman.entity.LoanTrialEntity

class CreditConfirmAdapter(
    val activity: Activity
) : BindingAdapter<ItemCreditConfirmBinding, Any>() {
    /**
     * 86,400,000 ms fits in an Int. The multiply in bindItem runs in Long because shijian is
     * converted to Long first.
     */
    val oneDayMillis = 24 * 60 * 60 * 1000

    /**
     * Products gathered from bound rows; each bind adds its product once, and contains uses equals
     * to skip duplicates.
     */
    var products: MutableList<CreditProduct> = ArrayList()

    var selectionListener: SelectionListener? = null

    override fun createBinding(): ItemCreditConfirmBinding {
        return ItemCreditConfirmBinding.inflate(LayoutInflater.from(activity))
    }

    override fun bindItem(viewBinding: ItemCreditConfirmBinding, model: Any, position: Int) {
        // Every item must be a CreditProduct; any other model type throws here.
        val product = model as CreditProduct
        val number = product.defaultLoan.number
        viewBinding.creaditNumber.text = CoroutineUtils.formatAmount(number)
        val current = System.currentTimeMillis()
        // The term is parsed back through its string form, so it must read as a whole number; for
        // 7, the due date is now plus 604,800,000 ms, which is seven days ahead.
        val shijian = product.defaultLoan.shijian.toString()
        val time = shijian.toLong() * oneDayMillis + current
        viewBinding.time.text = CoroutineUtils.formatDate(time)
        // The click handler gets the same timestamp that fixed the due date shown.
        viewBinding.creaditNumber.setOnClickListener(
            CreditListAmountClick(this, product, viewBinding, current))
        viewBinding.name.text = product.designation
        // Lazily create the shared image loader
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        ImageLoader.instance?.run {
            loadImageForActivity(activity, product.marking, viewBinding.header)
        }
        loadLoanTrial(product.penomoran, number.toString(), shijian, viewBinding)
        setExpanded(expanded = false, viewBinding = viewBinding)
        viewBinding.down.setOnClickListener(SelectClickListener(0, this, viewBinding))
        viewBinding.up.setOnClickListener(SelectClickListener(1, this, viewBinding))
        // The listener is cleared before the forced check, so a recycled row doesn't report this
        // change through the listener bound for its previous product.
        viewBinding.checkbox.setOnCheckedChangeListener(null)
        viewBinding.checkbox.isChecked = true
        if (!products.contains(product)) products.add(product)
        viewBinding.checkbox.setOnCheckedChangeListener(CreditCheckChangeListener(this, product))
        viewBinding.root.setOnClickListener(CheckToggleListener(viewBinding))
    }

    fun loadLoanTrial(
        penomoran: Int,
        money: String,
        cycle: String,
        binding: ItemCreditConfirmBinding
    ) {
        // The row is tagged with the product asked for; a reply for a product the row no longer
        // shows is dropped.
        binding.root.tag = penomoran
        ApiClient.instance.checkAmount(penomoran, money, cycle, TrialResultCallback(binding, penomoran))
    }

    fun setExpanded(expanded: Boolean, viewBinding: ItemCreditConfirmBinding) {
        // Collapsed shows down, line1 and line5; expanded shows up and all six lines.
        viewBinding.down.visibility = if (expanded) View.GONE else View.VISIBLE
        viewBinding.up.visibility = if (expanded) View.VISIBLE else View.GONE
        viewBinding.line1.visibility = View.VISIBLE
        viewBinding.line2.visibility = if (expanded) View.VISIBLE else View.GONE
        viewBinding.line3.visibility = if (expanded) View.VISIBLE else View.GONE
        viewBinding.line4.visibility = if (expanded) View.VISIBLE else View.GONE
        viewBinding.line5.visibility = View.VISIBLE
        viewBinding.line6.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    class TrialResultCallback(
        private val binding: ItemCreditConfirmBinding,
        private val penomoran: Int
    ) : ResponseCallback<List<LoanTrialEntity>>() {
        override fun onData(data: List<LoanTrialEntity>?, msg: String) {
            if (binding.root.tag != penomoran) return
            if (data != null) {
                // Only the first trial entry is shown; a null list leaves the four fields as the
                // last bind or reply set them.
                val first = data[0]
                if (first != null) {
                    binding.bungaText.text = CoroutineUtils.formatAmount(first.servicecharge)
                    binding.adminText.text = CoroutineUtils.formatAmount(first.fee)
                    binding.jumlahText.text = CoroutineUtils.formatAmount(first.uangyangnyata)
                    binding.totalText.text = CoroutineUtils.formatAmount(first.aggregateamount)
                }
            }
        }
    }

    /**
     * Receiver type for selectionListener; a selection arrives as a String.
     */
    interface SelectionListener {
        fun onSelected(selected: String)
    }

}
