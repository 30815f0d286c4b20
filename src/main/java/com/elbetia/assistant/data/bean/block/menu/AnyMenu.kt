/*
 * Fallback menu entry for unrecognized types: stores uri and title, but shows BaseMenu's fixed
 * placeholder title.
 */
package com.elbetia.assistant.data.bean.block.menu

open class AnyMenu(
    override var icon: String?,
    override var type: String,
    val uri: String,
    val title: String
) : BaseMenu(icon, type)
