package com.elbetia.assistant.module.home.block

import com.elbetia.assistant.BR
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.ItemCallbackWithData
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

class BlockAdapter(
    diffCallback: ItemCallbackWithData<in BaseBlock<*>>,
    mRootBrId: Int,
    itemClickBrId: Int = 0,
    extendBindingData: Map<Int, Any?>? = null,
    itemClickListener: OnItemClickListener? = null,
    onRetryClickListener: OnRetryClickListener? = null
) : BaseBlockAdapter<BaseBlock<*>>(
    diffCallback,
    mRootBrId,
    itemClickBrId,
    extendBindingData,
    itemClickListener,
    onRetryClickListener
) {

    /**
     * Builds the adapter from its fragment: BR.viewModel and BR.onClickListener go in as the root
     * and item-click binding ids, with no extra binding data. The fragment itself receives item clicks and retry clicks.
     */
    constructor(fragment: BaseListFragment) : this(
        fragment.diffCallback, //数据的差异比较 处理增量刷新动画用
        BR.viewModel,
        BR.onClickListener,
        null,
        fragment, //列表Item点击事件 没有为null
        fragment.retryClickListener
    )
}
