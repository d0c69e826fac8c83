/*
 * Looks up restaurants near a point or by id through the restaurant data source interactor,
 * delivers the results to McDListener callbacks on the main thread, and drives a login flow that
 * turns the device location into a chosen store. The flow runs initializePush, then PushObserver,
 * then mcDObserverOnResponse, a radius search, handleNearestRestaurantResponse, and finally a
 * store-details lookup and downloadCatalog. Each observer is added to the CompositeDisposable it
 * holds and disposes that container on its terminal event, which also disposes the observer
 * itself. Search results can be cached with their search point for 900 seconds, and
 * outsideConfigurableLimit compares a new point against that cached point. Store choice is shared
 * with the rest of the app through the "STORE_ID" cache entry, which must be written before the
 * catalog download reads it.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.Manifest
import android.content.Context
import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * This class helps in getting locations based on users restaurant and so is location
 * getting functions.
 *
 */
class LocationHelper {

    /**
     * Handles radius-search results, optionally caches them with the search point, forwards them
     * to the listener, and then disposes its container.
     */
    private class RestaurantSearchObserver internal constructor(
        private val mListener: McDListener<List<Restaurant>>?,
        private val mShouldCacheStore: Boolean, latLng: LatLng,
        mCompositeDisposables: CompositeDisposable?) : McDObserver<List<Restaurant>>() {

        private val mCompositeDisposables: CompositeDisposable? = mCompositeDisposables
        private val mLocation = latLng

        /**
         * On failure the throwable is converted to an McDException, and the listener receives null
         * results with that exception.
         */
        override fun onError(e: Throwable) {
            val mcDException = AppCoreUtils.getMcDException(e)
            if (null != mListener) {
                mListener.onResponse(null, mcDException, null)
            }
            if (mCompositeDisposables != null && !mCompositeDisposables.isDisposed) {
                mCompositeDisposables.dispose()
            }
        }

        override fun onResponse(restaurants: List<Restaurant>?) {
            // The cache is written before the listener runs, so a listener that reads
            // "SAVED_STORES" or the cached point already sees this response.
            if (mShouldCacheStore) {
                cacheRestaurant(mLocation, restaurants)
            }
            if (null != mListener) {
                mListener.onResponse(restaurants, null, null)
            }
            if (mCompositeDisposables != null && !mCompositeDisposables.isDisposed) {
                mCompositeDisposables.dispose()
            }
        }
    }

    /**
     * Used by getDlaLocation. onResponse ignores the location, and only the error path disposes
     * the container.
     */
    private class DlaLocationObserver(disposable: CompositeDisposable?) : McDObserver<Location>() {

        private val mCompositeDisposables: CompositeDisposable?

        init {
            mCompositeDisposables = disposable
        }

        override fun onResponse(location: Location?) {
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (mCompositeDisposables != null && !mCompositeDisposables.isDisposed) {
                mCompositeDisposables.dispose()
            }
        }

    }

    /**
     * Bridges a fetched device location into the instance's login flow. It holds a reference to
     * the helper that started it.
     */
    private class PushObserver(locationHelper: LocationHelper, listener: OnLoginSuccessListener, disposable: CompositeDisposable?) : McDObserver<Location>() {

        private val mCompositeDisposables: CompositeDisposable?
        private val mLocationHelper: LocationHelper?
        private val mListener: OnLoginSuccessListener

        init {
            mLocationHelper = locationHelper
            mListener = listener
            mCompositeDisposables = disposable
        }

        override fun onResponse(location: Location?) {
            // A null location is passed through as well; mcDObserverOnResponse treats it as the
            // case with no location and reports login success.
            mLocationHelper!!.mcDObserverOnResponse(location, mListener, mCompositeDisposables)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (mCompositeDisposables != null && !mCompositeDisposables.isDisposed) {
                mCompositeDisposables.dispose()
            }
        }
    }

    /**
     * Subscriber for the catalog fetch. The Boolean result is ignored.
     */
    private class CatalogObserver : McDObserver<Boolean>() {

        override fun onResponse(response: Boolean?) {

        }
    }

    /**
     * Reports the result of findNearestStoreLocation. Success and error both go through
     * handleNearestRestaurant, so both reach the listener and the performance report.
     */
    private class NearestRestaurantObserver(listener: McDListener<List<Restaurant>>) : McDObserver<List<Restaurant>>() {

        private val mListener: McDListener<List<Restaurant>>

