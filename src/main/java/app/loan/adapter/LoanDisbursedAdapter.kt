/*
 * Binds loan-order rows: each shows the product logo and name, the amount, two dates, the order
 * number and a colored status chosen from stateOfAffairs. A pay button opens
 * ChooseRepaymentActivity with the order's penomoran as orderId. Every bind first resets the root
 * click to TaggedTopClickListener and makes submit visible. Failure codes 5, 12, 18 and 19 then
 * hide submit and swap the root click for a DisabledClickListener constant, and code 16 swaps it
 * for BerandaRepaymentClickListener. Resetting first keeps a recycled row from carrying over the
 * previous order's state.
 */
package app.loan.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.device.info.ImageLoader
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemPinjamanDicairkanBinding
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.pinjaman.ui.activity.ChooseRepaymentActivity
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class LoanDisbursedAdapter(
    val context: Context
) : BindingAdapter<ItemPinjamanDicairkanBinding, Any>() {

    override fun createBinding(): ItemPinjamanDicairkanBinding {
        return ItemPinjamanDicairkanBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindItem(viewBinding: ItemPinjamanDicairkanBinding, model: Any, position: Int) {
        // Models must be BerandaTop; any other type fails the cast.
        val bean = model as BerandaTop
        val produce = bean.produce
        // Lazily create the shared image loader
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        ImageLoader.instance?.run {
            loadImage(context, produce.marking, viewBinding.header)
        }
        viewBinding.name.text = produce.designation
        // The amount is shown as its raw toString, not through formatAmount as
        // CreditConfirmAdapter does.
        viewBinding.moeny.text = bean.amount.toString()
        viewBinding.date.text = CoroutineUtils.formatDate(bean.dateOfExpiry)
        viewBinding.time.text = CoroutineUtils.formatDate(bean.loanOriginationDate)
        viewBinding.number.text = bean.favorSn
        // Default root click; the status branches below may replace it, and the next bind puts it
        // back.
        viewBinding.root.setOnClickListener(TaggedTopClickListener(this, bean, position))
        // The pay button chooses the repayment channel for this row's order.
        viewBinding.submit.setOnClickListener {
            context.startActivity(Intent(context, ChooseRepaymentActivity::class.java).putExtra("orderId", bean.penomoran.toString()))
        }

        // A reused row starts as the layout does: submit shown and no status text, which status
        // codes not listed here keep.
        viewBinding.submit.visibility = View.VISIBLE
        viewBinding.status.text = ""
        // Codes not listed, such as 1, 2 or 4, leave the empty status set above; text color is
        // only set inside branches, so an unlisted code keeps the previous color but shows no
        // text.
        when (bean.stateOfAffairs) {
            // Orange for codes 3 and 6 to 9; green for 10, 11, 13, 14 and 17.
            3, 6, 7, 8, 9 -> {
                viewBinding.status.text = "Dalam Verifikasi"
                viewBinding.status.setTextColor(Color.parseColor("#FF9300"))
            }
            10, 11 -> {
                viewBinding.status.text = "Verifikasi Berhasil"
                viewBinding.status.setTextColor(Color.parseColor("#00C201"))
            }
            13, 14 -> {
                viewBinding.status.text = "Dalam Pembayaran"
                viewBinding.status.setTextColor(Color.parseColor("#00C201"))
            }
            17 -> {
                viewBinding.status.text = "Pembayaran"
                viewBinding.status.setTextColor(Color.parseColor("#00C201"))
            }
            12 -> {
                viewBinding.status.text = "Pencairan Gagal"
                viewBinding.status.setTextColor(Color.parseColor("#FF3B30"))
                // submit is hidden only in the failure branches; every bind shows it first.
                viewBinding.submit.visibility = View.GONE
                viewBinding.root.setOnClickListener(DisabledClickListener.TWO)
            }
            5 -> {
                viewBinding.status.text = "Pengajuan Gagal"
                viewBinding.status.setTextColor(Color.parseColor("#FF3B30"))
                viewBinding.submit.visibility = View.GONE
                viewBinding.root.setOnClickListener(DisabledClickListener.THREE)
            }
            // Code 15 is red like the failures, but it keeps submit visible and the default row
            // click.
            15 -> {
                viewBinding.status.text = "Telah Jatuh Tempo"
                viewBinding.status.setTextColor(Color.parseColor("#FF3B30"))
            }
            16 -> {
                viewBinding.status.text = "Pinjaman Lunas"
                viewBinding.status.setTextColor(Color.parseColor("#999999"))
                // Code 16 keeps submit but routes row clicks to BerandaRepaymentClickListener
                // instead of the tagged default.
                viewBinding.root.setOnClickListener(BerandaRepaymentClickListener(this, bean))
            }
            19 -> {
                viewBinding.status.text = "Verifikasi Gagal"
                viewBinding.status.setTextColor(Color.parseColor("#FF3B30"))
                viewBinding.submit.visibility = View.GONE
                viewBinding.root.setOnClickListener(DisabledClickListener.ONE)
            }
            18 -> {
                viewBinding.status.text = "Pengajuan Dibatalkan"
                viewBinding.status.setTextColor(Color.parseColor("#FF3B30"))
                viewBinding.submit.visibility = View.GONE
                viewBinding.root.setOnClickListener(DisabledClickListener.ZERO)
            }
        }
    }

}
