/*
 * Runs the home screen: it shows banners and products in one list, and pops dialogs for overdue
 * items, repeat-loan offers and bank card confirmation as the view model's LiveData changes.
 * initView creates the adapter and dialogs, observeViewModel connects them to the view model and
 * to the click handlers, and setupListeners observes the data. The adapter and dialogs are
 * lateinit, so initView must run before the other two. bankEntity and bankIndex are shared state:
 * the bank observer and ClickListener set them, and showBankDialog reads them.
 */
package com.garroto.cash.rupiah.pinjaman.ui.fragmrnt

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.fragment.BaseVmFragment
import app.ui.adapter2.OnItemClickListener
import app.util2.SpacingItemDecoration
import app.base.core.util.getPrefsStore
import app.ui.viewmodel.BaseViewModel
import app.loan.client.android.core.databinding.FragmentBerandaBinding
import app.model.IntValue
import app.network.ApiClient
import app.loan.adapter.BerandaMiddleAdapter
import app.loan.ui.BindCardClickListener
import app.loan.ui.ConfirmOrderClickListener
import app.loan.ui.RefreshClickListener
import app.loan.ui.ScrollReportCoroutine
import app.dialog.OneButtonDialog
import app.dialog.OrderParams
import app.dialog.OverdueDialog
import app.loan.client.android.core.ui.dialog.ProductRepeatDialog
import app.dialog.RepeatDialog
import app.device.info.ImageLoader
import app.network.api.DefaultCallback
import app.loan.flow.HomeViewModel as BerandaViewModel
import app.loan.flow.PaidOffListCallback
import app.util.CoroutineUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BerandaFragment : BaseVmFragment<FragmentBerandaBinding, BerandaViewModel>(), OnItemClickListener {

    /**
     * Created in initView. Reading any of these dialogs earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var overdueDialog: OverdueDialog

    private lateinit var repeatDialog: ProductRepeatDialog
    private lateinit var hasRepeatDialog: RepeatDialog


    /**
     * Holds the latest value from the bankEntity observer, which may be null. showBankDialog
     * dereferences it with `!!`.
     */
    var bankEntity: BankEntity? = null
    /**
     * Selects the bank shown by showBankDialog. In this class it is only reset to 0, by
     * ClickListener mode 2, and the bank observer keeps whatever value it already holds.
     */
    var bankIndex = 0

    /**
     * While true, every products emission launches a new ScrollReportCoroutine, including a null
     * emission.
     */
    var autoLoad = true
    lateinit var adapter: BerandaMiddleAdapter

    override fun createBinding(): ViewBinding {
        return FragmentBerandaBinding.inflate(layoutInflater)
    }

    /**
     * The `apply` receiver is not used. The membership log is sent with the "beranda" tag and a
     * no-op callback.
     */
    override fun initListener() {
        viewModel.apply {
            ApiClient.instance.logMembership(requireContext(), "beranda", 0, DefaultCallback())
        }

        // Starts the refresh animation and refresh; the view model is the refresh listener
        // registered in observeViewModel.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        adapter = BerandaMiddleAdapter(requireContext())
        binding.bottom.adapter = adapter
        binding.bottom.addItemDecoration(SpacingItemDecoration())

        overdueDialog = OverdueDialog(requireContext())

        repeatDialog = ProductRepeatDialog(requireContext())
        hasRepeatDialog = RepeatDialog(requireContext())
    }

    override fun observeViewModel() {
        // The view model handles both pull-to-refresh and load-more. The mode numbers given to
        // ClickListener pick its branch.
        binding.refreshLayout.setOnRefreshListener(viewModel)
        binding.refreshLayout.setOnLoadMoreListener(viewModel)
        adapter.onItemClickListener = this
        repeatDialog.clickListener = ClickListener(0, this)
        hasRepeatDialog.clickListener = ClickListener(1, this)
        overdueDialog.clickListener = PostEventClickListener

        binding.llTipBeranda.setOnClickListener(ClickListener(2, this))
    }

    override fun setupListeners() {
        viewModel.topBanners.observe(this) {
            if (it.size > 0) {
                // Counts banners whose stateOfAffairs is 15. For example, three banners of which
                // two have state 15 show the overdue dialog with "2"; a count of zero shows
                // nothing.
                val count = it.count { item ->
                    item.stateOfAffairs == 15
                }
                if (count > 0) {
                    overdueDialog.binding.number.text = count.toString()
                    overdueDialog.show()
                }
            }
        }

        viewModel.middleBanners.observe(this) {
            if (it != null) {
                // Both lists empty keeps the empty view, whichever of them arrives last.
                val empty = it.isEmpty() && viewModel.products.value?.isEmpty() == true
                binding.noData.root.visibility = if (empty) View.VISIBLE else View.GONE
                binding.bottom.visibility = if (empty) View.GONE else View.VISIBLE
                adapter.topItems = it
                // topCount mirrors the list size, so the adapter can tell the top items apart from
                // the bottom items.
                adapter.topCount = it.size
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.products.observe(this) {
            // A non-null product list first forces the list visible. The next block switches back
            // to the empty view only when products and middle banners are both empty, so banners
            // that are still null keep the list showing.
            if (it != null) {
                binding.noData.root.visibility = View.GONE
                binding.bottom.visibility = View.VISIBLE
                adapter.bottomItems = it
                adapter.notifyDataSetChanged()
            }

            if (it != null && it.isEmpty()) {
                val banners = viewModel.middleBanners.value
                if (banners != null && banners.isEmpty()) {
                    binding.noData.root.visibility = View.VISIBLE
                    binding.bottom.visibility = View.GONE
                }
            }

            if (autoLoad) {
                // The report runs in the view's lifecycle scope, so leaving Home cancels it.
                viewLifecycleOwner.lifecycleScope.launch(block = ScrollReportCoroutine(this, it))
            }
        }

        viewModel.topBanner.observe(this) {
            if (it != null) {
                ImageLoader.instance?.load(
                    repeatDialog.context,
                    it.produce.marking,
                    repeatDialog.binding.header
                )
                repeatDialog.binding.money.text = CoroutineUtils.formatMoney(it.amount)
                repeatDialog.binding.name.text = it.produce.designation
                repeatDialog.show()
            }
        }

        viewModel.bankEntity.observe(this) {
            bankEntity = it

            // Bank ids already stored in prefs are read as a JSON list. If nothing is stored, this
            // gives an empty list.
            val strings = loadFavorSnList()

            if (it != null) {
                val bankItems = it.bank
                // The tip and dialog appear only when stateOfAffairs is 1 and the bank list is
                // non-empty. In every other non-null case the stored ids are cleared and the tip
                // is hidden.
                if (it.stateOfAffairs == 1 && bankItems != null) {
                    if (bankItems.isNotEmpty()) {
                        binding.llTipBeranda.visibility = View.VISIBLE

                        binding.tvTipBeranda.text = it.services

                        // true when at least one bank has not been stored yet
                        var hasUnstoredBank = false
                        // Marks the case where any bank is new. For example, stored ["A"] with
                        // banks A and B sets the flag because of B, so the dialog opens with the
                        // current bankIndex.
                        for (index in bankItems.indices) {
                            if (!strings.contains(bankItems[index].favorSn)) {
                                hasUnstoredBank = true
                            }
                        }

                        if (strings.isEmpty() || hasUnstoredBank) {
                            showBankDialog()
                        }
                    } else {
                        // Saving "" makes loadFavorSnList return an empty list on its next call.
                        requireContext().getPrefsStore().saveOrderIds("")
                        binding.llTipBeranda.visibility = View.GONE
                    }
                } else {
                    requireContext().getPrefsStore().saveOrderIds("")
                    binding.llTipBeranda.visibility = View.GONE
                }
            }
        }

        viewModel.message.observe(this) {
            // Every emission shows a non-cancelable dialog with fixed text, whatever the value.
            // Its OK button is handled by RefreshClickListener.
            OneButtonDialog(requireContext()).apply {
                setMessageAndButton("Informasi kartu bank Anda telah diajukan, harap perhatikan perubahan status pinjaman", "OK")
                setClickListener(RefreshClickListener(this@BerandaFragment))
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Shared click handler: 0 confirms the repeat order, 1 re-checks the clicked product, 2 opens the bank dialog.
     */
    class ClickListener(private val mode: Int, private val owner: Any) : View.OnClickListener {

        /**
         * owner is cast to BerandaFragment in every mode, so any other owner throws
         * ClassCastException. Mode 0 posts penomoran only when it is non-empty, then opens
         * CreditConfirmActivity whenever productSerialNumber is non-null, whether or not the post
         * was made.
         */
        override fun onClick(view: View) {
            when (mode) {
                0 -> {
                    (owner as BerandaFragment).apply {
                        val penomoran = viewModel.topBanner.value?.penomoran?.toString()

                        if (!TextUtils.isEmpty(penomoran)) {
                            ApiClient.instance.postData(
                                "/portka/s1/nt",
                                listOf("896", penomoran ?: ""),
                                PaidOffListCallback(viewModel)
                            )
                        }

                        viewModel.topBanner.value?.productSerialNumber?.let {
                            CreditConfirmActivity.start(it, requireContext())
                        }
                    }
                }

                1 -> {
                    (owner as BerandaFragment).apply {
                        // The clicked view's tag must hold an integer; a null or non-numeric tag
                        // makes toInt throw NumberFormatException.
                        val productId = view.tag.toString().toInt()
                        viewModel.checkApplyAllowed(productId)
                    }
                }

                2 -> {
                    (owner as BerandaFragment).apply {
                        bankIndex = 0
                        showBankDialog()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", and either returns a fresh empty list. Otherwise
     * the text is parsed by Gson as a JSON array of strings.
     */
    private fun loadFavorSnList(): MutableList<String> {
        val strs = requireContext().getPrefsStore().getOrderIds()
        println("strs-------->$strs")

        return if (TextUtils.isEmpty(strs)) {
            mutableListOf()
        } else {
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(strs, type)
        }
    }

    private fun showBankDialog() {
        OrderParams(requireContext()).apply {
            // Both `!!` assume `bankEntity` was set by the observer with a non-null bank list;
            // `bankIndex` must be a valid index into that list, or `banks[bankIndex]` throws.
            val banks = bankEntity!!.bank!!

            setBankItem(banks[bankIndex])
            // The confirm listener gets both this fragment and the dialog. setCancelable(false)
            // keeps the dialog open until one of its buttons acts.
            setConfirmListener(ConfirmOrderClickListener(this@BerandaFragment, this))
            setBindCardListener(BindCardClickListener(this@BerandaFragment))
            setCancelable(false)
            show()
        }
    }

    /**
     * Holds no state, so this one instance serves as the overdue dialog's listener. Each click
     * posts a new IntValue to the default EventBus.
     */
    object PostEventClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            EventBus.getDefault().post(IntValue())
        }
    }

    /**
     * The `when` has only an else branch, so every item click goes there, and the view's tag must
     * parse as an Int.
     */
    override fun onItemClick(v: View, position: Int) {
        when (v.id) {
            else -> {
                val productId = v.tag.toString().toInt()

                val banners = viewModel.middleBanners.value
                // For example, with banner penomoran values [5, 7], clicking tag 9 shows the
                // repeat dialog filled from banner 5, while clicking tag 7 calls
                // checkApplyAllowed(7). Null or empty banners also go straight to
                // checkApplyAllowed.
                if (!banners.isNullOrEmpty() && !banners.any { it.penomoran == productId }) {
                    banners[0].let { firstBanner ->
                        hasRepeatDialog.setContent(
                            firstBanner.designation,
                            productId.toString(),
                            firstBanner.penomoran.toString()
                        )
                        hasRepeatDialog.show()
                    }
                } else {
                    viewModel.checkApplyAllowed(productId)
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The view model is scoped to this fragment, so it lives only as long as the fragment
        // does.
        return ViewModelProvider(this)[BerandaViewModel::class.java]
    }
}
