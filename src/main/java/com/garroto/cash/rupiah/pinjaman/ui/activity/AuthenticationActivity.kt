/*
 * Collects the step-1 answers in AuthenticationViewModel and posts them back. The "895" load fills
 * the LiveData fields and the choice lists that loadData observes. User actions then overwrite
 * them. The camera photo is uploaded and its url is stored in ktpResult, and a successful liveness
 * run stores its id in selfieResult. IdentityDialog puts the name in phoneResult and the NIK in
 * bankResult, and each choice row keeps its picked key in its view tag. submit() reads all of
 * these back, stops at the first empty one with a message, and posts code/value pairs with "896".
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ai.advance.liveness.lib.LivenessResult
import app.dialog.AuthenticationChoosePopup
import app.dialog.IdentityDialog
import app.dialog.IdentityListener
import app.loan.flow.AuthenticationInfoCallback
import app.loan.flow.AuthenticationViewModel
import app.loan.flow.WebSignatureCallback
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivityAuthenticationBinding
import app.ui.viewmodel.BaseViewModel
import app.util2.ItemCallback
import com.bumptech.glide.Glide
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationInfo
import com.garroto.cash.rupiah.pinjaman.entity.Constant
import com.garroto.cash.rupiah.pinjaman.liveness.activity.LivenessActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import java.io.File

/**
 * Step 1 of the application: KTP photo (CameraActivity), name and NIK (IdentityDialog), face check
 * (LivenessActivity) and three choices. Loads and submits through /portka/identity ("895" read,
 * "896" write); the submit goes on through WebSignatureCallback (e-signature or the next step).
 */
