/*
 * Builds a simple confirm dialog entirely in code, without a layout file. It is a white, rounded
 * vertical box with an optional bold title, the message, an optional divider and a row of one or
 * two equal-width buttons. Options arrive as constructor arguments. onStart makes the window
 * transparent and 80% of the screen wide, so the rounded box is what shows. However the dialog
 * closes (by a button, the back key, or an outside touch when cancelable), dismissCallback runs.
 */
package com.elbetia.assistant.module.splash

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a message and up to two buttons. A button's action returning true closes
 * the dialog (no action: the button just closes it). [leftText] "" hides the left button; null
 * gives "取消". The right button reads [rightText], else [confirmText], else "确定", and runs
 * [dialogAction] or [rightClick]. [msg] and [message] are the same thing.
 */
class CommonDialog(
    private val title: String? = null,
    private val msg: String? = null,
    private val leftText: String? = null,
    private val rightText: String? = null,
    private val leftClick: ((View) -> Boolean)? = null,
    private val dialogAction: ((View) -> Boolean)? = null,
    private val cancelable: Boolean = true,
    private val dismissCallback: (() -> Unit)? = null,
    private val confirmText: String? = null,
    private val showLine: Boolean = false,
    private val message: String? = null,
    private val rightClick: ((View) -> Boolean)? = null
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With false, the back key and outside touches no longer close the dialog; the buttons
        // still can.
        isCancelable = cancelable
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels: on a density-2 screen px(20) gives 40.
        fun px(v: Int) = (v * density).toInt()

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(px(20), px(20), px(20), px(12))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = px(8).toFloat()
            }
        }
        if (!title.isNullOrEmpty()) {
            root.addView(TextView(context).apply {
                text = title
                textSize = 17f
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
            })
        }
        root.addView(TextView(context).apply {
            // msg wins when both are given; the message view is added even when both are null.
            text = msg ?: message
            textSize = 15f
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, px(12), 0, px(16))
        })
        if (showLine) {
            // The divider is full width and one raw pixel high, not one dp.
            root.addView(View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        }
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        root.addView(buttons)

        fun button(text: String, color: String, action: ((View) -> Boolean)?) {
            buttons.addView(TextView(context).apply {
                this.text = text
                textSize = 16f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor(color))
                setPadding(0, px(10), 0, px(4))
                // A null action or one returning true dismisses; only an explicit false keeps the
                // dialog open. dismissAllowingStateLoss does not throw when the click comes after
                // the state was saved.
                setOnClickListener { v -> if (action?.invoke(v) != false) dismissAllowingStateLoss() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Null falls back to the default text, while an empty string drops the left button and
        // leaves the right one full width.
        val left = leftText ?: "取消"
        if (left.isNotEmpty()) button(left, "#999999", leftClick)
        // dialogAction takes precedence over rightClick when both are set.
        button(rightText ?: confirmText ?: "确定", "#0099FF", dialogAction ?: rightClick)
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A 1080-pixel-wide screen gives an 864-pixel-wide dialog.
            setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
