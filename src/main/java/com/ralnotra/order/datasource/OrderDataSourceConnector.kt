/*
 * Connects the order screens to the ordering SDK's OrderingManager. Many methods forward a single
 * call and return its Rx Single or Flowable; the rest build payment requests, choose between ROA,
 * restaurant and delivery calls, or turn errors into text. Every placement goes through the
 * two-argument placeOrder. Most placement paths then pair the order with freshly fetched order
 * info, and all of them hand the order to handlePlaceOrderResponse, which writes expiry times and
 * the checked-out order into shared caches. Customization helpers build display strings from a
 * product's customizations, and the localized-message methods form a chain that ends in an
 * error-code lookup.
 */
package com.ralnotra.order.datasource

import android.content.res.Resources
import android.util.LongSparseArray
import androidx.core.util.Pair
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery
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
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest
import com.ralnotra.androidsdk.ordering.network.model.request.RoaOrderUpdateSpotNumber
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.MapUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.order.R
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.ROAHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreOutageProductsHelper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

/**
 * Open class with many open members, so a subclass can replace single steps such as validation,
 * response handling or message lookup.
 */
open class OrderDataSourceConnector : OrderDataSource {

    /**
     * Shared SDK entry point that every cart and order call goes through. It is a var, so another
     * manager can be assigned before the calls are made.
     */
    var orderingManager: OrderingManager = OrderingManager.getInstance()

    /**
     * Holds the background subscription started by fetchOrderHistory. cleanUp clears it, which
     * disposes any work still running.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Despite its name, this only asks the SDK whether an active order exists and returns that
     * answer unchanged.
     */
    open fun switchToDeliveryBasket(): Single<Boolean> {
        return orderingManager.hasActiveOrder()
    }

    /**
     * Sets the app-wide flag that a release call is in progress before the request is built.
     * Nothing in this class sets it back, so whoever handles the result must reset it.
     */
    override fun releaseOrder(orderRequest: ReleaseOrderRequest, checkInCode: String): Single<Order> {
        AppCoreUtils.setROAReleaseCallInProgressStatus(true)
        return orderingManager.releaseOrder(orderRequest, checkInCode)
    }

    /**
     * Resolves the restaurant that the ROA order was placed at and branches on it. ROA-enabled
     * restaurants get an immediate false. Other restaurants send the id and check-in code through
     * applyVoucher.
     */
    override fun updateCurrentOrderRestaurantId(restaurantId: Long, checkInCode: String): Single<Boolean> {
        return ROAHelper.getROAOrderPlacedRestaurantInstance().flatMap { restaurant ->
            if (RoaConfigHelper.isRoaEnabledRestaurant(restaurant)) {
                // An empty Observable turned into a Single with a default emits that default, so
                // the caller receives false rather than an error.
                Observable.empty<Boolean>().single(false)
            } else {
                // The try is an expression, so its value, either the SDK's Single or the fallback
                // below, becomes the lambda's result.
                try {
                    orderingManager.applyVoucher(restaurantId.toString(), checkInCode)
                } catch (exception: IllegalArgumentException) {
                    // An empty or null check-in code is turned into an McDException with code 0
                    // and the original message. Because it is thrown inside flatMap, the returned
                    // Single fails with it. Any other IllegalArgumentException falls through to a
                    // false result.
                    if (exception.message!!.equals("CheckInCode name cannot be null or empty", true)) {
                        throw McDException(0, arrayOf(exception.message))
                    }
                    Observable.empty<Boolean>().single(false)
                }
            }
        }
    }

    /**
     * Places a card order and pairs it with order info. When 3-D Secure is enabled in the payment
     * module, the request is first given a ThreeDs block carrying the app's return URL. Both
     * branches then run the same chain.
     */
    override fun placeOrder(orderRequestInfo: OrderRequestInfo, type: Int, cardHolderName: String)
        : Single<Pair<Order, OrderInfo>> {
        return if (DataSourceHelper.getPaymentModuleInteractor().isAdyenThreeDsEnabled()) {
            // The request object passed in is modified in place, so the caller's instance also
            // carries the ThreeDs data afterwards.
            val threeDsInfo = ThreeDsInfo()
            val adyenParam = AdyenParam()
            adyenParam.setReturnUrl("exampleapp://3ds1_return")
            threeDsInfo.setAdyen(adyenParam)
            orderRequestInfo.setThreeDs(threeDsInfo)
            // handlePlaceOrderResponse runs in doOnSuccess after the pairing, so caches are
            // updated only when both the order and its order info arrive. If the order-info fetch
            // fails, nothing is recorded even though the order was placed.
            placeOrder(orderRequestInfo, type)
                .flatMap { order -> pairWithOrderInfo(order) }
                .doOnSuccess { orderInfo -> handlePlaceOrderResponse(orderInfo.first)
                }
        } else {
            placeOrder(orderRequestInfo, type)
                .flatMap { order -> pairWithOrderInfo(order) }
                .doOnSuccess { orderInfo -> handlePlaceOrderResponse(orderInfo.first)
                }
        }
    }

    /**
     * The same pipeline as a card order but without a 3-D Secure block, so the request is sent
     * exactly as given.
     */
    override fun placeOrderForCash(orderRequestInfo: OrderRequestInfo, type: Int): Single<Pair<Order, OrderInfo>> {
        return placeOrder(orderRequestInfo, type)
                .flatMap { order -> pairWithOrderInfo(order) }
                .doOnSuccess { orderInfo ->
                    handlePlaceOrderResponse(orderInfo.first)
                }
    }

