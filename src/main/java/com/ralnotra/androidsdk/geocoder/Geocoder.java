package com.ralnotra.androidsdk.geocoder;

import android.location.Address;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Finds the place of an address written as text.
 */
public interface Geocoder {

    /**
     * @param address the address text.
     * @return the place found for the address.
     */
    @NonNull
    Single<Address> geocode(@NonNull String address);
}