        init {
            mListener = listener
        }

        override fun onResponse(mcDOSDKBase: List<Restaurant>?) {
            handleNearestRestaurant(mcDOSDKBase, null, mListener)
        }

        override fun onError(e: Throwable) {
            val exception = AppCoreUtils.getMcDException(e)
            handleNearestRestaurant(null, exception, mListener)
        }

    }

    /**
     * Delivers a lookup by id to the listener on success. On error it uses McDObserver's own
     * handling and does not call the listener; it disposes its container in either case.
     */
    private class RestaurantIdObserver(private val mListener: McDListener<List<Restaurant>>?, private val mCompositeDisposables: CompositeDisposable?) : McDObserver<List<Restaurant>>() {

        override fun onResponse(mcDOSDKBase: List<Restaurant>?) {
            if (null != mListener) {
                mListener.onResponse(mcDOSDKBase, null, null)
            }
            if (mCompositeDisposables != null && !mCompositeDisposables.isDisposed) {
                mCompositeDisposables.dispose()
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (mCompositeDisposables != null && !mCompositeDisposables.isDisposed) {
                mCompositeDisposables.dispose()
            }
        }
    }

    /**
     * Update user about their restaurant based on the location.
     */
    interface OnLoginSuccessListener {

        /**
         * Called when no device location was obtained.
         */
        fun callLoginSuccess()
        /**
         * Called when location permission exists but location services are off.
         */
        fun handleFinalStepDialogue()
        /**
         * Called when neither fine nor coarse location permission is granted.
         */
        fun handlePermissionClick()
        /**
         * Called as soon as a nearest restaurant is found, before the store id is stored and
         * details are fetched.
         */
        fun restaurantObtained()
        /**
         * Called with false when the search returned no restaurant.
         */
        fun showLoginFinalStep(status: Boolean)
    }

