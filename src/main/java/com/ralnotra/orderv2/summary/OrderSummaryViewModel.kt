/*
 * Backs the order summary screen: it turns basket totals into formatted price strings, turns the
 * customer's preferred payment into a label, an icon, a selected id and a funding source, and
 * starts order initialization. Totals are loaded once in `init`. Payment details are recomputed on
 * every wallet emission from `getPaymentDetails`. Both `placeOrder` and `handlePlaceOrder` attach
 * an `OrderFlowObserver` to `flowStateLiveData` before calling `initializeOrder`, so the observer
 * is in place when results arrive. `fundingSource`, `paymentWallet` and `accountPaymentSelected`
 * are shared between the payment lookup and order placement, so the initialization call only
 * happens once a funding source has been set.
 */
package com.ralnotra.orderv2.summary

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.account.network.model.PaymentProvider
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.androidsdk.order_2_0.util.CartError
import com.ralnotra.androidsdk.order_2_0.util.OrderError
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.orders.OrderDomain
import com.ralnotra.domain.orders.OrderSummaryComponentState
import com.ralnotra.domain.orders.PreferredPayment
import com.ralnotra.domain.payments.PaymentDomain
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.navigation.launchHomeScreen
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import com.ralnotra.orderv2.navigation.helpers.OrderFlowObserver
import com.ralnotra.orderv2.navigation.testScreens.MockDeliveryInformation
import com.ralnotra.orderv2.ui.component.overlays.OverlayHandler
import com.ralnotra.orderv2.ui.component.overlays.OverlayType
import com.ralnotra.orderv2.ui.component.toastMessage.ToastLoggingLevel
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageState
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the order, order flow, basket and payment domains and the restaurant repository.
 * Implementing `OverlayHandler` lets the overlay callbacks used below publish through this class's
 * own `overlayLiveData`.
 */
