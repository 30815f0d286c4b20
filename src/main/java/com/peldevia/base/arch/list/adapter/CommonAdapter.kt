/*
 * Drives a data-bound RecyclerView from an AsyncListDiffer. Submitted lists are diffed off the
 * main thread and applied through notify calls, and an optional extra row after the items shows
 * the load-more state. Items are bound by setting data-binding variables, so subclasses only map a
 * view type to a layout and may bind extras in setBr. The end row asks for more through
 * onLoadMoreShown and retries through onRetryClickListener.
 */
package com.peldevia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.elbetia.assistant.R
import com.peldevia.base.arch.list.ItemCallbackWithData
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

/**
 * A data-bound list adapter: each item is bound to variable [mRootBrId], a click listener that
 * reports to [onItemClickListener] to [itemClickBrId], and [extendBindingData] by id. When
 * [loadMoreState] is set, an end row of view type 999 follows the items.
 */
abstract class CommonAdapter<T>(
    diffCallback: ItemCallbackWithData<in T>,
    val mRootBrId: Int,
    val itemClickBrId: Int = 0,
    val extendBindingData: Map<Int, Any?>? = null,
    val onItemClickListener: OnItemClickListener? = null,
    val fragment: Fragment? = null,
    val onRetryClickListener: OnRetryClickListener? = null
) : RecyclerView.Adapter<BaseViewHolder<ViewDataBinding>>() {

    /**
     * The contravariant diff callback is cast to the differ's exact item type; the differ reports
     * its changes straight to this adapter.
     */
    @Suppress("UNCHECKED_CAST")
    val mDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder<T>(diffCallback as ItemCallbackWithData<T>).build())

    val currentList: List<T> get() = mDiffer.currentList

    /** null: no end row */
    var loadMoreState: LoadMoreState? = null
        set(value) {
            val had = field != null
            field = value
            // Notifications target the row after the items. With 5 items, adding the end row
            // inserts position 5, clearing it removes 5, and changing the state rebinds 5.
            if (had && value == null) notifyItemRemoved(currentList.size)
            else if (!had && value != null) notifyItemInserted(currentList.size)
            else if (value != null) notifyItemChanged(currentList.size)
        }

    /** called when the end row shows while loading: the next page is asked for */
    var onLoadMoreShown: (() -> Unit)? = null

    abstract fun getLayoutId(viewType: Int): Int

    /**
     * A copy is submitted, so later changes to the caller's list cannot alter what the differ
     * holds; null clears the list.
     */
    fun submitList(list: List<T>?) = mDiffer.submitList(list?.toList())

    override fun getItemCount(): Int = currentList.size + if (loadMoreState != null) 1 else 0

    /**
     * Every item row is type 0, so getLayoutId receives 0 for items unless a subclass overrides
     * this.
     */
    override fun getItemViewType(position: Int): Int = if (position >= currentList.size) 999 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val layout = if (viewType == 999) R.layout.layout_base_bottom_list else getLayoutId(viewType)
        return BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        if (getItemViewType(position) == 999) {
            val text = binding.root.findViewById<TextView>(R.id.tvLoadMore)
            when (loadMoreState) {
                LoadMoreState.LOADING -> {
                    text.text = "加载中..."
                    // Binding the loading row is what requests the next page, so every rebind in
                    // LOADING asks again; the view model drops requests while one is running.
                    onLoadMoreShown?.invoke()
                }
                LoadMoreState.FAIL -> text.text = "加载失败，点击重试"
                else -> text.text = "没有更多了"
            }
            // Taps on the end row act only in FAIL; in the other states they do nothing.
            binding.root.setOnClickListener {
                if (loadMoreState == LoadMoreState.FAIL) onRetryClickListener?.onRetryClick()
            }
            return
        }
        val item = currentList[position]
        binding.setVariable(mRootBrId, item)
        if (itemClickBrId != 0) {
            // The position is read at click time, so it stays right after rows move without a
            // rebind; the item is the one captured at bind.
            binding.setVariable(itemClickBrId, View.OnClickListener { v ->
                onItemClickListener?.onItemClick(v, item, holder.absoluteAdapterPosition)
            })
        }
        setBr(binding, position, item)
        // A fragment's view lifecycle is preferred, so layout LiveData stops with the view.
        // Otherwise the context is used when it is a LifecycleOwner, and else there is none.
        binding.lifecycleOwner = fragment?.viewLifecycleOwner ?: holder.itemView.context as? LifecycleOwner
        binding.executePendingBindings()
    }

    /** binds the extra variables of an item */
    open fun setBr(viewDataBinding: ViewDataBinding?, position: Int, itemData: T) {
        extendBindingData?.forEach { (id, value) -> viewDataBinding?.setVariable(id, value) }
    }
}
