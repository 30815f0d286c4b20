package com.ss.android.socialbase.appdownloader

import android.content.Context
import android.widget.Toast

/** The app's own toast helper (named by its obfuscated name). */
object e_2 {
    fun toast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
