/*
 * Wraps QMUIViewPager's touch handling so that an IllegalArgumentException thrown inside it ends
 * only that event and does not propagate.
 */
package com.elbetia.assistant.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.qmuiteam.qmui.widget.QMUIViewPager

/** A QMUIViewPager that drops the touch events ViewPager fails on ("pointerIndex out of range"). */
class FixQMUIViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUIViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning false means the event is neither intercepted nor consumed; later events
            // are handled as usual.
            false
        }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
}
