/*
 * Declares the ordering operations the screens call, almost all returning RxJava types: a Single
 * gives one value or one error, and getProductById gives a Flowable. Five members return no Rx
 * type. The three getOrderRequestInfoFor builders return an OrderRequestInfo directly, and that
 * type is what several placeOrder overloads take. The cache-clearing and cleanUp methods return
 * nothing.
 */
package com.ralnotra.order.datasource

import androidx.core.util.Pair
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest
import com.ralnotra.androidsdk.ordering.network.model.request.RoaOrderUpdateSpotNumber
import com.ralnotra.mcdcoreapp.listeners.McDListener
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The order data of the ordering flow: the cart, placing and checking in orders, their status and
 * the recent orders. [OrderDataSourceConnector] implements it over the ordering SDK.
 */
interface OrderDataSource {
    /**
     * releaseOrder and the ROA update, spot-number, paid-cancel and status calls all take the
     * order's check-in code as a string next to their request.
     */
    fun releaseOrder(orderRequest: ReleaseOrderRequest, checkInCode: String): Single<Order>
    fun updateCurrentOrderRestaurantId(restaurantId: Long, checkInCode: String): Single<Boolean>
    /**
     * These placeOrder overloads and the zero-value ones yield both the Order and its OrderInfo as
     * one androidx Pair. The two-argument placeOrder further down yields only the Order.
     */
    fun placeOrder(orderRequestInfo: OrderRequestInfo, type: Int, cardHolderName: String): Single<Pair<Order, OrderInfo>>
    fun placeOrderForCash(orderRequestInfo: OrderRequestInfo, type: Int): Single<Pair<Order, OrderInfo>>
    fun placeOrder(paymentCard: PaymentCard, type: Int, priceType: Int): Single<Pair<Order, OrderInfo>>
    /**
     * One zero-value overload takes a ready OrderRequestInfo. The other takes only type and
     * priceType.
     */
    fun placeZeroValueOrder(orderRequestInfo: OrderRequestInfo, type: Int): Single<Pair<Order, OrderInfo>>
    fun placeZeroValueOrder(type: Int, priceType: Int): Single<Pair<Order, OrderInfo>>
    fun placeZeroValueOrderForROA(orderRequestInfo: OrderRequestInfo, type: Int, priceType: Int): Single<Pair<Order, OrderInfo>>
    fun updateROAPodFulfillment(orderRequest: ROAFulfillmentOrderRequest, checkInCode: String): Single<Order>
    fun getOrderStatus(checkInCode: String): Single<OrderStatus>
    fun getCurrentCart(): Single<Cart>
    fun getCartInfo(): Single<CartInfo>
    /**
     * getCheckedOutOrder and getOrderInfo each have a NewIfExpired twin with the same result type.
     */
    fun getCheckedOutOrder(): Single<Order>
    fun getCheckedOutOrderNewIfExpired(): Single<Order>
    fun getOrderInfo(): Single<OrderInfo>
    fun getOrderInfoNewOrderIfExpired(): Single<OrderInfo>
    /**
     * Despite its name, this takes a categoryId. A Flowable can emit more than one product list,
     * unlike the Singles here.
     */
    fun getProductById(categoryId: Int): Flowable<List<Product>>
    fun getListOfRecentOrders(limit: Int): Single<List<RecentOrder>>
    /**
     * reOrder takes an McDListener of any type and also returns a Single, so a caller may get
     * results both ways.
     */
    fun reOrder(recentOrder: RecentOrder, mcDListener: McDListener<*>): Single<Boolean>
    fun cancelOrder(): Single<Boolean>
    fun cancelROAPaidOrder(checkInCode: String): Single<HashMapResponse>
    fun getCompleteOrders(): Single<List<Order>>
    fun getCompleteCartProduct(partialCartProduct: CartProduct): Single<CartProduct>
    /**
     * This overload adds the filterOutageCustomization flag and the filterCustomizationByPod value
     * that the one-argument version lacks.
     */
    fun getCompleteCartProduct(partialCartProduct: CartProduct, filterOutageCustomization: Boolean, filterCustomizationByPod: Int): Single<CartProduct>
    fun getListOfFoundationalCheckInOrders(): Single<List<Order>>
    fun completeOrder(orderFulfilmentInfo: OrderFulfilmentInfo): Single<Order>
    fun updateRoaOrderSpotNumber(updateSpotRequest: RoaOrderUpdateSpotNumber, checkInCode: String): Single<Order>
    /**
     * These builders are synchronous and keyed only by priceType. Their OrderRequestInfo can be
     * passed to any placeOrder or placeZeroValueOrder overload that takes one.
     */
    fun getOrderRequestInfoForPaymentCard(priceType: Int): OrderRequestInfo
    fun getOrderRequestInfoForPaymentAccount(priceType: Int): OrderRequestInfo
    fun getOrderRequestInfoForZeroValueOrder(priceType: Int): OrderRequestInfo
    fun placeOrder(orderRequestInfo: OrderRequestInfo, type: Int): Single<Order>
    /**
     * Both return Unit, so a caller learns nothing of success or failure.
     */
    fun clearCacheForRecentOrdersAfterSuccessfulCheckIn()
    fun cleanUp()
    /**
     * Every cart mutation answers with a Single of Boolean. A CartOffer from
     * convertOfferInfoToCartOffer is the type that updateOffer and addOfferToCart accept.
     */
    fun updateProductInCart(cartProduct: CartProduct): Single<Boolean>
    fun updatePromotionProductInCart(cartProduct: CartProduct): Single<Boolean>
    fun updateOffer(cartOffer: CartOffer): Single<Boolean>
    fun addOfferToCart(cartOffer: CartOffer): Single<Boolean>
    fun convertOfferInfoToCartOffer(offerInfo: OfferInfo): Single<CartOffer>
    fun addNoBagProductToCart(cartProduct: CartProduct): Single<Boolean>
    fun addProductToCart(cartProduct: CartProduct): Single<Boolean>
    fun deleteProductFromCart(cartProduct: CartProduct): Single<Boolean>
    fun deleteProductByProductIdsFromCart(productIds: List<Long>): Single<Boolean>
    fun deletePromotionProductFromCart(cartProduct: CartProduct): Single<Boolean>
    /**
     * Both data and productIds may be null. The last flag is passed as dupeAndClearModifiedCart.
     */
    fun editOrder(data: RootStorage?, productType: Int, operationType: Int, productIds: List<Long>?, dupeAndClearModifiedCart: Boolean): Single<Boolean>
    /**
     * All three validateCart variants answer with the validated Cart and its CartInfo as a Pair.
     * Only validateCartROA has forceValidate, and options may be null in both Int-mode variants.
     */
    fun validateCart(customerName: String, operationMode: Int, validationType: Int, priceType: Int): Single<Pair<Cart, CartInfo>>
    fun validateCartROA(operationMode: Int, priceType: Int, isTpOrder: Boolean, validationType: Int, options: List<String>?, forceValidate: Boolean): Single<Pair<Cart, CartInfo>>
    fun validateCart(operationMode: Int, priceType: Int, isTpOrder: Boolean, validationType: Int, options: List<String>?): Single<Pair<Cart, CartInfo>>
    /**
     * This gives only whether recent orders exist, where getListOfRecentOrders returns them up to
     * a limit.
     */
    fun hasRecentOrders(): Single<Boolean>
    fun getRecentCompletedOrder(): Single<Order>
}
