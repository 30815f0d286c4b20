/*
 * Contract for anything shown as a menu entry: a title and an icon.
 */
package com.elbetia.assistant.data.bean.block.menu

interface Menu {
    fun getShowTitle(): String?
    fun getShowIcon(): String?

}
