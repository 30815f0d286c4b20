package com.elbetia.assistant.data.bean

import androidx.databinding.ObservableBoolean
import java.io.Serializable

/**
 * A category of apps; top-level ones are the application tabs. A child with isList false and isNav
 * true holds the chips of its tab; the chip with id 0 stands for the whole tab.
 */
data class CategoryInfo(
    val id: Int = 0,
    val title: String? = null,
    val children: List<CategoryInfo>? = null,
    val isList: Boolean? = null,
    val isNav: Boolean? = null
) : Serializable {
    /** the chip is selected (local state, not sent) */
    val isSelected = ObservableBoolean(false)
}
