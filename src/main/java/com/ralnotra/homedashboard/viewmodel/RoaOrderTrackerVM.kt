package com.ralnotra.homedashboard.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.common.util.SphericalUtil
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.util.OrderHelperExtended
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The ready-on-arrival order tracker on the home screen: loads the checked-out order's restaurant,
 * tells whether the customer is inside the restaurant's geofence, and follows the order's status
 * (a finished order goes home for its thank-you card, a reverted payment opens the cancellation
 * screen).
 */
class RoaOrderTrackerVM : ViewModel() {

    /** True once the checked-out order has been read back (it was not in the cart model). */
    val checkedOutOrder = MutableLiveData<Boolean>()

    /** True when the order's confirmation screen should open (the customer asked to view the order). */
    val navigateToOrderStatusScreen = MutableLiveData<Boolean>()

    /** The order's status, read after each geofence check. */
    val orderStatusLiveData = MutableLiveData<OrderStatus>()

    /** True when the home screen should open again (the order is finished). */
    val navigateToHomeScreen = MutableLiveData<Boolean>()

    private val restaurantLiveData = MutableLiveData<Restaurant>()
    private val disposables = CompositeDisposable()

    /** The order's restaurant; null when it could not be loaded. */
    fun getRestaurantLiveData(): LiveData<Restaurant> = restaurantLiveData

    /** Loads the restaurant of the order. */
    fun setRestaurantId(restaurantId: Long) {
        disposables.add(RestaurantDataSourceImpl().getRestaurantById(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restaurant -> restaurantLiveData.value = restaurant },
                { error ->
                    McDLog.error(TAG, "Restaurant $restaurantId not loaded: ${error.message}")
                    restaurantLiveData.value = null
                }))
    }

    /**
     * Fetches the recent orders, which brings the pending order back into the order store, then
     * reads the checked-out order. When the customer had asked to view the order, its confirmation
     * screen opens.
     */
    fun getListOfRecentOrders() {
        val limit = AppConfigurationManager.getInstance().getIntForKey("appParams.maxRecentOrderPerCustomer")
        disposables.add(DataSourceHelper.getOrderModuleInteractor().getRecentOrders(limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ readCheckedOutOrder() }, { error ->
                McDLog.error(TAG, "Recent orders not loaded: ${error.message}")
                readCheckedOutOrder()
            }))
    }

    private fun readCheckedOutOrder() {
        val single = CartViewModel.getInstance().getCheckedOutOrderAsync({ error ->
            McDLog.error(TAG, "Checked-out order not read: ${error.message}")
        }, object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                navigateToHomeScreen.value = response
            }

            override fun onError(exception: McDException) {
                McDLog.error(TAG, "Order not cancelled: ${exception.message}")
            }
        })
        if (single == null) {
            AppDialogUtilsExtended.stopActivityIndicator()
            checkedOutOrder.value = false
            return
        }
        disposables.add(single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order ->
                AppDialogUtilsExtended.stopActivityIndicator()
                CartViewModel.getInstance().checkedOutOrder = order
                checkedOutOrder.value = true
                if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_VIEW_ORDER_CLICKED", false)) {
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_VIEW_ORDER_CLICKED")
                    navigateToOrderStatusScreen.value = true
                }
            }, { error ->
                AppDialogUtilsExtended.stopActivityIndicator()
                McDLog.error(TAG, "Checked-out order not read: ${error.message}")
                checkedOutOrder.value = false
            }))
    }

    /**
     * Tells the listener whether the customer's last known location lies inside the restaurant's
     * geofence (the radius of its GEOFENCING area, in metres), then reads the order's status.
     * Without a location, a geofence area or the restaurant, the answer is false.
     */
    fun checkGeoFenceLocation(storeId: Long, listener: McDListener<Boolean>) {
        val restaurant = restaurantLiveData.value
        if (restaurant != null && restaurant.id == storeId) {
            checkLocation(restaurant, listener)
            return
        }
        disposables.add(RestaurantDataSourceImpl().getRestaurantById(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded -> checkLocation(loaded, listener) },
                { error -> listener.onResponse(false, error as? McDException ?: McDException(-1, error), null) }))
    }

    private fun checkLocation(restaurant: Restaurant, listener: McDListener<Boolean>) {
        val radius = getGeofenceRadius(restaurant)
        McdLocationManager.getLastKnownLocationLatLng(ApplicationContext.getContext()) { location ->
            val storeLocation = restaurant.location
            val inside = location != null && radius != null && storeLocation != null &&
                SphericalUtil.computeDistanceBetween(LatLng(location.latitude, location.longitude),
                    LatLng(storeLocation.latitude, storeLocation.longitude)) <= radius
            listener.onResponse(inside, null, null)
            fetchOrderStatus()
        }
    }

    private fun getGeofenceRadius(restaurant: Restaurant): Double? {
        var radius: Double? = null
        restaurant.areas?.forEach { area ->
            if ("GEOFENCING".equals(area.areaType, ignoreCase = true)) {
                radius = area.capacity?.toDoubleOrNull()
            }
        }
        return radius
    }

    private fun fetchOrderStatus() {
        val checkInCode = CartViewModel.getInstance().checkedOutOrder?.baseCart?.checkInCode ?: return
        DataSourceHelper.getOrderModuleInteractor().getOrderStatus(checkInCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<OrderStatus>() {
                override fun onResponse(response: OrderStatus) {
                    orderStatusLiveData.value = response
                }

                override fun onError(exception: McDException) {
                    McDLog.error(TAG, "Order status not loaded: ${exception.message}")
                    orderStatusLiveData.value = null
                }
            })
    }

    /** Without location services the geofence cannot be told, so the tracker shows its error tile. */
    fun showGeoFenceErrorTile(): Boolean = !LocationUtil.isLocationEnabled()

    /** The error tile is the tracker card drawn off premise: it is drawn from the order's status. */
    fun generateGeofenceErrorTile() {
        fetchOrderStatus()
    }

    /**
     * The order is finished: the cart, the recent orders cache, the pending order and the stored order with its pod (as the
     * confirmation's completion clears it) are cleared and the home screen opens again (with its
     * thank-you card).
     */
    fun updateFromOrderStatus(orderStatus: OrderStatus) {
        McDLog.info(TAG, "Order finished: ${orderStatus.status}")
        CartViewModel.getInstance().clear()
        DataSourceHelper.getOrderModuleInteractor().clearCacheForRecentOrdersAfterCheckIn()
        OrderHelperExtended.setPendingOrderForROA(false)
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_ORDER_IN_KITCHEN")
        ROAUtils.cancelOrder(true, false)
        DataSourceHelper.getOrderModuleInteractor().clearCacheData()
        navigateToHomeScreen.value = true
    }

    /** The payment was reverted: the cancellation screen tells the customer (error type "2"). */
    fun showAlertOrderCanceled() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("ERROR_TYPE", "2")
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CANCELLATION", intent, ApplicationContext.getContext(), 7005, true)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private val TAG = RoaOrderTrackerVM::class.java.simpleName
    }
}
