/*
 * Compares items by equals for both identity and contents, so an item with any changed field is
 * diffed as a removal plus an insertion.
 */
package com.peldevia.base.arch.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Diff callback of list data: by default two items are the same when they are equal. */
open class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
