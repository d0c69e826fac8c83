/*
 * Declares the order and cart calls as RxJava Singles, each emitting one result model or an error.
 * Methods that take a locale default it to Locale.US, except totalizeCart, where the caller must
 * pass one; getOrderSummary, createCart and getRecentOrders take no locale at all. Calls on an
 * existing order are keyed by an order id string, and the pre-order cart calls by a cart id
 * string.
 */
package com.ralnotra.androidsdk.order_2_0.network.factory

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

interface OrdersRequest {

    /**
     * deliveryInformation is nullable, so an order without delivery details passes null;
     * createCart and putPreOrderCart accept null the same way.
     */
    fun postOrder(channel: String, restaurantId: Long, preselectedFundingSource: PreselectedFundingSource, orderRequest: OrderInitializationDataOrderRequest, orderFulfillmentArea: OrderFulfillmentArea, deliveryInformation: DeliveryInformation?, locale: Locale = Locale.US) : Single<OrderUpdateResult>

    fun getOrder(orderId: String, locale: Locale = Locale.US) : Single<OrderUpdateResult>

    fun patchOrderState(orderId: String, desiredState: String, locale: Locale = Locale.US) : Single<OrderUpdateResult>

    fun getOrderSummary(orderId: String) : Single<OrderSummary>

    fun createCart(channel: String, deliveryInformation: DeliveryInformation?, orderRequest: OrderInitializationDataOrderRequest, orderFulfillmentArea: OrderFulfillmentArea, preselectedFundingSource: PreselectedFundingSource, restaurantId: Long) : Single<CartUpdateResult>

    /**
     * Takes a complete OrderRequestCart rather than the separate order inputs that createCart and
     * putPreOrderCart receive.
     */
    fun totalizeCart(orderRequestCart: OrderRequestCart, channel: String, locale: Locale, restaurantId: Long) : Single<CartTotalizationResult>

    /**
     * Every filter except maxOrdersToReturn is nullable, so callers may leave any of them null;
     * only the maximum count must always be given.
     */
    fun getRecentOrders(newerThanOrderIDOnly: String?, startAtOrderID: String?, maxOrdersToReturn: Int, filterMethod: String?, states: String?) : Single<RecentOrders>

    /**
     * storeArea is required, while locationIdentifier may be null.
     */
    fun patchFulfillmentArea(orderId: String, storeArea: String, locationIdentifier: String?, locale: Locale = Locale.US) : Single<OrderUpdateResult>

    fun patchPaymentInitiation(orderId: String,
                               device: StoredPaymentMethodDevice,
                               application: StoredPaymentMethodApplication,
                               fundingSource: PreselectedFundingSource,
                               locale: Locale = Locale.US) : Single<OrderUpdateResult>

    /**
     * Takes the same order inputs as createCart plus the id of an existing cart, and adds a locale
     * that createCart lacks.
     */
    fun putPreOrderCart(channel: String, cartId: String, deliveryInformation: DeliveryInformation?, orderRequest: OrderInitializationDataOrderRequest,
                        orderFulfillmentArea: OrderFulfillmentArea, preselectedFundingSource: PreselectedFundingSource, restaurantId: Long, locale: Locale = Locale.US) : Single<CartUpdateResult>

    /**
     * Yields an OrderUpdateResult rather than a CartUpdateResult, the only cart-id call here that
     * does so.
     */
    fun putPreOrderConvertCart(cartId: String, channel: String, restaurantId: Long, locale: Locale = Locale.US) : Single<OrderUpdateResult>

}
