/*
 * Places a delivery order and follows it up through four LiveData. Both place methods hand their
 * Single to placeOrder, which runs it on the io scheduler and posts the order or the error on the
 * main thread. Emptying the basket and reading the delivery status are separate calls and are not
 * chained to placing. All subscriptions go into one CompositeDisposable, which is cleared with the
 * view model.
 */
package com.ralnotra.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.datasource.OrderDataSourceConnector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The check-out of a delivery order: places it (with the delivery partner of flex delivery), then
 * empties the basket and reads the placed order's delivery status.
 */
class OneAppDeliveryCheckoutVM : ViewModel() {

    private val orderResponse = MutableLiveData<Order>()
    /**
     * Shared: a failed placement and a failed status read both land here, so observers cannot tell
     * from this LiveData alone which call failed.
     */
    private val orderError = MutableLiveData<McDException>()
    private val cartDeleted = MutableLiveData<Boolean>()
    private val orderStatus = MutableLiveData<OneAppDeliveryOrderStatus>()
    private val disposables = CompositeDisposable()

    fun getOrderResponse(): LiveData<Order> = orderResponse

    fun getOrderError(): LiveData<McDException>? = orderError

    fun getCartDeleted(): LiveData<Boolean> = cartDeleted

    fun getOrderStatus(): LiveData<OneAppDeliveryOrderStatus> = orderStatus

    fun placeDeliveryOrder(orderRequestInfo: OrderRequestInfo?) {
        // A null request returns at once and changes no LiveData, so the screen hears neither a
        // response nor an error.
        if (orderRequestInfo == null) return
        placeOrder(DataSourceHelper.getOneApDeliveryModuleInteractor().placeOrderOneApp(orderRequestInfo))
    }

    /**
     * Flex delivery places the order with the delivery partner (vendor) the customer's fulfilment
     * names; without one it is placed as a plain delivery order.
     */
    fun placeFlexDeliveryOrder(orderRequestInfo: OrderRequestInfo?, vendorId: String?) {
        if (orderRequestInfo == null) return
        val interactor = DataSourceHelper.getOneApDeliveryModuleInteractor()
        // isNullOrEmpty treats an empty vendor id like null, so "" also takes the one-argument
        // call.
        placeOrder(if (vendorId.isNullOrEmpty()) interactor.placeOrderOneApp(orderRequestInfo) else interactor.placeOrderOneApp(orderRequestInfo, vendorId))
    }

    private fun placeOrder(order: Single<Order>?) {
        // Without a Single, nothing is subscribed and no LiveData changes.
        if (order == null) return
        // subscribeWith returns the observer itself, which is what gets added, so clearing the
        // disposables stops a pending placement from posting.
        disposables.add(order.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : McDObserver<Order>() {
                override fun onResponse(response: Order) {
                    // Setting value directly is allowed here only because observeOn moved this
                    // callback to the main thread.
                    orderResponse.value = response
                }

                override fun onError(exception: McDException) {
                    orderError.value = exception
                }
            }))
    }

    /**
     * Empties the basket of the placed order; false when that failed.
     */
    fun deleteCart() {
        disposables.add(OrderDataSourceConnector().cancelOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : McDObserver<Boolean>() {
                override fun onResponse(response: Boolean) {
                    cartDeleted.value = response
                }

                override fun onError(exception: McDException) {
                    // A failed call posts false, the same as a false response, so observers see
                    // one "not emptied" outcome for both.
                    cartDeleted.value = false
                }
            }))
    }

    /**
     * Reads the delivery status of the placed order from its delivery partner and keeps it as the
     * delivery module keeps a status.
     */
    fun fetchOrderStatus(vendorId: String?, deliveryId: String?, trackingUrl: String?) {
        // Only the vendor and delivery ids are required; trackingUrl is passed on even when null.
        if (vendorId == null || deliveryId == null) return
        val interactor = DataSourceHelper.getOneApDeliveryModuleInteractor()
        disposables.add(interactor.fetchDeliveryOrderStatus(vendorId, deliveryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : McDObserver<OneAppDeliveryOrderStatus>() {
                override fun onResponse(response: OneAppDeliveryOrderStatus) {
                    // The status is processed before it is posted, so the delivery module holds it
                    // by the time observers are told.
                    interactor.processDeliveryOrderStatusResponse(response, trackingUrl)
                    orderStatus.value = response
                }

                override fun onError(exception: McDException) {
                    orderError.value = exception
                }
            }))
    }

    override fun onCleared() {
        // Clearing disposes every pending subscription, so no callback writes these LiveData after
        // the view model ends.
        disposables.clear()
        super.onCleared()
    }
}
