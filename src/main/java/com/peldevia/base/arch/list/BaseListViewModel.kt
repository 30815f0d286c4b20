/*
 * Runs paged loading for a list screen. Fetch, refresh and load-more all go through one private
 * loader, which calls the subclass's loadList in the view model's scope and then appends to or
 * replaces the accumulated list. Page state, end-row state and the refreshing flag are published
 * for the fragment and the adapter to observe.
 */
package com.peldevia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import kotlinx.coroutines.launch

/**
 * Pages of [T]: [loadList] gives the page at [pageIndex] (0 first); an empty page ends the list.
 * The shown list is [dataList], published through [lDataList] by [sendData].
 */
abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application) {

    val dataList = mutableListOf<T>()

    var pageIndex = 0

    val lDataList = MutableLiveData<List<T>>()

    val lLoadMoreState = MutableLiveData<LoadMoreState?>()

    val lRefreshing = MutableLiveData(false)

    private var loading = false

    /** counts first-page loads: a first page supersedes a load still on its way, whose answer is dropped */
    private var generation = 0

    abstract suspend fun loadList(): List<T>

    /** first page, shown with the page state */
    open fun onFetchData() {
        pageIndex = 0
        load(first = true)
    }

    open fun onRefresh() {
        pageIndex = 0
        load(first = true, refresh = true)
    }

    open fun onLoadMore() {
        if (lLoadMoreState.value != LoadMoreState.END) load(first = false)
    }

    fun sendData() {
        lDataList.value = ArrayList(dataList)
    }

    private fun load(first: Boolean, refresh: Boolean = false) {
        // Load-more is dropped while any load runs, but a first-page load always starts and
        // supersedes the running one.
        if (loading && !first) return
        loading = true
        // Only first-page loads advance the generation. For example, a page-2 load captures 3; a
        // refresh makes it 4, so the page-2 answer arriving later is discarded.
        val gen = if (first) ++generation else generation
        if (first && !refresh && dataList.isEmpty()) setStateLoading()
        viewModelScope.launch {
            try {
                val list = loadList()
                if (gen != generation) return@launch
                if (first) dataList.clear()
                dataList.addAll(list)
                // For example, 20 items on page 0 move pageIndex to 1 with state LOADING; an empty
                // next page leaves it at 1 and sets END.
                if (list.isNotEmpty()) pageIndex++
                lLoadMoreState.value = if (list.isEmpty()) LoadMoreState.END else LoadMoreState.LOADING
                setStateNormal()
                sendData()
            } catch (e: Exception) {
                if (gen != generation) return@launch
                if (first && dataList.isEmpty()) setStateError(e) else lLoadMoreState.value = LoadMoreState.FAIL
            } finally {
                // A superseded load leaves both flags alone, so they stay owned by the newer load
                // still running.
                if (gen == generation) {
                    loading = false
                    lRefreshing.value = false
                }
            }
        }
    }
}