class AuthenticationActivity : BaseViewModelActivity<ActivityAuthenticationBinding, AuthenticationViewModel>(),
    IdentityListener, ItemCallback<AuthenticationChooseInfo?> {

    /**
     * Read from the "productId" extra in initListeners. It is sent with both the load and the
     * submit, and passed on to WebSignatureCallback.
     */
    private var productId = 0

    /**
     * Created once in initViews. Its listener is this activity, so onSubmit receives the dialog's
     * fields.
     */
    private lateinit var identityDialog: IdentityDialog

    /**
     * A single popup serves all three choice rows; chooseView records which row it is filling at
     * the moment.
     */
    private lateinit var choosePopup: AuthenticationChoosePopup

    /**
     * The choice row the popup fills; set by the row's click.
     */
    private lateinit var chooseView: TextView

    /**
     * Written by IdentityDialog together with the name and NIK.
     */
    private var birthDay = ""
    /**
     * Sent as text under jobCode. It stays 0 until the dialog has been submitted.
     */
    private var sex = 0

    override fun createBinding(): ActivityAuthenticationBinding {
        return ActivityAuthenticationBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(AuthenticationViewModel::class.java)
    }

    override fun initViews() {
        identityDialog = IdentityDialog(this)
        choosePopup = AuthenticationChoosePopup(this)
        // Empty tags so the submit check sees "" until a choice is made.
        binding.chooseOne.tag = ""
        binding.chooseTwo.tag = ""
        binding.chooseThree.tag = ""
    }

    override fun bindViews() {
        binding.ktpImage.setOnClickListener(this)
        binding.identityLayout.setOnClickListener(this)
        binding.faceText.setOnClickListener(this)
        binding.chooseOne.setOnClickListener(this)
        binding.chooseTwo.setOnClickListener(this)
        binding.chooseThree.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        identityDialog.listener = this
        choosePopup.callback = this
    }

    override fun loadData() {
        viewModel.ktpResult.observe(this) {
            // A null or empty url leaves the current image as it is.
            if (!TextUtils.isEmpty(it)) {
                Glide.with(this).load(it).into(binding.ktpImage)
            }
        }
        viewModel.selfieResult.observe(this) {
            // Only the label changes here; the liveness id itself stays in selfieResult until
            // submit reads it.
            if (!TextUtils.isEmpty(it)) {
                binding.faceText.text = "Verifikasi wajah berhasil"
            }
        }
        // phoneResult and bankResult carry the name and NIK, so these labels show whatever the
        // load or onSubmit last set.
        viewModel.phoneResult.observe(this) { binding.nameText.text = it }
        viewModel.bankResult.observe(this) { binding.cardText.text = it }
        // A loaded answer sets both the label and the tag of its row, so an earlier answer counts
        // as given when submitted again.
        viewModel.ktpInfo.observe(this) { showChoice(binding.chooseOne, it) }
        viewModel.selfieInfo.observe(this) { showChoice(binding.chooseTwo, it) }
        viewModel.phoneInfo.observe(this) { showChoice(binding.chooseThree, it) }
    }

    /**
     * A loaded answer: the label is the info's ebook, the code sent back its significance.
     */
    private fun showChoice(view: TextView, info: AuthenticationInfo) {
        view.text = info.ebook
        view.tag = info.significance
    }

    override fun initListeners() {
        // A missing extra gives productId 0, which is still sent to the server.
        productId = intent.getIntExtra("productId", 0)
        ApiClient.logPage(this, "authentication", productId, DefaultCallback())
        showLoading()
        ApiClient.postData("/portka/identity", listOf("895", productId), AuthenticationInfoCallback(viewModel))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            // Both camera paths ask for the same permission under different request codes. The
            // @AfterPermissionGranted method with the matching code runs once the permission is
            // held.
            binding.ktpImage -> requestAppPermissions(Constant.CAMERA, Manifest.permission.CAMERA)
            binding.faceText -> requestAppPermissions(Constant.REQUEST_CODE_LIVENESS, Manifest.permission.CAMERA)
            binding.identityLayout -> identityDialog.show()
            binding.chooseOne -> showChoices(binding.chooseOne, viewModel.ktpChoices.value)
            binding.chooseTwo -> showChoices(binding.chooseTwo, viewModel.selfieChoices.value)
            binding.chooseThree -> showChoices(binding.chooseThree, viewModel.phoneChoices.value)
            binding.submit -> submit()
        }
    }

    private fun showChoices(view: TextView, choices: List<AuthenticationChooseInfo>?) {
        // Nothing to pick until the load has delivered the options.
        if (choices.isNullOrEmpty()) {
            return
        }
        // The row is stored before the popup shows, so that onAction writes to the row that was
        // tapped.
        chooseView = view
        choosePopup.setChoices(choices)
        choosePopup.showAt(binding.root)
    }

    override fun onAction(v: View, item: AuthenticationChooseInfo?) {
        // A null item leaves the row unchanged. The name becomes the label, and the key becomes
        // the tag that submit sends.
        item?.let {
            chooseView.text = it.name
            chooseView.tag = it.key
        }
    }

    override fun onSubmit(name: String, idCard: String, birthDay: String, sex: Int) {
        // Name and NIK go into LiveData so the observers update the labels; birthDay and sex are
        // only kept in fields for submit.
        identityDialog.dismiss()
        this.birthDay = birthDay
        this.sex = sex
        viewModel.phoneResult.value = name
        viewModel.bankResult.value = idCard
    }

    @AfterPermissionGranted(Constant.CAMERA)
    fun openCamera() {
        startActivityForResult(Intent(this, CameraActivity::class.java), Constant.CAMERA)
    }

    @AfterPermissionGranted(Constant.REQUEST_CODE_LIVENESS)
    fun openLiveness() {
        startActivityForResult(Intent(this, LivenessActivity::class.java), Constant.REQUEST_CODE_LIVENESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code is ignored for both requests, so nothing is stored unless the
        // called screen returns RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == Constant.CAMERA) {
            // Without a "result" path in the returned intent there is nothing to upload.
            val path = data?.getStringExtra("result") ?: return
            showLoading()
            // The stored photo's url becomes the KTP answer.
            ApiClient.uploadImage(File(path), "ktp", object : ResponseCallback<Map<String, String>?>() {
                override fun onStart() {
                    hideLoading()
                }

                override fun onData(data: Map<String, String>?, msg: String) {
                    // Only a response holding "url" updates ktpResult. That in turn fires the
                    // Glide observer and fills the KTP answer.
                    data?.get("url")?.let { viewModel.ktpResult.value = it }
                }
            })
        } else if (requestCode == Constant.REQUEST_CODE_LIVENESS) {
            if (LivenessResult.isSuccess()) {
                // The stored and later submitted face answer is the liveness id, not an image.
                viewModel.selfieResult.value = LivenessResult.getLivenessId()
            } else {
                // The SDK's message is shown when there is one; otherwise a fixed fallback is
                // shown.
                runOnUiThread(ToastStringRunnable(this, LivenessResult.getErrorMsg() ?: "Verifikasi wajah gagal"))
            }
        }
    }

    /**
     * Values come from the ViewModel and the row tags, so answers filled in by the load already
     * count as given.
     */
    private fun submit() {
        val ktp = viewModel.ktpResult.value ?: ""
        val face = viewModel.selfieResult.value ?: ""
        val name = viewModel.phoneResult.value ?: ""
        val card = viewModel.bankResult.value ?: ""
        val one = binding.chooseOne.tag.toString()
        val two = binding.chooseTwo.tag.toString()
        val three = binding.chooseThree.tag.toString()
        // Because || stops early, only the first missing answer is reported, in the order KTP,
        // name, NIK, face and then the three choices. birthDay and sex are not checked.
        if (validateNotEmpty(ktp, "Silakan unggah foto KTP") ||
            validateNotEmpty(name, "Silakan isi nama sesuai KTP") ||
            validateNotEmpty(card, "Silakan isi nomor KTP / NIK") ||
            validateNotEmpty(face, "Silakan lakukan verifikasi wajah") ||
            validateNotEmpty(one, "Silakan lengkapi semua informasi") ||
            validateNotEmpty(two, "Silakan lengkapi semua informasi") ||
            validateNotEmpty(three, "Silakan lengkapi semua informasi")
        ) {
            return
        }
        // Each answer goes as [code, value], under the codes the load reads them from.
        val fields = listOf(
            listOf(viewModel.ktpCode, ktp),
            listOf(viewModel.selfieCode, face),
            listOf(viewModel.phoneCode, name),
            listOf(viewModel.bankCode, card),
            listOf(viewModel.emergencyCode, birthDay),
            listOf(viewModel.jobCode, sex.toString()),
            listOf(viewModel.incomeCode, one),
            listOf(viewModel.addressCode, two),
            listOf(viewModel.referenceCode, three),
        )
        showLoading()
        // The body is ["896", productId, fields]. WebSignatureCallback receives the ViewModel and
        // productId to carry on once the response arrives.
        ApiClient.postData("/portka/identity", listOf("896", productId, fields), WebSignatureCallback(viewModel, productId))
    }

    companion object {
        fun start(productId: Int, context: Context) {
            // The productId reaches this page only through this extra; ApplyForActivity starts
            // step 1 through this method.
            context.startActivity(Intent(context, AuthenticationActivity::class.java).putExtra("productId", productId))
        }
    }
}
