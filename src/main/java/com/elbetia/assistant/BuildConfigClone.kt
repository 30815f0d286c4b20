/*
 * Compile-time constants, inlined wherever they are read, that switch the second app off and leave
 * its name, memo, package and url empty.
 */
package com.elbetia.assistant

/** Build settings of this flavour: the second app (shown beside this one in the app list) is off. */
object BuildConfigClone {
    const val SECOND_APP_ENABLE = false
    const val SECOND_APP_NAME = ""
    const val SECOND_APP_MEMO = ""
    const val SECOND_APP_PACKAGE_NAME = ""
    const val SECOND_APP_URL = ""
}
