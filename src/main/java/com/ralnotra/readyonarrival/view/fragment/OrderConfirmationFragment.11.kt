package com.ralnotra.readyonarrival.view.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaign
import com.ralnotra.mcdcoreapp.aet.util.PostPurchaseHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.McDAlarmCallbackService
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.aet.view.PostPurchaseBottomSheetDialog
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.ROACancellationHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Screen shown after an order is placed. Most work is done by the static helpers in the companion,
 * which take the fragment as their first argument.
 */
open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {
    /**
     * Data binder
     */
    lateinit var binding: FragmentRoaOrderConfirmationBinding

    /**
     * Order details
     */
    var order: Order? = null

    /**
     * Reference to Base activity
     */
    var baseActivity: McDBaseActivityExtended? = null

    /**
     * Set to true by checkReleaseState whatever the pod type.
     */
    var isDriveThru: Boolean = false

    /**
     * Must be set before focusTitleForAccessibility runs, or lateinit access throws.
     */
    private lateinit var mTitle: McDTextView

    /**
     * Price interactor
     */
    lateinit var productPriceInteractor: ProductPriceInteractor

    /**
     * Broadcast receiver instance for POD filter receiver
     */
    val orderStatusReceiver: BroadcastReceiver = OrderStatusReceiver(this@OrderConfirmationFragment)

    /****
     * POD type information
     */
    var podType: Int = 0

    /**
     * When non-empty, checkReleaseState skips the release call for pods 4 and 99.
     */
    var curbsideNumber: String? = null

    /**
     * Markup built by showGooglePayDetails and rendered through Html.fromHtml.
     */
    var paymentDetailsHtml: String? = null

    /**
     * View Model
     */
    lateinit var viewModel: OrderConfirmationVM

    /**
     * Packs the three arguments into a join point and runs processStatusResult through its
     * telemetry wrapper, so the call is also recorded.
     */
    private fun handleStatusResult(b: Boolean?, e: McDException?, info: PerfHttpErrorInfo?) {
        val point = Factory.makeJP(aspectStaticPart, this, this, arrayOf<Any?>(b, e, info))
        processStatusResultWithTelemetry(this, b, e, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Each *WithTelemetry helper runs its plain counterpart first. It then records the join point
     * with the telemetry manager, but only when gtManager is present. It returns the plain result
     * (only getPodLabel has one) or null.
     */
    companion object {
        @JvmField
        var aspectStaticPart: JoinPoint.StaticPart? = null

        /**
         * Reads the cached "previous_selected_pod" rather than podType. Any code not listed,
         * including the -1 default when nothing is cached, gives the blank-space string.
         */
        @JvmStatic
        fun getPodLabel(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            var podName = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            var podNameStr = fragment.hostActivity.getString(R.string.common_blank_space)
            when (podName) {
                0 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_inside_text)
                1 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_drive_thru_text)
                4 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_curbside_text)
                6 -> podNameStr = fragment.hostActivity.getString(R.string.roa_pod_order_ahead_lane)
                99 -> podNameStr = fragment.hostActivity.getString(R.string.roa_eat_in_table_service)
            }

            return podNameStr
        }

        @JvmStatic
        fun getPodLabelWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The label is both returned and passed as the recorded result.
            val podLabel = getPodLabel(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, podLabel)
            }
            return podLabel
        }

        /**
         * Cash orders hide the link at the start. The later block shows it only for non-cash
         * orders, so a cash order never shows the link.
         */
        @JvmStatic
        fun showOrderStatusViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            if (AppCoreUtils.isCashOrder()) {
                fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            }
            fragment.binding.orderConfirmationOrderStatusTextView.text = fragment.getOrderStatusText()
            fragment.binding.orderConfirmationOrderStatusTextView.contentDescription = fragment.getOrderStatusText()
            fragment.binding.orderConfirmationStatusContainer.visibility = View.GONE
            fragment.binding.orderConfirmationDetailsContainer.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
            fragment.binding.orderConfirmationOrderReceivedTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_going_to_mcdonalds_android)
            } else {
                fragment.hostActivity.getString(R.string.roa_order_paid)
            }

            fragment.binding.orderConfirmationThankYouTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_order_almost_ready_android)
            } else {
                fragment.hostActivity.getString(R.string.roa_prepping_your_order)
            }
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_prepping_order_at)
            } else {
                fragment.hostActivity.getString(R.string.roa_go_to)
            }
            fragment.binding.orderConfirmationPodImageView.setImageResource(fragment.getPodImageResource())
            // The spoken text is the visible text plus the step string, for example "<almost ready
            // text>, <three of three text>".
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_order_almost_ready_android) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            } else {
                fragment.hostActivity.getString(R.string.roa_prepping_your_order) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            }

            // The link is hidden while the order is in the kitchen. It is shown otherwise unless
            // the order is cash.
            if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            } else {
                if (!AppCoreUtils.isCashOrder()) {
                    fragment.binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
                }
            }
        }

        /**
         * A non-empty check-in code on the cart opens the check-in code screen. A null order, null
         * cart or empty code falls back to the view index for podType.
         */
        @JvmStatic
        fun routeOrderByCheckIn(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            if (fragment.order != null && fragment.order!!.baseCart != null && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                fragment.showCheckInCodeScreen()
            } else {
                fragment.setIndex(fragment.podType)
            }
        }

        @JvmStatic
        fun trackConfirmationScreen(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Fixed page name and section are sent, whatever the pod or order state.
            AnalyticsHelper.getInstance().trackView("Checkout > Basket View > Review & Pay > Order Confirmation",
                    "Checkout > Order Confirmation")
        }

        @JvmStatic
        fun runPerfCheckWithTelemetry(fragment: OrderConfirmationFragment, b: Boolean?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleRefreshEvent(fragment, b, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun runSetupWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resumeOrderConfirmation(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Set focus to Pickup instructions title
         */
        @JvmStatic
        fun focusTitleForAccessibility(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            if (fragment.baseActivity != null) {
                fragment.baseActivity!!.setToolbarBackCloseImportantForAccessibility(false)
                fragment.baseActivity!!.setBackCloseBtnAccAfterDelay(5L)
            }
            fragment.mTitle.requestFocus()
            fragment.mTitle.isFocusable = true
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mTitle)
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mTitle, null)
        }

        @JvmStatic
        fun focusTitleWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            focusTitleForAccessibility(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * With location on, it listens for POD broadcasts and queues the MONITOR work on the alarm
         * callback service. The application context is used, so the work does not hold the
         * activity. With location off, the order is shown as complete unless a background release
         * error was recorded.
         */
        @JvmStatic
        fun startLocationMonitoring(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            if (LocationUtil.isLocationEnabled()) {
                NotificationCenter.getSharedInstance().addObserver("com.ralnotra.filter.POD", fragment.orderStatusReceiver)

                // When monitoring has expired for a pending check-in order, the last order placed
                // time is set to now before the MONITOR work is queued.
                if (GeofenceManager.getGeoFenceManagerSharedInstance().isMonitoringExpiredForPendingCheckInOrder()) {
                    DataSourceHelper.getFoundationalOrderManagerHelper().lastOrderPlacedTime = System.currentTimeMillis()
                }

                val mIntent = Intent(fragment.requireActivity().applicationContext, McDAlarmCallbackService::class.java)
                mIntent.action = "com.ralnotra.mcdcoreapp.action.MONITOR"
                McDAlarmCallbackService.enqueueWork(fragment.requireActivity().applicationContext, mIntent)
            } else {
                if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND", false)) {
                    fragment.showOrderComplete()
                }
            }
        }

        @JvmStatic
        fun showOrderStatusWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOrderStatusViews(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun routeOrderWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            routeOrderByCheckIn(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackConfirmationScreenWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackConfirmationScreen(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun processStatusResultWithTelemetry(fragment: OrderConfirmationFragment, b: Boolean?, e: McDException?, info: PerfHttpErrorInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            processStatusResult(fragment, b, e, info, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showPostPurchaseDialogWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showPostPurchaseDialog(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Requires order and its baseCart to be non-null. The text is the bold paid label, the
         * formatted total, the "with" string, then the wallet name and merchantId, for example
         * "<b>Paid</b> 5.00 with GooglePay 123".
         */
        @JvmStatic
        fun showGooglePayDetails(fragment: OrderConfirmationFragment, merchantId: String?, point: JoinPoint?) {
            fragment.paymentDetailsHtml = "<b>" + fragment.hostActivity.getString(R.string.roa_paid) + "</b> " + fragment.productPriceInteractor.getPriceWithCurrencyFormat(fragment.order!!.baseCart.totalValue) + " " +
                    fragment.hostActivity.getString(R.string.roa_with) + " GooglePay " + merchantId
            fragment.binding.orderConfirmationPaymentDetailsTextView.text = Html.fromHtml(fragment.paymentDetailsHtml)
            fragment.binding.orderConfirmationPaymentDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(
                com.ralnotra.mcdcoreapp.R.drawable.payment_google_pay, 0, 0, 0)
        }

        /**
         * Same layout as showOrderStatusViews, but the kitchen branch points to the order-ahead
         * lane text. Link visibility is left unchanged, and the order is fetched again at the end.
         */
        @JvmStatic
        fun showOrderPreppingViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.orderConfirmationStatusContainer.visibility = View.GONE
            fragment.binding.orderConfirmationDetailsContainer.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
            fragment.binding.orderConfirmationOrderReceivedTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_going_to_mcdonalds_android)
            } else fragment.hostActivity.getString(R.string.roa_order_paid)
            fragment.binding.orderConfirmationThankYouTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_go_to_oal_android)
            } else fragment.hostActivity.getString(R.string.roa_prepping_your_order)

            fragment.binding.orderConfirmationStoreAddressHeadingTextView.text = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_prepping_order_at)
            } else fragment.hostActivity.getString(R.string.roa_go_to)

            fragment.binding.orderConfirmationPodImageView.setImageResource(fragment.getPodImageResource())
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.hostActivity.getString(R.string.roa_goto_order_ahead_lane) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            } else {
                fragment.hostActivity.getString(R.string.roa_prepping_your_order) +
                        ", ${fragment.hostActivity.getString(R.string.roa_accessibility_three_of_three)}"
            }
            fragment.binding.orderConfirmationOrderStatusTextView.text = fragment.getOrderStatusText()
            fragment.binding.orderConfirmationOrderStatusTextView.contentDescription = fragment.getOrderStatusText()

            fragment.fetchOrder()
        }

        /**
         * Takes the completion path when b is true or either on-premise flag is set, and never
         * while the drive-thru to other pod change flag is set. A null b counts as false.
         */
        @JvmStatic
        fun processStatusResult(fragment: OrderConfirmationFragment, b: Boolean?, e: McDException?, info: PerfHttpErrorInfo?, point: JoinPoint?) {
            if ((b == true || AppCoreUtils.getROAIAmAlreadyHereFulfillment() || AppCoreUtils.getPlaceOrderNowClickedToSwitchOnPremise())
                && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                // When the POD changed after checkout and this is not pod 1, the pending ROA order
                // is cleared and the completion flags are set before the completion screen is
                // shown.
                if (fragment.podType != 1 && AppCoreUtils.getPostCheckoutPodChanged()) {
                    OrderHelperExtended.setPendingOrderForROA(false)
                    AppCoreUtils.setROAOrderCompletionStatus(true)
                    AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
                    AppCoreUtils.setRoaLogsOrderCompletion(true)
                }
                fragment.showOrderComplete()
            } else {
                // The drive-thru to other pod flag is cleared only for pod 0, so for other pods it
                // keeps blocking the completion path on later results.
                if (fragment.podType == 0 && AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                    AppCoreUtils.removeDTtoOtherPodChangedStatus()
                }

                if (fragment.isPreppingOrderShown() && AppCoreUtils.getPostCheckoutPodChanged()) {
                    AppCoreUtils.recordBreadCrumbForPreppingYourOrderScreen(
                        "ScreenPreppingYourOrder", fragment.order!!.baseCart.checkInCode)
                }

                fragment.setIndex(fragment.podType)
            }
        }

        /**
         * Shows the post-purchase half modal at most once while a campaign is cached. A missing
         * campaign, missing details, no qualified campaigns or a claimed order is logged to
         * telemetry and nothing is shown.
         */
        @JvmStatic
        fun showPostPurchaseDialog(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            val campaign: PostPurchaseCampaign? = PostPurchaseHelper.getEligibleCampaignFromCache()
            if (campaign != null && PostPurchaseHelper.hasShownHalfModal()) {
                return
            }
            val qualifiedCampaigns =
                PostPurchaseHelper.qualifiedCampaigns
            if (qualifiedCampaigns == null || qualifiedCampaigns.isEmpty() ||
                PostPurchaseHelper.isOrderClaimed() ||
                campaign == null ||
                campaign.details == null
            ) {
                // The campaign id is sent only when details exist, otherwise the id is an empty
                // string. The generic error text is passed as the reason.
                PostPurchaseHelper.postPurchaseTelemetryTracking(
                    false,
                    false,
                    if (campaign != null && campaign.details != null) campaign.details!!
                        .id else "",
                    "",
                    fragment.hostActivity.getString(R.string.error_generic_with_error_code_ios)
                )
                return
            }
            val dialog: Dialog
            dialog = if (fragment.podType == 1) {
                if (PostPurchaseHelper.checkDriveThruPostPurchaseEnabled()) {
                    // Only for drive-thru orders with the drive-thru post-purchase switch on. The
                    // first four characters of the check-in code and the drive-thru POD marker are
                    // cached.
                    if (fragment.order != null && fragment.order!!.baseCart != null) {
                        // Persist the order number and POD of the drive thru order
                        DataSourceHelper.getLocalCacheManagerDataSource().putString(
                            "ORDER_NUMBER_PASS", fragment.order!!.baseCart.checkInCode.substring(0, 4)
                        )
                        DataSourceHelper.getLocalCacheManagerDataSource().putString(
                            "DRIVE_THRU_POD", "DRIVE_THRU"
                        )
                    }
                }
                PostPurchaseBottomSheetDialog(
                    fragment.hostActivity, R.style.Theme_McD_Transparent_PostPurchaseDriveThru, campaign)
            } else {
                PostPurchaseBottomSheetDialog(fragment.hostActivity, campaign)
            }

            // Remove dimming and elevation behind the dialog
            val window: Window? = dialog.getWindow()
            if (window != null) {
                window.setDimAmount(0F)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setElevation(0F)
                }
                window.setBackgroundDrawableResource(R.color.transparent_bottom_sheet)
            }
            // Marked as shown before show(), so the once-only check holds even if showing does not
            // succeed. Telemetry then records whether the dialog is actually showing.
            PostPurchaseHelper.setHasShownHalfModal(true)
            dialog.show()
            PostPurchaseHelper.postPurchaseTelemetryTracking(
                true,
                dialog.isShowing,
                campaign.details!!.id,
                "",
                ""
            )
        }

        @JvmStatic
        fun startLocationMonitoringWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startLocationMonitoring(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.also {
                it.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Sets isDriveThru to true for every pod type. Pod types not listed below do nothing else.
         */
        @JvmStatic
        fun checkReleaseState(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.isDriveThru = true
            when (fragment.podType) {
                0, 6 -> {
                    if (OrderHelper.isRoaOrderInKitchen() && !AppCoreUtils.getPodClosedReleaseError() && !AppCoreUtils.isCashOrder()) {
                        fragment.viewModel.completeRoaKitchenOrder()
                    } else if (AppCoreUtils.getPodClosedReleaseError() || AppCoreUtils.isCashOrder()) {
                        fragment.setIndex(fragment.podType)
                    } else {
                        // Skips the release while a release call is already running, so a repeated
                        // state check sends no second request.
                        if (!AppCoreUtils.getROAReleaseCallInProgressStatus()) {
                            fragment.releaseOrder()
                        }
                    }
                }
                4, 99 -> {
                    // A kitchen order, a completed order, a known curbside number or a cash order
                    // needs no release call. In those cases only the view index is set.
                    if (OrderHelper.isRoaOrderInKitchen() || AppCoreUtils.getROAOrderCompletionStatus() || AppCoreUtils.isNotEmpty(fragment.curbsideNumber) || AppCoreUtils.isCashOrder()) {
                        fragment.setIndex(fragment.podType)
                    } else {
                        // The activity indicator stays up while the release call runs.
                        AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
                        fragment.viewModel.callReleaseApi(fragment.podType, fragment.order, true)
                    }
                }
                // Drive-thru makes no release call here. It is marked complete right after its
                // view index is set.
                1 -> {
                    fragment.setIndex(fragment.podType)
                    AppCoreUtils.setROAOrderCompletionStatus(true)
                }
            }
        }

        /**
         * Maps the error type string to a heading followed by ". " and the learn-more text. Type
         * "5" fills the format argument of the combined text with the affected pod name. Unknown
         * types return an empty string.
         */
        @JvmStatic
        fun getCancellationMessage(fragment: OrderConfirmationFragment, e: McDException?, point: JoinPoint?): String {
            var displayMessageForView: String
            val errorCode = ROACancellationHelper.getErrorTypeBasedOnException(e)

            when (errorCode) {
                "0", "3" -> {
                    displayMessageForView = fragment.hostActivity.getString(R.string.roa_order_cancellation_heading)
                    displayMessageForView = "$displayMessageForView. ${fragment.hostActivity.getString(R.string.roa_tap_here_learn_more)}"
                }
                "1" -> {
                    displayMessageForView = fragment.hostActivity.getString(R.string.roa_storeCloser_cancellation_heading)
                    displayMessageForView = "$displayMessageForView. ${fragment.hostActivity.getString(R.string.roa_tap_here_learn_more)}"
                }
                "4" -> {
                    displayMessageForView = fragment.hostActivity.getString(R.string.roa_podChanged_cancellation_heading)
                    displayMessageForView = "$displayMessageForView. ${fragment.hostActivity.getString(R.string.roa_tap_here_learn_more)}"
                }
                "5" -> {
                    displayMessageForView = String.format(fragment.hostActivity.getString(R.string.roa_pod_closed_cancellation_heading_android) + ". " +
                            fragment.hostActivity.getString(R.string.roa_tap_here_learn_more), fragment.getAffectedPodName())
                }
                else ->
                    displayMessageForView = ""
            }
            return displayMessageForView
        }
    }
}
