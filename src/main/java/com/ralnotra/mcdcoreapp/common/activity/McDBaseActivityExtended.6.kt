package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.DealStackComponent
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class McDBaseActivityExtended : BaseActivity() {

    // Error code of the last failed payment, checked when relaunching checkout
    private var paymentErrorCode: Int = 0

    // Shows the payment error alert, picking the message from the error code
    private fun launchCheckOutForPaymentError(cart: Cart?, isInsufficientFunds: Boolean, fromKey: Int, mcDException: McDException) {
        var message = R.string.check_in_payment_error_msg
        val title = R.string.check_in_payment_error_title
        var payChange: String? = ""
        // This is stored on the activity so that launchCheckoutForPayments can later mark the
        // intent with IS_PAYMENT_ERROR. Until the first payment error it stays 0.
        paymentErrorCode = mcDException.error.code

        if (isInsufficientFunds) {
            message = R.string.dialog_card_insufficient_funds
            // This throws when isInsufficientFunds is true and the cart is null.
            val totalDue = DataSourceHelper.getOrderModuleInteractor().getTotalDueAmounts(cart!!.totalValue, cart.payments)
            payChange = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(totalDue.toString())
        }
        // These checks run after the insufficient-funds branch and override its message. The
        // formatted amount due is still passed to the alert, so an insufficient-funds error with
        // code 50064 shows the mw_error_50064 text alongside the amount.
        if (paymentErrorCode == 50064) {
            message = R.string.mw_error_50064
        } else if (paymentErrorCode == 51762) {
            message = R.string.mw_error_51762
        } else if (paymentErrorCode == 31079 || paymentErrorCode == 31080 || paymentErrorCode == 31081) {
            message = R.string.google_pay_unavailable
        }
        // This logs the final message after all overrides, so the log matches what the dialog
        // shows.
        PerfAnalyticsInteractor.getInstance().logError(mcDException,getString(message))

        // Only restaurants that are not ROA-enabled get flagged as having a pending check-in
        // order.
        if (!RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getStoreHelper().currentRestaurant)) {
            DataSourceHelper.getOrderModuleInteractor().setPendingOrderForCheckinAvailable(true)
        }
        val paymentErrorDialogListener = PaymentErrorDialogListener(this, cart, isInsufficientFunds, fromKey)
        AppDialogUtils.showAlert(this, title, message, payChange, paymentErrorDialogListener)
    }

    fun launchCheckoutForPayments(cart: Cart?, isSplitPaymentError: Boolean, fromKey: Int, isCheckInFlow: Boolean) {
        val intent = getIntentToLaunchCheckoutForPayment(fromKey, isCheckInFlow)
        if (isSplitPaymentError) {
            intent.putExtra("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR", isSplitPaymentError)
            if (cart != null) {
                // The cart and its payments are parked in DataPassUtils, and only the int keys go
                // into the intent. With a null cart, only the split-error flag is sent.
                val splitCardDetailsKey: Int =
                    DataPassUtils.getInstance().putData(cart.payments)
                val splitOrderResponseKey: Int =
                    DataPassUtils.getInstance().putData(cart)
                intent.putExtra(
                    "SPLIT_PAYMENT_CARDS",
                    splitCardDetailsKey
                )
                intent.putExtra(
                    "SPLIT_PAYMENT_ORDER_RESPONSE",
                    splitOrderResponseKey
                )
            }
        }
        intent.putExtra("from key", fromKey)
        // This matches the code recorded by the last payment error on this activity, or 0 if none
        // has occurred.
        if (DataSourceHelper.getFoundationalOrderManagerHelper()
                .paymentErrorCodes.contains(paymentErrorCode)
        ) {
            intent.putExtra("IS_PAYMENT_ERROR", true)
        }
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, -1, true)
        // This activity stays open unless fromKey is 0 or the navigation activity is ORDER,
        // compared without regard to case.
        if ((fromKey == 0) || navigationActivity.equals("ORDER", ignoreCase = true)) {
            finish()
        }
    }

    var mOrderStoreSelectionListener: OrderStoreSelectionListener? = null

    fun launchDealsActivity() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, this, -1, true)
    }

    fun launchDeliveryBasket() {
        // No activity is launched here, so the reload request goes through the local cache rather
        // than an intent, and then this screen closes.
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("PUT_EXTRA_RELOAD_BASKET_FOR_DELIVERY", true)
        finish()
    }

    fun launchFoeErrorState() {
        val currentCheckedOutOrder = DataSourceHelper.getFoundationalOrderManagerHelper().currentCheckedOutOrder
        val baseCart = currentCheckedOutOrder?.baseCart
        // The code is empty when there is no checked-out order or it has no base cart.
        val orderCode = if (baseCart != null) baseCart.checkInCode else ""
        val intent = Intent()
        intent.putExtra("orderCode", orderCode)
        DataSourceHelper.getOrderModuleInteractor().launch("FOE_ERROR_STATE", intent, this, -1, true)
        finish()
    }

    open fun launchForgotPasswordActivity(bundle: Bundle?) {
        val intent = Intent()
        // Both launch-origin flags are cleared, so the forgot-password flow is treated as started
        // from neither login nor registration.
        AppCoreConstants.setLaunchedFromLogin(false)
        AppCoreConstants.setLaunchedFromRegistration(false)
        addActivityNewTask(intent)
        bundle?.let {
            intent.putExtras(it)
        }
        DataSourceHelper.getAccountProfileInteractor().launch("FORGOT_PASSWORD", intent, this, -1, true)
    }

    fun launchHomeActivityAfterLogin() {
        val intent = Intent()
        addActivityNewTask(intent)
        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
        AppCoreConstants.setLaunchedFromLogin(true)
        DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    fun launchMockGeofenceLocationActivity() {
        val intent = Intent()
        DataSourceHelper.getRestaurantModuleInteractor().launch("MOCK_GEOFENCE_LOCATION", intent, this, -1, false)
    }

    fun launchMockLocationActivity() {
        val intent = Intent()
        DataSourceHelper.getRestaurantModuleInteractor().launch("MOCK_LOCATION", intent, this, -1, false)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, mDestinationTabId: String?, isWithAnimation: AppCoreConstants.AnimationType) {
        launchOrderActivityWithIntent(isNewOrder, isReload, requestCode, isViaDeeplink, Intent(), mDestinationTabId, isWithAnimation)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, destinationTabId: String?) {
        // If mobile ordering is unsupported, this returns without navigating or any notice.
        if (!AppCoreUtils.isMobileOrderingSupported()) {
            // order module is not supported so returning back without navigating to order module
            return
        }
        launchOrderActivity(isNewOrder, isReload, -1, false, destinationTabId)
    }

    open fun launchOrderActivity(isNewOrder: Boolean) {
        launchOrderActivity(false, isNewOrder)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean) {
        launchOrderActivity(isNewOrder, isReload, -1, false, null)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, type: AppCoreConstants.AnimationType) {
        launchOrderActivity(isNewOrder, isReload, -1, false, null, type)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, isFavoritesFlow: Boolean, selectedProductParameters: Array<String>, isWithAnimation: Boolean, selectedQuantity: String?, parentProductID: String?) {
        // selectedProductParameters needs at least two elements. A null selectedQuantity becomes
        // the text "null".
        launchOrderActivity(isNewOrder, isReload, -1, false, isFavoritesFlow, arrayOf(selectedProductParameters[0], selectedProductParameters[1], java.lang.String.valueOf(selectedQuantity), parentProductID), isWithAnimation)
    }

    override fun launchQRCodeActivity(action: String?) {
        // This check comes before the activity indicator starts, so an offline tap shows only the
        // warning.
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.WARNING)
            return
        }
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        if (IDAtCoDUtil.isIDAtCODEnabled()) {
            // Collecting points with loyalty enabled and opted in opens the QR screen directly in
            // EARN state. Every other case starts the ID-at-COD monitor instead.
            if ("COLLECT_POINT" == action &&
                DataSourceHelper.getDealModuleInteractor().isLoyaltyEnableAndOptedIn){
                val intent = Intent()
                intent.putExtra(
                    "ID_COD_STATE",
                    AppCoreConstants.IDAtCODQRCodeScreenType.EARN
                )
                DataSourceHelper.getDealModuleInteractor()
                    .launch(
                        "ID_AT_COD_QR_CODE_ACTIVITY",
                        intent,
                        this,
                        -1,
                        false
                    )
            } else {
                val idAtCODViewModel = ViewModelProviders.of(this).get(IDAtCODComponentViewModel::class.java)
                idAtCODViewModel.setVertical(false)
                addIDCODObservers(action, idAtCODViewModel)
                DealStackComponent.getInstance().startIDAtCODMonitor(idAtCODViewModel)
            }
        }else {
            // This throws if no deal loyalty interactor is available.
            DataSourceHelper.getDealLoyaltyModuleInteractor()!!
                .launchQRCodeActivityForIdentification(QRCodeIdentificationListener(this, action))
        }
    }

    override fun launchRestaurantSearch(listener: OrderStoreSelectionListener) {
        // The default intent asks for the pickup fragment of the order gate.
        launchRestaurantSearch(listener, Intent().putExtra("ORDER_GATE_PICKUP_FRAGMENT", true))
    }

    open fun launchRestaurantSearch(listener: OrderStoreSelectionListener, intent: Intent) {
        // Each call replaces the previously stored listener.
        mOrderStoreSelectionListener = listener
        // The permission check is both subscribed and observed on the main thread.
        checkAndGrantStoragePermission().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StoragePermissionObserver(this, intent))
    }
}
