/*
 * Stateless singleton dialog action that only dismisses its dialog, whichever action index was
 * clicked.
 */
package com.elbetia.assistant.module.home.job

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object ObtainIntegralDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
