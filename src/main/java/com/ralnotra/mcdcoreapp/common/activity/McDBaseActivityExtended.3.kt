package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import io.reactivex.Single

abstract class McDBaseActivityExtended : BaseActivity() {

    private var mCheckinErrorCode: Int = 0
    private var mCheckinErrorMessage: String? = null

    var orderingManagerInteractor: OrderingManagerInteractor = DataSourceHelper.getOrderingManagerHelper()

    fun checkAndGrantStoragePermission(): Single<Any> = checkAndGrantStoragePermissionBody()

    fun checkAndGrantStoragePermissionBody(): Single<Any> {
        // The connector value is read once, when the Single is built, and compared
        // case-insensitively. A config change after that does not affect later subscriptions to
        // the same Single.
        val isAutoNavi = AppConfigurationManager.getInstance().getStringForKey("modules.storeLocator.connector").equals("autonavi", ignoreCase = true)

        return Single.create { emitter ->
            checkStoragePermissionEmitter(isAutoNavi, emitter)
        }
    }

    fun disableAccessibilityForHeaderIcon() = disableAccessibilityForHeaderIconBody()

    private fun disableAccessibilityForHeaderIconBody() {
        // Both are cleared so that the header icon neither takes focus nor is announced by
        // accessibility services.
        mArchusView.isFocusable = false
        AccessibilityUtil.setImportantForAccessibilityNo(mArchusView)
    }

    fun dPToPixels(dp: Float) = dpToPixelsBody(dp)

