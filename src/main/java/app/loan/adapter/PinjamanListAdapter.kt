/*
 * Builds and fills item_pinjaman_belum rows for a list of BerandaTop records. createBinding
 * inflates the layout and checks every required view. bindItem writes the record's produce image
 * and name, its amount, date, time and number, then sets the status text, its colour and the row
 * action from stateOfAffairs. Every row first gets a BerandaTopClickListener, and some states
 * replace it with a PinjamanRepaymentClickListener or a DisabledClickListener constant.
 */
package app.loan.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.device.info.ImageLoader
import app.ui.adapter2.BindingAdapter
import app.ui.binding.PinjamanBelumBinding
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class PinjamanListAdapter(val context: Context) : BindingAdapter<PinjamanBelumBinding, BerandaTop>() {

  override fun createBinding(): PinjamanBelumBinding {
    val contentView = LayoutInflater.from(context).inflate(R.layout.item_pinjaman_belum, null, false)
    // Id of the first required view that could not be found
    var missingId = R.id.date
    val date = contentView.findViewById<TextView>(R.id.date)
    if (date != null) {
      missingId = R.id.header
      val header = contentView.findViewById<ImageView>(R.id.header)
      if (header != null) {
        missingId = R.id.moeny
        val moeny = contentView.findViewById<TextView>(R.id.moeny)
        if (moeny != null) {
          missingId = R.id.name
          val name = contentView.findViewById<TextView>(R.id.name)
          if (name != null) {
            missingId = R.id.number
            val number = contentView.findViewById<TextView>(R.id.number)
            if (number != null) {
              missingId = R.id.status
              val status = contentView.findViewById<TextView>(R.id.status)
              if (status != null) {
                missingId = R.id.submit
                val submit = contentView.findViewById<TextView>(R.id.submit)
                if (submit != null) {
                  missingId = R.id.time
                  val time = contentView.findViewById<TextView>(R.id.time)
                  if (time != null) {
                    // Returning here means all eight lookups succeeded, and the root must be a
                    // LinearLayout for the cast to work.
                    return PinjamanBelumBinding(contentView as LinearLayout, date, header, moeny, name, number,
                        status, submit, time)
                  }
                }
              }
            }
          }
        }
      }
    }
    // This names the first id whose lookup returned null. For example, it reports R.id.status when
    // every view up to number was found.
    throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
  }

  override fun bindItem(binding: PinjamanBelumBinding, item: BerandaTop, position: Int) {
    val top = item
    // produce supplies the image and name, while the amount, date, time and number come from the
    // record itself.
    val produce = top.produce
    // Lazily creates the shared image loader
    if (ImageLoader.instance == null) {
      synchronized(ImageLoader::class.java) {
        if (ImageLoader.instance == null) {
          ImageLoader.instance = ImageLoader()
        }
      }
    }
    val imageLoader: ImageLoader? = ImageLoader.instance
    imageLoader?.load(context, produce.marking, binding.header)
    binding.name.text = produce.designation
    // The amount is shown with plain toString, without the formatAmount step that
    // BerandaMiddleAdapter applies.
    binding.moeny.text = top.amount.toString()
    binding.date.text = CoroutineUtils.formatDate(top.dateOfSubmission)
    binding.time.text = top.shijian.toString()
    binding.number.text = top.favorSn
    // This is the default action for every state. Later branches may overwrite it, and the last
    // setOnClickListener call wins.
    binding.rootView.setOnClickListener(BerandaTopClickListener(this, top, position))
    // A reused row starts as the layout does: submit shown and no status text.
    binding.submit.visibility = View.VISIBLE
    binding.status.text = ""
    // A code not listed here, such as 1, 2 or 4, leaves the status empty, keeps the default action
    // and keeps submit visible.
    when (top.stateOfAffairs) {
      // These five codes share one label and one colour.
      3, 6, 7, 8, 9 -> {
        binding.status.text = "Dalam Verifikasi"
        binding.status.setTextColor(Color.parseColor("#FF9300"))
      }
      5 -> {
        binding.status.text = "Pengajuan Gagal"
        binding.status.setTextColor(Color.parseColor("#FF3B30"))
        // Codes 5, 12, 18 and 19 hide the submit view and swap the row action for a
        // DisabledClickListener constant.
        binding.submit.visibility = View.GONE
        binding.rootView.setOnClickListener(DisabledClickListener.THREE)
      }
      10, 11 -> {
        binding.status.text = "Verifikasi Berhasil"
        binding.status.setTextColor(Color.parseColor("#00C201"))
      }
      // Codes 10, 11, 13, 14 and 17 share one colour but get different labels.
      13, 14 -> {
        binding.status.text = "Dalam Pembayaran"
        binding.status.setTextColor(Color.parseColor("#00C201"))
      }
      17 -> {
        binding.status.text = "Pembayaran"
        binding.status.setTextColor(Color.parseColor("#00C201"))
      }
      16 -> {
        binding.status.text = "Pinjaman Lunas"
        binding.status.setTextColor(Color.parseColor("#999999"))
        // Only state 16 switches to the repayment listener, so a record with stateOfAffairs 16
        // passes its penomoran to RepaymentDetailsActivity.launch when tapped. Its submit view
        // stays visible.
        binding.rootView.setOnClickListener(PinjamanRepaymentClickListener(this, top))
      }
      15 -> {
        binding.status.text = "Telah Jatuh Tempo"
        binding.status.setTextColor(Color.parseColor("#FF3B30"))
      }
      18 -> {
        binding.status.text = "Pengajuan Dibatalkan"
        binding.status.setTextColor(Color.parseColor("#FF3B30"))
        binding.submit.visibility = View.GONE
        // Each of these four states uses a different constant: 18 gets ZERO, 19 gets ONE, 12 gets
        // TWO and 5 gets THREE.
        binding.rootView.setOnClickListener(DisabledClickListener.ZERO)
      }
      12 -> {
        binding.status.text = "Pencairan Gagal"
        binding.status.setTextColor(Color.parseColor("#FF3B30"))
        binding.submit.visibility = View.GONE
        binding.rootView.setOnClickListener(DisabledClickListener.TWO)
      }
      19 -> {
        binding.status.text = "Verifikasi Gagal"
        binding.status.setTextColor(Color.parseColor("#FF3B30"))
        binding.submit.visibility = View.GONE
        binding.rootView.setOnClickListener(DisabledClickListener.ONE)
      }
    }
  }
}
