/*
 * Retrofit interface of the backend. Each suspend function sends one request and returns the
 * parsed body, throwing HttpException on a non-2xx answer. Request bodies are the data classes
 * nested here, turned into JSON by the converter the Retrofit instance is built with. Only
 * autoComplete keeps the response envelope; the others get the bare data.
 */
package com.elbetia.assistant.data.net

import com.elbetia.assistant.data.bean.CategoryInfo
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.VideoInfo
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.bean.search.AutoCompleteResult
import com.elbetia.assistant.data.bean.search.SearchResult
import com.peldevia.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's backend (paths relative to NetConfig.domain). Pages count from 1. */
interface MainApi {

    /** the category tree; the top-level ones are the application tabs */
    @GET("category/list")
    suspend fun getCategoryList(): List<CategoryInfo>

    /** one page of the blocks of a block list (see [appBlockParams]) */
    @POST("block/list")
    suspend fun appBlock(@Body params: AppBlockParams): List<BaseBlock<*>>

    /** one page of the hits of a keyword in one facet ("all" for every hit), with the facets */
    @POST("search")
    suspend fun search(@Body params: SearchParams): SearchResult

    /** words starting with what is typed */
    @GET("search/autocomplete")
    suspend fun autoComplete(@Query("keyword") keyword: String): BaseResponse<AutoCompleteResult>

    /** one page of the apps recommended to this app */
    @POST("app/recommend")
    suspend fun getRecommendAppList(@Body params: GetRecommendAppParams): List<MarketInfo>

    /** one page of the apps of the category titled tag (with its sub-categories) */
    @POST("app/list")
    suspend fun getAppList(@Body params: AppListParams): List<MarketInfo>

    /** one page of the short videos of a category; the feed goes on without end */
    @POST("video/list")
    suspend fun getVideoList(@Body params: PageParams): List<VideoInfo>

    /** [position]: the block list ("app:index" the block home, "app:search" the search page) */
    data class AppBlockParams(val position: String, val page: Int)

    /**
     * facet takes a Facet.name from the tabs of an earlier answer; openCorrect is passed through
     * as given.
     */
    data class SearchParams(
        val keyword: String,
        val facet: String,
        val page: Int,
        val channel: String?,
        val openCorrect: Boolean
    )

    /** [packAppId]: this app's own id, left out of the answer */
    data class GetRecommendAppParams(val channel: String?, val packAppId: Long?, val page: Int)

    /** [tag]: the title of the category listed; [parent]: the title of the tab it is under */
    data class AppListParams(val tag: String, val parent: String?, val page: Int)

    /**
     * Used only by getVideoList; category goes out as a plain string.
     */
    data class PageParams(val page: Int, val category: String)

    companion object {
        // A plain factory over the constructor: appBlockParams("app:index", 1) asks for the first
        // page of the block home.
        fun appBlockParams(position: String, page: Int) = AppBlockParams(position, page)
    }
}
