package com.ralnotra.app.core

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantFactory
import com.ralnotra.mcdcoreapp.listeners.LocationFetcher
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import io.reactivex.Single

/**
 * The restaurant module's factory. Its location fetcher asks the location manager once for the
 * device's last known location; without one (no permission, no fix) the fetch fails with the
 * "no location" message.
 */
class RestaurantFactoryImplementation : RestaurantFactory {

    override fun getLocationFetcher(): LocationFetcher = LocationFetcher { context ->
        Single.create<Location> { emitter ->
            McdLocationManager.getLastKnownLocationLatLng(context, object : McdLocationManager.LocationListener {
                override fun onLocationChanged(location: Location?) {
                    if (location != null) {
                        emitter.onSuccess(location)
                    } else {
                        emitter.tryOnError(McDException(0, arrayOf(context.getString(R.string.error_no_location_try_address))))
                    }
                }
            })
        }
    }
}
