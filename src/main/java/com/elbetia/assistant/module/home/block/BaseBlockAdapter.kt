/*
 * Gives home block list items a view type and a layout. The view type comes from the hash of each
 * block's type, and the layout is chosen from that view type. getItemViewType first asks
 * CommonAdapter for a type. A result of 999 is returned as is. Any other result is replaced by the
 * hash code of the block's type, and getLayoutId then maps that value to a parent layout.
 */
package com.elbetia.assistant.module.home.block

import androidx.databinding.ViewDataBinding
import com.elbetia.assistant.R
import com.peldevia.base.arch.list.ItemCallbackWithData
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

abstract class BaseBlockAdapter<T>(
    diffCallback: ItemCallbackWithData<in T>,
    mRootBrId: Int,
    itemClickBrId: Int = 0,
    extendBindingData: Map<Int, Any?>? = null,
    itemClickListener: OnItemClickListener? = null,
    onRetryClickListener: OnRetryClickListener? = null
) :
    CommonAdapter<T>(
        diffCallback,
        mRootBrId,
        itemClickBrId,
        extendBindingData,
        itemClickListener,
        onRetryClickListener = onRetryClickListener
    ) {
    /**
     * The empty body means this class binds nothing extra for each item.
     */
    override fun setBr(viewDataBinding: ViewDataBinding?, position: Int, itemData: T) {
    }

    // Block items use the hash code of their type as view type
    override fun getItemViewType(position: Int): Int {
        var innerType = super.getItemViewType(position)
        if (999 != innerType) {
            // The runtime instance must be a BlockAdapter, because the cast throws
            // ClassCastException for any other subclass.
            innerType = (this as BlockAdapter).currentList[position].type.hashCode()
        }
        return innerType
    }

    override fun getLayoutId(viewType: Int): Int {
       // Each case must equal the hashCode of a block type value. Unmatched values, including 999,
       // fall to the common layout. Several hashes share the common layout, and two hashes share
       // the third-party ad layout.
       return when (viewType) {
            -1992885595 -> R.layout.item_block_parent_common
            1292744111 -> R.layout.item_block_parent_image_banner
            953223481 -> R.layout.item_block_parent_common
            -284382409 -> R.layout.item_block_parent_common
            -212793150 -> R.layout.item_block_parent_tag
            1792180835 -> R.layout.item_block_parent_ad_third_part
            -1186837867 -> R.layout.item_block_parent_ad_third_part
             else -> R.layout.item_block_parent_common
        }
    }
}
