package com.ralnotra.delivery.places;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.delivery.model.McPlace;
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener;

import java.util.List;

/**
 * A place search service: addresses that match what the guest typed, and where a place is.
 */
public interface IAddressPrediction {

    void getPlacePredictions(String query, McDAsyncListener<List<McPlace>> listener);

    void getPlaceDetails(String placeId, McDAsyncListener<LatLng> listener);

    void getLatLngByPlaceId(String placeId, McDAsyncListener<LatLng> listener);
}
