/*
 * Supplies pages of strings to the base list view model; page index zero and every other index
 * both produce an empty list.
 */
package com.elbetia.assistant.module.home.love

import android.app.Application
import com.peldevia.base.arch.list.BaseListViewModel

class LoveListViewModel(application: Application) : BaseListViewModel<String>(application) {

    override suspend fun loadList(): List<String> {
        when(pageIndex) {
            0  -> {
                return listOf<String>()
            }
            else -> return listOf<String>()
        }
    }

}
