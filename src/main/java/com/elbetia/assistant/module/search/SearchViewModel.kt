/*
 * Drives the search page. It loads the hot blocks once at creation. For each search it moves the
 * text to the front of the history, shows the result area and asks MainApi for the result. The
 * view model holds the observable state the layout binds to. Anything that touches views, storage
 * or statistics (keyboard, cursor, history list, saving) goes through mNavigator, and every such
 * call is skipped while mNavigator is null.
 */
package com.elbetia.assistant.module.search

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.bean.search.Facet
import com.elbetia.assistant.data.bean.search.SearchResult
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.utils.AppHelper
import com.peldevia.base.arch.BaseViewModel

/**
 * The search page: the text ([oSearchTxt], preset from the "search_text" argument), the history
 * (kept in [oSearchHistory], shown and saved through [mNavigator]), the hot blocks ([lBlockList])
 * and the result of the last search ([lSearchResult], one tab per facet).
 */
class SearchViewModel(bundle: Bundle?, val api: MainApi, application: Application) : BaseViewModel(application) {

    /** What the page does for the view model (SearchFragment). */
    interface Navigator {
        /** a search is made for [txt] (statistics) */
        fun search(txt: String?)
        /** [txt] goes first in the history shown */
        fun addHistory(txt: String)
        fun removeAllHistory()
        fun removeHistory(index: Int)
        fun saveHistory(searchHistory: List<String>)
        fun refreshAutoCompleteList(list: List<String>)
        fun hideKeyboard()
        /** leaves the page */
        fun launcherFinish()
        fun moveCursorToEnd()
        /** asks, then clears the history */
        fun clearSearchHistory()
    }

    var mNavigator: Navigator? = null

    val oSearchTxt = ObservableField<String>(bundle?.getString("search_text"))

    /** the text the page last handled (typing the same text again asks for nothing) */
    var mPreSearchTxt: String? = oSearchTxt.get()

    val oAutoCompleteIsShow = ObservableBoolean(false)

    val oResultIsShow = ObservableBoolean(false)

    val oIsSearching = ObservableBoolean(false)

    /** latest first */
    val oSearchHistory = ObservableArrayList<String>()

    val lSearchResult = MutableLiveData<SearchResult>()

    val lSelectFacet = MutableLiveData<Facet>()

    val lBlockList = MutableLiveData<List<BaseBlock<*>>>()

    /** the backend may correct the keyword */
    var mOpenCorrect = true

    init {
        // Runs from the constructor, with block key "app:search" and page 1; a failure leaves
        // lBlockList unset.
        execute { api.appBlock(MainApi.appBlockParams("app:search", 1)) }.onSuccess { lBlockList.value = it }
    }

    /** Searches [txt] (nothing for an empty text): it goes first in the history, the result shows. */
    fun search(txt: String?) {
        if (txt.isNullOrEmpty()) return
        mNavigator?.search(txt)
        mNavigator?.hideKeyboard()
        // Only a differing text is written back, so searching the text already in the box leaves
        // the cursor where it is.
        if (oSearchTxt.get() != txt) {
            // set as handled first, so the text set here asks for no autocomplete
            mPreSearchTxt = txt
            oSearchTxt.set(txt)
            mNavigator?.moveCursorToEnd()
        }
        // A repeated search moves the text to the front rather than listing it twice: history [b,
        // a] plus a search for a gives [a, b].
        val index = oSearchHistory.indexOf(txt)
        if (index >= 0) {
            oSearchHistory.removeAt(index)
            mNavigator?.removeHistory(index)
        }
        oSearchHistory.add(0, txt)
        mNavigator?.addHistory(txt)
        // The whole list is handed over after both edits, so what is saved matches what is shown.
        mNavigator?.saveHistory(oSearchHistory)

        oAutoCompleteIsShow.set(false)
        oResultIsShow.set(true)
        oIsSearching.set(true)
        execute {
            api.search(MainApi.SearchParams(txt, "all", 1, AppHelper.getChannel(mApplication), mOpenCorrect))
        }.onSuccess {
            // The first facet is selected, or null when the result has none.
            lSelectFacet.value = it.facet?.firstOrNull()
            lSearchResult.value = it
        }.onError {
            oIsSearching.set(false)
        }
    }
}
