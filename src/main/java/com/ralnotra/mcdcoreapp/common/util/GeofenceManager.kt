/*
 * Tracks the device's position against restaurants near a pending check-in order and near the
 * user, and reacts when the nearest tracked restaurant comes inside or goes outside a configured
 * proximity distance. One shared instance runs a chain of asynchronous steps: it loads the pending
 * order info and its restaurant, then the check-in configuration, then a target cluster around the
 * order's restaurant and a customer cluster around the user. Both clusters are merged into one
 * tracked list, and the service location is compared with the nearest tracked store. Each
 * comparison schedules an alarm whose delay and GPS priority come from the configuration's
 * distance bands, so checks repeat as new locations arrive. The companion keeps the service
 * location and the default configuration across instances, and stopGeoFenceMonitoring resets the
 * state and drops the shared instance.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.JobIntentReciever
import com.ralnotra.mcdcoreapp.common.services.McDAlarmCallbackService
import com.ralnotra.mcdcoreapp.common.services.McDAlarmManager
import com.ralnotra.mcdcoreapp.core.McDActivityCallBacks
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.datasource.FoundationalCheckInConfigurationDataSourceProvider
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.model.FoundationalCheckInConfiguration
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.model.FoundationalCheckInConfiguration.FoundationalCheckInTrackingInterval

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so instances come only from getGeoFenceManagerSharedInstance, which
 * also initialises the location client and loads the default configuration.
 */
open class GeofenceManager private constructor() : GeofenceManagerExtended() {

    /**
     * Restaurants around the service location (the customer cluster). An empty or null value makes
     * retrieveStoresAroundUser fetch it again.
     */
    internal var mCustomerClusterRestaurant: List<Restaurant?>? = arrayListOf()
    /**
     * Restaurants around the order's restaurant (the target cluster). It is stored only when the
     * configuration has a checkInTrackingTimeOut, and an empty value lets
     * retrieveRestaurantsAroundTarget fetch it again.
     */
    private var mTargetClusterRestaurants: List<Restaurant?>? = arrayListOf()
    /**
     * Set to true only by monitor, and only once canMonitorGeoFence passes; reset by monitor's
     * failing branch and by stopGeoFenceMonitoring.
     */
    private var isMonitoring = false
    /**
     * Set only when a service location existed while the customer cluster step ran; with the next
     * flag it gates canMonitorGeoFence.
     */
    private var mStoresNearLocationReceived = false
    /**
     * Set once the target cluster step finishes, whether it fetched restaurants or skipped the
     * fetch.
     */
    private var mStoresNearTargetReceived = false
    /**
     * One-shot listener: notifyBoundaryCrossListener calls it with the inside restaurant or null,
     * then clears it.
     */
    private var mRestaurantBoundryMcDCallbackListener: McDListener<Restaurant>? = null
    /**
     * Union of both clusters, keyed by a long. It becomes null after stopGeoFenceMonitoring, which
     * stops addRestaurantsToTrack from merging, until getTrackedRestaurantList recreates it empty.
     */
    private var mTrackRestaurantList: LongSparseArray<Restaurant>? = LongSparseArray()
    /**
     * Listener waiting for the tracked list. Together with the runnable and handler below, it is
     * set by notifyTrackStoreList and cleared by resetTrackStoreListeners.
     */
    private var mTrackRestaurantsListListener: McDListener<List<Restaurant>>? = null
    private var mStopNotifyTrackStoresRunnable: Runnable? = null
    private var mTrackStoreHandler: Handler? = null
    private var mExitListener: BoundaryExitListener? = null
    /**
     * Active check-in configuration. getCheckInGeoConfig falls back to the companion's default
     * when this is null.
     */
    private var mFoundationalCheckInConfiguration: FoundationalCheckInConfiguration? = null
    /**
     * Restaurant of the pending order, read by getCheckInConfig to build the clusters.
     */
    internal var currentRestaurant: Restaurant? = null
    internal var currentOrderInfo: OrderInfo? = null

    /**
     * Used to update restaurant cluster only if service location is moved out from its boundary
     */
    internal var mLastClusterUpdatedUserLocation: Location? = null

    /**
     * To distinguish between already shown notification and unshown notification
     */
    private var listOfRecentOrderWithNotifShown: MutableList<String>? = null

