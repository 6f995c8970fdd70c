/*
 * Shows a loan's schedule screen. The id and productId passed through start are read from the
 * intent, and the id is posted to the stats endpoint. The returned records fill the
 * ScheduleAdapter list. The reply then selects one of three states: completed shows the content
 * and, when a produce entry exists, fills and shows the LoanStatsPopup for the record it points
 * at; a positive assemble opens CreditOkActivity and closes the older activities; any other reply
 * shows only the submit button, which opens MainActivity. Both back paths do nothing here.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.schedule.ScheduleAdapter
import app.dialog.LoanStatsPopup
import app.device.info.ImageLoader
import app.flow.DismissLoadingRunnable
import app.flow.PopupDismissListener
import app.flow.ShowPopupRunnable
import app.network.ApiClient
import app.network.api.ResponseCallback
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityScheduleBinding
import app.util.JsonUtils
import app.util2.ActivityStack
import com.garroto.cash.rupiah.pinjaman.entity.LoanStats
import com.garroto.cash.rupiah.pinjaman.entity.Record

class ScheduleActivity : BaseActivity<ViewBinding>() {

    /**
     * Set from the intent in initListeners, where a missing extra becomes 0, so it is non-null
     * from then on. It is forwarded to CreditOkActivity when assemble is positive.
     */
    var productId: Int? = null

    /**
     * Created in initViews. loadLoanStats fills and shows it, so initViews must run before a stats
     * reply arrives, or the lateinit access throws.
     */
    lateinit var dialog: LoanStatsPopup

    /**
     * Stats request key from the intent. An absent extra becomes the empty string, and then no
     * request is made.
     */
    lateinit var id: String
    /**
     * Receives the records of every stats reply. Like dialog, it must be set in initViews first.
     */
    lateinit var adapter: ScheduleAdapter

    override fun createBinding(): ActivityScheduleBinding {
        return ActivityScheduleBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        id = intent.getStringExtra("id") ?: ""
        productId = intent.getIntExtra("productId", 0)
        // Only a non-empty id triggers the request, so with no id the list stays empty and neither
        // content nor submit is changed.
        if (!TextUtils.isEmpty(this.id)) {
            loadLoanStats(this.id)
        }
    }

    override fun initData() {
        requireBinding(this).submit.setOnClickListener(this)
    }

    override fun initViews() {
        // The !! requires the theme to provide an action bar. The up arrow is hidden, which
        // matches the back handling below.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        adapter = ScheduleAdapter(this)
        val recyclerView = requireBinding(this).recyclerView
        recyclerView.adapter = adapter
        dialog = LoanStatsPopup(this)
    }

    /**
     * Both back paths are swallowed, so the user cannot leave this screen with back.
     */
    override fun backOnClick(v: View) = Unit

    override fun onBackPressed() = Unit

    /**
     * Posts the id, wrapped by JsonUtils.buildParams, and handles the LoanStats reply in onData.
     * The branches below are exclusive and are checked in order: completed, then assemble, then
     * the fallback.
     */
    fun loadLoanStats(id: String) {
        ApiClient.instance.postData("/portka/s1/2/st", JsonUtils.buildParams(id), object : ScheduleActivityHandler(this) {
            override fun onData(stats: LoanStats?, msg: String) {
                stats?.event?.let { it ->
                    for (value in it) {
                        if ("firebase" != value.pattern) {
                            if ("facebook" == value.pattern) {
                            }
                        }
                    }
                }

                // A null stats or null record list yields an empty mutable list, so the adapter is
                // cleared rather than left with stale rows.
                val record: List<Record>? = stats?.record
                requireAdapter(this@ScheduleActivity).setItems(if (record != null) record.toMutableList() else ArrayList())

                // Loading is dismissed before any state is applied, whichever branch follows.
                this@ScheduleActivity.runOnUiThread(DismissLoadingRunnable(this))
                if (stats?.completed == 1) {
                    requireBinding(this@ScheduleActivity).content.visibility = View.VISIBLE
                    requireBinding(this@ScheduleActivity).submit.visibility = View.GONE
                    val produce = stats.produce
                    if (produce != null) {
                        val position = produce.position
                        var failedRecord: Record? = null
                        if (record != null) {
                            // position indexes the record list directly, e.g. position 2 selects
                            // the third record. The popup is built only when a record was found.
                            failedRecord = record[position]
                        }
                        if (failedRecord != null) {
                            // The same Record object is then handed to the dismiss listener and to
                            // the show runnable, so both see stateOfAffairs already set to 0.
                            failedRecord.stateOfAffairs = 0
                        }
                        if (failedRecord != null) {
                            requireDialog(this@ScheduleActivity).setOnDismissListener(
                                PopupDismissListener(
                                    this,
                                    failedRecord,
                                    stats
                                )
                            )

                            val popup = requireDialog(this@ScheduleActivity)

                            // The title names the failed record's designation, while the fields
                            // below describe the produce offer, whose own designation goes into
                            // name.
                            popup.binding.title.text =
                                "Pengajuan produk ${failedRecord.designation} gagal, ajukan dibawah ini?"

                            ImageLoader.instance?.load(
                                popup.activity,
                                produce.marking,
                                popup.binding.header
                            )

                            popup.binding.dateOfExpiry.text = produce.dateOfExpiry

                            // Numeric produce fields are shown through toString, with no
                            // formatting.
                            popup.binding.number.text = produce.number.toString()
                            popup.binding.shijian.text = produce.shijian.toString()
                            popup.binding.Fee.text = produce.fee.toString()
                            popup.binding.servicecharge.text = produce.servicecharge.toString()
                            popup.binding.uangyangnyata.text = produce.uangyangnyata.toString()
                            popup.binding.name.text = produce.designation

                            // All popup fields are filled before the show runnable is posted.
                            this@ScheduleActivity.runOnUiThread(
                                ShowPopupRunnable(
                                    this,
                                    failedRecord,
                                    stats
                                )
                            )
                        }
                    } else {
                        // A completed reply without a produce entry issues the same request again
                        // with the same id.
                        loadLoanStats(id)
                    }
                } else if ((stats?.assemble ?: 0) > 0) {
                    // productId is non-null once initListeners has run, so this redirect happens
                    // for every positive assemble.
                    productId?.let { it ->
                        val context: Context = this@ScheduleActivity
                        val intent = Intent(context, CreditOkActivity::class.java)
                        intent.putExtra("productId", it)
                        context.startActivity(intent)

                        // Close every activity below the one just started
                        val stack = ActivityStack.instance!!
                        // The loop walks from the second-to-last index down to 0, so removeAt
                        // never shifts an index still to be visited. With 4 entries it finishes
                        // indices 2, 1 and 0 and keeps index 3.
                        if (stack.activityStack.size > 1) {
                            for (i in stack.activityStack.size - 2 downTo 0) {
                                stack.activityStack[i].finish()
                                stack.activityStack.removeAt(i)
                            }
                        }
                    }
                } else {
                    // This branch covers a reply that is neither completed nor assembled: submit
                    // is shown instead of the content.
                    requireBinding(this@ScheduleActivity).submit.visibility = View.VISIBLE
                    requireBinding(this@ScheduleActivity).content.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The stats callback, handed to the runnables and the popup listener that need this screen.
     */
    abstract class ScheduleActivityHandler(val activity: ScheduleActivity) : ResponseCallback<LoanStats>()

    companion object {

        private fun requireDialog(activity: ScheduleActivity): LoanStatsPopup {
            return activity.dialog
        }

        private fun requireAdapter(activity: ScheduleActivity): ScheduleAdapter {
            return activity.adapter
        }

        private fun requireBinding(activity: ScheduleActivity): ActivityScheduleBinding {
            // The cast holds because createBinding returns ActivityScheduleBinding, while the base
            // class types binding only as ViewBinding.
            return activity.binding as ActivityScheduleBinding
        }

        /**
         * Writes the two extras that initListeners reads back.
         */
        fun start(context: Context, id: String, productId: Int) {
            val intent = Intent(context, ScheduleActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("productId", productId)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        // super runs first, so the base click handling still happens. Submit then opens
        // MainActivity without finishing this screen.
        super.onClick(v)
        if (v == requireBinding(this).submit) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
