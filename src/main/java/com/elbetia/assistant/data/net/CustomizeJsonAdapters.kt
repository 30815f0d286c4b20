/*
 * A Moshi factory that gives one adapter for search result rows. Reading parses the row into plain
 * maps and lists, then turns the entity into a MarketInfo or a list of words, or leaves it raw for
 * other types. Writing emits the same two keys, so a written row reads back as the same type.
 */
package com.elbetia.assistant.data.net

import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.search.AnySearchResultDataItem
import com.elbetia.assistant.data.bean.search.AppSearchResultDataItem
import com.elbetia.assistant.data.bean.search.BaseSearchResultDataItem
import com.elbetia.assistant.data.bean.search.HotSearchSearchResultDataItem
import com.elbetia.assistant.data.bean.search.RelativeSearchSearchResultDataItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The app's own Moshi adapters: a search result row {"type": ..., "entity": ...} becomes the row
 * class of its type.
 */
class CustomizeJsonAdapters : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (annotations.isEmpty() && Types.getRawType(type) == BaseSearchResultDataItem::class.java) {
            SearchResultDataItemJsonAdapter(moshi)
        } else {
            null
        }
}

private class SearchResultDataItemJsonAdapter(private val moshi: Moshi) : JsonAdapter<BaseSearchResultDataItem<*>>() {

    override fun fromJson(reader: JsonReader): BaseSearchResultDataItem<*>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val path = reader.path
        // Read whole first, so the type is known whatever the key order.
        val json = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("row is no object at $path")
        val type = json["type"] as? String ?: throw JsonDataException("row without type at $path")
        val entity = json["entity"]
        return when (type) {
            "app" -> AppSearchResultDataItem(
                moshi.adapter(MarketInfo::class.java).fromJsonValue(entity)
                    ?: throw JsonDataException("app row without app at $path")
            )
            "hot_search" -> HotSearchSearchResultDataItem(words(entity))
            "relative_search" -> RelativeSearchSearchResultDataItem(words(entity))
            else -> AnySearchResultDataItem(type, entity)
        }
    }

    /**
     * A non-list entity gives an empty list. Numbers arrive as doubles, so [3, "a"] gives "3.0"
     * and "a".
     */
    private fun words(entity: Any?): List<String> = (entity as? List<*>).orEmpty().map { it.toString() }

    override fun toJson(writer: JsonWriter, value: BaseSearchResultDataItem<*>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type").value(value.type)
        writer.name("entity")
        // serializeNulls keeps the entity key even when its value is null.
        moshi.adapter(Any::class.java).serializeNulls().toJson(writer, value.entity)
        writer.endObject()
    }
}