    /**
     * Sets the core/current location which will be used to calculate geofence monitoring
     */
    open fun setLocation(location: Location): GeofenceManager {
        // Stored in the companion field, so the location belongs to the class rather than to this
        // instance.
        setServiceLocation(location)

        // Rebuilds the broadcast PendingIntent with the same target and request code 220 that
        // getUserLocationWithPriority uses, so that earlier registration can be matched and
        // removed.
        val intent = Intent()
        intent.setClass(ApplicationContext.getContext(), JobIntentReciever::class.java)
        // From Android 12 (API 31) a PendingIntent must declare its mutability, hence FLAG_MUTABLE
        // there and no flags below it.
        val pend: PendingIntent = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
            PendingIntent.getBroadcast(ApplicationContext.getContext(), 220, intent, PendingIntent.FLAG_MUTABLE)
        else PendingIntent.getBroadcast(ApplicationContext.getContext(), 220, intent, 0)
        // Runs only when a location client exists; it unregisters the earlier updates before the
        // client is initialised again.
        mFusedLocationProviderClient?.run {
            removeLocationUpdates(pend)
            pend.cancel()
        }
        initializeApiClient()
        // Returns the shared instance, which is a newly created one if stopGeoFenceMonitoring
        // cleared it, so it need not be this object.
        return getGeoFenceManagerSharedInstance()
    }

