// Stand-in for anko's toast helper (org.jetbrains.anko.longToast): shows a long Toast.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.longToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
