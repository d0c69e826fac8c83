/*
 * Runs one order's life in the app: creating and updating a cart, turning it into an order,
 * patching payment and fulfillment area, releasing it to the kitchen and polling its status. Every
 * network call goes through OrdersManager on the io scheduler, with results observed on the main
 * thread. Each response or error goes to updateCurrentOrder, which builds one OrderFlowState,
 * publishes it through LiveData and saves it with a DataSaver. User inputs (order request, funding
 * source, fulfillment area, channel) live apart in UserProvidedData and are saved on each change,
 * so restoreState can reload both. refreshOrder hands the current state to the active OrderFlow to
 * decide the next step, and most calls need earlier ones: a cart or order must exist, and
 * setFundingSource and setAppName must run before patchPayment.
 */
package com.ralnotra.domain.flows

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrderRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrderSummaryRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.CartValidationResult
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.CartErrorWithObject
import com.ralnotra.androidsdk.order_2_0.util.McDCartObserver
import com.ralnotra.androidsdk.order_2_0.util.McDOrdersObserver
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.androidsdk.order_2_0.util.OrderErrorWithObject
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.DeviceInfoDomain
import com.ralnotra.utils.OrderRestaurantRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderFlowDomainImpl
    @Inject constructor(
        private val orderFlowStateSaver: DataSaver<OrderFlowState>,
        private val userProvidedDataSaver: DataSaver<UserProvidedData>,
        private val orderRestaurantRepo: OrderRestaurantRepo
    ) : OrderFlowDomain {

    // Elapsed-realtime millisecond mark of the first poll in a refreshStoreArea cycle; 0 means
    // polling has not started, which resetFlow and clearSelection check before acting.
    private var waitStartTime: Long = 0
    // In-memory copy of user inputs; every setter writes it back through userProvidedDataSaver so
    // restoreState can reload it.
    private var userProvidedData: UserProvidedData = UserProvidedData()
    private val orderFlowStateLiveData = MutableLiveData<OrderFlowState>()
    // Starts false; refreshStoreArea only retries while this is false, so clearSelection setting
    // it true pauses retries until resetFlow sets it back.
    private val loadingLiveData = MutableLiveData(false)
    // Each flow receives this domain so it can call back into the API and the state setters.
    private val foundationalCheckinFlow = FoundationalCheckinFlow(this)
    private val readyOnArrivalFlow = ReadyOnArrivalFlow(this)
    private val deliveryFlow = DeliveryFlow(this)
    // Together these bound a polling cycle: it is marked failed at the 10th retry or once 30 whole
    // seconds have passed since waitStartTime, whichever comes first.
    private val maxRetryCount: Int = 10
    private val maxWaitSeconds: Long = 30
    override val api = object : OrderFlowDomain.API {
        override fun refreshStoreArea() {
            // Only the first poll of a cycle records the start time; later retries keep it, so
            // checkWithinWaitTime measures the whole cycle.
            if (retryCount == 0)
                waitStartTime = SystemClock.elapsedRealtime()
            // Without an order in the flow state nothing is polled and no state changes.
            order?.getID()?.let {
                OrdersManager.getInstance().getOrderSummary(it.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .delaySubscription(2000, TimeUnit.MILLISECONDS)
                    .subscribe({ orderSummary ->
                        // Poll again while the summary reports no known order state
                        var failed = false
                        // Trace: a summary with a restaurant ORB code and state "FULFILLED" counts
                        // as settled and is stored as is; a null summary, or one with no ORB code
                        // or a state outside allStates, triggers a retry unless loading is true.
                        if (orderSummary?.getRestaurantORBCode() != null && orderSummary.getOrderState() in allStates.map { it.name }) {
                            failed = true
                        }
                        if (!failed && loadingLiveData.value == false) {
                            // refreshOrder runs before setOrderSummary below, so the flow is
                            // dispatched while the previous summary is still in state; it throws
                            // if no flow state exists.
                            refreshOrder()
                            retryCount++
                            logd("retryCount = $retryCount")
                            // Example: when retryCount reaches 10, or at the 6th retry with 31 s
                            // elapsed, the summary is forced to FAILED_TO_FULFILL and the counter
                            // resets, so the next call starts a fresh cycle with a new
                            // waitStartTime.
                            if (retryCount == maxRetryCount || !checkWithinWaitTime()) {
                                orderSummary?.setOrderState(OrderState.FAILED_TO_FULFILL.name)
                                retryCount = 0
                            }
                        }
                        // Runs for every response, settled or not, so the latest summary, possibly
                        // forced to failed, always reaches the flow state.
                        setOrderSummary(orderSummary)
                    }, { error ->
                        updateErrorInformation(exception = error as? Exception ?: Exception(error))
                    })
            }
        }

        // Stores the area and funding source locally first, then posts the order; the returned
        // order is pushed through updateCurrentOrder.
        override fun createOrder(channel: String, restaurantId: Long, fundingSource: PreselectedFundingSource, orderRequest: OrderInitializationDataOrderRequest, deliveryInformation: DeliveryInformation?, orderFulfillmentArea: OrderFulfillmentArea) {
            // doNotCallApi = true keeps setFulfillmentArea from calling orderFlow.updateSelection
            // before any order exists.
            setFulfillmentArea(orderFulfillmentArea, doNotCallApi = true)
            setFundingSource(fundingSource)
            OrdersManager.getInstance().postOrder(channel, restaurantId, fundingSource, orderRequest, orderFulfillmentArea, deliveryInformation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDOrdersObserver<OrderUpdateResult>() {
                    override fun onResponse(response: OrderUpdateResult) {
                        updateCurrentOrder(response.getOrder())
                    }

                    // Business errors arrive as an OrderError and go to updateErrorInformation,
                    // which keeps order, cart and summary but replaces all error fields.
                    override fun onBusinessExceptionError(orderErrorWithObject: OrderErrorWithObject) {
                        updateErrorInformation(orderErrorWithObject.orderError)
                    }

                    override fun onError(ex: McDException) {
                        updateErrorInformation(exception = ex)
                    }
                })
        }

        // Re-fetches the current order by id from the server and republishes it; throws when the
        // flow state holds no order.
        override fun clearCart() {
            flowStateLiveData.value?.order?.getID()?.let {
                fetchOrder(it.toString())
            } ?: throw OrderFlowException("No order exists to refresh")
        }

        // Deletes the locally cached copies of this order and its summary from both Realm savers,
        // matching by id string; the flow state itself is not touched, and clearOrder calls this
        // before wiping it.
        override fun setCurrentOrder(order: Order) {
            OrderRealmSaver().removeMatching {
                it.order.getID().toString() == order.getID().toString()
            }

            OrderSummaryRealmSaver().removeMatching {
                it.orderSummaryId == order.getID().toString()
            }
        }

        // Preconditions are checked synchronously and throw OrderFlowException. On success the
        // order is updated and, if advanceOnSuccess is set, refreshOrder dispatches it to the
        // flow.
        override fun patchPayment(advanceOnSuccess: Boolean) {
            if (order == null) {
                throw OrderFlowException("Cannot PATCH Payment, Order is null")
            }
            if (fundingSource == null) {
                throw OrderFlowException("Cannot PATCH Payment, you must call setFundingSource first")
            }
            if (appName == null) {
                throw OrderFlowException("Cannot PATCH Payment, you must call setAppName first")
            }
            // The nested lets re-read the values just checked to get non-null locals for the call.
            order?.let { order ->
                fundingSource?.let { source ->
                    appName?.let { appName ->
                        OrdersManager.getInstance().patchPaymentInitiation(order.getID().toString(), DeviceInfoDomain.createPaymentDevice(), DeviceInfoDomain.createPaymentApplication(appName), source)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : McDOrdersObserver<OrderUpdateResult>() {
                                override fun onResponse(response: OrderUpdateResult) {
                                    updateCurrentOrder(response.getOrder())
                                    if (advanceOnSuccess) refreshOrder()
                                }

                                override fun onBusinessExceptionError(orderErrorWithObject: OrderErrorWithObject) {
                                    updateErrorInformation(orderErrorWithObject.orderError)
                                }

                                override fun onError(ex: McDException) {
                                    updateErrorInformation(exception = ex)
                                }
                            })
                    }
                }
            }
        }

        // Asks the server to move the order to the FULFILLED value; throws synchronously when
        // there is no order.
        override fun patchReleaseToKitchen(advanceOnSuccess: Boolean) {
            if (order == null) {
                throw OrderFlowException("Cannot PATCH release to kitchen, Order is null")
            }
            order?.let {
                OrdersManager.getInstance().patchOrderState(it.getID().toString(), OrderState.FULFILLED.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : McDOrdersObserver<OrderUpdateResult>() {
                        override fun onResponse(response: OrderUpdateResult) {
                            updateCurrentOrder(response.getOrder())
                            if (advanceOnSuccess) refreshOrder()
                        }

                        override fun onBusinessExceptionError(orderErrorWithObject: OrderErrorWithObject) {
                            updateErrorInformation(orderErrorWithObject.orderError)
                        }

                        override fun onError(ex: McDException) {
                            updateErrorInformation(exception = ex)
                        }
                    })
            }
        }

        // Saves the order request and funding source before creating the cart, so
        // updatePreorderCart can reuse them later, even after restoreState.
        override fun initializeOrder(channel: String, orderRequest: OrderInitializationDataOrderRequest, orderFulfillmentArea: OrderFulfillmentArea, fundingSource: PreselectedFundingSource, deliveryInformation: DeliveryInformation?, restaurantId: Long) {
            this@OrderFlowDomainImpl.userProvidedData.orderRequest = orderRequest
            setFundingSource(fundingSource)
            userProvidedDataSaver.save(this@OrderFlowDomainImpl.userProvidedData)
            // The cart result, not an order, goes into the flow state; later calls read cartId
            // from the state it is stored in.
            OrdersManager.getInstance().createCart(channel, deliveryInformation, orderRequest, orderFulfillmentArea, fundingSource, restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDCartObserver<CartUpdateResult>() {
                    override fun onResponse(response: CartUpdateResult) {
                        updateCurrentOrder(cartUpdateResult = response)
                    }

                    override fun onBusinessExceptionError(cartErrorWithObject: CartErrorWithObject) {
                        updateErrorInformation(cartError = cartErrorWithObject.cartError)
                    }

                    override fun onError(ex: McDException) {
                        updateErrorInformation(exception = ex)
                    }
                })
        }

        // Resolution order: fulfillment area from user data, else from the flow state; restaurant
        // id from the argument, else from the flow state. Each missing piece throws its own
        // OrderFlowException before any request is sent.
        override fun updatePreorderCart(restaurantId: Long?, convertCartOnSuccess: Boolean) {
            flowStateLiveData.value?.cartId?.let { cartId ->
                val fulfillmentArea = this@OrderFlowDomainImpl.userProvidedData.fulfillmentArea
                    ?: flowStateLiveData.value?.fulfillmentArea
                ?: throw OrderFlowException("You must call setFulfillmentArea before updating the cart")

                val fundingSource = fundingSource ?: throw OrderFlowException("You must call setFundingSource before updating the cart")

                val restId = restaurantId ?: flowStateLiveData.value?.restaurantId

                restId?.let { restaurantIdNonNull ->
                    val orderRequest = this@OrderFlowDomainImpl.userProvidedData.orderRequest
                        ?: throw OrderFlowException("Order Request is null")

                    // userIdentifier is the channel saved by setFulfillmentArea.
                    OrdersManager.getInstance().putPreOrderCart(userIdentifier, cartId, this@OrderFlowDomainImpl.userProvidedData.deliveryInformation, orderRequest, fulfillmentArea, fundingSource, restaurantIdNonNull)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : McDCartObserver<CartUpdateResult>() {
                            override fun onResponse(response: CartUpdateResult) {
                                updateCurrentOrder(cartUpdateResult = response)
                                // With convertCartOnSuccess the chain is put cart, then convert,
                                // then refreshOrder, because convert is called with
                                // advanceOnSuccess true.
                                if (convertCartOnSuccess) convertPreorderCart(true)
                            }

                            override fun onBusinessExceptionError(cartErrorWithObject: CartErrorWithObject) {
                                updateErrorInformation(cartError = cartErrorWithObject.cartError)
                            }

                            override fun onError(ex: McDException) {
                                updateErrorInformation(exception = ex)
                            }
                        })
                } ?: throw OrderFlowException("Restaurant ID is null")
            } ?: throw OrderFlowException("No cart exists to update")
        }

        // Throws when the order or the stored fulfillment area is missing; only the area's store
        // area and location identifier are sent.
        override fun patchFulfillmentArea(advanceOnSuccess: Boolean) {
            if (order == null) {
                throw OrderFlowException("Cannot PATCH fulfillment area, Order is null")
            }
            if (fulfillmentArea == null) {
                throw OrderFlowException("Cannot PATCH fulfillment area, you must call setFundingSource first")
            }
            this@OrderFlowDomainImpl.userProvidedData.fulfillmentArea?.let { fulfillmentArea ->
                order?.let {
                    OrdersManager.getInstance().patchFulfillmentArea(it.getID().toString(), fulfillmentArea.getStoreArea(), fulfillmentArea.getLocationIdentifier())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : McDOrdersObserver<OrderUpdateResult>() {
                            override fun onResponse(response: OrderUpdateResult) {
                                updateCurrentOrder(response.getOrder())
                                if (advanceOnSuccess) refreshOrder()
                            }

                            override fun onBusinessExceptionError(orderErrorWithObject: OrderErrorWithObject) {
                                updateErrorInformation(orderErrorWithObject.orderError)
                            }

                            override fun onError(ex: McDException) {
                                updateErrorInformation(exception = ex)
                            }
                        })
                }
            }
        }

        // Throws only when no cart id exists; with a cart but no restaurant id in the flow state,
        // nothing is sent.
        override fun convertPreorderCart(advanceOnSuccess: Boolean) {
            if (flowStateLiveData.value?.cartId == null) {
                throw OrderFlowException("No cart exists to convert")
            }
            flowStateLiveData.value?.cartId?.let { cartId ->
                this@OrderFlowDomainImpl.flowStateLiveData.value?.restaurantId?.let { resId ->
                    OrdersManager.getInstance().putPreOrderConvertCart(cartId, userIdentifier, resId.toLong())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : McDOrdersObserver<OrderUpdateResult>() {
                            override fun onResponse(response: OrderUpdateResult) {
                                updateCurrentOrder(response.getOrder())
                                if (advanceOnSuccess) refreshOrder()
                            }

                            override fun onBusinessExceptionError(orderErrorWithObject: OrderErrorWithObject) {
                                updateErrorInformation(orderErrorWithObject.orderError)
                            }

                            override fun onError(ex: McDException) {
                                updateErrorInformation(exception = ex)
                            }
                        })
                }
            }
        }

        // Used by clearCart; publishes the fetched order through updateCurrentOrder or records the
        // error.
        fun fetchOrder(id: String) {
            OrdersManager.getInstance().getOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDOrdersObserver<OrderUpdateResult>() {
                    override fun onError(ex: McDException) {
                        updateErrorInformation(exception = ex)
                    }

                    override fun onBusinessExceptionError(orderErrorWithObject: OrderErrorWithObject) {
                        updateErrorInformation(orderErrorWithObject.orderError)
                    }

                    override fun onResponse(response: OrderUpdateResult) {
                        updateCurrentOrder(response.getOrder())
                    }
                })
        }
    }
    // Set by setAppName; patchPayment refuses to run while it is null.
    private var appName: String? = null
    // Null until setFlow is called; clearOrder sets it back to null.
    private var currentFlow: OrderFlow? = null
    // The fallback goes by flow, which here always returns FCI, so without setFlow the
    // foundational check-in flow handles dispatch.
    val orderFlow: OrderFlow
        get() = currentFlow ?: when (flow) {
            Flow.FCI -> foundationalCheckinFlow
            Flow.ROA -> readyOnArrivalFlow
            Flow.DEL -> deliveryFlow
        }
    val userIdentifier get() = userProvidedData.channel
    // Counts whole seconds by integer division: 29,999 ms gives 29 and passes, 30,000 ms gives 30
    // and fails.
    private fun checkWithinWaitTime(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val elapsedTime = (now - waitStartTime) / 1000
        logd("In checkWithinWaitTime. elapsedTime = $elapsedTime")
        return elapsedTime < maxWaitSeconds
    }
    // Reloads both saved objects. If no user data was saved, the in-memory copy is kept, while the
    // flow state takes whatever load returns, null included.
    fun restoreState() {
        orderFlowStateLiveData.value = orderFlowStateSaver.load()
        userProvidedDataSaver.load()?.let {
            userProvidedData = it
        }
    }
    fun setAppName(appName: String) {
        this.appName = appName
    }
    // Stores the restaurant in the shared repo, then lets the active flow react to its id.
    override fun setRestaurant(restaurant: Restaurant) {
        orderRestaurantRepo.setRestaurant(restaurant)
        orderFlow.updateRestaurant(restaurant.getId())
    }
    // Copies every other field from the current state, so only the summary changes.
    override fun setOrderSummary(orderSummary: OrderSummary?) {
        updateCurrentOrder(flowStateLiveData.value?.order, flowStateLiveData.value?.cartUpdateResult, orderSummary, flowStateLiveData.value?.orderError, flowStateLiveData.value?.cartError, flowStateLiveData.value?.exception, flowStateLiveData.value?.cartValidationFailureResult)
    }
    override fun setFlow(flow: Flow) {
        currentFlow = when (flow) {
            Flow.FCI -> foundationalCheckinFlow
            Flow.ROA -> readyOnArrivalFlow
            Flow.DEL -> deliveryFlow
        }
    }
    // Reads the summary's state string; OrderState.valueOf throws IllegalArgumentException for a
    // string that is not an enum name.
    override val orderState: OrderState?
        get() {
            var state: OrderState? = null
            if (flowStateLiveData.value?.orderSummary != null) {
                flowStateLiveData.value?.orderSummary?.getOrderState()?.let {
                    state = OrderState.valueOf(it)
                }
            }
            return state
        }
    // Each call builds a fresh OrderFlowState from its arguments only, so callers must pass any
    // existing fields they want to keep. If all seven are null, both the LiveData value and the
    // saved copy are cleared. Setting a LiveData value needs the main thread, which
    // observeOn(mainThread) in the API calls provides.
    override fun updateCurrentOrder(order: Order?, cartUpdateResult: CartUpdateResult?, orderSummary: OrderSummary?, orderError: OrderError?, cartError: CartError?, exception: Exception?, cartValidationFailureResult: CartValidationResult?) {
        if (listOf(
                cartUpdateResult,
                order,
                orderSummary,
                orderError,
                cartError,
                exception,
                cartValidationFailureResult
            ).all { item ->
                item == null
            }
        ) {
            orderFlowStateLiveData.value = null
            orderFlowStateSaver.save(null)
        } else {
            logd("STATE: ${order?.getState()}, ORDER SUMMARY: $orderSummary, ORDER ERROR: ${orderError?.name}, CART ERROR: ${cartError?.name}, EXCEPTION: ${exception?.message}, CARTVALIDATIONFAILURE: ${cartValidationFailureResult?.getReason()}")
            val state = OrderFlowState(
                order,
                cartUpdateResult,
                orderSummary,
                orderError,
                cartError,
                exception,
                cartValidationFailureResult
            )
            orderFlowStateLiveData.value = state
            orderFlowStateSaver.save(state)
        }
    }
    // Saves area and channel together; unless doNotCallApi is set, the active flow's
    // updateSelection runs after the save, so it sees the new values.
    override fun setFulfillmentArea(fulfillmentArea: OrderFulfillmentArea, channel: String, doNotCallApi: Boolean) {
        this@OrderFlowDomainImpl.userProvidedData.fulfillmentArea = fulfillmentArea
        this@OrderFlowDomainImpl.userProvidedData.channel = channel
        userProvidedDataSaver.save(this@OrderFlowDomainImpl.userProvidedData)
        if (!doNotCallApi) {
            orderFlow.updateSelection()
        }
    }
    override fun setFundingSource(fundingSource: PreselectedFundingSource) {
        this@OrderFlowDomainImpl.userProvidedData.fundingSource = fundingSource
        userProvidedDataSaver.save(this@OrderFlowDomainImpl.userProvidedData)
    }
    // The cached copies are removed first because order reads from the flow state, which is
    // cleared next. User data, flow choice, retry count and loading flag then return to their
    // initial values; waitStartTime is left as is.
    override fun clearOrder() {
        order?.let {
            api.setCurrentOrder(it)
        }
        updateCurrentOrder(null, null, null, null, null, null)
        userProvidedData = UserProvidedData()
        userProvidedDataSaver.save(null)
        currentFlow = null
        retryCount = 0
        loadingLiveData.value = false
    }
    // Acts only once a polling cycle has started: it clears loading so retries are allowed again,
    // then polls at once. retryCount is not reset here, so the current cycle goes on.
    override fun resetFlow() {
        if (waitStartTime > 0) {
            loadingLiveData.value = false
            api.refreshStoreArea()
        }
    }
    override val fundingSource: PreselectedFundingSource?
        get() = userProvidedData.fundingSource

    override fun resetFlowState() {
        // Clears the flow state and its saved copy, as updateCurrentOrder does with no arguments.
        updateCurrentOrder()
    }

    // Pauses retries in refreshStoreArea once polling has started; responses still update the
    // summary.
    override fun clearSelection() {
        if (waitStartTime > 0) loadingLiveData.value = true
    }
    override val cartUpdateResult: CartUpdateResult?
        get() {
            return flowStateLiveData.value?.cartUpdateResult
        }
    override val order: Order?
        get() = flowStateLiveData.value?.order
    override val currentState: OrderState?
        get() = flowStateLiveData.value?.orderState
    override val flowStateLiveData: MutableLiveData<OrderFlowState>
        get() = orderFlowStateLiveData

    // Any error argument left null clears that stored field, so a new error replaces the previous
    // one rather than adding to it.
    override fun updateErrorInformation(orderError: OrderError?, cartError: CartError?, exception: Exception?) {
        updateCurrentOrder(
            order = flowStateLiveData.value?.order,
            cartUpdateResult = flowStateLiveData.value?.cartUpdateResult,
            orderSummary = flowStateLiveData.value?.orderSummary,
            orderError = orderError,
            cartError = cartError,
            exception = exception,
            cartValidationFailureResult = flowStateLiveData.value?.cartValidationFailureResult
        )
    }
    // Always FCI here; orderFlow uses this only when setFlow has not chosen a flow.
    override val flow: Flow
        get() = Flow.FCI
    // Throws when no state exists yet; otherwise the active flow decides the next step from the
    // whole state.
    override fun refreshOrder() {
        flowStateLiveData.value?.let {
            orderFlow.dispatch(it)
        } ?: throw OrderFlowException("Cannot advance order before it exists, call POST order or PUT Cart")
    }
    // Reads the area from the server's order, not from fulfillmentArea in user data.
    override fun getStoreArea(): String? =
        flowStateLiveData.value?.order?.getFulfillmentArea()?.getStoreArea()

    override val fulfillmentArea: OrderFulfillmentArea?
        get() = userProvidedData.fulfillmentArea
    companion object {
        /**
         * States that refreshStoreArea treats as settled; a summary in any other state keeps
         * polling.
         */
        val allStates = listOf(
            OrderState.FULFILLED,
            OrderState.FULFILLING_PREPARING,
            OrderState.FULFILLING_READY,
            OrderState.FULFILLING_SERVING,
            OrderState.FAILED_TO_FULFILL,
            OrderState.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL,
            OrderState.CANCELLED
        )
        /**
         * The three failure states, a subset of allStates.
         */
        val failureStates = listOf(
            OrderState.FAILED_TO_FULFILL,
            OrderState.CANCELLED,
            OrderState.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL
        )
    }

    // Counts polls in the current cycle; it resets when the cycle fails out and in clearOrder.
    private var retryCount: Int = 0
}
