/*
 * Loads the payment channels once and hands them to the hosted ChooseBankFragment, which holds the
 * user's selection. This activity keeps the list only to gate the confirm button. Confirm reads
 * the fragment's selected penomoran at click time and forwards it with the order number and type
 * taken from the incoming intent.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.loan.ui.ChooseBankFragment
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.permission.dialog.BaseActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivityChooseShopBinding
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.ChooseBank

/**
 * Payment channel choice for the order "orderSn" (type 1 repayment, 2 rollover, from
 * ChooseRepaymentActivity). The channels come from /portka/paychannel; confirm opens
 * RepaymentCodeActivity with the order, the type and the chosen channel as "bankId".
 */
class ChooseShopActivity : BaseActivity<ActivityChooseShopBinding>() {

    private var orderSn = ""
    private var type = 0

    private lateinit var fragment: ChooseBankFragment

    /**
     * The channels shown; confirm needs at least one.
     */
    private var banks: List<ChooseBank> = ArrayList()

    override fun createBinding(): ViewBinding {
        return ActivityChooseShopBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        fragment = ChooseBankFragment()
        // commitNow makes sure the fragment exists before the channel response calls updateBanks
        // on it.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
    }

    override fun initData() {
        binding.submit.setOnClickListener(this)
    }

    override fun initListeners() {
        // Missing extras give "" and 0, which are still passed on.
        orderSn = intent.getStringExtra("orderSn") ?: ""
        type = intent.getIntExtra("type", 0)
        ApiClient.logPage(this, "choose_shop", type, DefaultCallback())
        showLoading()
        // Only "895" is sent, so the channel list does not depend on the order or the type.
        ApiClient.postData("/portka/paychannel", listOf("895"), object : ResponseCallback<List<ChooseBank>?>() {
            override fun onStart() {
                hideLoading()
            }

            override fun onData(data: List<ChooseBank>?, msg: String) {
                // A null response becomes an empty list, which the confirm check then turns away.
                banks = data ?: ArrayList()
                fragment.updateBanks(banks)
            }
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            // The list is empty if the response had no channels or has not arrived yet. In that
            // case the fragment's selection is never read.
            if (banks.isEmpty()) {
                runOnUiThread(ToastStringRunnable(this, "Silakan pilih saluran pembayaran"))
                return
            }
            val intent = Intent(this, RepaymentCodeActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("type", type)
            // The id is read from the fragment at click time, so it is whatever the user last
            // picked there.
            intent.putExtra("bankId", fragment.getSelectedPenomoran())
            startActivity(intent)
        }
    }
}
