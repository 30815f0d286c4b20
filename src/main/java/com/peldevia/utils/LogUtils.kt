/*
 * Global mutable flag, off until something sets it at runtime.
 */
package com.peldevia.utils

/** Whether the app logs in full (network bodies included). */
object LogUtils {
    var enable = false
}
