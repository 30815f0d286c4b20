/*
 * Shows the withdraw layout; if the layout has no view with id back, no click handler is attached.
 */
package com.elbetia.assistant.module.home.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elbetia.assistant.R

/** The withdraw page (activity_withdraw); its back view (or the back key) closes it. */
class WithdrawActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        findViewById<View>(R.id.back)?.setOnClickListener { finish() }
    }
}
