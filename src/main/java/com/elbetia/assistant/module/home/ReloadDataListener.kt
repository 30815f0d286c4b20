/*
 * A callback asking a page to reload for the value it is given.
 */
package com.elbetia.assistant.module.home

interface ReloadDataListener {
    fun reloadData(any: Any?)
}
