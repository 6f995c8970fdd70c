/*
 * Shows a full-page notice chosen by the integer "type" extra that start puts on the intent. Types
 * 1, 2 and 3 each pair an image, loaded with Glide, with a matching string. Back navigation does
 * nothing on this screen.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ActivityNoLoanBinding
import com.bumptech.glide.Glide
import com.garroto.cash.rupiah.kilat.R
import app.permission.dialog.BaseActivity

class NoLoanActivity : BaseActivity<ViewBinding>() {

    /**
     * Left empty, so the base class's back-click hook performs no action here.
     */
    override fun backOnClick(v: View) {
    }

    override fun initData() {
    }

    override fun createBinding(): ViewBinding {
        return ActivityNoLoanBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Hides the up arrow; the `!!` makes this throw if no action bar is present.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun initListeners() {
        // A missing extra defaults to 1, the no_time notice. Values outside 1 to 3 leave the
        // layout's own image and text untouched.
        when (intent.getIntExtra("type", 1)) {
            1 -> {
                Glide.with(this@NoLoanActivity).load(R.mipmap.no_time)
                    .into((binding as ActivityNoLoanBinding).image)
                (binding as ActivityNoLoanBinding).text.setText(R.string.no_time_text)
            }

            2 -> {
                Glide.with(this@NoLoanActivity).load(R.mipmap.no_too_many_times)
                    .into((binding as ActivityNoLoanBinding).image)
                (binding as ActivityNoLoanBinding).text.setText(R.string.no_too_many_times_text)
            }

            3 -> {
                Glide.with(this@NoLoanActivity).load(R.mipmap.no_outstanding)
                    .into((binding as ActivityNoLoanBinding).image)
                (binding as ActivityNoLoanBinding).text.setText(R.string.no_outstanding_text)
            }
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    companion object {
        /**
         * The "type" key written here must match the key that initListeners reads, or every launch
         * falls back to type 1.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, NoLoanActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }
}
