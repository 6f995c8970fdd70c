/*
 * Shows two lists in one RecyclerView. Positions below topItems.size draw topItems as card rows
 * from item_beranda_middle, and later positions draw bottomItems as item rows from
 * item_beranda_bottom. getItemViewType picks view type 0 or 1 from that split. onCreateViewHolder
 * inflates and checks the matching layout, then wraps its binding in a BindingHolder, and
 * onBindViewHolder tells the two row kinds apart by binding class. Bottom rows are indexed by
 * subtracting topCount, which is set separately from topItems. Both row kinds fill the same item
 * fields and attach BerandaItemClickListener instances that carry a numeric code, the position and
 * the item.
 */
package app.loan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.info.ImageLoader
import app.ui.adapter2.BaseRecyclerAdapter
import app.ui.adapter2.BindingHolder
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.LinearCardBinding
import app.ui.binding.LinearItemBinding
import app.util2.DecimalUtils
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.BerandaMiddle
import java.util.ArrayList

class BerandaMiddleAdapter(val context: Context) : BaseRecyclerAdapter() {
  /**
   * Callers replace these lists whole. The default setters do not notify the RecyclerView, and
   * getItemCount and binding read whatever lists are current at that moment.
   */
  var topItems: List<BerandaMiddle> = ArrayList()
  var bottomItems: List<BerandaMiddle> = ArrayList()
  /**
   * This offset is subtracted from a position to index bottomItems. It also decides whether the
   * first bottom row shows its divider, and zero hides that divider on every row.
   */
  var topCount: Int = 0

  var onItemClickListener: OnItemClickListener? = null

