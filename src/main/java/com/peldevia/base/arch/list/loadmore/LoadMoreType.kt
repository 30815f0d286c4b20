package com.peldevia.base.arch.list.loadmore

/** MORE: the list loads its next page when its end row shows; NONE: the screen pages itself. */
enum class LoadMoreType { NONE, MORE }

/** state of the end row of a list */
enum class LoadMoreState { LOADING, FAIL, END }
