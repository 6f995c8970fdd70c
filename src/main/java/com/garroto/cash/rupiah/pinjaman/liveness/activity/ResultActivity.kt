package com.garroto.cash.rupiah.pinjaman.liveness.activity

import ai.advance.liveness.lib.LivenessResult
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.liveness.listener.FinishResultClickListener
import com.garroto.cash.rupiah.kilat.R

/**
 * Shows the liveness outcome; its button returns RESULT_OK to the screen that started the check
 * (LivenessActivity forwards that result here).
 */
class ResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liveness_result)
        findViewById<TextView>(R.id.result_text).text =
            if (LivenessResult.isSuccess()) "Verifikasi wajah berhasil" else LivenessResult.getErrorMsg()
        findViewById<TextView>(R.id.done).setOnClickListener(FinishResultClickListener(this))
    }
}
