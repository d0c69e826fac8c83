package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.BasketRootViewParams
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener
import com.ralnotra.mcdcoreapp.listeners.QrCodeToolbarClickListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.mcdcoreapp.model.OfferRedemptionQRModel
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.mcduikit.widget.util.ToolBarViewType
import com.ralnotra.offer.idcod.component.DealStackComponent
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory


/**
 * Contains base methods for typical common shared functionality for activities.
 *
 */

abstract class McDBaseActivityExtended : BaseActivity() {

    /**
     * Receivers held so lifecycle methods can unregister them: onDestroy unregisters the delete,
     * freeze, basket and cache-order receivers, and onPause the social-login, profile-lost, FOE
     * and both ROA ones.
     */
    var mDeleteBroadCastReceiver: BroadcastReceiver? = null
    var mFreezeBroadCastReceiver: BroadcastReceiver? = null
    /**
     * Replaced by a new receiver object on every onResume; onPause unregisters the instance
     * currently stored but leaves the field set, so it is never null again after the first resume.
     */
    var mFoeOccuredReceiver: BroadcastReceiver? = null
    var mRoaReleaseOrderErrorOccurredReceiver: BroadcastReceiver? = null
    var mRoaReleaseOrderErrorOccurredBackgroundReceiver: BroadcastReceiver? = null
    var mSocialLoginTokenChangedReceiver: BroadcastReceiver? = null
    /**
     * Like the FOE field, this one is overwritten on each resume, and onPause unregisters the
     * latest instance it holds.
     */
    var mCustomerProfileLostReceiver: BroadcastReceiver? = null



    /**
     * Unregistered in onDestroy when set; this class reads it only there.
     */
    var mCacheOrderBroadCastReceiver: BroadcastReceiver? = null

    /**
     * Written by setUpdatedBasketContentDescription; null means no basket error description has
     * been supplied yet.
     */
    var mBasketErrorDescription: String? = null
    /**
     * Unregistered in onDestroy when non-null.
     */
    var mBasketBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Emitter of a pending storage-permission Single. requestStoragePermission stores it only when
     * a prompt is needed, and onRequestPermissionsResult completes it and sets it back to null. A
     * second prompt before the answer replaces it, so the earlier emitter then never emits.
     */
    private var mPermissionsEmitter: SingleEmitter<Boolean>? = null
    /**
     * Checked before mPermissionsEmitter in onRequestPermissionsResult, and cleared once it has
     * been given an answer, so each waiter hears about a result once.
     */
    private var mStoragePermissionListener: McDListener<Boolean>? = null
    /**
     * onPause unregisters it from the shared NotificationCenter and then sets it to null, so a
     * second pause skips it.
     */
    var mTnCUpdateSuccessReceiver: BroadcastReceiver? = null
    /**
     * Preferred card and account written through setPreferredPaymentCard and
     * setPreferredPaymentAccount; null when none was chosen.
     */
    var mPayment: PaymentCard? = null
    var mPaymentAccount: PaymentAccount? = null
    /**
     * Check-in error text copied into the basket intent by launchBasket. It is written by
     * handleDealRelatedErrorBody, only when a connection exception is present, and by
     * showCheckInErrorPopUpBody, and onDestroy resets it. Its being non-null is what makes
     * launchBasket add both ERROR_MESSAGE and ERROR_CODE.
     */
    private var mCheckinErrorMessage: String? = null
    /**
     * Read by isAddNewCardSuccess, set by setAddNewCardSuccess and cleared by
     * resetAddNewCardSuccess; false until something sets it.
     */
    private var mCardAddedSuccess: Boolean = false
    /**
     * POD error messages. Before a new message is added the list is refilled from the order module
     * interactor, and afterwards written back to it, so the interactor's list is the one that
     * survives this activity.
     */
    private val mPODErrorList = ArrayList<String>()
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mBasketLayout: LinearLayout
    var mBasketRootViewParams: BasketRootViewParams? = null
    var mOrderStoreSelectionListener: OrderStoreSelectionListener? = null
    var mSparseCatalogObserver = SparseArray<ContentObserver>()

    var mPageRoot: LinearLayout? = null
    /**
     * Title view used by the accessibility, font and delegate code below; any of them throws if it
     * runs before this is assigned.
     */
    lateinit var mToolbarTitle: McDTextView
    var mToolbarOverlapHeight = 0
    @JvmField var shouldStopScroll: Boolean = false
    /**
     * Handler() binds to the looper of the thread that constructs the activity, which for an
     * activity is the main thread.
     */
    var mHandler: Handler = Handler()
    /**
     * Assigned in init. getErrorHeaderBody, getBasketValueBody and
     * orderCacheStateChangedAroundBody91Body dereference it with !!, so a null helper makes those
     * paths throw NullPointerException.
     */
    var orderingManagerInteractor: OrderingManagerInteractor? = null


    /**
     * Backing value for isCashPaymentSelected, whose advice reads this field directly.
     */
    var mCashSelected = false


    var mContentView: FrameLayout? = null

    /**
     * Sent to the account or registration screen as EXTRA_FROM_PROFILE_ERROR by
     * launchAccountActivity.
     */
    var mIsFromProfileError = false
    /**
     * Set to true by replaceBasket and replaceBasketWithPopOverAnimation; this class never sets it
     * back to false. setUpLoyaltyPointBalanceBody uses it to keep the points listener on the
     * rewards screens while the basket shows.
     */
    var isBasketShown: Boolean = false
    /**
     * Last check-in error code, sent with the stored message as ERROR_CODE; 0 after onDestroy.
     */
    private var mCheckinErrorCode: Int = 0
    /**
     * Code of the last payment failure, stored by launchCheckOutForPaymentErrorAroundBody71Body.
     * launchCheckoutForPaymentsAroundBody73Body adds IS_PAYMENT_ERROR when the foundational order
     * manager lists this code among its payment error codes; it stays 0 until a payment failure is
     * handled.
     */
    private var paymentErrorCode: Int = 0

    /**
     * Runs on each construction, so every instance takes the ordering manager helper that
     * DataSourceHelper returns at that moment.
     */
    init {
        orderingManagerInteractor = DataSourceHelper.getOrderingManagerHelper()
    }


