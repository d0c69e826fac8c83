/*
 * Loads the restaurant for the recent and favorites screen, prepares its catalog and outage codes,
 * and reports progress and errors to the view. loadData picks one of two paths. With a cart
 * pending check-in, the checked-out order's store id is used, or the last known location if there
 * is none. Otherwise the current restaurant is used: for pickup that is the current restaurant or
 * the cached STORE_ID, and for delivery it is the delivery restaurant id. Every path ends in
 * fetchRestaurant. That call caches the id, then either refreshes outage codes or fetches the
 * catalog first, and the refresh observer finally shows content and hides the loader. The
 * restaurant field and the disposables container are shared across these callbacks, and dispose
 * cancels the observers added to the container.
 */
package com.ralnotra.orderv2.recentAndFav.presenter

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.util.StoreOutageProductsHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.ui.view.RecentAndFavView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Takes the view it drives and the order interactor used for cart, catalog and outage calls; the
 * restaurant data source is taken from DataSourceHelper when the presenter is built.
 */
class RecentAndFavPresenterImpl(mRecentAndFavView: RecentAndFavView, orderModuleInteractor: OrderModuleInteractor) : RecentAndFavPresenter {


    /**
     * Set by the restaurant observer on each successful fetch and null before that;
     * showRestaurantInfo shows an empty address while it is null.
     */
    var restaurant: Restaurant? = null
    private val view: RecentAndFavView = mRecentAndFavView
    /**
     * Receives the refresh, restaurant and checked-out order observers and the nearby-list
     * observer, so one dispose call cancels them together.
     */
    private val disposables = CompositeDisposable()
    private val restaurantDataSourceInteractor: RestaurantDataSourceInteractor =
        DataSourceHelper.getRestaurantDataSourceInteractor()
    private val orderModuleInteractor: OrderModuleInteractor

    init {
        this.orderModuleInteractor = orderModuleInteractor
    }

    /**
     * For pickup the error goes through showErrorDialog, which ends in updateStoreAddress with a
     * message; for delivery the view shows the error and analytics tracks it under the delivery
     * restaurant error title.
     */
    private fun showDeliveryError(ex: McDException?) {
        val deliveryModuleInteractor = DataSourceHelper.getDeliveryModuleInteractor()
        if (deliveryModuleInteractor.isFulfillmentTypePickUp()) {
            showErrorDialog(ex)
        } else {
            view.showError(ex)
            PerfAnalyticsInteractor.getInstance().trackError(
                ex,
                ApplicationContext.getAppContext().getString(R.string.delivery_restaurant_error_title)
            )
        }
    }

    // Restaurant list observer
    private fun createRestaurantListObserver(): McDObserver<List<Restaurant>> {
        return object : McDObserver<List<Restaurant>>() {
            override fun onError(e: McDException) {
                // Error code -17001 is not sent to analytics, but every error still empties the
                // list and goes through showErrorDialog.
                if (e.errorCode != -17001) {
                    PerfAnalyticsInteractor.getInstance().trackError(e, "")
                }
                view.showEmptyState()
                showErrorDialog(e)
            }

            override fun onResponse(restaurant: List<Restaurant>) {
                // Only the first restaurant in the returned list is loaded, so the list order
                // decides the store; an empty list shows the message-less error state and hides
                // the loader.
                if (AppCoreUtils.isNotEmpty(restaurant)) {
                    fetchRestaurant(restaurant[0].id)
                } else {
                    showErrorDialog(null)
                    view.hideLoader()
                }
            }
        }
    }


    /**
     * Runs after the catalog fetch: success chains into updateOutageCodes with the same id and
     * codes, and the Boolean result is not read; failure reports through showDeliveryError and
     * hides the loader.
     */
    private fun createOutageObserver(restaurantId: Long, list: List<String>?): McDObserver<Boolean> {
        return object : McDObserver<Boolean>() {
            override fun onError(ex: McDException) {
                showDeliveryError(ex)
                view.hideLoader()
            }

            override fun onResponse(isVerified: Boolean) {
                updateOutageCodes(restaurantId, list)
            }
        }
    }

