/*
 * Places the final order for a ready-on-arrival check-in or a delivery checkout while showing a
 * loading indicator and a Lottie animation, then moves on to order confirmation, order tracking or
 * the home screen. onCreate first reads the intent extras into fields and then builds the views
 * and an ROAOrderSummaryPresenter, whose callbacks through ROAOrderSummaryView drive the rest. In
 * the delivery flow the order is placed through OneAppDeliveryCheckoutVM and its LiveData results
 * are observed. Otherwise the presenter fetches the preferred card, the chosen card or account
 * triggers a check-in, showMessage places the order, and showOrder, showOrderInfo or
 * onOrderCancelled carry the outcome on. Failures finish the activity with a result code and an
 * extra, often a DataPassUtils key, for the calling screen.
 */
package com.ralnotra.readyonarrival.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.DeliveryResponse
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.mcdcoreapp.aet.util.PostPurchaseHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDSiftBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.TrackOrderWebFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.StartFoodGeoFenceUtil
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.datasource.RestaurantMenuDataSource
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.presenter.OrderSummaryPresenter
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.order.util.CheckoutThreeDSResponseHandler
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderSummaryHelper
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.viewmodel.OneAppDeliveryCheckoutVM
import com.ralnotra.readyonarrival.view.fragment.view.ROAOrderSummaryView
import com.ralnotra.readyonarrival.view.presenter.ROAOrderSummaryPresenter

/**
 * Serves as the view for ROAOrderSummaryPresenter; most view callbacks either route into the
 * private flow methods below or only log.
 */
class ROAIntermediateAnimationActivity : McDSiftBaseActivity(), ROAOrderSummaryView, ValueAnimator.AnimatorUpdateListener {
    /**
     * Cart set from a split-payment extra in getIntentData, or else from CartViewModel's modified
     * cart in initViews. It feeds the price text, the analytics and the discount used in the
     * failure telemetry.
     */
    private var cart: Cart? = null
    /**
     * Created only in observeDeliveryOrder. handleOrderSuccess and fetchDeliveryOrderStatus
     * dereference it with !!, so they expect that method to have run first.
     */
    private var checkoutViewModel: OneAppDeliveryCheckoutVM? = null
    private var fadeAnimation: Animation? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var presenter: ROAOrderSummaryPresenter? = null
    /**
     * Read from the intent. It steers both the choice of order-placement call in monitorOrderFlow
     * and the check-in data built in submitCheckinData.
     */
    private var cashPayment = false
    /**
     * Delivery request data fetched from DataPassUtils by the key in the intent. When it is null,
     * observeDeliveryOrder finishes the activity without placing an order.
     */
    private var orderRequestInfo:OrderRequestInfo?=null
    private var containerLayout: ConstraintLayout? = null
    private var mStatusTitle: McDTextView? = null
    private var paymentAccount: PaymentAccount? = null
    /**
     * A value of 0 means no preferred card; initViews fetches the preferred card when this is
     * nonzero, when paying cash, or when the order total is 0.0.
     */
    private var preferredCardId = 0
    /**
     * Taken from the "from key" extra with 0 as the default. A value of 1 triggers the checkout
     * notification in resetCheckInAndRefresh, and the value is passed to every presenter call that
     * places an order or clears check-in data.
     */
    private var sourceType = 0
    private var googlePayToken: String? = null
    /**
     * Parsed with toInt() when the order is placed, so a non-numeric string throws
     * NumberFormatException; null falls back to the presenter's default location number.
     */
    var checkInLocationNumber: String? = null
    /**
     * Copied from the persisted delivery fulfilment data in initViews and passed only to the flex
     * delivery order call.
     */
    private  var vendorId: String? =null

    /**
     * The presenter is dropped and the Lottie animation is stopped and stripped of update
     * listeners. A confirmation runnable already posted by AnimatorEndListener checks isDestroyed
     * before it acts.
     */
    override fun onDestroy() {
        presenter = null
        lottieAnimationView!!.cancelAnimation()
        lottieAnimationView!!.removeAllUpdateListeners()
        lottieAnimationView!!.clearAnimation()
        super.onDestroy()
    }

    /**
     * Back only leaves this screen while the tracking fragment is shown; in every other state the
     * press is swallowed.
     */
    override fun onBackPressed() {
        returnHomeIfTrackingFragment()
    }

