/*
 * Binds each BerandaTop loan record into an ItemPinjamanDilunaskanBinding row with the product
 * image and name, amount, submission date, term, serial number, and a coloured status label chosen
 * from stateOfAffairs. Items arrive typed as Any and are cast inside bindItem, so the list must
 * hold only BerandaTop values or the cast throws ClassCastException. Each bind first sets a
 * default ItemClickListener on the row, which some states then replace with a repayment or
 * disabled click handler.
 */
package app.loan.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.device.info.ImageLoader
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemPinjamanDilunaskanBinding
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

/**
 * 已还款列表适配器
 */
class PaidLoanAdapter(val context:Context):BindingAdapter<ViewBinding, Any>() {
    /**
     * Inflated without a parent view, so the layout parameters declared on the item's root in XML
     * are not resolved against the list at inflation time.
     */
    override fun createBinding(): ViewBinding {
        return ItemPinjamanDilunaskanBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindItem(binding: ViewBinding, item: Any, position: Int) {
        binding as ItemPinjamanDilunaskanBinding
        item as BerandaTop
        var history = item.produce
        // 懒加载图片加载器单例
        if (ImageLoader.instance == null) {
            // Double-checked creation, so concurrent binds create only one ImageLoader; the inner
            // check repeats because another thread may have created it while this one waited for
            // the lock.
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        ImageLoader.instance?.loadImageWithContext(context, history.marking, binding.header)
        binding.name.text = history.designation
        binding.moeny.text = item.amount.toString()
        binding.date.text = CoroutineUtils.formatDate(item.dateOfSubmission)
        binding.time.text = item.shijian.toString()
        binding.number.text = item.favorSn

        //增加item点击事件
        binding.root.setOnClickListener(ItemClickListener(this, item, position))

        // The ItemClickListener set above is the default. States 5, 12, 16, 18 and 19 replace it,
        // so this block must stay after it. States not listed keep it, and a reused row starts as
        // the layout does: submit shown and no status text.
        binding.submit.visibility=View.VISIBLE
        binding.status.text=""
        when(item.stateOfAffairs){
            3,6,7,8,9->{
                binding.status.text="Dalam Verifikasi"
                // Text colour is set only inside matched branches; an unmatched state keeps the
                // previous row's colour, but because the text was cleared above, the colour has no
                // visible effect.
                binding.status.setTextColor(Color.parseColor("#FF9300"))
            }
            5->{
                binding.status.text="Pengajuan Gagal"
                binding.status.setTextColor(Color.parseColor("#FF3B30"))
                // States 5, 12, 18 and 19 hide the submit view and each swap in their own
                // DisabledClickListener constant in place of the item click.
                binding.submit.visibility=View.GONE
                binding.root.setOnClickListener(DisabledClickListener.THREE)
            }
            10,11->{
                binding.status.text="Verifikasi Berhasil"
                binding.status.setTextColor(Color.parseColor("#00C201"))
            }
            12->{
                binding.status.text="Pencairan Gagal"
                binding.status.setTextColor(Color.parseColor("#FF3B30"))
                binding.submit.visibility=View.GONE
                binding.root.setOnClickListener(DisabledClickListener.TWO)
            }
            13,14->{
                binding.status.text="Dalam Pembayaran"
                binding.status.setTextColor(Color.parseColor("#00C201"))
            }
            15->{
                binding.status.text="Telah Jatuh Tempo"
                binding.status.setTextColor(Color.parseColor("#FF3B30"))
            }
            16->{
                binding.status.text="Pinjaman Lunas"
                binding.status.setTextColor(Color.parseColor("#999999"))
                // The paid-off state keeps submit visible but sends row clicks to
                // RepaymentClickListener instead of ItemClickListener.
                binding.root.setOnClickListener(RepaymentClickListener(this, item))
            }
            17->{
                binding.status.text="Pembayaran"
                binding.status.setTextColor(Color.parseColor("#00C201"))
            }
            18->{
                binding.status.text="Pengajuan Dibatalkan"
                binding.status.setTextColor(Color.parseColor("#FF3B30"))
                binding.submit.visibility=View.GONE
                binding.root.setOnClickListener(DisabledClickListener.ZERO)
            }
            19->{
                binding.status.text="Verifikasi Gagal"
                binding.status.setTextColor(Color.parseColor("#FF3B30"))
                binding.submit.visibility=View.GONE
                binding.root.setOnClickListener(DisabledClickListener.ONE)
            }
        }

    }
}
