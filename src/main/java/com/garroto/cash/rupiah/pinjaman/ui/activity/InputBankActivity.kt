/*
 * Collects a payout bank account for one product: the bank chosen from a wheel popup, the account
 * number typed twice, and a full name. launch or launchForEdit pass productId and isEdit as
 * extras, which initListeners reads before asking the server for the bank data. The view model
 * then feeds loadData's observers: bankList fills the popup's picker, and four FieldObservers
 * prefill the form. Picking a bank stores its display text in firstLabel and its identifier in
 * firstLabel's tag. On submit, onClick validates the inputs and posts them with the product ID.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dialog.BankChoosePopup
import app.loan.flow.BankInfoCallback
import app.loan.flow.BankDataCallback as BankSubmitCallback
import app.loan.flow.InputBankViewModel
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivityInputBankBinding
import app.ui.viewmodel.BaseViewModel
import app.util2.ItemCallback
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.BankChooseInfo

class InputBankActivity : BaseViewModelActivity<ViewBinding, BaseViewModel>() {
    /**
     * Read from the intent in initListeners and sent with both the page tracking and every bank
     * request. It stays 0 when the extra is absent.
     */
    var productId: Int = 0
    /**
     * Passed to BankSubmitCallback so that it can act on the result of an edit.
     */
    var isEdit: Boolean = false

    /**
     * Created in initViews. bindViews, loadData and onClick all use it, so initViews must run
     * before them or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bankNamepop: BankChoosePopup

    override val binding get() = getBinding() as ActivityInputBankBinding

    companion object {
        @JvmStatic
        fun launch(productId: Int, context: Context) {
            // A plain launch is just the non-edit case of launchForEdit.
            launchForEdit(productId, false, context)
        }

        @JvmStatic
        fun launchForEdit(productId: Int, isEdit: Boolean, context: Context) {
            val intent = Intent(context, InputBankActivity::class.java).apply {
                putExtra("productId", productId)
                // The extra is written only when true. The reader defaults to false, so both paths
                // give the same value.
                if (isEdit) {
                    putExtra("isEdit", isEdit)
                }
            }
            context.startActivity(intent)
        }
    }

    // Binds the layout's views by hand and reports the first required one that is missing.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_input_bank, null, false)
        var missingId = R.id.bank_name
        val bankName: TextView? = view.findViewById(R.id.bank_name)
        if (bankName != null) {
            missingId = R.id.bank_name_title
            val bankNameTitle: TextView? = view.findViewById(R.id.bank_name_title)
            if (bankNameTitle != null) {
                missingId = R.id.bank_number
                val bankNumber: EditText? = view.findViewById(R.id.bank_number)
                if (bankNumber != null) {
                    missingId = R.id.bank_number_title
                    val bankNumberTitle: TextView? = view.findViewById(R.id.bank_number_title)
                    if (bankNumberTitle != null) {
                        missingId = R.id.bank_number_two
                        val bankNumberTwo: EditText? = view.findViewById(R.id.bank_number_two)
                        if (bankNumberTwo != null) {
                            missingId = R.id.bank_number_two_title
                            val bankNumberTwoTitle: TextView? = view.findViewById(R.id.bank_number_two_title)
                            if (bankNumberTwoTitle != null) {
                                missingId = R.id.full_name
                                val fullName: EditText? = view.findViewById(R.id.full_name)
                                if (fullName != null) {
                                    missingId = R.id.submit
                                    val submit: TextView? = view.findViewById(R.id.submit)
                                    if (submit != null) {
                                        return ActivityInputBankBinding(
                                            view as LinearLayout, bankName, bankNameTitle, bankNumber,
                                            bankNumberTitle, bankNumberTwo, bankNumberTwoTitle, fullName, submit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The popup is built once per activity and reused each time firstLabel is tapped.
        bankNamepop = BankChoosePopup(this)
    }

    override fun bindViews() {
        binding.firstLabel.setOnClickListener(this)
        binding.fifthLabel.setOnClickListener(this)

        // A null selection leaves the label unchanged. Otherwise the text shows the bank's display
        // name, and the tag keeps the value that onClick later sends as bankId.
        bankNamepop.callback = object : ItemCallback<BankChooseInfo?> {
            override fun onAction(view: View, data: BankChooseInfo?) {
                if (data != null) {
                    binding.firstLabel.text = data.ebook
                    binding.firstLabel.tag = data.significance
                }
            }
        }

    }

    // Reports the page visit, then requests the bank data for this product.
    override fun initListeners() {
        // Must run before the requests below, which send productId.
        productId = intent.getIntExtra("productId", 0)
        isEdit = intent.getBooleanExtra("isEdit", false)
        val pageModel = viewModel as InputBankViewModel
        // Page tracking ignores its result through a DefaultCallback. The bank request below does
        // not wait for it.
        ApiClient.fallback.trackPage(pageModel.activity, "input_bank", productId, DefaultCallback<Any>())
        val bankModel = viewModel as InputBankViewModel
        // The loading state is shown here. Hiding it is left to BankInfoCallback.
        bankModel.activity.showLoading()
        ApiClient.fallback.postData("/portka/bank", listOf("895", productId), BankInfoCallback(bankModel))
    }

    override fun createViewModel(): BaseViewModel {
        // The casts to InputBankViewModel elsewhere rely on this always being that type.
        return ViewModelProvider(this).get(InputBankViewModel::class.java)
    }

    override fun loadData() {
        (viewModel as InputBankViewModel).bankList.observe(this, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                // An empty list leaves the picker as it was, which also avoids a maxValue of -1.
                val bankChooseInfos = data as List<BankChooseInfo>
                if (bankChooseInfos.size > 0) {
                    // The wheel shows each bank's ebook text, in list order, so a picker index
                    // matches a position in banks.
                    val values = bankChooseInfos.map { it.ebook }.toTypedArray()
                    bankNamepop.banks = bankChooseInfos
                    bankNamepop.binding.numberPicker.displayedValues = values
                    bankNamepop.binding.numberPicker.minValue = 0
                    // The range covers every index, e.g. 3 banks give 0..2; the wheel starts on the
                    // first bank.
                    bankNamepop.binding.numberPicker.maxValue = values.size - 1
                    bankNamepop.binding.numberPicker.value = 0
                }
            }
        })
        (viewModel as InputBankViewModel).bankAccount.observe(this, FieldObserver<Any?>(0, this))
        (viewModel as InputBankViewModel).bankCity.observe(this, FieldObserver<Any?>(1, this))
        (viewModel as InputBankViewModel).selectedBankName.observe(this, FieldObserver<Any?>(2, this))
        (viewModel as InputBankViewModel).bankBranch.observe(this, FieldObserver<Any?>(3, this))
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view == binding.firstLabel) {
            bankNamepop.setBackgroundAlpha(0.4f)
            // The popup opens at the bottom, centred horizontally, over the whole screen, with the
            // background dimmed to 0.4 alpha.
            bankNamepop.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        } else if (view == binding.fifthLabel) {
            // This is read before any check and sent as-is under ownerCode, even when empty.
            val fullName = binding.thirdInput.text.trim().toString()
            val bankname = binding.firstLabel.text.trim().toString()
            // A true result from validateNotEmpty means the check failed. The matching label turns
            // red and submission stops, so later checks run only when earlier ones pass.
            if (validateNotEmpty(bankname, "Silakan pilih nama bank")) {
                binding.secondLabel.setTextColor(Color.RED)
                return
            } else {
                // Resetting the colour on a pass clears a red mark left by an earlier failed
                // attempt.
                binding.secondLabel.setTextColor(Color.parseColor("#333333"))
            }
            // The bank identifier comes from the tag, set either by the popup callback or by the
            // selectedBankName observer.
            val bankId = binding.firstLabel.tag.toString()
            val accountNumber = binding.firstInput.text.trim().toString()
            val accountNumberAgain = binding.secondInput.text.trim().toString()
            if (validateNotEmpty(accountNumber, "Silakan isi nomor rekening")) {
                binding.thirdLabel.setTextColor(Color.RED)
                return
            } else {
                binding.thirdLabel.setTextColor(Color.parseColor("#333333"))
            }
            if (validateNotEmpty(accountNumberAgain, "Silakan isi nomor rekening")) {
                binding.fourthLabel.setTextColor(Color.RED)
                return
            } else {
                binding.fourthLabel.setTextColor(Color.parseColor("#333333"))
            }
            // The comparison uses the trimmed texts, so surrounding spaces never cause a mismatch.
            if (accountNumber != accountNumberAgain) {
                runOnUiThread(ToastStringRunnable(this, "Nomor rekening yang diisi berbeda, harap isi ulang"))
                binding.fourthLabel.setTextColor(Color.RED)
                return
            } else {
                binding.fourthLabel.setTextColor(Color.parseColor("#333333"))
            }
            // Only the length is checked, inclusive 9 to 16: "12345678" (8 characters) fails,
            // while 9 or 16 characters pass.
            if (accountNumber.length < 9 || accountNumber.length > 16) {
                runOnUiThread(ToastStringRunnable(this, "Kesalahan format rekening bank, harap input ulang"))
                binding.thirdLabel.setTextColor(Color.RED)
                binding.fourthLabel.setTextColor(Color.RED)
                return
            } else {
                binding.thirdLabel.setTextColor(Color.parseColor("#333333"))
                binding.fourthLabel.setTextColor(Color.parseColor("#333333"))
            }

            val bankModel = viewModel as InputBankViewModel
            // Loading is shown only once every check has passed. BankSubmitCallback receives the
            // view model for what follows.
            bankModel.activity.showLoading()
            // Each pair is a field code taken from the view model and its value. Note that
            // bankCityCode carries the account number and bankChooseCode the bank's display name.
            val fields = listOf(
                listOf(bankModel.ownerCode, fullName),
                listOf(bankModel.bankChooseCode, bankname),
                listOf(bankModel.bankCityCode, accountNumber),
                listOf(bankModel.bankInfoCode, bankId),
            )
            // Same endpoint as the initial load, but with code "896", the product ID, the field
            // pairs and a trailing 1.
            ApiClient.fallback.postData(
                "/portka/bank",
                listOf("896", productId, fields, 1),
                BankSubmitCallback(bankModel, this, productId, isEdit)
            )
        }
    }

    /**
     * One observer class serves four LiveData streams, and index picks the target field. Owner
     * must be an InputBankActivity or the casts throw. Null or empty strings are ignored, so a
     * missing server value never clears existing input.
     */
    class FieldObserver<T>(
        private val index: Int,
        private val owner: Any,
    ) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            when (index) {
                0 -> {
                    // Index 0 (bankAccount) fills thirdInput, the field onClick sends as fullName.
                    val value0 = data as String?
                    if (!TextUtils.isEmpty(value0)) {
                        (owner as InputBankActivity).binding.thirdInput.setText(value0)
                    }
                }

                1 -> {
                    // Index 1 (bankCity) becomes firstLabel's visible text, which is where the
                    // bank name is shown.
                    val value1 = data as String?
                    if (!TextUtils.isEmpty(value1)) {
                        (owner as InputBankActivity).binding.firstLabel.text = value1
                    }
                }

                2 -> {
                    // Index 2 (selectedBankName) goes into firstLabel's tag, which onClick reads
                    // as bankId.
                    val value2 = data as String?
                    if (!TextUtils.isEmpty(value2)) {
                        (owner as InputBankActivity).binding.firstLabel.tag = value2
                    }
                }

                3 -> {
                    // Index 3 (bankBranch) fills both account number inputs, so a prefilled form
                    // already passes the match check.
                    val value3 = data as String?
                    if (!TextUtils.isEmpty(value3)) {
                        (owner as InputBankActivity).binding.firstInput.setText(value3)
                        (owner as InputBankActivity).binding.secondInput.setText(value3)
                    }
                }
            }
        }
    }
}
