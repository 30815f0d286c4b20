/*
 * Process-wide singleton with user session helpers, an in-memory pool for app search, and search
 * history kept in shared preferences. search filters appSearchPool by title into a SearchResult
 * with one "app" facet. getSearchHistory and setSearchHistory use the same SP_SEARCH_HISTORY key.
 */
package com.elbetia.assistant.data.bean.profile

import android.content.Context

import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.UserInfo
import com.elbetia.assistant.data.bean.search.AppSearchResultDataItem
import com.elbetia.assistant.data.bean.search.Facet
import com.elbetia.assistant.data.bean.search.SearchQuery
import com.elbetia.assistant.data.bean.search.SearchResult
import com.elbetia.assistant.utils.AppHelper
import com.peldevia.net.NetConfig

import timber.log.Timber

object UserManager {
    const val WATCH_VIDEO_COIN = 100
    const val SP_SEARCH_HISTORY ="sp_search_history"
    var mAdIsOpen = false

    fun getUserInfo(context: Context): UserInfo {
        // Builds a new UserInfo from 0 on every call.
        return UserInfo(0)
    }

    fun clearAllLocalUserData() {
        Timber.d("awaccount: box net loginOut")
        // Logging out removes only the session and user entries from NetConfig.HEADERS.
        NetConfig.HEADERS.remove("session")
        NetConfig.HEADERS.remove("user")
    }

    /**
     * search matches against whatever this plain mutable set holds at call time.
     */
    val appSearchPool = mutableSetOf<MarketInfo>()

    fun search(txt: String): SearchResult {
        val oAppSearchResult = mutableListOf<AppSearchResultDataItem>()
        appSearchPool.forEach {
            // contains is case-sensitive, so "Map" matches "Maps" but not "maps". An empty txt
            // matches every entry.
            if (it.title.contains(txt))
                oAppSearchResult.add(AppSearchResultDataItem(it))
        }


        // The facet count always equals the number of hits.
        val facets = listOf(Facet("app", oAppSearchResult.size, "应用"))

        return SearchResult(
            appThumbnailHits = emptyList(),
            bookThumbnailHits = emptyList(),
            zoneThumbnailHits = emptyList(),
            facets = facets,
            hits = oAppSearchResult,
            maxScore = 0.0,
            query = SearchQuery("", "", false, 0, "")
        )
    }

    fun getSearchHistory(context: Context): List<String> {
        // Reads from the preferences file named "SYS"; returns null when nothing has been stored
        // yet.
        val oSearchList = context.getSharedPreferences("SYS", Context.MODE_PRIVATE).getStringSet(
            SP_SEARCH_HISTORY, null)
        // The stored value is a set, so the list has no duplicates and no guaranteed order.
        return oSearchList?.toList() ?: emptyList()
    }

    fun setSearchHistory(context: Context, oSearchHistory:List<String>){
        // toSet drops repeated queries before storing, so the saved order is not kept.
        AppHelper.spPut(context, SP_SEARCH_HISTORY,oSearchHistory.toSet())
    }
}
