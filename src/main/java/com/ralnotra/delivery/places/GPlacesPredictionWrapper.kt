package com.ralnotra.delivery.places

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.mcdcoreapp.common.McdAsyncException
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener

/**
 * The place search of the delivery address screens (DeliveryHelper loads it by name): the
 * addresses that match what the guest typed, and where a place is.
 *
 * The search is an outside map service that this build does not have (its library is not served),
 * so this stand-in searches a list of places that it keeps in memory for the app's run (empty at
 * the start; `addPlace` adds one). A text matches a place whose full address holds it, ignoring
 * case; an unknown place id is answered with an error.
 */
class GPlacesPredictionWrapper : IAddressPrediction {

    override fun getPlacePredictions(query: String?, listener: McDAsyncListener<List<McPlace>>) {
        val text = query?.trim()?.lowercase() ?: ""
        val found = places.filter { text.isNotEmpty() && it.place.fullText?.lowercase()?.contains(text) == true }
            .map { copyOf(it.place) }
        listener.onResponse(found, null, null)
    }

    override fun getPlaceDetails(placeId: String?, listener: McDAsyncListener<LatLng>) {
        getLatLngByPlaceId(placeId, listener)
    }

    override fun getLatLngByPlaceId(placeId: String?, listener: McDAsyncListener<LatLng>) {
        val known = places.firstOrNull { it.place.placeId == placeId }
        if (known == null) {
            listener.onResponse(null, McdAsyncException("No place with the id $placeId"), null)
        } else {
            listener.onResponse(known.location, null, null)
        }
    }

    private class KnownPlace(val place: McPlace, val location: LatLng)

    companion object {
        private val places = mutableListOf<KnownPlace>()

        /** A place that the search knows from now on: its id, its two address lines and where it is. */
        @JvmStatic
        fun addPlace(placeId: String, primaryText: String, secondaryText: String, latitude: Double, longitude: Double) {
            places.removeAll { it.place.placeId == placeId }
            val place = McPlace(placeId = placeId, primaryText = primaryText, secondaryText = secondaryText,
                fullText = "$primaryText, $secondaryText")
            places.add(KnownPlace(place, LatLng(latitude, longitude)))
        }

        /** Forgets every place. */
        @JvmStatic
        fun clearPlaces() {
            places.clear()
        }

        private fun copyOf(place: McPlace) = McPlace(placeId = place.placeId, primaryText = place.primaryText,
            secondaryText = place.secondaryText, fullText = place.fullText)
    }
}
