/*
 * Shows at most three lines and switches between three and unlimited lines on each click; a click
 * listener set later replaces this toggle.
 */
package com.elbetia.assistant.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text folded to 3 lines; a click unfolds it (and folds it again). */
class AutoFoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        maxLines = 3
        setOnClickListener { maxLines = if (maxLines == 3) Int.MAX_VALUE else 3 }
    }
}
