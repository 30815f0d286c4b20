/*
 * Connects a RecyclerView screen to a paging view model. Once the fragment is created, it finds
 * the list and the optional swipe view by id, installs the layout manager and adapter, and then
 * observes the view model's LiveData. Swipe gestures and the end row's loading callback go to the
 * view model. Its list, refreshing flag and end-row state come back to the adapter and the swipe
 * view.
 */
package com.peldevia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elbetia.assistant.R
import com.peldevia.base.arch.BaseVMFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.peldevia.base.arch.list.loadmore.OnRetryClickListener

/**
 * A list screen: its layout's `recyclerView` shows [mAdapter] fed from [mViewModel]'s pages, the
 * optional `refreshLayoutView` refreshes, and the end row loads the next page ([loadMoreType]).
 */
abstract class BaseListFragment : BaseVMFragment<ViewDataBinding, BaseListViewModel<*>>(), OnItemClickListener {

    abstract val mAdapter: CommonAdapter<*>

    /**
     * A getter, so each read builds a new manager; the shown code reads it once, when the list is
     * set up.
     */
    open val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(context)

    open val loadMoreType: LoadMoreType
        get() = LoadMoreType.MORE

    open fun isNeedBackIcon(): Boolean = true

    lateinit var mRecyclerView: RecyclerView

    var mRefreshLayout: SwipeRefreshLayout? = null

    val diffCallback = ItemCallbackWithData<Any?>()

    /**
     * Retry asks for the next page again; onLoadMore ignores it once the list has ended.
     */
    val retryClickListener = object : OnRetryClickListener {
        override fun onRetryClick() {
            mViewModel.onLoadMore()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Cast so the view model's list, whose item type is unknown here, can be submitted to the
        // adapter.
        val adapter = mAdapter as CommonAdapter<Any?>
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = adapter
        // Posting moves the request out of the end row's bind, where this callback runs, to after
        // the current layout pass.
        adapter.onLoadMoreShown = { mRecyclerView.post { mViewModel.onLoadMore() } }
        mRefreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)
        mRefreshLayout?.setOnRefreshListener { mViewModel.onRefresh() }
        mViewModel.lRefreshing.observe(viewLifecycleOwner) { mRefreshLayout?.isRefreshing = it }
        mViewModel.lDataList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        mViewModel.lLoadMoreState.observe(viewLifecycleOwner) {
            // With NONE the end row is never set, so the adapter shows no end row and paging is
            // left to the subclass.
            if (loadMoreType == LoadMoreType.MORE) adapter.loadMoreState = it
        }
    }
}
