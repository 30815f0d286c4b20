/*
 * Menu entry for type "tag"; its shown title comes from the wrapped CategoryInfo.
 */
package com.elbetia.assistant.data.bean.block.menu

import com.elbetia.assistant.data.bean.CategoryInfo

class TagMenu(
    icon: String?,
    type: String,
    var tag:CategoryInfo
) : BaseMenu(icon, type) {

    override fun getShowTitle(): String? {
        return tag.title
    }

}