    /**
     * Wraps addIDCODObserversBody in the same join point pattern as the public methods, so the
     * five observers are attached first and the call is logged afterwards.
     */
    private fun addIDCODObservers(screenName: String, baseModel: IDAtCODComponentViewModel) {
        // The activity is passed as both "this" and target, followed by the two arguments in
        // declaration order. This relies on addIDCODObserversJoinPoint already being set, which
        // holds because the companion initializes before any instance exists.
        val thisJoinPoint = Factory.makeJP(addIDCODObserversJoinPoint, this, this, screenName, baseModel)
        // The one join point object is passed twice, once as the plain join point and once cast to
        // ProceedingJoinPoint; the advice hands the second to the body and to the log.
        addIDCODObserversAdvice(this, screenName, baseModel, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    // ---- from McDBaseActivityExtended.3.kt


    private fun checkAndGrantStoragePermissionAroundBody97Body(): Single<Boolean> = checkAndGrantStoragePermissionBody()

    /**
     * The store locator connector is read once, when the Single is built, but
     * requestStoragePermission runs only on subscription, because Single.create defers its block
     * until then. Example: connector "AutoNavi" gives isAutoNavi true and the permission is
     * checked; any other value makes the Single emit true at once.
     */
    fun checkAndGrantStoragePermissionBody(): Single<Boolean> {
        val isAutoNavi = AppConfigurationManager.getInstance().getStringForKey("modules.storeLocator.connector").equals("autonavi", ignoreCase = true)

        return Single.create { emitter ->
            requestStoragePermission(isAutoNavi, emitter)
        }
    }

    private fun disableAccessibilityForHeaderIconAroundBody203Body() = disableAccessibilityForHeaderIconBody()

    /**
     * Takes the header icon out of the focus order and out of the accessibility tree;
     * setAccessibilityForHeaderIconAroundBody201Body undoes both.
     */
    private fun disableAccessibilityForHeaderIconBody() {
        mArchusView.isFocusable = false
        AccessibilityUtil.setImportantForAccessibilityNo(mArchusView)
    }

    private fun dPToPixelsAroundBody93Body(dp: Float) = dpToPixelsBody(dp)

    /**
     * Uses the system Resources density rather than the activity's, and toInt truncates toward
     * zero. Example: at density 2.75, 10 dp gives 27.5 and returns 27; at density 1.5, 10 dp
     * returns 15.
     */
    fun dpToPixelsBody(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun getBasketValueAroundBody101Body(): String = getBasketValueBody()

    /**
     * Returns null when the list is empty or no offer in it carries offer info.
     */
    fun getValidDealDateBody(cartOffers: List<CartOffer>): String? {
        var errorMessage: String? = null
        // Each offer with info overwrites errorMessage, so the returned text uses the dates of the
        // last such offer in list order.
        for (cartOffer in cartOffers) {
            if (cartOffer.offerInfo != null) {
                val offerInfo = cartOffer.offerInfo
                // A null date from DateUtil becomes the literal text "null" through toString when
                // placed in the message.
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

    /**
     * Open so a subclass can supply another checkout intent. The three error flags are set to true
     * for every call, and the request code and restart flag are added as "from key" and
     * is_partial_payment_restarted.
     */
    protected open fun getIntentToLaunchCheckoutForPaymentBody(requestCode: Int, isPartialPaymentRestarted: Boolean): Intent {
        val intent = Intent()
        intent.putExtra("FOUNDATIONAL_SHOW_BASKET_ERROR", true)
        intent.putExtra("FOUNDATIONAL_CHECK_IN_PAYMENT_ERROR", true)
        intent.putExtra("FOUNDATIONAL_CHECK_IN_ERROR", true)
        // launchCheckoutForPaymentsAroundBody73Body puts "from key" again afterwards with the same
        // value.
        intent.putExtra("from key", requestCode)
        intent.putExtra("is_partial_payment_restarted", isPartialPaymentRestarted)
        return intent
    }

    private fun handleDealRelatedErrorAroundBody41Body(isModernPayment: Boolean, errorCode: Int, errorMessage: String?,
                                         requestCode: Int, connectionException: McDException?) = handleDealRelatedErrorBody(isModernPayment, errorCode, errorMessage, requestCode, connectionException)

    /**
     * Only a non-null connection exception overwrites the stored code and message for
     * launchBasket; without one the previously stored values stay as they were.
     */
    protected fun handleDealRelatedErrorBody(isModernPayment: Boolean, errorCode: Int, errorMessage: String?,
                                      requestCode: Int, connectionException: McDException?) {
        if (connectionException != null) {
            mCheckinErrorCode = errorCode
            mCheckinErrorMessage = connectionException.message
        }
        // The common handler runs in both cases, so the dialog appears whether or not an exception
        // came with the error.
        handleDealRelatedErrorsExtendedCommon(isModernPayment, errorCode, errorMessage, requestCode, connectionException)
    }

    private fun handleDealRelatedErrorsExtendedCommon(isModernPayment: Boolean, errorCode: Int,
                                                        errorMessage: String?, requestCode: Int, connectionException: McDException?) = handleDealRelatedErrorsExtendedCommonBody(isModernPayment, errorCode, errorMessage, requestCode, connectionException)

    /**
     * Builds the header through getErrorHeader, records it with the exception, then chooses the
     * dialog. -8020 gets an alert whose button stores errorMessage as a POD error and goes back.
     * Any other code gets a review-order dialog whose button relaunches the basket with the same
     * isModernPayment and requestCode.
     */
    protected fun handleDealRelatedErrorsExtendedCommonBody(isModernPayment: Boolean, errorCode: Int,
                                              errorMessage: String?, requestCode: Int, connectionException: McDException?) {
        val errorHeader = getErrorHeader(errorCode, errorMessage)
        // Recorded before either dialog is shown, so the error is logged even if the user never
        // answers.
        PerfAnalyticsInteractor.getInstance().recordError(connectionException, errorHeader)
        if (errorCode == -8020) {
            AppDialogUtils.showAlert(this,
                    errorHeader,
                    getString(R.string.deal_checkin_dialog_error_message_8020)) { dialog, which ->
                lambdaHandleDealRelatedErrorsExtendedCommon2(errorMessage!!, dialog, which)
            }
        } else {
            // Deal errors keep the error header as title and show the unavailable text as body.
            // Other errors swap roles: the generic check-in message becomes the title and the
            // error header the body. Example: a code that isDealError rejects, such as one mapped
            // to the ECP 8018 text, shows the generic message on top and that text beneath.
            var header = errorHeader
            var message: String? = getString(R.string.deal_checkin_dialog_error_msg)
            message = if (DataSourceHelper.getFoundationalOrderManagerHelper().isDealError(errorCode)) {
                val offerId = DataSourceHelper.getOrderModuleInteractor().getOfferId(false)
                // The breadcrumb is written with the offer id and code before the dialog appears.
                BreadcrumbUtils.logDealErrorBreadcrumb(offerId, errorCode)
                getString(R.string.unavailable_str)
            } else {
                header = message
                errorHeader
            }
            // The dialog has one button only; both negative arguments are null.
            AppDialogUtils.showDialog(this,
                    message,
                    header,
                    getString(R.string.button_review_order),
                    { dialog, which ->
                        lambdaHandleDealRelatedErrorsExtendedCommon3(isModernPayment, requestCode, dialog, which)
                    }, null, null)
        }
    }

    private fun getErrorHeader(errorCode: Int, errorMessage: String?): String? =
            getErrorHeaderBody(errorCode, errorMessage)

    /**
     * Four codes get fixed texts, -8021 builds its text from the current cart's deal dates, and
     * any other code goes through prepareErrorHeader. A non-null text is then passed to
     * getLocalizedErrorMessage with the code; null is returned as is.
     */
    protected fun getErrorHeaderBody(errorCode: Int, errorMessage: String?): String? {
        var checkInErrorMessage: String?
        val errorString: String?
        when (errorCode) {
            -8022 -> {
                errorString = getString(R.string.deal_checkin_dialog_error_header_8022)
                checkInErrorMessage = errorString
            }
            -8021 -> {
                // Needs a non-null ordering helper; the !! throws otherwise.
                errorString = getValidDealDate(orderingManagerInteractor!!.currentCart.cartOffers)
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
        // Null only when getValidDealDate or prepareErrorHeader gave null, for example -8021 with
        // no offer info in the cart, or a non-deal code that prepareErrorHeader does not list.
        if (checkInErrorMessage != null) {
            checkInErrorMessage = AppCoreUtils.getLocalizedErrorMessage(errorString, errorCode)
        }
        return checkInErrorMessage
    }


    /**
     * Three outcomes: no exception shows the no-network error on the given activity, which must be
     * a BaseActivity for the cast; code -6023, equal to CVV_ERROR_CODE, opens the CVV screen with
     * its error text; any other code goes through handleECPErrorCodes.
     */
    fun handleECPExceptionBody(ecpException: McDException?, activity: Activity, paymentRequestCode: Int, returnSchemeValue: String?) {
        when {
            ecpException == null -> (activity as BaseActivity).showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.ERROR)

            -6023 == ecpException.errorCode -> proceedToCvv(getString(R.string.ecp_error_6023), paymentRequestCode, returnSchemeValue ?: "")

            else -> handleECPErrorCodes(ecpException)
        }
    }

    /**
     * Builds a join point with the code boxed and then calls the companion's isFoeErrorCodeBody
     * directly; that body logs nothing.
     */
    private fun isFoeErrorCode(ecpResultCode: Int): Boolean {
        val point = Factory.makeJP(isFoeErrorCodeJoinPoint, this, this, Conversions.intObject(ecpResultCode))
        return isFoeErrorCodeBody(this, ecpResultCode, point)
    }

    /**
     * Branches are tried in order, so code 0 is settled by the message check even when a later
     * condition would also match. Every branch except the FOE one shows an error notification and
     * tracks a Back-End place-order event with the same text and code.
     */
    fun handleECPErrorCodesBody(ecpException: McDException?) {
        if (ecpException == null) {
            return
        }

        val errorCode = ecpException.errorCode

        when {
            errorCode == 0 -> {
                // With code 0 and an empty localized message nothing is shown or tracked.
                if (!TextUtils.isEmpty(ecpException.localizedMessage)) {
                    showErrorNotification(McDMiddlewareError.getLocalizedMessage(ecpException), false, true, ecpException, AlertType.ERROR)
                    AnalyticsHelper.getInstance().trackRoaPlaceOrder(McDMiddlewareError.getLocalizedMessage(ecpException), "Back-End", errorCode)
                }
            }
            // Example: code 40063 is cached under foe_error_code and FOE_OCCURED is posted; the
            // receiver registered in onResume then opens the FOE error screen, so this takes
            // effect only while some screen is resumed.
            isFoeErrorCode(errorCode) -> {
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("foe_error_code", errorCode)
                NotificationCenter.getInstance().postNotification("FOE_OCCURED")
            }
            // 30967 and 30968 use fixed 3DS texts instead of the middleware message.
            errorCode == 30967 -> {
                showErrorNotification(getString(R.string.order_checkin_3ds_failure), false, true, ecpException, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackRoaPlaceOrder(getString(R.string.order_checkin_3ds_failure), "Back-End", errorCode)
            }
            errorCode == 30968 -> {
                showErrorNotification(getString(R.string.order_checkin_3ds_payment_error), false, true, ecpException, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackRoaPlaceOrder(getString(R.string.order_checkin_3ds_payment_error), "Back-End", errorCode)
            }
            // A zero localized message id in the delivery flow picks the generic delivery text
            // rather than the middleware message.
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

    /**
     * Example: with basketIconType "ProductSubTotal" the basket price string of the current cart
     * is returned; with any other value a bag count of 3 returns "3". The cast to BaseCart throws
     * ClassCastException if the current cart is another Cart type.
     */
    protected fun getBasketValueBody(): String {
        val basketIconTypeConfig = AppConfigurationManager.getInstance().getValueForKey("user_interface.order.basketIconType")
        if (basketIconTypeConfig == "ProductSubTotal") {
            return orderingManagerInteractor!!.getBasketPrice(DataSourceHelper.getOrderingManagerHelper()!!.currentCart as BaseCart)
        } else {
            return DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString()
        }
    }
    private fun handleExceptionFlow(model: IDAtCODComponentViewModel, errorMessage: String?) = handleExceptionFlowBody(model, errorMessage)

    /**
     * Shared end of the IDCOD no-store and error outcomes: observers are dropped and the monitor
     * stopped first, then the spinner stops, and the warning shows only if the activity is still
     * alive.
     */
    protected fun handleExceptionFlowBody(model: IDAtCODComponentViewModel, errorMessage: String?) {
        removeAllIDCODObservers(model)
        AppDialogUtilsExtended.stopActivityIndicator()
        if (AppCoreUtils.isActivityAlive(this@McDBaseActivityExtended)) {
            showErrorNotification(errorMessage, false, true, AlertType.WARNING)
        }
    }

    private fun handleFailureQRCode(e: McDException?) = handleFailureQRCodeBody(e)

    /**
     * The error is recorded even when the activity is already gone; only the notification waits on
     * isActivityAlive.
     */
    protected fun handleFailureQRCodeBody(e: McDException?) {
        AppDialogUtilsExtended.stopActivityIndicator()
        PerfAnalyticsInteractor.getInstance().recordError(e, McDMiddlewareError.getLocalizedMessage(e))
        if (AppCoreUtils.isActivityAlive(this@McDBaseActivityExtended)) {
            showErrorNotification(McDMiddlewareError.getLocalizedMessage(e), false, true, AlertType.ERROR)
        }
    }


    /**
     * Both buttons carry canListenerContinueTriggeringEvents with opposite effects: confirm
     * retries the check-in only when it is false, while cancel clears the check-in-in-progress
     * flag only when it is true. A null listener makes confirm only close the dialog.
     */
    protected fun handlePriceChangedBody(activity: BaseActivity, cart: Cart, canListenerContinueTriggeringEvents: Boolean,
                                         priceChangedListener: McDListener<Cart>?, fromActivity: Int) {
        // The new total is formatted with currency from the cart's total value. Confirming
        // forwards the dialog to lambdaHandlePriceChanged4, and cancelling is handled by
        // PriceChangedCancelListener using the same continue flag.
        AppDialogUtils.showDialog(activity,
                getString(R.string.order_title_price_changed),
                getString(R.string.order_total_price_changed,
                        DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(cart.getTotalValue().toString())),
                getString(R.string.order_positive_price_changed),
                { dialog, which ->
                    lambdaHandlePriceChanged4(canListenerContinueTriggeringEvents, priceChangedListener, activity, cart, dialog, which)
                },
                getString(R.string.order_negative_price_changed),
                PriceChangedCancelListener(canListenerContinueTriggeringEvents, fromActivity))
    }

    // ---- from McDBaseActivityExtended.4.kt
    /**
     * Cash payment selection flag.
     */

    /**
     * Flag to indicate add new card success.
     */

    /**
     * Holds the emitter waiting for the result of the storage permission request.
     */

    /**
     * Flag telling whether scrolling should stop.
     */

    /**
     * This method will be used to initialized components.
     */
    private fun initPageListenersAroundBody3Body() {
        // Tapping anywhere in the content view hides the keyboard and any in-app notification; the
        // listener reaches the activity through a weak reference.
        findViewById<View>(R.id.content_view).setOnClickListener(ContentViewClickListener(this))
    }

    /**
     * This method will handle the exception where product out of stock.
     */
    private fun handleProductUnavailabilityAroundBody35Body(navigateToMenu: Boolean, deliveryState: Int) {
        // On OK, navigateToMenu reaches parseResponseAndLaunchBasket as checkedIn and
        // deliveryState as fromKey.
        AppDialogUtils.showDialog(
                this,
                getString(R.string.check_in_product_unavailable_header),
                getString(R.string.check_in_product_unavailable_message),
                getString(R.string.common_ok),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> lambdaHandleProductUnavailability0(navigateToMenu, deliveryState, dialog!!, which) },
                null,
                null)
    }

    /**
     * Opens the collect points screen once the QR code has been fetched.
     */
    private fun handleSuccessQRCodeResponse(contract: BasicQRCodeContract, identifier: String?) {
        // The spinner stops before the alive check, so it is stopped even when the activity is
        // finishing and no screen opens.
        AppDialogUtilsExtended.stopActivityIndicator()
        if (!AppCoreUtils.isActivityAlive(this)) {
            return
        }
        // The third argument is true only when mobile ordering is supported and the market is
        // pickup-only.
        DataSourceHelper.getDealLoyaltyModuleInteractor()
                .showCollectPointsActivity(this, contract,
                        AppCoreUtils.isMobileOrderingSupported()
                                && DataSourceHelper.getDealModuleInteractor().isPickupOnlyMarket())
    }

    /**
     * This method will hide the keyboard and the in-app notification.
     */
    private fun hideKeyboardAndAppNotificationAroundBody21Body() {
        // The keyboard is hidden first, even when no notification is showing.
        AppCoreUtilsExtended.hideKeyboard(this)
        val notificationToRemove = mInAppNotification
        if (notificationToRemove != null) {
            // Removing the posted runnable first means it cannot run against a view that is about
            // to be detached.
            notificationToRemove.removeCallbacks(mAppNotificationRunnable)
            if (notificationToRemove.animation != null) {
                notificationToRemove.animation.cancel()
            }
            // The view is removed from mPageContentHolder and both status flags return to false
            // together, so the next notification starts from a cleared state.
            mPageContentHolder.removeView(notificationToRemove)
            mNotificationStatus = false
            mNotificationClosing = false
        }
    }

    /**
     * This method is used to check that cash payment method is selected or not.
     *
     * @return Whether cash payment is selected or not.
     */


    /**
     * This method is used to check that Add new card service call is successfully complete or not.
     *
     * @return Whether Add new card service is successfully complete or not.
     */
    private fun isAddNewCardSuccessAroundBody109Body(): Boolean {
        return mCardAddedSuccess
    }

    /**
     * This method will hide the ROA tool bar title.
     */

    private fun hideRoaToolBarTitleAroundBody125Body() {
        mToolBar.hideTitle()
    }

    private val isLoyaltyEnrolled: Boolean
        get() {
            // True unless the account profile reports that loyalty was not opted into.
            return !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted
        }


    /**
     * This method will hide the ROA tool bar left button.
     */

    private fun hideToolBarLeftButtonAroundBody143Body() {
        mToolBar.hideLeftButton()
    }

    /**
     * This method will hide the ROA tool bar right button.
     */

    private fun hideToolBarRightButtonAroundBody141Body() {
        mToolBar.hideRightButton()
    }

    /**
     * Hide Toolbar right icon indicator
     */
    private fun hideToolBarRightIconIndicatorAroundBody157Body() {
        // The indicator is the toolbar background: hiding sets plain white, and
        // showToolBarRightIconIndicatorBody sets the menu bar drawable.
        mToolBar.setBackgroundColor(Color.WHITE)
    }

    /**
     * This method will return the current state of stop scroll flag.
     */
    private fun isShouldStopScrollAroundBody161Body(): Boolean {
        return shouldStopScroll
    }

    /**
     * Called when the IDCOD offer redemption succeeds.
     */
    private fun onIDCODRedemptionSuccess(model: IDAtCODComponentViewModel, identifier: String?, redemption: OfferRedemption?) {
        // removeAllIDCODObservers also stops the IDCOD monitor before the collect points screen
        // opens with the redemption wrapped as a QR model.
        removeAllIDCODObservers(model)
        handleSuccessQRCodeResponse(OfferRedemptionQRModel(redemption), identifier)
    }

    /**
     * Called when the IDCOD offer redemption fails.
     */
    private fun onIDCODRedemptionFailure(model: IDAtCODComponentViewModel, exception: McDException) {
        // Stops the monitor, then reports the exception through the QR failure path, which records
        // it and shows the localized message.
        removeAllIDCODObservers(model)
        handleFailureQRCode(exception)
    }

    /**
     * Both no-store outcomes show the same sl_no_stores_found warning; the flag's value does not
     * change the message.
     */
    private fun onIDCODNoStoreFound(model: IDAtCODComponentViewModel, flag: Boolean?) {
        handleExceptionFlow(model, getString(R.string.sl_no_stores_found))
    }

    private fun onIDCODNoStoreAvailable(model: IDAtCODComponentViewModel, flag: Boolean?) {
        handleExceptionFlow(model, getString(R.string.sl_no_stores_found))
    }

    /**
     * A non-null exception supplies its own message, which may itself be null; only a null
     * exception falls back to sl_no_stores_found.
     */
    private fun onIDCODError(model: IDAtCODComponentViewModel, exception: Exception?) {
        handleExceptionFlow(model,
                if (exception != null) exception.message else getString(R.string.sl_no_stores_found))
    }

    /**
     * Emits at once when no check is needed or the permission is already granted,
     * otherwise keeps the emitter and requests the storage permission.
     */
    @Throws(Exception::class)
    private fun requestStoragePermission(checkRequired: Boolean, emitter: SingleEmitter<Boolean>) {
        // The check runs only when checkRequired is true. checkSelfPermission returns 0 for
        // PackageManager.PERMISSION_GRANTED, so any other value means a prompt is needed.
        val permissionGranted: Boolean
        if (checkRequired && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            permissionGranted = false
        } else {
            permissionGranted = true
        }
        if (permissionGranted) {
            // Granted or not required: the Single emits true at once and no emitter is stored.
            emitter.onSuccess(permissionGranted)
        } else {
            // Stored so onRequestPermissionsResult can complete this Single when the answer
            // arrives.
            mPermissionsEmitter = emitter
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The toast shows only after an earlier denial, when the platform reports that a
                // rationale should be shown; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, "Map Requires Storage Permission.", 0).show()
            }
            // Request code 2 equals EXTERNAL_STORAGE_REQUEST_CODE; the result handler matches by
            // permission name rather than by this code.
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 2)
        }
    }

    /**
     * Cancelling the changed prices: the dialog closes and the basket opens again with the prices
     * marked as changed, so the user reviews them there.
     */
    private inner class PriceChangedCancelListener(private val canListenerContinueTriggeringEvents: Boolean,
                                                   private val fromActivity: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (canListenerContinueTriggeringEvents) {
                // Clears check-in in progress so a later check-in attempt is not blocked by the
                // abandoned one.
                DataSourceHelper.getFoundationalOrderManagerHelper().setIsCheckinInProgress(false)
            }
            // checkedIn false makes launchBasket add FOUNDATIONAL_CHECK_IN_ERROR and the true sets
            // FOUNDATIONAL_CHECK_IN_PRICE_CHANGE; in the delivery flow the delivery basket is
            // reloaded instead.
            parseResponseAndLaunchBasket(false, true, fromActivity, false, 0)
        }
    }

    /**
     * The payment error alert's button: the checkout opens again to change the payment; an
     * insufficient-funds error opens it for a split payment.
     */
    private class PaymentErrorDialogListener(private val activity: McDBaseActivityExtended, private val cart: Cart?,
                                             private val isInsufficientFunds: Boolean, private val fromKey: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Calls the body directly rather than the launchCheckoutForPayments wrapper, so this
            // relaunch is not logged as a join point; true marks it as the check-in flow.
            activity.launchCheckoutForPaymentsAroundBody73Body(cart, isInsufficientFunds, fromKey, true)
        }
    }

    /**
     * The identification QR screen's answer: a code is handled as a redemption for the action, an
     * error is shown.
     */
    private class QRCodeIdentificationListener(private val activity: McDBaseActivityExtended, private val action: String?) :
        McDListener<BasicQRCodeContract> {
        override fun onResponse(response: BasicQRCodeContract?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            // A non-null response wins even if an exception is also given; otherwise the
            // exception, possibly null, goes to the failure path.
            if (response != null) {
                activity.handleSuccessQRCodeResponse(response, action)
            } else {
                activity.handleFailureQRCode(exception)
            }
        }
    }

    /**
     * With the storage permission (the map needs it) the restaurant search opens; its chosen store
     * comes back under request code 1000 to the store selection listener.
     */
    private class StoragePermissionObserver(private val activity: McDBaseActivityExtended, private val intent: Intent) : McDObserver<Boolean>() {
        override fun onResponse(granted: Boolean) {
            // A denial does nothing here: no screen opens and nothing is recorded.
            if (granted) {
                // Request code 1000 equals REQUEST_CODE, so the chosen store returns to this
                // activity's onActivityResult under that code.
                DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", intent, activity, 1000,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
        }

        override fun onError(exception: McDException) {
            // Errors from the permission Single are recorded with no message.
            PerfAnalyticsInteractor.getInstance().recordError(exception, null)
        }
    }

    /** The social sign-in's token changed: the app's token is refreshed with it. */
    private class SocialLoginTokenChangedListener(private val activity: McDBaseActivityExtended) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the callback's exception is used; when it is non-null it is recorded, otherwise
            // the refresh passes silently.
            DataSourceHelper.getAccountProfileInteractor().refreshSocialToken(activity) { _, exception, _ ->
                if (exception != null) {
                    PerfAnalyticsInteractor.getInstance().recordError(exception, null)
                }
            }
        }
    }

    /** The logged-out alert's button: the user goes on as a guest from the home screen. */
    private inner class LoggedOutAlertListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            launchHomeScreenActivity()
        }
    }

    /**
     * Holds the activity through a WeakReference, so the listener, which the content view keeps,
     * does not keep a destroyed activity reachable; once the reference is cleared a click does
     * nothing.
     */
    private class ContentViewClickListener(activity: McDBaseActivityExtended) : View.OnClickListener {

        private val mWeakActivity: Reference<McDBaseActivityExtended>

        init {
            mWeakActivity = WeakReference(activity)
        }

        public override fun onClick(view: View) {
            val activity = mWeakActivity.get()
            if (activity != null) {
                activity.hideKeyboardAndAppNotification()
            }
        }
    }

    // ---- from McDBaseActivityExtended.5.kt

    private fun launchAccountActivityAroundBody25Body() {
        // A var because modifyIntentForFragment may return another Intent;
        // EXTRA_FROM_PROFILE_ERROR is added to whichever one results.
        var intent = Intent()

        val feature: String
        val animationType: AppCoreConstants.AnimationType
        // Signed-in users go to ACCOUNT with the activities above it cleared; everyone else goes
        // to REGISTRATION_LANDING as a new task, with both login-flow flags reset first.
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent = modifyIntentForFragment(intent)
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            feature = "ACCOUNT"
        } else {
            AppCoreConstants.setIsFromLoginFlow(false)
            AppCoreConstants.setIsFromRegistrationFlow(false)
            addActivityNewTask(intent)
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
            feature = "REGISTRATION_LANDING"
        }

        intent.putExtra("EXTRA_FROM_PROFILE_ERROR", mIsFromProfileError)
        // Request code -1 asks for no result.
        DataSourceHelper.getAccountProfileInteractor().launch(feature, intent, this,
                -1, animationType)
    }

    /**
     * Opens the order basket, passing along the check-in and fulfilment error state.
     */
    private fun launchBasket(checkedIn: Boolean, checkInPriceChanged: Boolean, fromKey: Int,
                             fulFillmentError: Boolean, errorCode: Int) {
        // Flags come from the arguments and from stored check-in state. Example: checkedIn false,
        // priceChanged true, fromKey 3 and errorCode 0 give SHOW_BASKET_ERROR,
        // CHECK_IN_PRICE_CHANGE and CHECK_IN_ERROR all true, from key 3, and no fraud error code.
        val intent = Intent()
        intent.putExtra("FOUNDATIONAL_SHOW_BASKET_ERROR", true)
        intent.putExtra("FOUNDATIONAL_REVIEW_BASKET_ERROR", fulFillmentError)
        intent.putExtra("FOUNDATIONAL_CHECK_IN_PRICE_CHANGE", checkInPriceChanged)
        intent.putExtra("from key", fromKey)
        // 0 means no fraud error code, so that extra is left out.
        if (0 != errorCode) {
            intent.putExtra("PAYMENT_FULLFILLMENT_FRAUD_ERROR_CODE", errorCode)
        }
        // The message decides for both extras; a stored code without a message is not sent.
        if (mCheckinErrorMessage != null) {
            intent.putExtra("ERROR_MESSAGE", mCheckinErrorMessage)
            intent.putExtra("ERROR_CODE", mCheckinErrorCode)
        }
        if (!checkedIn) {
            intent.putExtra("FOUNDATIONAL_CHECK_IN_ERROR", true)
        }
        // true is the animation flag this launch overload takes; request code -1 asks for no
        // result.
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this,
                -1, true)
        // This activity finishes right after the order screen is launched, so back does not return
        // here.
        finish()
    }

    /**
     * Launches the intent as a new task, clearing the activities above it.
     */
    private fun launchActivityAsNewTaskAroundBody19Body(intent: Intent) {
        // FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK removes the activities above an existing instance
        // of the target in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchActivityWithAnimation(intent)
    }

    // Dialog click: remembers the POD error message and goes back.
    private fun lambdaHandleDealRelatedErrorsExtendedCommon2(message: String, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The interactor's list replaces the local copy when it has entries; an empty list keeps
        // what this activity already held.
        val prevList = DataSourceHelper.getOrderModuleInteractor().getPodErrorList()
        if (!AppCoreUtils.isEmpty(prevList)) {
            mPODErrorList.clear()
            mPODErrorList.addAll(prevList)
        }

        // Duplicates are skipped, so each POD message is stored once, and the list and the exists
        // flag are written back only when something new was added.
        if (!mPODErrorList.contains(message)) {
            mPODErrorList.add(message)
            DataSourceHelper.getOrderModuleInteractor().setPodErrorList(mPODErrorList)
            DataSourceHelper.getOrderModuleInteractor().setPODErrorExists(true)
        }
        // Goes back after storing the message, leaving this screen.
        onBackPressed()
    }

    private fun lambdaHandleDealRelatedErrorsExtendedCommon3(shouldLaunchBasket: Boolean, fromkey: Int, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        parseResponseAndLaunchBasket(shouldLaunchBasket, false, fromkey, false, 0)
    }

    // Dialog click: accepts the changed prices and retries the unattended check-in.
    private fun lambdaHandlePriceChanged4(isCheckinDone: Boolean, listener: McDListener<*>?, activity: BaseActivity, basket: Cart, dialog: DialogInterface, which: Int) {
        // Acts only when the flag is false and a listener exists; otherwise the dialog only
        // closes.
        dialog.dismiss()
        if (!isCheckinDone && listener != null) {
            // Marks check-in in progress before the spinner and the request, so the cancel path
            // and others see it while the retry runs.
            DataSourceHelper.getFoundationalOrderManagerHelper().setIsCheckinInProgress(true)
            AppDialogUtilsExtended.startActivityIndicator(activity, "makeUnAttendedCheckIn",
                    false, getString(R.string.dont_close_app), getString(R.string.processing_payment), true)
            AppCoreUtils.recordBreadCrumbForCheckIn("Jumping fries on")
            val fulfillmentInfo = DataSourceHelper.getFoundationalOrderManagerHelper().getOrderFulfilmentInfo()
            if (SiftHelper.getInstance().isEnabled()) {
                // Client info is attached only when Sift is enabled; a null fulfilment info skips
                // both setters and is passed on as null.
                fulfillmentInfo?.setClientInfo(SiftHelper.getInstance().getClientInfo())
            }
            // Accepting the changed prices is recorded on the fulfilment info before the retry.
            fulfillmentInfo?.setOrderChangesAccepted(true)
            // The retry reads the cached FOUNDATIONAL_CHECKIN_DATA string and CHECK_IN_MODEL
            // object, and uses the store id of the cart shown in the dialog.
            DataSourceHelper.getFoundationalOrderManagerHelper().makeUnAttendedCheckIn(false,
                    fulfillmentInfo, listener, DataSourceHelper.getLocalCacheManagerDataSource().getString(

                    "FOUNDATIONAL_CHECKIN_DATA", null), DataSourceHelper.getLocalCacheManagerDataSource().getObject("CHECK_IN_MODEL",
                    CheckInDataModel::class.java), basket.getStoreId(), this)
        }
    }

    private fun lambdaHandleProductUnavailability0(checkedIn: Boolean, fromKey: Int, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Same basket path as the other dialogs, with the check-in state and key taken from
        // handleProductUnavailability.
        parseResponseAndLaunchBasket(checkedIn, false, fromKey, false, 0)
    }

    // Dialog click: opens the basket unless the restaurant is ROA enabled or no basket launch is wanted.
    private fun lambdaShowCheckInErrorPopUp1(shouldLaunchBasket: Boolean, fromKey: Int, errorCode: Int, dialog: DialogInterface, which: Int) {
        // Example: in a non-ROA restaurant with exactly two stored fraud attempts the basket opens
        // and this activity finishes; with one or three attempts, or in an ROA restaurant, the
        // dialog only closes.
        if (RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getStoreHelper().currentRestaurant) || !shouldLaunchBasket) {
            dialog.dismiss()
        } else {
            // checkedIn false adds the check-in error flag, and a non-zero errorCode becomes the
            // fraud error code extra.
            parseResponseAndLaunchBasket(false, false, fromKey, false, errorCode)
        }
    }

    private fun setToolbarAccessibilityYesAfterDelay8() {
        AccessibilityUtil.setImportantForAccessibilityYes(this.mToolBar)
    }

    private fun setBackCloseBtnAccAfterDelay7() {
        this.setToolbarBackCloseImportantForAccessibility(true)
    }

    private fun setBackCloseButtonAccessibilityYesAfterDelay6() {
        this.setToolbarBackCloseImportantForAccessibility(true)
    }

    private fun lambdaSetUpLoyaltyQRCode9(it: View) {
        // An activity that implements QrCodeToolbarClickListener is told about the tap before the
        // collect points QR flow starts.
        if (this is QrCodeToolbarClickListener) {
            (this as QrCodeToolbarClickListener).onToolbarQrCodeClick()
        }
        launchQRCodeActivity("COLLECT_POINT")
    }

