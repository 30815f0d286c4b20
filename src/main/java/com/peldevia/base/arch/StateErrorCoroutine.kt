/*
 * Wraps a throwable as a suspend lambda that, when invoked, forwards it to the given
 * StateErrorHandler.
 */
package com.peldevia.base.arch

import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中把异常交给 StateErrorHandler 处理
 */
class StateErrorCoroutine (
    private val stateErrorHandler: StateErrorHandler, private val throwable: Throwable
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateErrorHandler.invoke(throwable)
    }
}
