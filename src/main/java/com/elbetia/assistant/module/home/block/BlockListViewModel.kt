/*
 * Loads pages of home blocks and keeps the apk extend info of their apps current. loadList works
 * out the next page number. Page 1 may be served once from HomeViewModel.blockListCache; otherwise
 * the page is requested from mainApi under "app:index". Apps inside BigBannerBlock,
 * BannerListBlock and GameListBlock get extend info from apkEngine before the list is returned.
 * onApkEvent walks those same three block types in dataList to apply incoming ApkExtendInfo.
 * onRefresh also counts pull-to-refresh actions in lRefreshCount.
 */
package com.elbetia.assistant.module.home.block

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elbetia.assistant.data.bean.block.BannerListBlock
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.bean.block.BigBannerBlock
import com.elbetia.assistant.data.bean.block.GameListBlock
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.module.home.HomeViewModel
import com.elbetia.assistant.utils.setExtendInfo
import com.elbetia.assistant.utils.updateExtendInfoIfSameUrl
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class BlockListViewModel(
    private val apkEngine: ApkEngine,
    private val mainApi: MainApi,
    application: Application
) : BaseListViewModel<BaseBlock<*>>(application) {

    //下拉刷新次数
    val lRefreshCount = MutableLiveData<Int>(0)

    override suspend fun loadList(): List<BaseBlock<*>> {
        // For example, pageIndex 0 loads page 1, and pageIndex 2 loads page 3.
        val loadPageIndex = pageIndex + 1
        // The cache is used only when page 1 is being loaded and the cache is non-null. Any other
        // page always goes to the network.
        val newList = if (null != HomeViewModel.blockListCache && loadPageIndex == 1) {
            val data = HomeViewModel.blockListCache!!
            // Clearing the cache makes it single-use, so a later refresh of page 1 fetches fresh
            // data.
            HomeViewModel.blockListCache = null
            data
        } else {
            mainApi.appBlock(MainApi.appBlockParams("app:index", loadPageIndex))
        }

        // Blocks of other types are returned without extend info.
        newList.forEach { block ->
            when (block) {
                is BigBannerBlock -> {
                    block.content.app.setExtendInfo(apkEngine)
                }
                is BannerListBlock -> {
                    block.content.forEach {
                        it.app.setExtendInfo(apkEngine)
                    }
                }

                is GameListBlock -> {
                    block.content.app.forEach {
                        it.setExtendInfo(apkEngine)
                    }
                }
                else -> {
                }
            }
        }
        return newList
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    //接收Apk扩展的结果
    @Subscribe
    fun onApkEvent(
        apkExtendInfo: ApkExtendInfo
    ) {
        Timber.d("updateExtendInfoIfSameUrl() called $apkExtendInfo")
        // Covers every app in the whole loaded list. updateExtendInfoIfSameUrl decides which apps
        // take the new info.
        dataList.forEach { block ->
            when (block) {
                is BigBannerBlock -> {
                    block.content.app.updateExtendInfoIfSameUrl(apkExtendInfo)
                }
                is BannerListBlock -> {
                    block.content.forEach {
                        it.app.updateExtendInfoIfSameUrl(apkExtendInfo)
                    }
                }
                is GameListBlock -> {
                    block.content.app.forEach {
                        it.updateExtendInfoIfSameUrl(apkExtendInfo)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // A null count starts at 1, so the first refresh from 0 gives 1 and observers see every
        // refresh.
        lRefreshCount.value = lRefreshCount.value?.inc() ?: 1
    }
}
