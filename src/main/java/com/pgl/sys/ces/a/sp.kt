package com.pgl.sys.ces.a

import android.util.TypedValue
import androidx.fragment.app.Fragment

/** [value] sp in pixels (the app's own helper, named by its obfuscated name). */
fun Fragment.sp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics).toInt()
