/*
 * Common base for menu entries, holding icon and type; the type value decides which subclass
 * BaseMenuJsonAdapter builds. Moshi matches the annotated class to the same-package
 * BaseMenuJsonAdapter by name.
 */
package com.elbetia.assistant.data.bean.block.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseMenu(
    open var icon: String?,
    open var type: String
) {
    companion object {
        const val TYPE_TAG = "tag"
        const val TYPE_LINK = "link"
    }

    open fun getShowIcon(): String? {
        return icon
    }

    /**
     * Subclasses that don't override this, such as AnyMenu, show this fixed text.
     */
    open fun getShowTitle(): String? {
        return "未知'"
    }
}
