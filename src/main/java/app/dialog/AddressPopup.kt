/*
 * Shows a full-width popup where the user picks an address through four region levels (province,
 * city, county and village) and builds an AddressEntity from the choices. The constructor requests
 * the top level, passing 1 where loadRegions later passes a parent id, and RootRegionCallback
 * fills the shared adapter. Each tap records the chosen name and tag id, then loadRegions requests
 * the children and SubRegionCallback replaces the adapter's items. After the village tap, the
 * filled entity goes to clickListener and the popup closes, so clickListener must be set before
 * that tap or the result is dropped.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.loan.adapter.ProvinceListAdapter
import app.network.ApiClient
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.DialogChooseAddressBinding
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.AddressEntity

class AddressPopup(activity: Activity) : PopupWindow() {

    val activity: Activity
    val binding: DialogChooseAddressBinding
    val adapter: ProvinceListAdapter
    /**
     * Lives as long as the popup does. Once all four names are set, any further tap matches no
     * branch and does nothing.
     */
    var address: AddressEntity

    var clickListener: View.OnClickListener? = null

    init {
        binding = DialogChooseAddressBinding.inflate(LayoutInflater.from(activity))
        this.activity = activity
        adapter = ProvinceListAdapter(activity)
        address = AddressEntity()

        contentView = binding.root
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        isFocusable = true

        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.take_photo_anim
        // Restores full opacity on every dismissal, including the one that follows choosing a
        // village.
        setOnDismissListener {
            setWindowAlpha(1f)
        }

        ApiClient.postData("/portka/dapatkanwilayah", listOf(1), RootRegionCallback(this))
        // Path lines below the first stay hidden until their level is chosen, so the displayed
        // path grows as the user goes deeper.
        binding.line2.setVisibility(View.GONE)
        binding.line3.setVisibility(View.GONE)
        binding.line4.setVisibility(View.GONE)

        binding.textOne.text = (""); binding.textTwo.text = (""); binding.textThree.text = ("");
        binding.textFour.text = ("")

        binding.recyclerView.adapter = adapter
        // Each tap fills the next empty level: province, city, county, village
        adapter.listener = (object : OnItemClickListener {
            override fun onItemClick(dev: View, position: Int) {
                if (dev is TextView) {
                    if (TextUtils.isEmpty(address.province)) {
                        address.province = dev.text.toString()
                        // The tag carries the region id as text. It must parse as an Int, or
                        // parseInt throws before the next level is requested.
                        address.provinceId = dev.tag.toString()
                        binding.textOne.text = (address.province);
                        loadRegions(this@AddressPopup, Integer.parseInt(dev.tag.toString()))
                    } else if (TextUtils.isEmpty(address.city)) {
                        address.city = dev.text.toString()
                        address.cityId = dev.tag.toString()
                        binding.textTwo.text = (address.city)
                        binding.line2.setVisibility(View.VISIBLE)
                        loadRegions(this@AddressPopup, Integer.parseInt(dev.tag.toString()))
                    } else if (TextUtils.isEmpty(address.county)) {
                        address.county = dev.text.toString()
                        address.countyId = dev.tag.toString()
                        binding.textThree.text = (address.county)
                        binding.line3.setVisibility(View.VISIBLE)
                        loadRegions(this@AddressPopup, Integer.parseInt(dev.tag.toString()))
                    } else if (TextUtils.isEmpty(address.village)) {
                        address.village = dev.text.toString()
                        address.villageId = dev.tag.toString()
                        binding.textFour.text = (address.village)
                        binding.line4.setVisibility(View.VISIBLE)
                        loadRegions(this@AddressPopup, Integer.parseInt(dev.tag.toString()))
                        // Replaces the row's id tag with the finished entity, so the listener can
                        // read the result from the view it receives.
                        dev.tag = (address)
                        clickListener?.onClick(dev)
                        dismiss()
                    }
                }
            }
        })
    }

    private fun loadRegions(popup: AddressPopup, pid: Int) {
        ApiClient.postData("/portka/dapatkanwilayah", listOf(pid), SubRegionCallback(popup))
    }

    /**
     * Reads the activity window's attributes, changes alpha and writes them back. Assigning the
     * attributes again is what makes the window apply the new value.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = alpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }
}
