/*
 * Callback for item clicks; the data is untyped, so receivers cast it themselves.
 */
package com.peldevia.base.arch.list.adapter;

import android.view.View;

/** A click on a view of a list item: the view, the item's data and its position. */
public interface OnItemClickListener {
    void onItemClick(View view, Object data, int position);
}
