/*
 * Menu entry for type "link", carrying a uri and showing its own title.
 */
package com.elbetia.assistant.data.bean.block.menu

class LinkMenu(
    override var icon: String?,
    override var type: String,
    val uri: String,
    val title: String
) : BaseMenu(icon, type){
    override fun getShowTitle(): String? {
        return title
    }
}
