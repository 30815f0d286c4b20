/*
 * Shows one category's apps as a paged list that a category chip can switch. The fragment's
 * arguments reach GameListViewModel through Koin, and creation starts the first fetch. reloadData
 * swaps the view model's tag and refreshes. A click on an item's download button goes to
 * ApkClickHandler with the view model's own ApkEngine, so the click acts on the same download
 * state the list items were merged with.
 */
package com.elbetia.assistant.module.home.game.list

import android.os.Bundle
import android.view.View
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.CategoryInfo
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.module.home.ReloadDataListener
import com.elbetia.assistant.utils.ApkClickHandler
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The apps of one category (arguments "tag" and "parent": its title); a category chip reloads it. */
class GameListFragment : BaseListFragment(), ReloadDataListener {

    /**
     * The arguments bundle is passed as a Koin parameter, so the view model reads "tag" and
     * "parent" once, when it is created.
     */
    override val mViewModel: GameListViewModel by viewModel { parametersOf(arguments) }

    override val mAdapter = object : CommonAdapter<MarketInfo>(diffCallback, BR.viewModel, BR.onClickListener, onItemClickListener = this, fragment = this) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_game
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewModel.onFetchData()
    }

    /** the item's download button */
    override fun onItemClick(view: View, data: Any?, position: Int) {
        ApkClickHandler.handleMarkClick(this, data as MarketInfo, mViewModel.apkEngine)
    }

    override fun reloadData(any: Any?) {
        // Anything but a CategoryInfo, null included, is ignored, and the current list stays as it
        // is.
        val category = any as? CategoryInfo ?: return
        mViewModel.mTag = category.title
        mViewModel.onRefresh()
    }
}
