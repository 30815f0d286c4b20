/*
 * Shows the home block list in a fragment with no toolbar and no back icon, using MORE-style
 * load-more paging. BlockAdapter gets its diff callback, click listener and retry listener from
 * this fragment. BlockListViewModel is injected through Koin. Once the view is created, the
 * binding gets the view lifecycle and the first fetch starts. Item clicks are logged and then
 * passed to onBlockClickHandler.
 */
package com.elbetia.assistant.module.home.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.databinding.FragmentBlockListBinding
import com.elbetia.assistant.utils.onBlockClickHandler
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BlockListFragment : BaseListFragment() {

    override val loadMoreType: LoadMoreType get() {
        return LoadMoreType.MORE
    }

    override val mViewModel: BlockListViewModel by viewModel()

    /**
     * Lazy, so the adapter is built on first access. By then the fragment's diffCallback and
     * retryClickListener must be ready.
     */
    override val mAdapter by lazy { BlockAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initView(inflater, container)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating after
        // the view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // Runs after the superclass setup and the lifecycle assignment, so the first results reach
        // a bound view.
        mViewModel.onFetchData()
    }

    override fun isNeedBackIcon(): Boolean {
        return false
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    //Item点击
    override fun onItemClick(view: View?, t: Any?, position: Int) {
        Timber.d("onItemClick() called with: view = [$view], t = [$t], position = [$position]")
        // Passes this fragment, the clicked view and the raw item data to onBlockClickHandler,
        // which resolves the action.
        onBlockClickHandler(this, view, t)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