    companion object {

        /**
         * Maximum number of results, read from the configuration.
         */
        private var mDefaultMaxResults = 0

        /**
         * Until this runs, mDefaultMaxResults stays 0. For example, a configured value of 40 is
         * kept, while 0 or -5 becomes 25.
         */
        @JvmStatic
        fun initDefaultMaxResult() {
            val config = AppConfigurationManager.getConfiguration()
            // Falls back to 25 whenever the configured size for this key is not positive.
            val configuredSize = config.getIntForKey("connectors.MiddlewareStoreLocator.storeLocator.defaultResultSize")
            if (configuredSize > 0) {
                mDefaultMaxResults = configuredSize
            } else {
                mDefaultMaxResults = 25
            }

        }

        /**
         * Get the restaurants, around given location.
         *
         * @param latitude   Location latitude.
         * @param longitude  Location longitude.
         * @param radius     Search radius.
         * @param filters    List of filters.
         * @param listener   Listener for the result.
         */
        @JvmStatic
        fun getRestaurantNearLatLongWithinRadius(latitude: Double, longitude: Double, radius: Double,
                                                 filters: List<String>, listener: McDListener<List<Restaurant>>) {
            // Always requests a page size of 25. The call passes through two private overloads and
            // ends with shouldCacheStore set to true.
            getStoresNearLatLongWithinRadius(latitude, longitude, radius, 25, filters, listener)
        }


        private fun getRestaurantNearLatLongWithinRadius(latitude: Double, longitude: Double,
                                                         radius: Double, pageSize: Int, filters: List<String>,
                                                         listener: McDListener<List<Restaurant>>, shouldCacheStore: Boolean) {
            // Each search gets its own container, which RestaurantSearchObserver disposes once the
            // search ends.
            val compositeDisposable = CompositeDisposable()
            val restaurantDataSourceInteractor = DataSourceHelper.getRestaurantDataSourceInteractor()
            val observer = getRestaurantSearchObserver(LatLng(latitude, longitude), shouldCacheStore, listener, compositeDisposable)
            // An empty filter list becomes a zero-length array, so the interactor always receives
            // an array and never null.
            val offerList: Array<String?> = if (EmptyChecker.isEmpty(filters)) arrayOfNulls(0) else filters.toTypedArray<String?>()
            val location = Location("")
            location.latitude = latitude
            location.longitude = longitude
            // The interactor expects the radius in kilometers
            val radiusInKm = radius / 1000.0
            compositeDisposable.add(observer)
            val singleRestaurant: Single<List<Restaurant>>
            singleRestaurant = restaurantDataSourceInteractor.getRestaurantsNearLocation(location, offerList, radiusInKm, restaurantDataSourceInteractor.getAvailability(), pageSize)
            // Only observeOn is applied, so callbacks reach the listener on the main thread; no
            // subscribeOn is set here.
            singleRestaurant.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        private fun getRestaurantNearLatLongWithinRadiusNoCache(latitude: Double, longitude: Double,
                                                                radius: Double, pageSize: Int, filters: List<String>,
                                                                listener: McDListener<List<Restaurant>>) {
            // Passes true for shouldCacheStore, so RestaurantSearchObserver writes the results and
            // the search point to the local cache.
            getRestaurantNearLatLongWithinRadius(latitude, longitude, radius, pageSize, filters, listener, true)
        }

        private fun getStoresNearLatLongWithinRadius(latitude: Double, longitude: Double,
                                                     radius: Double, pageSize: Int, filters: List<String>,
                                                     listener: McDListener<List<Restaurant>>) {
            getRestaurantNearLatLongWithinRadiusNoCache(latitude, longitude, radius, pageSize, filters, listener)
        }

        /**
         * Get the restaurant for the given id.
         *
         * @param key  Identifier for the restaurant we need to get.
         * @param listener Listener for the result.
         */
        @JvmStatic
        fun getRestaurantForId(key: String, listener: McDListener<List<Restaurant>>) {
            // The key must parse as a long. For example, "42" becomes 42L.
            val restaurantIds: Long
            try {
                restaurantIds = java.lang.Long.parseLong(key) // Convert from String to long
            } catch (nfe: NumberFormatException) {
                // A non-numeric key such as "abc" returns here without starting a request, and the
                // listener is never called.
                return
            }

            val compositeDisposable = CompositeDisposable()
            val restaurantDataSourceInteractor = DataSourceHelper.getRestaurantDataSourceInteractor()
            val observer = RestaurantIdObserver(listener, compositeDisposable)
            compositeDisposable.add(observer)
            val singleRestaurant: Single<List<Restaurant>>
            // The single id is wrapped in a one-element array, so the listener receives a list
            // even for one restaurant.
            singleRestaurant = restaurantDataSourceInteractor.getRestaurantsByIds(longArrayOf(restaurantIds), restaurantDataSourceInteractor.getAvailability())
            singleRestaurant.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        /**
         * Get the restaurants for the given ids.
         *
         * @param storeIds  Identifiers of the restaurants we need to get.
         * @return  The restaurants.
         */
        @JvmStatic
        fun getRestaurantForIds(storeIds: LongArray): Single<List<Restaurant>> {
            // Uses the SDK interactor rather than getRestaurantDataSourceInteractor, and applies
            // no schedulers. The caller decides the threads when it subscribes.
            val restaurantDataSourceInteractor = DataSourceHelper.getRestaurantSDKDataSourceInteractor()
            return restaurantDataSourceInteractor.getRestaurantsByIds(storeIds, restaurantDataSourceInteractor.getAvailability())
        }

        private fun getRestaurantSearchObserver(location: LatLng, shouldCacheStore: Boolean, listener: McDListener<List<Restaurant>>, compDisposable: CompositeDisposable): McDObserver<List<Restaurant>> {
            return RestaurantSearchObserver(listener, shouldCacheStore, location, compDisposable)
        }

        /**
         * The raw configured value. Every caller in this class divides it by 1000 before passing
         * it to the interactor.
         */
        @JvmStatic
        val defaultRadius: Double
            get() = AppConfigurationManager.getConfiguration().getDouble("modules.storeLocator.defaultSearchRadius")

        /**
         * Same configured value scaled by 1/1000. For example, 8000 gives 8.0.
         */
        @JvmStatic
        val defaultRadiusKilometers: Double
            get() = AppConfigurationManager.getConfiguration().getDouble("modules.storeLocator.defaultSearchRadius") / 1000.0

        /**
         * 900 seconds converted to milliseconds is 900000. This is the lifetime of both cache
         * entries written by cacheRestaurant.
         */
        private val expiryTimeInMs: Long
            get() = TimeUnit.SECONDS.toMillis(900L)

        /**
         * Reads the search point stored by cacheRestaurant under the key "100". It is null when
         * nothing was cached or the entry has expired.
         */
        private val cachedLocation: LatLng?
            get() = DataSourceHelper.getLocalCacheManagerDataSource().getObject(100.toString(), LatLng::class.java)

        @JvmStatic
        fun outsideConfigurableLimit(latitude: Double, longitude: Double): Boolean {
            val cachedLocation = cachedLocation
            val latLng = LatLng(latitude, longitude)
            // Returns true when no point is cached or the new point is more than 100 away by
            // computeDistanceBetween. A distance of exactly 100 counts as inside and gives false.
            return if (cachedLocation == null || 100.0 < SphericalUtil.computeDistanceBetween(cachedLocation, latLng)) {
                true
            } else false

        }

        /**
         * Threshold distance, always 0.
         */
        @JvmStatic
        val thresholdDistance: Double
            get() = 0.0

        /**
         * Called from RestaurantSearchObserver. The point is skipped when null, but the restaurant
         * list is always stored, even if it is null.
         */
        internal fun cacheRestaurant(latLng: LatLng?, restaurants: List<Restaurant>?) {
            val expiryTimeInMs = expiryTimeInMs
            if (latLng != null) {
                // The point is stored under "100", the same key that cachedLocation reads.
                DataSourceHelper.getLocalCacheManagerDataSource().putObject(100.toString(), latLng, expiryTimeInMs)
            }
            DataSourceHelper.getLocalCacheManagerDataSource().putObject("SAVED_STORES", restaurants, expiryTimeInMs)
        }

        internal fun handleNearestRestaurant(restaurants: List<Restaurant>?, exception: McDException?,
                                            listener: McDListener<List<Restaurant>>) {
            // The listener is notified before the report. The exception is null on success.
            listener.onResponse(restaurants, exception, null)
            PerfAnalyticsInteractor.getInstance().reportError(exception, null)
        }

        private fun getNearestRestaurantObserver(listener: McDListener<List<Restaurant>>): McDObserver<List<Restaurant>> {
            return NearestRestaurantObserver(listener)
        }

        /** Hands a found location to the helper's login flow (the nearest restaurant, then success). */
        @JvmStatic
        fun forwardLocationResponse(helper: LocationHelper?, location: Location?, listener: OnLoginSuccessListener?,
                                    disposable: CompositeDisposable?) {
            // Does nothing when helper is null. When helper is non-null, listener must be non-null
            // or the !! throws.
            helper?.mcDObserverOnResponse(location, listener!!, disposable)
        }

        @JvmStatic
        fun findNearestStoreLocation(listener: McDListener<List<Restaurant>>) {
            val locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
            // When no location fetcher is available, nothing is started and the listener is never
            // called.
            if (null != locationFetcher) {
                locationFetcher.fetchLocation(ApplicationContext.getContext())
                        .flatMap({ location ->
                            val offerIdArray = arrayOfNulls<String>(0)
                            // Converts the configured radius the same way defaultRadiusKilometers
                            // does.
                            val mRadius = defaultRadius / 1000.0
                            val availability = DataSourceHelper.getRestaurantDataSourceInteractor().getAvailability()
                            // The geofence circle count is passed as the last argument of
                            // getNearestRestaurants.
                            val geofenceCircles = GeofenceUtil.getGeofenceCircleCount()
                            DataSourceHelper.getRestaurantDataSourceInteractor().getNearestRestaurants(
                                    location, offerIdArray, mRadius, availability, geofenceCircles)
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getNearestRestaurantObserver(listener))
            }
        }

        /**
         * Uses the restaurant only to build the offer bucket list. The catalog id comes from the
         * cached "STORE_ID", or 0 when absent.
         */
        private fun downloadCatalog(restaurant: Restaurant) {
            val localDataSource = DataSourceHelper.getLocalCacheManagerDataSource()
            val id: Long = localDataSource.getLong("STORE_ID", 0)
            DataSourceHelper.getOrderModuleInteractor().fetchRestaurantCatalog(id, true, AppCoreUtils.getOfferBucketList(restaurant))
                    .subscribeOn(Schedulers.io())
                    .subscribe(CatalogObserver())
        }

        @JvmStatic
        fun getDlaLocation() {
            val locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
            if (null != locationFetcher) {
                val compositeDisposable = CompositeDisposable()
                val observer = DlaLocationObserver(compositeDisposable)
                compositeDisposable.add(observer)
                // Despite the variable name, this is the location Single from the fetcher.
                val onCatalogLoadListener = locationFetcher.fetchLocation(ApplicationContext.getContext())
                onCatalogLoadListener.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            }
        }

        /**
         * Picks the store id to use and starts the catalog download. The listener must be non-null
         * on both branches because of the !! operators.
         */
        private fun handleNearestRestaurantResponse(restaurant: Restaurant?, onLoginSuccessListener: OnLoginSuccessListener?) {
            if (null != restaurant) {
                onLoginSuccessListener!!.restaurantObtained()
                var restaurantId = restaurant.getId()
                val persistedDeliveryDetailFulfillmentData = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
                // For POD type 1, a persisted delivery restaurant id overrides the nearest result.
                // String.toInt throws NumberFormatException if that id is not numeric.
                if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1
                        && persistedDeliveryDetailFulfillmentData != null
                        && !AppCoreUtils.isNullOrEmpty(persistedDeliveryDetailFulfillmentData.restaurantId)) {
                    restaurantId = persistedDeliveryDetailFulfillmentData.restaurantId.toInt().toLong()
                }
                // The nearest store id is recorded after the delivery override but before the
                // manual-selection override. For example, nearest 10 with delivery 20 records 20,
                // and a manual store 30 then changes only STORE_ID, to 30.
                DataSourceHelper.getStoreHelper().setNearestStoreId(restaurantId)
                if (DataSourceHelper.getStoreHelper().isManualSelectedStoreAvailable) {
                    restaurantId = DataSourceHelper.getStoreHelper().storeId
                }
                // STORE_ID must be written before getRestaurantDetails, because downloadCatalog
                // reads it back as the catalog id.
                DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", restaurantId)
                DataSourceHelper.getStoreHelper().getRestaurantDetails(restaurantId.toInt(), object : McDListener<Restaurant> {
                    override fun onResponse(response: Restaurant?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                        if (response != null) {
                            // When the details lookup fails or returns null, the searched
                            // restaurant is used instead, so the catalog download still runs.
                            downloadCatalog(response)
                        } else {
                            downloadCatalog(restaurant)
                        }
                    }

                })
            } else {
                onLoginSuccessListener!!.showLoginFinalStep(false)
            }
        }
    }

    /**
     * Runs on the main thread from PushObserver. It starts the default-radius search, or reports
     * login success when there is no location.
     */
    private fun mcDObserverOnResponse(currentLocation: Location?, onLoginSuccessListener: OnLoginSuccessListener, compositeDisposable: CompositeDisposable?) {
        if (null != currentLocation) {
            // Uses the public overload, so the search uses page size 25, no filters, and caches
            // its results.
            getRestaurantNearLatLongWithinRadius(currentLocation.latitude, currentLocation.longitude, defaultRadius, ArrayList()) { response, exception, telemetryData ->
                if (AppCoreUtils.isNotEmpty(response)) {
                    // The first element of the result list is taken as the nearest restaurant. An
                    // empty or null list leads to showLoginFinalStep(false).
                    handleNearestRestaurantResponse(response[0], onLoginSuccessListener)
                } else {
                    handleNearestRestaurantResponse(null, onLoginSuccessListener)
                }
            }
        } else {
            onLoginSuccessListener.callLoginSuccess()
        }

        // Disposes the container of the location observer right after the search starts. The
        // search has its own container, so this does not cancel it.
        if (compositeDisposable != null && !compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * The checks run in this order: profile flag, then location permission, then location
     * services, then fetcher availability. Each failed check triggers a different listener
     * callback, except the flag and a missing fetcher, which return silently.
     */
    fun initializePush(onLoginSuccessListener: OnLoginSuccessListener, context: Context) {
        // When this flag is set, the method returns without calling any listener method.
        if(DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledGdprOffFlag30NotPresent){
            return
        }
        // Either fine or coarse location permission is enough to continue.
        if (PermissionUtil.isPermissionGranted(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) || PermissionUtil.isPermissionGranted(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (LocationUtil.isLocationEnabled()) {
                val locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
                if (null != locationFetcher) {
                    val compositeDisposable = CompositeDisposable()
                    // PushObserver keeps this helper, so the helper stays reachable until the
                    // location fetch ends.
                    val pushObserver = PushObserver(this, onLoginSuccessListener, compositeDisposable)
                    compositeDisposable.add(pushObserver)
                    val onCatalogLoadListener = locationFetcher.fetchLocation(ApplicationContext.getContext())
                    onCatalogLoadListener.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pushObserver)
                }
            } else {
                onLoginSuccessListener.handleFinalStepDialogue()
            }
        } else {
            onLoginSuccessListener.handlePermissionClick()
        }

    }
}
