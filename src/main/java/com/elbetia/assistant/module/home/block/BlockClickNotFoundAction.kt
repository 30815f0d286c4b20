/*
 * A no-argument function object whose invoke only writes the unmatched block sub-item to the debug
 * log.
 */
package com.elbetia.assistant.module.home.block

import timber.log.Timber

//找不到Item的Block点击处理
class BlockClickNotFoundAction(private val blockSubItem: Any?) : () -> (Unit) {
    override fun invoke() {
        Timber.d("onGameListClick not find MarketInfo find $blockSubItem")
    }
}
