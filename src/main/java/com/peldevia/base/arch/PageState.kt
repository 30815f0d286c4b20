/*
 * Holds a page's display state; the throwable is set separately, after construction, for error
 * pages.
 */
package com.peldevia.base.arch

enum class PageStateType { NORMAL, LOADING, ERROR }

/** What a page shows: its content, a loading view with [msg], or an error view for [throwable]. */
class PageState(val type: PageStateType, var msg: String? = null) {
    var throwable: Throwable? = null
}
