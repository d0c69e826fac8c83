/*
 * Sends order and cart requests and handles their results, persisting what comes back. Each
 * overridden request method generates a telemetry sequence id, starts a timing metric under it,
 * builds a request object with the same id and turns it into an RxJava Single wrapped by
 * McDHelper.switchThreadOnDemand. Side effects are attached to that Single: success callbacks save
 * to Realm savers and run error handlers, error callbacks resolve the API error, and doFinally
 * ends the metric. The side-effect helpers live in the companion object and receive the handler as
 * parent so they can reach its saver fields. Cart totals from get-order and totalization are
 * localized in place from the cart's display data, falling back to en-US, and totalization results
 * also get per-item validation errors merged in.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal

import androidx.annotation.RestrictTo
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.ObserverHelper
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric
import com.ralnotra.androidsdk.core.util.McDHelper
import com.ralnotra.androidsdk.order_2_0.network.factory.OrdersRequest
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.GetOrder
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.GetOrderSummary
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.GetRecentOrders
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PatchFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PatchOrderState
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PatchPaymentInitiation
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PostOrder
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PostPreOrderCart
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PutCartTotalization
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PutPreOrderCart
import com.ralnotra.androidsdk.order_2_0.network.internal.data_requests.PutPreOrderConvertCart
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.CartTotalizationRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OffersRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrderRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrderSummaryRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrdersErrorRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrdersExceptionRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.PreOrderCartRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.RecentOrdersRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalLocalization
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotal
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResultCartTotalItemTotal
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult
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
import com.ralnotra.androidsdk.order_2_0.persistence.model.OrdersErrorsRealm
import com.ralnotra.androidsdk.order_2_0.persistence.model.OrdersExceptionRealm
import com.ralnotra.androidsdk.order_2_0.util.CartErrorHandler
import com.ralnotra.androidsdk.order_2_0.util.CartTotalizationErrorHandler
import com.ralnotra.androidsdk.order_2_0.util.IdempotencyPreferencesUtil
import com.ralnotra.androidsdk.order_2_0.util.IdempotencyUtil
import com.ralnotra.androidsdk.order_2_0.util.OrdersErrorHandler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.realm.RealmList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The saver fields are mutable and are read through the parent argument by the companion helpers,
 * so replacing one changes where every later result of that kind is stored.
 */
@RestrictTo
internal class OrdersAPIHandler : OrdersRequest {
    /**
     * Shared by the convert-cart, post-order and get-order saves, and read back with getFirst by
     * the payment-initiation, order-state and fulfillment-area updates, which re-save that cached
     * order.
     */
    var orderRealmSaver = OrderRealmSaver()
    /**
     * Written only by toOrderSummary when a summary is built from an order response.
     */
    var orderSummaryRealmSaver = OrderSummaryRealmSaver()
    /**
     * Written only by saveRecentOrders on a successful recent-orders response.
     */
    var recentOrdersRealmSaver = RecentOrdersRealmSaver()
    /**
     * Written by localizeCartTotalization, only when the totalization result has a cart total.
     */
    var cartTotalizationRealmSaver = CartTotalizationRealmSaver()
    var offersRealmSaver = OffersRealmSaver()

