/*
 * Loads pages of search results, either from a result handed in through the arguments bundle or
 * from MainApi.search, and shapes each page before returning it to the base list view model. Each
 * page drops this app's own entry and fills the extend info of app items from ApkEngine. A page
 * may also start with an ad placeholder, and the first page gains hot and related keyword rows.
 * ApkExtendInfo events from EventBus update the app items already loaded.
 */
package com.elbetia.assistant.module.search.result

import android.app.Application
import android.os.Bundle

import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.data.bean.search.AnySearchResultDataItem
import com.elbetia.assistant.data.bean.search.AppSearchResultDataItem
import com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem
import com.elbetia.assistant.data.bean.search.HotSearchSearchResultDataItem
import com.elbetia.assistant.data.bean.search.RelativeSearchSearchResultDataItem
import com.elbetia.assistant.data.bean.search.SearchResult
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.utils.AppHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel

import kotlin.math.min

import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class SearchResultListViewModel(bundle: Bundle?, private val mainApi: MainApi, application: Application) :
        BaseListViewModel<BaseSearchResultDataItem<*>>(application) {

    private val apkEngine: ApkEngine = KoinJavaComponent.inject(ApkEngine::class.java).value

    /**
     * Compared with app item ids so this app's own entry can be removed from results.
     */
    private val mPackAppId = AppHelper.getPackAppId(application)

    private var searchAllResult: SearchResult? = bundle?.getParcelable("search_all_result")

    private var keyword: String? = bundle?.getString("search_text")

    /**
     * Defaults to "all" when the key is absent; it is null only when there is no bundle.
     */
    private var facet: String? = bundle?.getString("facet","all")

    /**
     * getBoolean gives false for a missing key, so this is null only without a bundle, and the
     * search then sends true.
     */
    private var openCorrect: Boolean? = bundle?.getBoolean("open_correct")

    override fun isNeedEventBus() = true
    override suspend fun loadList(): List<BaseSearchResultDataItem<*>> {
        // Returns nothing when keyword or facet is missing, unless a preloaded result exists and
        // no rows are loaded yet, so the first page can come from the bundle alone.
        if ((keyword.isNullOrEmpty() || facet.isNullOrEmpty()) &&
                (searchAllResult == null || dataList.isNotEmpty())) {
            return emptyList()
        }

        val needLoad = mutableListOf<BaseSearchResultDataItem<*>>()

        // The preloaded result serves only an empty list; once rows exist, the API is asked for
        // page pageIndex + 1.
        val searchResult = if (searchAllResult != null && dataList.isEmpty()) {
            searchAllResult!!
        } else {
            mainApi.search(MainApi.SearchParams(keyword!!, facet!!, pageIndex + 1,
                    AppHelper.getChannel(mApplication), openCorrect ?: true))
        }

        // drop this app itself from the results
        val iteratorApp = searchResult.list.iterator()
        while (iteratorApp.hasNext()) {
            val item = iteratorApp.next()
            if (item is AppSearchResultDataItem && item.entity.id == mPackAppId) {
                iteratorApp.remove()
                // Only the first matching app is removed.
                break
            }
        }
        searchResult.list.forEach {
            if (it is AppSearchResultDataItem) {
                AppHelper.setExtendInfo(it.entity,apkEngine)
            }
        }
        // The ad placeholder goes first, unless the page is empty or already starts with an ad
        // item.
        if (UserManager.mAdIsOpen && searchResult.list.isNotEmpty()
                && searchResult.list.get(0).type != "ad") {
            needLoad.add(AnySearchResultDataItem("ad",null))
        }
        needLoad.addAll(searchResult.list)
        // Keyword rows are added only on the first page, at indexes based on the result count. For
        // example, with an ad and 10 results, hot goes to index 3 (ad, r0, r1, hot) and related to
        // index 8, after r5. With 2 results and no ad, both go to index 2, which leaves related
        // before hot.
        if (dataList.isEmpty()) {
            if (!searchResult.hotKeyword.isNullOrEmpty()) {
                val topSize = min(3,searchResult.list.size)
                needLoad.add(topSize,HotSearchSearchResultDataItem(searchResult.hotKeyword))
            }

            if (!searchResult.relatedKeyword.isNullOrEmpty()) {
                val topSize = min(8,searchResult.list.size)
                needLoad.add(topSize,RelativeSearchSearchResultDataItem(searchResult.relatedKeyword))
            }
        }
        return needLoad
    }

    /**
     * Runs for each ApkExtendInfo posted on EventBus and passes it, with each loaded app item's
     * entity, to AppHelper.updateExtendInfoIfSameUrl.
     */
    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        dataList.forEach {
            if (it is AppSearchResultDataItem) {
                AppHelper.updateExtendInfoIfSameUrl(it.entity,apkExtendInfo)
            }
        }
    }
}