    /**
     * Runs on the io scheduler and delivers on the main thread; the refresh observer calls
     * updateView on both success and error, so this step closes the loader on the normal path.
     */
    override fun updateOutageCodes(restaurantId: Long, list: List<String>?) {
        orderModuleInteractor.updateOutageCode(restaurantId, list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createRefreshObserver())
    }

    /**
     * With a restaurant, shows its first address line and id together with the message; without
     * one, sets KEY_STORE_CLOSE_POPUP to false and shows a null address, id 0 and no message.
     */
    private fun showRestaurantInfo(message: String?) {
        if (restaurant != null) {
            val addressLine1 = restaurant!!.address.addressLine1
            view.updateStoreAddress(addressLine1, restaurant!!.id.toInt(), false, true, message)
        } else {
            AppCoreUtils.putBooleanInSharedPreference(
                "KEY_STORE_CLOSE_POPUP",
                false
            )
            view.updateStoreAddress(null, 0, false, true, null)
        }
    }

    private fun handleRestaurantSelection(
        restaurant: Restaurant?,
        restaurantId: Long,
        isPickup: Boolean
    ) {
        // When location is off, the restaurant module requires location permission and the order
        // is pickup, nothing is fetched; a non-empty list is put into progress if the
        // share-my-location half screen was shown, or refreshed otherwise.
        if (!LocationUtil.isLocationEnabled() &&
            DataSourceHelper.getRestaurantModuleInteractor().isLocationPermissionRequired() && isPickup
        ) {
            if (!view.isListEmpty()) {
                if (AppCoreUtils.isShareMyLocationHalfScreenShown()) {
                    view.showProgress()
                } else view.refreshList()
            }
        } else {
            // The checks run in order: a given restaurant whose id is not -1, then a non-zero
            // stored id, then the last known location for pickup, and otherwise an error. For
            // example, a null restaurant with id 0 on delivery ends in view.showError(null).
            if (restaurant != null && restaurant.id != -1L) fetchRestaurant(restaurant.id) else if (restaurantId != 0L) {
                fetchRestaurant(restaurantId)
            } else if (isPickup) {
                fetchLastKnownLocation()
            } else {
                view.showError(null)
            }
        }
    }


    /**
     * After this, the observers held in the container stop receiving results, and RxJava disposes
     * any observer added later at once.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Clears RestaurantDataSourceImpl's state and the delivery fulfilment settings; the restaurant
     * field keeps its value.
     */
    override fun resetFulfillment() {
        RestaurantDataSourceImpl.reset()
        DataSourceHelper.getDeliveryModuleInteractor().resetFulfillmentSettings()
    }

    override fun loadData() {
        // A cart pending check-in takes the checked-out order path; otherwise the current
        // restaurant is resolved locally.
        if (hasPendingCart()) fetchCheckedOutOrder(orderModuleInteractor) else loadCurrentRestaurant()
    }

    /**
     * Builds a message from the error and passes it to showRestaurantInfo; a null error gives a
     * null message.
     */
    private fun showErrorDialog(ex: McDException?) {
        var message: String? = null
        if (ex != null) {
            McDLog.d(ex)
            // Codes -10019, -10021, -10022 and -10027 all map to the error-fetching-categories
            // string.
            message = if (ex.errorCode == -10019 || ex.errorCode == -10021
                || ex.errorCode == -10022 || ex.errorCode == -10027
            ) {
                McDUtils.getString(com.ralnotra.mcdcoreapp.R.string.error_fetching_categories)
            } else {
                // The middleware's localized message is the starting value. It becomes the
                // exception's localizedMessage when the raw message contains the generic error
                // text, and the menu download failure string if it is still empty.
                var errorMessage: String? = McDMiddlewareError.getLocalizedMessage(ex)
                val exMessage =
                    if (AppCoreUtils.isEmpty(ex.message)) ex.genericMessage else ex.message!!
                val genericError =
                    McDUtils.getString(com.ralnotra.mcdcoreapp.R.string.error_generic)
                if (AppCoreUtils.isNotEmpty(exMessage) && exMessage.contains(genericError)) {
                    errorMessage = ex.localizedMessage
                }
                if (AppCoreUtils.isEmpty(errorMessage)) McDUtils.getString(com.ralnotra.mcdcoreapp.R.string.store_menu_download_fail) else errorMessage
            }
        }
        showRestaurantInfo(message)
    }

