/*
 * Handles a throwable by setting the view model's mPageState to a new ERROR PageState carrying it.
 */
package com.peldevia.base.arch

/**
 * description：ViewModel中的异常处理
 *
 */
class StateErrorHandler(private val viewModel: BaseViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.mPageState.value = PageState(PageStateType.ERROR).apply { this.throwable = throwable }
    }
}