    /**
     * Set by showCard. When it is null and neither Google Pay nor cash is selected,
     * monitorOrderFlow may use the payment account path instead.
     */
    private var paymentCard: PaymentCard? = null
    /**
     * Must be read before loadSplitPaymentExtras runs, because that method uses it to decide
     * whether to load splitPayments.
     */
    private var splitPaymentError = false
    /**
     * Loaded only when splitPaymentError is true and both split-payment keys are nonzero.
     * submitCheckinData dereferences it with !! in the split-payment case.
     */
    private var splitPayments: List<Payment>? = null

    /**
     * on create of the activity
     * @param bundle
     */
    override fun onCreate(bundle: Bundle?) {
        setApplyImmersiveHeader(false)
        super.onCreate(bundle)
        /***
         * Initialize views and values
         */
        getIntentData()
        // Runs after getIntentData because it reads cashPayment, preferredCardId, orderRequestInfo
        // and cart, which that method fills.
        initViews()
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_roa_intermediate_animation
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container
    }

    override fun getNavigationActivity(): String {
        return "INTERMEDIATE_ANIMATION"
    }

    /**
     * A newly selected account is stored and immediately triggers a check-in through
     * refreshCheckoutState.
     */
    override fun onPaymentAccountSelected(account: PaymentAccount) {
        setPaymentAccountState(account)
    }

    /**
     * The message text is not used; receiving it moves the flow on to placing the order in
     * monitorOrderFlow.
     */
    override fun showMessage(message: String?) {
        refreshPaymentStatus(message)
    }