    /**
     * Entry point of the monitoring chain. It does nothing when mobile ordering is unsupported
     * and, without a service location, only schedules a high-priority location update.
     */
    fun startMonitoringGeoFence() {
        if (!AppCoreUtils.isMobileOrderingSupported()) {
            return
        }
        if (mServiceLocation == null) {
            startImmediateGeoFenceMonitoring()
            return
        }
        if (SDKManager.isInitialized() && DataSourceHelper.getOrderModuleInteractor() != null) {
            // Leaves silently when there is no current restaurant id for the order.
            val id = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId ?: return
            // When the store helper already holds the restaurant with this id, it is reused
            // without a fetch, and the flow goes straight to order info and then configuration.
            if (DataSourceHelper.getStoreHelper() != null
                    && DataSourceHelper.getStoreHelper().currentRestaurant != null
                    && DataSourceHelper.getStoreHelper().currentRestaurant.id == id) {
                DataSourceHelper.getOrderModuleInteractor().setCurrentRestaurant(DataSourceHelper.getStoreHelper().currentRestaurant)
                currentRestaurant = DataSourceHelper.getStoreHelper().currentRestaurant
                getPendingOrderInfo(observeOrderInfoAndGetGeoFenceConfig())
            } else {
                // Otherwise the restaurant is fetched by id, and RestaurantInfoObserver continues
                // the chain.
                DataSourceHelper.getRestaurantDataSourceInteractor()
                        .getRestaurantById(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(observerRestaurantAndGetPendingOrder())
            }
        }
    }

    private fun observerRestaurantAndGetPendingOrder(): McDObserver<Restaurant> {
        return RestaurantInfoObserver(this)
    }

    internal fun observeOrderInfoAndGetGeoFenceConfig(): McDObserver<OrderInfo> {
        return OrderInfoObserver(this)
    }

    /**
     * Deletes out of sync tracking stores and previous key in local cache
     */
    fun deletePreviousCheckInGeoFenceConfiguration() {
        // The target cluster becomes an empty list rather than null, so the next
        // retrieveRestaurantsAroundTarget treats it as missing and may fetch it again.
        mTargetClusterRestaurants = arrayListOf()
        mCustomerClusterRestaurant = null
        mTrackRestaurantList = LongSparseArray()
        listOfRecentOrderWithNotifShown?.run {
            clear()
            listOfRecentOrderWithNotifShown = null
        }
        LocalCacheManager.getSharedInstance().putList("RECENT_FOUNDATIONAL_ORDERS_NOTIF_SHOWN", null)
    }

    /**
     * True only after both cluster steps have run and mobile ordering is supported. monitor and
     * notifyTrackStoreList both branch on it.
     */
    private fun canMonitorGeoFence(): Boolean {
        return mStoresNearLocationReceived && mStoresNearTargetReceived
                && AppCoreUtils.isMobileOrderingSupported()
    }


    /**
     * Starts geofence monitoring for the pending order.
     *
     * @param listener callback when we find any nearest store
     */
    fun checkForStoreBoundary(listener: McDListener<Restaurant>?) {
        // Without order info in the cart, the pending order is fetched first and
        // CheckedOutOrderObserver resumes with the listener; otherwise the flow continues at once.
        if (CartViewModel.getInstance().orderInfo == null) {
            getPendingOrderInfo(CheckedOutOrderObserver(this, listener))
        } else {
            onResponseOfCheckedOutOrder(listener)
        }
    }

    internal fun onResponseOfCheckedOutOrder(listener: McDListener<Restaurant>?) {
        // The boolean is ignored. The call is kept for its side effect of loading the active or
        // default configuration into mFoundationalCheckInConfiguration.
        isMonitoringExpiredForPendingCheckInOrder()
        // Replaces any earlier boundary listener; only the latest one is called when the next
        // boundary result arrives.
        mRestaurantBoundryMcDCallbackListener = listener
        startImmediateGeoFenceMonitoring()
    }

    fun setBoundaryExitListener(listener: BoundaryExitListener?) {
        mExitListener = listener
    }

    /**
     * Fetches the restaurants around the given location
     *
     * @param listener receives the restaurants found
     */
    fun fetchRestaurantsAtLocation(location: Location?,
                                   listener: McDListener<List<Restaurant>>) {

        // The search needs a configured tracked-store radius. Without one, no request is made and
        // the listener is never called.
        if (getCheckInGeoConfig() != null && mFoundationalCheckInConfiguration?.trackedStoresBoundaryRadius != null) {
            DataSourceHelper.getRestaurantSDKDataSourceInteractor()
                    .getNearByRestaurants(location, null, mFoundationalCheckInConfiguration?.trackedStoresBoundaryRadius,
                            null, AppCoreConstants.RESTAURANT_SEARCH_FILTER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NearbyRestaurantsObserver(this, listener))
        }
    }

    internal fun setCheckInGeoFencingConfiguration(mFoundationalCheckInConfiguration: FoundationalCheckInConfiguration?) {
        this@GeofenceManager.mFoundationalCheckInConfiguration = mFoundationalCheckInConfiguration
    }

    /**
     * Acts only while the app is in the foreground. When monitoring is off it restarts the whole
     * chain; when monitoring is on it asks for one high-priority location fix instead.
     */
    fun startGeoFenceMonitoringWithLocationUpdate() {
        if (McDActivityCallBacks.isAppInForeground()) {
            if (!isMonitoring) {
                // When the check-in tracking has expired, the stored last-order-placed time is set
                // to now before the chain restarts.
                if (getGeoFenceManagerSharedInstance().isMonitoringExpiredForPendingCheckInOrder()) {
                    DataSourceHelper.getFoundationalOrderManagerHelper().setLastOrderPlacedTime(System.currentTimeMillis())
                }
                startMonitoringGeoFence()
            } else {
                val immInterval: FoundationalCheckInTrackingInterval = FoundationalCheckInTrackingInterval("HIGH", 1.0)
                getGeoFenceManagerSharedInstance().getUserLocationWithPriority(
                        getPriority(immInterval.gpsAccuracyDesired))
            }
        }
    }

    /**
     * A HIGH band with interval 1.0, which scheduleNextLocationUpdate truncates to 1 for the
     * alarm.
     */
    private fun startImmediateGeoFenceMonitoring() {
        val immInterval = FoundationalCheckInTrackingInterval("HIGH", 1.0)
        scheduleNextLocationUpdate(immInterval)
    }

    fun isMonitoringExpiredForPendingCheckInOrder(): Boolean {
        // Loads the active configuration, falling back to the default, and passes it to
        // isCheckInTrackingTimeOut.
        return isCheckInTrackingTimeOut(getCheckInGeoConfig()?.also { mFoundationalCheckInConfiguration = it })
    }

    /**
     * Lazy fallback: the default comes from the companion and is loaded when the shared instance
     * is created.
     */
    fun getCheckInGeoConfig(): FoundationalCheckInConfiguration? {
        if (mFoundationalCheckInConfiguration == null) {
            mFoundationalCheckInConfiguration = mDefaultCheckInConfiguration
        }
        return mFoundationalCheckInConfiguration
    }

    /**
     * Fetches a fresh configuration. Unless tracking has expired it builds the clusters for the
     * stored order and restaurant; if it has expired, monitoring stops. A null configuration does
     * neither.
     */
    internal fun getCheckInConfig() {
        getCheckInGeoFencingConfiguration(McDListener { configuration, _, _ ->
            if (configuration != null) {
                if (!isMonitoringExpiredForPendingCheckInOrder()) {
                    createClusters(currentOrderInfo, currentRestaurant)
                } else {
                    stopGeoFenceMonitoring()
                }
            }
        })
    }

    private fun createClusters(info: OrderInfo?, restaurant: Restaurant?) {
        // When mobile ordering is unsupported the chain ends here, and no cluster or monitoring
        // step runs.
        if (AppCoreUtils.isMobileOrderingSupported()) {
            retrieveRestaurantsAroundTarget(restaurant, info)
        }
    }

    private fun getCheckInGeoFencingConfiguration(listener: McDListener<FoundationalCheckInConfiguration>) {
        FoundationalCheckInConfigurationDataSourceProvider.getInstance().getConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FoundationalCheckInObserver(this, listener))
    }

