package app.loan.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.device.info.ImageLoader
import app.network.ApiClient
import app.network.api.ResponseCallback
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemCreditConfirmFirstBinding
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct
import com.garroto.cash.rupiah.pinjaman.entity.LoanTrialEntity

/**
 * 产品信息适配器
 */
class CreditConfirmFirstAdapter(val activity: Activity) : BindingAdapter<ViewBinding, Any>() {
    var resultCallback: ResultCallback? = null
    val checkedProducts = mutableListOf<CreditProduct>()
    /**
     * 86,400,000 ms fits in Int. Callers multiply by a Long day count, so the product is Long.
     */
    val oneDayMillis = 24 * 3600 * 1000
    override fun createBinding(): ViewBinding {
        return ItemCreditConfirmFirstBinding.inflate(LayoutInflater.from(activity))
    }


    /**
     * A recycled row may arrive expanded, so every bind starts collapsed.
     */
    override fun bindItem(binding: ViewBinding, item: Any, position: Int) {
        binding as ItemCreditConfirmFirstBinding
        item as CreditProduct
        //默认不展开
        setExpanded(false, binding)

        val money = item.defaultLoan.number
        // Captured once per bind. The default due date and later popup dates both count from it.
        val baseTime = System.currentTimeMillis()
        binding.creaditNumber.setText(CoroutineUtils.formatMoney(money))
        binding.creaditNumber.setOnClickListener(
            CreditConfirmAmountClick(
                this, item, binding, baseTime
            )
        )
        val defaultTime = item.defaultLoan.shijian.toString()
        // For example, defaultTime "14" gives baseTime + 1,209,600,000 ms.
        binding.time.setText(CoroutineUtils.formatDate(baseTime + defaultTime.toLong() * oneDayMillis))
        binding.name.setText(item.designation)
        // 懒加载图片加载器单例
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        ImageLoader.instance?.loadImage(activity, item.marking, binding.header)
        // 展开事件
        binding.down.setOnClickListener(
            ExpandTrialClickListener(
                this, binding, item, money, defaultTime
            )
        )
        binding.up.setOnClickListener(
            CollapseClickListener(
                this, binding
            )
        )
        // 设置初始选中状态
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = true
        // 根据must字段控制checkbox显示
        if (item.must == 1) {
            // INVISIBLE keeps the checkbox's space, so required and optional rows line up. The box
            // stays checked.
            binding.checkbox.visibility = View.INVISIBLE
        } else {
            binding.checkbox.visibility = View.VISIBLE
        }
        // Added once, so a row bound again does not list its product twice.
        if (!checkedProducts.contains(item)) checkedProducts.add(item)
        // 取消选中事件
        binding.checkbox.setOnCheckedChangeListener(
            ProductCheckListener(
                this, item
            )
        )
        // 整个item点击可以切换checkbox状态
        binding.root.setOnClickListener(CheckboxToggleListener(binding))


    }

    /**
     * 获取手续费
     */

    fun loadTrial(penomoran: Int, money: String, cycle: String, binding: ItemCreditConfirmFirstBinding) {
        // The row is tagged with the product asked for; a reply for a product the row no longer
        // shows is dropped.
        binding.root.tag = penomoran
        ApiClient.api.checkAmount(penomoran, money, cycle, TrialResultCallback(binding, penomoran))
    }


    fun setExpanded(
        expand: Boolean, binding: ItemCreditConfirmFirstBinding
    ) {
        // line1 and line5 stay visible in both states. The other lines show only when expanded.
        binding.down.visibility = if (expand) View.GONE else View.VISIBLE
        binding.up.visibility = if (expand) View.VISIBLE else View.GONE
        binding.line1.visibility = View.VISIBLE
        binding.line2.visibility = if (expand) View.VISIBLE else View.GONE
        binding.line3.visibility = if (expand) View.VISIBLE else View.GONE
        binding.line4.visibility = if (expand) View.VISIBLE else View.GONE
        binding.line5.visibility = View.VISIBLE
        binding.line6.visibility = if (expand) View.VISIBLE else View.GONE
    }

    interface ResultCallback {
        fun onResult(result: String)
    }


    class TrialResultCallback(private val binding: ItemCreditConfirmFirstBinding, private val penomoran: Int) : ResponseCallback<List<LoanTrialEntity>>() {
        override fun onData(data: List<LoanTrialEntity>?, msg: String) {
            if (binding.root.tag != penomoran) return
            // A null list leaves the fields unchanged. An empty list makes get(0) throw.
            val trial = data?.get(0)
            if (trial != null) {
                binding.bungaText.setText(
                    CoroutineUtils.formatMoney(
                        trial.servicecharge
                    )
                )
                binding.adminText.setText(
                    CoroutineUtils.formatMoney(
                        trial.fee
                    )
                )
                binding.jumlahText.setText(
                    CoroutineUtils.formatMoney(
                        trial.uangyangnyata
                    )
                )
                binding.totalText.setText(
                    CoroutineUtils.formatMoney(
                        trial.aggregateamount
                    )
                )
            }
        }
    }
}
