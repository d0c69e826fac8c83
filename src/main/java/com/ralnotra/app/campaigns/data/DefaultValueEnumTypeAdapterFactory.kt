/*
 * Gson adapter factory that reads and writes enum types by each constant's toString text. For a
 * non-enum type it returns null, so Gson moves on to other factories. For an enum it builds a
 * lookup map from each constant's text to the constant, used in both directions so values
 * round-trip. If the first declared constant implements DefaultValueEnum, that constant supplies a
 * replacement for a JSON null and for unrecognised text; otherwise both come back as null.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

public class DefaultValueEnumTypeAdapterFactory : TypeAdapterFactory {
    
    public interface DefaultValueEnum {
        
        public fun defaultValue(): Enum<*>
        
        public fun unknownValue(value: String): Enum<*>
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (!rawType.isEnum) {
            return null
        }
        var defaultValueEnum: DefaultValueEnum? = null
        // Keys are toString results, not name(), so an overridden toString changes the JSON text;
        // if two constants share a text, the later one overwrites the earlier.
        val values = HashMap<String, Any?>()
        for (constant in rawType.enumConstants) {
            // Only the first constant can supply the fallback values
            if (values.size == 0 && constant is DefaultValueEnum) {
                defaultValueEnum = constant
            }
            values[constant.toString()] = constant
        }
        val fallback = defaultValueEnum
        return object : TypeAdapter<Any?>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: Any?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    // Writes the same toString text that read looks up, so a written value reads
                    // back as the same constant.
                    out.value(value.toString())
                }
            }

            @Throws(IOException::class)
            override fun read(reader: JsonReader): Any? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return fallback?.defaultValue()
                }
                val name = reader.nextString()
                val constant = values[name]
                // Without a fallback, unknown text such as "foo" gives null rather than an
                // exception.
                if (fallback != null && constant == null) {
                    return fallback.unknownValue(name)
                }
                return constant
            }
        } as TypeAdapter<T>
    }
}