    /**
     * Uses the system display density and truncates toward zero. At density 2.625, 10dp gives
     * 26.25, which becomes 26, and 16dp gives exactly 42.
     */
    fun dpToPixelsBody(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun getBasketValue(): String = getBasketValueBody()

    /**
     * Each offer that has offerInfo overwrites the message, so the last such offer in the list
     * decides the dates shown. Returns null when the list is empty or no offer has offerInfo.
     */
    fun getValidDealDateBody(cartOffers: List<CartOffer>): String? {
        var errorMessage: String? = null
        for (cartOffer in cartOffers) {
            if (cartOffer.offerInfo != null) {
                val offerInfo = cartOffer.offerInfo
                val validFrom: String? = DateUtil.getFormattedDateForDeal(offerInfo.localValidFrom)
                val validTo: String? = DateUtil.getFormattedDateForDeal(offerInfo.localValidTo)
                errorMessage = getString(R.string.deal_checkin_dialog_error_header_8021,
                        validFrom.toString(),
                        validTo.toString())
            }
        }
        return errorMessage
    }

    private fun getIntentToLaunchCheckoutForPayment(requestCode: Int, isPartialPaymentRestarted: Boolean): Intent = getIntentToLaunchCheckoutForPaymentBody(requestCode, isPartialPaymentRestarted)

    protected open fun getIntentToLaunchCheckoutForPaymentBody(requestCode: Int, isPartialPaymentRestarted: Boolean): Intent {
        val intent = Intent()
        // All three error flags are always set to true. Only the request code and the
        // partial-payment flag vary between calls.
        intent.putExtra("FOUNDATIONAL_SHOW_BASKET_ERROR", true)
        intent.putExtra("FOUNDATIONAL_CHECK_IN_PAYMENT_ERROR", true)
        intent.putExtra("FOUNDATIONAL_CHECK_IN_ERROR", true)
        intent.putExtra("from key", requestCode)
        intent.putExtra("is_partial_payment_restarted", isPartialPaymentRestarted)
        return intent
    }

    protected fun handleDealRelatedError(isModernPayment: Boolean, errorCode: Int, errorMessage: String?,
                                         requestCode: Int, connectionException: McDException?) = handleDealRelatedErrorBody(isModernPayment, errorCode, errorMessage, requestCode, connectionException)

    protected fun handleDealRelatedErrorBody(isModernPayment: Boolean, errorCode: Int, errorMessage: String?,
                                      requestCode: Int, connectionException: McDException?) {
        // The stored code and message change only when an exception is present. Without one, the
        // values from the previous check-in error stay in place.
        if (connectionException != null) {
            mCheckinErrorCode = errorCode
            mCheckinErrorMessage = connectionException.message
        }
        handleDealRelatedErrorsExtendedCommon(isModernPayment, errorCode, errorMessage, requestCode, connectionException)
    }

    private fun handleDealRelatedErrorsExtendedCommon(isModernPayment: Boolean, errorCode: Int,
                                                        errorMessage: String?, requestCode: Int, connectionException: McDException?) = handleDealRelatedErrorsExtendedCommonBody(isModernPayment, errorCode, errorMessage, requestCode, connectionException)

    protected fun handleDealRelatedErrorsExtendedCommonBody(isModernPayment: Boolean, errorCode: Int,
                                              errorMessage: String?, requestCode: Int, connectionException: McDException?) {
        val errorHeader = getErrorHeader(errorCode, errorMessage)
        PerfAnalyticsInteractor.getInstance().recordError(connectionException, errorHeader)
        // -8020 gets a single-button alert whose handler receives the original error message. All
        // other codes get a dialog with a "review order" action.
        if (errorCode == -8020) {
            AppDialogUtils.showAlert(this,
                    errorHeader,
                    getString(R.string.deal_checkin_dialog_error_message_8020)) { dialog, which ->
                dealErrorOkClicked(errorMessage, dialog, which)
            }
        } else {
            var header = errorHeader
            var message: String? = getString(R.string.deal_checkin_dialog_error_msg)
            // A deal error keeps the code-specific header and shows the "unavailable" text as the
            // body. Any other code swaps them, so the generic deal message becomes the header and
            // the code-specific text becomes the body.
            message = if (DataSourceHelper.getFoundationalOrderManagerHelper().isDealError(errorCode)) {
                val offerId = DataSourceHelper.getOrderModuleInteractor().getOfferId(false)
                BreadcrumbUtils.logDealErrorBreadcrumb(offerId, errorCode)
                getString(R.string.unavailable_str)
            } else {
                header = message
                errorHeader
            }
            AppDialogUtils.showDialog(this,
                    message,
                    header,
                    getString(R.string.button_review_order),
                    { dialog, which ->
                        dealErrorReviewClicked(isModernPayment, requestCode, dialog, which)
                    }, null, null)
        }
    }

    private fun getErrorHeader(errorCode: Int, errorMessage: String?): String? =
            getErrorHeaderBody(errorCode, errorMessage)

    protected fun getErrorHeaderBody(errorCode: Int, errorMessage: String?): String? {
        var checkInErrorMessage: String?
        val errorString: String?
        when (errorCode) {
            -8022 -> {
                errorString = getString(R.string.deal_checkin_dialog_error_header_8022)
                checkInErrorMessage = errorString
            }
            -8021 -> {
                errorString = getValidDealDate(orderingManagerInteractor.currentCart.cartOffers)
                checkInErrorMessage = errorString
            }
            -8014 -> {
                errorString = getString(R.string.deal_checkin_dialog_error_header_8014)
                checkInErrorMessage = errorString
            }
            -8015 -> {
                errorString = getString(R.string.deal_checkin_dialog_error_header_8015)
                checkInErrorMessage = errorString
            }
            else -> {
                errorString = prepareErrorHeader(errorCode, errorMessage)
                checkInErrorMessage = errorString
            }
        }
        // Only a non-null header is localized. A null from any branch is returned as null, for
        // example -8021 when no cart offer carries offerInfo.
        if (checkInErrorMessage != null) {
            checkInErrorMessage = AppCoreUtils.getLocalizedErrorMessage(errorString, errorCode)
        }
        return checkInErrorMessage
    }

    fun handleECPException(ecpException: McDException?, activity: Activity, paymentRequestCode: Int, returnSchemeValue: String?) =
            handleECPExceptionBody(ecpException, activity, paymentRequestCode, returnSchemeValue)

    fun handleECPExceptionBody(ecpException: McDException?, activity: Activity, paymentRequestCode: Int, returnSchemeValue: String?) {
        when {
            // A null exception is treated as a lost connection. The cast assumes the passed
            // activity is a BaseActivity.
            ecpException == null -> (activity as BaseActivity).showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.ERROR)

            -6023 == ecpException.errorCode -> proceedToCvv(getString(R.string.ecp_error_6023), paymentRequestCode, returnSchemeValue)

            else -> handleECPErrorCodes(ecpException)
        }
    }

