/*
 * Lets a directory listing keep only files whose names begin with "awupdate-".
 */
package com.elbetia.assistant

import java.io.File
import java.io.FilenameFilter

/**
 * 筛选AwUpdate相关文件.
 */
object AwUpdateFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return name.startsWith("awupdate-")
    }
}