    override fun fetchCatalog(restaurant: Restaurant) {
        val outageProductCodes = ArrayList<String>()
        // Outage codes are collected and sent to the order module only when outage display is on
        // and the catalog lists some; otherwise an empty list goes to the catalog fetch.
        if (StoreOutageProductsHelper.isShowProductsOutage() && restaurant.catalog != null && AppCoreUtils.isNotEmpty(
                restaurant.catalog.outageProductCodes
            )
        ) {
            outageProductCodes.addAll(restaurant.catalog.outageProductCodes)
            DataSourceHelper.getOrderModuleInteractor()
                .updateOutageProductCodes(restaurant.id, outageProductCodes)
        }
        // The outage observer receives the catalog's own code list, which is null when there is no
        // catalog, rather than the local list built above.
        orderModuleInteractor.fetchRestaurantCatalog(
            restaurant.id, true,
            outageProductCodes, AppCoreUtils.getOfferBucketList(restaurant)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createOutageObserver(
                    restaurant.id,
                    restaurant.catalog?.outageProductCodes
                )
            )
    }

    private fun createCheckedOutOrderObserver(): McDObserver<Order> {
        val orderObserver: McDObserver<Order> = object : McDObserver<Order>() {
            // Errors are only logged, and the view is not updated.
            override fun onError(e: McDException) {
                McDLog.d(e)
            }

            // A parsed store id loads that restaurant; with no id the location search is used
            // instead.
            override fun onResponse(order: Order) {
                val storeId = parseStoreId(order)
                if (storeId != null) {
                    fetchRestaurant(storeId)
                } else {
                    fetchLastKnownLocation()
                }
            }
        }
        disposables.add(orderObserver)
        return orderObserver
    }

    private fun fetchLastKnownLocation() {
        LocationUtil.getLastKnownLocationLatLng(ApplicationContext.getAppContext()) { onLocationReceived(it) }
    }