    /**
     * Stops the alarm service, clears both clusters, the tracked list, the readiness flags, the
     * service location and the location client, and releases the shared instance. The next
     * getGeoFenceManagerSharedInstance call therefore builds a fresh manager.
     */
    internal fun stopGeoFenceMonitoring() {
        ApplicationContext.getContext().stopService(Intent(ApplicationContext.getContext(), McDAlarmCallbackService::class.java))
        isMonitoring = false
        mCustomerClusterRestaurant = null
        mTargetClusterRestaurants = null
        mTrackRestaurantList = null
        mStoresNearLocationReceived = false
        mStoresNearTargetReceived = false
        setServiceLocationNull()
        mFusedLocationProviderClient = null
        setGeofenceManagerNull()
    }

    internal fun handleOrderPostNotificationsResponse(orders: List<Order>) {
        // Orders without a baseCart are skipped. An order is notified only if its checkInCode is
        // not yet in the shown list, and it is then added, which prevents duplicate notifications.
        for (order in orders) {
            order.baseCart?.let {
                if (!checkIfNotificationShown(it.checkInCode,
                                listOfRecentOrderWithNotifShown)) {
                    handleOrderNotification(order)
                    addOrderToNotificationList(order)
                }
            }
        }
    }

    internal fun handleRestaurantsAroundTargetResponse(list: List<Restaurant>?,
                                                      locat: Location, info: OrderInfo?) {
        // The target list and the target coordinates are cached only when the list, the
        // configuration and its checkInTrackingTimeOut are all present. The cached coordinates
        // feed the 100-unit check in outsideTargetStoreConfigurableLimit.
        list?.let {
            mFoundationalCheckInConfiguration?.let { configuration ->
                configuration.checkInTrackingTimeOut?.let {
                    mTargetClusterRestaurants = list
                    LocalCacheManager.getSharedInstance().putDouble("TARGET_STORE_LAT", locat.latitude)
                    LocalCacheManager.getSharedInstance().putDouble("TARGET_STORE_LNG", locat.longitude)
                }
            }
        }
        // The target step always counts as done here, even when nothing was stored. The previous
        // target cluster is then merged, and the flow moves on to the user's location and the
        // customer cluster.
        mStoresNearTargetReceived = true
        addRestaurantsToTrack(mTargetClusterRestaurants, info)
        getCurrentUserLocation(info, null)
    }

    private fun addRestaurantsToTrack(restaurants: List<Restaurant?>?, info: OrderInfo?) {
        // After stopGeoFenceMonitoring the tracked list is null, so nothing is merged and
        // monitoring does not start.
        if (mTrackRestaurantList != null) {
            restaurants?.let {
                ListUtils.addAllNonExistingItems(mTrackRestaurantList, it)
                notifyTrackStoreList(mTrackRestaurantsListListener)
                // Monitoring starts from here only on its first non-empty tracked list. Later
                // merges leave the running monitoring in place.
                if (!isMonitoring && !ListUtils.isEmpty(mTrackRestaurantList)) {
                    monitor(info)
                }
            }
        }
    }

    internal fun handleRestaurantsAroundUserResponse(info: OrderInfo?) {
        if (mServiceLocation != null) {
            // A copy of the current service location becomes the anchor that
            // shouldUpdateRestaurantCluster measures movement from.
            mLastClusterUpdatedUserLocation = Location(mServiceLocation!!)
            mStoresNearLocationReceived = true
        }
        val wasMonitoring = isMonitoring
        if (AppCoreUtils.isNotEmpty(mCustomerClusterRestaurant)) {
            addRestaurantsToTrack(mCustomerClusterRestaurant, info)
        }
        // Skips monitor only when this call itself switched monitoring on through
        // addRestaurantsToTrack. For example, if wasMonitoring is false and isMonitoring is now
        // true, monitor has already run.
        if (wasMonitoring || !isMonitoring) {
            monitor(info)
        }
    }


    @Synchronized
    internal fun manageOrderPostNotifications() {
        // Checks for a boundary exit at the current service location before the check-in orders
        // are fetched.
        mServiceLocation?.let {
            verifyBoundaryExit(LatLng(it.latitude, it.longitude))
        }
        DataSourceHelper.getOrderModuleInteractor().listOfFoundationalCheckInOrders
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(OrderListObserver(this))

    }

    private fun setServiceLocationNull() {
        mServiceLocation = null
    }

    private fun setGeofenceManagerNull() {
        mManager = null
    }

