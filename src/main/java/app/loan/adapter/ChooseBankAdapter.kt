/*
 * Binds bank rows for a single-choice list: each row shows the item's logo and its name on a
 * checkbox, and only the row whose position equals selected is checked. Clicks go to
 * ChooseBankClickListener, which moves selected and refreshes the previous row. Logos load through
 * the one ImageLoader shared by these adapters.
 */
package app.loan.adapter

import android.content.Context
import android.view.LayoutInflater
import app.device.info.ImageLoader
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemChooseShopBinding
import com.garroto.cash.rupiah.pinjaman.entity.ChooseBank

class ChooseBankAdapter(val context: Context) : BindingAdapter<ItemChooseShopBinding, ChooseBank>() {

    /**
     * Position of the checked row; it starts at 0, so the first row shows as chosen before any
     * click.
     */
    var selected: Int = 0
    override fun createBinding(): ItemChooseShopBinding {
        return ItemChooseShopBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindItem(viewBinding: ItemChooseShopBinding, bean: ChooseBank, position: Int) {
        val checked = position == selected
        viewBinding.checkbox.isChecked = checked
        viewBinding.view.setOnClickListener(ChooseBankClickListener(this, position, viewBinding))
        // Lazily create the shared image loader
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        ImageLoader.instance?.run {
            loadImage(context, bean.marking, viewBinding.header)
        }
        viewBinding.checkbox.text = bean.designation
    }

}