    override fun fetchCheckedOutOrder(orderModuleInteractor: OrderModuleInteractor?) {
        // Reads the checked-out order off the main thread and delivers it to the observer on the
        // main thread.
        this.orderModuleInteractor.checkedOutOrder
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createCheckedOutOrderObserver())
    }

    /**
     * Returns null when there is no base cart, the store id is empty or it does not parse as a
     * Long; "1234" gives 1234, while "12a" is logged and gives null.
     */
    override fun parseStoreId(order: Order): Long? {
        if (order.baseCart != null && AppCoreUtils.isNotEmpty(order.baseCart.storeId)) {
            try {
                return order.baseCart.storeId!!.toLong()
            } catch (e: NumberFormatException) {
                McDLog.d(e)
            }
        }
        return null
    }


    private fun onLocationReceived(location: Location?) {
        if (location != null) {
            // Searches with no store type filter, the default radius divided by 1000 (5000 gives
            // 5.0), the data source's marginal distance and the geofence page size.
            fetchNearbyRestaurants(
                location, arrayOf(),
                (LocationHelper.defaultRadius / 1000).toDouble(),
                restaurantDataSourceInteractor.getMarginalDistance(),
                GeofenceUtil.getRestaurantPageSize()
            )
        } else {
            // A null location shows an empty address and stops the loader without a search.
            view.updateStoreAddress(null, 0, false, true, null)
            view.hideLoader()
        }
    }

    private fun fetchNearbyRestaurants(
        latLng: Location, storeType: Array<String>?, distance: Double?,
        marginalDistance: Double?, pageSize: Int?
    ) {
        val observer = createRestaurantListObserver()
        // The observer is registered before subscribing so that dispose can cancel a search still
        // in flight.
        disposables.add(observer)
        restaurantDataSourceInteractor.getNearestRestaurants(latLng, storeType, distance, marginalDistance, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun createRefreshObserver(): McDObserver<Boolean> {
        val observer: McDObserver<Boolean> = object : McDObserver<Boolean>() {
            override fun onError(e: McDException) {
                // Failure and success both end in updateView, so a failed outage update still
                // reveals the content.
                updateView()
            }

            override fun onResponse(response: Boolean) {
                updateView()
            }
        }
        disposables.add(observer)
        return observer
    }

    /**
     * Every path that knows a store id arrives here; the restaurant observer then picks between an
     * outage refresh and a full catalog fetch.
     */
    override fun fetchRestaurant(restaurantId: Long) {
        val dataSourceInteractor = DataSourceHelper.getRestaurantDataSourceInteractor()
        dataSourceInteractor.getRestaurant(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createRestaurantObserver())
    }

    private fun createRestaurantObserver(): McDObserver<Restaurant> {
        val observer: McDObserver<Restaurant> = object : McDObserver<Restaurant>() {
            override fun onError(e: McDException) {
                McDLog.d(e)
                // Failures use showDeliveryError, which chooses between the dialog path and the
                // view error by fulfilment type.
                showDeliveryError(e)
            }

            override fun onResponse(restaurant: Restaurant) {
                // The field is set before caching so the id stored under STORE_ID matches it;
                // loadCurrentRestaurant reads this key back for pickup.
                this@RecentAndFavPresenterImpl.restaurant = restaurant

                DataSourceHelper.getLocalCacheManagerDataSource().putLong(
                    "STORE_ID",
                    this@RecentAndFavPresenterImpl.restaurant!!.id
                )
                // When the interactor's current restaurant id matches this restaurant, only outage
                // codes are refreshed. Otherwise the full catalog is fetched.
                if (isCurrentRestaurant(
                        orderModuleInteractor,
                        restaurant.id
                    )
                ) {
                    updateOutageCodes(restaurant.id, restaurant.catalog?.outageProductCodes)
                } else fetchCatalog(restaurant)
            }
        }
        disposables.add(observer)
        return observer
    }

    private fun updateView() {
        // This is the final step of each refresh: the content is shown and the loader hidden.
        view.showContent()
        view.hideLoader()
    }

    override fun hasPendingCart(): Boolean {
        return orderModuleInteractor.isCartPendingForCheckInAvailable()
    }

    /**
     * A null current id never matches; a current id of 42 with restaurantId 42 gives true.
     */
    override fun isCurrentRestaurant(orderModuleInteractor: OrderModuleInteractor, restaurantId: Long): Boolean {
        return orderModuleInteractor.getCurrentRestaurantId() != null &&
            orderModuleInteractor.getCurrentRestaurantId() == restaurantId
    }

    private fun loadCurrentRestaurant() {
        val isPickUp =
            DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypePickUp()
        var restaurant: Restaurant? = null
        var restaurantId: Long = 0
        // Pickup reads both the order module's current restaurant and the cached STORE_ID, which
        // defaults to 0; delivery reads only the delivery restaurant id and leaves restaurant
        // null.
        if (isPickUp) {
            restaurant = DataSourceHelper.getOrderModuleInteractor().currentRestaurant
            restaurantId = DataSourceHelper.getLocalCacheManagerDataSource().getLong(
                "STORE_ID", 0
            )
        } else {
            restaurantId =
                DataSourceHelper.getDeliveryModuleInteractor().getDeliveryRestaurantId()
        }
        handleRestaurantSelection(restaurant, restaurantId, isPickUp)
    }
}
