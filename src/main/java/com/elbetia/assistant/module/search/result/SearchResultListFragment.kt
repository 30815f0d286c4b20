/*
 * Shows search results as a list whose rows are chosen by each item's type string, with one row
 * kind used as a banner ad slot. The adapter maps that string to a view type and a layout. View
 * type 5 is bound here by sizing a banner and showing it through mAdHelperBanner, and every other
 * row goes to the base binding. The data comes from SearchResultListViewModel, which Koin builds
 * with this fragment's arguments and which is asked to fetch once the view exists. A tap on an app
 * row's download view logs a statistics event and hands the entity to ApkClickHandler, and the
 * banner helper is destroyed with the fragment.
 */
package com.elbetia.assistant.module.search.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.search.AppSearchResultDataItem
import com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem
import com.elbetia.assistant.utils.ApkClickHandler
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.IndexDividerItemDecoration
import com.elbetia.assistant.utils.SizeRepository
import com.elbetia.assistant.utils.getSimpleDiffCallback
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.adapter.BaseViewHolder
import com.peldevia.base.arch.list.adapter.CommonAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SearchResultListFragment : BaseListFragment() {

    override val mAdapter = object : CommonAdapter<BaseSearchResultDataItem<*>>(
            getSimpleDiffCallback(),
            BR.viewModel,
            BR.onClickListener,
            onItemClickListener = this) {
        // Keeps the base view type when it is 999 and otherwise maps the item's type string, so
        // "ad" becomes 5; a string not listed falls back to the base value.
        override fun getItemViewType(position: Int): Int {
            val itemViewType = super.getItemViewType(position)
            if (999 != itemViewType) {
                return when (mDiffer.currentList[position].type) {
                    "app" -> 1
                    "thread" -> 2
                    "hot_search" -> 3
                    "relative_search" -> 4
                    "ad" -> 5
                    else -> super.getItemViewType(position)
                }
            }
            return itemViewType
        }

        // Picks the row layout for each view type; any type not listed here, including 2, uses the
        // hot-search layout.
        override fun getLayoutId(viewType: Int) = when (viewType) {
            1 -> R.layout.item_search_result_app
            3 -> R.layout.item_search_result_hot
            4 -> R.layout.item_search_result_relative
            5 -> R.layout.item_feed_banner_ad
            else -> R.layout.item_search_result_hot
        }

        // Only view type 5 is bound here, so ad rows skip the base adapter's data binding.
        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
            when (getItemViewType(position)) {
                5 -> {
                    // Nothing is shown while the fragment has no activity, since both the screen
                    // size and the show call need it.
                    activity?.let { act ->
                        val width =
                            QMUIDisplayHelper.px2dp(act, QMUIDisplayHelper.getScreenWidth(act))
                        // The pixel value of 20 dp is computed once and cached in SizeRepository;
                        // zero means it has not been set yet.
                        if (SizeRepository.DP_20 == 0) {
                            SizeRepository.DP_20 = QMUIDisplayHelper.dp2px(act, 20)
                        }
                        // The banner is always 2:1. For example, a width of 360 dp less 20 dp
                        // gives an AdSize of 340 x 170.
                        val adWidth = width - QMUIDisplayHelper.px2dp(act, SizeRepository.DP_20)
                        // Each bind calls show again with the "banner2_1" slot, into the row's
                        // adContainer. Load and click callbacks are passed to AppHelper, and the
                        // other callbacks do nothing.
                        mAdHelperBanner.show(act, "banner2_1",
                            container = holder.binding.root.findViewById<ViewGroup>(R.id.adContainer),
                            adSize = AdSize(adWidth, adWidth / 2),
                            bannerListener = object : BannerListener {
                                override fun onAdStartRequest(name: String) {}

                                override fun onAdLoaded(name: String, map: Map<String,Any>?) {
                                    AppHelper.onAdLoaded(name,map)
                                }

                                override fun onAdFailed(name: String, msg: String) {}

                                override fun onAdFailedAll() {}

                                override fun onAdClicked(name: String, map: Map<String,Any>?) {
                                    AppHelper.onAdClicked(name, map)
                                }

                                override fun onAdClose(name: String) {}

                                override fun onAdExpose(name: String) {}
                            })
                    }
                }
                else -> super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Used only inside onBindViewHolder, so it is initialized before any row is bound even though
     * it is declared after mAdapter.
     */
    val mAdHelperBanner = AdHelperBanner()

    /**
     * Koin passes the fragment's arguments as the view model's Bundle parameter, so the search
     * text, facet and preloaded result are read from it.
     */
    override val mViewModel by viewModel<SearchResultListViewModel> {
        parametersOf(arguments)
    }

    /**
     * Fetching starts once the base class has set up the views. The binding gets this fragment as
     * its lifecycle owner so observed values update, a divider is added, and pull to refresh is
     * turned off.
     */
    override fun onFragmentCreated(view: View,savedInstanceState: Bundle?) {
        super.onFragmentCreated(view,savedInstanceState)
        mViewModel.onFetchData()
        mViewBinding.setLifecycleOwner(this)
        mRecyclerView.addItemDecoration(IndexDividerItemDecoration(context, RecyclerView.VERTICAL))
        mRefreshLayout?.isEnabled = false
    }

    /**
     * Acts only on download taps in app rows. The event name depends on the entity's web URL: a
     * missing or empty URL gives "app_want_click", otherwise "h5_want_click". ApkEngine is looked
     * up from Koin on each tap, and context!! throws if the fragment is detached.
     */
    override fun onItemClick(view: View, data: Any, position: Int) {
        if(data is AppSearchResultDataItem) {
            if (view.id == R.id.tv_download) {
                if (data.entity.web?.url.isNullOrEmpty()) {
                    StatService.onEvent(context!!, "app_want_click", "搜索结果", 1,
                        mapOf(Pair("应用", data.entity.title)))
                } else {
                    StatService.onEvent(context!!, "h5_want_click", "搜索结果", 1,
                        mapOf(Pair("应用", data.entity.title)))
                }
                ApkClickHandler.handleMarkClick(this, data.entity,
                    KoinJavaComponent.inject(ApkEngine::class.java).value)
            }
        }
    }

    override fun isSupportToolbar() = false

    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode,resultCode,data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The banner helper is torn down before the base onDestroy runs.
     */
    override fun onDestroy() {
        mAdHelperBanner.destroy()
        super.onDestroy()
    }

    companion object
}