    fun handleECPErrorCodesBody(ecpException: McDException?) {
        if (ecpException == null) {
            return
        }

        val errorCode = ecpException.errorCode

        // Branch order matters. Code 0, the FOE codes and the 3DS codes are matched before the
        // delivery fallback, so those codes never reach it even in the delivery flow.
        when {
            // With code 0 and an empty localized message, nothing is shown or tracked.
            errorCode == 0 -> {
                if (!TextUtils.isEmpty(ecpException.localizedMessage)) {
                    showErrorNotification(McDMiddlewareError.getLocalizedMessage(ecpException), false, true, ecpException, AlertType.ERROR)
                    AnalyticsHelper.getInstance().trackRoaPlaceOrder(McDMiddlewareError.getLocalizedMessage(ecpException), "Back-End", errorCode)
                }
            }
            isFoeErrorCode(errorCode) -> {
                // The code is cached before the notification is posted, so an observer reacting to
                // "FOE_OCCURED" can read "foe_error_code" from the cache.
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("foe_error_code", errorCode)
                NotificationCenter.getInstance(ApplicationContext.getAppContext()).postNotification("FOE_OCCURED")
            }
            errorCode == 30967 -> {
                showErrorNotification(getString(R.string.order_checkin_3ds_failure), false, true, ecpException, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackRoaPlaceOrder(getString(R.string.order_checkin_3ds_failure), "Back-End", errorCode)
            }
            errorCode == 30968 -> {
                showErrorNotification(getString(R.string.order_checkin_3ds_payment_error), false, true, ecpException, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackRoaPlaceOrder(getString(R.string.order_checkin_3ds_payment_error), "Back-End", errorCode)
            }
            // Applies only when the exception has no mapped localized message ID and the order is
            // a delivery order. In that case the fixed delivery message replaces the generic one.
            McDMiddlewareError.getLocalizedMessageID(ecpException) == 0 && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow -> {
                showErrorNotification(getString(R.string.delivery_unable_to_place_order), false, true, ecpException, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackRoaPlaceOrder(getString(R.string.delivery_unable_to_place_order), "Back-End", ecpException.errorCode)
            }
            else -> {
                showErrorNotification(McDMiddlewareError.getLocalizedMessage(ecpException), false, true, ecpException, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackRoaPlaceOrder(McDMiddlewareError.getLocalizedMessage(ecpException), "Back-End", ecpException.errorCode)
            }
        }
    }

    private fun getValidDealDate(cartOffers: List<CartOffer>): String? =
            getValidDealDateBody(cartOffers)

    protected fun getBasketValueBody(): String {
        val basketIconTypeConfig = AppConfigurationManager.getInstance().getValueForKey("user_interface.order.basketIconType")
        // The match on "ProductSubTotal" is case-sensitive. Any other value, including a missing
        // key, shows the bag count. The price branch requires the current cart to be a BaseCart,
        // or the cast throws.
        if (basketIconTypeConfig.equals("ProductSubTotal")) {
            return orderingManagerInteractor.getBasketPrice(DataSourceHelper.getOrderingManagerHelper().currentCart as BaseCart)
        } else {
            return DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString()
        }
    }
    private fun handleExceptionFlow(model: IDAtCODComponentViewModel, errorMessage: String) = handleExceptionFlowBody(model, errorMessage)

    protected fun handleExceptionFlowBody(model: IDAtCODComponentViewModel, errorMessage: String) {
        // Observers are removed and the indicator is stopped even when the activity is gone. Only
        // the visible notification depends on the activity being alive.
        removeAllIDCODObservers(model)
        AppDialogUtilsExtended.stopActivityIndicator()
        if (AppCoreUtils.isActivityAlive(this@McDBaseActivityExtended)) {
            showErrorNotification(errorMessage, false, true, AlertType.WARNING)
        }
    }

    private fun handleFailureQRCode(e: McDException?) = handleFailureQRCodeBody(e)

    protected fun handleFailureQRCodeBody(e: McDException?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        // The error is recorded before the liveness check, so failures are logged even after the
        // activity has finished.
        PerfAnalyticsInteractor.getInstance().recordError(e, McDMiddlewareError.getLocalizedMessage(e))
        if (AppCoreUtils.isActivityAlive(this@McDBaseActivityExtended)) {
            showErrorNotification(McDMiddlewareError.getLocalizedMessage(e), false, true, AlertType.ERROR)
        }
    }

    protected open fun handlePriceChanged(activity: BaseActivity, cart: Cart, canListenerContinueTriggeringEvents: Boolean,
                                          priceChangedListener: McDListener, fromActivity: Int) =
            handlePriceChangedBody(activity, cart, canListenerContinueTriggeringEvents, priceChangedListener, fromActivity)

    protected fun handlePriceChangedBody(activity: BaseActivity, cart: Cart, canListenerContinueTriggeringEvents: Boolean,
                                         priceChangedListener: McDListener, fromActivity: Int) {
        // The new total is formatted with currency from the cart's total value. Confirming
        // forwards the dialog to priceChangedConfirmed, and cancelling is handled by
        // PriceChangedCancelListener using the same continue flag.
        AppDialogUtils.showDialog(activity,
                getString(R.string.order_title_price_changed),
                getString(R.string.order_total_price_changed,
                        DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(cart.getTotalValue().toString())),
                getString(R.string.order_positive_price_changed),
                { dialog, which ->
                    priceChangedConfirmed(canListenerContinueTriggeringEvents, priceChangedListener, activity, cart, dialog, which)
                },
                getString(R.string.order_negative_price_changed),
                PriceChangedCancelListener(canListenerContinueTriggeringEvents, fromActivity))
    }
}