    private fun lambdaSetUpLoyaltyPointBalance10(it: View) {
        // Opens rewards and deals with no animation and no result expected.
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_AND_DEALS", Intent(),
                this, -1, AppCoreConstants.AnimationType.NONE)
    }

    // ---- from McDBaseActivityExtended.6.kt
    // Error code of the last failed payment, checked when relaunching checkout

    // Shows the payment error alert, picking the message from the error code
    private fun launchCheckOutForPaymentErrorAroundBody71Body(cart: Cart?, isInsufficientFunds: Boolean, fromKey: Int, mcDException: McDException) {
        // Defaults: the generic payment error title and message, with empty extra text.
        var message = R.string.check_in_payment_error_msg
        val title = R.string.check_in_payment_error_title
        var payChange: String? = ""
        paymentErrorCode = mcDException.errorCode

        // Insufficient funds switches the message and fills payChange with the formatted amount
        // still due; cart must then be non-null, because of the !!.
        if (isInsufficientFunds) {
            message = R.string.dialog_card_insufficient_funds
            val totalDue = DataSourceHelper.getOrderModuleInteractor().getTotalDueAmounts(cart!!.totalValue, cart.payments)
            payChange = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(totalDue.toString())
        }
        // Specific codes replace the message chosen above but keep payChange. Example:
        // insufficient funds with code 50064 shows mw_error_50064 together with the due amount;
        // codes 31079, 31080 and 31081 show google_pay_unavailable.
        if (paymentErrorCode == 50064) {
            message = R.string.mw_error_50064
        } else if (paymentErrorCode == 51762) {
            message = R.string.mw_error_51762
        } else if (paymentErrorCode == 31079 || paymentErrorCode == 31080 || paymentErrorCode == 31081) {
            message = R.string.google_pay_unavailable
        }
        // Logged with the final message text, after all overrides.
        PerfAnalyticsInteractor.getInstance().logError(mcDException,getString(message))

        // In a non-ROA restaurant the pending check-in order flag is set before the dialog
        // appears.
        if (!RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getStoreHelper().currentRestaurant)) {
            DataSourceHelper.getOrderModuleInteractor().setPendingOrderForCheckinAvailable(true)
        }
        val paymentErrorDialogListener = PaymentErrorDialogListener(this, cart, isInsufficientFunds, fromKey)
        // The listener relaunches checkout with the same cart, insufficient-funds flag and key
        // when the button is pressed.
        AppDialogUtils.showAlert(this, title, message, payChange, paymentErrorDialogListener)
    }

    private fun launchCheckoutForPaymentsAroundBody73Body(cart: Cart?, isSplitPaymentError: Boolean, fromKey: Int, isCheckInFlow: Boolean) {
        // Starts from getIntentToLaunchCheckoutForPayment, which a subclass may override.
        val intent = getIntentToLaunchCheckoutForPayment(fromKey, isCheckInFlow)
        if (isSplitPaymentError) {
            intent.putExtra("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR", isSplitPaymentError)
            if (cart != null) {
                // DataPassUtils returns int keys, and the intent carries those keys rather than
                // the payments and cart, so the receiving screen must read them from the same
                // DataPassUtils store.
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
        // paymentErrorCode is the value stored by the last launchCheckOutForPaymentError, 0 if
        // none has run.
        if (DataSourceHelper.getFoundationalOrderManagerHelper()
                .paymentErrorCodes.contains(paymentErrorCode)
        ) {
            intent.putExtra("IS_PAYMENT_ERROR", true)
        }
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, -1, true)
        // fromKey 0, or ORDER as the navigation activity, closes this screen after checkout is
        // launched; other keys keep it open.
        if ((fromKey == 0) || navigationActivity.equals("ORDER", ignoreCase = true)) {
            finish()
        }
    }


    private fun launchDealsActivityAroundBody67Body() {
        val intent = Intent()
        // NEW_TASK with CLEAR_TOP, as in launchActivityAsNewTask.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, this, -1, true)
    }

    private fun launchDeliveryBasketAroundBody55Body() {
        // Opens no screen itself: it stores the reload flag in the local cache and finishes this
        // activity.
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("PUT_EXTRA_RELOAD_BASKET_FOR_DELIVERY", true)
        finish()
    }

    private fun launchFoeErrorStateAroundBody77Body() {
        // With no checked-out order or cart, orderCode is an empty string.
        val currentCheckedOutOrder = DataSourceHelper.getFoundationalOrderManagerHelper().currentCheckedOutOrder
        val baseCart = currentCheckedOutOrder?.baseCart
        val orderCode = if (baseCart != null) baseCart.checkInCode else ""
        val intent = Intent()
        intent.putExtra("orderCode", orderCode)
        DataSourceHelper.getOrderModuleInteractor().launch("FOE_ERROR_STATE", intent, this, -1, true)
        // Finishes after launching, so back does not return here.
        finish()
    }

    private fun launchForgotPasswordActivityAroundBody29Body(bundle: Bundle?) {
        val intent = Intent()
        // Both launch-source flags are cleared before the screen opens; a null bundle adds no
        // extras.
        AppCoreConstants.setLaunchedFromLogin(false)
        AppCoreConstants.setLaunchedFromRegistration(false)
        addActivityNewTask(intent)
        bundle?.let {
            intent.putExtras(it)
        }
        DataSourceHelper.getAccountProfileInteractor().launch("FORGOT_PASSWORD", intent, this, -1, true)
    }

    /**
     * Sends the user through REGISTRATION_LANDING with HOME set as the screen to open after login
     * and the launched-from-login flag set.
     */
    private fun launchHomeActivityAfterLoginAroundBody17Body() {
        val intent = Intent()
        addActivityNewTask(intent)
        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
        AppCoreConstants.setLaunchedFromLogin(true)
        DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    private fun launchMockGeofenceLocationActivityAroundBody33Body() {
        val intent = Intent()
        // Opens the mock geofence screen with the animation flag false and no result expected.
        DataSourceHelper.getRestaurantModuleInteractor().launch("MOCK_GEOFENCE_LOCATION", intent, this, -1, false)
    }

    private fun launchMockLocationActivityAroundBody31Body() {
        val intent = Intent()
        DataSourceHelper.getRestaurantModuleInteractor().launch("MOCK_LOCATION", intent, this, -1, false)
    }

    /**
     * Uses a fresh Intent and passes the animation through unchanged.
     */
    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, mDestinationTabId: String?, isWithAnimation: AppCoreConstants.AnimationType) {
        launchOrderActivityWithIntent(isNewOrder, isReload, requestCode, isViaDeeplink, Intent(), mDestinationTabId, isWithAnimation)
    }

    /**
     * Passes a null animation, which launchOrderActivityWithIntent turns into the slide-in-right
     * default.
     */
    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, mDestinationTabId: String?) {
        launchOrderActivityWithIntent(isNewOrder, isReload, requestCode, isViaDeeplink, Intent(), mDestinationTabId, null)
    }

    /**
     * A null intent is replaced by a new one.
     */
    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, intent: Intent?, mDestinationTabId: String?) {
        launchOrderActivityWithIntent(isNewOrder, isReload, requestCode, isViaDeeplink, intent ?: Intent(), mDestinationTabId, null)
    }

    /**
     * The favourites flow: the order screen opens on the chosen product (its id, its name, the
     * quantity and its parent product), animated or not.
     */
    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, isFavoritesFlow: Boolean,
                                 selectedProduct: Array<String?>, isWithAnimation: Boolean) {
        // Only the first entry of selectedProduct is put in the intent, as prodID, beside the
        // favourites flag.
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_RECENT_AND_FAV", isFavoritesFlow)
        intent.putExtra("prodID", selectedProduct[0])
        // true animates with the slide-in-right pair, false uses AnimationType.NONE; the request
        // code and deep-link flag pass through.
        launchOrderActivityWithIntent(isNewOrder, isReload, requestCode, isViaDeeplink, intent, null,
            if (isWithAnimation) AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT else AppCoreConstants.AnimationType.NONE)
    }

    /**
     * Opens the order screen with the intent; a deep link that led here is passed on to it, and a
     * request code other than -1 asks for its result. Without mobile ordering nothing opens.
     */
    open fun launchOrderActivityWithIntent(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, intent: Intent,
                                           destinationTabId: String?, animationType: AppCoreConstants.AnimationType?) {
        // Without mobile ordering nothing opens and the intent gets no extras.
        if (!AppCoreUtils.isMobileOrderingSupported()) {
            return
        }
        if (isViaDeeplink) {
            intent.putExtra("NAVIGATION_FROM_DEEPLINK", true)
        }
        // Example: requestCode 7 with a null animation opens ORDER for a result under code 7 with
        // the slide-in-right animation.
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, requestCode,
            animationType ?: AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    /** Brings the order screen already open back to the top with the intent, or opens it. */
    open fun relaunchOrderActivityWithIntent(isNewOrder: Boolean, isReload: Boolean, requestCode: Int, isViaDeeplink: Boolean, intent: Intent,
                                             destinationTabId: String?) {
        // The flags are added to the caller's intent object, so the caller's Intent is changed
        // too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        launchOrderActivityWithIntent(isNewOrder, isReload, requestCode, isViaDeeplink, intent, destinationTabId, null)
    }

    /**
     * Checks mobile ordering before calling the five-argument overload, which checks it again in
     * launchOrderActivityWithIntent.
     */
    private fun launchOrderActivityBody(isNewOrder: Boolean, isReload: Boolean, destinationTabId: String?) {
        if (!AppCoreUtils.isMobileOrderingSupported()) {
            // order module is not supported so returning back without navigating to order module
            return
        }
        launchOrderActivity(isNewOrder, isReload, -1, false, destinationTabId)
    }

    /**
     * Example trace: launchOrderActivity(true) comes here and calls launchOrderActivity(false,
     * true), the two-boolean wrapper, which reaches the five-argument overload with request code
     * -1, no deep link and a null tab, then launchOrderActivityWithIntent with a new intent and
     * the default animation.
     */
    private fun launchOrderActivityAroundBody5Body(isNewOrder: Boolean) {
        launchOrderActivity(false, isNewOrder)
    }

    /**
     * The null here matches the destination-tab overload, because the Intent overload takes six
     * arguments.
     */
    private fun launchOrderActivityBody(isNewOrder: Boolean, isReload: Boolean) {
        launchOrderActivity(isNewOrder, isReload, -1, false, null)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, type: AppCoreConstants.AnimationType) {
        // With six arguments and an AnimationType last, this null resolves to the destination-tab
        // parameter.
        launchOrderActivity(isNewOrder, isReload, -1, false, null, type)
    }

    open fun launchOrderActivity(isNewOrder: Boolean, isReload: Boolean, isFavoritesFlow: Boolean, selectedProductParameters: Array<String>, isWithAnimation: Boolean, selectedQuantity: String?, parentProductID: String?) {
        // String.valueOf turns a null quantity into the text "null"; the four strings are passed
        // on as selectedProduct.
        launchOrderActivity(isNewOrder, isReload, -1, false, isFavoritesFlow, arrayOf(selectedProductParameters[0], selectedProductParameters[1], java.lang.String.valueOf(selectedQuantity), parentProductID), isWithAnimation)
    }

    private fun launchQRCodeActivityAroundBody217Body(action: String?) {
        // Without a network a warning shows and no spinner is started.
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.WARNING)
            return
        }
        // In the view-model and identification branches this spinner is stopped by the QR success,
        // failure or exception handlers.
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        if (IDAtCoDUtil.isIDAtCODEnabled()) {
            // Collect-point requests from opted-in loyalty users open the ID at COD screen in EARN
            // state; other actions go through the activity-scoped view model and the monitor.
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
                // ViewModelProviders.of(this) scopes the model to this activity, so repeated calls
                // reuse one instance and its LiveData.
                val idAtCODViewModel = ViewModelProviders.of(this).get(IDAtCODComponentViewModel::class.java)
                idAtCODViewModel.setVertical(false)
                // action must be non-null here, or the !! throws; the observers are attached
                // before the monitor starts.
                addIDCODObservers(action!!, idAtCODViewModel)
                DealStackComponent.getInstance().startIDAtCODMonitor(idAtCODViewModel)
            }
        }else {
            // Without ID at COD, the identification QR flow answers QRCodeIdentificationListener
            // with either a contract or an exception.
            DataSourceHelper.getDealLoyaltyModuleInteractor()!!
                .launchQRCodeActivityForIdentification(QRCodeIdentificationListener(this, action))
        }
    }

    private fun launchRestaurantSearchAroundBody79Body(listener: OrderStoreSelectionListener) {
        // The default intent carries ORDER_GATE_PICKUP_FRAGMENT set to true.
        launchRestaurantSearch(listener, Intent().putExtra("ORDER_GATE_PICKUP_FRAGMENT", true))
    }

    private fun launchRestaurantSearchBody(listener: OrderStoreSelectionListener, intent: Intent) {
        // The listener is stored before the permission Single runs, and stays stored even if the
        // permission is later denied.
        mOrderStoreSelectionListener = listener
        // Subscribed and observed on the main thread, so requestStoragePermission, the prompt and
        // the launch all run there. The wrapper returns a nullable Single; the !! throws if it is
        // null.
        checkAndGrantStoragePermission()!!.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StoragePermissionObserver(this, intent))
    }

    // ---- from McDBaseActivityExtended.7.kt

    /**
     * Customer Profile Lost Receiver.
     */
    private fun customerProfileLostListener(activity: McDBaseActivityExtended): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The signed-in profile is gone: the user is told, and goes on as a guest.
            activity.showLoggedOutAlert(R.string.session_expired_text)
        }
    }

    /**
     * Foe Occurred Receiver.
     */
    private fun foeOccuredListener(activity: McDBaseActivityExtended): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The error code was cached under "foe_error_code" before this was posted; the error
            // screen reads it.
            activity.launchFoeErrorState()
        }
    }

    /**
     * ROA receiver to show the error message on releasing the order
     */
    private fun roaReleaseOrderErrorListener(activity: McDBaseActivityExtended): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or empty message is ignored, and so is any message once the activity is no
            // longer alive.
            val message = intent.getStringExtra("ROA_RELEASE_ORDER_ERROR_MESSAGE")
            if (!message.isNullOrEmpty() && AppCoreUtils.isActivityAlive(activity)) {
                activity.showErrorNotification(message, false, true, AlertType.ERROR)
            }
        }
    }

    /**
     * ROA receiver to show the error message on releasing the order,
     * when app is in background
     */
    private fun roaReleaseOrderErrorBackgroundListener(activity: McDBaseActivityExtended): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The error raised in the background is shown once: its flag is cleared here.
            DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND")
            val message = intent.getStringExtra("ROA_RELEASE_ORDER_ERROR_MESSAGE")
            // Same display rule as the foreground receiver, applied after the background flag has
            // been cleared.
            if (!message.isNullOrEmpty() && AppCoreUtils.isActivityAlive(activity)) {
                activity.showErrorNotification(message, false, true, AlertType.ERROR)
            }
        }
    }





    /**
     * super.onPause runs first, then each stored receiver is unregistered. Only the TnC field is
     * set back to null; the others keep their last instance until onResume replaces them.
     */
    private fun onPauseAroundBody107Body() {
        super.onPause()
        if (mSocialLoginTokenChangedReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mSocialLoginTokenChangedReceiver)
        }

        if (mCustomerProfileLostReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource()
                .unregisterReceiver(mCustomerProfileLostReceiver)
        }

        if (mFoeOccuredReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mFoeOccuredReceiver)
        }

        mTnCUpdateSuccessReceiver?.let {
            NotificationCenter.getSharedInstance().unregisterReceiver(mTnCUpdateSuccessReceiver)
            mTnCUpdateSuccessReceiver = null
        }

        if (mRoaReleaseOrderErrorOccurredBackgroundReceiver != null) {
            NotificationCenter.getSharedInstance().unregisterReceiver(mRoaReleaseOrderErrorOccurredBackgroundReceiver)
        }

        if (mRoaReleaseOrderErrorOccurredReceiver != null) {
            NotificationCenter.getSharedInstance().unregisterReceiver(mRoaReleaseOrderErrorOccurredReceiver)
        }
    }

    private fun onStopAroundBody159Body() {
        mHandler?.removeCallbacks(null)
        super.onStop()
    }

    /**
     * super.onResume runs first, then new receiver objects are registered for five actions and
     * stored, replacing those onPause unregistered. Pairing registration here with unregistration
     * in onPause keeps each resume and pause cycle balanced.
     */
    private fun onResumeAroundBody103Body() {
        super.onResume()
        //Social Login
        socialLoginTokenChangedReceiver()
        // MCD_CUSTOMER_PROFILE_LOST
        mCustomerProfileLostReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
            "MCD_CUSTOMER_PROFILE_LOST",
            customerProfileLostListener(this)
        )
        // FOE Occured
        mFoeOccuredReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
            "FOE_OCCURED",
            foeOccuredListener(this)
        )

        // Foreground ROA release errors show the message carried in the intent.
        mRoaReleaseOrderErrorOccurredReceiver =
            DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
                "ROA_RELEASE_ORDER_ERROR_OCCURRED",
                roaReleaseOrderErrorListener(this)
            )

        // Background ROA release errors clear their cached flag and then show the message.
        mRoaReleaseOrderErrorOccurredBackgroundReceiver =
            DataSourceHelper.getNotificationCenterDataSource().registerReceiver(
                "ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND",
                roaReleaseOrderErrorBackgroundListener(this)
            )
    }

    /**
     * super.onDestroy runs first, then the stored check-in error state is cleared and the
     * receivers that are set are unregistered.
     */
    private fun onDestroyAroundBody95Body() {
        super.onDestroy()
        mCheckinErrorMessage = null
        mCheckinErrorCode = 0
        if (mBasketBroadcastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mBasketBroadcastReceiver)
        }

        if (mCacheOrderBroadCastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mCacheOrderBroadCastReceiver)
        }

        if (mFreezeBroadCastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mFreezeBroadCastReceiver)
        }
        if (mDeleteBroadCastReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mDeleteBroadCastReceiver)
        }
        // Called with false for the freeze receiver whether or not that field is null.
        DataSourceHelper.getAccountAuthenticatorInterface()
            .subscribeBroadcastReceiver(mFreezeBroadCastReceiver, false)
    }

    /**
     * Starts from the 8206 header for any deal error, then lets listed codes replace it. Example:
     * -8020 formats the 8020 header with the second argument, -8008 and -8001 share the 8001
     * header, an unlisted deal code keeps the 8206 header, and an unlisted non-deal code returns
     * null.
     */
    private fun prepareErrorHeader(errorCode: Int, deliveryTime: String?): String? {
        var errorMessage: String?
        val isDealError =
            DataSourceHelper.getFoundationalOrderManagerHelper().isDealError(errorCode)
        errorMessage = if (isDealError) {
            getString(R.string.deal_checkin_dialog_error_header_8206)
        } else null
        // Unlisted codes only log at debug level under TAG and keep the value set above.
        when (errorCode) {
            -8206 -> errorMessage =
                getString(R.string.deal_checkin_dialog_error_header_8206)
            -8020 -> errorMessage =
                String.format(getString(R.string.deal_check_in_dialog_error_header_8020), deliveryTime)
            -8018 -> errorMessage =
                getString(R.string.ecp_error_8018)
            -8008, -8001 -> errorMessage =
                getString(R.string.deal_checkin_dialog_error_header_8001)
            else -> McDLog.debug(
                TAG,
                "Un-used default case for Switch"
            )
        }
        return errorMessage
    }

    /**
     * Delivery orders go to launchDeliveryBasket and ignore every argument; other orders pass the
     * five values in order to launchBasket as checkedIn, checkInPriceChanged, fromKey,
     * fulFillmentError and errorCode.
     */
    private fun parseResponseAndLaunchBasket(isPickup: Boolean, isReorder: Boolean, push: Int, isRoa: Boolean, mealPlanLogic: Int) {
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow) {
            launchDeliveryBasket()
        } else {
            launchBasket(isPickup, isReorder, push, isRoa, mealPlanLogic)
        }
    }

    /**
     * Shows an error when the order cache could not be fetched.
     */
    private fun orderCacheStateChangedAroundBody91Body() {
        // When the activity is not in the foreground the cache state is not checked at all.
        if (!isActivityForeground()) {
            return
        }
        // Only state -1 shows the fetch error; any other state changes nothing.
        if (-1 == orderingManagerInteractor!!.currentOrderCacheState) {
            showErrorNotification(
                R.string.error_fetch_order_cache,
                false,
                true,
                AlertType.ERROR
            )
        }
    }

    private fun proceedToCvvAroundBody59Body(errorMsg: String?, requestCode: Int, storeNumber: String?) {
        // A non-empty store number is cached as CHECK_IN_LOCATION_NUMBER before the CVV screen
        // opens.
        if (!AppCoreUtils.isEmpty(storeNumber)) {
            DataSourceHelper.getLocalCacheManagerDataSource()
                .putString("CHECK_IN_LOCATION_NUMBER", storeNumber)
        }
        // The target class comes from the activity factory for the key CVV; requestCode goes to
        // launchActivityWithAnimation, so the result returns under it.
        val intent = Intent(
            ApplicationContext.getAppContext(),
            DataSourceHelper.getActivityFactory().getActivityClass("CVV")
        )
        intent.putExtra("ERROR_MESSAGE", errorMsg)
        launchActivityWithAnimation(intent, requestCode)
    }

    /** Pop-over Basket */
    private fun replaceBasketWithPopOverAnimationAroundBody167Body(orderAheadFragment: Fragment, tag: String?) {
        // Marks the basket as shown, hides the right icon indicator, shows the back button and
        // hides bottom navigation before the fragment is swapped in.
        isBasketShown = true
        hideToolBarRightIconIndicator()
        showToolBarBackBtn()
        showBottomNavigation(false)
        // An empty tag keeps the transaction off the back stack, so back does not restore the
        // previous fragment; a tag lets back pop the basket. commitAllowingStateLoss permits the
        // commit after state is saved, at the risk of losing it if the activity is restored.
        if (TextUtils.isEmpty(tag)) {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up_bottom, R.anim.fade_out, R.anim.slide_down_bottom, R.anim.fade_in).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up_bottom, R.anim.fade_out, R.anim.slide_down_bottom, R.anim.fade_in).addToBackStack(tag).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        }
    }

    private fun replaceBasketAroundBody169Body(orderAheadFragment: Fragment, tag: String?) {
        // Same swap into basket_holder with horizontal slide animations and no toolbar or bottom
        // navigation changes.
        isBasketShown = true
        if (TextUtils.isEmpty(tag)) {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right).addToBackStack(tag).replace(R.id.basket_holder, orderAheadFragment).commitAllowingStateLoss()
        }
    }

    private fun resetBundleForFragmentAroundBody69Body(extras: Bundle?, isOrderOrPayFlow: Boolean): Bundle? {
        // The bundle is changed in place and the same object returned; null stays null. Example:
        // extras with isOrderOrPayFlow false get ORDER_FLOW_FROM_RESTAURANT false, while with true
        // they come back untouched.
        if (extras != null && !isOrderOrPayFlow) {
            extras.putBoolean("ORDER_FLOW_FROM_RESTAURANT", false)
        }
        return extras
    }

    private fun onRequestPermissionsResultAroundBody99Body(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super runs first so the base class sees every permission result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission is inspected, by name and whatever the request code; an empty
        // array, as after a cancelled prompt, does nothing.
        if (permissions.size > 0) {
            if (permissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE") {
                // The listener takes precedence over the emitter; whichever is answered is cleared
                // so it is answered once.
                if (mStoragePermissionListener != null) {
                    mStoragePermissionListener!!.onResponse(
                        grantResults[0] == PackageManager.PERMISSION_GRANTED,
                        null,
                        null
                    )
                    mStoragePermissionListener = null
                } else if (mPermissionsEmitter != null) {
                    mPermissionsEmitter!!.onSuccess(grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    mPermissionsEmitter = null
                }
            }
        }
    }

    private fun resetAddNewCardSuccessAroundBody113Body() {
        // Clears the flag that isAddNewCardSuccess reports.
        mCardAddedSuccess = false
    }

    /**
     * The monitor is stopped even when viewModel is null.
     */
    private fun removeAllIDCODObservers(viewModel: IDAtCODComponentViewModel?) {
        if (viewModel != null) {
            // Removes this activity's observers from the identification code, check-in status,
            // error, deals and loading LiveData of the model.
            viewModel.getIdentificationCodeLiveData().removeObservers(this)
            viewModel.getCheckInStatusLiveData().removeObservers(this)
            viewModel.getErrorLiveData().removeObservers(this)
            viewModel.getDealsLiveData().removeObservers(this)
            viewModel.getLoadingLiveData().removeObservers(this)
        }
        DealStackComponent.getInstance().stopIDAtCODMonitor()
    }

    /**
     * NEW_TASK is set, and request code 7005 brings the result back under that code.
     */
    fun launchRoaOrderCancellationScreen(errorType: String?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("ERROR_TYPE", errorType)
        DataSourceHelper.getOrderModuleInteractor().launch("ROA_ORDER_CANCELLATION", intent, this, 7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    // ---- from McDBaseActivityExtended.8.kt





    private fun reviewPriceChanged(productsChanged: Boolean, quantity: Int, canChangeBasket: Boolean) {
        // The true marks a price change for the basket; the other values pass through as
        // checkedIn, fromKey and fulFillmentError.
        parseResponseAndLaunchBasket(productsChanged, true, quantity, canChangeBasket, 0)
    }

    private fun setPreferredPaymentAccountBody(paymentAccount: PaymentAccount?) {
        this.mPaymentAccount = paymentAccount
    }

    private fun setPreferredPaymentCardBody(payment: PaymentCard?) {
        this.mPayment = payment
    }

    private fun setAddNewCardSuccessAroundBody111Body(cardAddedSuccess: Boolean) {
        this.mCardAddedSuccess = cardAddedSuccess
    }

    private fun setCashPaymentSelectedBody(isCashSelected: Boolean) {
        this.mCashSelected = isCashSelected
    }

    private fun setSearchClickListenerBody(onClickListener: View.OnClickListener?) {
        mToolBar.setSearchClickListener(onClickListener)
    }

    private fun setShouldStopScrollBody(shouldStopScroll: Boolean) {
        this.shouldStopScroll = shouldStopScroll
    }

    private fun setTitleForAccessibilityBody(headerTitle: String?) {
        // An empty or null title leaves focus and delegates as they were.
        if (!TextUtils.isEmpty(headerTitle)) {
            mToolbarTitle.setFocusable(true)
            mToolbarTitle.setContentDescription(headerTitle)
            AccessibilityUtil.setImportantForAccessibilityYes(mToolbarTitle)
            // Focus moves to the title only when the accessibility setting is on.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mToolbarTitle, null)

            mToolBarBack.let {
                // Installs titleBackDelegate on the back button;
                // setAccessibilityForHeaderIconAroundBody201Body installs headerBackDelegate on
                // the same view, so whichever runs later decides.
                ViewCompat.setAccessibilityDelegate(it, titleBackDelegate)
            }
        }
    }

    private fun setSpeedeeRegularFontBody(textView: McDTextView) {
        // Loads the typeface from assets on every call and applies it only when non-null.
        val boldTypeface = Typeface.createFromAsset(assets, getString(
                R.string.mcd_font_speedee_regular_path))
        if (boldTypeface != null) {
            textView.setTypeface(boldTypeface)
        }
    }

    private fun setHeaderAccessibilityBeforeAndAfterBody(titleBackIconView: View,
                                                     titleCloseIconView: View) {
        // The title is placed after the second view and before the first in accessibility
        // traversal order.
        AccessibilityUtil.setAccessibilityTraversalAfter(mToolbarTitle, titleCloseIconView)
        AccessibilityUtil.setAccessibilityTraversalBefore(mToolbarTitle, titleBackIconView)
    }

    private fun setAccessibilityForHeaderIconAroundBody201Body(headerTitle: String?) {
        // Counterpart of disableAccessibilityForHeaderIconBody: the icon becomes focusable,
        // announces the given title and takes focus when accessibility is on.
        mArchusView.setFocusable(true)
        mArchusView.setContentDescription(headerTitle)
        AccessibilityUtil.setImportantForAccessibilityYes(mArchusView)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mArchusView, null)

        mToolBarBack.let {
            ViewCompat.setAccessibilityDelegate(it, headerBackDelegate)
        }
    }

    private fun setToolbarHeaderFocusEnabledBody() {
        mToolBar.enableHeaderFocus()
    }

    private fun setToolbarHeaderIconImportantForAccessibilityBody(isImportantForAccessibility: Boolean) {
        // true marks the header icon important for accessibility, false removes it from the tree.
        if (isImportantForAccessibility)
            AccessibilityUtil.setImportantForAccessibilityYes(mArchusView)
        else
            AccessibilityUtil.setImportantForAccessibilityNo(mArchusView)
    }

    private fun setHeaderIconFocusabilityBody(canFocus: Boolean) {
        mArchusView.setFocusable(canFocus)
    }

    private fun setToolbarAccessibilityYesAfterDelayBody() {
        // The executor waits two seconds on its own thread, then the view is changed on the main
        // thread. Each call creates a new executor, whose thread ends after the task once shut down.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(Runnable { runOnUiThread {
            AccessibilityUtil.setImportantForAccessibilityYes(mToolbarTitle)
        } }, 2, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun setBackCloseButtonAccessibilityYesAfterDelayAroundBody195Body() {
        // Same two-second pattern as setToolbarAccessibilityYesAfterDelayBody, applied to the back
        // and close buttons.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(Runnable { runOnUiThread {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        } }, 2, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun setToolbarBackCloseImportantForAccessibilityBody(isImportantForAccessibility: Boolean) {
        // Both buttons always change together, so one cannot be hidden from accessibility while
        // the other stays visible.
        if (isImportantForAccessibility) {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarCloseBtn)
        }
    }

    private fun setBackCloseBtnAccAfterDelayAroundBody197Body(delay: Long) {
        // delay is read in seconds because TimeUnit.SECONDS is passed; for example 3 restores the
        // buttons after three seconds, and 0 runs the change as soon as the executor thread
        // starts.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(Runnable { runOnUiThread {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        } }, delay, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun setToolBarTitleContentDescriptionBody(headerTitle : String?) {
        mToolBar.setToolBarTitleContentDescription(headerTitle)
    }

    /**
     * On an accessibility click of the back button, the header icon becomes important and
     * focusable, the title is hidden from accessibility at once and restored two seconds later,
     * and header focus is enabled; super then performs the click as usual.
     */
    private val titleBackDelegate = object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                setToolbarHeaderIconImportantForAccessibility(true)
                setHeaderIconFocusability(true)
                setToolbarAccessibilityYesAfterDelay()
                AccessibilityUtil.setImportantForAccessibilityNo(mToolbarTitle)
                mToolBar.enableHeaderFocus()
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }

    /**
     * Like titleBackDelegate, but it leaves the header icon's accessibility and focus as they are.
     */
    private val headerBackDelegate = object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                setToolbarAccessibilityYesAfterDelay()
                AccessibilityUtil.setImportantForAccessibilityNo(mToolbarTitle)
                mToolBar.enableHeaderFocus()
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }

    private fun setSearchIconAndDescriptionBody(
            icon: Int,
            iconDescription: String, rightOrLeft: ToolBarViewType
    ) {
        mToolBar.setSearchIconAndDescription(icon, iconDescription, rightOrLeft)
    }

    private fun setUpLoyaltyIconsBody(screenTitle: String) {
        // Both icons are set up only for logged-in users outside the non-loyalty deals flow.
        if(DataSourceHelper.getAccountProfileInteractor().isLoggedIn && !DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            setUpLoyaltyQRCode(screenTitle)
            setUpLoyaltyPointBalance()
        }
    }

    private fun setLoyaltyPointsBody() {
        // Member tenure is refreshed on every call, whatever the loyalty state.
        AnalyticsHelper.getInstance().refreshMemberTenure()

        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && !DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow
                && isLoyaltyEnrolled) {
            // -1 is the default when the cache holds no points, and it selects the error-loading
            // text.
            val points: Int = DataSourceHelper.getLocalCacheManagerDataSource()
                    .getInt("loyaltyUserPoints", -1)
            mToolBar?.apply {
                points.also {
                    if (it != -1) {
                        // The shown number comes from the interactor's balance, not from the
                        // cached value; the cache only decides between the balance and the error
                        // text.
                        val userPoints: Int = DataSourceHelper.getDealLoyaltyModuleInteractor().userBalancePoints
                        // Example: a balance of 1 picks loyalty_point, and any other value, 0
                        // included, picks loyalty_points; the visible label uses the plural
                        // resource with the same count.
                        val loyaltyError = if (userPoints == 1) R.string.loyalty_point else R.string.loyalty_points
                        mToolBar.setLoyaltyPointBalance(
                            userPoints.toString()
                                    + " "
                                    + this@McDBaseActivityExtended.resources.getQuantityString(R.plurals.loyalty_currency_points_program_benefits,
                                userPoints
                            )
                        )
                        mToolBar.setLoyaltyPointBalanceDescription(getString(loyaltyError, userPoints))

                        // Analytics gets the balance only when it was shown; the error branch
                        // leaves the analytics value as it was.
                        AnalyticsHelper.getInstance().setPointsBalance(userPoints.toString())
                    } else {
                        mToolBar.setLoyaltyPointBalance("")
                        mToolBar.setLoyaltyPointBalanceDescription(getString(R.string.loyalty_error_loading_point))
                    }
                }
            }
        }else{
            // Loyalty disabled, the non-loyalty flow or no enrolment: analytics gets Not Available
            // and the toolbar is not touched.
            AnalyticsHelper.getInstance().setPointsBalance("Not Available")
        }
    }

    // ---- from McDBaseActivityExtended.9.kt





    private fun shouldShowBasketBagBody(): Boolean {
        // All four must hold: logged in, mobile ordering supported, at least one item in the bag
        // and no pending ROA order status.
        return DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
                && AppCoreUtils.isMobileOrderingSupported()
                && DataSourceHelper.getOrderModuleInteractor().totalBagCount > 0
                && !DataSourceHelper.getOrderModuleInteractor().isROAOrderStatusPending
    }

    private fun setUpLoyaltyPointBalanceBody() {
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            return
        }
        mToolBar.B(AppCoreUtils.isLoyaltyTabVisible())
        setLoyaltyPoints()
        // Example: on REWARDS_AND_DEALS without the basket no listener is set; on the same screen
        // with isBasketShown true it is set, because the || applies after the two && checks.
        if (!navigationActivity.equals("REWARDS_AND_DEALS", ignoreCase = true)
                && !navigationActivity.equals("REWARDS_DEALS_VIEW_ALL_ACTIVITY", ignoreCase = true)
                || isBasketShown) {
            mToolBar.setLoyaltyPointBalanceListener { view -> lambdaSetUpLoyaltyPointBalance10(view) }
        }
    }

    private fun setUpLoyaltyQRCodeBody(navActivity: String?) {
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            return
        }
        // The QR listener is set only when the IDAtCoD check is false; otherwise this method
        // changes nothing.
        if (!IDAtCoDUtil.isIDAtCoDEnabled()) {
            mToolBar.C(AppCoreUtils.isLoyaltyTabVisible())
            mToolBar.setLoyaltyQRCodeListener { view -> lambdaSetUpLoyaltyQRCode9(view) }
        }
    }

    private fun setUpdatedBasketContentDescriptionBody(basketErrorMessage: String?) {
        mBasketErrorDescription = basketErrorMessage
    }

    // The basket is shown once the stored check-in fraud attempts reach two
    private fun shouldNavigateToBasket(): Boolean {
        // Defaults to 0 when nothing is cached.
        val attempts: Int = DataSourceHelper.getLocalCacheManagerDataSource().getInt("checkin_fraud_attempts", 0)
        return (attempts == 2)
    }

    private fun showCheckInErrorPopUpBody(cart: Cart?, message: Int, title: String?, description: String?, code: Int) {
        // Stored before the dialog so launchBasket can send them if the user is taken to the
        // basket.
        mCheckinErrorCode = code
        mCheckinErrorMessage = description
        // The fraud count is read when the dialog opens, not when it is clicked.
        val shouldNavigateToBasket = shouldNavigateToBasket()
        AppDialogUtils.showDialog(this, title, description, this.getString(R.string.common_ok),
            DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                lambdaShowCheckInErrorPopUp1(shouldNavigateToBasket, message, code, dialogInterface, i)
            }, null, null
        )
    }

    private fun showHeaderTextViewBody(shouldShow: Boolean, stringId: Int, style: Int) {
        mToolBar.L(shouldShow)
        // Resolves the string id before passing it on with the style.
        showSpeedeeHeaderTitle(this.getString(stringId), style)
    }

    private fun showHeaderTextViewBody(shouldShow: Boolean, message: String?, style: Int) {
        mToolBar.L(shouldShow)
        showSpeedeeHeaderTitle(message, style)
    }

    private fun showLoyaltyIconsBody(shouldDisplayIcon: Boolean) {
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            return
        }
        mToolBar.B(shouldDisplayIcon)
        // mToolBar.C gets shouldDisplayIcon only when the IDAtCoD check is false and the user is
        // logged in, while B gets it whenever the non-loyalty flow is off.
        if (!IDAtCoDUtil.isIDAtCoDEnabled()) {
            if (DataSourceHelper.getAccountProfileInteractor()
                    .isLoggedIn()
            ) {
                mToolBar.C(shouldDisplayIcon)
            }
        }
    }

    private fun showSpeedeeHeaderTitleBody(headerTitle: String?) {
        // Uses the bold Speedee title style for the two-argument version.
        showSpeedeeHeaderTitle(headerTitle, R.style.Theme_McD_Text_Speedee_Bold_Title)
    }

    private fun showOrderProductCustomizeScreenToolBarTitleBody(headerTitle: String?) {
        // Bottom navigation is hidden before the title is set.
        showBottomNavigation(false)
        showSpeedeeHeaderTitle(headerTitle)
    }

    private fun showSpeedeeHeaderTitleBody(headerTitle: String?, textStyle: Int) {
        // An empty title changes nothing; otherwise, after the two toolbar calls, the title view
        // gets the bold Speedee font from assets and is marked important for accessibility.
        if (!TextUtils.isEmpty(headerTitle)) {
            mToolBar.x(false)
            mToolBar.K(headerTitle, textStyle)

            val font_type = Typeface.createFromAsset(assets, this.getString(R.string.mcd_font_speedee_bold_path))
            mToolbarTitle.typeface = font_type
            mToolbarTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        }
    }

    private fun showRoaToolBarTitleBody(headerTitle: String?) {
        // Bottom navigation and the header icon are both hidden around the ROA title.
        showBottomNavigation(false)
        mToolBar.F(headerTitle)
        showHideArchusView(false)
    }

    private fun showFoeErrorScreenToolBarTitleBody(headerTitle: String?) {
        showBottomNavigation(false)
        mToolBar.K(headerTitle, R.style.Theme_McD_Text_FoeErrorState_Title)
    }

    private fun showSpeedeeHeaderTitlePDPBody(headerTitle: String?, layoutParams: LinearLayout.LayoutParams?) {
        // The layout params are applied before the title is set with the PDP title style.
        mToolbarTitle.layoutParams = layoutParams
        showSpeedeeHeaderTitle(headerTitle, R.style.Theme_McD_Text_Speedee_Bold_Title_PDP)
    }

    private fun showHideLocationSearchBody(toBeVisible: Boolean) {
        mToolBar.A(toBeVisible)
    }

    private fun showToolBarDarkTitleBody(headerTitle: SpannableStringBuilder?) {
        showBottomNavigation(false)
        mToolBar.J(headerTitle, R.style.Theme_McD_Text_Small_List_Title)
    }

    private fun showToolBarLeftButtonBody(text: Int, buttonTextClickListener: View.OnClickListener?) {
        // The caption color is resolved from the application context for the button text.
        val color: Int = ContextCompat.getColor(applicationContext, R.color.mcd_captions_color)
        mToolBar.G(text, R.style.Theme_McD_Text_Regular_List_Title, color, buttonTextClickListener)
    }

     /**
     * method to show reset button on speedee screens
     */
    private fun showToolBarResetButtonBody(buttonTextClickListener: View.OnClickListener?) {
        // The reset button gets the regular Speedee font while the title view gets the bold one,
        // applied only when it loads.
        mToolBar.H(R.style.Theme_McD_Text_Speedee_Reset_Title, buttonTextClickListener, Typeface.createFromAsset(assets,
                this.getString(R.string.mcd_font_speedee_regular_path)))
        val font_type = Typeface.createFromAsset(assets, this.getString(R.string.mcd_font_speedee_bold_path))
        if (font_type != null) {
            mToolbarTitle.typeface = font_type
        }
    }

    private fun showHideArchusViewBody(shouldShow: Boolean) {
        // The header icon is refreshed for the current user only when showing; hiding leaves the
        // last icon set.
        if (shouldShow) {
            mToolBar.setHeaderIcon(AppCoreUtilsExtended.getHeaderIconBasedOnUser())
        }
        mToolBar.x(shouldShow)
    }

    private fun showLoggedOutAlertBody(messageId: Int) {
        // The alert's button sends the user home through LoggedOutAlertListener.
        AppDialogUtils.showAlert(this, messageId, LoggedOutAlertListener())
    }

    private fun showToolBarRightButtonBody(text: Int, buttonTextClickListener: View.OnClickListener?) {
        val color: Int = ContextCompat.getColor(applicationContext, R.color.mcd_captions_color)
        // Same caption color and list title style as the left button.
        mToolBar.I(text, R.style.Theme_McD_Text_Regular_List_Title, color, buttonTextClickListener)
    }

    private fun showToolBarRightIconIndicatorBody() {
        mToolBar.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_bar_icon))
    }

    // ---- from McDBaseActivityExtended.10.kt

    open fun orderCacheStateChanged() {
        // The wrappers that follow share one shape: build a JoinPoint from the matching static
        // part with this as both this and target and the arguments boxed, then call the companion
        // advice, which runs the body and logs. A static part still null means initJoinPoints has
        // not run.
        val point = Factory.makeJP(orderCacheStateChangedJoinPoint, this, this)
        orderCacheStateChangedAroundBody91Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun initPageListeners() {
        val point = Factory.makeJP(initPageListenersJoinPoint, this, this)
        initPageListenersAroundBody3Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchOrderActivity(clearBasket: Boolean) {
        val point = Factory.makeJP(launchOrderActivityJoinPoint, this, this, Conversions.booleanObject(clearBasket))
        // clearBasket reaches the body as isNewOrder; launchOrderActivityAroundBody5Body shows
        // where it lands.
        launchOrderActivityAroundBody5Advice(this, clearBasket, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchHomeActivityAfterLogin() {
        val point = Factory.makeJP(launchHomeActivityAfterLoginJoinPoint, this, this)
        launchHomeActivityAfterLoginAroundBody17Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchActivityAsNewTask(intent: Intent) {
        val point = Factory.makeJP(launchActivityAsNewTaskJoinPoint, this, this, intent)
        launchActivityAsNewTaskAroundBody19Advice(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchAccountActivity() {
        val point = Factory.makeJP(launchAccountActivityJoinPoint, this, this)
        launchAccountActivityAroundBody25Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideKeyboardAndAppNotification() {
        val point = Factory.makeJP(hideKeyboardAndAppNotificationJoinPoint, this, this)
        hideKeyboardAndAppNotificationAroundBody21Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchForgotPasswordActivity(bundle: Bundle) {
        val point = Factory.makeJP(launchForgotPasswordActivityJoinPoint, this, this, bundle)
        launchForgotPasswordActivityAroundBody29Advice(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMockLocationActivity() {
        val point = Factory.makeJP(launchMockLocationActivityJoinPoint, this, this)
        launchMockLocationActivityAroundBody31Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMockGeofenceLocationActivity() {
        val point = Factory.makeJP(launchMockGeofenceLocationActivityJoinPoint, this, this)
        launchMockGeofenceLocationActivityAroundBody33Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleProductUnavailability(forced: Boolean, productID: Int) {
        val point = Factory.makeJP(handleProductUnavailabilityJoinPoint, this, this, Conversions.booleanObject(forced), Conversions.intObject(productID))
        handleProductUnavailabilityAroundBody35Advice(this, forced, productID, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchCheckoutForPayments(cart: Cart?, isFromBasket: Boolean, actionID: Int, isFromOrderAgain: Boolean) {
        // More than two arguments go into an Object array, the form makeJP takes beyond two
        // arguments.
        val point = Factory.makeJP(launchCheckoutForPaymentsJoinPoint, this, this, arrayOf<Any?>(cart, Conversions.booleanObject(isFromBasket), Conversions.intObject(actionID), Conversions.booleanObject(isFromOrderAgain)))
        // isFromBasket and isFromOrderAgain reach the body as isSplitPaymentError and
        // isCheckInFlow.
        launchCheckoutForPaymentsAroundBody73Advice(this, cart, isFromBasket, actionID, isFromOrderAgain, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarRightButton() {
        val point = Factory.makeJP(hideToolBarRightButtonJoinPoint, this, this)
        hideToolBarRightButtonAroundBody141Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarLeftButton() {
        val point = Factory.makeJP(hideToolBarLeftButtonJoinPoint, this, this)
        hideToolBarLeftButtonAroundBody143Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideRoaToolBarTitle() {
        val point = Factory.makeJP(hideRoaToolBarTitleJoinPoint, this, this)
        hideRoaToolBarTitleAroundBody125Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarRightIconIndicator() {
        val point = Factory.makeJP(hideToolBarRightIconIndicatorJoinPoint, this, this)
        hideToolBarRightIconIndicatorAroundBody157Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onResume() {
        val point = Factory.makeJP(onResumeJoinPoint, this, this)
        onResumeAroundBody103Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun replaceBasketWithPopOverAnimation(fragment: Fragment, tag: String) {
        val point = Factory.makeJP(replaceBasketWithPopOverAnimationJoinPoint, this, this, fragment, tag)
        replaceBasketWithPopOverAnimationAroundBody167Advice(this, fragment, tag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun replaceBasket(fragment: Fragment, tag: String) {
        val point = Factory.makeJP(replaceBasketJoinPoint, this, this, fragment, tag)
        replaceBasketAroundBody169Advice(this, fragment, tag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchRestaurantSearch(listener: OrderStoreSelectionListener) {
        val point = Factory.makeJP(launchRestaurantSearchJoinPoint, this, this, listener)
        launchRestaurantSearchAroundBody79Advice(this, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleECPErrorCodes(exception: McDException?) {
        val point = Factory.makeJP(handleECPErrorCodesJoinPoint, this, this, exception)
        handleECPErrorCodesAroundBody63Advice(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun proceedToCvv(storeDecision: String, paymentTenderIndex: Int, billingCardId: String) {
        // storeDecision, paymentTenderIndex and billingCardId reach the body as errorMsg,
        // requestCode and storeNumber.
        val point = Factory.makeJP(proceedToCvvJoinPoint, this, this, arrayOf<Any?>(storeDecision, Conversions.intObject(paymentTenderIndex), billingCardId))
        proceedToCvvAroundBody59Advice(this, storeDecision, paymentTenderIndex, billingCardId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleECPException(exception: McDException?, activity: Activity?, errorCode: Int, message: String?) {
        // errorCode and message reach the body as paymentRequestCode and returnSchemeValue;
        // activity must be non-null because the advice applies !!.
        val point = Factory.makeJP(handleECPExceptionJoinPoint, this, this, arrayOf<Any?>(exception, activity, Conversions.intObject(errorCode), message))
        handleECPExceptionAroundBody61Advice(this, exception, activity, errorCode, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handlePriceChanged(activity: BaseActivity?, cart: Cart?, showDialog: Boolean, listener: McDListener<Cart>?, actionId: Int) {
        // activity and cart must be non-null; showDialog and actionId reach the body as the
        // continue flag and fromActivity.
        val point = Factory.makeJP(handlePriceChangedJoinPoint, this, this, arrayOf<Any?>(activity, cart, Conversions.booleanObject(showDialog), listener, Conversions.intObject(actionId)))
        handlePriceChangedAroundBody49Advice(this, activity, cart, showDialog, listener, actionId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchDeliveryBasket() {
        val point = Factory.makeJP(launchDeliveryBasketJoinPoint, this, this)
        launchDeliveryBasketAroundBody55Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchDealsActivity() {
        val point = Factory.makeJP(launchDealsActivityJoinPoint, this, this)
        launchDealsActivityAroundBody67Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchCheckOutForPaymentError(cart: Cart?, errorShown: Boolean, errorCode: Int, exception: McDException?) {
        // exception must be non-null; errorShown reaches the body as isInsufficientFunds and
        // errorCode as fromKey.
        val point = Factory.makeJP(launchCheckOutForPaymentErrorJoinPoint, this, this, arrayOf<Any?>(cart, Conversions.booleanObject(errorShown), Conversions.intObject(errorCode), exception))
        launchCheckOutForPaymentErrorAroundBody71Advice(this, cart, errorShown, errorCode, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchFoeErrorState() {
        val point = Factory.makeJP(launchFoeErrorStateJoinPoint, this, this)
        launchFoeErrorStateAroundBody77Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAddNewCardSuccess(success: Boolean) {
        val point = Factory.makeJP(setAddNewCardSuccessJoinPoint, this, this, Conversions.booleanObject(success))
        setAddNewCardSuccessAroundBody111Advice(this, success, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isAddNewCardSuccess(): Boolean {
        val point: JoinPoint = Factory.makeJP(isAddNewCardSuccessJoinPoint, this, this)
        // The advice returns the body's Boolean as Any?, and Conversions.booleanValue unboxes it.
        return Conversions.booleanValue(isAddNewCardSuccessAroundBody109Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun resetAddNewCardSuccess() {
        val point = Factory.makeJP(resetAddNewCardSuccessJoinPoint, this, this)
        resetAddNewCardSuccessAroundBody113Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onPause() {
        val point = Factory.makeJP(onPauseJoinPoint, this, this)
        onPauseAroundBody107Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun resetBundleForFragment(bundle: Bundle?, reset: Boolean): Bundle? {
        val point = Factory.makeJP(resetBundleForFragmentJoinPoint, this, this, bundle, Conversions.booleanObject(reset))
        // The advice's Any? result is cast back to Bundle?.
        return resetBundleForFragmentAroundBody69Advice(this, bundle, reset, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Bundle?
    }

    open fun isCashPaymentSelected(): Boolean {
        val point = Factory.makeJP(isCashPaymentSelectedJoinPoint, this, this)
        // The advice reads mCashSelected directly instead of calling a body method.
        return Conversions.booleanValue(isCashPaymentSelectedAroundBody83Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    public override fun onDestroy() {
        val point = Factory.makeJP(onDestroyJoinPoint, this, this)
        onDestroyAroundBody95Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The body runs super.onRequestPermissionsResult before answering the storage permission
        // waiters.
        val point = Factory.makeJP(onRequestPermissionsResultJoinPoint, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), permissions, grantResults))
        onRequestPermissionsResultAroundBody99Advice(this, requestCode, permissions, grantResults, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNCHECKED_CAST")
    open fun checkAndGrantStoragePermission(): Single<Boolean>? {
        val point = Factory.makeJP(checkAndGrantStoragePermissionJoinPoint, this, this)
        // Unchecked cast of the advice's Any? result; the Single is built but nothing runs until
        // it is subscribed.
        return checkAndGrantStoragePermissionAroundBody97Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?
    }

    open fun getBasketValue(): String? {
        val point = Factory.makeJP(getBasketValueJoinPoint, this, this)
        return getBasketValueAroundBody101Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun handleDealRelatedError(showDialog: Boolean, errorCode: Int, action: String?, navigateTo: Int, exception: McDException?) {
        val point = Factory.makeJP(handleDealRelatedErrorJoinPoint, this, this, arrayOf<Any?>(Conversions.booleanObject(showDialog), Conversions.intObject(errorCode), action, Conversions.intObject(navigateTo), exception))
        // showDialog, errorCode, action, navigateTo and exception reach the body as
        // isModernPayment, errorCode, errorMessage, requestCode and connectionException.
        handleDealRelatedErrorAroundBody41Advice(this, showDialog, errorCode, action, navigateTo, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBackCloseButtonAccessibilityYesAfterDelay() {
        val point = Factory.makeJP(setBackCloseButtonAccessibilityYesAfterDelayJoinPoint, this, this)
        setBackCloseButtonAccessibilityYesAfterDelayAroundBody195Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBackCloseBtnAccAfterDelay(delay: Long) {
        val point = Factory.makeJP(setBackCloseBtnAccAfterDelayJoinPoint, this, this, Conversions.longObject(delay))
        setBackCloseBtnAccAfterDelayAroundBody197Advice(this, delay, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityForHeaderIcon(iconAccessibilityDescription: String) {
        val point = Factory.makeJP(setAccessibilityForHeaderIconJoinPoint, this, this, iconAccessibilityDescription)
        setAccessibilityForHeaderIconAroundBody201Advice(this, iconAccessibilityDescription, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun disableAccessibilityForHeaderIcon() {
        val point = Factory.makeJP(disableAccessibilityForHeaderIconJoinPoint, this, this)
        disableAccessibilityForHeaderIconAroundBody203Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchQRCodeActivity(qrResult: String) {
        val point = Factory.makeJP(launchQRCodeActivityJoinPoint, this, this, qrResult)
        launchQRCodeActivityAroundBody217Advice(this, qrResult, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun dPToPixels(dpValue: Float): Int {
        val point = Factory.makeJP(dPToPixelsJoinPoint, this, this, Conversions.floatObject(dpValue))
        // The Float is boxed in and the Int unboxed from the advice's result.
        return Conversions.intValue(dPToPixelsAroundBody93Advice(this, dpValue, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    public override fun onStop() {
        val point = Factory.makeJP(onStopJoinPoint, this, this)
        onStopAroundBody159Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isShouldStopScroll(): Boolean {
        val point = Factory.makeJP(isShouldStopScrollJoinPoint, this, this)
        return Conversions.booleanValue(isShouldStopScrollAroundBody161Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // ---- from McDBaseActivityExtended.11.kt
    interface OrderSummaryListener {
        /**
         * Callback receiving the data Intent of an order summary, which may be null.
         */
        fun onOrderSummaryReturned(data: Intent?)
    }

    /**
     * Declared abstract again here, so every concrete subclass has to implement it.
     */
    abstract override fun setAccessibilityModeForFragments(accessibilityImportance: Int)

    // region AspectJ join points


    fun setCashPaymentSelected(cashPaymentSelected: Boolean) {
        val joinPoint = Factory.makeJP(setCashPaymentSelectedJoinPoint, this, this, Conversions.booleanObject(cashPaymentSelected))
        setCashPaymentSelectedAdvice(this, cashPaymentSelected, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setHeaderAccessibilityBeforeAndAfter(headerView1: View?, headerView2: View?) {
        val joinPoint = Factory.makeJP(setHeaderAccessibilityBeforeAndAfterJoinPoint, this, this, headerView1, headerView2)
        setHeaderAccessibilityBeforeAndAfterAdvice(this, headerView1, headerView2, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setHeaderIconFocusability(isFocusable: Boolean) {
        val joinPoint = Factory.makeJP(setHeaderIconFocusabilityJoinPoint, this, this, Conversions.booleanObject(isFocusable))
        setHeaderIconFocusabilityAdvice(this, isFocusable, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setLoyaltyPoints() {
        val joinPoint = Factory.makeJP(setLoyaltyPointsJoinPoint, this, this)
        setLoyaltyPointsAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setPreferredPaymentAccount(paymentAccount: PaymentAccount?) {
        val joinPoint = Factory.makeJP(setPreferredPaymentAccountJoinPoint, this, this, paymentAccount)
        setPreferredPaymentAccountAdvice(this, paymentAccount, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setPreferredPaymentCard(paymentCard: PaymentCard?) {
        val joinPoint = Factory.makeJP(setPreferredPaymentCardJoinPoint, this, this, paymentCard)
        setPreferredPaymentCardAdvice(this, paymentCard, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSearchClickListener(searchClick: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(setSearchClickListenerJoinPoint, this, this, searchClick)
        setSearchClickListenerAdvice(this, searchClick, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSearchIconAndDescription(drawableResId: Int, description: String?, viewType: ToolBarViewType?) {
        val joinPoint = Factory.makeJP(setSearchIconAndDescriptionJoinPoint, this, this, arrayOf<Any?>(Conversions.intObject(drawableResId), description, viewType))
        setSearchIconAndDescriptionAdvice(this, drawableResId, description, viewType, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setShouldStopScroll(shouldStopScroll: Boolean) {
        val joinPoint = Factory.makeJP(setShouldStopScrollJoinPoint, this, this, Conversions.booleanObject(shouldStopScroll))
        setShouldStopScrollAdvice(this, shouldStopScroll, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSpeedeeRegularFont(textView: McDTextView?) {
        val joinPoint = Factory.makeJP(setSpeedeeRegularFontJoinPoint, this, this, textView)
        setSpeedeeRegularFontAdvice(this, textView, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setTitleForAccessibility(text: String?) {
        val joinPoint = Factory.makeJP(setTitleForAccessibilityJoinPoint, this, this, text)
        setTitleForAccessibilityAdvice(this, text, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolBarTitleContentDescription(description: String?) {
        val joinPoint = Factory.makeJP(setToolBarTitleContentDescriptionJoinPoint, this, this, description)
        setToolBarTitleContentDescriptionAdvice(this, description, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolbarAccessibilityYesAfterDelay() {
        val joinPoint = Factory.makeJP(setToolbarAccessibilityYesAfterDelayJoinPoint, this, this)
        setToolbarAccessibilityYesAfterDelayAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    open fun setToolbarBackCloseImportantForAccessibility(isImportantForAccessibility: Boolean) {
        val joinPoint = Factory.makeJP(setToolbarBackCloseImportantForAccessibilityJoinPoint, this, this, Conversions.booleanObject(isImportantForAccessibility))
        setToolbarBackCloseImportantForAccessibilityAdvice(this, isImportantForAccessibility, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolbarHeaderFocusEnabled() {
        val joinPoint = Factory.makeJP(setToolbarHeaderFocusEnabledJoinPoint, this, this)
        setToolbarHeaderFocusEnabledAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolbarHeaderIconImportantForAccessibility(isImportantForAccessibility: Boolean) {
        val joinPoint = Factory.makeJP(setToolbarHeaderIconImportantForAccessibilityJoinPoint, this, this, Conversions.booleanObject(isImportantForAccessibility))
        setToolbarHeaderIconImportantForAccessibilityAdvice(this, isImportantForAccessibility, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setUpLoyaltyIcons(screenTitle: String) {
        val joinPoint = Factory.makeJP(setUpLoyaltyIconsJoinPoint, this, this, screenTitle)
        setUpLoyaltyIconsAdvice(this, screenTitle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setUpLoyaltyPointBalance() {
        val joinPoint = Factory.makeJP(setUpLoyaltyPointBalanceJoinPoint, this, this)
        setUpLoyaltyPointBalanceAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setUpLoyaltyQRCode(screenTitle: String) {
        val joinPoint = Factory.makeJP(setUpLoyaltyQRCodeJoinPoint, this, this, screenTitle)
        setUpLoyaltyQRCodeAdvice(this, screenTitle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setUpdatedBasketContentDescription(basketCount: String?) {
        val joinPoint = Factory.makeJP(setUpdatedBasketContentDescriptionJoinPoint, this, this, basketCount)
        setUpdatedBasketContentDescriptionAdvice(this, basketCount, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun shouldShowBasketBag(): Boolean {
        val joinPoint = Factory.makeJP(shouldShowBasketBagJoinPoint, this, this)
        return Conversions.booleanValue(shouldShowBasketBagAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    fun showCheckInErrorPopUp(restaurantCart: Cart?, restaurantPaymentOptionResId: Int, cancel: String?, message: String?, continueString: Int) {
        // restaurantPaymentOptionResId reaches the body as message, which the OK handler uses as
        // fromKey; continueString is stored as the check-in error code.
        val joinPoint = Factory.makeJP(showCheckInErrorPopUpJoinPoint, this, this, arrayOf<Any?>(restaurantCart, Conversions.intObject(restaurantPaymentOptionResId), cancel, message, Conversions.intObject(continueString)))
        showCheckInErrorPopUpAdvice(this, restaurantCart, restaurantPaymentOptionResId, cancel, message, continueString, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showFoeErrorScreenToolBarTitle(time: String?) {
        val joinPoint = Factory.makeJP(showFoeErrorScreenToolBarTitleJoinPoint, this, this, time)
        showFoeErrorScreenToolBarTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showHeaderTextView(isShow: Boolean, zipCode: Int, restaurantAddressCountry: Int) {
        // zipCode becomes the string id and restaurantAddressCountry the style in
        // showHeaderTextViewBody.
        val joinPoint = Factory.makeJP(showHeaderTextViewWithIntJoinPoint, this, this, arrayOf<Any?>(Conversions.booleanObject(isShow), Conversions.intObject(zipCode), Conversions.intObject(restaurantAddressCountry)))
        showHeaderTextViewAdvice(this, isShow, zipCode, restaurantAddressCountry, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    open fun showHideArchusView(isShow: Boolean) {
        val joinPoint = Factory.makeJP(showHideArchusViewJoinPoint, this, this, Conversions.booleanObject(isShow))
        showHideArchusViewAdvice(this, isShow, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showHideLocationSearch(shouldLaunch: Boolean) {
        val joinPoint = Factory.makeJP(showHideLocationSearchJoinPoint, this, this, Conversions.booleanObject(shouldLaunch))
        showHideLocationSearchAdvice(this, shouldLaunch, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showLoggedOutAlert(hashString: Int) {
        val joinPoint = Factory.makeJP(showLoggedOutAlertJoinPoint, this, this, Conversions.intObject(hashString))
        showLoggedOutAlertAdvice(this, hashString, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showLoyaltyIcons(loyaltyFragment: Boolean) {
        val joinPoint = Factory.makeJP(showLoyaltyIconsJoinPoint, this, this, Conversions.booleanObject(loyaltyFragment))
        showLoyaltyIconsAdvice(this, loyaltyFragment, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showOrderProductCustomizeScreenToolBarTitle(time: String?) {
        val joinPoint = Factory.makeJP(showOrderProductCustomizeScreenToolBarTitleJoinPoint, this, this, time)
        showOrderProductCustomizeScreenToolBarTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showRoaToolBarTitle(time: String?) {
        val joinPoint = Factory.makeJP(showRoaToolBarTitleJoinPoint, this, this, time)
        showRoaToolBarTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showSpeedeeHeaderTitle(time: String?) {
        val joinPoint = Factory.makeJP(showSpeedeeHeaderTitleJoinPoint, this, this, time)
        showSpeedeeHeaderTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showSpeedeeHeaderTitlePDP(time: String?, linearLayoutParams: LinearLayout.LayoutParams?) {
        val joinPoint = Factory.makeJP(showSpeedeeHeaderTitlePDPJoinPoint, this, this, time, linearLayoutParams)
        showSpeedeeHeaderTitlePDPAdvice(this, time, linearLayoutParams, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarDarkTitle(spannableStringBuilder: SpannableStringBuilder?) {
        val joinPoint = Factory.makeJP(showToolBarDarkTitleJoinPoint, this, this, spannableStringBuilder)
        showToolBarDarkTitleAdvice(this, spannableStringBuilder, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarLeftButton(@StringRes drawableResId: Int, leftClickListener: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(showToolBarLeftButtonJoinPoint, this, this, Conversions.intObject(drawableResId), leftClickListener)
        showToolBarLeftButtonAdvice(this, drawableResId, leftClickListener, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarResetButton(view: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(showToolBarResetButtonJoinPoint, this, this, view)
        showToolBarResetButtonAdvice(this, view, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarRightButton(@StringRes rightButtonText: Int, rightClickListener: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(showToolBarRightButtonJoinPoint, this, this, Conversions.intObject(rightButtonText), rightClickListener)
        showToolBarRightButtonAdvice(this, rightButtonText, rightClickListener, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarRightIconIndicator() {
        val joinPoint = Factory.makeJP(showToolBarRightIconIndicatorJoinPoint, this, this)
        showToolBarRightIconIndicatorAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarSmallTitle(time: String?) {
        val joinPoint = Factory.makeJP(showToolBarSmallTitleJoinPoint, this, this, time)
        // Uses the AroundBody133 advice, which calls the companion's
        // showToolBarSmallTitleAroundBody132 rather than an instance body.
        showToolBarSmallTitleAroundBody133Advice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarTitle(@StringRes newTitle: Int) {
        val joinPoint = Factory.makeJP(showToolBarTitleWithIntJoinPoint, this, this, Conversions.intObject(newTitle))
        // The int version resolves the string and calls the public String showToolBarTitle, so one
        // call logs two join points.
        showToolBarTitleAroundBody119Advice(this, newTitle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun slideBackClicked() {
        val joinPoint = Factory.makeJP(slideBackClickedJoinPoint, this, this)
        // The join point is logged after onBackPressed returns.
        slideBackClickedAroundBody23Advice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun socialLoginTokenChangedReceiver() {
        val joinPoint = Factory.makeJP(socialLoginTokenChangedReceiverJoinPoint, this, this)
        // Called from onResumeAroundBody103Body; each call registers a new listener and overwrites
        // mSocialLoginTokenChangedReceiver.
        socialLoginTokenChangedReceiverAroundBody105Advice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean) {
        val joinPoint = Factory.makeJP(launchOrderActivityWithOrderWallJoinPoint, this, this,
            Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen))
        // Ends in launchOrderActivityBody(isNewOrder, isReload): request code -1, no deep link and
        // a null tab.
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun launchRestaurantSearch(restaurantSearchListener: OrderStoreSelectionListener?, intent: Intent?) {
        val joinPoint = Factory.makeJP(launchRestaurantSearchWithIntentJoinPoint, this, this, restaurantSearchListener, intent)
        // Both arguments must be non-null, because the advice applies !! to each.
        launchRestaurantSearchAdvice(this, restaurantSearchListener, intent, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showHeaderTextView(isShow: Boolean, text: String?, color: Int) {
        val joinPoint = Factory.makeJP(showHeaderTextViewWithStringJoinPoint, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShow), text, Conversions.intObject(color)))
        showHeaderTextViewAdvice(this, isShow, text, color, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showSpeedeeHeaderTitle(time: String?, drawable: Int) {
        val joinPoint = Factory.makeJP(showSpeedeeHeaderTitleWithStyleJoinPoint, this, this, time, Conversions.intObject(drawable))
        showSpeedeeHeaderTitleAdvice(this, time, drawable, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarTitle(title: String?) {
        val joinPoint = Factory.makeJP(showToolBarTitleWithStringJoinPoint, this, this, title)
        showToolBarTitleAroundBody121Advice(this, title, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean, screenName: String?) {
        val joinPoint = Factory.makeJP(launchOrderActivityWithMessageJoinPoint, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen), screenName))
        // screenName reaches launchOrderActivityBody as destinationTabId, which checks mobile
        // ordering first.
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, screenName, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        private const val TAG = "McDBaseActivityExtended"
        /**
         * Same value as the request code StoragePermissionObserver gives the restaurant search.
         */
        const val REQUEST_CODE = 1000
        /**
         * Same value as the literal request code in requestStoragePermission.
         */
        private const val EXTERNAL_STORAGE_REQUEST_CODE = 2

        private var tjp0: JoinPoint.StaticPart? = null
        private var tjp1: JoinPoint.StaticPart? = null
        private var tjp2: JoinPoint.StaticPart? = null
        private var tjp3: JoinPoint.StaticPart? = null
        private var tjp4: JoinPoint.StaticPart? = null
        private var tjp5: JoinPoint.StaticPart? = null
        private var tjp6: JoinPoint.StaticPart? = null
        private var tjp7: JoinPoint.StaticPart? = null
        private var tjp8: JoinPoint.StaticPart? = null
        private var tjp9: JoinPoint.StaticPart? = null
        private var tjp10: JoinPoint.StaticPart? = null
        private var tjp11: JoinPoint.StaticPart? = null
        private var tjp12: JoinPoint.StaticPart? = null
        private var tjp13: JoinPoint.StaticPart? = null
        private var tjp14: JoinPoint.StaticPart? = null
        private var tjp15: JoinPoint.StaticPart? = null
        private var tjp16: JoinPoint.StaticPart? = null
        private var tjp17: JoinPoint.StaticPart? = null
        private var tjp18: JoinPoint.StaticPart? = null
        private var tjp19: JoinPoint.StaticPart? = null
        private var tjp20: JoinPoint.StaticPart? = null
        private var tjp21: JoinPoint.StaticPart? = null
        private var tjp22: JoinPoint.StaticPart? = null
        private var tjp23: JoinPoint.StaticPart? = null
        private var tjp24: JoinPoint.StaticPart? = null
        private var tjp25: JoinPoint.StaticPart? = null
        private var tjp26: JoinPoint.StaticPart? = null
        private var tjp27: JoinPoint.StaticPart? = null
        private var tjp28: JoinPoint.StaticPart? = null
        private var tjp29: JoinPoint.StaticPart? = null
        private var tjp30: JoinPoint.StaticPart? = null
        private var tjp31: JoinPoint.StaticPart? = null
        private var tjp32: JoinPoint.StaticPart? = null
        private var tjp33: JoinPoint.StaticPart? = null
        private var tjp34: JoinPoint.StaticPart? = null
        private var tjp35: JoinPoint.StaticPart? = null
        private var tjp36: JoinPoint.StaticPart? = null
        private var tjp37: JoinPoint.StaticPart? = null
        private var tjp38: JoinPoint.StaticPart? = null
        private var tjp39: JoinPoint.StaticPart? = null
        private var tjp40: JoinPoint.StaticPart? = null
        private var tjp41: JoinPoint.StaticPart? = null
        private var tjp42: JoinPoint.StaticPart? = null
        private var tjp43: JoinPoint.StaticPart? = null
        private var tjp44: JoinPoint.StaticPart? = null
        private var tjp45: JoinPoint.StaticPart? = null
        private var tjp46: JoinPoint.StaticPart? = null
        private var tjp47: JoinPoint.StaticPart? = null
        private var tjp48: JoinPoint.StaticPart? = null
        private var tjp49: JoinPoint.StaticPart? = null
        private var tjp50: JoinPoint.StaticPart? = null
        private var tjp51: JoinPoint.StaticPart? = null
        private var tjp52: JoinPoint.StaticPart? = null
        private var tjp53: JoinPoint.StaticPart? = null
        private var tjp54: JoinPoint.StaticPart? = null
        private var tjp55: JoinPoint.StaticPart? = null
        private var tjp56: JoinPoint.StaticPart? = null
        private var tjp57: JoinPoint.StaticPart? = null
        private var tjp58: JoinPoint.StaticPart? = null
        private var tjp59: JoinPoint.StaticPart? = null
        private var tjp60: JoinPoint.StaticPart? = null
        private var tjp61: JoinPoint.StaticPart? = null
        private var tjp62: JoinPoint.StaticPart? = null
        private var tjp63: JoinPoint.StaticPart? = null
        private var tjp64: JoinPoint.StaticPart? = null
        private var tjp65: JoinPoint.StaticPart? = null
        private var tjp66: JoinPoint.StaticPart? = null
        private var tjp67: JoinPoint.StaticPart? = null
        private var tjp68: JoinPoint.StaticPart? = null
        private var tjp69: JoinPoint.StaticPart? = null
        private var tjp70: JoinPoint.StaticPart? = null
        private var tjp71: JoinPoint.StaticPart? = null
        private var tjp72: JoinPoint.StaticPart? = null
        private var tjp73: JoinPoint.StaticPart? = null
        private var tjp74: JoinPoint.StaticPart? = null
        private var tjp75: JoinPoint.StaticPart? = null
        private var tjp76: JoinPoint.StaticPart? = null
        private var tjp77: JoinPoint.StaticPart? = null
        private var tjp78: JoinPoint.StaticPart? = null
        private var tjp79: JoinPoint.StaticPart? = null
        private var tjp80: JoinPoint.StaticPart? = null
        private var tjp81: JoinPoint.StaticPart? = null
        private var tjp82: JoinPoint.StaticPart? = null
        private var tjp83: JoinPoint.StaticPart? = null
        private var tjp84: JoinPoint.StaticPart? = null
        private var tjp85: JoinPoint.StaticPart? = null
        private var tjp86: JoinPoint.StaticPart? = null
        private var tjp87: JoinPoint.StaticPart? = null
        private var tjp88: JoinPoint.StaticPart? = null
        private var tjp89: JoinPoint.StaticPart? = null
        private var tjp90: JoinPoint.StaticPart? = null
        private var tjp91: JoinPoint.StaticPart? = null
        private var tjp92: JoinPoint.StaticPart? = null
        private var tjp93: JoinPoint.StaticPart? = null
        private var tjp94: JoinPoint.StaticPart? = null
        private var tjp95: JoinPoint.StaticPart? = null
        private var tjp96: JoinPoint.StaticPart? = null
        private var tjp97: JoinPoint.StaticPart? = null
        private var tjp98: JoinPoint.StaticPart? = null
        private var tjp99: JoinPoint.StaticPart? = null
        private var tjp100: JoinPoint.StaticPart? = null
        private var tjp101: JoinPoint.StaticPart? = null
        private var tjp102: JoinPoint.StaticPart? = null
        private var tjp103: JoinPoint.StaticPart? = null
        private var tjp104: JoinPoint.StaticPart? = null
        private var tjp105: JoinPoint.StaticPart? = null
        private var tjp106: JoinPoint.StaticPart? = null
        private var tjp107: JoinPoint.StaticPart? = null
        private var tjp108: JoinPoint.StaticPart? = null
        private var tjp109: JoinPoint.StaticPart? = null
        private var tjp110: JoinPoint.StaticPart? = null
        private var tjp111: JoinPoint.StaticPart? = null
        private var tjp112: JoinPoint.StaticPart? = null
        private var tjp113: JoinPoint.StaticPart? = null
        private var tjp114: JoinPoint.StaticPart? = null
        private var tjp115: JoinPoint.StaticPart? = null
        private var tjp116: JoinPoint.StaticPart? = null
        private var tjp117: JoinPoint.StaticPart? = null
        private var tjp118: JoinPoint.StaticPart? = null
        private var tjp119: JoinPoint.StaticPart? = null
        private var tjp120: JoinPoint.StaticPart? = null
        private var tjp121: JoinPoint.StaticPart? = null
        private var tjp122: JoinPoint.StaticPart? = null
        private var tjp123: JoinPoint.StaticPart? = null
        private var tjp124: JoinPoint.StaticPart? = null
        private var tjp125: JoinPoint.StaticPart? = null
        private var tjp126: JoinPoint.StaticPart? = null
        private var tjp127: JoinPoint.StaticPart? = null
        private var tjp128: JoinPoint.StaticPart? = null
        private var tjp129: JoinPoint.StaticPart? = null


        @JvmField
        val PARTIAL_PAYMENT_ERROR_CODE: Int? = -6020

        /**
         * the CVV error code used for payment error if cvv is Invalid.
         */
        const val CVV_ERROR_CODE = -6023

        /**
         * Five LiveData streams are observed with the activity as lifecycle owner, so values
         * arrive only while it is at least started and the observers are removed when it is
         * destroyed. Each callback forwards its value and the model to one handler.
         */
        private fun addIDCODObserversBody(
            extended: McDBaseActivityExtended,
            screenName: String,
            baseModel: IDAtCODComponentViewModel,
            point: JoinPoint
        ) {
            // A redemption goes to the success path with screenName as the identifier.
            baseModel.getOfferRedemption().observe(extended) { redemption ->
                extended.onIDCODRedemptionSuccess(baseModel, screenName, redemption)
            }
            // An McDException goes to the failure path, which records it and shows its localized
            // message.
            baseModel.getMcDError().observe(extended) { e -> extended.onIDCODRedemptionFailure(baseModel, e) }
            baseModel.getFirstStateFlag().observe(extended) { b -> extended.onIDCODNoStoreFound(baseModel, b) }
            baseModel.getSecondStateFlag().observe(extended) { b -> extended.onIDCODNoStoreAvailable(baseModel, b) }
            baseModel.getGeneralError().observe(extended) { e -> extended.onIDCODError(baseModel, e) }
        }

        /**
         * Runs the observer setup, then logs through logExecution when a GTManager exists; the
         * result is null.
         */
        private fun addIDCODObserversAdvice(
            extended: McDBaseActivityExtended,
            screenName: String,
            baseModel: IDAtCODComponentViewModel,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            addIDCODObserversBody(extended, screenName, baseModel, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }


        /**
         * Each field stays null until initJoinPoints assigns it, so a read before that call sees
         * null. Each field is named after the method its assignment below describes.
         */
        private var shouldShowBasketBagJoinPoint: JoinPoint.StaticPart? = null
        private var initPageListenersJoinPoint: JoinPoint.StaticPart? = null
        private var launchOrderActivityJoinPoint: JoinPoint.StaticPart? = null
        private var launchOrderActivityWithOrderWallJoinPoint: JoinPoint.StaticPart? = null
        private var launchOrderActivityWithAnimationTypeJoinPoint: JoinPoint.StaticPart? = null
        private var launchOrderActivityWithSavedMessageJoinPoint: JoinPoint.StaticPart? = null
        private var hideKeyboardAndAppNotificationJoinPoint: JoinPoint.StaticPart? = null
        private var slideBackClickedJoinPoint: JoinPoint.StaticPart? = null
        private var launchAccountActivityJoinPoint: JoinPoint.StaticPart? = null
        private var launchRoaOrderCancellationScreenJoinPoint: JoinPoint.StaticPart? = null
        private var launchForgotPasswordActivityJoinPoint: JoinPoint.StaticPart? = null
        private var launchMockLocationActivityJoinPoint: JoinPoint.StaticPart? = null
        private var launchMockGeofenceLocationActivityJoinPoint: JoinPoint.StaticPart? = null
        private var handleProductUnavailabilityJoinPoint: JoinPoint.StaticPart? = null
        private var shouldNavigateToBasketJoinPoint: JoinPoint.StaticPart? = null
        private var showCheckInErrorPopUpJoinPoint: JoinPoint.StaticPart? = null
        private var handleDealRelatedErrorJoinPoint: JoinPoint.StaticPart? = null
        private var getErrorHeaderJoinPoint: JoinPoint.StaticPart? = null
        private var prepareErrorHeaderJoinPoint: JoinPoint.StaticPart? = null
        private var handleDealRelatedErrorsExtendedCommonJoinPoint: JoinPoint.StaticPart? = null
        private var handlePriceChangedJoinPoint: JoinPoint.StaticPart? = null
        private var reviewPriceChangedJoinPoint: JoinPoint.StaticPart? = null
        private var parseResponseAndLaunchBasketJoinPoint: JoinPoint.StaticPart? = null
        private var launchDeliveryBasketJoinPoint: JoinPoint.StaticPart? = null
        private var launchBasketJoinPoint: JoinPoint.StaticPart? = null
        private var proceedToCvvJoinPoint: JoinPoint.StaticPart? = null
        private var handleECPExceptionJoinPoint: JoinPoint.StaticPart? = null
        private var handleECPErrorCodesJoinPoint: JoinPoint.StaticPart? = null
        private var isFoeErrorCodeJoinPoint: JoinPoint.StaticPart? = null
        private var launchDealsActivityJoinPoint: JoinPoint.StaticPart? = null
        private var resetBundleForFragmentJoinPoint: JoinPoint.StaticPart? = null
        private var launchCheckOutForPaymentErrorJoinPoint: JoinPoint.StaticPart? = null
        private var launchCheckoutForPaymentsJoinPoint: JoinPoint.StaticPart? = null
        private var getIntentToLaunchCheckoutForPaymentJoinPoint: JoinPoint.StaticPart? = null
        private var launchFoeErrorStateJoinPoint: JoinPoint.StaticPart? = null
        private var launchRestaurantSearchJoinPoint: JoinPoint.StaticPart? = null
        private var launchRestaurantSearchWithIntentJoinPoint: JoinPoint.StaticPart? = null
        private var isCashPaymentSelectedJoinPoint: JoinPoint.StaticPart? = null
        private var setCashPaymentSelectedJoinPoint: JoinPoint.StaticPart? = null
        private var setPreferredPaymentCardJoinPoint: JoinPoint.StaticPart? = null
        private var setPreferredPaymentAccountJoinPoint: JoinPoint.StaticPart? = null
        private var orderCacheStateChangedJoinPoint: JoinPoint.StaticPart? = null
        private var dPToPixelsJoinPoint: JoinPoint.StaticPart? = null
        private var onDestroyJoinPoint: JoinPoint.StaticPart? = null
        private var checkAndGrantStoragePermissionJoinPoint: JoinPoint.StaticPart? = null
        private var onRequestPermissionsResultJoinPoint: JoinPoint.StaticPart? = null
        private var setAccessibilityForHeaderIconJoinPoint: JoinPoint.StaticPart? = null
        private var disableAccessibilityForHeaderIconJoinPoint: JoinPoint.StaticPart? = null
        private var setUpLoyaltyIconsJoinPoint: JoinPoint.StaticPart? = null
        private var showLoyaltyIconsJoinPoint: JoinPoint.StaticPart? = null

        private var setUpLoyaltyQRCodeJoinPoint: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var setUpLoyaltyPointBalanceJoinPoint: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var setLoyaltyPointsJoinPoint: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var isLoyaltyEnrolledJoinPoint: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var launchQRCodeActivityJoinPoint: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var addIDCODObserversJoinPoint: JoinPoint.StaticPart? = null
        private var handleExceptionFlowJoinPoint: JoinPoint.StaticPart? = null
        private var removeAllIDCODObserversJoinPoint: JoinPoint.StaticPart? = null
        private var handleFailureQRCodeJoinPoint: JoinPoint.StaticPart? = null
        private var handleSuccessQRCodeResponseJoinPoint: JoinPoint.StaticPart? = null
        private var addIDCODObserversGeneralErrorLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var addIDCODObserversSecondStateLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var addIDCODObserversFirstStateLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var addIDCODObserversMcDErrorLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var addIDCODObserversRedemptionLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var setUpLoyaltyPointBalanceLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var setUpLoyaltyQRCodeLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var setToolbarAccessibilityYesAfterDelayLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var setBackCloseBtnAccAfterDelayLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var setBackCloseButtonAccessibilityYesAfterDelayLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var checkAndGrantStoragePermissionLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var handlePriceChangedLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var handleDealRelatedErrorsExtendedCommonReviewOrderLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var handleDealRelatedErrorsExtendedCommonErrorAlertLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var showCheckInErrorPopUpLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var handleProductUnavailabilityLambdaJoinPoint: JoinPoint.StaticPart? = null
        private var launchOrderActivityWithNotificationJoinPoint: JoinPoint.StaticPart? = null
        private var launchOrderActivityWithMessageJoinPoint: JoinPoint.StaticPart? = null
        private var launchHomeActivityAfterLoginJoinPoint: JoinPoint.StaticPart? = null
        private var launchActivityAsNewTaskJoinPoint: JoinPoint.StaticPart? = null
        private var getBasketValueJoinPoint: JoinPoint.StaticPart? = null
        private var onResumeJoinPoint: JoinPoint.StaticPart? = null
        private var socialLoginTokenChangedReceiverJoinPoint: JoinPoint.StaticPart? = null
        private var onPauseJoinPoint: JoinPoint.StaticPart? = null
        private var isAddNewCardSuccessJoinPoint: JoinPoint.StaticPart? = null
        private var setAddNewCardSuccessJoinPoint: JoinPoint.StaticPart? = null
        private var resetAddNewCardSuccessJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarRightButtonJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarLeftButtonJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarTitleWithIntJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarTitleWithStringJoinPoint: JoinPoint.StaticPart? = null
        private var showRoaToolBarTitleJoinPoint: JoinPoint.StaticPart? = null
        private var hideRoaToolBarTitleJoinPoint: JoinPoint.StaticPart? = null
        private var showOrderProductCustomizeScreenToolBarTitleJoinPoint: JoinPoint.StaticPart? = null
        private var showSpeedeeHeaderTitleJoinPoint: JoinPoint.StaticPart? = null
        private var showSpeedeeHeaderTitlePDPJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarSmallTitleJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarDarkTitleJoinPoint: JoinPoint.StaticPart? = null
        private var showFoeErrorScreenToolBarTitleJoinPoint: JoinPoint.StaticPart? = null
        private var setToolBarTitleContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        private var hideToolBarRightButtonJoinPoint: JoinPoint.StaticPart? = null
        private var hideToolBarLeftButtonJoinPoint: JoinPoint.StaticPart? = null
        private var showHideArchusViewJoinPoint: JoinPoint.StaticPart? = null
        private var showHeaderTextViewWithIntJoinPoint: JoinPoint.StaticPart? = null
        private var showHeaderTextViewWithStringJoinPoint: JoinPoint.StaticPart? = null
        private var showSpeedeeHeaderTitleWithStyleJoinPoint: JoinPoint.StaticPart? = null
        private var setHeaderAccessibilityBeforeAndAfterJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarRightIconIndicatorJoinPoint: JoinPoint.StaticPart? = null
        private var hideToolBarRightIconIndicatorJoinPoint: JoinPoint.StaticPart? = null
        private var onStopJoinPoint: JoinPoint.StaticPart? = null
        private var isShouldStopScrollJoinPoint: JoinPoint.StaticPart? = null
        private var setShouldStopScrollJoinPoint: JoinPoint.StaticPart? = null
        private var setUpdatedBasketContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        private var replaceBasketWithPopOverAnimationJoinPoint: JoinPoint.StaticPart? = null
        private var replaceBasketJoinPoint: JoinPoint.StaticPart? = null
        private var showLoggedOutAlertJoinPoint: JoinPoint.StaticPart? = null
        private var getValidDealDateJoinPoint: JoinPoint.StaticPart? = null
        private var showToolBarResetButtonJoinPoint: JoinPoint.StaticPart? = null
        private var setSpeedeeRegularFontJoinPoint: JoinPoint.StaticPart? = null
        private var setSearchIconAndDescriptionJoinPoint: JoinPoint.StaticPart? = null
        private var showHideLocationSearchJoinPoint: JoinPoint.StaticPart? = null
        private var setSearchClickListenerJoinPoint: JoinPoint.StaticPart? = null
        private var setToolbarHeaderFocusEnabledJoinPoint: JoinPoint.StaticPart? = null
        private var setHeaderIconFocusabilityJoinPoint: JoinPoint.StaticPart? = null
        private var setToolbarHeaderIconImportantForAccessibilityJoinPoint: JoinPoint.StaticPart? = null
        private var setToolbarBackCloseImportantForAccessibilityJoinPoint: JoinPoint.StaticPart? = null
        private var setTitleForAccessibilityJoinPoint: JoinPoint.StaticPart? = null
        private var setBackCloseButtonAccessibilityYesAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        private var setBackCloseBtnAccAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        private var setToolbarAccessibilityYesAfterDelayJoinPoint: JoinPoint.StaticPart? = null

        // Builds the AspectJ join point static parts for the advised methods.
        private fun initJoinPoints() {

            // The source name and class given here are recorded in every static part this factory
            // makes.
            val factory = Factory("McDBaseActivityExtended.java", McDBaseActivityExtended::class.java)

            // makeMethodSig takes modifiers, name, declaring type, colon-separated parameter
            // types, parameter names, exceptions and return type; makeSJP pairs the signature with
            // the method-execution kind. Modifiers are a hex string of Java modifier flags, for
            // example "1" public, "2" private and "4" protected.
            shouldShowBasketBagJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldShowBasketBag",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "boolean"), 148)
            initPageListenersJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "initPageListeners", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 160)
            // launchOrderActivity is overloaded, and only the parameter type list tells the
            // overloads apart, so each overload keeps its own static part (launchOrderActivityJoinPoint
            // and the launchOrderActivityWith...JoinPoint fields). Parameter types and names are
            // colon-separated lists that must have the same number of entries. Here that is one
            // "boolean" with one name.
            launchOrderActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isNavigationFromHome", "", "void"), 169)
            launchOrderActivityWithOrderWallJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean", "showOrderWall:isNavigationFromHome", "", "void"), 180)
            launchOrderActivityWithAnimationTypeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                            "showOrderWall:isNavigationFromHome:animationType", "", "void"), 193)
            launchOrderActivityWithSavedMessageJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:int:boolean:java.lang.String:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                            "showOrderWall:isNavigationFromHome:key:showSavedMessage:msg:animationType", "", "void"), 208)
            launchOrderActivityWithNotificationJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:boolean:[Ljava.lang.String;:boolean:java.lang.String:java.lang.String",
                            "showOrderWall:isNavigationFromHome:isShowNotification:notificationMessages:mIsMenuCategoryClicked:mCategoryId:mCategoryName",
                            "", "void"), 223)
            launchOrderActivityWithMessageJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:java.lang.String", "showOrderWall:isNavigationFromHome:msg", "", "void"), 242)
            launchHomeActivityAfterLoginJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchHomeActivityAfterLogin", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "", "", "", "void"), 249)
            launchActivityAsNewTaskJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchActivityAsNewTask", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.content.Intent", "intent", "", "void"), 261)
            hideKeyboardAndAppNotificationJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "hideKeyboardAndAppNotification",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 266)
            slideBackClickedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "slideBackClicked", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "",
                            "", "void"), 279)
            launchAccountActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchAccountActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 283)
            launchRoaOrderCancellationScreenJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "launchRoaOrderCancellationScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String", "errorType", "", "void"), 312)
            launchForgotPasswordActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchForgotPasswordActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "android.os.Bundle", "extras", "", "void"), 325)
            launchMockLocationActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchMockLocationActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 339)
            launchMockGeofenceLocationActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchMockGeofenceLocationActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 349)
            handleProductUnavailabilityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleProductUnavailability",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int",
                            "isCheckInUpdate:currentFlow", "", "void"), 359)
            shouldNavigateToBasketJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "shouldNavigateToBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "boolean"), 375)
            showCheckInErrorPopUpJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showCheckInErrorPopUp",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.Cart:int:java.lang.String:java.lang.String:int",
                            "response:currentFlow:title:message:errorCode", "", "void"), 391)
            handleDealRelatedErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleDealRelatedError",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:java.lang.String:int:com.ralnotra.androidsdk.core.McDException",
                            "isCheckInUpdate:errorCode:pod:currentFlow:exception", "", "void"), 421)
            getErrorHeaderJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getErrorHeader", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:java.lang.String", "errorCode:pod", "", "java.lang.String"), 438)
            prepareErrorHeaderJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "prepareErrorHeader", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:java.lang.String", "errorCode:pod", "", "java.lang.String"), 467)
            handleDealRelatedErrorsExtendedCommonJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleDealRelatedErrorsExtendedCommon",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:java.lang.String:int:com.ralnotra.androidsdk.core.McDException",
                            "isCheckInUpdate:errorCode:pod:currentFlow:exception", "", "void"), 504)
            handlePriceChangedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handlePriceChanged", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcdcoreapp.common.activity.BaseActivity:com.ralnotra.androidsdk.ordering.network.model.basket.Cart:boolean:com.ralnotra.mcdcoreapp.listeners.McDListener:int",
                            "activity:response:isCheckInUpdate:responseCallback:currentFlow", "", "void"), 556)
            reviewPriceChangedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "reviewPriceChanged", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:boolean", "isCheckInUpdate:currentFlow:isReviewOrder", "", "void"), 614)
            parseResponseAndLaunchBasketJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "parseResponseAndLaunchBasket",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:boolean:int:boolean:int",
                            "isCheckInUpdate:isPriceChanged:currentFlow:isReviewOrder:errorCode", "", "void"), 620)
            launchDeliveryBasketJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchDeliveryBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 631)
            launchBasketJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "launchBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:int:boolean:int",
                            "isCheckInUpdate:isPriceChanged:currentFlow:isReviewOrder:errorCode", "", "void"), 644)
            proceedToCvvJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "proceedToCvv", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String:int:java.lang.String",
                            "errorMessage:reqCode:checkInLocationNumber", "", "void"), 675)
            handleECPExceptionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleECPException",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.core.McDException:android.app.Activity:int:java.lang.String",
                            "exception:activity:mReqCode:checkInLocationNumber", "", "void"), 696)
            handleECPErrorCodesJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleECPErrorCodes",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 712)
            isFoeErrorCodeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isFoeErrorCode", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int", "ecpResultCode", "", "boolean"), 761)
            launchDealsActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchDealsActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 771)
            resetBundleForFragmentJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "resetBundleForFragment",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.os.Bundle:boolean", "bundle:showFulfillmentSummary", "",
                            "android.os.Bundle"), 779)
            launchCheckOutForPaymentErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchCheckOutForPaymentError",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.Cart:boolean:int:com.ralnotra.androidsdk.core.McDException",
                            "response:partialPaymentError:currentFlow:exception", "", "void"), 796)
            launchCheckoutForPaymentsJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchCheckoutForPayments",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.Cart:boolean:int:boolean",
                            "response:partialPaymentError:currentFlow:isPartialPaymentRestarted", "",
                            "void"), 849)
            getIntentToLaunchCheckoutForPaymentJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getIntentToLaunchCheckoutForPayment",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:boolean", "currentFlow:isPartialPaymentRestarted", "",
                            "android.content.Intent"), 886)
            launchFoeErrorStateJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchFoeErrorState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 900)
            launchRestaurantSearchJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchRestaurantSearch",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener", "orderStoreSelectionListener", "",
                            "void"), 914)
            launchRestaurantSearchWithIntentJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchRestaurantSearch",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener:android.content.Intent",
                            "orderStoreSelectionListener:intent", "", "void"), 920)
            isCashPaymentSelectedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCashPaymentSelected", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "", "", "", "boolean"), 948)
            setCashPaymentSelectedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCashPaymentSelected", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "cashSelected", "", "void"), 952)
            setPreferredPaymentCardJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPreferredPaymentCard", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.account.network.model.PaymentCard", "paymentCard", "", "void"), 961)
            setPreferredPaymentAccountJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPreferredPaymentAccount",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.account.network.model.PaymentAccount", "paymentAccount", "", "void"), 965)
            orderCacheStateChangedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "orderCacheStateChanged", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 969)
            dPToPixelsJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "dPToPixels", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "float", "dp",
                            "", "int"), 979)
            onDestroyJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onDestroy", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 985)
            checkAndGrantStoragePermissionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "checkAndGrantStoragePermission",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "io.reactivex.Single"), 1026)
            onRequestPermissionsResultJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onRequestPermissionsResult",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 1052)
            getBasketValueJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getBasketValue", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "java.lang.String"), 1072)
            onResumeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onResume", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1086)
            socialLoginTokenChangedReceiverJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "socialLoginTokenChangedReceiver",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 1160)
            onPauseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onPause", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1185)
            isAddNewCardSuccessJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAddNewCardSuccess", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "boolean"), 1213)
            setAddNewCardSuccessJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAddNewCardSuccess", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "cardAddedSuccess", "", "void"), 1217)
            resetAddNewCardSuccessJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "resetAddNewCardSuccess", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1221)
            showToolBarRightButtonJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarRightButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:android.view.View\$OnClickListener", "textId:listener", "", "void"), 1225)
            showToolBarLeftButtonJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarLeftButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:android.view.View\$OnClickListener", "textId:listener", "", "void"), 1231)
            showToolBarTitleWithIntJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "int",
                            "textId", "", "void"), 1237)
            showToolBarTitleWithStringJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "val", "", "void"), 1241)
            showRoaToolBarTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showRoaToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "val", "", "void"), 1252)
            hideRoaToolBarTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideRoaToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1261)
            showOrderProductCustomizeScreenToolBarTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showOrderProductCustomizeScreenToolBarTitle",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String", "val", "",
                            "void"), 1270)
            showSpeedeeHeaderTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showSpeedeeHeaderTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "title", "", "void"), 1280)
            showSpeedeeHeaderTitlePDPJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showSpeedeeHeaderTitlePDP", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String:android.widget.LinearLayout\$LayoutParams", "title:params", "",
                            "void"), 1290)
            showToolBarSmallTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarSmallTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "val", "", "void"), 1300)
            showToolBarDarkTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarDarkTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.text.SpannableStringBuilder", "val", "", "void"), 1311)
            showFoeErrorScreenToolBarTitleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showFoeErrorScreenToolBarTitle",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String", "title", "",
                            "void"), 1321)
            setToolBarTitleContentDescriptionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolBarTitleContentDescription",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "contentDescription", "", "void"), 1326)
            hideToolBarRightButtonJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "hideToolBarRightButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "", "", "", "void"), 1330)
            hideToolBarLeftButtonJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideToolBarLeftButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1334)
            showHideArchusViewJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHideArchusView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "isVisible", "", "void"), 1343)
            showHeaderTextViewWithIntJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHeaderTextView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:int", "isToolbarSeparator:title:theme", "", "void"), 1358)
            showHeaderTextViewWithStringJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHeaderTextView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:java.lang.String:int",
                            "isToolbarSeparator:title:theme", "", "void"), 1371)
            // This showSpeedeeHeaderTitle takes (String, int) and is protected, while the one at
            // showSpeedeeHeaderTitleJoinPoint takes only a String and is public. The two keep
            // separate static parts because their signatures differ.
            showSpeedeeHeaderTitleWithStyleJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "showSpeedeeHeaderTitle",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String:int", "title:style", "", "void"), 1382)
            setHeaderAccessibilityBeforeAndAfterJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setHeaderAccessibilityBeforeAndAfter",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.view.View:android.view.View", "before:after", "", "void"), 1399)
            showToolBarRightIconIndicatorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarRightIconIndicator",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 1404)
            hideToolBarRightIconIndicatorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideToolBarRightIconIndicator",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 1408)
            onStopJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onStop", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1418)
            isShouldStopScrollJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isShouldStopScroll", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "boolean"), 1425)
            setShouldStopScrollJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setShouldStopScroll", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "shouldStopScroll", "", "void"), 1429)
            setUpdatedBasketContentDescriptionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpdatedBasketContentDescription",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "basketErrorDescription", "", "void"), 1438)
            replaceBasketWithPopOverAnimationJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "replaceBasketWithPopOverAnimation",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "androidx.fragment.app.Fragment:java.lang.String", "fragment:backStackTag", "", "void"), 1448)
            replaceBasketJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "replaceBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "androidx.fragment.app.Fragment:java.lang.String", "fragment:backStackTag", "", "void"), 1475)
            showLoggedOutAlertJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showLoggedOutAlert", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "int",
                            "messageResourceId", "", "void"), 1493)
            getValidDealDateJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getValidDealDate", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.util.List", "orderOffers", "", "java.lang.String"), 1509)
            showToolBarResetButtonJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarResetButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.view.View\$OnClickListener", "listener", "", "void"), 1528)
            setSpeedeeRegularFontJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSpeedeeRegularFont", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcduikit.widget.McDTextView", "mcDTextView", "", "void"), 1544)
            setSearchIconAndDescriptionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSearchIconAndDescription",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:java.lang.String:com.ralnotra.mcduikit.widget.util.ToolBarViewType",
                            "resId:contentDescription:viewType", "", "void"), 1560)
            showHideLocationSearchJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHideLocationSearch",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isVisible", "", "void"), 1567)
            setSearchClickListenerJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSearchClickListener",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.view.View\$OnClickListener", "listener", "", "void"), 1574)
            setToolbarHeaderFocusEnabledJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarHeaderFocusEnabled", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1581)
            setHeaderIconFocusabilityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setHeaderIconFocusability", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isEnable", "", "void"), 1590)
            setToolbarHeaderIconImportantForAccessibilityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarHeaderIconImportantForAccessibility", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isYes", "", "void"), 1599)
            setToolbarBackCloseImportantForAccessibilityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarBackCloseImportantForAccessibility", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isImportantForAccessibility", "", "void"), 1612)
            setTitleForAccessibilityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTitleForAccessibility", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "title", "", "void"), 1627)
            setBackCloseButtonAccessibilityYesAfterDelayJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setBackCloseButtonAccessibilityYesAfterDelay", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1647)
            setBackCloseBtnAccAfterDelayJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setBackCloseBtnAccAfterDelay", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "long",
                            "delay", "", "void"), 1657)
            setToolbarAccessibilityYesAfterDelayJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarAccessibilityYesAfterDelay", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1666)
            setAccessibilityForHeaderIconJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAccessibilityForHeaderIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "titleToAnnounce", "", "void"), 1677)
            disableAccessibilityForHeaderIconJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "disableAccessibilityForHeaderIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1694)
            setUpLoyaltyIconsJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpLoyaltyIcons", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "contentType", "", "void"), 1702)
            showLoyaltyIconsJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showLoyaltyIcons", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "show", "", "void"), 1717)
            setUpLoyaltyQRCodeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpLoyaltyQRCode", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "contentType", "", "void"), 1733)
            setUpLoyaltyPointBalanceJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpLoyaltyPointBalance", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1751)
            setLoyaltyPointsJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setLoyaltyPoints", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1775)
            isLoyaltyEnrolledJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isLoyaltyEnrolled", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "boolean"), 1813)
            launchQRCodeActivityJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchQRCodeActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "qrCodeActivityType", "", "void"), 1823)
            addIDCODObserversJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "addIDCODObservers", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String:com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel",
                            "qrCodeActivityType:idAtCODComponentViewModel", "", "void"), 1872)
            handleExceptionFlowJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleExceptionFlow", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.String",
                            "idAtCODComponentViewModel:message", "", "void"), 1904)
            removeAllIDCODObserversJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "removeAllIDCODObservers", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel",
                            "idAtCODComponentViewModel", "", "void"), 1918)
            handleFailureQRCodeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleFailureQRCode", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.androidsdk.core.McDException",
                            "exception", "", "void"), 1934)
            handleSuccessQRCodeResponseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleSuccessQRCodeResponse", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract:java.lang.String",
                            "contract:qrCodeActivityType", "", "void"), 1951)
            // "1002" adds the synthetic flag 0x1000 to private, matching the lambda$ bodies named
            // in these signatures.
            addIDCODObserversGeneralErrorLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$15", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.Exception",
                            "idAtCODComponentViewModel:exception", "", "void"), 1890)
            addIDCODObserversSecondStateLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$14", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.Boolean",
                            "idAtCODComponentViewModel:value", "", "void"), 1886)
            addIDCODObserversFirstStateLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$13", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.Boolean",
                            "idAtCODComponentViewModel:value", "", "void"), 1882)
            addIDCODObserversMcDErrorLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$12", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:com.ralnotra.androidsdk.core.McDException",
                            "idAtCODComponentViewModel:exception", "", "void"), 1878)
            addIDCODObserversRedemptionLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$11", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.String:com.ralnotra.androidsdk.offer.network.model.OfferRedemption",
                            "idAtCODComponentViewModel:qrCodeActivityType:offerRedemption", "", "void"), 1873)
            setUpLoyaltyPointBalanceLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpLoyaltyPointBalance\$10", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "android.view.View",
                            "v", "", "void"), 1762)
            setUpLoyaltyQRCodeLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpLoyaltyQRCode\$9", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "android.view.View",
                            "v", "", "void"), 1739)
            // This lambda reports the same source line as its enclosing method (1666, as in
            // setToolbarAccessibilityYesAfterDelayJoinPoint), so the source location alone does not
            // distinguish the two. Only the method name does.
            setToolbarAccessibilityYesAfterDelayLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setToolbarAccessibilityYesAfterDelay\$8", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1666)
            setBackCloseBtnAccAfterDelayLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setBackCloseBtnAccAfterDelay\$7", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1657)
            setBackCloseButtonAccessibilityYesAfterDelayLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setBackCloseButtonAccessibilityYesAfterDelay\$6", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1647)
            // The only signature here that declares an exception, java.lang.Exception, matching
            // the @Throws on requestStoragePermission.
            checkAndGrantStoragePermissionLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$checkAndGrantStoragePermission\$5", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:io.reactivex.SingleEmitter",
                            "isUsingAutoNavi:emitter", "java.lang.Exception", "void"), 1030)
            // The six types line up with the six names in order. The first four match parameters
            // of handlePriceChanged (handlePriceChangedJoinPoint) in a different order. The trailing
            // DialogInterface and int are the dialog and id named last.
            handlePriceChangedLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handlePriceChanged\$4", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:com.ralnotra.mcdcoreapp.listeners.McDListener:com.ralnotra.mcdcoreapp.common.activity.BaseActivity:com.ralnotra.androidsdk.ordering.network.model.basket.Cart:android.content.DialogInterface:int",
                            "isCheckInUpdate:responseCallback:activity:response:dialog:id", "", "void"), 562)
            handleDealRelatedErrorsExtendedCommonReviewOrderLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handleDealRelatedErrorsExtendedCommon\$3", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int:android.content.DialogInterface:int",
                            "isCheckInUpdate:currentFlow:dialog:id", "", "void"), 537)
            handleDealRelatedErrorsExtendedCommonErrorAlertLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handleDealRelatedErrorsExtendedCommon\$2", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String:android.content.DialogInterface:int",
                            "pod:dialogInterface:i", "", "void"), 510)
            showCheckInErrorPopUpLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$showCheckInErrorPopUp\$1", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int:int:android.content.DialogInterface:int",
                            "shouldNavigateToBasket:currentFlow:errorCode:dialog:which", "", "void"), 400)
            handleProductUnavailabilityLambdaJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handleProductUnavailability\$0", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int:android.content.DialogInterface:int",
                            "isCheckInUpdate:currentFlow:dialog:id", "", "void"), 363)
        }


        private var `ajc$tjp_1`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_10`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_100`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_101`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_108`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_12`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_14`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_15`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_16`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_17`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_2`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_20`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_24`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_27`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_29`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_30`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_31`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_33`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_34`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_35`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_36`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_38`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_39`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_41`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_45`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_46`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_47`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_48`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_49`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_50`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_51`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_53`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_54`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_55`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_56`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_62`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_70`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_71`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_78`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_79`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_8`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_80`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_83`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_84`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_9`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_97`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_98`: JoinPoint.StaticPart? = null
        /**
         * Action the social-login receiver is registered for in
         * socialLoginTokenChangedReceiverAroundBody104.
         */
        private const val SOCIAL_LOGIN_ACTION: String = "MCD_SOCIAL_LOGIN_TOKEN_CHANGED"

        // Each advice runs the method body, then reports the join point to telemetry when available.
        private fun showToolBarRightIconIndicatorAroundBody155Advice(extended: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Runs showToolBarRightIconIndicatorBody, then logJoinPoint when a manager exists.
            extended.showToolBarRightIconIndicatorBody()

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Body of showToolBarSmallTitle: bottom navigation is hidden and the title set with the
         * small list title style.
         */
        private fun showToolBarSmallTitleAroundBody132(extended: McDBaseActivityExtended, title: String?, point: JoinPoint?) {
            extended.showBottomNavigation(false)
            extended.mToolBar.setTitleWithStyle(title, com.ralnotra.mcdcoreapp.R.style.Theme_McD_Text_Small_List_Title)
        }

        private fun showToolBarSmallTitleAroundBody133Advice(extended: McDBaseActivityExtended, title: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarSmallTitleAroundBody132(extended, title, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Resolves the id and calls the public String overload, which is logged on its own.
         */
        private fun showToolBarTitleAroundBody118(extended: McDBaseActivityExtended, titleId: Int, point: JoinPoint?) {
            extended.showToolBarTitle(extended.getString(titleId))
        }

        private fun showToolBarTitleAroundBody119Advice(extended: McDBaseActivityExtended, titleId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarTitleAroundBody118(extended, titleId, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Body of the String showToolBarTitle: hides bottom navigation, sets the regular list
         * title style and hides the header icon through the logged showHideArchusView wrapper.
         */
        private fun showToolBarTitleAroundBody120(activity: McDBaseActivityExtended, title: String?, point: JoinPoint?) {
            activity.showBottomNavigation(false)
            activity.mToolBar.setTitleWithStyle(title, com.ralnotra.mcdcoreapp.R.style.Theme_McD_Text_Regular_List_Title)
            activity.showHideArchusView(false)
        }

        private fun showToolBarTitleAroundBody121Advice(extended: McDBaseActivityExtended, title: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarTitleAroundBody120(extended, title, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        private fun slideBackClickedAroundBody22(extended: McDBaseActivityExtended, point: JoinPoint?) {
            // Back runs through onBackPressed, so subclass overrides of it apply.
            extended.onBackPressed()
        }

        private fun slideBackClickedAroundBody23Advice(extended: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            slideBackClickedAroundBody22(extended, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        private fun socialLoginTokenChangedReceiverAroundBody104(extended: McDBaseActivityExtended, point: JoinPoint?) {
            // Each call stores a new listener; onPause unregisters the one stored last.
            extended.mSocialLoginTokenChangedReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver(SOCIAL_LOGIN_ACTION, SocialLoginTokenChangedListener(extended))
        }

        private fun socialLoginTokenChangedReceiverAroundBody105Advice(extended: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            socialLoginTokenChangedReceiverAroundBody104(extended, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        private lateinit var joinPointStaticPart0: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart102: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart103: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart104: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart105: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart106: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart11: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart19: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart3: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart4: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart40: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart42: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart43: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart44: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart5: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart52: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart57: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart58: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart59: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart6: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart60: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart61: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart63: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart64: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart65: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart66: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart67: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart68: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart69: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart7: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart72: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart73: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart74: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart75: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart76: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart77: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart81: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart82: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart85: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart87: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart88: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart89: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart90: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart91: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart92: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart93: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart94: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart95: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart96: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart99: JoinPoint.StaticPart
        // endregion

        @JvmStatic
        fun forwardLaunchRoaOrderCancellationScreen(activity: McDBaseActivityExtended, orderId: String?) {
            // Public activity method reached through a static entry point for Java callers.
            activity.launchRoaOrderCancellationScreen(orderId)
        }

        @JvmStatic
        fun forwardHandleFailureQRCode(activity: McDBaseActivityExtended, e: McDException?) {
            activity.handleFailureQRCode(e)
        }

        @JvmStatic
        fun forwardHandleSuccessQRCodeResponse(activity: McDBaseActivityExtended, qrCode: BasicQRCodeContract?, orderId: String?) {
            // qrCode!! throws NullPointerException for a null contract.
            activity.handleSuccessQRCodeResponse(qrCode!!, orderId)
        }

        private fun isFoeErrorCodeBody(activity: McDBaseActivityExtended, errorCode: Int, joinPoint: JoinPoint): Boolean {
            // Example: -1622 and 41463 return true; 30967 returns false and falls through to the
            // 3DS branch of handleECPErrorCodesBody.
            return (errorCode == -1622
                    || errorCode == -1623
                    || errorCode == 40063
                    || errorCode == 41463)
        }

        @JvmStatic
        fun forwardReviewPriceChanged(activity: McDBaseActivityExtended, callFetchBasket: Boolean, position: Int, forceOpen: Boolean) {
            activity.reviewPriceChanged(callFetchBasket, position, forceOpen)
        }

        // Runs the body of checkAndGrantStoragePermission, then reports the call to telemetry.
        @JvmStatic
        private fun checkAndGrantStoragePermissionAroundBody97Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Single is returned unchanged after logging, so it has not run yet when it is
            // logged.
            val result = activity.checkAndGrantStoragePermissionAroundBody97Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of disableAccessibilityForHeaderIcon, then reports the call to telemetry.
        @JvmStatic
        private fun disableAccessibilityForHeaderIconAroundBody203Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.disableAccessibilityForHeaderIconAroundBody203Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of dPToPixels, then reports the call to telemetry.
        @JvmStatic
        private fun dPToPixelsAroundBody93Advice(activity: McDBaseActivityExtended, dp: Float, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.dPToPixelsAroundBody93Body(dp)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getBasketValue, then reports the call to telemetry.
        @JvmStatic
        private fun getBasketValueAroundBody101Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getBasketValueAroundBody101Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of handleDealRelatedError, then reports the call to telemetry.
        @JvmStatic
        private fun handleDealRelatedErrorAroundBody41Advice(activity: McDBaseActivityExtended, isModernPayment: Boolean, errorCode: Int, errorMessage: String?, requestCode: Int, connectionException: McDException?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.handleDealRelatedErrorAroundBody41Body(isModernPayment, errorCode, errorMessage, requestCode, connectionException)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of initPageListeners, then reports the call to telemetry.
        @JvmStatic
        private fun initPageListenersAroundBody3Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.initPageListenersAroundBody3Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of handleProductUnavailability, then reports the call to telemetry.
        @JvmStatic
        private fun handleProductUnavailabilityAroundBody35Advice(activity: McDBaseActivityExtended, navigateToMenu: Boolean, deliveryState: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.handleProductUnavailabilityAroundBody35Body(navigateToMenu, deliveryState)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideKeyboardAndAppNotification, then reports the call to telemetry.
        @JvmStatic
        private fun hideKeyboardAndAppNotificationAroundBody21Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideKeyboardAndAppNotificationAroundBody21Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of isAddNewCardSuccess, then reports the call to telemetry.
        @JvmStatic
        private fun isAddNewCardSuccessAroundBody109Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isAddNewCardSuccessAroundBody109Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of hideRoaToolBarTitle, then reports the call to telemetry.
        @JvmStatic
        private fun hideRoaToolBarTitleAroundBody125Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideRoaToolBarTitleAroundBody125Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideToolBarLeftButton, then reports the call to telemetry.
        @JvmStatic
        private fun hideToolBarLeftButtonAroundBody143Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideToolBarLeftButtonAroundBody143Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideToolBarRightButton, then reports the call to telemetry.
        @JvmStatic
        private fun hideToolBarRightButtonAroundBody141Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideToolBarRightButtonAroundBody141Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideToolBarRightIconIndicator, then reports the call to telemetry.
        @JvmStatic
        private fun hideToolBarRightIconIndicatorAroundBody157Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideToolBarRightIconIndicatorAroundBody157Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of isShouldStopScroll, then reports the call to telemetry.
        @JvmStatic
        private fun isShouldStopScrollAroundBody161Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isShouldStopScrollAroundBody161Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of launchAccountActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchAccountActivityAroundBody25Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchAccountActivityAroundBody25Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchActivityAsNewTask, then reports the call to telemetry.
        @JvmStatic
        private fun launchActivityAsNewTaskAroundBody19Advice(activity: McDBaseActivityExtended, intent: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchActivityAsNewTaskAroundBody19Body(intent)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchCheckoutForPayments, then reports the call to telemetry.
        @JvmStatic
        private fun launchCheckoutForPaymentsAroundBody73Advice(activity: McDBaseActivityExtended, cart: Cart?, isSplitPaymentError: Boolean, fromKey: Int, isCheckInFlow: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchCheckoutForPaymentsAroundBody73Body(cart, isSplitPaymentError, fromKey, isCheckInFlow)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchDealsActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchDealsActivityAroundBody67Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchDealsActivityAroundBody67Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchDeliveryBasket, then reports the call to telemetry.
        @JvmStatic
        private fun launchDeliveryBasketAroundBody55Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchDeliveryBasketAroundBody55Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchFoeErrorState, then reports the call to telemetry.
        @JvmStatic
        private fun launchFoeErrorStateAroundBody77Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchFoeErrorStateAroundBody77Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchHomeActivityAfterLogin, then reports the call to telemetry.
        @JvmStatic
        private fun launchHomeActivityAfterLoginAroundBody17Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchHomeActivityAfterLoginAroundBody17Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchMockGeofenceLocationActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchMockGeofenceLocationActivityAroundBody33Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchMockGeofenceLocationActivityAroundBody33Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchMockLocationActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchMockLocationActivityAroundBody31Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchMockLocationActivityAroundBody31Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchOrderActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchOrderActivityAdvice(activity: McDBaseActivityExtended, isNewOrder: Boolean, isReload: Boolean, destinationTabId: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchOrderActivityBody(isNewOrder, isReload, destinationTabId)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchOrderActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchOrderActivityAroundBody5Advice(activity: McDBaseActivityExtended, isNewOrder: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchOrderActivityAroundBody5Body(isNewOrder)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchOrderActivity, then reports the call to telemetry.
        @JvmStatic
        private fun launchOrderActivityAdvice(activity: McDBaseActivityExtended, isNewOrder: Boolean, isReload: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchOrderActivityBody(isNewOrder, isReload)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchRestaurantSearch, then reports the call to telemetry.
        @JvmStatic
        private fun launchRestaurantSearchAroundBody79Advice(activity: McDBaseActivityExtended, listener: OrderStoreSelectionListener, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchRestaurantSearchAroundBody79Body(listener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onPause, then reports the call to telemetry.
        @JvmStatic
        private fun onPauseAroundBody107Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onPauseAroundBody107Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onStop, then reports the call to telemetry.
        @JvmStatic
        private fun onStopAroundBody159Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onStopAroundBody159Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onResume, then reports the call to telemetry.
        @JvmStatic
        private fun onResumeAroundBody103Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onResumeAroundBody103Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onDestroy, then reports the call to telemetry.
        @JvmStatic
        private fun onDestroyAroundBody95Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onDestroyAroundBody95Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of orderCacheStateChanged, then reports the call to telemetry.
        @JvmStatic
        private fun orderCacheStateChangedAroundBody91Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.orderCacheStateChangedAroundBody91Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of resetBundleForFragment, then reports the call to telemetry.
        @JvmStatic
        private fun resetBundleForFragmentAroundBody69Advice(activity: McDBaseActivityExtended, extras: Bundle?, isOrderOrPayFlow: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.resetBundleForFragmentAroundBody69Body(extras, isOrderOrPayFlow)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of onRequestPermissionsResult, then reports the call to telemetry.
        @JvmStatic
        private fun onRequestPermissionsResultAroundBody99Advice(activity: McDBaseActivityExtended, requestCode: Int, permissions: Array<String>, grantResults: IntArray, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onRequestPermissionsResultAroundBody99Body(requestCode, permissions, grantResults)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of resetAddNewCardSuccess, then reports the call to telemetry.
        @JvmStatic
        private fun resetAddNewCardSuccessAroundBody113Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.resetAddNewCardSuccessAroundBody113Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setPreferredPaymentAccount, then reports the call to telemetry.
        @JvmStatic
        private fun setPreferredPaymentAccountAdvice(activity: McDBaseActivityExtended, paymentAccount: PaymentAccount?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setPreferredPaymentAccountBody(paymentAccount)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setPreferredPaymentCard, then reports the call to telemetry.
        @JvmStatic
        private fun setPreferredPaymentCardAdvice(activity: McDBaseActivityExtended, payment: PaymentCard?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setPreferredPaymentCardBody(payment)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setAddNewCardSuccess, then reports the call to telemetry.
        @JvmStatic
        private fun setAddNewCardSuccessAroundBody111Advice(activity: McDBaseActivityExtended, cardAddedSuccess: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setAddNewCardSuccessAroundBody111Body(cardAddedSuccess)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setCashPaymentSelected, then reports the call to telemetry.
        @JvmStatic
        private fun setCashPaymentSelectedAdvice(activity: McDBaseActivityExtended, isCashSelected: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setCashPaymentSelectedBody(isCashSelected)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setSearchClickListener, then reports the call to telemetry.
        @JvmStatic
        private fun setSearchClickListenerAdvice(activity: McDBaseActivityExtended, onClickListener: View.OnClickListener?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setSearchClickListenerBody(onClickListener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setShouldStopScroll, then reports the call to telemetry.
        @JvmStatic
        private fun setShouldStopScrollAdvice(activity: McDBaseActivityExtended, shouldStopScroll: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setShouldStopScrollBody(shouldStopScroll)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setTitleForAccessibility, then reports the call to telemetry.
        @JvmStatic
        private fun setTitleForAccessibilityAdvice(activity: McDBaseActivityExtended, headerTitle: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setTitleForAccessibilityBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolbarHeaderFocusEnabled, then reports the call to telemetry.
        @JvmStatic
        private fun setToolbarHeaderFocusEnabledAdvice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolbarHeaderFocusEnabledBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolbarHeaderIconImportantForAccessibility, then reports the call to telemetry.
        @JvmStatic
        private fun setToolbarHeaderIconImportantForAccessibilityAdvice(activity: McDBaseActivityExtended, isImportantForAccessibility: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolbarHeaderIconImportantForAccessibilityBody(isImportantForAccessibility)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setHeaderIconFocusability, then reports the call to telemetry.
        @JvmStatic
        private fun setHeaderIconFocusabilityAdvice(activity: McDBaseActivityExtended, canFocus: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setHeaderIconFocusabilityBody(canFocus)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolbarAccessibilityYesAfterDelay, then reports the call to telemetry.
        @JvmStatic
        private fun setToolbarAccessibilityYesAfterDelayAdvice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolbarAccessibilityYesAfterDelayBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setBackCloseButtonAccessibilityYesAfterDelay, then reports the call to telemetry.
        @JvmStatic
        private fun setBackCloseButtonAccessibilityYesAfterDelayAroundBody195Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setBackCloseButtonAccessibilityYesAfterDelayAroundBody195Body()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolbarBackCloseImportantForAccessibility, then reports the call to telemetry.
        @JvmStatic
        private fun setToolbarBackCloseImportantForAccessibilityAdvice(activity: McDBaseActivityExtended, isImportantForAccessibility: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolbarBackCloseImportantForAccessibilityBody(isImportantForAccessibility)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setBackCloseBtnAccAfterDelay, then reports the call to telemetry.
        @JvmStatic
        private fun setBackCloseBtnAccAfterDelayAroundBody197Advice(activity: McDBaseActivityExtended, delay: Long, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setBackCloseBtnAccAfterDelayAroundBody197Body(delay)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolBarTitleContentDescription, then reports the call to telemetry.
        @JvmStatic
        private fun setToolBarTitleContentDescriptionAdvice(activity: McDBaseActivityExtended, headerTitle: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolBarTitleContentDescriptionBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setUpLoyaltyIcons, then reports the call to telemetry.
        @JvmStatic
        private fun setUpLoyaltyIconsAdvice(activity: McDBaseActivityExtended, screenTitle: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setUpLoyaltyIconsBody(screenTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setLoyaltyPoints, then reports the call to telemetry.
        @JvmStatic
        private fun setLoyaltyPointsAdvice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setLoyaltyPointsBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of shouldShowBasketBag, then reports the call to telemetry.
        @JvmStatic
        private fun shouldShowBasketBagAdvice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.shouldShowBasketBagBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of setUpLoyaltyPointBalance, then reports the call to telemetry.
        @JvmStatic
        private fun setUpLoyaltyPointBalanceAdvice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setUpLoyaltyPointBalanceBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setUpdatedBasketContentDescription, then reports the call to telemetry.
        @JvmStatic
        private fun setUpdatedBasketContentDescriptionAdvice(activity: McDBaseActivityExtended, basketErrorMessage: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setUpdatedBasketContentDescriptionBody(basketErrorMessage)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showCheckInErrorPopUp, then reports the call to telemetry.
        @JvmStatic
        private fun showCheckInErrorPopUpAdvice(activity: McDBaseActivityExtended, cart: Cart?, message: Int, title: String?, description: String?, code: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showCheckInErrorPopUpBody(cart, message, title, description, code)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showHeaderTextView, then reports the call to telemetry.
        @JvmStatic
        private fun showHeaderTextViewAdvice(activity: McDBaseActivityExtended, shouldShow: Boolean, stringId: Int, style: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showHeaderTextViewBody(shouldShow, stringId, style)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showHeaderTextView, then reports the call to telemetry.
        @JvmStatic
        private fun showHeaderTextViewAdvice(activity: McDBaseActivityExtended, shouldShow: Boolean, message: String?, style: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showHeaderTextViewBody(shouldShow, message, style)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showLoyaltyIcons, then reports the call to telemetry.
        @JvmStatic
        private fun showLoyaltyIconsAdvice(activity: McDBaseActivityExtended, shouldDisplayIcon: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showLoyaltyIconsBody(shouldDisplayIcon)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showSpeedeeHeaderTitle, then reports the call to telemetry.
        @JvmStatic
        private fun showSpeedeeHeaderTitleAdvice(activity: McDBaseActivityExtended, headerTitle: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showSpeedeeHeaderTitleBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showOrderProductCustomizeScreenToolBarTitle, then reports the call to telemetry.
        @JvmStatic
        private fun showOrderProductCustomizeScreenToolBarTitleAdvice(activity: McDBaseActivityExtended, headerTitle: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showOrderProductCustomizeScreenToolBarTitleBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showSpeedeeHeaderTitle, then reports the call to telemetry.
        @JvmStatic
        private fun showSpeedeeHeaderTitleAdvice(activity: McDBaseActivityExtended, headerTitle: String?, textStyle: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showSpeedeeHeaderTitleBody(headerTitle, textStyle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showRoaToolBarTitle, then reports the call to telemetry.
        @JvmStatic
        private fun showRoaToolBarTitleAdvice(activity: McDBaseActivityExtended, headerTitle: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showRoaToolBarTitleBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showFoeErrorScreenToolBarTitle, then reports the call to telemetry.
        @JvmStatic
        private fun showFoeErrorScreenToolBarTitleAdvice(activity: McDBaseActivityExtended, headerTitle: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showFoeErrorScreenToolBarTitleBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showSpeedeeHeaderTitlePDP, then reports the call to telemetry.
        @JvmStatic
        private fun showSpeedeeHeaderTitlePDPAdvice(activity: McDBaseActivityExtended, headerTitle: String?, layoutParams: LinearLayout.LayoutParams?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showSpeedeeHeaderTitlePDPBody(headerTitle, layoutParams)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showHideLocationSearch, then reports the call to telemetry.
        @JvmStatic
        private fun showHideLocationSearchAdvice(activity: McDBaseActivityExtended, toBeVisible: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showHideLocationSearchBody(toBeVisible)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showToolBarDarkTitle, then reports the call to telemetry.
        @JvmStatic
        private fun showToolBarDarkTitleAdvice(activity: McDBaseActivityExtended, headerTitle: SpannableStringBuilder?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showToolBarDarkTitleBody(headerTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showToolBarResetButton, then reports the call to telemetry.
        @JvmStatic
        private fun showToolBarResetButtonAdvice(activity: McDBaseActivityExtended, buttonTextClickListener: View.OnClickListener?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showToolBarResetButtonBody(buttonTextClickListener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showHideArchusView, then reports the call to telemetry.
        @JvmStatic
        private fun showHideArchusViewAdvice(activity: McDBaseActivityExtended, shouldShow: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showHideArchusViewBody(shouldShow)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showLoggedOutAlert, then reports the call to telemetry.
        @JvmStatic
        private fun showLoggedOutAlertAdvice(activity: McDBaseActivityExtended, messageId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showLoggedOutAlertBody(messageId)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showToolBarRightButton, then reports the call to telemetry.
        @JvmStatic
        private fun showToolBarRightButtonAdvice(activity: McDBaseActivityExtended, text: Int, buttonTextClickListener: View.OnClickListener?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showToolBarRightButtonBody(text, buttonTextClickListener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showToolBarRightIconIndicator, then reports the call to telemetry.
        @JvmStatic
        private fun showToolBarRightIconIndicatorAdvice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showToolBarRightIconIndicatorBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of showToolBarLeftButton, then reports the call to telemetry.
        @JvmStatic
        private fun showToolBarLeftButtonAdvice(activity: McDBaseActivityExtended, text: Int, buttonTextClickListener: View.OnClickListener?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.showToolBarLeftButtonBody(text, buttonTextClickListener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun handleECPErrorCodesAroundBody63Advice(activity: McDBaseActivityExtended, exception: McDException?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.handleECPErrorCodesBody(exception)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun handleECPExceptionAroundBody61Advice(activity: McDBaseActivityExtended, exception: McDException?, hostActivity: Activity?, errorCode: Int, message: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // hostActivity!! throws NullPointerException when handleECPException is given a null
            // activity.
            activity.handleECPExceptionBody(exception, hostActivity!!, errorCode, message)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun handlePriceChangedAroundBody49Advice(activity: McDBaseActivityExtended, hostActivity: BaseActivity?, cart: Cart?, showDialog: Boolean, listener: McDListener<Cart>?, actionId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // hostActivity!! and cart!! throw NullPointerException when handlePriceChanged is
            // given null for either.
            activity.handlePriceChangedBody(hostActivity!!, cart!!, showDialog, listener, actionId)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun isCashPaymentSelectedAroundBody83Advice(activity: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Reads mCashSelected directly and logs it as the result.
            val result = activity.mCashSelected
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        private fun launchCheckOutForPaymentErrorAroundBody71Advice(activity: McDBaseActivityExtended, cart: Cart?, errorShown: Boolean, errorCode: Int, exception: McDException?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // exception!! throws NullPointerException when launchCheckOutForPaymentError is given
            // a null exception.
            activity.launchCheckOutForPaymentErrorAroundBody71Body(cart, errorShown, errorCode, exception!!)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun launchForgotPasswordActivityAroundBody29Advice(activity: McDBaseActivityExtended, bundle: Bundle, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchForgotPasswordActivityAroundBody29Body(bundle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun launchQRCodeActivityAroundBody217Advice(activity: McDBaseActivityExtended, qrResult: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchQRCodeActivityAroundBody217Body(qrResult)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun launchRestaurantSearchAdvice(activity: McDBaseActivityExtended, listener: OrderStoreSelectionListener?, intent: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // listener!! and intent!! throw NullPointerException when either argument is null.
            activity.launchRestaurantSearchBody(listener!!, intent!!)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun proceedToCvvAroundBody59Advice(activity: McDBaseActivityExtended, storeDecision: String, paymentTenderIndex: Int, billingCardId: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.proceedToCvvAroundBody59Body(storeDecision, paymentTenderIndex, billingCardId)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun replaceBasketWithPopOverAnimationAroundBody167Advice(activity: McDBaseActivityExtended, fragment: Fragment, tag: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.replaceBasketWithPopOverAnimationAroundBody167Body(fragment, tag)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun replaceBasketAroundBody169Advice(activity: McDBaseActivityExtended, fragment: Fragment, tag: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.replaceBasketAroundBody169Body(fragment, tag)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun setAccessibilityForHeaderIconAroundBody201Advice(activity: McDBaseActivityExtended, iconAccessibilityDescription: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setAccessibilityForHeaderIconAroundBody201Body(iconAccessibilityDescription)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun setHeaderAccessibilityBeforeAndAfterAdvice(activity: McDBaseActivityExtended, headerView1: View?, headerView2: View?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Both views must be non-null for the traversal order to be set.
            activity.setHeaderAccessibilityBeforeAndAfterBody(headerView1!!, headerView2!!)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun setSearchIconAndDescriptionAdvice(activity: McDBaseActivityExtended, drawableResId: Int, description: String?, viewType: ToolBarViewType?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // description and viewType must be non-null because of the !! here.
            activity.setSearchIconAndDescriptionBody(drawableResId, description!!, viewType!!)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun setSpeedeeRegularFontAdvice(activity: McDBaseActivityExtended, textView: McDTextView?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // textView must be non-null because of the !! here.
            activity.setSpeedeeRegularFontBody(textView!!)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun setUpLoyaltyQRCodeAdvice(activity: McDBaseActivityExtended, screenTitle: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setUpLoyaltyQRCodeBody(screenTitle)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The companion's property initializers and init blocks run in textual order, so moving
         * this block above the field declarations would let their = null initializers run
         * afterwards and wipe the static parts.
         */
        init {
            // Sets up the join point static parts; it comes after every declaration, whose initializers run first.
            initJoinPoints()
        }
    }
}