    /**
     * Requires both clusters. With a service location it checks the boundary at once. Without one
     * it schedules an update using the band that contains proximityDistance.
     */
    private fun monitor(info: OrderInfo?) {
        if (canMonitorGeoFence()) {
            isMonitoring = true
            if (mServiceLocation != null) {
                verifyBoundaryCross(info, LatLng(mServiceLocation?.latitude!!, mServiceLocation?.longitude!!))
            } else {
                if (getCheckInGeoConfig() != null && getCheckInGeoFencingTrackingInterval(mFoundationalCheckInConfiguration?.proximityDistance!!) != null) {
                    scheduleNextLocationUpdate(
                            getCheckInGeoFencingTrackingInterval(
                                    mFoundationalCheckInConfiguration?.proximityDistance!!)!!)
                }
            }
            // Clears the cached new-checkout flag once monitoring has actually started.
            if (LocalCacheManager.getSharedInstance().getBoolean("NEW_ORDER_CHECKOUT_EVENT", false)) {
                LocalCacheManager.getSharedInstance().putBoolean("NEW_ORDER_CHECKOUT_EVENT", false)
            }
        } else {
            isMonitoring = false
        }
    }


    @Synchronized
    private fun retrieveRestaurantsAroundTarget(currentNearestRestaurant: Restaurant?,
                                                info: OrderInfo?) {
        // Fetches a target cluster only when none is held and a restaurant is known. Every branch
        // that skips the fetch marks the target step done and moves on to the user location.
        if (AppCoreUtils.isEmpty(mTargetClusterRestaurants) && currentNearestRestaurant != null) {
            // The provider string only labels this Location. It is built to carry the restaurant's
            // coordinates.
            val location = Location("current location")
            location.latitude = currentNearestRestaurant.location.latitude
            location.longitude = currentNearestRestaurant.location.longitude
            // Requires the restaurant to be more than 100 away from the cached target coordinates
            // and LocationHelper.outsideConfigurableLimit to be true, as well as a configured
            // radius. RestaurantsAroundTargetObserver handles the result.
            if (outsideTargetStoreConfigurableLimit(location)) {
                val outsideConfigurableLimit =
                        LocationHelper.outsideConfigurableLimit(location.latitude,
                                location.longitude)
                if (getCheckInGeoConfig() != null && mFoundationalCheckInConfiguration?.trackedStoresBoundaryRadius != null
                        && outsideConfigurableLimit) {
                    DataSourceHelper.getRestaurantSDKDataSourceInteractor()
                            .getNearByRestaurants(location, null,
                                    mFoundationalCheckInConfiguration?.trackedStoresBoundaryRadius, null, AppCoreConstants.RESTAURANT_SEARCH_FILTER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RestaurantsAroundTargetObserver(this, location, info))
                } else {
                    mStoresNearTargetReceived = true
                    getCurrentUserLocation(info, null)
                }
            } else {
                mStoresNearTargetReceived = true
                getCurrentUserLocation(info, null)
            }
        } else {
            mStoresNearTargetReceived = true
            getCurrentUserLocation(info, null)
        }
    }

    private fun outsideTargetStoreConfigurableLimit(location: Location): Boolean {
        // The cached target coordinates default to 0.0 when nothing has been stored yet.
        val latitude = LocalCacheManager.getSharedInstance().getDouble("TARGET_STORE_LAT", 0.0)
        val longitude = LocalCacheManager.getSharedInstance().getDouble("TARGET_STORE_LNG", 0.0)
        return 100.0 < SphericalUtil.computeDistanceBetween(
                LatLng(latitude, longitude),
                LatLng(location.latitude, location.longitude)
        )
    }

