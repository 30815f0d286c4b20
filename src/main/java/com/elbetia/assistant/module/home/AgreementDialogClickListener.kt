/*
 * Handles both buttons of an agreement dialog, with the id given at construction choosing the
 * action: 0 declines and 1 accepts.
 */
package com.elbetia.assistant.module.home

import android.view.View
import androidx.appcompat.app.AlertDialog

class AgreementDialogClickListener(private val id : Int, private val activity : HomeActivity, private val dialog : AlertDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(this.id){

            // Declining dismisses the dialog and finishes the home activity.
            0 -> {
                dialog.dismiss()
                activity.finish()
            }
            // The agreed flag is written first, and only then are permissions requested and the
            // splash added.
            1-> {
                dialog.dismiss()
                activity.getSharedPreferences("xxx-single", 0).edit()
                    .putBoolean("sp_agree_protocol", true).apply()
                activity.requestPermission()
                activity.addSplash()
            }
            else -> throw NullPointerException()
        }
    }
}
