/*
 * Shows a positioned XPopup with a title and an optional button. With the button, a tap dismisses
 * the popup and then passes the click to the caller's listener. Without it, the popup closes
 * itself two seconds after creation.
 */
package com.elbetia.assistant.module.home.job

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elbetia.assistant.R
import com.lxj.xpopup.core.PositionPopupView
import timber.log.Timber

class ToastPopup(
    context: Context, val title: String,
    val showBtn: Boolean,
    val onClickListener: View.OnClickListener?
) :
    PositionPopupView(
        context,
    ) {

    lateinit var tvTitle: TextView
    lateinit var btButton: TextView


    override fun getImplLayoutId(): Int {
        return R.layout.layout_job_toast
    }

    override fun initPopupContent() {
        tvTitle = findViewById(R.id.title)
        btButton = findViewById(R.id.button)

        tvTitle.text = title
        btButton.visibility = if (showBtn) VISIBLE else GONE
        if (showBtn) {
            val onClickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                    Timber.d("onClick: dismiss")
                    this@ToastPopup.onClickListener?.onClick(v)
                }

            }
            btButton.setOnClickListener(onClickListener)
            (btButton.parent as View).setOnClickListener(onClickListener)
        }
        super.initPopupContent()
    }

    override fun onCreate() {
        if (!showBtn) {
            // The runnable that runs after dismissal is swapped for one that does nothing.
            dismissWithRunnable = NoOpRunnable
            postDelayed(
                { dismiss() },
                2000L
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When outside touches dismiss, any touch closes the popup and returns false; otherwise
        // the touch is consumed.
        if (popupInfo.isDismissOnTouchOutside) {
            dismiss()
        }
        return !popupInfo.isDismissOnTouchOutside
    }
}
