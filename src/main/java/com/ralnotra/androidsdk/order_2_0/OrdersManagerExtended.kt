/*
 * Exposes the orders module as one manager: order and cart network calls go to an orders request
 * handler, bag edits go to an add-to-bag handler, and local data lives in storage built from the
 * subclass's storage settings. Both handlers are reached through companion getters that construct
 * a new handler on every access, so each call works on its own handler instance. Storage comes in
 * two kinds: the orders store reached through disk, and one products store per restaurant, named
 * from the module name and the restaurant id. When a logout is reported, the orders store and the
 * products store of each restaurant listed in it are wiped.
 */
package com.ralnotra.androidsdk.order_2_0

import com.ralnotra.androidsdk.configuration.manager.RootManager
import com.ralnotra.androidsdk.core.factory.McDEventListener
import com.ralnotra.androidsdk.core.persistence.PersistenceManager
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.order_2_0.network.factory.AddToBag
import com.ralnotra.androidsdk.order_2_0.network.factory.OrdersRequest
import com.ralnotra.androidsdk.order_2_0.network.internal.AddToBagHandler
import com.ralnotra.androidsdk.order_2_0.network.internal.OrdersAPIHandler
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.network.model.RecentOrders
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice

import io.reactivex.Single

import java.util.Locale

abstract class OrdersManagerExtended : RootManager(), OrdersRequest, McDEventListener, AddToBag {
    /**
     * The storage settings of the orders store, under the name the orders module gives them.
     */
    abstract fun getStorageConfig(): StorageConfiguration.Builder

    /**
     * Hands the subclass's settings to the base manager's storage configuration hook.
     */
    override fun getStorageConfiguration(): StorageConfiguration.Builder = getStorageConfig()

    /**
     * A new storage manager on the orders store; the caller closes it.
     */
    val disk: StorageManager
        get() = storageManager

    /**
     * Storage settings from the base manager, reused for every per-restaurant products store
     * opened by productsStorage.
     */
    val config: StorageConfiguration.Builder
        get() = storageConfiguration

    override fun createCart(
        channel: String,
        deliveryInformation: DeliveryInformation?,
        orderRequest: OrderInitializationDataOrderRequest,
        orderFulfillmentArea: OrderFulfillmentArea,
        preselectedFundingSource: PreselectedFundingSource,
        restaurantId: Long
    ): Single<CartUpdateResult> {
        // Passes the handler's Single back untouched, so its errors and threading are whatever the
        // handler gives.
        return ordersRequest.createCart(
            channel,
            deliveryInformation,
            orderRequest,
            orderFulfillmentArea,
            preselectedFundingSource,
            restaurantId
        )
    }

    override fun getOrderSummary(orderId: String): Single<OrderSummary> {
        return ordersRequest.getOrderSummary(orderId)
    }

    /**
     * Each call asks PersistenceManager for a store named from the module name and restaurant id;
     * for example, restaurant 42 gives moduleName followed by "-products-42". The caller closes
     * the result, as OrdersPurger does after emptying it.
     */
    fun productsStorage(restaurantId: Long): StorageManager {
        return PersistenceManager.getStorageManager(
            moduleName + "-products-" + restaurantId,
            config
        )
    }

    fun purgeOrders() {
        // The purger closes the storage manager it is given, so the one taken from disk here is
        // not used again.
        OrdersPurger().purge(disk)
    }

    override fun totalizeCart(
        orderRequestCart: OrderRequestCart,
        channel: String,
        locale: Locale,
        restaurantId: Long
    ): Single<CartTotalizationResult> {
        return ordersRequest.totalizeCart(orderRequestCart, channel, locale, restaurantId)
    }

    override fun getOrder(orderId: String, locale: Locale): Single<OrderUpdateResult> {
        return ordersRequest.getOrder(orderId, locale)
    }

    override fun getCart(): OrderRequestCart {
        // Read from a newly built add-to-bag handler, so the cart comes from wherever that handler
        // keeps it, not from state in this manager.
        return addToBag.getCart()
    }

    override fun patchFulfillmentArea(
        orderId: String,
        storeArea: String,
        locationIdentifier: String?,
        locale: Locale
    ): Single<OrderUpdateResult> {
        return ordersRequest.patchFulfillmentArea(orderId, storeArea, locationIdentifier)
    }

    override fun postOrder(
        channel: String,
        restaurantId: Long,
        preselectedFundingSource: PreselectedFundingSource,
        orderRequest: OrderInitializationDataOrderRequest,
        orderFulfillmentArea: OrderFulfillmentArea,
        deliveryInformation: DeliveryInformation?,
        locale: Locale
    ): Single<OrderUpdateResult> {
        return ordersRequest.postOrder(
            channel,
            restaurantId,
            preselectedFundingSource,
            orderRequest,
            orderFulfillmentArea,
            deliveryInformation
        )
    }

    override fun patchPaymentInitiation(
        orderId: String,
        device: StoredPaymentMethodDevice,
        application: StoredPaymentMethodApplication,
        fundingSource: PreselectedFundingSource,
        locale: Locale
    ): Single<OrderUpdateResult> {
        return ordersRequest.patchPaymentInitiation(
            orderId,
            device,
            application,
            fundingSource
        )
    }

    override fun replaceCart(orderRequestCart: OrderRequestCart): OrderRequestCart {
        // Returns whatever the handler hands back after the replace, not necessarily the same
        // object that was passed in.
        return addToBag.replaceCart(orderRequestCart)
    }

    override fun putPreOrderCart(
        channel: String,
        cartId: String,
        deliveryInformation: DeliveryInformation?,
        orderRequest: OrderInitializationDataOrderRequest,
        orderFulfillmentArea: OrderFulfillmentArea,
        preselectedFundingSource: PreselectedFundingSource,
        restaurantId: Long,
        locale: Locale
    ): Single<CartUpdateResult> {
        return ordersRequest.putPreOrderCart(
            channel,
            cartId,
            deliveryInformation,
            orderRequest,
            orderFulfillmentArea,
            preselectedFundingSource,
            restaurantId
        )
    }

    override fun clearCart() {
        addToBag.clearCart()
    }

    override fun patchOrderState(
        orderId: String,
        desiredState: String,
        locale: Locale
    ): Single<OrderUpdateResult> {
        return ordersRequest.patchOrderState(orderId, desiredState)
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Only a logout triggers cleanup; a login leaves stored orders and products as they are.
        if(!isLoggedIn) {
            purgeOrders()
        }
    }

    override fun getRecentOrders(
        newerThanOrderIDOnly: String?,
        startAtOrderID: String?,
        maxOrdersToReturn: Int,
        filterMethod: String?,
        states: String?
    ): Single<RecentOrders> {
        // All five filters pass through as given, and null ones are left for the handler to
        // interpret.
        return ordersRequest.getRecentOrders(newerThanOrderIDOnly, startAtOrderID, maxOrdersToReturn, filterMethod, states)
    }

    override fun putPreOrderConvertCart(
        cartId: String,
        channel: String,
        restaurantId: Long,
        locale: Locale
    ): Single<OrderUpdateResult> {
        return ordersRequest.putPreOrderConvertCart(cartId, channel, restaurantId)
    }
    /**
     * These are getters, not stored values: each read of ordersRequest or addToBag constructs a
     * fresh handler.
     */
    companion object {
        private val ordersRequest: OrdersRequest
            get() = OrdersAPIHandler()
        private val addToBag: AddToBag
            get() = AddToBagHandler()
    }
}
