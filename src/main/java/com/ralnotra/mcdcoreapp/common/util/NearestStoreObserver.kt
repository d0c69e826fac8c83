/*
 * Handles a restaurant lookup in one of two modes, chosen by which public constructor built the
 * observer: a non-null geofence manager selects boundary mode, otherwise listener mode applies.
 * Boundary mode forwards the result to the manager, and on error it logs and reports analytics.
 * Listener mode records the nearest store id, notifies the listener, optionally caches the list by
 * location, and disposes the composite disposable after either outcome.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.disposables.CompositeDisposable

/**
 * Observes the nearest store. Built with a geofenceManager it receives one restaurant (the store
 * whose boundary is checked); built with a listener it receives the restaurants of a search.
 */
class NearestStoreObserver private constructor(private val geofenceManager: GeofenceManager?,
                              private val pendingOrder: OrderInfo?,
                               private val nearestStore: Restaurant?,
                           private val listener: McDListener<List<Restaurant>>?,
                           private val shouldCacheStore: Boolean,
                           private val location: LatLng?,
                           private val compDisposable: CompositeDisposable?): McDObserver<Any?>() {

    constructor(geofenceManager: GeofenceManager, pendingOrder: OrderInfo?, nearestStore: Restaurant) :
            this(geofenceManager, pendingOrder, nearestStore, null, false, null, null)

    constructor(listener: McDListener<List<Restaurant>>, shouldCacheStore: Boolean, location: LatLng, compDisposable: CompositeDisposable?) :
            this(null, null, null, listener, shouldCacheStore, location, compDisposable)

    override fun onError(ex: McDException) {
        if (geofenceManager != null) {
            McDLog.d(ex)
            // The boundary constructor requires a non-null store, so this assertion holds in
            // boundary mode.
            BreadcrumbUtils.reportRestaurantInfoResponse(nearestStore!!.id, ex.errorCode)
            PerfAnalyticsInteractor.getInstance().trackException(ex, "")
            return
        }
        // Only the listener constructor leaves the manager null, so the listener is present here;
        // it receives the exception with no data.
        listener!!.onResponse(null, ex, null)
        // The isDisposed check skips dispose when the composite is already disposed.
        compDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        PerfAnalyticsInteractor.getInstance().trackError(ex, "")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any?) {
        // The response shape depends on the mode: a single restaurant, possibly null, in boundary
        // mode, and a list otherwise.
        if (geofenceManager != null) {
            geofenceManager.handleNearestStoreForBoundary(pendingOrder, response as Restaurant?)
            return
        }
        // Casts the response to a non-null list, which Kotlin then treats as smart-cast for the
        // rest of the method.
        response as List<Restaurant>
        DataSourceHelper.getStoreHelper()
            .setNearestStoreId(if (AppCoreUtils.isEmpty(response)) 0L else response[0].id)
        listener!!.onResponse(response, null, null)
        if (shouldCacheStore) {
            // The listener constructor requires a location, so it is non-null here.
            LocationHelper.cacheRestaurant(location!!, response)
        }
        compDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
