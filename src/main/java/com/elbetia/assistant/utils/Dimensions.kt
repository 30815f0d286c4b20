package com.elbetia.assistant.utils

import android.util.TypedValue
import androidx.fragment.app.Fragment

/** [value] sp in pixels. */
fun Fragment.sp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics).toInt()
