/*
 * Inflates dialog_speed and wires its confirm and cancel views; the default onConfirm returns
 * true, so confirm then just closes the dialog.
 */
package com.elbetia.assistant.module.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elbetia.assistant.R

/**
 * The speed-up offer (layout dialog_speed): its confirm view runs [onConfirm], which closes the
 * dialog when it returns true; its cancel view closes it.
 */
class SpeedDialog(private val onConfirm: (View) -> Boolean = { true }) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_speed, container, false)
        // If onConfirm returns false the dialog stays open; a layout without the view leaves that
        // click unwired.
        view.findViewById<View>(R.id.confirm)?.setOnClickListener { if (onConfirm(it)) dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.cancel)?.setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
