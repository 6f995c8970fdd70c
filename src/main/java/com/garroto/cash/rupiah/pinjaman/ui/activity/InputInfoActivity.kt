package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.dialog.AddressPopup
import app.dialog.AuthenticationChoosePopup
import app.loan.flow.AddressInfoCallback
import app.loan.flow.AddressViewModel
import app.loan.flow.ApplyStartCallback
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseViewModelActivity
import app.ui.binding.ActivityInputInfoBinding
import app.ui.viewmodel.BaseViewModel
import app.util2.ItemCallback
import com.garroto.cash.rupiah.pinjaman.entity.AddressEntity
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationInfo

/**
 * Step 2 of the application: basic information and the address (AddressPopup). Loads and submits
 * through /portka/basicinfo ("895" read, "896" write); the submit goes on through
 * ApplyStartCallback to the next step.
 */
class InputInfoActivity : BaseViewModelActivity<ActivityInputInfoBinding, AddressViewModel>(),
    ItemCallback<AuthenticationChooseInfo?> {

    private var productId = 0

    private lateinit var choosePopup: AuthenticationChoosePopup

    /**
     * The choice row the popup fills; set by the row's click.
     */
    private lateinit var chooseView: TextView

    /**
     * The loaded or picked address; null until one of them arrives.
     */
    private var address: AddressEntity? = null

    override fun createBinding(): ActivityInputInfoBinding {
        return ActivityInputInfoBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(AddressViewModel::class.java)
    }

    override fun initViews() {
        choosePopup = AuthenticationChoosePopup(this)
        // Empty tags so the submit check sees "" until a choice is made.
        binding.chooseOne.tag = ""
        binding.chooseTwo.tag = ""
    }

    override fun bindViews() {
        binding.chooseOne.setOnClickListener(this)
        binding.chooseTwo.setOnClickListener(this)
        binding.addressText.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        choosePopup.callback = this
    }

    override fun loadData() {
        viewModel.stepOneInfo.observe(this) { showChoice(binding.chooseOne, it) }
        viewModel.stepTwoInfo.observe(this) { showChoice(binding.chooseTwo, it) }
        viewModel.stepThreeText.observe(this) { binding.inputThree.setText(it) }
        viewModel.stepFourText.observe(this) { binding.inputFour.setText(it) }
        viewModel.addressResult.observe(this) { showAddress(it) }
        viewModel.stepNineText.observe(this) { binding.inputDetail.setText(it) }
    }

    /**
     * A loaded answer shows its ebook and keeps its significance as the code to send back; an
     * unanswered one shows nothing.
     */
    private fun showChoice(view: TextView, info: AuthenticationInfo) {
        view.text = info.ebook
        view.tag = info.significance
    }

    private fun showAddress(entity: AddressEntity) {
        // A response without the address codes gives an entity without a village: nothing to show.
        if (entity.village.isEmpty()) {
            return
        }
        address = entity
        binding.addressText.text = entity.address
    }

    override fun initListeners() {
        // A missing extra gives productId 0, which is still sent to the server.
        productId = intent.getIntExtra("productId", 0)
        ApiClient.logPage(this, "input_info", productId, DefaultCallback())
        showLoading()
        ApiClient.postData("/portka/basicinfo", listOf("895", productId), AddressInfoCallback(viewModel))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.chooseOne -> showChoices(binding.chooseOne, viewModel.stepOneInfo.value)
            binding.chooseTwo -> showChoices(binding.chooseTwo, viewModel.stepTwoInfo.value)
            binding.addressText -> {
                // A new popup each time, since a popup fills its levels only once.
                val popup = AddressPopup(this)
                popup.clickListener = View.OnClickListener { showAddress(it.tag as AddressEntity) }
                popup.setWindowAlpha(0.4f)
                popup.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
            binding.submit -> submit()
        }
    }

    private fun showChoices(view: TextView, info: AuthenticationInfo?) {
        // Nothing to pick until the load has delivered the options.
        val choices = info?.optional
        if (choices.isNullOrEmpty()) {
            return
        }
        chooseView = view
        choosePopup.setChoices(choices)
        choosePopup.showAt(binding.root)
    }

    override fun onAction(v: View, item: AuthenticationChooseInfo?) {
        item?.let {
            chooseView.text = it.name
            chooseView.tag = it.key
        }
    }

    private fun submit() {
        val one = binding.chooseOne.tag.toString()
        val two = binding.chooseTwo.tag.toString()
        val three = binding.inputThree.text.trim().toString()
        val four = binding.inputFour.text.trim().toString()
        val detail = binding.inputDetail.text.trim().toString()
        if (validateNotEmpty(one, "Silakan lengkapi semua informasi") ||
            validateNotEmpty(two, "Silakan lengkapi semua informasi") ||
            validateNotEmpty(three, "Silakan lengkapi semua informasi") ||
            validateNotEmpty(four, "Silakan lengkapi semua informasi") ||
            validateNotEmpty(address?.village ?: "", "Silakan pilih alamat") ||
            validateNotEmpty(detail, "Silakan isi alamat lengkap")
        ) {
            return
        }
        val entity = address!!
        // Each answer goes as [code, value], under the codes the load reads them from.
        val fields = listOf(
            listOf(viewModel.keyStepOne, one),
            listOf(viewModel.keyStepTwo, two),
            listOf(viewModel.keyStepThree, three),
            listOf(viewModel.keyStepFour, four),
            listOf(viewModel.keyProvince, entity.province),
            listOf(viewModel.keyCity, entity.city),
            listOf(viewModel.keyCounty, entity.county),
            listOf(viewModel.keyVillage, entity.village),
            listOf(viewModel.keyStepNine, detail),
        )
        showLoading()
        ApiClient.postData("/portka/basicinfo", listOf("896", productId, fields), ApplyStartCallback(viewModel, productId))
    }

    companion object {
        fun start(productId: Int, context: Context) {
            context.startActivity(Intent(context, InputInfoActivity::class.java).putExtra("productId", productId))
        }
    }
}