    /**
     * Builds the request from cached payment ids and delegates to the three-argument overload.
     * That overload receives the cached "schema" string, or "" when none is stored, in the
     * card-holder-name position.
     */
    override fun placeOrder(paymentCard: PaymentCard, type: Int, priceType: Int): Single<Pair<Order, OrderInfo>> {
        val schemeStr: String = LocalCacheManager.getSharedInstance().getString2("schema", "") ?: ""
        val orderRequestInfo: OrderRequestInfo = getOrderRequestInfoForPaymentCard(priceType)
        return placeOrder(orderRequestInfo, type, schemeStr)
    }

    /**
     * Places an order whose request the caller has already built, then pairs it and records it
     * like any other placement.
     */
    override fun placeZeroValueOrder(orderRequestInfo: OrderRequestInfo, type: Int): Single<Pair<Order, OrderInfo>> {
        return placeOrder(orderRequestInfo, type)
            .flatMap { order -> pairWithOrderInfo(order) }
            .doOnSuccess { orderInfo -> handlePlaceOrderResponse(orderInfo.first) }
    }

    /**
     * Builds a zero-value request and places it; priceType only selects the request builder here.
     */
    override fun placeZeroValueOrder(type: Int, priceType: Int): Single<Pair<Order, OrderInfo>> {
        val orderRequestInfo: OrderRequestInfo = getOrderRequestInfoForZeroValueOrder(priceType)
        return placeOrder(orderRequestInfo, type)
            .flatMap { order -> pairWithOrderInfo(order) }
            .doOnSuccess { orderInfo -> handlePlaceOrderResponse(orderInfo.first) }
    }

    /**
     * The ROA variant rebuilds the payment inside the caller's request, keeping its pod, before
     * placing it.
     */
    override fun placeZeroValueOrderForROA(orderRequestInfo: OrderRequestInfo, type: Int, priceType: Int): Single<Pair<Order, OrderInfo>> {
        val requestInfo: OrderRequestInfo = getOrderRequestInfoForZeroValueOrderForROA(orderRequestInfo, priceType)
        return placeOrder(requestInfo, type)
            .flatMap { order -> pairWithOrderInfo(order) }
            .doOnSuccess { orderInfo -> handlePlaceOrderResponse(orderInfo.first) }
    }

    override fun updateROAPodFulfillment(orderRequest: ROAFulfillmentOrderRequest, checkInCode: String): Single<Order> {
        return orderingManager.fulfillOrder(orderRequest, checkInCode)
    }

