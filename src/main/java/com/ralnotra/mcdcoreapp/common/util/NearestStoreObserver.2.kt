package com.ralnotra.mcdcoreapp.common.util

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.disposables.CompositeDisposable

class NearestStoreObserver(private val listener: McDListener,
                           private val shouldCacheStore: Boolean,
                           private val location: LatLng,
                           private val compDisposable: CompositeDisposable?
) : McDObserver<List<Restaurant>>() {

    override fun onResponse(response: List<Restaurant>) {
        // An empty response records 0L as the nearest store id; otherwise the first entry's id is
        // used.
        DataSourceHelper.getStoreHelper()
            .setNearestStoreId(if (AppCoreUtils.isEmpty(response)) 0L else response[0].id)
        listener.onResponse(response, null, null)
        if (shouldCacheStore) {
            LocationHelper.cacheRestaurants(location, response)
        }
        // Disposing the shared CompositeDisposable ends every subscription it holds, not only this
        // one. This runs after the listener and caching.
        compDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun onError(ex: McDException) {
        listener.onResponse(null, ex, null)
        compDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        PerfAnalyticsInteractor.getInstance().trackError(ex, "")
    }
}