@HiltViewModel
class OrderSummaryViewModel @Inject constructor(
    private val orderDomain: OrderDomain,
    private val orderFlowDomain: OrderFlowDomain,
    private val basketDomain: BasketDomain,
    private val paymentDomain: PaymentDomain,
    private val orderRestaurantRepo : OrderRestaurantRepo
) : ViewModel(), OverlayHandler {

    /**
     * Starts with an empty message at WARNING level; `onPaymentResult` replaces it with a SUCCESS
     * toast when a payment method was added.
     */
    private val mutableScreenState = MutableStateFlow(OrderSummaryScreenState(toastMessageState = ToastMessageState("", ToastLoggingLevel.WARNING)))
    val screenStateFlow: StateFlow<OrderSummaryScreenState> = mutableScreenState.asStateFlow()
    /**
     * Becomes true once any card, Venmo or PayPal addition is reported; nothing in this class
     * resets it to false.
     */
    val paymentAdded = MutableLiveData(false)
    val paymentLabel = MutableLiveData<String?>()
    /**
     * Drawable resource for the payment row; null means no icon, which is what the Cash and None
     * branches leave after `getPaymentDetails` clears it.
     */
    val paymentIcon = MutableLiveData<Int?>()
    val summaryState = MutableLiveData<OrderSummaryComponentState>()
    val errorMessage = MutableLiveData<Int?>()
    /**
     * Set with `postValue` by `getPaymentDetails`, which is delivered later on the main thread,
     * and with `value` by `placeOrder` and `handlePlaceOrder`. The order initialization blocks
     * read it at call time, and nothing is sent while it is null.
     */
    var fundingSource = MutableLiveData<PreselectedFundingSource>()
    /**
     * Set on every wallet emission in `getPaymentDetails`; `placeOrder` checks `isInitialized`
     * before reading it, because it is unset until the first emission.
     */
    lateinit var paymentWallet: PreferredPayment
    /**
     * True only after the Account branch of `getPaymentDetails`; in that case `placeOrder`
     * rebuilds the funding source from `paymentWallet` instead of taking the Google Pay path.
     */
    var accountPaymentSelected = false
    val selectedPaymentId: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Backing store returned by the `overlayLiveData` override below.
     */
    private val overlayType = MutableLiveData<OverlayType>()
    /**
     * Remembers the observer from the last `placeOrder` call so the next call can detach it before
     * attaching a new one.
     */
    private var placeOrderObserver: OrderFlowObserver? = null
    override val overlayLiveData: MutableLiveData<OverlayType>
        get() = overlayType

    init {
        // Runs at construction, so `summaryState` gets its totals without any call from the
        // screen.
        getCartTotalizationResult()
    }

    /**
     * Checks the three result extras in a fixed order: card, then Venmo, then PayPal. Only the
     * first one that is true produces a toast, even if the intent sets several. If none is true,
     * neither the screen state nor `paymentAdded` changes.
     */
    fun onPaymentResult(data: Intent, context: Context) {
        val isCardAddedSuccessfully = data.getBooleanExtra("NEW_CARD_ADDED_SUCCESSFULLY", false)
        val isVenmoAddedSuccess = data.getBooleanExtra("VENMO_ACCOUNT_ADDED_SUCCESSFULLY", false)
        val isPaypalAddedSuccess = data.getBooleanExtra("PAYPAL_ACCOUNT_ADDED_SUCCESSFULLY", false)

        if (isCardAddedSuccessfully) {
            val toastMessage = context.getString(R.string.payment_card_added)
            mutableScreenState.update { state ->
                state.copy(
                    toastMessageState = ToastMessageState(
                        messageString = toastMessage,
                        loggingLevel = ToastLoggingLevel.SUCCESS
                    )
                )
            }
            paymentAdded.value = true
        } else if (isVenmoAddedSuccess) {
            val toastMessage = context.getString(R.string.venmo_account_added)
            mutableScreenState.update { state ->
                state.copy(
                    toastMessageState = ToastMessageState(
                        messageString = toastMessage,
                        loggingLevel = ToastLoggingLevel.SUCCESS
                    )
                )
            }
            paymentAdded.value = true
        } else if (isPaypalAddedSuccess) {
            val toastMessage = context.getString(R.string.paypal_account_added)
            mutableScreenState.update { state ->
                state.copy(
                    toastMessageState = ToastMessageState(
                        messageString = toastMessage,
                        loggingLevel = ToastLoggingLevel.SUCCESS
                    )
                )
            }
            paymentAdded.value = true
        }
    }

    /**
     * Runs on the IO dispatcher and so publishes with `postValue`. If the basket has no totals,
     * nothing is posted. Amounts are stored in minor units and divided by 100; for example, 1299
     * becomes 12.99 and is formatted as "$12.99" in the basket's locale.
     */
    fun getCartTotalizationResult() {
        viewModelScope.launch(Dispatchers.IO) {
            basketDomain.db.totals?.apply {
                val subtotal = cartTotal?.originalAmount?.toDouble()?.div(100)
                // Only the first tax entry is shown; any further tax lines are ignored.
                val taxes = cartTotal?.taxes?.firstOrNull()?.amount?.toDouble()?.div(100)
                val total = cartTotal?.gross?.toDouble()?.div(100)
                summaryState.postValue(
                    OrderSummaryComponentState(
                        String.format(basketDomain.locale, "\$%.2f", subtotal),
                        String.format(basketDomain.locale, "\$%.2f", taxes),
                        String.format(basketDomain.locale, "\$%.2f", total),
                        orderRestaurantRepo.getRestaurant()?.address?.addressLine1 ?: ""
                    )
                )
            }
        }
    }

    /**
     * Only the delivery store area gets the DELIVERY entry's information; any other area, such as
     * pickup, gets the NULL entry's information.
     */
    private fun getDeliveryInformationForArea(orderFulfillmentArea: OrderFulfillmentArea): DeliveryInformation? =
        if (orderFulfillmentArea.storeArea == FulfillmentArea.Delivery.getStoreArea().value) {
            MockDeliveryInformation.DELIVERY.deliveryInformation
        } else {
            MockDeliveryInformation.NULL.deliveryInformation
        }

    /**
     * Pairs a new empty `BaseCart` and `Restaurant` with the summary state held by `orderDomain`.
     */
    fun buildOrderSummaryData(): OrderSummaryData = OrderSummaryData(
        BaseCart(),
        Restaurant(),
        orderSummaryComponentState = orderDomain.getOrderSummaryState()
    )

    fun getPaymentDetails(context: Context) {
        // Cleared first so that branches that set no icon (Cash, None) do not show an icon left
        // over from an earlier payment.
        paymentIcon.value = null
        viewModelScope.launch {
            orderDomain.getPaymentWallets()
                .collect { paymentWallet ->
                    this@OrderSummaryViewModel.paymentWallet = with(orderDomain) { paymentWallet.getPreferredPaymentMethod() }
                    // `isGooglePaySelected` returns a nullable Boolean, so only an explicit true
                    // takes this path. A Google Pay selection wins over the wallet's own
                    // preference, and the funding source is built with no preferred payment.
                    if (GooglePayHelper.getInstance().isGooglePaySelected() == true) {
                        fundingSource.postValue(paymentDomain.buildPreselectedFundingSource(null, context, ""))
                        accountPaymentSelected = false
                        paymentIcon.value = R.drawable.google_pay_order_summary
                        paymentLabel.value = ""
                        // Ends the handling of this emission only; the flow keeps being collected
                        // and later wallets are processed again.
                        return@collect
                    }
                    // The preferred method is resolved a second time here, from the same wallet
                    // that was stored in `paymentWallet` above.
                    when (val cardPaymentMethod =
                        with(orderDomain) {
                            paymentWallet.getPreferredPaymentMethod()
                        }) {
                        is PreferredPayment.GooglePay -> {
                            fundingSource.postValue(paymentDomain.buildPreselectedFundingSource(cardPaymentMethod, context, ""))
                            accountPaymentSelected = false
                            paymentIcon.value = R.drawable.google_pay_order_summary
                            paymentLabel.value = ""
                        }

                        is PreferredPayment.Card -> {
                            fundingSource.postValue(
                                paymentDomain.buildPreselectedFundingSource(
                                    preferredPayment = cardPaymentMethod,
                                    context = context,
                                    mGPayToken = ""
                                )
                            )
                            accountPaymentSelected = false
                            // The card's display name comes from the payment module and is placed
                            // into the "pay with" string.
                            val cardNumber = DataSourceHelper.getPaymentModuleInteractor().getPaymentCardDisplayName(cardPaymentMethod.card)
                            paymentLabel.value =
                                context.getString(R.string.order_summary_pay_with, cardNumber)
                            paymentIcon.value = AppCoreUtils.setCardLogo(cardPaymentMethod.card)
                            // The card's payment method id is kept as a string so it can be
                            // compared with ids passed to `setSelectedPaymentId`.
                            selectedPaymentId.value =
                                cardPaymentMethod.card.paymentMethodId.toString()
                        }

                        is PreferredPayment.Account -> {
                            accountPaymentSelected = true
                            // Requires the wallet's first provider to be a `PaymentProvider` that
                            // has at least one component; see `storePayPalKey`.
                            storePayPalKey(paymentWallet)
                            fundingSource.postValue(paymentDomain.buildPreselectedFundingSource(cardPaymentMethod, context, ""))
                            selectedPaymentId.value =
                                cardPaymentMethod.account.paymentMethodId.toString()

                            // The account variant is matched case-insensitively against the
                            // localized PAYPAL and venmo strings, so those resources decide which
                            // branch runs.
                            when {
                                cardPaymentMethod.account.paymentMethodVariant.equals(
                                    context.getString(
                                        R.string.PAYPAL
                                    ), ignoreCase = true
                                ) -> {
                                    // The label is the PAYPAL string, an en dash and the account
                                    // nickname. The same text is cached under
                                    // SELECTED_PAYMENT_METHOD for reads elsewhere.
                                    val paypalNickName =
                                        context.getString(R.string.PAYPAL) + " \u2013 " + cardPaymentMethod.account.nickName
                                    paymentIcon.value = R.drawable.payment_paypal
                                    paymentLabel.value = context.getString(
                                        com.ralnotra.order.R.string.order_summary_pay_with,
                                        paypalNickName
                                    )
                                    DataSourceHelper.getLocalCacheManagerDataSource()
                                        .putString(
                                        "SELECTED_PAYMENT_METHOD",
                                        paypalNickName
                                    )
                                }

                                cardPaymentMethod.account.paymentMethodVariant.equals(
                                    context.getString(R.string.venmo),
                                    ignoreCase = true
                                ) -> {
                                    // The same pattern as PayPal, but with the venmo string; the
                                    // result is also cached under SELECTED_PAYMENT_METHOD.
                                    val venmoName =
                                        context.getString(R.string.venmo) + " \u2013 " + cardPaymentMethod.account.nickName
                                    paymentIcon.value = R.drawable.payment_venmo
                                    paymentLabel.value = context.getString(
                                        com.ralnotra.order.R.string.order_summary_pay_with,
                                        venmoName
                                    )
                                    DataSourceHelper.getLocalCacheManagerDataSource()
                                        .putString(
                                        "SELECTED_PAYMENT_METHOD",
                                        venmoName
                                    )
                                }

                                else -> {
                                    // For any other account variant, the label shows the variant's
                                    // first six characters; for example, "abcdefgh" is shown as
                                    // "abcdef".
                                    paymentIcon.value = R.drawable.klarna_order_summary
                                    val paymentDetail =
                                        cardPaymentMethod.account.paymentMethodVariant.substring(
                                            0,
                                            6
                                        )
                                    paymentLabel.value =
                                        context.getString(
                                            com.ralnotra.order.R.string.order_summary_pay_with,
                                            paymentDetail
                                        )
                                }
                            }
                        }

                        is PreferredPayment.Cash -> {
                            // Cash sets a funding source and a label but no icon, so the icon
                            // stays null from the reset at the top.
                            fundingSource.postValue(paymentDomain.buildPreselectedFundingSource(cardPaymentMethod, context, ""))
                            accountPaymentSelected = false
                            paymentLabel.value = context.getString(R.string.order_summary_pay_with_cash)
                        }

                        is PreferredPayment.None -> {
                            // With no preferred payment, only the prompt label is set;
                            // `fundingSource`, `selectedPaymentId` and `accountPaymentSelected`
                            // keep their earlier values.
                            paymentLabel.value = context.getString(R.string.description_choose_payment_method)
                        }
                    }
                }
        }
    }

    /**
     * Maps each payment to its `customerPaymentMethodId`, keeping the input order and any
     * duplicates. An empty list returns an empty list, and the result list is pre-sized to the
     * input size.
     */
    fun getPaymentMethodIds(cards: List<Payment>): List<Int> {
        val paymentIds: MutableList<Int> = ArrayList(cards.size)
        for (paymentMethod: Payment in cards) {
            paymentIds.add(paymentMethod.customerPaymentMethodId)
        }
        return paymentIds
    }

    fun placeOrder(context: Context, lifecycleOwner: LifecycleOwner, onPlaceOrderSuccess : () -> Unit){
        // If the wallet has not loaded or the preference is not an account, a Google Pay selection
        // launches the Google Pay handler. Otherwise, the funding source is rebuilt synchronously
        // from the stored wallet so initialization reads a current value.
        if (!::paymentWallet.isInitialized || !accountPaymentSelected) {
            if (GooglePayHelper.getInstance().isGooglePaySelected() == true) {
                launchGooglePayActivity(context)
            }
        } else {
            fundingSource.value = paymentDomain.buildPreselectedFundingSource(paymentWallet, context, "")
        }
        // The order flow only starts when the helper reports an explicit false; both true (Google
        // Pay handled elsewhere) and null skip it.
        if (GooglePayHelper.getInstance().isGooglePaySelected() == false) {
            /**
             * Setup observers for capturing various states
             */
            val orderObserver = object : OrderFlowObserver(orderFlowDomain = orderFlowDomain) {
                // Navigates only when the cart update result equals the localized "ok" string. A
                // null result compares as not equal, so it never navigates.
                override fun shouldNavigate(orderFlowState: OrderFlowState): Boolean =
                    orderFlowState.cartUpdateResult?.result
                        .equals(context.resources.getString(R.string.ok))

                override fun navigateToNextScreen(orderFlowState: OrderFlowState) {
                    onPlaceOrderSuccess()
                }

                override fun onPaymentFailed(orderFlowState: OrderFlowState) {}

                // Network or other exceptions take down the loading overlay and show the
                // no-connection message.
                override fun onException(exception: Exception) {
                    hideOverlay()
                    errorMessage.value = R.string.error_no_network_connection
                }

                // Cart or order errors also take down the overlay, and always show the
                // item-unavailable message whatever the error details are.
                override fun onCartError(orderError: OrderError?, cartError: CartError?) {
                    hideOverlay()
                    errorMessage.value = R.string.item_unavailable
                }

                override fun onOrderCompleted() {}
            }
            // Each call replaces the observer added by the previous call, so only one observer
            // tied to lifecycleOwner stays running.
            placeOrderObserver?.let { orderFlowDomain.flowStateLiveData.removeObserver(it) }
            placeOrderObserver = orderObserver
            orderFlowDomain.flowStateLiveData.observe(lifecycleOwner, orderObserver)
            /**
             * Launch initializationCall
             */
            viewModelScope.launch {
                // The overlay stays up until an error callback hides it, or is hidden below when
                // no order call is made.
                showOverlay(OverlayType.JUMPING_ARCHES)
                // `also` returns the funding source, not the API response. So `initialized` is
                // null only when there is no restaurant or no funding source, which is exactly
                // when `initializeOrder` was not called.
                val initialized = withContext(Dispatchers.IO) {
                    orderRestaurantRepo.getRestaurant()?.let { restaurant ->
                        fundingSource.value?.also { preselectedFundingSource ->
                            orderFlowDomain.api.initializeOrder(
                                channel = basketDomain.channel,
                                orderRequest = basketDomain.initializationData,
                                orderFulfillmentArea = basketDomain.fulfillmentArea,
                                fundingSource = preselectedFundingSource,
                                deliveryInformation = getDeliveryInformationForArea(basketDomain.fulfillmentArea),
                                restaurantId = restaurant.id
                            )
                        }
                    }
                }
                if (initialized == null) hideOverlay()
            }
        }
    }

    fun setSelectedPaymentId(paymentMethodId: String?) {
        selectedPaymentId.value = paymentMethodId
    }

    /**
     * Builds the funding source from the Google Pay token cached in `LocalCacheManager`, using an
     * empty token if none is stored. It then starts the same initialization call as `placeOrder`.
     */
    fun handlePlaceOrder(context: Context, lifecycleOwner: LifecycleOwner){
        val googlePayToken = LocalCacheManager.getSharedInstance()
            .getString("GOOGLE_PAY_TOKEN", "")
        fundingSource.value = paymentDomain.buildPreselectedFundingSource(null, context, googlePayToken.orEmpty())
        // Unlike in `placeOrder`, this observer is not stored in `placeOrderObserver`. It stays
        // attached until LiveData drops it when `lifecycleOwner` is destroyed.
        val orderObserver = object : OrderFlowObserver(orderFlowDomain = orderFlowDomain) {
            override fun shouldNavigate(orderFlowState: OrderFlowState): Boolean =
                orderFlowState.cartUpdateResult?.result
                    .equals(context.resources.getString(R.string.ok))

            override fun navigateToNextScreen(orderFlowState: OrderFlowState) {
                // After a successful cart update, looks up nearby restaurants in the geofence
                // boundary and picks the navigation from the returned type, compared in upper
                // case. NOT_HERE_YET goes home, POD_SELECTION opens point-of-delivery selection at
                // level 1, and multi-store selection or any other type does nothing.
                OuterGeoFenceUtil.getRestaurantsInBoundary(true) { nearByStores, exception, perfHttpErrorInfo ->
                    when (OuterGeoFenceUtil.getRestaurantNavigationType(nearByStores, false).uppercase(
                            Locale.ROOT
                        )) {
                        "NOT_HERE_YET".uppercase(Locale.ROOT) -> {
                            launchHomeScreen(context)
                        }
                        "ORDER_MULTI_STORE_SELECTION".uppercase(Locale.ROOT) -> {
                            // No navigation for multi-store selection
                        }
                        "POD_SELECTION".uppercase(Locale.ROOT) -> {
                            // Opened through `NavHostActivity` with redirect enabled, so the route
                            // is handled by the navigation host activity.
                            val screenRoute = OrdersV2Screens.PointOfDeliverySelection.createRoute(level = 1)
                            context.startActivity(
                                NavHostActivity.createIntent(
                                    context = context,
                                    route = screenRoute,
                                    useRedirect = true
                                )
                            )
                        }
                    }
                }

            }

            override fun onPaymentFailed(orderFlowState: OrderFlowState) {}

            override fun onException(exception: Exception) {
                hideOverlay()
                errorMessage.value = R.string.error_no_network_connection
            }

            override fun onCartError(orderError: OrderError?, cartError: CartError?) {
                hideOverlay()
                errorMessage.value = R.string.item_unavailable
            }

            override fun onOrderCompleted() { }
        }
        orderFlowDomain.flowStateLiveData.observe(lifecycleOwner, orderObserver)
        /**
         * Launch initializationCall
         */
        viewModelScope.launch {
            // Here the overlay is hidden only by the exception and cart error callbacks, even when
            // no initialization call is made.
            showOverlay(OverlayType.JUMPING_ARCHES)
            withContext(Dispatchers.IO) {
                orderRestaurantRepo.getRestaurant()?.let { restaurant ->
                    fundingSource.value?.also { preselectedFundingSource ->
                        orderFlowDomain.api.initializeOrder(
                            channel = basketDomain.channel,
                            orderRequest = basketDomain.initializationData,
                            orderFulfillmentArea = basketDomain.fulfillmentArea,
                            fundingSource = preselectedFundingSource,
                            deliveryInformation = getDeliveryInformationForArea(basketDomain.fulfillmentArea),
                            restaurantId = restaurant.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores each emitted wallet through `DataPassUtils` and puts it in the intent's "GooglePay"
     * extra. The intent is then passed to the payment module's GOOGLE_PAY_HANDLER launch, together
     * with 4141 and true as given.
     */
    fun launchGooglePayActivity(context: Context){
        val googlePayIntent = Intent()
        viewModelScope.launch {
            orderDomain.getPaymentWallets().collect { paymentWallet ->
                googlePayIntent.putExtra("GooglePay", DataPassUtils.getInstance().putData(paymentWallet))
            }
        }
        DataSourceHelper.getPaymentModuleInteractor().launch(
            "GOOGLE_PAY_HANDLER",
            googlePayIntent,
            context,
            4141,
            true
        )
    }

    /**
     * Reads the PayPal public key from the first component of the first provider and caches it
     * under "payPalPublicKey". This requires both lists to be non-empty and the first provider to
     * be a `PaymentProvider`; otherwise the index or the cast throws.
     */
    private fun storePayPalKey(paymentWallet: PaymentWallet) {
        LocalCacheManager.getSharedInstance().putString(
            "payPalPublicKey",
            (paymentWallet.paymentProviders[0] as PaymentProvider).components[0].paypalPublicKey
        )
    }

    /**
     * Returns the store id from `StoreHelper`, unchanged.
     */
    fun getStoreId() = StoreHelper.getStoreId()

    /**
     * Delegates to `StoreStatusHelper`, passing 0 along with the restaurant.
     */
    fun isRestaurantClosed(restaurant: Restaurant): Boolean =
        StoreStatusHelper.isRestaurantClosed(0, restaurant)

    /**
     * Holds only the toast state, which `onPaymentResult` replaces through `copy` inside `update`.
     */
    data class OrderSummaryScreenState(
        val toastMessageState: ToastMessageState
    )
}
