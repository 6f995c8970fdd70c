/*
 * Shows a fixed, built-in list of Indonesian loan FAQ question-and-answer pairs in a RecyclerView.
 * initViews must run before initData because the adapter is a lateinit field that initData fills.
 * The screen makes no network call and has no listeners, so the list stays the same on every run.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import app.permission.dialog.BaseActivity
import app.util2.GridSpacingDecoration
import app.loan.adapter.FaqAdapter
import com.garroto.cash.rupiah.kilat.databinding.ActivityFaqBinding
import com.garroto.cash.rupiah.pinjaman.entity.Faq

class FaqActivity : BaseActivity<ActivityFaqBinding>() {

    /**
     * Created in initViews. Reading it before then throws, because it is lateinit.
     */
    private lateinit var adapter: FaqAdapter

    override fun createBinding(): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        adapter = FaqAdapter(this)
        binding.recyclerView.adapter = adapter
        // Spacing between the FAQ rows, built with the arguments 1, 10 and false.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(1, 10, false))
    }

    override fun initData() {

        // Each Faq pairs a question with its answer. The list covers how and when to repay,
        // payment methods, early payoff, instalments, overdue fines and interest, and the
        // information a borrower needs. It also covers verification codes, bank accounts, credit
        // cards, repeat loans and app problems. The order here is the order shown.
        val faqList = arrayListOf(
            Faq(
                "Bagaimana cara membayar setelah meminjam?",
                "Kamu akan mendapatkan sms, email atau kamu bisa melihat cara pembayarannya diaplikasi pinjaman yang kamu ajukan."
            ),
            Faq(
                "Apa saja metode pembayarannya?",
                "Metode pembayaran yang disediakan masing-masing aplikasi pinjaman berbeda-beda bisa menggunakan bank transfer, mobile banking, internet banking, atau diminimarket yang bekerjasama dengan aplikasi pinjaman yang kamu ajukan."
            ),
            Faq(
                "Apakah bisa melunasi sebelum jatuh tempo?",
                "Kamu bisa melunasi pinjaman kamu sebelum jatuh tempo dengan mengikuti persyaratan dan ketentuan dari aplikasi pinjaman yang kamu ajukan."
            ),
            Faq(
                "Apakah saya bisa membayar dengan angsuran?",
                "Hai, untuk pembayaran pinjaman tergantung dari masing-masing aplikasi pinjaman dan jangka waktu pinjaman yang kamu ajukan, ada yang secara langsung maupun diangsur."
            ),
            Faq(
                "Bagaimana jika pembayarannya telah melewati jatuh tempo?",
                "Untuk pembayaran yang telah jatuh tempo akan dikenakan denda sesuai dengan kebijakan aplikasi pinjaman yang kamu ajukan tersebut."
            ),
            Faq(
                "Berapa suku bunga pinjaman yang telah jatuh tempo?",
                "Untuk hal tersebut tergantung dari berapa lama kamu telah melewati batas jatuh tempo pinjaman yang kamu ajukan serta tergantung dari kebijakan serta peraturan masing-masing aplikasi pinjaman."
            ),
            Faq(
                "Informasi apa yang perlu disediakan oleh pinjaman?",
                "Kamu cukup menyiapkan informasi ktp, status pekerjaan dan domisili."
            ),
            Faq(
                "Bagaimana jika ponsel yang terdaftar gagal menerima kode verifikasi?",
                "Kamu bisa meminta kode verifikasi kembali dan pastikan jaringan operator kamu dalam kondisi stabil."
            ),
            Faq(
                "Apakah saya bisa meminjam jika tidak memiliki rekening bank?",
                "Mohon maaf, kamu harus memiliki rekening bank sebagai sarana untuk menerima dana pinjaman yang kamu ajukan."
            ),
            Faq(
                "Apakah saya bisa pinjam jika tidak memiliki kartu kredit?",
                "Kamu tidak harus memiliki kartu kredit untuk mengajukan pinjaman."
            ),
            Faq(
                "Apakah saya bisa mengajukan pinjaman untuk kedua kalinya?",
                "Kamu bisa mengajukan pinjaman untuk kedua kalinya setelah kamu melakukan pelunasan pada pinjaman pertama."
            ),
            Faq(
                "Kenapa setelah klik ‘download dan pinjam’ tetapi tidak terjadi apa2/freeze / error?",
                "Kamu bisa mencoba mengupdate aplikasi Aplikasi terlebih dahulu, dan jika masalah tetap terjadi kamu bisa mengirimkan email mengenai permasalahanmu ke XXXXX."
            ),
            Faq(
                "Mengapa saya tidak dapat membuka aplikasi?",
                "Terkait kendala yang dialami. Apakah kamu sudah melakukan update terbaru dari Aplikasi? Silahkan melakukan update terlebih dahulu, apabila masih terjadi masalah di Aplikasi kamu. Silahkan melaporkan detail permasalahan kamu ke XXXXX."
            )
        )

        // The explicit notify redraws the whole list after the items are replaced, whatever
        // setItems does on its own.
        adapter.setItems(faqList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Left empty because the FAQ rows need no click handling here.
     */
    override fun initListeners() {}
}