    fun getCurrentUserLocation(info: OrderInfo?,
                               listener: McDListener<Location>?) {
        // A null last-known location keeps the previous service location. The listener still
        // receives the null value, and the customer cluster step runs only when order info is
        // given.
        McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getContext()) { location ->
            location?.let {
                setServiceLocation(it)
            }
            listener?.onResponse(location, null, null)

            info?.let {
                retrieveStoresAroundUser(it)
            }
        }
    }

    @Synchronized
    private fun retrieveStoresAroundUser(info: OrderInfo) {
        // Refetches the customer cluster when the user has moved at least the radius from the
        // anchor, or when no cluster is held. The configuration must be non-null on this path.
        if (mServiceLocation != null && (shouldUpdateRestaurantCluster() || AppCoreUtils.isEmpty(mCustomerClusterRestaurant))) {
            DataSourceHelper.getRestaurantSDKDataSourceInteractor()
                    .getNearByRestaurants(mServiceLocation,
                            null, mFoundationalCheckInConfiguration!!.trackedStoresBoundaryRadius,
                            null, AppCoreConstants.RESTAURANT_SEARCH_FILTER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RestaurantsAroundUserObserver(this, info))
        } else {
            // With no refetch needed, the boundary check runs against the existing tracked list.
            monitor(info)
        }
    }

    /**
     *
     * @return closest Store which is inside Track Restaurant List
     */
    @Synchronized
    private fun findNearestRestaurant(lng: LatLng): Restaurant? {
        return McdLocationManager.getNearbyRestaurant(lng, mTrackRestaurantList)
    }

    private fun verifyBoundaryCross(info: OrderInfo?, lng: LatLng) {
        // A null result means no tracked restaurant was found, and handleNearestStoreForBoundary
        // then treats the user as outside.
        val restaurant = findNearestRestaurant(lng)
        // A tracked store without facilities data is fetched in full first, and
        // NearestStoreObserver continues. Otherwise the boundary is handled directly.
        if (restaurant != null && AppCoreUtils.isEmpty(restaurant.facilities)) {
            DataSourceHelper.getRestaurantDataSourceInteractor()
                    .getRestaurantById(restaurant.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NearestStoreObserver(this, info, restaurant))
        } else {
            handleNearestStoreForBoundary(info, restaurant)
        }
    }

    private fun verifyBoundaryExit(lng: LatLng) {
        val restaurant = findNearestRestaurant(lng)
        if (restaurant != null && getCheckInGeoConfig() != null
                && restaurant.distance > mFoundationalCheckInConfiguration?.proximityDistance!!) {
            notifyBoundaryCrossListener(null)
        }
    }


    internal fun handleNearestStoreForBoundary(info: OrderInfo?, restaurant: Restaurant?) {
        // The alarm service is stopped first; every path below that schedules the next check does
        // so through a new alarm.
        ApplicationContext.getContext().stopService(Intent(ApplicationContext.getContext(), McDAlarmCallbackService::class.java))
        if (getCheckInGeoConfig() == null) return
        // Inside means an eligible restaurant strictly closer than proximityDistance; for example,
        // distance 90 with proximity 150 is inside.
        if (restaurant != null && DataSourceHelper.getRestaurantDataSourceInteractor().isRestaurantEligible(restaurant) &&
                restaurant.distance < mFoundationalCheckInConfiguration?.proximityDistance!!) {
            notifyBoundaryCrossListener(restaurant)

            val lastNearestStore = DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", null)
            // A store differing from the cached last nearest one, including when nothing is
            // cached, is only recorded. A HIGH check is then scheduled after delayInNotification,
            // and the method returns. The cross event runs on a later pass that finds the same
            // store again.
            if (!restaurant.id.toString().equals(lastNearestStore, true)) {
                DataSourceHelper.getLocalCacheManagerDataSource().putString("LAST_NEAREST_STORE", restaurant.id.toString())
                DataSourceHelper.getHomeHelper().saveStoreName(restaurant)
                val interval = FoundationalCheckInTrackingInterval("HIGH", mFoundationalCheckInConfiguration?.delayInNotification!!)
                scheduleNextLocationUpdate(interval)
                return
            } else
                handleBoundaryCrossEvent(info, restaurant)
        } else {//Navigated out of the boundary
            // Outside, or no eligible store: the boundary listener gets null and the exit listener
            // is called.
            notifyBoundaryCrossListener(null)
            handleBoundaryExitEvent()
        }
        // The next band is picked by the restaurant's distance, or by proximityDistance when no
        // restaurant was found. If no band matches, no further update is scheduled.
        val trackingInterval = getCheckInGeoFencingTrackingInterval(restaurant?.distance
                ?: mFoundationalCheckInConfiguration?.proximityDistance!!)

        trackingInterval?.let {
            scheduleNextLocationUpdate(it)
        }
    }

    private fun scheduleNextLocationUpdate(interval: FoundationalCheckInTrackingInterval) {
        // intervalOff is truncated to an Int, so 2.9 becomes 2, and the band's accuracy string is
        // mapped to a location priority.
        McDAlarmManager.scheduleAlarm(ApplicationContext.getContext(),
                interval.intervalOff.toInt(), getPriority(interval.gpsAccuracyDesired))
    }

    /**
     * Returns the first band, in list order, whose range distanceTo..distanceFrom contains the
     * distance; a distanceFrom of -1 means no upper limit. With bands (500, 100) and (-1, 500), a
     * distance of 800 fails the first band and matches the second. At exactly 500 the first band
     * wins.
     */
    private fun getCheckInGeoFencingTrackingInterval(convertedDistance: Double): FoundationalCheckInTrackingInterval? {
        if (getCheckInGeoConfig() == null) return null
        for (interval in mFoundationalCheckInConfiguration!!.trackingInterval) {
            var value = interval.distanceFrom.toDouble()
            if (value == -1.0) {
                value = java.lang.Double.MAX_VALUE
            }
            if (convertedDistance <= value && convertedDistance >= interval.distanceTo) {
                return interval
            }
        }
        return null
    }

    private fun handleBoundaryCrossEvent(info: OrderInfo?, restaurant: Restaurant) {
        if (!AppCoreUtils.isMobileOrderingSupported()) return
        val id = restaurant.id.toInt()
        // The order's restaurant is updated only when canSendNotificationToStore allows it for
        // this id.
        if (canSendNotificationToStore(id)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putString("LAST_NEAREST_STORE_ID", id.toString())
            sendNotificationToStore(info, restaurant)
        }

        // Marks the user as inside, so a later null boundary result sends a single exit event from
        // notifyBoundaryCrossListener.
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isInside", true)
        val shouldSendNotification = shouldShowCurrentOrderNotification(info, id)
        if (shouldSendNotification) {
            AppCoreUtils.setAlreadyNavigatedPOD(false)
        }
        // In the background a notification for the current order is shown only the first time this
        // store is reached. In the foreground the boundary event is sent every time.
        if (McDActivityCallBacks.isAppInBackground() && shouldSendNotification) {
            val bundle = Bundle()
            bundle.putBoolean("LAUNCH_POD", true)
            NotificationHelper.getInstance().presentNotificationForCurrentOrder(restaurant, bundle, info)
        } else if (McDActivityCallBacks.isAppInForeground()) {
            notifyBoundaryEvent(restaurant)
        }
        // The shown-store list is a comma-terminated string of ids; for example, "12,34," plus id
        // 56 becomes "12,34,56,". An id already present leaves it unchanged.
        var notifShown = LocalCacheManager.getSharedInstance().getString2("STORES_NOTIFICATION_SHOWN", "").orEmpty()
        notifShown = if (!notifShown.split(",").contains(id.toString())) {
            "$notifShown$id,"
        } else {
            notifShown
        }
        LocalCacheManager.getSharedInstance().putString2("STORES_NOTIFICATION_SHOWN", notifShown)
        DataSourceHelper.getLocalCacheManagerDataSource().putString("LAST_NEAREST_STORE_ID", id.toString())
    }

    /**
     * The exit listener runs first, then listeners of the boundary event receive null.
     */
    private fun handleBoundaryExitEvent() {
        mExitListener?.let {
            it.onBoundaryExited()
        }
        notifyBoundaryEvent(null)
    }

    private fun shouldShowCurrentOrderNotification(info: OrderInfo?, restaurantId: Int): Boolean {
        val listOfRestaurantsShown = LocalCacheManager.getSharedInstance().getString2("STORES_NOTIFICATION_SHOWN", "").orEmpty()
        // The comparison is against whole split entries, so id 1 does not match an entry of 12.
        // Without order info no notification is shown.
        return info != null && !listOfRestaurantsShown.split(",").contains(restaurantId.toString())
    }

    fun sendNotificationToStore(info: OrderInfo?, restaurant: Restaurant) {
        // Requires a logged-in user with a pending order, an available network, and a store-helper
        // restaurant that RoaConfigHelper does not report as enabled. It records "checkInCode -
        // id" under a key prefixed with the restaurant id, then updates the order's restaurant.
        if (isLoggedInUserWithPendingOrder(info) && AppCoreUtils.isNetworkAvailable() && !RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getStoreHelper().currentRestaurant)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putString(restaurant.id.toString() + "LAST_NEAREST_STORE", info!!.checkInCode + " - " + restaurant.id)
            DataSourceHelper.getOrderModuleInteractor().updateCurrentOrderRestaurantId(restaurant.id, info.checkInCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BooleanResponseObserver(this))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getPendingOrderInfo(observer: McDObserver<OrderInfo>) {
        (DataSourceHelper.getOrderModuleInteractor().orderInfo as Single<OrderInfo>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Passes the latest list of tracked restaurants to the listener, delayed while monitoring
     * cannot start yet
     *
     * @param listener Callback to get value
     */
    @Synchronized
    private fun notifyTrackStoreList(listener: McDListener<List<Restaurant>>?) {
        listener?.apply {
            // While monitoring cannot start, the list is delivered after TRACK_STORES_NOTIFY_DELAY
            // on the main looper instead of at once. The listener is then reset.
            if (!canMonitorGeoFence()) {
                // Keep track of the geofence listener
                this@GeofenceManager.mTrackRestaurantsListListener = this
                mTrackStoreHandler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    this@GeofenceManager.mTrackRestaurantsListListener?.onResponse(getTrackedRestaurantList(), null, null)
                    this@GeofenceManager.resetTrackStoreListeners()
                }
                mStopNotifyTrackStoresRunnable = runnable
                mTrackStoreHandler?.postDelayed(runnable,
                        AppCoreConstants.TRACK_STORES_NOTIFY_DELAY.toLong())
            } else {
                // Once both clusters are ready, the list is delivered at once and any pending
                // delayed delivery is cancelled.
                onResponse(getTrackedRestaurantList(), null, null)
                resetTrackStoreListeners()
            }
        }
    }

    /**
     * Removing the stored runnable from its handler cancels a delayed delivery that has not run
     * yet.
     */
    private fun resetTrackStoreListeners() {
        mTrackRestaurantsListListener = null
        if (mTrackStoreHandler != null && mStopNotifyTrackStoresRunnable != null) {
            mTrackStoreHandler?.removeCallbacks(mStopNotifyTrackStoresRunnable!!)
        }
        mStopNotifyTrackStoresRunnable = null
        mTrackStoreHandler = null
    }

    /**
     * Returns the tracked restaurants as a list through ListUtils.asList, first recreating an
     * empty array if stopGeoFenceMonitoring left it null.
     */
    fun getTrackedRestaurantList(): List<Restaurant> {
        if (mTrackRestaurantList == null) {
            mTrackRestaurantList = LongSparseArray()
        }
        return ListUtils.asList(mTrackRestaurantList)
    }

    private fun notifyBoundaryCrossListener(location: Restaurant?) {
        // Only the first null result after an inside state sends the exit event and clears the
        // cached flag; repeated nulls add nothing.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("isInside", false) && location == null) {
            notifyBoundaryEvent(null)
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isInside", false)
        }
        mRestaurantBoundryMcDCallbackListener?.let {
            it.onResponse(location, null, null)
            mRestaurantBoundryMcDCallbackListener = null
        }
    }

    /**
     * Checks whether the user location has moved out of the customer cluster boundary
     *
     * @return true when the customer cluster has to be fetched again
     */
    private fun shouldUpdateRestaurantCluster(): Boolean {
        // True when the user is at least trackedStoresBoundaryRadius from the anchor; for example,
        // with radius 1000, a move of 1200 triggers a refetch. It is also true when a location
        // exists but no anchor does. With an anchor but no configuration, it returns false.
        if (mLastClusterUpdatedUserLocation != null && mServiceLocation != null && mFoundationalCheckInConfiguration != null) {
            if (SphericalUtil.computeDistanceBetween(LatLng(mServiceLocation?.latitude!!, mServiceLocation?.longitude!!), LatLng(mLastClusterUpdatedUserLocation?.latitude!!, mLastClusterUpdatedUserLocation?.longitude!!)) >= mFoundationalCheckInConfiguration?.trackedStoresBoundaryRadius!!) {
                return true
            }
        } else if (mLastClusterUpdatedUserLocation == null && mServiceLocation != null) {
            return true
        }
        return false
    }

    fun getUserLocationWithPriority(priority: Int) {
        // A mock location skips the location client: it is applied and the monitoring chain
        // restarts at once.
        if(McdLocationManager.mockLocation != null) {
            setLocation(McdLocationManager.mockLocation!!)
            startMonitoringGeoFence()
        }
        else {
            val intent = Intent()
            intent.setClass(ApplicationContext.getContext(), JobIntentReciever::class.java)
            // FLAG_CANCEL_CURRENT replaces the earlier PendingIntent with request code 220 rather
            // than reusing it.
            val pend: PendingIntent = PendingIntent.getBroadcast(ApplicationContext.getContext(), 220, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            if (mFusedLocationProviderClient != null) {
                McdLocationManager.getLocationWithPriority(ApplicationContext.getContext(), mFusedLocationProviderClient, pend, priority)
            } else {
                // Without a location client, a high-priority alarm is scheduled instead.
                startImmediateGeoFenceMonitoring()
            }
        }
    }

    /**
     * Called from handleBoundaryExitEvent when the user is judged outside every eligible store's
     * proximity distance.
     */
    interface BoundaryExitListener {
        fun onBoundaryExited()
    }

    companion object {
        /**
         * The shared instance. It is set to null by stopGeoFenceMonitoring and recreated on the
         * next access.
         */
        private var mManager: GeofenceManager? = null
        private var mServiceLocation: Location? = null
        private var mDefaultCheckInConfiguration: FoundationalCheckInConfiguration? = null

        /**
         * @return current shared instance of geofence manager
         */
        @JvmStatic
        fun getGeoFenceManagerSharedInstance(): GeofenceManager {
            // Lazy creation initialises the location client, clears the service location and
            // reloads the default configuration, so a new instance starts with no location.
            if (mManager == null) {
                mManager = GeofenceManager()
                mManager?.initializeApiClient()
                setServiceLocation(null)
                mDefaultCheckInConfiguration = AppCoreUtilsExtended.getCheckinDefaultGeoConfigurations()
            }
            return mManager!!
        }

        private fun setServiceLocation(location: Location?) {
            mServiceLocation = location
        }

        @JvmStatic
        fun getServiceLocation(): Location? = mServiceLocation

        @JvmStatic
        fun getDefaultCheckInConfiguration(): FoundationalCheckInConfiguration? = mDefaultCheckInConfiguration
    }
}
