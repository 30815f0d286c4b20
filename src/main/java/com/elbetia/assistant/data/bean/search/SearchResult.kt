/*
 * Holds one page of a search as the backend answers it. It becomes Parcelable by writing itself as
 * one Serializable, so every list and entity inside, including those typed Any, must be
 * Serializable for the write to succeed.
 */
package com.elbetia.assistant.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import com.elbetia.assistant.data.bean.MarketInfo
import java.io.Serializable

/**
 * One page of a search: the [facets] (one tab each, with its hit count), the [hits] of the asked
 * facet, and on the first page the hot and related words. Parcelable (through Java serialization)
 * so the first page travels to every result tab in its arguments.
 */
class SearchResult(
    val appThumbnailHits: List<MarketInfo>? = null,
    val bookThumbnailHits: List<Any>? = null,
    val zoneThumbnailHits: List<Any>? = null,
    val facets: List<Facet>? = null,
    val hits: List<BaseSearchResultDataItem<*>>? = null,
    val maxScore: Double = 0.0,
    val query: SearchQuery? = null,
    val hotKeyword: List<String>? = null,
    val relatedKeyword: List<String>? = null
) : Parcelable, Serializable {

    /**
     * Returns the same list as facets, under another name.
     */
    val facet: List<Facet>? get() = facets

    /** the hits as the result list edits them (e.g. drops this app itself) */
    val list: MutableList<BaseSearchResultDataItem<*>> = hits.orEmpty().toMutableList()

    override fun describeContents() = 0

    /**
     * list is a stored field, so edits made to it travel with the object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        // Parcelable needs a static CREATOR field; @JvmField makes it one.
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResult> {
            // Deserialization restores fields without running initializers, so list comes back as
            // written, edits included, rather than rebuilt from hits.
            override fun createFromParcel(source: Parcel) = source.readSerializable() as SearchResult
            override fun newArray(size: Int) = arrayOfNulls<SearchResult>(size)
        }
    }
}

/** A tab of a search result: [name] is sent back as the facet of later pages, [title] shown. */
data class Facet(val name: String, val searchCount: Int, val title: String) : Serializable

/** The query a result answers. */
data class SearchQuery(
    val keyword: String,
    val facet: String,
    val openCorrect: Boolean,
    val page: Int,
    val channel: String?
) : Serializable

/** The words completing what is typed (inside the response envelope). */
data class AutoCompleteResult(val list: List<String>?)
