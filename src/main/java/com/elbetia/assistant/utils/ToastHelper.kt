/*
 * Shows a short toast of the given text in the given context.
 */
package com.elbetia.assistant.utils

import android.content.Context
import android.widget.Toast

/** The app's own toast helper. */
object ToastHelper {
    fun toast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
