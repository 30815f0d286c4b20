/*
 * Loads pages of one category's apps from MainApi and marks each app with its download state from
 * ApkEngine before the page is returned.
 */
package com.elbetia.assistant.module.home.game.list

import android.app.Application
import android.os.Bundle
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.utils.AppHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListViewModel

/** Pages of the apps of the category titled [mTag] (argument "tag") under the tab "parent". */
class GameListViewModel(
    bundle: Bundle?,
    private val mainApi: MainApi,
    val apkEngine: ApkEngine,
    application: Application
) : BaseListViewModel<MarketInfo>(application) {

    /** the category listed; a category chip changes it */
    var mTag: String? = bundle?.getString("tag")

    private val mParent: String? = bundle?.getString("parent")

    override suspend fun loadList(): List<MarketInfo> {
        // Without a tag no request is made and the page comes back empty.
        val tag = mTag ?: return emptyList()
        // pageIndex counts from 0 while the backend counts pages from 1, so the first load asks
        // for page 1.
        val list = mainApi.getAppList(MainApi.AppListParams(tag, mParent, pageIndex + 1))
        AppHelper.mergeMarketList(apkEngine, list)
        return list
    }
}
