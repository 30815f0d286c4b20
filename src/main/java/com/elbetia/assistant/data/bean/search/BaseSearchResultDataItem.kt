/*
 * Models search result rows: each class fixes its type string and its entity type, so code can
 * branch on type and then read entity with the right type. CustomizeJsonAdapters picks the class
 * from the same strings, so the two must change together.
 */
package com.elbetia.assistant.data.bean.search

import com.elbetia.assistant.data.bean.MarketInfo
import java.io.Serializable

/**
 * One row of a search result; [type] picks the row layout ("app", "thread", "hot_search",
 * "relative_search", "ad"). Read from JSON by CustomizeJsonAdapters.
 */
interface BaseSearchResultDataItem<T> : Serializable {
    val type: String
    val entity: T
}

data class AppSearchResultDataItem(override val entity: MarketInfo) : BaseSearchResultDataItem<MarketInfo> {
    /**
     * A getter, not a stored value, so it takes no part in Java serialization or in the data
     * class's equals.
     */
    override val type: String get() = "app"
}

/** Words searched most (a row of the first page). */
data class HotSearchSearchResultDataItem(override val entity: List<String>) : BaseSearchResultDataItem<List<String>> {
    override val type: String get() = "hot_search"
}

/** Words related to the query (a row of the first page). */
data class RelativeSearchSearchResultDataItem(override val entity: List<String>) :
    BaseSearchResultDataItem<List<String>> {
    override val type: String get() = "relative_search"
}

/** A row of any other type (such as the "ad" row), its entity as it came. */
data class AnySearchResultDataItem(override val type: String, override val entity: Any?) : BaseSearchResultDataItem<Any?>
