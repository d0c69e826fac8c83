/*
 * Gson deserializer that parses strings in the pattern day.month.year hour:minute into a Date,
 * read in the Europe/Berlin time zone. Unparseable values become null instead of aborting the
 * whole parse.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CampaignDateDeserializer : JsonDeserializer<Date> {
    /**
     * The format object belongs to each deserializer instance, and deserialize sets its time zone
     * before every parse.
     */
    val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)


    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): Date? {
        val rawDate: String? = element.asString
        try {
            dateFormat.timeZone = Companion.TIME_ZONE
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // raising ParseException.
            return dateFormat.parse(rawDate)
        } catch(e: ParseException) {
            // invalid date format
        } catch(e: NullPointerException) {
            // missing date
        }
        // Reached after a ParseException or NullPointerException, so a bad or missing date field
        // deserializes as null.
        return null
    }

    companion object {
        val TAG = CampaignDateDeserializer::class.java.simpleName
        val TIME_ZONE = TimeZone.getTimeZone("Europe/Berlin")
    }
}
