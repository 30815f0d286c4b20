/*
 * Two RecyclerView decorations: one spaces grid items evenly, and the other reserves and paints a
 * one-pixel divider below list rows. Both use each view's adapter position to decide its offsets.
 * The divider's getItemOffsets and onDraw share isLast, so no line is reserved or drawn under the
 * final item.
 */
package com.elbetia.assistant.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [spacing] px around the items of a [spanCount]-column grid (and its edges when [includeEdge]). */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed report no adapter position, and they get no offsets.
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right offsets
            // of 30/10, 20/20 and 10/30, so every gap between neighbours and both edges come to
            // 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges the same grid gives 0/20, 10/10 and 20/0, so inner gaps stay 30 and
            // outer edges stay 0; only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}

/** A 1 px line under every item of a vertical list but the last, starting [mMarginLeft] px in. */
class IndexDividerItemDecoration(context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {
    var mMarginLeft = 0
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL && !isLast(view, parent)) outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation != RecyclerView.VERTICAL) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            // Adding translationY makes the line follow rows while they animate.
            val y = child.bottom.toFloat() + child.translationY
            c.drawRect(parent.paddingLeft + mMarginLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y + 1, paint)
        }
    }

    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
}
