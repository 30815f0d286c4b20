/*
 * Reads and writes menus by their "type" field. fromJson scans a peeked copy of the object to find
 * type, then passes the untouched reader to the TagMenu, LinkMenu or AnyMenu adapter. toJson picks
 * an adapter the same way from value.type and writes its fields flat into one object.
 */
package com.elbetia.assistant.data.bean.block.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BaseMenuJsonAdapter(val moshi: Moshi) : JsonAdapter<BaseMenu>() {

    override fun fromJson(reader: JsonReader): BaseMenu? {
        // Peek ahead for the "type" field without consuming the real reader
        var peekReader = reader.peekJson()
        peekReader.beginObject()
        var type = ""
        while (peekReader.hasNext()) {
            // Only "type" is in the options, so index 0 means a match; a non-string type value
            // makes nextString throw.
            when (peekReader.selectName(JsonReader.Options.of("type"))) {
                0 -> type = peekReader.nextString()
                else -> {
                    peekReader.skipName()
                    peekReader.skipValue()
                }
            }
        }
        peekReader.endObject()

        // A missing "type" key and "type": "" both leave type empty and stop parsing here.
        if (type.isEmpty()) {
            throw Throwable("missing type")
        }
        // Example: {"type":"tag",...} becomes a TagMenu, while {"type":"banner",...} falls to
        // AnyMenu.
        return when (type) {
            BaseMenu.TYPE_TAG -> moshi.adapter(TagMenu::class.java).fromJson(reader)!!
            BaseMenu.TYPE_LINK -> moshi.adapter(LinkMenu::class.java).fromJson(reader)!!
            else -> moshi.adapter(AnyMenu::class.java).fromJson(reader)!!
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseMenu?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The subclass adapter writes its fields into this object, not into a nested one.
        val flatten = writer.beginFlatten()
        when (value.type) {
            // The value's class must match its type string, or the cast throws ClassCastException.
            BaseMenu.TYPE_TAG -> moshi.adapter(TagMenu::class.java).toJson(writer, value as TagMenu)
            BaseMenu.TYPE_LINK -> moshi.adapter(LinkMenu::class.java).toJson(writer, value as LinkMenu)
            else -> moshi.adapter(AnyMenu::class.java).toJson(writer, value as AnyMenu)
        }
        // The token from beginFlatten must be returned before endObject closes the outer object.
        writer.endFlatten(flatten)
        writer.endObject()
    }
}
