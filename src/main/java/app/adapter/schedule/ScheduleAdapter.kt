/*
 * Fills one schedule row per Record: the header image from data.marking, the designation and
 * number as text, and a status area chosen by stateOfAffairs. Each row binding is inflated from
 * the adapter's context with no parent view. A single ImageLoader is created lazily on the first
 * bind and shared by all rows. The state value decides the status text and its colour, and which
 * of the progress bar and the status image is shown.
 */
package app.adapter.schedule

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.device.info.ImageLoader
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemScheduleBinding
import com.bumptech.glide.Glide
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.Record

/**
 * 流程进度条
 */
class ScheduleAdapter(val context: Context) : BindingAdapter<ItemScheduleBinding, Record>() {
    override fun createBinding(): ItemScheduleBinding {
        return ItemScheduleBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindItem(itemViewBinding: ItemScheduleBinding, data: Record, position: Int) {
        // Double-checked creation: the lock on the ImageLoader class stops two threads that both
        // saw null from each creating an instance, and the inner check skips creation if another
        // thread won.
        if (ImageLoader.instance == null) {
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = ImageLoader()
                }
            }
        }
        ImageLoader.instance?.loadImage(
            context, data.marking, itemViewBinding.header
        )
        itemViewBinding.name.text = data.designation
        // The number is shown through toString only, with no grouping or currency format.
        itemViewBinding.money.text = data.number.toString()

        // Only 0, 1 and 2 are handled. Any other value changes none of the status views, so they
        // keep whatever they last held.
        when (data.stateOfAffairs) {
            0 -> {
                itemViewBinding.statsText.text = "Dalam Pengajuan"
                itemViewBinding.statsText.setTextColor(Color.parseColor("#FFAA00"))
                // State 0 shows the progress bar and hides the status image. States 1 and 2 do the
                // reverse and load a state-specific mipmap into the image with Glide.
                itemViewBinding.progressBar.visibility = View.VISIBLE
                itemViewBinding.stats.visibility = View.GONE
            }

            1 -> {
                itemViewBinding.statsText.text = "Pengajuan Berhasil"
                itemViewBinding.statsText.setTextColor(Color.parseColor("#008C00"))
                itemViewBinding.progressBar.visibility = View.GONE
                itemViewBinding.stats.visibility = View.VISIBLE
                Glide.with(context).load(R.mipmap.stats_ok).into(itemViewBinding.stats)
            }

            2 -> {
                itemViewBinding.statsText.text = "Pengajuan Gagal"
                itemViewBinding.statsText.setTextColor(Color.parseColor("#FF2A00"))
                itemViewBinding.progressBar.visibility = View.GONE
                itemViewBinding.stats.visibility = View.VISIBLE
                Glide.with(context).load(R.mipmap.stats_error).into(itemViewBinding.stats)
            }
        }
    }

}
