/*
 * Converts a Location to a flat JSON object and back through Gson's JsonObject tree. fromJson
 * reads the keys that toJson writes, so a round trip keeps the provider, the coordinates, the time
 * and each optional value that was present.
 */
package com.ralnotra.mcdcoreapp.gson

import android.location.Location
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Writes a Location as JSON and reads it back: provider, coordinates, time, and accuracy, altitude,
 * bearing and speed where the location has them.
 */
object GsonLocationAdapter {

    @JvmStatic
    fun toJson(location: Location, type: Class<*>?): String {
        val json = JsonObject()
        json.addProperty("provider", location.provider)
        json.addProperty("latitude", location.latitude)
        json.addProperty("longitude", location.longitude)
        json.addProperty("time", location.time)
        // Each optional value is written only when the location reports having it, so fromJson
        // leaves that value unset on the copy.
        if (location.hasAccuracy()) json.addProperty("accuracy", location.accuracy)
        if (location.hasAltitude()) json.addProperty("altitude", location.altitude)
        if (location.hasBearing()) json.addProperty("bearing", location.bearing)
        if (location.hasSpeed()) json.addProperty("speed", location.speed)
        return json.toString()
    }

    @JvmStatic
    fun fromJson(text: String, type: Class<*>?): Location {
        val json = Gson().fromJson(text, JsonObject::class.java)
        // A missing or JSON-null provider gives a Location whose provider is null.
        val location = Location(json.get("provider")?.takeIf { !it.isJsonNull }?.asString)
        // Latitude and longitude must be present in the text.
        location.latitude = json.get("latitude").asDouble
        location.longitude = json.get("longitude").asDouble
        // A missing time becomes 0.
        location.time = json.get("time")?.asLong ?: 0L
        json.get("accuracy")?.let { location.accuracy = it.asFloat }
        json.get("altitude")?.let { location.altitude = it.asDouble }
        json.get("bearing")?.let { location.bearing = it.asFloat }
        json.get("speed")?.let { location.speed = it.asFloat }
        return location
    }
}