    /**
     * Builds a PostPreOrderCart request and, on success, stores the returned cart and runs the
     * cart error handler on it. On error it records the API error message in an
     * OrdersExceptionRealm. Unlike most methods here, no argument is checked before the request is
     * built.
     */
    override fun createCart(
        channel: String,
        deliveryInformation: DeliveryInformation?,
        orderRequest: OrderInitializationDataOrderRequest,
        orderFulfillmentArea: OrderFulfillmentArea,
        preselectedFundingSource: PreselectedFundingSource,
        restaurantId: Long
    ): Single<CartUpdateResult> {
        // The metric sits in an AtomicReference so the doFinally lambda, which runs later on
        // whatever thread ends the Single, ends the same metric instance that was started here.
        val postPreOrderCartMetric = AtomicReference<TimeProfileMetric>()
        // One id serves both the metric and the request, so the timing and the network call can be
        // correlated in telemetry.
        val sequenceId = TelemetryManager.getInstance().generateId()
        postPreOrderCartMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "postPreOrderCart", sequenceId, "PostPreOrderCart"))

        // doFinally comes last in this chain, so in RxJava it runs once the subscriber has
        // received the result, on success, error or disposal. doAfterSuccess then stores the cart
        // only after the subscriber has been handed the value, so a subscriber that reads Realm
        // straight away may not see it yet.
        return McDHelper.switchThreadOnDemand(
            PostPreOrderCart(channel, deliveryInformation, sequenceId, orderRequest, orderFulfillmentArea, preselectedFundingSource, restaurantId).toSingleItem()
                .doAfterSuccess { result -> savePreOrderCart(result) }
                .doOnError { throwable -> logPostPreOrderCartError(throwable) }
                .doFinally { sendPostPreOrderCartMetric(postPreOrderCartMetric) }
        )
    }

    /**
     * Converts the cart identified by cartId through PutPreOrderConvertCart. The success path
     * stores the error name and the returned order, and the error path stores the exception
     * message. The locale argument is not passed on.
     */
    override fun putPreOrderConvertCart(
        cartId: String,
        channel: String,
        restaurantId: Long,
        locale: Locale
    ): Single<OrderUpdateResult> {
        // This check runs when the method is called, before the metric is started and before any
        // Single exists.
        McDHelper.requireNonEmpty(cartId, "cartId cannot be null or empty")
        val convertCartMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        convertCartMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "putPreOrderConvertCart", sequenceId, PUT_PRE_ORDER_CONVERT_CART_PROFILE_NAME))

        // Here doFinally sits above doAfterSuccess, so the metric is ended after the success
        // callback has returned and its timing includes the Realm writes in
        // handleConvertCartResult.
        return McDHelper.switchThreadOnDemand(
            PutPreOrderConvertCart(cartId, channel, restaurantId, sequenceId).toSingleItem()
                .doFinally { sendConvertCartMetric(convertCartMetric) }
                .doAfterSuccess { result -> handleConvertCartResult(this, result) }
                .doOnError { throwable -> logConvertCartError(throwable) }
        )
    }

    /**
     * Updates an existing cart through PutPreOrderCart with the same result handling as
     * createCart: it saves the returned cart, runs the cart error handler and records the
     * exception message on failure.
     */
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
        val putPreOrderCartMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        // PUT_PREORDER_PROFILE_NAME is also used by totalizeCart, so both report the profile
        // "PutPreOrderCart" and differ only in the method name given to startMetric.
        putPreOrderCartMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "putPreOrderCart", sequenceId, PUT_PREORDER_PROFILE_NAME))

        return McDHelper.switchThreadOnDemand(
            PutPreOrderCart(channel, cartId, deliveryInformation, sequenceId, orderRequest, orderFulfillmentArea, preselectedFundingSource, restaurantId)
                .toSingleItem()
                .doAfterSuccess { cartUpdateResult -> savePutPreOrderCart(cartUpdateResult) }
                .doOnError { throwable -> logPutPreOrderCartError(throwable) }
                .doFinally { sendPutPreOrderCartMetric(putPreOrderCartMetric) }
        )
    }

    /**
     * Sends the payment initiation for orderId. On success the response is passed to the error
     * handler, but what is re-saved is the first cached order, unchanged. The response fields are
     * not copied into it.
     */
    override fun patchPaymentInitiation(
        orderId: String,
        device: StoredPaymentMethodDevice,
        application: StoredPaymentMethodApplication,
        fundingSource: PreselectedFundingSource,
        locale: Locale
    ): Single<OrderUpdateResult> {
        // orderId is checked at call time, ahead of the metric and the request.
        McDHelper.requireNonEmpty(orderId, "orderId cannot be null or empty")
        val paymentInitiationMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        paymentInitiationMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "patchPaymentInitiation", sequenceId, PATCH_PAYMENT_INITIATION_PROFILE_NAME))

        return McDHelper.switchThreadOnDemand(
            PatchPaymentInitiation(orderId, device, application, fundingSource, sequenceId).toSingleItem()
                .doFinally { sendPaymentInitiationMetric(paymentInitiationMetric) }
                .doAfterSuccess { oderUpdateResult -> updatePaymentInitiationResult(this, oderUpdateResult) }
                .doOnError { throwable -> logPaymentInitiationError(throwable) }
        )
    }

    /**
     * Places an order through PostOrder after checking channel and restaurantId. On success it
     * records which idempotency key produced the returned order id, runs the orders error handler
     * and saves the order. On error it only resolves the API error and writes nothing to Realm.
     */
    override fun postOrder(
        channel: String,
        restaurantId: Long,
        preselectedFundingSource: PreselectedFundingSource,
        orderRequest: OrderInitializationDataOrderRequest,
        orderFulfillmentArea: OrderFulfillmentArea,
        deliveryInformation: DeliveryInformation?,
        locale: Locale
    ): Single<OrderUpdateResult> {
        McDHelper.requireNonEmpty(channel, "channel cannot be null or empty")
        McDHelper.requireNonEmpty(restaurantId.toString(), "restaurantID cannot be null or empty")

        val postOrderMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        postOrderMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "postOrder", sequenceId, POST_ORDER_PROFILE_NAME))

        // One IdempotencyUtil per call is captured by the success lambda, so every subscription to
        // the returned Single uses this same instance.
        val idempotencyUtil = IdempotencyUtil()
        return McDHelper.switchThreadOnDemand(
            PostOrder(
                channel,
                restaurantId,
                preselectedFundingSource,
                orderRequest,
                orderFulfillmentArea,
                deliveryInformation,
                sequenceId
            ).toSingleItem()
                .doFinally { sendPostOrderMetric(postOrderMetric) }
                .doAfterSuccess { result -> savePostOrderResult(this, idempotencyUtil, result) }
                .doOnError { throwable -> logPostOrderError(throwable) }
        )
    }

    /**
     * Changes the order's fulfillment area, with an optional location identifier. On success only
     * the fulfillment area from the response is copied into the first cached order, which is then
     * saved.
     */
    override fun patchFulfillmentArea(
        orderId: String,
        storeArea: String,
        locationIdentifier: String?,
        locale: Locale
    ): Single<OrderUpdateResult> {
        // orderId is checked at call time, ahead of the metric and the request.
        McDHelper.requireNonEmpty(orderId, "orderId cannot be null or empty")
        val patchFulfillmentAreaMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        patchFulfillmentAreaMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "patchFulfillmentArea", sequenceId, PATCH_FULFILLMENT_AREA_PROFILE_NAME))

        return McDHelper.switchThreadOnDemand(
            PatchFulfillmentArea(orderId, storeArea, locationIdentifier, sequenceId).toSingleItem()
                .doFinally { sendFulfillmentAreaMetric(patchFulfillmentAreaMetric) }
                .doAfterSuccess { result -> updateFulfillmentAreaResult(this, result) }
                .doOnError { throwable -> logFulfillmentAreaError(throwable) }
        )
    }

    /**
     * Fetches an order by id. The locale is captured so that handleGetOrderResult can localize the
     * order's cart total before the order is saved.
     */
    override fun getOrder(orderId: String, locale: Locale): Single<OrderUpdateResult> {
        McDHelper.requireNonEmpty(orderId, "orderId cannot be null or empty")
        val orderMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        orderMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "getOrder", sequenceId, GET_ORDER_PROFILE_NAME))

        return McDHelper.switchThreadOnDemand(
            GetOrder(orderId, sequenceId).toSingleItem()
                .doFinally { sendGetOrderMetric(orderMetric) }
                .doAfterSuccess { updateOrderResult -> handleGetOrderResult(this, locale, updateOrderResult) }
                .doOnError { throwable -> logGetOrderError(throwable) }
        )
    }

    /**
     * Requests a new state for the order. On success only the state from the response is copied
     * into the first cached order, and that order is saved.
     */
    override fun patchOrderState(
        orderId: String,
        desiredState: String,
        locale: Locale
    ): Single<OrderUpdateResult> {
        McDHelper.requireNonEmpty(orderId, "orderId cannot be null or empty")
        val patchOrderStateMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        patchOrderStateMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "patchOrderState", sequenceId, PATCH_ORDER_STATE_PROFILE_NAME))

        return McDHelper.switchThreadOnDemand(
            PatchOrderState(orderId, desiredState, sequenceId).toSingleItem()
                .doFinally { sendOrderStateMetric(patchOrderStateMetric) }
                .doAfterSuccess { result -> updateOrderStateResult(this, result) }
                .doOnError { throwable -> logOrderStateError(throwable) }
        )
    }

    /**
     * Fetches the order through GetOrderSummary, whose result toOrderSummary takes as an
     * OrderUpdateResult. From it a smaller OrderSummary is built and saved, and that summary
     * becomes the value of the returned Single.
     */
    override fun getOrderSummary(orderId: String): Single<OrderSummary> {
        McDHelper.requireNonEmpty(orderId, "orderId cannot be null or empty")
        val orderSummaryMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        orderSummaryMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "getOrderSummary", sequenceId, "GetOrderSummary"))

        // flatMap is used because toOrderSummary returns a SingleSource. Anything it throws
        // becomes an error signal, which reaches doOnError and then doFinally, both placed below
        // it.
        return McDHelper.switchThreadOnDemand(
            GetOrderSummary(orderId, sequenceId).toSingleItem()
                .flatMap { result -> toOrderSummary(this, result) }
                .doOnError { throwable -> logOrderSummaryError(throwable) }
                .doFinally { sendOrderSummaryMetric(orderSummaryMetric) }
        )
    }

    /**
     * Passes every filter straight to GetRecentOrders without checks. A null filter argument is
     * forwarded as null, and maxOrdersToReturn is passed through as given.
     */
    override fun getRecentOrders(
        newerThanOrderIDOnly: String?,
        startAtOrderID: String?,
        maxOrdersToReturn: Int,
        filterMethod: String?,
        states: String?
    ): Single<RecentOrders> {
        val recentOrdersMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        recentOrdersMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "getRecentOrders", sequenceId, "GetRecentOrders"))

        // On success the whole RecentOrders result is stored via the instance saver. Errors only
        // resolve the API error.
        return McDHelper.switchThreadOnDemand(
            GetRecentOrders(newerThanOrderIDOnly, startAtOrderID, maxOrdersToReturn, filterMethod, states, sequenceId).toSingleItem()
                .doFinally { sendRecentOrdersMetric(recentOrdersMetric) }
                .doAfterSuccess { result -> saveRecentOrders(this, result) }
                .doOnError { throwable -> logRecentOrdersError(throwable) }
        )
    }

    /**
     * Totalizes a cart through PutCartTotalization. The map step localizes the result, saves it
     * and merges validation errors into it against orderRequestCart. Because of the not-null
     * assertion there, a null result makes map fail, and that failure flows to doOnError.
     */
    override fun totalizeCart(
        orderRequestCart: OrderRequestCart,
        channel: String,
        locale: Locale,
        restaurantId: Long
    ): Single<CartTotalizationResult> {
        val cartTotalizationMetric = AtomicReference<TimeProfileMetric>()
        val sequenceId = TelemetryManager.getInstance().generateId()
        // Reuses the put-pre-order profile name, telling the two apart only by the
        // "cartTotalization" method name.
        cartTotalizationMetric.set(TelemetryManager.getInstance().startMetric("OrdersAPIHandler", "cartTotalization", sequenceId, PUT_PREORDER_PROFILE_NAME))

        return McDHelper.switchThreadOnDemand(
            PutCartTotalization(channel, restaurantId, orderRequestCart, sequenceId).toSingleItem()
                .doFinally { sendCartTotalizationMetric(cartTotalizationMetric) }
                .map { result -> localizeCartTotalization(this, locale, orderRequestCart, result)!! }
                .doOnError { throwable -> logCartTotalizationError(throwable) }
        )
    }

    /**
     * Writes validation failures into cartTotal in place, walking the requested items by position.
     * For each one it finds the first total item with the same id, or builds one from the request
     * and appends it. It then sets the item's reason and issue from the error whose itemIndex
     * equals that position. Example: a request of [A, B] against a total holding only A, with an
     * item error at index 1, appends a new B that carries index 1's reason and issue.
     */
    fun applyValidationErrors(
        cartTotal: CartTotalizationResultCartTotal,
        cartValidationFailureResult: CartValidationResult,
        orderRequestCart: OrderRequestCart
    ) {
        // The index here is the position in the request, so item errors are matched against the
        // request order and never against the order of cartTotal.items.
        orderRequestCart.items.forEachIndexed { itemIndex, _ ->
            // First cart total item matching the requested item
            var cartTotalItem: CartTotalizationResultCartTotalItemTotal? =
                cartTotal.items?.firstOrNull { it.id == orderRequestCart.items!![itemIndex].id }

            if (cartTotalItem == null) {
                // cartTotal is missing items, populate them from orderRequestCart instead
                cartTotalItem = CartTotalizationResultCartTotalItemTotal()
                // A built item gets only the id, name and quantity from the request. Choices and
                // customizations are not copied, so no causes are set on it.
                cartTotalItem!!.id = orderRequestCart.items!![itemIndex].id
                cartTotalItem!!.name = orderRequestCart.items!![itemIndex].name
                cartTotalItem!!.quantity = orderRequestCart.items!![itemIndex].quantity
                cartTotalItem!!.setReason(getItemReason(itemIndex, cartValidationFailureResult))
                cartTotalItem!!.setIssue(getItemIssue(itemIndex, cartValidationFailureResult))
                (cartTotal.items ?: RealmList<CartTotalizationResultCartTotalItemTotal>().also { cartTotal.items = it }).add(cartTotalItem!!)
            } else {
                // cartTotal has the item, update its values instead of adding a new one
                cartTotalItem!!.setReason(getItemReason(itemIndex, cartValidationFailureResult))
                // Existing items get reason and issue exactly as built ones do. Only existing
                // items go on to have their choice and customization causes set below.
                cartTotalItem!!.setIssue(getItemIssue(itemIndex, cartValidationFailureResult))

                // Choice causes are matched by the choice's position inside the item, and a
                // choice's customizations by their id. A customization with a null id throws here,
                // which fails the whole totalization Single.
                cartTotalItem!!.choices?.forEachIndexed { choiceIndex, _ ->
                    cartTotalItem!!.choices?.get(choiceIndex)?.customizations?.forEach {
                        it.setCause(getCustomizationCause(itemIndex, it.id!!.toLong(), cartValidationFailureResult))
                    }
                    cartTotalItem!!.choices?.get(choiceIndex)?.setCause(
                        getChoiceCause(itemIndex, choiceIndex, cartValidationFailureResult)
                    )
                }

                // Top-level customizations use the same lookup as customizations inside choices,
                // keyed only by item index and customization id, so one customization error
                // applies at both levels when the ids match.
                cartTotalItem!!.customizations?.forEach {
                    it.setCause(getCustomizationCause(itemIndex, it.id!!.toLong(), cartValidationFailureResult))
                }
            }
        }
    }

    /**
     * Returns from inside the forEach lambda end the whole function, because forEach is inline.
     * The first error with a matching itemIndex wins. Null is returned when itemErrors is null,
     * empty, or has no match.
     */
    fun getItemReason(itemIndex: Int, cartValidationFailureResult: CartValidationResult): String? {
        cartValidationFailureResult.itemErrors?.forEach { itemError ->
            if (itemError.itemIndex != null && itemIndex == itemError.itemIndex) {
                return itemError.reason
            }
        }
        return null
    }

    /**
     * Same scan as getItemReason but yields the issue. With several errors for one index, only the
     * first one's issue is returned.
     */
    fun getItemIssue(itemIndex: Int, cartValidationFailureResult: CartValidationResult): String? {
        cartValidationFailureResult.itemErrors?.forEach { itemError ->
            if (itemError.itemIndex != null && itemIndex == itemError.itemIndex) {
                return itemError.issue
            }
        }
        return null
    }

    /**
     * Scans item errors with a matching index in order and returns the cause of the first
     * customization error with a matching id. If the first matching item error has no such
     * customization, later item errors with the same index are still searched. Null means no match
     * at either level.
     */
    fun getCustomizationCause(itemIndex: Int, customizationId: Long, cartValidationFailureResult: CartValidationResult): String? {
        cartValidationFailureResult.itemErrors?.forEach { itemError ->
            if (itemError.itemIndex != null && itemIndex == itemError.itemIndex) {
                itemError.customizationErrors?.forEach { customizationError ->
                    if (customizationError.customizationID != null && customizationId == customizationError.customizationID) {
                        return customizationError.cause
                    }
                }
            }
        }
        return null
    }

    /**
     * Same two-level scan as getCustomizationCause, but inner entries are matched by the choice's
     * position instead of an id.
     */
    fun getChoiceCause(itemIndex: Int, choiceIndex: Int, cartValidationFailureResult: CartValidationResult): String? {
        cartValidationFailureResult.itemErrors?.forEach { itemError ->
            if (itemError.itemIndex != null && itemIndex == itemError.itemIndex) {
                itemError.choiceErrors?.forEach { choiceError ->
                    if (choiceError.choiceIndex != null && choiceIndex == choiceError.choiceIndex) {
                        return choiceError.cause
                    }
                }
            }
        }
        return null
    }

    /**
     * Sets image and name on every item, choice, customization, fee, donation, deposit and applied
     * discount of cartTotal from its display-data localization map. It mutates the object it was
     * given and returns it. extractDisplayDataLocalization() is called again for each lookup, and
     * if it returns null the not-null assertion throws.
     */
    fun localizeCartTotal(
        cartTotal: CartTotalizationResultCartTotal,
        locale: Locale
    ): CartTotalizationResultCartTotal {
        cartTotal.items?.forEach {
            // Localize individual items
            it.setImage(getItemImage(it.reference.id, cartTotal.extractDisplayDataLocalization()!!, locale))
            // Items and applied discounts are looked up by reference.id, while choices,
            // customizations, fees, donations and deposits are looked up by their id turned into
            // text. For example, id 42 becomes the key "42".
            it.setName(getItemName(it.reference.id, cartTotal.extractDisplayDataLocalization()!!, locale))

            // Localize item choices
            it.choices?.forEach { choice ->
                // Localize item complex choice customizations
                choice.customizations?.forEach { choiceCustomization ->
                    choiceCustomization.image = getItemImage(choiceCustomization.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
                    // A missing localization yields an empty string, so a customization with no
                    // entry for any locale ends up with blank image and name rather than keeping
                    // its old values.
                    choiceCustomization.name = getItemName(choiceCustomization.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
                }
                // The choice itself is localized after its nested customizations, and both use the
                // same per-id lookup.
                choice.image = getItemImage(choice.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
                choice.name = getItemName(choice.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
            }

            // Localize item customizations
            it.customizations?.forEach { customization ->
                customization.image = getItemImage(customization.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
                // Customizations attached directly to the item, outside any choice.
                customization.name = getItemName(customization.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
            }
        }

        // Localize cart fees
        cartTotal.fees.forEach { fee ->
            fee.image = getItemImage(fee.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
            // Fees, donations, deposits and applied discounts are iterated without a null check,
            // unlike items and their nested lists.
            fee.name = getItemName(fee.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
        }

        // Localize cart donations
        cartTotal.donations.forEach { donation ->
            donation.image = getItemImage(donation.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
            donation.name = getItemName(donation.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
        }

        // Localize cart deposits
        cartTotal.deposits.forEach { deposit ->
            deposit.image = getItemImage(deposit.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
            deposit.name = getItemName(deposit.id.toString(), cartTotal.extractDisplayDataLocalization()!!, locale)
        }

        // Localize applied discounts
        cartTotal.appliedDiscounts.forEach { discount ->
            discount.image = getItemImage(discount.reference.id, cartTotal.extractDisplayDataLocalization()!!, locale)
            // Discounts use their reference id, the same way items do.
            discount.name = getItemName(discount.reference.id, cartTotal.extractDisplayDataLocalization()!!, locale)
        }

        // This is the same instance that was passed in. handleGetOrderResult assigns it back,
        // while localizeCartTotalization ignores it and relies on the in-place changes.
        return cartTotal
    }

    /**
     * Name lookup, delegated with the name getter.
     */
    fun getItemName(
        menuItemId: String,
        menuItemLocalizationLookup: HashMap<String, HashMap<String, HashMap<String, CartTotalLocalization>>>,
        locale: Locale
    ): String {
        return lookupLocalizedProperty(menuItemId, menuItemLocalizationLookup, locale, CartTotalLocalization::getName)
    }

    /**
     * Image lookup, delegated with the image getter.
     */
    fun getItemImage(
        menuItemId: String,
        menuItemLocalizationLookup: HashMap<String, HashMap<String, HashMap<String, CartTotalLocalization>>>,
        locale: Locale
    ): String {
        return lookupLocalizedProperty(menuItemId, menuItemLocalizationLookup, locale, CartTotalLocalization::getImage)
    }

    /**
     * The lookup map is nested: an outer key that is never read, then menu item id, then language
     * tag, then the localization. Outer entries are tried one by one. The first one that holds the
     * id and has either the native tag or "en-US" answers, with the native tag preferred. Example:
     * a Canadian French locale looks up "fr-CA", and if only "en-US" exists that value is
     * returned.
     */
    fun lookupLocalizedProperty(
        menuItemId: String,
        menuItemLocalizationLookup: HashMap<String, HashMap<String, HashMap<String, CartTotalLocalization>>>,
        locale: Locale,
        propertyGetter: (CartTotalLocalization) -> String
    ): String {
        // Locale.toString() joins parts with underscores, such as "fr_CA". Replacing them turns it
        // into "fr-CA" to match the tag keys. A language-only locale gives just "fr".
        val nativeLanguage = locale.toString().replace("_", "-")
        // Locale.US.toLanguageTag() is "en-US", the fallback key.
        val enUSLanguage = Locale.US.toLanguageTag()

        // HashMap iteration order is not specified, so when several outer entries contain the same
        // id, which one answers is not fixed.
        for ((_, value) in menuItemLocalizationLookup) {
            value[menuItemId]?.let { menuItemLocalizations ->
                val nativeLocalization = menuItemLocalizations[nativeLanguage]
                val enUSLocalization = menuItemLocalizations[enUSLanguage]
                // There is no else branch. An entry that has the id but neither tag falls through,
                // and the loop goes on to the next outer entry.
                when {
                    nativeLocalization != null -> {
                        return propertyGetter(nativeLocalization)
                    }
                    enUSLocalization != null -> {
                        return propertyGetter(enUSLocalization)
                    }
                }
            }
        }
        // An empty string is returned when no outer entry yields a value, which includes an empty
        // map.
        return ""
    }

    /**
     * The helpers are static. Those that need the instance savers take the handler as parent, and
     * the rest create fresh savers and error handlers on each call.
     */
    companion object {
        /**
         * Ends the metric held in the reference. Each send*Metric helper below does the same thing
         * for its own request.
         */
        private fun sendConvertCartMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Records the failure by saving a new OrdersExceptionRealm whose ordersException holds the
         * API error message, or null when no throwable is given.
         */
        private fun logConvertCartError(throwable: Throwable?) {
            val ordersExceptionContainer = OrdersExceptionRealm()
            if (ordersExceptionContainer.ordersException != null) {
                OrdersExceptionRealmSaver().hasStoredItems()
            }
            ordersExceptionContainer.ordersException = if (throwable != null) { ObserverHelper.getApiError(throwable).message } else { null }
            OrdersExceptionRealmSaver().save(ordersExceptionContainer)
            if (throwable != null) {
                ObserverHelper.getApiError(throwable).errorCode
            }
        }

        /**
         * Does nothing for a null result. Otherwise it saves the name of the order error found by
         * OrdersErrorHandler in a new OrdersErrorsRealm, then saves the returned order as the
         * cached order.
         */
        private fun handleConvertCartResult(parent: OrdersAPIHandler, result: OrderUpdateResult?) {
            result?.let {
                //handle OrderUpdateResult exceptions
                val ordersErrorHandler = OrdersErrorHandler()
                ordersErrorHandler.getOrdersError(result)

                val ordersErrorContainer = OrdersErrorsRealm()
                if (ordersErrorContainer.ordersError != null) {
                    OrdersErrorRealmSaver().hasStoredItems()
                }
                // The stored value is the enum name of orderError. It is null when the handler
                // finds no error or the error has no orderError.
                ordersErrorContainer.ordersError = OrdersErrorHandler().getOrdersError(result)?.orderError?.name
                OrdersErrorRealmSaver().save(ordersErrorContainer)

                // Saving the order here is what lets the later patch methods find it through
                // orderRealmSaver.getFirst().
                parent.orderRealmSaver.save(result)

                PreOrderCartRealmSaver().hasStoredItems()
            }
        }

        private fun sendPutPreOrderCartMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Same exception recording as logConvertCartError, used for the cart update path.
         */
        private fun logPutPreOrderCartError(throwable: Throwable?) {
            val ordersExceptionContainer = OrdersExceptionRealm()
            if (ordersExceptionContainer.ordersException != null) {
                OrdersExceptionRealmSaver().hasStoredItems()
            }
            ordersExceptionContainer.ordersException = if (throwable != null) { ObserverHelper.getApiError(throwable).message } else { null }
            OrdersExceptionRealmSaver().save(ordersExceptionContainer)
            if (throwable != null) {
                ObserverHelper.getApiError(throwable).errorCode
            }
        }

        /**
         * Saves the returned cart before the cart error handler inspects it.
         */
        private fun savePutPreOrderCart(result: CartUpdateResult?) {
            result?.let {
                PreOrderCartRealmSaver().save(it)
                CartErrorHandler().getCartError(it)
            }
        }

        private fun sendPostPreOrderCartMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Same exception recording as logConvertCartError, used for the cart creation path.
         */
        private fun logPostPreOrderCartError(throwable: Throwable?) {
            val ordersExceptionContainer = OrdersExceptionRealm()
            if (ordersExceptionContainer.ordersException != null) {
                OrdersExceptionRealmSaver().hasStoredItems()
            }
            ordersExceptionContainer.ordersException = if (throwable != null) { ObserverHelper.getApiError(throwable).message } else { null }
            OrdersExceptionRealmSaver().save(ordersExceptionContainer)
            if (throwable != null) {
                ObserverHelper.getApiError(throwable).errorCode
            }
        }

        /**
         * Same as savePutPreOrderCart: the returned cart is saved, then the cart error handler
         * inspects it.
         */
        private fun savePreOrderCart(result: CartUpdateResult?) {
            result?.let {
                PreOrderCartRealmSaver().save(it)
                CartErrorHandler().getCartError(it)
            }
        }

        /**
         * The not-null assertion holds because RxJava's doOnError is always given a throwable.
         * Nothing is saved on this path.
         */
        private fun logPostOrderError(throwable: Throwable?) {
            val apiError = ObserverHelper.getApiError(throwable!!)
            apiError.errorCode
        }

        /**
         * Ties the new order to the idempotency key, runs the orders error handler and saves the
         * order.
         */
        private fun savePostOrderResult(parent: OrdersAPIHandler, idempotencyUtil: IdempotencyUtil, result: OrderUpdateResult?) {
            result?.let {
                val orderId = it.order.id.toString()
                // The key is read from preferences when the success arrives, not when the request
                // was built. If it is null, no mapping is saved but the order still is.
                IdempotencyPreferencesUtil.currentIdempotencyKey?.let { idempotencyKey ->
                    idempotencyUtil.saveIdempotencyMap(orderId, idempotencyKey)
                }
                OrdersErrorHandler().getOrdersError(it)
                parent.orderRealmSaver.save(it)
            }
        }

        private fun sendPostOrderMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Without a cached order, nothing happens at all: the error handler is not run and nothing
         * is saved.
         */
        private fun updatePaymentInitiationResult(parent: OrdersAPIHandler, result: OrderUpdateResult?) {
            result?.let {
                val cachedOrder = parent.orderRealmSaver.getFirst()
                cachedOrder?.let { order ->
                    OrdersErrorHandler().getOrdersError(it)
                    // The cached order is saved back as it was, with no field taken from the
                    // response.
                    parent.orderRealmSaver.save(order)
                }
            }
        }

        private fun logPaymentInitiationError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendPaymentInitiationMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Like the other patch updates, this depends on a cached order. Only the state field is
         * copied across, through the order's state setter.
         */
        private fun updateOrderStateResult(parent: OrdersAPIHandler, result: OrderUpdateResult?) {
            result?.let {
                val cachedOrder = parent.orderRealmSaver.getFirst()
                cachedOrder?.let { order ->
                    OrdersErrorHandler().getOrdersError(it)
                    order.order.state(it.order.state)
                    parent.orderRealmSaver.save(order)
                }
            }
        }

        private fun logOrderStateError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendOrderStateMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Copies only the fulfillment area from the response into the cached order. Without a
         * cached order, nothing is saved.
         */
        private fun updateFulfillmentAreaResult(parent: OrdersAPIHandler, result: OrderUpdateResult?) {
            result?.let {
                val cachedOrder = parent.orderRealmSaver.getFirst()
                cachedOrder?.let { order ->
                    OrdersErrorHandler().getOrdersError(it)

                    // The response's fulfillment area replaces the cached value even when the
                    // response holds none.
                    order.order.fulfillmentArea(it.order.fulfillmentArea)
                    parent.orderRealmSaver.save(order)
                }
            }
        }

        private fun logFulfillmentAreaError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendFulfillmentAreaMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Null results are skipped, and anything else replaces what the recent-orders saver
         * stores.
         */
        private fun saveRecentOrders(parent: OrdersAPIHandler, result: RecentOrders?) {
            result?.let {
                parent.recentOrdersRealmSaver.save(it)
            }
        }

        private fun logRecentOrdersError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendRecentOrdersMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Builds an OrderSummary from six fields of the returned order, saves it and wraps it in a
         * Single. A null result leaves orderSummary null, so the assertion on the return line
         * throws and flatMap turns that into an error.
         */
        private fun toOrderSummary(
            parent: OrdersAPIHandler,
            result: OrderUpdateResult?
        ): SingleSource<OrderSummary> {

            var orderSummary: OrderSummary? = null
            result?.let {
                orderSummary = OrderSummary()
                orderSummary!!.setOrderState(result.order.state)
                orderSummary!!.setDeliveryStatus(result.order.deliveryStatus)
                orderSummary!!.setRestaurantORBCode(result.order.restaurantORBCode)
                // The order id is stored as text in the summary.
                orderSummary!!.setOrderSummaryId(result.order.id.toString())
                orderSummary!!.setShortCode(result.order.shortCode)
                orderSummary!!.setChannelData(result.order.channelData)
            }

            orderSummary?.let { orderSummaryToSave -> parent.orderSummaryRealmSaver.save(orderSummaryToSave) }

            return Single.just(orderSummary!!)
        }

        private fun logOrderSummaryError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendOrderSummaryMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Runs the orders error handler first, then localizes the cart total for the caller's
         * locale. The order is saved with localized names and images.
         */
        private fun handleGetOrderResult(parent: OrdersAPIHandler, locale: Locale, getOrder: OrderUpdateResult?) {
            getOrder?.let {
                val ordersErrorHandler = OrdersErrorHandler()
                ordersErrorHandler.getOrdersError(getOrder)

                val totalUnLocalized = getOrder.order.cartTotal
                // Throws if the cart total's localization data is null, which fails the getOrder
                // Single's success callback.
                val totalLocalized = parent.localizeCartTotal(totalUnLocalized, locale)
                getOrder.order.cartTotal = totalLocalized
                parent.orderRealmSaver.save(getOrder)
            }
        }

        private fun logGetOrderError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendGetOrderMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * If the result has a cart total, it is localized and then saved. Validation errors are
         * merged into the same object only after that save call. The error handler then runs, and
         * the same result instance, or null, is returned to the map step.
         */
        private fun localizeCartTotalization(
            parent: OrdersAPIHandler,
            locale: Locale,
            orderRequestCart: OrderRequestCart,
            result: CartTotalizationResult?
        ): CartTotalizationResult? {
            result?.let { cartTotalizationResult ->
                if (result.cartTotal != null) {
                    parent.localizeCartTotal(cartTotalizationResult.cartTotal, locale)
                    parent.cartTotalizationRealmSaver.save(result)
                }
                // Needs both a validation failure and a cart total, since applyValidationErrors
                // writes into the cart total.
                if (result.cartValidationFailureResult != null && result.cartTotal != null) {
                    parent.applyValidationErrors(
                        cartTotalizationResult.cartTotal,
                        cartTotalizationResult.cartValidationFailureResult,
                        orderRequestCart
                    )
                }
                val cartTotalizationErrorHandler = CartTotalizationErrorHandler()
                cartTotalizationErrorHandler.getCartTotalizationError(result)
            }
            // Kotlin's toString on a null receiver gives "null", so this logs "null" when the
            // result, its cart total, or the additional data is missing.
            McDLog.log("additionalData", result?.cartTotal?.extractDisplayDataAdditionalData().toString())
            return result
        }

        private fun logCartTotalizationError(throwable: Throwable?) {
            throwable?.let { ObserverHelper.getApiError(it).errorCode }
        }

        private fun sendCartTotalizationMetric(profiler: AtomicReference<TimeProfileMetric>) {
            TelemetryManager.getInstance().endMetric(profiler.get())
        }

        /**
         * Profile names passed to startMetric. Only the convert-cart name is private, and
         * getOrderSummary, getRecentOrders and createCart pass literal names instead.
         */
        const val PUT_PREORDER_PROFILE_NAME = "PutPreOrderCart"
        const val GET_ORDER_PROFILE_NAME = "GetOrder"
        const val POST_ORDER_PROFILE_NAME = "PostOrder"
        const val PATCH_FULFILLMENT_AREA_PROFILE_NAME = "PatchFulfillmentArea"
        const val PATCH_ORDER_STATE_PROFILE_NAME = "PatchOrderState"
        const val PATCH_PAYMENT_INITIATION_PROFILE_NAME = "PatchPaymentInitiation"
        private const val PUT_PRE_ORDER_CONVERT_CART_PROFILE_NAME = "PutPreOrderConvertCart"
    }
}