    override fun getOrderChoosePaymentMethodFullDisplayName() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun setLoadingVisible(loading: Boolean) {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun hideProgressForPreferredCardFetch() {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * The remaining time is returned to the caller as the "errorInOrder" extra under result code
     * -31406.
     */
    override fun showEstimatedTime(timeRemaining: Int) {
        finishWithErrorCode(timeRemaining)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun showWallet(wallet: PaymentWallet) {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Only the Order half of the pair is processed, by the same handler that treats delivery order
     * responses.
     */
    override fun showOrderInfo(orderInfo: Pair<Order, OrderInfo>) {
        handleThreeDsPair(orderInfo)
    }

    /**
     * An order with errors in its cart is returned to the caller; any other order goes through the
     * ready-on-arrival success path.
     */
    override fun showOrder(order: Order) {
        handleOrderResponseError(order)
    }

    override fun showOrderError(ex: McDException) {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun startActivityIndicator() {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Starts the animation whose end, after a one-second delay, opens order confirmation.
     */
    override fun onOrderCancelled() {
        playIntermediateAnimation()
    }

    override fun showCancelError(ex: McDException) {
        handlePostPurchaseFailure(ex)
    }

    override fun showChangePaymentMethodHalfSheet() {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Stores the card and runs the check-in with data built from it.
     */
    override fun showCard(card: PaymentCard) {
        setPaymentCardState(card)
    }

    override fun resetPaymentMethod() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun setAccessibilityModeForFragments(mode: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun hideLoading() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onNavigateBack() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onOrderUpdated() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onLoadingDone() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onOrderConfirmed() {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     * called when result returns from previous activity for result. activity launched because of 3ds
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 20020 are handled here; results under other codes get only
        // the base class handling.
        if (requestCode == 20020) {
            when (resultCode) {
                // The error comes from DataPassUtils under the integer key in "errorInOrder"
                // (default 0). data!! means this branch requires a non-null result Intent.
                7000 -> {
                    val errorCode = data!!.getIntExtra("errorInOrder", 0)
                    val error = DataPassUtils.getInstance()
                        .getData(errorCode) as McDException
                    if (isOneAppDeliveryEnabled()) {
                        showPlaceOrderError(error)
                    } else {
                        showCancelError(error)
                    }
                }
                // In the delivery flow the returned Order goes back through
                // handlePlaceOrderResult, so it can open verification again, fail or succeed.
                // Otherwise the presenter receives the order info pair rebuilt from the Intent.
                5000 -> {
                    if (isOneAppDeliveryEnabled()) {
                        val orderEnum = data!!.getIntExtra("orderResult", 0)
                        val order: Order = DataPassUtils.getInstance().getData(orderEnum) as Order
                        handlePlaceOrderResult(order)
                    } else {
                        presenter!!.handleThreeDsOrderInfo(CheckoutThreeDSResponseHandler.getOrderInfoPair(data))
                    }
                }
                // Finishes with result 250414 and a null message.
                6000 -> {
                    finishWithError(null)
                }
            }
        }
    }

    private fun getTotalPriceText(cart: Cart?): String? {
        return getPriceFromCart(cart)
    }

    /**
     * Looks only at the fragment currently in the container; when a tracking page is shown it
     * launches the home screen, and otherwise it does nothing.
     */
    private fun returnHomeIfTrackingFragment() {
        val fragment = supportFragmentManager.findFragmentById(getFragmentContainerId())
        if (fragment is TrackOrderWebFragment) {
            launchHomeScreenActivity()
        }
    }


    private fun checkSplitPaymentFlow() {
        loadSplitPaymentExtras()
    }

    /**
     * Both keys default to 0, which is treated as absent. intent.extras!! throws if the intent has
     * no extras.
     */
    private fun loadSplitPaymentExtras() {
        val splitPaymentCards: Int = if (intent == null) 0 else intent.extras!!
            .getInt("SPLIT_PAYMENT_CARDS", 0)
        val splitPaymentOrderResponse: Int =
            if (intent == null) 0 else intent.extras!!.getInt(
                "SPLIT_PAYMENT_ORDER_RESPONSE",
                0
            )
        // The cart is replaced whenever the order response key is present, whatever the error flag
        // says.
        if (splitPaymentOrderResponse != 0) {
            cart = DataPassUtils.getInstance().getData(splitPaymentOrderResponse) as Cart?
        }
        if (splitPaymentError && splitPaymentCards != 0 && splitPaymentOrderResponse != 0
        ) {
            splitPayments = DataPassUtils.getInstance().getData(splitPaymentCards) as List<Payment>?
        }
    }

    private fun refreshPaymentStatus(orderNumber: String?) {
        monitorOrderFlow()
    }

    /**
     * The account path is used only when there is no card, Google Pay is not selected, cash is not
     * chosen and the presenter is not in the card flow. Every other case uses the card path, with
     * a card that may be null, plus the Google Pay token. For example, a check-in location of "12"
     * sends 12, and a null location sends getDefaultLocationNumber(sourceType).
     */
    private fun monitorOrderFlow() {
        if (AppCoreUtils.isNetworkAvailable()) {
            val isPaymentCardNull =
                paymentCard == null && !GooglePayHelper.getInstance().isGooglePaySelected() && !cashPayment
            if (isPaymentCardNull && !presenter!!.isPaymentCardFlow()) {
            presenter!!.placeOrderWithPaymentAccount(
                paymentAccount, sourceType, this,
                checkInLocationNumber?.toInt()?: presenter!!.getDefaultLocationNumber(sourceType)
            )
            } else {
                presenter!!.placeOrderWithPaymentCard(
                    paymentCard, sourceType, googlePayToken,
                    checkInLocationNumber?.toInt()?: presenter!!.getDefaultLocationNumber(sourceType), this
                )
            }
        } else {
            // With no network, the activity returns the connectivity message as a string extra.
            finishWithError(getString(R.string.error_no_network_connectivity))
        }
    }

    /**
     * Stops the indicator and returns result 250414 with the message text itself under
     * "INTERMEDIATE_EXCEPTION". showPlaceOrderError uses the same code and extra name but puts the
     * value from DataPassUtils.putData there instead.
     */
    private fun finishWithError(message: String?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        val intent = Intent()
        intent.putExtra("INTERMEDIATE_EXCEPTION", message)
        setResult(250414, intent)
        finish()
    }

    /**
     * Result -31406 carries a plain integer under "errorInOrder", with no DataPassUtils lookup
     * involved.
     */
    private fun finishWithErrorCode(errorCode: Int) {
        AppDialogUtilsExtended.stopActivityIndicator()
        val intent = Intent()
        intent.putExtra("errorInOrder", errorCode)
        setResult(-31406, intent)
        finish()
    }

    /**
     * The discount-free price is the unformatted basket price parsed as a Double minus the cart
     * discount. For example, "12.50" with a discount of 2.0 gives 10.5. The current cart must be a
     * BaseCart and cart must be non-null, and the exception reaches the caller as a DataPassUtils
     * key under result 250415.
     */
    private fun handlePostPurchaseFailure(exception: McDException) {
        AppDialogUtilsExtended.stopActivityIndicator()
        val priceWithoutDiscount = OrderingManager.getInstance()
            .getBasketPriceWithoutCurrencyFormat(DataSourceHelper.getOrderingManagerHelper().currentCart as BaseCart)
            .toDouble() - cart!!.totalDiscount
        PostPurchaseHelper.handlePostPurchaseFailureTelemetry(exception, cart, priceWithoutDiscount)
        val intent = Intent()
        intent.putExtra("INTERMEDIATE_EXCEPTION", DataPassUtils.getInstance().putData(exception))
        setResult(250415, intent)
        finish()
    }

    /**
     * Records a failed delivery placement with only the basket product codes and returns the
     * exception's DataPassUtils key under result 250414.
     */
    private fun showPlaceOrderError(exception: McDException?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        BreadcrumbUtils.logPlaceDeliveryOrder(false, null, null, null, AppCoreUtils.getProductCodesFromBasket(), null)
        val intent = Intent()
        intent.putExtra("INTERMEDIATE_EXCEPTION", DataPassUtils.getInstance().putData(exception))
        setResult(250414, intent)
        finish()
    }


    private fun isOneAppDeliveryEnabled():Boolean{
        return isOneAppDeliveryFlow()
    }

    /**
     * When CheckInFlowHelper finds an error in the order's cart, the whole order is returned as a
     * DataPassUtils key under result 250415.
     */
    private fun handleOrderResponseError(order: Order) {
        if (CheckInFlowHelper.isErrorInResponse(order.baseCart)) {
            val intent = Intent()
            intent.putExtra(
                "order",
                DataPassUtils.getInstance().putData(order)
            )
            setResult(250415, intent)
            finish()
        } else {
            handlePlaceRoaOrderSuccess(order)
        }
    }

    /**
     * The campaign check runs only while a current cart exists. It uses the basket price minus the
     * order's discount, for example 8.00 minus 1.00 gives 7.0.
     */
    private fun handlePlaceRoaOrderSuccess(order: Order) {
        if (DataSourceHelper.getOrderingManagerHelper().currentCart != null) {
            val priceWithoutDiscount = OrderingManager.getInstance()
                .getBasketPriceWithoutCurrencyFormat(DataSourceHelper.getOrderingManagerHelper().currentCart as BaseCart)
                .toDouble() - order.baseCart.totalDiscount
            PostPurchaseHelper.findEligibleCampaign(
                order.baseCart.cartProducts,
                order.baseCart.cartOffers,
                order.baseCart.checkInCode,
                priceWithoutDiscount
            )
        }
        // The account nickname is cached only when an account was chosen, the first payment's
        // schemaId is 20 or 5, and the nickname is not empty. payments[0] requires at least one
        // payment on the order.
        val account = paymentAccount
        if (account != null && ((order.baseCart.payments[0] as Payment).schemaId == 20
                    || (order.baseCart.payments[0] as Payment).schemaId == 5)
            && AppCoreUtils.isNotEmpty(account.nickName)
        ) {
            DataSourceHelper.getLocalCacheManagerDataSource().putString("ROA_CARD_NICKNAME", account.nickName)
        }
        presenter!!.handleOrderPlaced(order, null)
    }

    /**
     * The verification check comes first, so an order whose result code requires verification is
     * sent to the handler before its cart errors are examined. An error result returns the order
     * key under 250414, and every other result counts as success.
     */
    private fun handlePlaceOrderResult(order: Order) {
        if (CheckoutThreeDSResponseHandler.isThreeDsVerificationRequired(order.resultCode)) {
            openThreeDsHandler(order)
        } else if (CheckInFlowHelper.isErrorInResponse(order.baseCart)) {
            AppDialogUtilsExtended.stopActivityIndicator()
            val intent = Intent()
            intent.putExtra(
                "order",
                DataPassUtils.getInstance().putData(order)
            )
            setResult(250414, intent)
            finish()
        } else {
            handleOrderSuccess(order)
        }

    }

    /**
     * An order without a delivery response just finishes without setting a result. Otherwise the
     * steps form a chain: the cart deletion result triggers the order status fetch, and the status
     * then triggers navigation.
     */
    private fun handleOrderSuccess(order: Order) {
        val deliveryResponse = order.deliveryResponse
        if (deliveryResponse == null) {
            finish()
        } else {
            AnalyticsHelper.trackDeliveryPlaceOrder(order, cart)
            val fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
            BreadcrumbUtils.logPlaceDeliveryOrder(
                true, deliveryResponse.deliveryId,
                fulfillmentData.placeId,
                CartViewModel.getInstance().cartInfo?.storeId, AppCoreUtils.getProductCodesFromBasket(),
                null
            )
            fulfillmentData.setExpiresAt(0L)
            DataSourceHelper.getDeliveryModuleInteractor().persistDeliveryNewFulfillmentDate(fulfillmentData)
            val trackingUrl = deliveryResponse.webViewURL
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_NAVIGATING_FROM_PLACE_ORDER", true)
            // The deletion observer is attached before deleteCart is called. Any emitted value,
            // including false, leads on to fetching the order status.
            checkoutViewModel!!.getCartDeleted().observe(this, Observer { cartDeleted ->
                fetchDeliveryOrderStatus(deliveryResponse, trackingUrl, cartDeleted)
            })
            checkoutViewModel!!.deleteCart()
            // Whatever status arrives, including null, the recent-order cache is cleared and the
            // tracking page or home screen is opened.
            checkoutViewModel!!.getOrderStatus().observe(this, Observer { orderStatus ->
                clearOrdersAndNavigate(trackingUrl, orderStatus)
            })
        }
    }

    private fun fetchDeliveryOrderStatus(deliveryResponse: DeliveryResponse, trackingUrl: String?, cartDeleted: Boolean?) {
        checkoutViewModel!!.fetchOrderStatus(deliveryResponse.vendorId, deliveryResponse.deliveryId, trackingUrl)
    }

    /**
     * The shared handler has to be given the request info before it is opened. The delivery flow
     * uses the stored orderRequestInfo, while the check-in flow also passes the presenter's
     * request type.
     */
    private fun openThreeDsHandler(order: Order) {
        val orderResponseHandler = CheckoutThreeDSResponseHandler.getInstance()
        if(isOneAppDeliveryEnabled()){
            orderResponseHandler.setOrderRequestInfo(orderRequestInfo)
        }else {
            val data = presenter!!.getOrderRequestData()
            orderResponseHandler.setOrderRequestInfo(data.orderRequestInfo)
            orderResponseHandler.setType(data.type)
        }
        orderResponseHandler.openThreeDsHandlerFromActivity(this, order)
    }

    /**
     * A null Order in the pair leaves the screen as it is, with nothing further started.
     */
    private fun handleThreeDsPair(orderInfo: Pair<Order, OrderInfo>) {
        val order = orderInfo.first
        order?.let { handlePlaceOrderResult(it) }
    }

    private fun initViews() {
        val delModuleFulfillmentData = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        delModuleFulfillmentData?.let {
            vendorId = it.vendorId
        }

        // The presenter is created and told it runs in the intermediate flow before any call that
        // can lead to view callbacks.
        presenter = ROAOrderSummaryPresenter(this)
        presenter!!.setIntermediateFlow(true)
        var isOrderTotalZero = false
        // A missing extra means a total that is not zero. intent.extras!! throws if the intent
        // carries no extras.
        if (intent != null) {
            isOrderTotalZero = intent.extras!!.getBoolean("IS ORDER TOTAL ZERO", false)
        }
        mStatusTitle = findViewById(R.id.tv_status_title)
        presenter!!.setOrderTotalZero(isOrderTotalZero)
        lottieAnimationView = findViewById(R.id.lottie_roa_animation_view)
        containerLayout = findViewById(R.id.container)
        // The Lottie view draws on a hardware layer with merge paths enabled, and this activity
        // listens for its frame updates.
        lottieAnimationView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        lottieAnimationView!!.enableMergePathsForKitKatAndAbove(true)
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.intermediate_anim)
        lottieAnimationView!!.addAnimatorUpdateListener(this)
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        showHideBottomBagBar(false)
        // When the fade animation ends, its listener hides the indicator and plays the Lottie
        // animation once.
        fadeAnimation!!.setAnimationListener(AnimationEndListener(this))
        // A split-payment cart from the intent takes precedence; only without one is the shared
        // modified cart used.
        if(cart == null){
            cart = CartViewModel.getInstance().modifiedCart
        }

     // In the delivery flow the order is placed straight away. Otherwise the total is derived from
     // the cart price text, and the preferred card is fetched only in the cases shown, since this
     // method does not start the check-in itself.
     if (isOneAppDeliveryEnabled())
     {
         observeDeliveryOrder()
     }
      else {
         val priceForView: String? = getTotalPriceText(cart)
         var orderTotal = presenter!!.getOrderTotal(priceForView)
         presenter!!.setOrderTotal(orderTotal)
         if (cashPayment || preferredCardId != 0 || orderTotal == 0.0) {
             presenter!!.fetchPreferredCard(preferredCardId)
         }
     }
        hideBasket()
        hideShowToolbar(false)
        showBottomNavigation(false)
        // Back presses routed through the dispatcher get the same tracking-fragment check as
        // onBackPressed.
        val callback: OnBackPressedCallback = BackPressedCallback(this, true)
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /***
     * This method is used for observing DeliveryOrder values for oneAppDelivery flow.
     */
    private fun observeDeliveryOrder(){

        // Without network or request info the activity finishes with no result. Otherwise the
        // cached recent delivery order is removed before a new one is placed.
        if(AppCoreUtils.isNetworkAvailable() && orderRequestInfo != null)
        {
            DataSourceHelper.getOneApDeliveryModuleInteractor().deleteRecentCachedOneAppDeliveryOrder()
            checkoutViewModel = ViewModelProvider(this).get(OneAppDeliveryCheckoutVM::class.java)


        // Flex delivery orders also carry the vendorId read in initViews; standard ones send only
        // the request info.
        if(DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()){
            checkoutViewModel?.placeFlexDeliveryOrder(orderRequestInfo,vendorId)
        }else{
            checkoutViewModel?.placeDeliveryOrder(orderRequestInfo)
        }

        // Responses and errors are observed with this activity as the lifecycle owner. Each
        // response goes to handlePlaceOrderResult and each error is cast to McDException.
        checkoutViewModel?.let {
            it.getOrderResponse().observe(this, Observer { order ->
                handlePlaceOrderResult(order)
            })

            it.getOrderError()?.observe(this, Observer { mcdError ->
                showPlaceOrderError(mcdError as McDException?)
            })
        }

        }
        else{
            finish()
        }

    }

    private fun clearOrdersAndNavigate(trackingUrl:String?,orderStatus:OneAppDeliveryOrderStatus?){

        DataSourceHelper.getOrderModuleInteractor().clearCacheForRecentOrdersAfterCheckIn()
        navigateToTrackOrder(trackingUrl)
    }

    /**
     * The tracking fragment is opened only when a tracking URL is present and the network is up.
     * In that case the activity stays open, and back then goes home.
     */
    private fun navigateToTrackOrder(trackingUrl: String?) {
        if (AppCoreUtils.isNotEmpty(trackingUrl) && AppCoreUtils.isNetworkAvailable()) {
            hideShowToolbar(true)
            showToolBarTitle("")
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(
                this,
                TrackOrderWebFragment.newInstance(trackingUrl, false),
                McDWebFragment::class.java.name
            )
        } else {
            launchHomeScreenActivity()
            finish()
        }
    }

    /**
     * A null cart gives a null price text, which initViews still passes to getOrderTotal.
     */
    private fun getPriceFromCart(cart: Cart?): String? {
        return if (cart != null) {
            OrderHelper.getPrice(cart.totalValue)
        } else null
    }

    /**
     * Every card change triggers a new check-in through the shared submitCheckinData path.
     */
    private fun setPaymentCardState(paymentCard: PaymentCard) {
        this.paymentCard = paymentCard
        refreshCheckoutState()
    }

    private fun setPaymentAccountState(paymentAccount: PaymentAccount?) {
        this.paymentAccount = paymentAccount
        refreshCheckoutState()
    }

    /***
     * AnimationListener - The animation listener that will be notified of changes to the animation's state
     */
    private class AnimationEndListener(private val activity: ROAIntermediateAnimationActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {            /* not needed */
        }

        /**
         * Does the same as playIntermediateAnimation, reached from the fade animation's end
         * instead.
         */
        override fun onAnimationEnd(animation: Animation) {
            AppDialogUtilsExtended.stopActivityIndicator()
            activity.lottieAnimationView!!.visibility = View.VISIBLE
            activity.lottieAnimationView!!.addAnimatorListener(AnimatorEndListener(activity))
            // A repeat count of 0 plays the animation once, so onAnimationEnd fires after a single
            // pass.
            activity.lottieAnimationView!!.repeatCount = 0
            activity.lottieAnimationView!!.playAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {            /* not needed */
        }

    }

    /**
     * Handles system back presses while this screen is shown
     */
    private class BackPressedCallback(private val activity: ROAIntermediateAnimationActivity, enabled: Boolean) :
        OnBackPressedCallback(enabled) {

        /**
         * Delegates to the same check as onBackPressed, so back does nothing unless tracking is
         * shown.
         */
        override fun handleOnBackPressed() {
            activity.returnHomeIfTrackingFragment()
        }

    }

    /**
     * Play intermediate animation
     */
    private fun playIntermediateAnimation() {
        // Stops the indicator, shows the Lottie view and plays it once. Each call adds an
        // AnimatorEndListener that schedules order confirmation when playback ends.
        AppDialogUtilsExtended.stopActivityIndicator()
        lottieAnimationView!!.visibility = View.VISIBLE
        lottieAnimationView!!.addAnimatorListener(AnimatorEndListener(this))
        lottieAnimationView!!.repeatCount = 0
        lottieAnimationView!!.playAnimation()
    }

    /**
     * Once animations ends, delayed task handler will decide to start order confirmation activity
     */
    private class AnimatorEndListener internal constructor(var activity: ROAIntermediateAnimationActivity) :
        AnimatorListenerAdapter() {

        /**
         * Posts the confirmation start 1000 ms after the animation ends. The isDestroyed check
         * skips it if the activity was destroyed in the meantime.
         */
        override fun onAnimationEnd(animation: Animator) {
            // Start order confirmation activity
            val handler = Handler()
            val runnable = Runnable {
                AppDialogUtilsExtended.stopActivityIndicator()
                if (!activity.isDestroyed) {
                    activity.startOrderConfirmation()
                }
            }
            handler.postDelayed(runnable, 1000)
        }

    }

    /**
     * Start order confirmation screen
     */
    internal fun startOrderConfirmation() {
        resetCheckInAndRefresh()
    }

    /**
     * Source type 1 also sends the checkout notification. The presenter clears check-in data, and
     * the cached curbside and table numbers are set to null before the on-premise check for the
     * current store.
     */
    private fun resetCheckInAndRefresh() {
        if (sourceType == 1) {
            NotificationHelper.getInstance().roaOrderCheckoutNotification(null)
        }
        presenter!!.clearCheckInData(sourceType, checkInLocationNumber)
        DataSourceHelper.getLocalCacheManagerDataSource()
                .putString("CURBSIDE_NUMBER", null)
        DataSourceHelper.getLocalCacheManagerDataSource()
                .putString("TABLE_NUMBER", null)
        presenter!!.checkOnPremise(StoreHelper.getStoreId()) { roa: Boolean?, error: McDException?, perfError: PerfHttpErrorInfo? ->
            openOrderConfirmation(
                roa,
                error,
                perfError
            )
        }
    }

    /**
     * The error arguments are not inspected: a true result opens on-premise confirmation with the
     * location number, while false or null falls through to the geofence check.
     */
    private fun openOrderConfirmation(
        roa: Boolean?,
        error: McDException?,
        perfError: PerfHttpErrorInfo?
    ) {
        val intent = Intent(this, OrderConfirmationActivity::class.java)
        if (roa == true) {
             intent.putExtra("IS_ROA_ON_PREMISE", true)
             intent.putExtra("CHECKIN_LOCATION_NUMBER", checkInLocationNumber)
            startActivity(intent)
            finish()
        } else {
            StartFoodGeoFenceUtil.verifyStartFoodGeoFence(StoreHelper.getCurrentRestaurant()) { roa: Boolean?, error: McDException?, perfError: PerfHttpErrorInfo? ->
                navigateAfterGeoFenceCheck(
                    intent,
                    roa,
                    error,
                    perfError
                )
            }
        }
    }

    /**
     * A geofence result of false or null marks the user as outside the geofence where the check is
     * required. IS_ROA_ON_PREMISE is always false here.
     */
    private fun navigateAfterGeoFenceCheck(
        intent: Intent,
        roa: Boolean?,
        error: McDException?,
        perfError: PerfHttpErrorInfo?
    ) {
        if (roa != true) {
            intent.putExtra(
                "IS_OUTSIDE_START_FOOD_GEO_FENCE",
                true
            )
            intent.putExtra(
                "IS_START_FOOD_GEOFENCE_REQUIRED",
                true
            )
        }
        val menuDataSource: RestaurantMenuDataSource =
            RestaurantMenuDataSourceImpl()
        intent.putExtra(
            "IS_ROA_ON_PREMISE",
            false
        )
        // The store number comes from parsing the restaurant's string form as a Long, so a string
        // form of "1234" gives 1234L and a non-numeric one throws NumberFormatException.
        intent.putExtra(
            "POD_STORE",
            menuDataSource.getCurrentRestaurant().toString().toLong()
        )
        startActivity(intent)
        finish()
    }

    /**
     * Reads every extra used later. The split-payment flag is read before checkSplitPaymentFlow,
     * which depends on it, and the bundle!! requires extras to be present.
     */
    private fun getIntentData() {
        if (intent != null) {
            val bundle = intent.extras
            splitPaymentError =
                    bundle!!.getBoolean("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR")
            sourceType = intent.getIntExtra(
                "from key",
                0
            )
            checkInLocationNumber =
                intent.getStringExtra("CHECKIN_LOCATION_NUMBER")
            preferredCardId =
                intent.getIntExtra("PAYMENT_PREFERRED_CARD_ID", 0)
            cashPayment =
                intent.getBooleanExtra("CURRENT_PAYMENT_TYPE_CASH", false)
            googlePayToken = intent.getStringExtra("GOOGLE_PAY_TOKEN")
            checkSplitPaymentFlow()
            /*Get Delivery Order Request Info from OneAppDelivery flow*/
            val requestInfo = intent.getIntExtra("DELIVERY_ORDER_REQUEST_INFO",-1)
            if(isOneAppDeliveryEnabled() && requestInfo != -1){
               orderRequestInfo = DataPassUtils.getInstance().getData(requestInfo) as OrderRequestInfo?
            }
        }
    }

    /***
     * This method refreshes payment state when payment account / payment card
     * options from order summary fragment changes
     */
    private fun refreshCheckoutState() {
        submitCheckinData()
    }

    /**
     * The data source is chosen in priority order: Google Pay, then a card or cash, then an
     * account. With none of them, empty CheckinData is sent.
     */
    private fun submitCheckinData() {
        var data = OrderSummaryPresenter.CheckinData()
        if (GooglePayHelper.getInstance().isGooglePaySelected()) {
            data = OrderSummaryHelper.prepareGooglePayCheckinData(cashPayment)
        } else if (paymentCard != null || cashPayment) {
            data = OrderSummaryHelper.prepareCheckinData(
                cashPayment,
                paymentCard,
                splitPaymentError,
                splitPayments
            )
            // In the split-payment case the data is rebuilt, and the first split payment,
            // converted to a card, replaces the selected card when the list is not empty.
            if (splitPaymentError) {
                var card = paymentCard
                if (!splitPayments!!.isEmpty()) {
                    card =
                        OrderSummaryHelper.convertToPaymentCard(splitPayments!![0])
                }
                data =
                    OrderSummaryHelper.prepareCheckinData(cashPayment, card, splitPaymentError, splitPayments)
            }
        } else if (paymentAccount != null) {
            data =
                OrderSummaryHelper.prepareCheckinDataForPaymentAccount(cashPayment, paymentAccount, splitPaymentError)
        }
        // A failed checkIn is logged and reported, then the screen finishes with an error result.
        try {
            presenter!!.checkIn(data)
        } catch (e: Exception) {
            McDLog.error(TAG, e.message, e)
            PerfAnalyticsInteractor.getInstance().reportException(e, null)
            finishWithError(null)
        }
    }

    companion object {
        /***
         * Logger Tag
         */
        val TAG: String = ROAIntermediateAnimationActivity::class.java.simpleName

        // The animation listeners reach the activity's views through these.
        internal fun getLottieAnimationView(activity: ROAIntermediateAnimationActivity): LottieAnimationView = activity.lottieAnimationView!!

        /**
         * Each accessor uses !!, so calling it before initViews has assigned the field throws
         * NullPointerException.
         */
        internal fun getContainerLayout(activity: ROAIntermediateAnimationActivity): ConstraintLayout = activity.containerLayout!!

        internal fun getFadeAnimation(activity: ROAIntermediateAnimationActivity): Animation = activity.fadeAnimation!!

        internal fun getStatusTitle(activity: ROAIntermediateAnimationActivity): McDTextView = activity.mStatusTitle!!
    }

    /**
     * The flag is read from the interactor on every call, not cached, so checks made at different
     * times can see different values.
     */
    private fun isOneAppDeliveryFlow():Boolean{
        return DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()
    }
}
