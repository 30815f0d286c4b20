/*
 * Moshi adapters for the block models. FACTORY hands out three kinds: SubListClassJsonAdapter for
 * BlockListContent, which reads an array element by element through the adapter of its type
 * argument; BlockJsonAdapter for BaseBlock and its subclasses, which parses the whole block first
 * and then reads its content as the class its type names; and BaseMenuJsonAdapter for BaseMenu.
 * The lookups nest: a "category:list:icon" block asks for BlockListContent<BaseMenu>, which comes
 * back to FACTORY once for the list and once for its elements.
 */
package com.elbetia.assistant.data.bean.block.sublist

import com.elbetia.assistant.data.bean.block.AdBlock
import com.elbetia.assistant.data.bean.block.AdBlockContent
import com.elbetia.assistant.data.bean.block.BannerListBlock
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.bean.block.BigBannerBlock
import com.elbetia.assistant.data.bean.block.BigBannerBlockContent
import com.elbetia.assistant.data.bean.block.BlockListContent
import com.elbetia.assistant.data.bean.block.GameInfoListBlockContent
import com.elbetia.assistant.data.bean.block.GameListBlock
import com.elbetia.assistant.data.bean.block.TagListBlockContent
import com.elbetia.assistant.data.bean.block.menu.BaseMenu
import com.elbetia.assistant.data.bean.block.menu.BaseMenuJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a JSON array into [BlockListContent], a List subclass Moshi's own collection adapter does
 * not make. [FACTORY] also gives the adapters of the polymorphic block classes: a block's `type`
 * picks its BaseBlock subclass and content class, a menu's `type` its BaseMenu subclass.
 */
class SubListClassJsonAdapter(private val elementAdapter: JsonAdapter<Any?>) : JsonAdapter<BlockListContent<Any?>>() {

    override fun fromJson(reader: JsonReader): BlockListContent<Any?>? {
        // A JSON null is consumed and returned as null, without expecting an array.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val result = BlockListContent<Any?>()
        reader.beginArray()
        while (reader.hasNext()) result.add(elementAdapter.fromJson(reader))
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: BlockListContent<Any?>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        value.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }

    companion object {
        /** Add it before KotlinJsonAdapterFactory, which would read these classes field by field. */
        @JvmField
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            when {
                // Any qualifier annotation skips all three adapters and leaves qualified types to
                // other factories.
                annotations.isNotEmpty() -> null
                rawType == BlockListContent::class.java ->
                    SubListClassJsonAdapter(moshi.adapter(Types.collectionElementType(type, Collection::class.java)))
                // Matches BaseBlock and every subclass, so both MainApi's List<BaseBlock<*>> and a
                // lone GameListBlock go through the one type-driven adapter.
                BaseBlock::class.java.isAssignableFrom(rawType) -> BlockJsonAdapter(moshi)
                // An exact match: a BaseMenu subclass asked for directly gets no adapter here.
                rawType == BaseMenu::class.java -> BaseMenuJsonAdapter(moshi)
                else -> null
            }
        }
    }
}

/** {"type": ..., "title": ..., "content": ...}: the type decides the classes of block and content. */
private class BlockJsonAdapter(private val moshi: Moshi) : JsonAdapter<BaseBlock<*>>() {

    override fun fromJson(reader: JsonReader): BaseBlock<*>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val path = reader.path
        // The whole object is read into maps first, so the type is known whatever the key order,
        // even with "content" before "type".
        val json = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("block is no object at $path")
        val type = json["type"] as? String ?: throw JsonDataException("block without type at $path")
        val title = json["title"] as? String

        // Reads the already-parsed content through the adapter of the given type; absent or null
        // content throws.
        fun <C> content(contentType: Type): C =
            moshi.adapter<C>(contentType).fromJsonValue(json["content"])
                ?: throw JsonDataException("block $type without content at $path")

        // Asking Moshi for BlockListContent<E> routes back through FACTORY to
        // SubListClassJsonAdapter.
        fun listType(elementType: Type): Type = Types.newParameterizedType(BlockListContent::class.java, elementType)

        // E.g. {"type":"app:list:rank","content":{"app":[...]}} becomes a GameListBlock. An
        // unknown type throws, which also ends the read of the list around it.
        return when (type) {
            "app:banner" -> BigBannerBlock(type, title, content(BigBannerBlockContent::class.java))
            "app:list:banner" -> BannerListBlock(type, title, content(listType(BigBannerBlockContent::class.java)))
            "app:list:line", "app:list:vertical", "app:list:rank", "app:list:search" ->
                GameListBlock(type, title, content(GameInfoListBlockContent::class.java))
            "tag:list:grid" -> BaseBlock(type, title, content<TagListBlockContent>(TagListBlockContent::class.java))
            "category:list:icon" -> BaseBlock(type, title, content<BlockListContent<BaseMenu>>(listType(BaseMenu::class.java)))
            "ad:banner", "ad:feed" -> AdBlock(type, title, content(AdBlockContent::class.java))
            else -> throw JsonDataException("unknown block type $type at $path")
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseBlock<*>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type").value(value.type)
        // A null title is left out unless the writer serializes nulls.
        writer.name("title").value(value.title)
        writer.name("content")
        // The Any adapter writes content by its runtime class; showTitle is not written.
        moshi.adapter(Any::class.java).toJson(writer, value.content)
        writer.endObject()
    }
}
