/*
 * Records a page visit, queries bank cards and shows the phone number stored in preferences when
 * set up. Eight views send their clicks to onClick. Six of them start an activity, pusat fetches
 * config and line1 posts an EventBus event. The bank reply arrives in bankData, whose observer
 * runs the same saved-id check as PinjamanFragment and opens an OrderParams dialog for the bank at
 * bankIndex. Any phoneNumber emission opens a fixed confirmation dialog.
 */
package com.garroto.cash.rupiah.pinjaman.ui.fragmrnt

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dialog.OneButtonDialog
import app.dialog.OrderParams
import app.loan.flow.BankListCallback
import app.loan.flow.BankViewModel as SayaViewModel
import app.loan.ui.ComplaintCallback
import app.loan.ui.SayaBindCardClickListener
import app.loan.ui.SayaBindDialogClickListener
import app.loan.ui.SayaLoadBanksClickListener
import app.model.IntValue
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.ui.fragment.BaseVmFragment
import app.ui.viewmodel.BaseViewModel
import app.util2.PrefsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garroto.cash.rupiah.kilat.databinding.FragmentSayaBinding
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import com.garroto.cash.rupiah.pinjaman.ui.activity.AboutUsActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.AgreementActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.FaqActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.FeedbackActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.LaporanKreditActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.PersonActivity
import org.greenrobot.eventbus.EventBus

/**
 * The fragment passes itself to setOnClickListener, so BaseVmFragment must supply
 * View.OnClickListener, and onClick below overrides it.
 */
class SayaFragment : BaseVmFragment<ViewBinding, BaseViewModel>() {

    /**
     * Holds the latest bank reply, and bankIndex picks the bank that showBankDialog displays. The
     * Saya listener objects receive this fragment and can reach both.
     */
    var bankEntity: BankEntity? = null
    var bankIndex = INITIAL_INDEX

    override fun createBinding(): ViewBinding {
        return FragmentSayaBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    /**
     * Also shows the string stored under "phone" in PrefsStore's preferences, or empty text when
     * that key is absent.
     */
    override fun initListener() {
        val context = requireContext()
        // Sends the page name "mine" with 0, and a callback takes the reply.
        ApiClient.instance.recordPage(context, "mine", 0, DefaultCallback())
        // The cast holds because createViewModel returns the BankViewModel imported as
        // SayaViewModel.
        ApiClient.instance.queryBank(BankListCallback(viewModel as SayaViewModel))
        (lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(context) }.value
            .preferences.getString("phone", "") ?: "").let { phone ->
            (binding as FragmentSayaBinding).phone.text = phone
        }
    }

    override fun observeViewModel() {
        (binding as FragmentSayaBinding).run {
            agreement.setOnClickListener(this@SayaFragment)
            kredit.setOnClickListener(this@SayaFragment)
            aboutUs.setOnClickListener(this@SayaFragment)
            feedback.setOnClickListener(this@SayaFragment)
            faq.setOnClickListener(this@SayaFragment)
            person.setOnClickListener(this@SayaFragment)
            line1.setOnClickListener(this@SayaFragment)
            pusat.setOnClickListener(this@SayaFragment)
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(SayaViewModel::class.java)
    }

    override fun setupListeners() {
        (viewModel as SayaViewModel).bankData.observe(this) { entity ->
            bankEntity = entity
            val strs = loadFavorSnList()
            if (entity != null) {
                // Clears the saved ids when the state is not 1 or no bank came back.
                if (entity.stateOfAffairs != 1 || entity.bank.isNullOrEmpty()) {
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(requireContext()) }.value
                        .saveOrderIds("")
                } else {
                    // Set when a bank is not yet in the saved list
                    var matched = false
                    // Sets matched when any bank's favorSn is missing from the saved ids. Saved
                    // ["x","y"] with banks x and z sets it because of z, and the dialog then
                    // opens.
                    for (i in entity.bank!!.indices) {
                        if (strs.contains(entity.bank!![i].favorSn).not()) {
                            matched = true
                        }
                    }
                    if (strs.isEmpty() || matched) {
                        showBankDialog()
                    }
                }
            }
        }
        (viewModel as SayaViewModel).phoneNumber.observe(this) {
            val dialog = OneButtonDialog(requireContext())
            dialog.setMessageAndButton(
                "Informasi kartu bank Anda telah diajukan, harap perhatikan perubahan status pinjaman",
                "OK"
            )
            dialog.setClickListener(SayaLoadBanksClickListener(this))
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Returns an empty list for empty or null stored text, and otherwise parses it as a JSON array
     * of strings. Bad JSON throws out of this method.
     */
    private fun loadFavorSnList(): List<String> {
        val context = requireContext()
        val storedIds = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(context) }.value.orderIds
        println("strs-------->$storedIds")
        return TextUtils.isEmpty(storedIds).let {
            if (it) {
                ArrayList()
            } else {
                Gson().fromJson<MutableList<String>>(
                    storedIds,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
            }
        }
    }

    /**
     * Called only from the observer after a non-empty bank list was seen. An out-of-range
     * bankIndex still throws.
     */
    private fun showBankDialog() {
        val dialog = OrderParams(requireContext())
        dialog.setBankItem(bankEntity!!.bank!![bankIndex])
        dialog.setConfirmListener(SayaBindCardClickListener(this, dialog))
        dialog.setBindCardListener(SayaBindDialogClickListener(this))
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onClick(v: View?) {
        // super.onClick runs first for every view, and then the match below.
        super.onClick(v)
        (binding as FragmentSayaBinding).run {
            // v is matched against the bound views. A null or any other view takes no branch.
            when (v) {
                kredit -> requireContext().startActivity(
                    Intent(
                        requireContext(),
                        LaporanKreditActivity::class.java
                    )
                )

                // Starts no screen here. The config request's reply goes to ComplaintCallback,
                // which holds this fragment.
                pusat -> ApiClient.instance.fetchConfig(ComplaintCallback(this@SayaFragment))
                aboutUs -> requireContext().startActivity(
                    Intent(
                        requireContext(),
                        AboutUsActivity::class.java
                    )
                )

                agreement -> requireContext().startActivity(
                    Intent(
                        requireContext(),
                        AgreementActivity::class.java
                    )
                )

                feedback -> requireContext().startActivity(
                    Intent(
                        requireContext(),
                        FeedbackActivity::class.java
                    )
                )

                faq -> requireContext().startActivity(
                    Intent(
                        requireContext(),
                        FaqActivity::class.java
                    )
                )

                person -> requireContext().startActivity(
                    Intent(
                        requireContext(),
                        PersonActivity::class.java
                    )
                )

                // Posts a new IntValue on the default bus for any registered subscriber to handle.
                line1 -> EventBus.getDefault().post(IntValue())
            }
        }
    }

    private companion object {
        /**
         * bankIndex starts at the first bank.
         */
        const val INITIAL_INDEX = 0
    }
}
