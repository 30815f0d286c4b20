/*
 * Adds horizontal spacing to RecyclerView items based on each item's position and the view type of
 * the item after it. getItemOffsets sorts every item not of view type 999 into first, middle or
 * last, then sets its left and right offsets from the subclass's space. The outer edges of a run
 * get the full space and the inner edges get half. onDraw walks the visible children, sorts them
 * the same way and reads each child's decorated bounds into mBounds.
 */
package com.peldevia.base.arch.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elbetia.assistant.data.adapter.GameListBlockDecoration

import timber.log.Timber

abstract class BaseDecoration : RecyclerView.ItemDecoration() {
   enum class ITEM_TYPE {
       first,
       middle,
       last
   }
   val mBounds = Rect()

   companion object {}

   override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // Reset first, so items of view type 999 and views with no adapter position (-1) end up with
      // zero offsets.
      outRect.set(0, 0, 0, 0)
      val position = parent.getChildAdapterPosition(view)
      if (position > -1 && parent.adapter != null) {
         val itemCount = parent.adapter!!.itemCount
         val itemViewType = parent.adapter!!.getItemViewType(position)
         // -1000 means there is no next item; it never equals 999, so the last adapter item falls
         // through to the itemCount - 1 test.
         var nextType = -1000
         if (parent.getChildAdapterPosition(view) < itemCount - 1) nextType = parent.adapter!!.getItemViewType(position + 1)
         if (parent.getChildAdapterPosition(view) == -1) return
         // items of view type 999 get no offset
         if (itemViewType != 999) {
            val itemType: ITEM_TYPE
            // An item followed by a 999 item ends its run. With items A, B, [999], C and space 20,
            // A gets left 20 and right 10, B gets left 10 and right 20, and C gets left 10 and
            // right 20. Position 0 is always first, even when it is also the only item.
            if (position == 0) itemType = ITEM_TYPE.first else if (nextType == 999) itemType = ITEM_TYPE.last else if (position == itemCount - 1) itemType = ITEM_TYPE.last else itemType = ITEM_TYPE.middle
            // Subclasses must be GameListBlockDecoration, or this cast throws.
            val decoration = this as GameListBlockDecoration
            Timber.d("getOffset() called with: outRect = [$outRect], itemType = [$itemType], position = [$position]")
            when (itemType) {
               ITEM_TYPE.first -> {
                  outRect.left = decoration.space
                  outRect.right = decoration.space / 2
               }
               ITEM_TYPE.middle -> {
                  outRect.left = decoration.space / 2
                  outRect.right = decoration.space / 2
               }
               ITEM_TYPE.last -> {
                  outRect.left = decoration.space / 2
                  outRect.right = decoration.space
               }
            }
         }
      }
   }

   override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      if (parent.adapter == null) return
      c.save()
      val childCount = parent.childCount
      val itemCount = parent.adapter!!.itemCount
      for (i in 0 until childCount) {
         val child = parent.getChildAt(i)
         val index = parent.getChildAdapterPosition(child)
         // Stops at the first child with no adapter position, so any children after it are not
         // visited.
         if (index <= -1) break
         val itemViewType = parent.adapter!!.getItemViewType(index)
         var nextType = -1000
         if (index < itemCount - 1) nextType = parent.adapter!!.getItemViewType(index + 1)
         if (itemViewType != 999) {
            val itemType: ITEM_TYPE
            if (index == 0) itemType = ITEM_TYPE.first else if (nextType == 999) itemType = ITEM_TYPE.last else if (index == itemCount - 1) itemType = ITEM_TYPE.last else itemType = ITEM_TYPE.middle
            // mBounds is shared and overwritten for each child.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
         }
      }
      c.restore()
   }
}
