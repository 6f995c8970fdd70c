package com.garroto.cash.rupiah.pinjaman.liveness.activity

import ai.advance.liveness.lib.GuardianLivenessDetectionSDK
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.liveness.ui.LivenessFragment
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.Constant

/**
 * Hosts LivenessFragment. The SDK gets the keys the start screen stored from /portka/s1/2/rg. The
 * screen always ends with RESULT_OK; the caller reads ai.advance.liveness.lib.LivenessResult.
 */
class LivenessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liveness)
        GuardianLivenessDetectionSDK.init(application, Constant.ACCESS_KEY, Constant.SECRET_KEY)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.liveness_container, LivenessFragment()).commit()
        }
    }
}
