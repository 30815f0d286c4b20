/*
 * A callback that receives the CategoryInfo the user tapped.
 */
package com.elbetia.assistant.module.home

import com.elbetia.assistant.data.bean.CategoryInfo

interface OnCategoryClickListener {
    fun onCategoryClick(categoryInfo: CategoryInfo)
}
