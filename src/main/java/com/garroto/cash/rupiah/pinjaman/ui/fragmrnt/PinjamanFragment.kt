/*
 * Shows three loan-list child fragments in a ViewPager that stays in step with a tab strip, and
 * checks the user's bank cards against a saved list. initListener posts an event and queries
 * banks. The reply reaches bankLiveData, whose observer compares each bank's favorSn with the JSON
 * id list read by loadFavorSnList and opens an OrderParams dialog when one is not yet saved.
 * bankEntity and bankIndex carry the current data to that dialog and to the listener objects that
 * receive this fragment. Any messageLiveData emission opens a fixed confirmation dialog.
 */
package com.garroto.cash.rupiah.pinjaman.ui.fragmrnt

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.dialog.OneButtonDialog
import app.dialog.OrderParams
import app.loan.flow.BankCallback
import app.loan.flow.PinjamanEventCallback
import app.loan.flow.PinjamanViewModel
import app.loan.ui.ApplicationListFragment
import app.loan.ui.DisbursedFragment
import app.loan.ui.PinjamanBindCardClickListener
import app.loan.ui.PinjamanBindDialogClickListener
import app.loan.ui.PinjamanLoadBanksClickListener
import app.loan.ui.RepaidFragment
import app.network.ApiClient
import app.ui.adapter.FragmentListPagerAdapter
import app.ui.fragment.BaseVmFragment
import app.ui.viewmodel.BaseViewModel
import app.util.AppUtils
import app.util2.PrefsStore
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garroto.cash.rupiah.kilat.databinding.FragmentPinjamanBinding
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity

class PinjamanFragment : BaseVmFragment<ViewBinding, BaseViewModel>() {

    /**
     * Holds the latest bank reply, and bankIndex picks which of its banks showBankDialog shows.
     * Both are public, and the click listener objects are handed this fragment.
     */
    var bankEntity: BankEntity? = null
    var bankIndex = INITIAL_INDEX
    private var pagerAdapter: FragmentListPagerAdapter? = null

    override fun createBinding(): ViewBinding {
        return FragmentPinjamanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        loadTabData()
    }

    override fun initListener() {
        // Any exception is swallowed, so a failure in one step silently skips every step after it,
        // including the bank query.
        try {
            // Opens on the second tab. ViewPager ignores currentItem while it has no adapter, so
            // this relies on loadTabData having attached one already.
            setInitialTabIndex(1)
            val apiClient = ApiClient.instance
            apiClient.post("/portka/event", AppUtils.buildEventParams("895"), PinjamanEventCallback())
            // The cast holds because createViewModel returns a PinjamanViewModel.
            apiClient.queryBank(BankCallback(viewModel as PinjamanViewModel))
        } catch (e: Exception) {
        }
    }

    private fun setInitialTabIndex(index: Int) {
        (binding as FragmentPinjamanBinding).tabLayout.currentTab = index
        (binding as FragmentPinjamanBinding).viewPage.currentItem = index
    }

    private fun loadTabData() {
        // Title i labels page i, so this order must match the addFragment order below.
        val titles = arrayOf("Belum Dicairkan", "Telah Dicairkan", "Telah Dilunaskan")
        (binding as FragmentPinjamanBinding).tabLayout.setTabData(titles)
        val pager = (binding as FragmentPinjamanBinding).viewPage
        // The adapter is built once per fragment instance and attached only to a pager that has
        // none, so running this again adds no duplicate child fragments.
        if (pager.adapter == null) {
            if (pagerAdapter == null) {
                pagerAdapter = FragmentListPagerAdapter(childFragmentManager).apply {
                    addFragment(ApplicationListFragment())
                    addFragment(DisbursedFragment())
                    addFragment(RepaidFragment())
                }
            }
            pager.adapter = pagerAdapter
        }
    }

    override fun observeViewModel() {
        (binding as FragmentPinjamanBinding).tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Tab clicks and page swipes each update the other view, so the tab index and page
            // index stay equal.
            override fun onTabSelect(position: Int) {
                try {
                    (binding as FragmentPinjamanBinding).viewPage.currentItem = position
                } catch (e: Exception) {
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        (binding as FragmentPinjamanBinding).viewPage.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    try {
                        (binding as FragmentPinjamanBinding).tabLayout.currentTab = position
                    } catch (e: Exception) {
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )
    }

    override fun setupListeners() {
        (viewModel as PinjamanViewModel).bankLiveData.observe(this) { entity ->
            bankEntity = entity
            val strs = loadFavorSnList()
            if (entity != null) {
                // A state other than 1, or an empty or null bank list, clears the saved id list.
                if (entity.stateOfAffairs != 1 || entity.bank.isNullOrEmpty()) {
                    // The lazy is read at once, so this only builds a new PrefsStore.
                    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(requireContext()) }.value
                        .saveOrderIds("")
                } else {
                    // Set when a bank is not yet in the saved list
                    var matched = false
                    // matched ends true if any bank's favorSn is absent from the saved list. For
                    // example, saved ["a"] with banks a and b gives true because of b, and the
                    // dialog opens.
                    for (i in entity.bank!!.indices) {
                        if (strs.contains(entity.bank!![i].favorSn).not()
                        ) {
                            matched = true
                        }
                    }
                    if (strs.isEmpty() || matched) {
                        // The dialog shows the bank at bankIndex, whichever bank that is.
                        showBankDialog()
                    }
                }
            }
        }
        (viewModel as PinjamanViewModel).messageLiveData.observe(this) {
            // The emitted value is unused, and every emission shows this dialog, which cannot be
            // cancelled.
            val dialog = OneButtonDialog(requireContext())
            dialog.setMessageAndButton(
                "Informasi kartu bank Anda telah diajukan, harap perhatikan perubahan status pinjaman",
                "OK"
            )
            dialog.setClickListener(PinjamanLoadBanksClickListener(this))
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Empty or null stored text yields an empty list. Otherwise the text is parsed as a JSON
     * string array, so ["a","b"] gives a and b. Malformed JSON makes Gson throw, and nothing here
     * catches it.
     */
    private fun loadFavorSnList(): List<String> {
        val context = requireContext()
        val storedIds = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(context) }.value.orderIds
        // Prints the raw stored text to standard output.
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

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PinjamanViewModel::class.java)
    }

    /**
     * Reached only after the observer has seen an entity with a non-empty bank list. bankIndex
     * must still fall inside that list, or the lookup throws.
     */
    private fun showBankDialog() {
        val dialog = OrderParams(requireContext())
        dialog.setBankItem(bankEntity!!.bank!![bankIndex])
        dialog.setConfirmListener(PinjamanBindCardClickListener(this, dialog))
        dialog.setBindCardListener(PinjamanBindDialogClickListener(this))
        dialog.setCancelable(false)
        dialog.show()
    }

    private companion object {
        /**
         * Start value for bankIndex, which is the first bank in the list.
         */
        const val INITIAL_INDEX = 0
    }
}
