/*
 * Builds a shared Gson whose only custom adapter turns JSON strings into Date values by trying two
 * patterns in order. Callers parse through INSTANCE, whose DateDeserializer walks
 * SUPPORTED_DATE_FORMATS and throws JsonParseException when no pattern matches.
 */
package com.ralnotra.app.campaigns.repository.parser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DefaultJsonParser {
    companion object {
        /**
         * Date formats tried in order when parsing.
         */
        private val SUPPORTED_DATE_FORMATS =
            arrayOf("yyyy-MM-dd'T'HH:mm:ssZ", "dd.MM.yyyy HH:mm")

        @JvmField
        val INSTANCE: Gson = getParser()

        private fun getParser(): Gson {
            return GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()
        }
    }

    class DateDeserializer : JsonDeserializer<Date> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Date {
            for (format in SUPPORTED_DATE_FORMATS) {
                try {
                    // A new SimpleDateFormat is made for each attempt because the class is not
                    // thread-safe. A dd.MM.yyyy HH:mm value fails the ISO pattern and then matches
                    // the second pattern. parse needs only a matching prefix, so trailing text is
                    // ignored.
                    return SimpleDateFormat(format, Locale.GERMANY).parse(json.asString)
                } catch (ignored: ParseException) {
                    // next round
                }
            }
            // Reached only when every pattern fails; the exception propagates out of the Gson
            // fromJson call.
            throw JsonParseException(
                "Date not parsable: \"${json.asString}\". Supported formats: ${SUPPORTED_DATE_FORMATS.contentToString()}"
            )
        }
    }
}
