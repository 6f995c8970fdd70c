/*
 * Inflates item_credit_ok into a LinearIconBinding, checking each required child view and failing
 * with the resource name of the first one missing. bindItem loads the product's marking image
 * through a shared ImageLoader. It fills in the designation, a formatted revealTheDefaultValue and
 * showLoanCycle scaled by 100. It then attaches a ProductClickListener, which tags the row with
 * the product's penomoran before notifying the adapter's listener.
 */
package app.loan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util.CoroutineUtils
import app.device.info.ImageLoader
import app.ui.adapter2.BindingAdapter
import app.ui.binding.LinearIconBinding
import app.util2.DecimalUtils
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.Product

class ProductAdapter(val context: Context) : BindingAdapter<ViewBinding, Any>() {
    override fun createBinding(): ViewBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_credit_ok, null, false)
        // 逐个查找子视图，缺失时报告对应的ID
        var missingId = R.id.header
        val header: ImageView? = view.findViewById(R.id.header)
        if (header != null) {
            missingId = R.id.interest
            val interest: TextView? = view.findViewById(R.id.interest)
            if (interest != null) {
                missingId = R.id.money
                val money: TextView? = view.findViewById(R.id.money)
                if (money != null) {
                    missingId = R.id.name
                    val name: TextView? = view.findViewById(R.id.name)
                    if (name != null) {
                        // The root view must be a LinearLayout; otherwise the cast fails.
                        return LinearIconBinding(view as LinearLayout, header, interest, money, name)
                    }
                }
            }
        }
        // missingId ends as the first ID whose lookup failed; for example, it is R.id.money when
        // header and interest exist but money does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(binding: ViewBinding, itemData: Any, position: Int) {
        binding as LinearIconBinding
        itemData as Product
        // 双重检查创建图片加载器单例
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        var imageLoader = ImageLoader.instance
        // Loads itemData.marking into the row icon; the safe call skips loading if instance is
        // still null.
        imageLoader?.loadImage(context, itemData.marking, binding.iconImage)
        binding.valueText.text = itemData.designation
        binding.subtitleText.text = CoroutineUtils.formatAmount(itemData.revealTheDefaultValue)
        // Scales showLoanCycle by 100 and replaces the dot with a comma. For example, 0.005 shows
        // as "0,5" if the product's string form is 0.5.
        val bungaHarian = DecimalUtils.multiply(itemData.showLoanCycle, 100.0).toString().replace(".", ",")
        binding.titleText.text =bungaHarian
        // A new listener is made on each bind with this position and item, so a recycled row
        // reports its current product.
        binding.rootView.setOnClickListener(ProductClickListener(this, itemData, position))
    }
}