    /**
     * Reads the pending-order flag and the expiry check on each subscription, inside flatMap, so
     * both reflect the cache at that moment rather than at call time.
     */
    override fun getOrderStatus(checkInCode: String): Single<OrderStatus> {
        return ROAHelper.getROAOrderPlacedRestaurantInstance().flatMap { restaurant ->
            val mIsROAPendingOrder: Boolean = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)
            val isOrderCheckinCodeExpired: Boolean = DataSourceHelper.getOrderModuleInteractor().isOrderCheckinCodeExpired()
            // A pending ROA order always uses the per-order status call. Otherwise the plain
            // status call is used for non-ROA restaurants, or for ROA restaurants whose check-in
            // code has not expired; an expired code at an ROA restaurant gets an error.
            if (mIsROAPendingOrder) {
                orderingManager.fetchOrderStatusForOrder(checkInCode)
            } else if (!mIsROAPendingOrder && (!RoaConfigHelper.isRoaEnabledRestaurant(restaurant) || !isOrderCheckinCodeExpired)) {
                orderingManager.fetchOrderStatus(checkInCode)
            } else {
                Single.error<OrderStatus>(McDException(-1))
            }
        }
    }

    /**
     * Fetches the cart and then fetches CartInfo separately, emitting both together. A failure in
     * either call fails the whole result.
     */
    open fun getCart(): Single<Pair<Cart, CartInfo>> {
        return orderingManager
            .getCart()
            .flatMap { cart -> pairWithCartInfo(cart) }
    }

    override fun getCurrentCart(): Single<Cart> {
        return orderingManager
            .getCart()
    }

    override fun getCartInfo(): Single<CartInfo> {
        return orderingManager.getCartInfo()
    }

    override fun getCheckedOutOrder(): Single<Order> {
        return orderingManager.getOrder()
    }

    /**
     * When the stored check-in code has expired, a new order is placed from the old order's
     * payment data, which also stores fresh expiry times. Otherwise the existing order is
     * returned.
     */
    override fun getCheckedOutOrderNewIfExpired(): Single<Order> {
        return if (isOrderCheckinCodeExpired()) {
            placeOrderFromExistingCheckedOutOrder()
        } else {
            orderingManager.getOrder()
        }
    }

    override fun getOrderInfo(): Single<OrderInfo> {
        return orderingManager.fetchOrderInfo()
    }

    /**
     * On expiry the new placement must succeed first; only then is order info fetched, so the info
     * matches the new order.
     */
    override fun getOrderInfoNewOrderIfExpired(): Single<OrderInfo> {
        return if (isOrderCheckinCodeExpired()) {
            placeOrderFromExistingCheckedOutOrder()
                    .flatMap {
                        orderingManager.fetchOrderInfo()
                    }
        } else {
            orderingManager.fetchOrderInfo()
        }
    }

    /**
     * Re-places the SDK's current order using the request built by getOrderRequestFromOrder with
     * type 1. It then records the result through handlePlaceOrderResponse, which writes a new
     * expiration time.
     */
    fun placeOrderFromExistingCheckedOutOrder(): Single<Order> {
        return orderingManager.getOrder()
                .flatMap { order ->
                    val orderRequest = getOrderRequestFromOrder(order)
                    placeOrder(orderRequest, 1)
                }
                .doOnSuccess { order -> handlePlaceOrderResponse(order) }
    }

    /**
     * Copies the cart's price type and payment method ids into a new request. The payment data id
     * is set to -1, as in the other request builders here.
     */
    fun getOrderRequestFromOrder(order: Order): OrderRequestInfo {
        val orderRequestInfo = OrderRequestInfo()
        orderRequestInfo.setPriceType(order.baseCart.priceType)

        // setPayment replaces the payment on each pass, so the request ends up carrying the cart's
        // last payment. An empty payment list leaves the request with no payment set.
        order.baseCart.payments.forEach { payment ->
            val orderPayment = OrderPayment()
            orderPayment.setCustomerPaymentMethodId(payment.customerPaymentMethodId)
            orderPayment.setPaymentMethodId(payment.paymentMethodId)
            orderPayment.setPaymentDataId(-1)
            orderRequestInfo.setPayment(orderPayment)
        }
        return orderRequestInfo
    }

    /**
     * Runs only when the order has a base cart. It writes the expiry for the current restaurant
     * type, stamps the placement time, resets the navigation flags and publishes the order to the
     * shared CartViewModel.
     */
    open fun handlePlaceOrderResponse(order: Order) {
        if (order.baseCart != null) {
            // Non-ROA restaurants get the fixed check-in expiry stored under
            // FOUNDATIONAL_CHECKIN_ORDER_RESPONSE. ROA restaurants get the configured expiry under
            // ROA_CHECKEDOUT_ORDER_EXPIRATION, which isOrderCheckinCodeExpired does not read.
            if (!RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.currentRestaurant)) {
                setCheckInCodeExpirationTime()
            } else {
                setROAOrderExpirationTime()
            }
            DataSourceHelper.getFoundationalOrderManagerHelper().setLastOrderPlacedTime(System.currentTimeMillis())
            AppCoreUtils.setAlreadyNavigatedPOD(false)
            AppCoreUtils.setOnNewOrder(true)
            // A new order: an earlier order's cancellation is no longer what home's card tells.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_ORDER_CANCELLED", false)
            CartViewModel.getInstance().checkedOutOrder = order
        }
    }

    override fun getProductById(categoryId: Int): Flowable<List<Product>> {
        return orderingManager.getProductsByCategory(categoryId)
    }

    override fun getListOfRecentOrders(limit: Int): Single<List<RecentOrder>> {
        return orderingManager.getRecentOrders(limit)
    }

    /**
     * Wraps the already-fetched cart and zips it with a new CartInfo request. The zip emits once
     * both are present, so the pair always holds the info fetched after the cart.
     */
    private fun pairWithCartInfo(cart: Cart)
        : SingleSource<Pair<Cart, CartInfo>> {
        return Single.just(cart)
            .zipWith(getCartInfo(),
                BiFunction<Cart, CartInfo, Pair<Cart, CartInfo>> {
                    cart, cartInfo -> Pair(cart, cartInfo)
                })
    }

    /**
     * Same pairing as pairWithCartInfo, but the CartInfo comes from the basket helper instead of
     * OrderingManager. All the validation paths use this one.
     */
    private fun pairWithBasketCartInfo(cart: Cart)
            : SingleSource<Pair<Cart, CartInfo>> {
        return Single.just(cart)
                .zipWith(DataSourceHelper.getBasketHelperInteractor().getCartInfo(),
                        BiFunction<Cart, CartInfo, Pair<Cart, CartInfo>> {
                            cart, cartInfo -> Pair(cart, cartInfo)
                        })
    }

    /**
     * Pairs a placed order with a fresh order-info fetch. An error from the fetch fails the pair,
     * and the placement callbacks that follow are skipped.
     */
    private fun pairWithOrderInfo(order: Order)
            : SingleSource<Pair<Order, OrderInfo>> {
        return Single.just(order)
                .zipWith(getOrderInfo(),
                        BiFunction<Order, OrderInfo, Pair<Order, OrderInfo>> {
                            order, orderInfo -> Pair(order, orderInfo)
                        })
    }

    /**
     * Two cart products count as duplicates when the SDK reports the same configuration, not when
     * they are the same object.
     */
    open fun isDuplicateProduct(lhsCartProduct: CartProduct, rhsCartProduct: CartProduct): Boolean {
        return orderingManager.isSameConfiguration(lhsCartProduct, rhsCartProduct)
    }

    override fun reOrder(recentOrder: RecentOrder, mcDListener: McDListener<*>): Single<Boolean> {
        // The SDK takes this option as an int, so the module's boolean is converted to 1 for true
        // and 0 for false. The product-outage flag is passed as a boolean.
        val handleDeliveryDisabledProducts = if (DataSourceHelper.getOrderModuleInteractor().handleDeliveryDisabledProducts()) 1 else 0
        return orderingManager.reorderRecentOrder(recentOrder,
            StoreOutageProductsHelper.isShowProductsOutage(), handleDeliveryDisabledProducts)
    }

    override fun cancelOrder(): Single<Boolean> {
        return orderingManager.deleteCurrentOrder()
    }

    override fun cancelROAPaidOrder(checkInCode: String): Single<HashMapResponse> {
        return orderingManager.fetchHashMapResponse(checkInCode)
    }

    override fun getCompleteOrders(): Single<List<Order>> {
        return orderingManager.getOrders()
    }

    fun getCompleteOrder(): Single<Order> = orderingManager.getOrder()

    /**
     * Loads the customer's order history (the SDK's full list of orders with their states), so the
     * SDK holds it; the SDK's list takes no channel or version.
     */
    fun fetchOrderHistory(channel: Int, version: Int) {
        // Runs on the io scheduler and only logs the count or the error message. The orders are
        // not returned to the caller, and the subscription is kept in disposables until cleanUp.
        disposables.add(orderingManager.getOrders()
            .subscribeOn(Schedulers.io())
            .subscribe({ orders -> McDLog.debug("OrderDataSourceConnector", "Order history: ${orders.size} orders (channel $channel, version $version)") },
                { error -> McDLog.error("OrderDataSourceConnector", "Order history: ${error.message}") }))
    }

    override fun getCompleteCartProduct(partialCartProduct: CartProduct): Single<CartProduct> {
        return orderingManager.refreshProduct(partialCartProduct)
    }

    override fun getCompleteCartProduct(partialCartProduct: CartProduct, filterOutageCustomization: Boolean, filterCustomizationByPod: Int): Single<CartProduct> {
        return orderingManager.configureProduct(partialCartProduct, filterOutageCustomization, filterCustomizationByPod)
    }

    override fun getListOfFoundationalCheckInOrders(): Single<List<Order>> {
        return orderingManager.getOrders()
    }

    override fun completeOrder(orderFulfilmentInfo: OrderFulfilmentInfo): Single<Order> {
        return orderingManager.submitFulfilment(orderFulfilmentInfo)
    }

    override fun updateRoaOrderSpotNumber(updateSpotRequest: RoaOrderUpdateSpotNumber, checkInCode: String): Single<Order> {
        return orderingManager.updateSpotNumber(updateSpotRequest, checkInCode)
    }

    /**
     * Builds a card payment from the cached payment method ids, which default to 0 when nothing is
     * cached. The device fingerprint is copied from the stored order request data, or set to null
     * when no such data exists.
     */
    override fun getOrderRequestInfoForPaymentCard(priceType: Int): OrderRequestInfo {
        val orderRequestInfo = OrderRequestInfo()
        val payment = OrderPayment()
        payment.setPaymentMethodId(LocalCacheManager.getSharedInstance().getInt("paymentMethodId", 0))
        payment.setCustomerPaymentMethodId(LocalCacheManager.getSharedInstance().getInt("customerPaymentMethodId", 0))
        payment.setPaymentDataId(-1)
        if (OrderHelper.getOrderRequestData() != null) {
            payment.setDeviceFingerprintID(OrderHelper.getOrderRequestData()!!.orderRequestInfo.payment.deviceFingerprintID)
        } else {
            payment.setDeviceFingerprintID(null)
        }
        orderRequestInfo.setPayment(payment)
        // Zero or a negative price type leaves the request's price type unset, so whatever default
        // the request has is used.
        if (priceType > 0) {
            orderRequestInfo.setPriceType(priceType)
        }
        // Client info for the fraud-check helper is attached only when that helper is enabled; the
        // same step appears in each request builder here.
        if (SiftHelper.getInstance().isSiftEnabled()) {
            orderRequestInfo.setClientInfo(SiftHelper.getInstance().getClientInfo())
        }
        return orderRequestInfo
    }

    /**
     * Account-based payment built like the card request, plus an instrument chosen from the cached
     * schema. The match ignores case, so "paypal" and "PayPal" both give "PAYPAL", and any other
     * value leaves the instrument unset.
     */
    override fun getOrderRequestInfoForPaymentAccount(priceType: Int): OrderRequestInfo {
        val orderRequestInfo = OrderRequestInfo()
        val payment = OrderPayment()
        payment.setPaymentMethodId(LocalCacheManager.getSharedInstance().getInt("paymentMethodId", 0))
        payment.setCustomerPaymentMethodId(LocalCacheManager.getSharedInstance().getInt("customerPaymentMethodId", 0))
        payment.setPaymentDataId(-1)
        if (LocalCacheManager.getSharedInstance().getString2("schema", "").equals("PAYPAL", true)) {
            payment.setInstrument("PAYPAL")
        } else if (LocalCacheManager.getSharedInstance().getString2("schema", "").equals("VENMO", true)) {
            payment.setInstrument("VENMO")
        }
        // The safe-call chain gives a null fingerprint when no stored request data exists, which
        // matches the explicit branch in the card builder.
        payment.setDeviceFingerprintID(OrderHelper.getOrderRequestData()?.orderRequestInfo?.payment?.deviceFingerprintID)
        orderRequestInfo.setPayment(payment)
        if (priceType > 0) {
            orderRequestInfo.setPriceType(priceType)
        }
        if (SiftHelper.getInstance().isSiftEnabled()) {
            orderRequestInfo.setClientInfo(SiftHelper.getInstance().getClientInfo())
        }
        return orderRequestInfo
    }

    /**
     * Both method ids start at 0. When Google Pay is selected, the configured expected card method
     * id is used instead, or -1 when no configuration is loaded, and the instrument is set to
     * "GOOGLE_PAY". priceType is not applied to this request.
     */
    override fun getOrderRequestInfoForZeroValueOrder(priceType: Int): OrderRequestInfo {
        val orderRequestInfo = OrderRequestInfo()
        val payment = OrderPayment()
        payment.setPaymentMethodId(0)
        payment.setCustomerPaymentMethodId(0)
        if (GooglePayHelper.getInstance().isGooglePaySelected()) {
            if (AppConfigurationManager.getConfiguration() != null) {
                payment.setPaymentMethodId(AppConfigurationManager.getConfiguration()
                    .getIntForKey("supportedPaymentMethods.creditCard.expectedPaymentMethodID"))
            } else {
                payment.setPaymentMethodId(-1)
            }
            payment.setInstrument("GOOGLE_PAY")
        }
        payment.setPaymentDataId(-1)
        orderRequestInfo.setPayment(payment)
        if (SiftHelper.getInstance().isSiftEnabled()) {
            orderRequestInfo.setClientInfo(SiftHelper.getInstance().getClientInfo())
        }
        return orderRequestInfo
    }

    /**
     * Replaces the caller's payment with a zero-value one and returns the same request object. The
     * original pod is copied first, because building the new payment would otherwise drop it.
     */
    open fun getOrderRequestInfoForZeroValueOrderForROA(orderRequestInfo: OrderRequestInfo, priceType: Int): OrderRequestInfo {
        val payment = OrderPayment()
        payment.setPaymentMethodId(0)
        payment.setCustomerPaymentMethodId(0)
        if (GooglePayHelper.getInstance().isGooglePaySelected()) {
            if (AppConfigurationManager.getConfiguration() != null) {
                payment.setPaymentMethodId(AppConfigurationManager.getConfiguration()
                    .getIntForKey("supportedPaymentMethods.creditCard.expectedPaymentMethodID"))
            } else {
                payment.setPaymentMethodId(-1)
            }
            payment.setInstrument("GOOGLE_PAY")
        }
        payment.setPaymentDataId(-1)
        payment.setPod(orderRequestInfo.payment.pod)
        orderRequestInfo.setPayment(payment)
        if (SiftHelper.getInstance().isSiftEnabled()) {
            orderRequestInfo.setClientInfo(SiftHelper.getInstance().getClientInfo())
        }
        return orderRequestInfo
    }

    /**
     * Every placement in this class ends here. ROA-enabled current restaurants use submitOrder;
     * all others use placeOrder, each with the same request and type.
     */
    override fun placeOrder(orderRequestInfo: OrderRequestInfo, type: Int): Single<Order> {
        return if (RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.currentRestaurant)) {
            orderingManager.submitOrder(orderRequestInfo, type)
        } else {
            orderingManager.placeOrder(orderRequestInfo, type)
        }
    }

    override fun clearCacheForRecentOrdersAfterSuccessfulCheckIn() {
        orderingManager.clearCache()
    }

    override fun cleanUp() {
        disposables.clear()
    }

    override fun updateProductInCart(cartProduct: CartProduct): Single<Boolean> {
        return orderingManager.updateProduct(cartProduct)
    }

    override fun updatePromotionProductInCart(cartProduct: CartProduct):Single<Boolean>  {
        return orderingManager.updateProduct(cartProduct)
    }

    override fun updateOffer(cartOffer: CartOffer): Single<Boolean> {
        return orderingManager.addOffer(cartOffer)
    }

    override fun addOfferToCart(cartOffer: CartOffer): Single<Boolean> {
        return orderingManager.addOffer(cartOffer)
    }

    override fun convertOfferInfoToCartOffer(offerInfo: OfferInfo): Single<CartOffer> {
        return orderingManager.createOffer(offerInfo)
    }

    /**
     * Copies quantities from the selected customizations, keyed by product id, onto the matching
     * customizations of the response. It does nothing when the map is null or empty, the response
     * is null, or the response has no customizations.
     */
    open fun setCustomization(response: CartProduct?, selectedCustomization: Map<Long, CartProduct>?) {
        if (!MapUtils.isEmpty(selectedCustomization) && response != null
            && AppCoreUtils.isNotEmpty(response.customizations)) {
            response.customizations.forEach { cartProduct ->
                if (cartProduct != null && cartProduct.product != null
                    && selectedCustomization!!.containsKey(cartProduct.product.getId())) {
                    cartProduct.quantity = selectedCustomization.get(cartProduct.product.getId())!!.quantity
                }
            }
        }
    }

    /**
     * Syncs a single product with both type codes 0, no id list and no duplicate-and-clear. These
     * are the same arguments editOrder passes through.
     */
    override fun addNoBagProductToCart(cartProduct: CartProduct): Single<Boolean> {
        return orderingManager.syncCart(cartProduct,
            0, 0, null, false)
    }

    override fun addProductToCart(cartProduct: CartProduct): Single<Boolean> {
        return orderingManager.addProduct(cartProduct)
    }

    override fun deleteProductFromCart(cartProduct: CartProduct): Single<Boolean> {
        return orderingManager.deleteProduct(cartProduct)
    }

    /**
     * Removes products by id through syncCart with product and operation type 3 and no product
     * object.
     */
    override fun deleteProductByProductIdsFromCart(productIds: List<Long>): Single<Boolean>  {
        return orderingManager.syncCart(null,
            3, 3, productIds, false)
    }

    open fun deleteOfferFromCart(cartOffer: CartOffer): Single<Boolean>  {
        return orderingManager.removeOffer(cartOffer)
    }

    /**
     * Despite its name, this only asks the SDK to validate the cart; whether offers and rewards
     * are removed depends on that validation.
     */
    open fun deleteOfferAndRewardFromCart(): Single<Boolean> {
        return orderingManager.validateCart()
    }

    override fun deletePromotionProductFromCart(cartProduct: CartProduct): Single<Boolean> {
        return orderingManager.clearProduct(cartProduct)
    }

    override fun editOrder(data: RootStorage?, productType: Int, operationType: Int, productIds: List<Long>?,
                           dupeAndClearModifiedCart: Boolean): Single<Boolean> {
        return orderingManager.syncCart(data, productType, operationType, productIds, dupeAndClearModifiedCart)
    }

    /**
     * This overload takes validationType before priceType, while the five-argument overload takes
     * them the other way round. The call swaps them to match, so check the order when editing
     * either signature.
     */
    override fun validateCart(customerName: String, operationMode: Int, validationType: Int, priceType: Int): Single<Pair<Cart, CartInfo>> {
        // Options sent with every validation for a named customer
        return validateCart(customerName, operationMode, priceType, validationType,
            Arrays.asList("ApplyPromotion", "CalculateEnergy", "EnableAutoEVM"))
    }

    open fun validateCart(customerName: String, operationMode: Int, priceType: Int, validationType: Int,
                          options: List<String>): Single<Pair<Cart, CartInfo>> {
        // The try only catches an McDException thrown while the call is being built; it is turned
        // into an error Single. Failures during subscription reach the caller through the Single
        // itself.
        return try {
            // The SDK's cart holds no customer name: the cart is validated at the restaurant as is
            orderingManager.validateCartForRestaurant(operationMode, priceType, false, validationType, options)
                .flatMap { cart -> pairWithBasketCartInfo(cart) }
        } catch (exception: McDException) {
            Single.error(exception)
        }
    }

    /**
     * isTpOrder is passed through, unlike the named-customer path, which always sends false.
     */
    override fun validateCartROA(operationMode: Int, priceType: Int, isTpOrder: Boolean, validationType: Int,
                                 options: List<String>?, forceValidate: Boolean): Single<Pair<Cart, CartInfo>> {
        return try {
            // The SDK sends every validation to the server, so a forced one is the same call
            orderingManager.validateCartForRoaRestaurant(operationMode, priceType, isTpOrder, validationType, options)
                .flatMap { cart -> pairWithBasketCartInfo(cart) }
        } catch (exception: McDException) {
            Single.error(exception)
        }
    }

    /**
     * Picks one of three SDK validations. Delivery details from the delivery module win when that
     * flow supplies them. Without them, the current restaurant's ROA flag chooses between the ROA
     * and the plain restaurant validation.
     */
    override fun validateCart(operationMode: Int, priceType: Int, isTpOrder: Boolean, validationType: Int,
                              options: List<String>?): Single<Pair<Cart, CartInfo>> {
        return try {
            // Delivery orders validate against the delivery details when available
            val cartDelivery: CartDelivery? = if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()) {
                DataSourceHelper.getOneApDeliveryModuleInteractor().getCartDeliveryForValidateCart()
            } else {
                null
            }
            val validation: Single<Cart> = if (cartDelivery == null) {
                if (RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.currentRestaurant)) {
                    orderingManager.validateCartForRoaRestaurant(operationMode, priceType, isTpOrder, validationType, options)
                } else {
                    orderingManager.validateCartForRestaurant(operationMode, priceType, isTpOrder, validationType, options)
                }
            } else {
                orderingManager.validateCartForDelivery(operationMode, priceType, isTpOrder, validationType, cartDelivery, options)
            }
            validation.flatMap { cart -> pairWithBasketCartInfo(cart) }
        } catch (exception: McDException) {
            Single.error(exception)
        }
    }

    /**
     * Returns "" when the product is missing or nothing differs from its defaults. Otherwise it
     * indexes ingredient and extra customizations by product code and joins one label per changed
     * customization.
     */
    open fun getCustomizationsString(cartProduct: CartProduct): String {
        val customizedProduct: Map<Long, CartProduct>? = getCustomizedProduct(cartProduct)
        if (cartProduct.product == null || customizedProduct == null
            || customizedProduct.isEmpty()) {
            return ""
        }
        val ingredients = LongSparseArray<CartProduct>()
        for (customization in cartProduct.customizations) {
            if (customization.recipeType == CartProduct.RecipeType.INGREDIENTS
                || customization.recipeType == CartProduct.RecipeType.EXTRAS) {
                ingredients.put(customization.productCode, customization)
            }
        }
        return updatedCustomizationsString(customizedProduct.values.iterator(), ingredients)
    }

    /**
     * Meals are read from their components, other products from their customizations. An entry is
     * kept when its quantity differs from the default or canInclude is true. Later entries with
     * the same product code replace earlier ones, while the LinkedHashMap keeps first-insertion
     * order.
     */
    open fun getCustomizedProduct(baseCartProduct: CartProduct?): Map<Long, CartProduct> {
        val customizationProductMap: MutableMap<Long, CartProduct> = LinkedHashMap()
        if (baseCartProduct == null) {
            return customizationProductMap
        }
        val customizations: List<CartProduct> = if (baseCartProduct.product != null
            && baseCartProduct.product.getProductType() === Product.Type.MEAL) {
            baseCartProduct.components
        } else {
            baseCartProduct.customizations
        }
        for (customization in customizations) {
            if (customization.quantity != customization.defaultQuantity || customization.canInclude()) {
                customizationProductMap[customization.productCode] = customization
            }
        }
        return customizationProductMap
    }

    /**
     * The wrapper version keeps more entries than the CartProduct one. An entry is skipped only
     * when it is at its default quantity, cannot be included, and is either cost-inclusive or at
     * quantity 0. A default-quantity entry that is not cost-inclusive and has a nonzero quantity
     * stays in the map.
     */
    open fun getCustomizedProduct(baseCartProduct: CartProductWrapper): Map<Long, CartProductWrapper> {
        val customizationProductMap: MutableMap<Long, CartProductWrapper> = LinkedHashMap()
        val customizations: List<CartProductWrapper> = if (baseCartProduct.cartProduct.product != null
            && baseCartProduct.cartProduct.product.getProductType() === Product.Type.MEAL) {
            baseCartProduct.components
        } else {
            baseCartProduct.customizations
        }
        if (!AppCoreUtils.isEmpty(customizations)) {
            for (customization in customizations) {
                if (customization.cartProduct.quantity == customization.cartProduct.defaultQuantity
                    && !customization.cartProduct.canInclude()
                    && (customization.cartProduct.isCostInclusive || customization.cartProduct.quantity == 0)) {
                    continue
                }
                customizationProductMap[customization.cartProduct.productCode] = customization
            }
        }
        return customizationProductMap
    }

    /**
     * Joins one label per customization with ", ", adding no trailing separator. The ingredient is
     * looked up by the customization's product id; a miss passes null, so that label is never
     * treated as a portion.
     */
    fun updatedCustomizationsString(iterator: Iterator<CartProduct>,
                                    ingredientSparseArray: LongSparseArray<CartProduct>) : String {
        val customizationsBuilder: java.lang.StringBuilder = java.lang.StringBuilder("")
        while (iterator.hasNext()) {
            val customization: CartProduct = iterator.next()
            customizationsBuilder.append(getCustomizationText(ingredientSparseArray.get(customization.product.getId()), customization))
            if (iterator.hasNext()) {
                customizationsBuilder.append(", ")
            }
        }
        return customizationsBuilder.toString()
    }

    /**
     * Picks the label in order: "no" for quantity 0, then the portion labels, then a unit label
     * from a resource, and finally a plain quantity label.
     */
    fun getCustomizationText(ingredient: CartProduct?, customization: CartProduct): String {
        val product: Product = customization.product
        val resources = ApplicationContext.getContext().getResources()
        if (customization.quantity == 0) {
            return resources.getString(R.string.customization_label_no, product.productName)
        } else {
            // Only an ingredient that accepts light and ranges 0 to 2 with default 1 is a portion.
            // For example, quantity 2 of such an ingredient gives the "extra" label.
            val isPortion: Boolean = (ingredient != null && customization.product.isAcceptsLight
                    && ingredient.minQuantity == 0 && ingredient.defaultQuantity == 1 && ingredient.maxQuantity == 2)
            val result = getFormattedString(customization, product, isPortion, resources)
            if (result != null) {
                return (result)
            } else if (product.productUnit != null) {
                // Builds a resource name from the lowercased unit plus a number suffix. For
                // example, unit "Slice" with quantity 3 looks up "slice_plural". A missing
                // resource gives identifier 0 and falls back to the quantity label.
                val quantityString = if (customization.quantity == 1) "_singular" else "_plural"
                val identifier = resources.getIdentifier(product.productUnit.lowercase(Locale.getDefault()) +
                        quantityString, "string", ApplicationContext.getContext().getPackageName())
                if (identifier != 0) {
                    val units = resources.getString(identifier)
                    return resources.getString(R.string.customization_label_for_product_unit,
                        customization.quantity, units, product.productName)
                }
            }
        }
        return resources.getString(R.string.customization_label_quantity,
            customization.quantity, product.productName)
    }

    /**
     * Returns null for anything that is not a portion, or for a portion quantity outside 0 to 2
     * that is not light, so the caller keeps looking. The light flag is checked before quantity,
     * so a light portion always reads as light.
     */
    fun getFormattedString(customization: CartProduct, product: Product, isPortion: Boolean, resources: Resources): String? {
        return if (isPortion) {
            if (customization.isLight) {
                resources.getString(R.string.customization_label_light, product.productName)
            } else {
                when (customization.quantity) {
                    0 -> resources.getString(R.string.customization_label_no, product.productName)
                    1 -> resources.getString(R.string.customization_label_regular, product.productName)
                    2 -> resources.getString(R.string.customization_label_extra, product.productName)
                    else -> null
                }
            }
        } else {
            null
        }
    }

    /**
     * Reads the check-in expiry time. A missing time or a pending ROA order gives false; otherwise
     * the result is true once the current time is past the stored time.
     */
    open fun isOrderCheckinCodeExpired(): Boolean {
        var checkinCodeExpirationTime: Long = 0L
        try {
            checkinCodeExpirationTime = DataSourceHelper.getLocalCacheManagerDataSource().getLong(
                "FOUNDATIONAL_CHECKIN_ORDER_RESPONSE", 0
            )
        } catch (ce: ClassCastException) {
            // The value may be stored as a string; convert it and store it back as a long
            McDLog.d(ce)
            // A string value is parsed and written back as a long, so later reads take the plain
            // getLong path. An empty or missing string leaves the time at 0 and the result false.
            // A value that is not numeric makes toLong throw out of this method.
            val expirationTime = DataSourceHelper.getLocalCacheManagerDataSource().getString(
                "FOUNDATIONAL_CHECKIN_ORDER_RESPONSE", null
            )
            if (!AppCoreUtils.isEmpty(expirationTime)) {
                checkinCodeExpirationTime = expirationTime.toLong()
                DataSourceHelper.getLocalCacheManagerDataSource().putLong(
                    "FOUNDATIONAL_CHECKIN_ORDER_RESPONSE",
                    checkinCodeExpirationTime
                )
            }
        }

        val mIsROAPendingOrder =
            DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("ROA_PENDING_ORDER", false)
        // The stored 0 doubles as "no expiry recorded", so an order placed with no stored time is
        // never reported as expired.
        if (checkinCodeExpirationTime != 0L && !mIsROAPendingOrder) {
            val discoveryTime = Calendar.getInstance()
            discoveryTime.timeInMillis = checkinCodeExpirationTime
            val currTime = Calendar.getInstance()
            return currTime.after(discoveryTime)
        }
        return false
    }

    /**
     * Asks for up to the configured maximum of recent orders and emits true when at least one
     * comes back. The configuration is read immediately, not on subscription.
     */
    override fun hasRecentOrders(): Single<Boolean> {
        val maxRecentOrders = AppConfigurationManager.getConfiguration().getIntForKey("appParams.maxRecentOrderPerCustomer")
        return orderingManager
            .getRecentOrders(maxRecentOrders)
            .flatMap { recentOrders ->
                Single.just(AppCoreUtils.isNotEmpty(recentOrders))
            }
    }

    override fun getRecentCompletedOrder(): Single<Order> {
        return orderingManager
            .fetchLastOrder()
    }

    /**
     * Entry point for error text. It passes through three forwarding methods that only hand on the
     * code, and ends in getEmptyCartLocalizedMessage.
     */
    open fun getLocalizedMessage(exception: McDException): String? {
        return getLocalizedMessageOrdering(exception.errorCode, exception)
    }

    fun getLocalizedMessageOrdering(errorCode: Int, exception: McDException): String? {
        return getOfferInCartLocalizedMessage(errorCode, exception)
    }

    fun getOfferInCartLocalizedMessage(errorCode: Int, exception: McDException): String? {
        return getCartLocalizedMessage(errorCode, exception)
    }

    fun getCartLocalizedMessage(errorCode: Int, exception: McDException): String? {
        return getEmptyCartLocalizedMessage(errorCode, exception)
    }

    fun getEmptyCartLocalizedMessage(errorCode: Int, exception: McDException): String? {
        // The five local cart error codes map to the generic error message; any other code goes on
        // to the middleware lookup.
        return when (errorCode) {
            CONST_ERROR_CODE_CLASS_CAST_EXCEPTION,
            CONST_ERROR_CODE_MISSING_CART_ITEM_RECORDS,
            CONST_ERROR_CODE_CART_MISSING_OUTLET,
            CONST_CART_OUTAGE,
            CONST_DELIVERY_DISABLED -> {
                McDMiddlewareError.getMessageString(R.string.generic_error_msg)
            }
            else -> handleMWErrors(exception)
        }
    }

    fun handleMWErrors(exception: McDException): String? {
        // Listed codes and the four inclusive ranges all map to the same generic message; for
        // example, 40210 falls in the first range. Any code outside them uses the middleware's own
        // localized text.
        when (exception.errorCode) {
            CONST_CBP_ERROR_CODE,
            CONST_ERROR_CODE_FROM_MW_5,
            CONST_ERROR_CODE_FROM_MW_6 -> {
                return McDMiddlewareError.getMessageString(
                    R.string.generic_foe_error_message
                )
            }
            in CONST_RM_ERROR_CODE_MIN..CONST_RM_ERROR_CODE_MAX,
            in CONST_RM_ERROR_CODE_FROM_MW_MIN..CONST_RM_ERROR_CODE_FROM_MW_MAX,
            in CONST_OC_ERROR_CODES_FROM_MW_MIN..CONST_OC_ERROR_CODES_FROM_MW_MAX,
            in CONST_PM_ERROR_CODES_FROM_MW_MIN..CONST_PM_ERROR_CODES_FROM_MW_MAX -> {
                return McDMiddlewareError.getMessageString(R.string.generic_foe_error_message)
            }
            else -> return McDMiddlewareError.getLocalizedMessage(exception)

        }
    }

    /**
     * Returns the message and whether a dialog should be shown. Checks run top to bottom and the
     * first match wins, so the two fixed codes are tested before the payment code lists. Only the
     * four list matches set the flag to true.
     */
    open fun getThreeDSLocalizedMessageAndShowDialog(exception: McDException): Pair<String?, Boolean> {
        val errorCode = exception.errorCode
        return when {
            errorCode == -1000001 ->
                Pair(ApplicationContext.getContext().getString(R.string.adyen_three_ds_error), false)
            errorCode == 11001 ->
                Pair(ApplicationContext.getContext().getString(R.string.error_generic), false)
            CheckInFlowHelper.isPaymentFailureErrorCodes(errorCode, AppCoreConstants.PAYMENT_EXCEPTION_ERROR_CODES) ->
                Pair(ApplicationContext.getContext().getString(R.string.payment_exception), true)
            CheckInFlowHelper.isPaymentFailureErrorCodes(errorCode, AppCoreConstants.GENERIC_PAYMENT_ERROR_CODES) ->
                Pair(ApplicationContext.getContext().getString(R.string.generic_payment_error_message), true)
            CheckInFlowHelper.isPaymentFailureErrorCodes(errorCode, AppCoreConstants.CARD_EXPIRED_ERROR_CODES) ->
                Pair(ApplicationContext.getContext().getString(R.string.payment_card_expired), true)
            CheckInFlowHelper.isPaymentFailureErrorCodes(errorCode, AppCoreConstants.THREE_DS_PAYMENT_ERROR_CODES) ->
                Pair(ApplicationContext.getContext().getString(R.string.threeds_payment_error), true)
            else -> Pair(getLocalizedMessage(exception), false)
        }
    }

    companion object {
        private const val CONST_ERROR_CODE_FROM_MW_5 = 50608
        private const val CONST_ERROR_CODE_FROM_MW_6 = 50611
        private const val CONST_CBP_ERROR_CODE = 50210
        private const val CONST_RM_ERROR_CODE_MIN = 40201
        private const val CONST_RM_ERROR_CODE_MAX = 40228
        private const val CONST_RM_ERROR_CODE_FROM_MW_MIN = 50066
        private const val CONST_RM_ERROR_CODE_FROM_MW_MAX = 50070
        private const val CONST_OC_ERROR_CODES_FROM_MW_MIN = 30072
        private const val CONST_OC_ERROR_CODES_FROM_MW_MAX = 30090
        private const val CONST_ERROR_CODE_CART_MISSING_OUTLET = -19040
        private const val CONST_ERROR_CODE_MISSING_CART_ITEM_RECORDS = -19041
        private const val CONST_ERROR_CODE_CLASS_CAST_EXCEPTION = -19037
        private const val CONST_PM_ERROR_CODES_FROM_MW_MIN = 40067
        private const val CONST_PM_ERROR_CODES_FROM_MW_MAX = 40070
        private const val CONST_CART_OUTAGE = -19036
        private const val CONST_DELIVERY_DISABLED = -19038

        @JvmStatic
        fun setCheckInCodeExpirationTime() {
            val currentTime: Calendar = Calendar.getInstance()
            currentTime.add(Calendar.MINUTE, 1440)
            DataSourceHelper.getLocalCacheManagerDataSource().putLong(
                "FOUNDATIONAL_CHECKIN_ORDER_RESPONSE",
                currentTime.timeInMillis
            )
        }

        @JvmStatic
        fun setROAOrderExpirationTime() {
            val expirationMin: Int = RoaConfigHelper.getRoaOrderExpirationTime()
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, expirationMin)
            DataSourceHelper.getLocalCacheManagerDataSource().putLong(
                "ROA_CHECKEDOUT_ORDER_EXPIRATION",
                calendar.timeInMillis
            )
        }
    }
}
