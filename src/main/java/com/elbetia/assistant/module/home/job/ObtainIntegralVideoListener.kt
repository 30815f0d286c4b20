/*
 * Dialog action that, when clicked, closes the dialog and records a Baidu Mobstat event. It then
 * opens VideoAdActivity with the exchange request code, using the context given at construction.
 */
package com.elbetia.assistant.module.home.job

import android.content.Context
import com.baidu.mobstat.StatService
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class ObtainIntegralVideoListener(val context: Context) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        // 统计
        StatService.onEvent(
            context,
            "open_video_ad",
            "领取达到上限兑换",
            1,
            null
        )
        // The event is sent before this call, so it is recorded even if starting the screen fails.
        VideoAdActivity.start(
            context,
            false,
            false,
            VideoAdActivity.REQUEST_EXCHANGE
        )

    }
}