  /**
   * Example: 2 top items and 3 bottom items give 5 rows.
   */
  override fun getItemCount(): Int {
    return topItems.size + bottomItems.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Id of the first required view that could not be found
    var missingId: Int
    // getItemViewType returns type 0 for positions inside topItems, and any other type falls
    // through to the bottom layout.
    if (viewType == 0) {
      // The row is inflated with no parent, so the root's layout_ attributes from the XML are not
      // applied and RecyclerView supplies default layout parameters.
      val contentView = LayoutInflater.from(context).inflate(R.layout.item_beranda_middle, null, false)
      // Each lookup records its id first, so a null result leaves missingId on that view. For
      // example, if header is absent, the checks stop with missingId set to R.id.header.
      missingId = R.id.cycle
      val cycle = contentView.findViewById<TextView>(R.id.cycle)
      if (cycle != null) {
        missingId = R.id.header
        val header = contentView.findViewById<ImageView>(R.id.header)
        if (header != null) {
          missingId = R.id.linearLayout2
          val linearLayout2 = contentView.findViewById<LinearLayout>(R.id.linearLayout2)
          if (linearLayout2 != null) {
            missingId = R.id.money
            val money = contentView.findViewById<TextView>(R.id.money)
            if (money != null) {
              missingId = R.id.name
              val name = contentView.findViewById<TextView>(R.id.name)
              if (name != null) {
                missingId = R.id.praise
                val praise = contentView.findViewById<TextView>(R.id.praise)
                if (praise != null) {
                  // This cast requires the layout root to be a LinearLayout, and any other root
                  // throws ClassCastException.
                  val binding = LinearCardBinding(contentView as LinearLayout, cycle, header, linearLayout2, money,
                      name, praise)
                  return BindingHolder(binding)
                }
              }
            }
          }
        }
      }
      // This line is reached only when one of the six lookups returned null.
      throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }
    val contentView = LayoutInflater.from(context).inflate(R.layout.item_beranda_bottom, null, false)
    // The bottom layout uses the same checked pattern, but it needs a button and a divider in
    // place of linearLayout2 and praise.
    missingId = R.id.button
    val button = contentView.findViewById<TextView>(R.id.button)
    if (button != null) {
      missingId = R.id.cycle
      val cycle = contentView.findViewById<TextView>(R.id.cycle)
      if (cycle != null) {
        missingId = R.id.header
        val header = contentView.findViewById<ImageView>(R.id.header)
        if (header != null) {
          missingId = R.id.money
          val money = contentView.findViewById<TextView>(R.id.money)
          if (money != null) {
            missingId = R.id.name
            val name = contentView.findViewById<TextView>(R.id.name)
            if (name != null) {
              missingId = R.id.view
              val divider = contentView.findViewById<View>(R.id.view)
              if (divider != null) {
                val binding = LinearItemBinding(contentView as LinearLayout, button, cycle, header, money, name,
                    divider)
                return BindingHolder(binding)
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast assumes every holder came from this adapter's onCreateViewHolder.
    val binding = (holder as BindingHolder<*>).binding
    if (binding is LinearCardBinding) {
      val item = topItems[position]
      // Only the first card shows contentLayout, so that block appears once above the cards.
      binding.contentLayout.visibility =
          if (position == 0) View.VISIBLE else View.GONE
      // Lazily creates the shared image loader
      if (ImageLoader.instance == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a loader.
        synchronized(ImageLoader::class.java) {
          if (ImageLoader.instance == null) {
            ImageLoader.instance = ImageLoader()
          }
        }
      }
      val imageLoader: ImageLoader? = ImageLoader.instance
      imageLoader?.load(context, item.marking, binding.iconImage)
      binding.valueText.text = item.designation
      // Both amounts pass through toInt before formatting and are joined as "min - max".
      val minAmount = CoroutineUtils.formatAmount(item.displayMinimumAmount.toInt())
      val maxAmount = CoroutineUtils.formatAmount(item.showMaximumAmountOfMoney.toInt())
      binding.labelText.text = "$minAmount - $maxAmount"
      binding.titleText.text =
          "${DecimalUtils.multiply(item.showLoanCycle, 100.0).toString().replace(".", ",")}% / Hari"
      // A card row registers one listener on the whole row, with code 0 and the adapter-wide
      // position.
      binding.rootView.setOnClickListener(BerandaItemClickListener(0, position, this, item))
    } else if (binding is LinearItemBinding) {
      // Example: with 2 top items and topCount 2, positions 2 to 4 map to bottomItems 0 to 2; a
      // topCount that differs from topItems.size shifts or overruns this index.
      val realPosition = position - topCount
      binding.dividerView.visibility =
          if (topCount != 0 && realPosition == 0) View.VISIBLE else View.GONE
      val item = bottomItems[realPosition]
      // Lazily creates the shared image loader
      if (ImageLoader.instance == null) {
        synchronized(ImageLoader::class.java) {
          if (ImageLoader.instance == null) {
            ImageLoader.instance = ImageLoader()
          }
        }
      }
      val imageLoader: ImageLoader? = ImageLoader.instance
      imageLoader?.load(context, item.marking, binding.iconImage)
      binding.dateText.text = item.designation
      val minAmount = CoroutineUtils.formatAmount(item.displayMinimumAmount.toInt())
      val maxAmount = CoroutineUtils.formatAmount(item.showMaximumAmountOfMoney.toInt())
      binding.amountText.text = "$minAmount - $maxAmount"
      binding.subtitleText.text =
          "${DecimalUtils.multiply(item.showLoanCycle, 100.0).toString().replace(".", ",")}% / Hari"
      // An item row registers two listeners, code 1 on the title and code 2 on the row. Both pass
      // the adapter-wide position, not realPosition.
      binding.titleText.setOnClickListener(BerandaItemClickListener(1, position, this, item))
      binding.rootView.setOnClickListener(BerandaItemClickListener(2, position, this, item))
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Example: with 2 top items, positions 0 and 1 return 0 and position 2 onward returns 1. An
    // empty topItems makes every row type 1.
    return if (position < topItems.size) 0 else 1
  }
}
