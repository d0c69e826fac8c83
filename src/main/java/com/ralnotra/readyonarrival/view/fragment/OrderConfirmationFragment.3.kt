package com.ralnotra.readyonarrival.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.McDActivityCallBacks
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.ROACancellationHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.activity.WrongLocationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderCancellationVM
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Ready-on-arrival order tracker screen. Each annotated method's body lives in the companion as a
 * static function taking the fragment, and each matching *Advice function runs that body and then
 * reports it to telemetry.
 */
open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener,
    OrderConfirmationActivity.OnRoaViewOrderClick {
    private var mTitle: McDTextView? = null
    @JvmField
    var order: Order? = null
    @JvmField
    var restaurant: Restaurant? = null
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    lateinit var baseActivity: McDBaseActivityExtended
    @JvmField
    var toolBar: McDToolBarView? = null
    @JvmField
    var curbsideNumber: String? = null
    @JvmField
    var isDriveThru = false
    @JvmField
    var helpOpened = false
    @JvmField
    var shouldFocusCurbsideNumber = false
    lateinit var cancellationViewModel: OrderCancellationVM

    // The *Advice functions run their body and report the result to telemetry.
    companion object {

        @JvmStatic
        fun showOrderReadyState(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            val ctx = fragment.mContext
            fragment.binding.orderConfirmationOrderReceivedTextView.run {
                text = ctx.getString(R.string.roa_order_prepped)
                // Content descriptions give the status, the visible text and the step's place in
                // the three-step tracker, so screen readers announce progress.
                contentDescription = "${ctx.getString(R.string.roa_accessibility_completed)}, " +
                        "${ctx.getString(R.string.roa_order_prepped)}, " +
                        "${ctx.getString(R.string.roa_accessibility_one_of_three)}"
            }
            fragment.binding.orderConfirmationThankYouTextView.run {
                text = ctx.getString(R.string.roa_bringing_your_order)
                contentDescription = "${ctx.getString(R.string.roa_bringing_your_order)}, " +
                        ctx.getString(R.string.roa_accessibility_three_of_three)
            }
            fragment.binding.apply {
                orderConfirmationSpotPickerImageView.setImageResource(R.drawable.ic_table_service_empty_spot_picker)
                // Requires restaurant to be set; the address line is read with !!.
                orderConfirmationSpotPickerImageView.contentDescription = "${ctx.getString(R.string.roa_accessibility_current)}, " +
                        "${ctx.getString(R.string.roa_at_store)} ${fragment.restaurant!!.address.addressLine1}, " +
                        ctx.getString(R.string.roa_accessibility_two_of_three)
            }
            fragment.updateSpotViews()
            // A cached flag switches between the pod-closed wording and the usual table-service
            // wording; the view changes after this branch apply either way.
            if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
                    "ROA_SPOT_WITH_POD_CLOSE_ERROR",
                    false
                )
            ) {
                fragment.showPodClosedState()
                fragment.binding.orderConfirmationCurbsideTableServiceTextView.text =
                    String.format(
                        ctx.getString(R.string.roa_pod_closed_this_time_android),
                        ctx.getString(R.string.roa_eat_in_table_service)
                    )
                fragment.binding.orderConfirmationCurbsideTableServiceTextView.contentDescription =
                    "${ctx.getString(R.string.roa_pod_closed_this_time_android)}, " +
                            ctx.getString(R.string.title_accessibility_heading)
            } else {
                fragment.binding.orderConfirmationCurbsideTableServiceTextView.text =
                    ctx.getString(R.string.roa_find_a_table_service_spot)
                fragment.binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text =
                    ctx.getString(R.string.roa_bring_your_order_soon)
            }
            fragment.binding.orderConfirmationLinkTextView.visibility = View.VISIBLE
            fragment.binding.orderConfirmationLinkDivider.visibility = View.VISIBLE
            fragment.binding.orderConfirmationContinueButton.visibility = View.VISIBLE
            fragment.binding.orderConfirmationContinueButton.text = ctx.getString(R.string.roa_continue_with_TableService)
            fragment.binding.orderConfirmationActionView.visibility = View.GONE
        }

        @JvmStatic
        fun showOrderReadyStateAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showOrderReadyState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            // Both timing arguments are always 0 and the result is null, because the wrapped
            // method returns nothing; the advice returns null for the same reason.
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scheduleDelayedCallback(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            // Posting to the main looper runs clearSelection on the UI thread, 5000 ms (5 seconds)
            // after scheduling.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                {
                    fragment.clearSelection()
                },
                5000.toLong()
            )
        }

        @JvmStatic
        fun scheduleDelayedCallbackAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            scheduleDelayedCallback(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleOrderStatusUpdateAdvice(
            fragment: OrderConfirmationFragment,
            orderStatus: OrderStatus?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleOrderStatusUpdate(fragment, orderStatus, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun dispatchRoaAlert(fragment: OrderConfirmationFragment, identifier: String, joinPoint: JoinPoint?) {
            // Identifiers not listed here are ignored.
            when (identifier) {
                "ROA_ORDER_ONPREMISE_CONFIRMATION" -> fragment.confirmOnPremiseOrder()
                "LOCATION_FAR_AWAY" -> fragment.resumeTimer()
                "ROA_WRONG_LOCATION" -> fragment.pauseOrderUpdates()
                else -> {}
            }
        }

        @JvmStatic
        fun dispatchRoaAlertAdvice(
            fragment: OrderConfirmationFragment,
            identifier: String,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            dispatchRoaAlert(fragment, identifier, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupRoaToolBar(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            // With no host activity the toolbar is left untouched and helpOpened keeps its value.
            val activity = fragment.getHostActivity() as McDBaseActivity?
            if (activity != null) {
                val toolBarView = activity.mcdToolBar
                fragment.toolBar = toolBarView
                toolBarView?.setDefaultTitleVisibility(false)
                activity.showRoaToolBarTitle(fragment.mContext.getString(R.string.roa_order_tracker))
                activity.setToolBarLeftIcon(R.drawable.close_black)
                // The back/close control is taken out of accessibility while focus is requested on
                // the title; setBackCloseBtnAccAfterDelay is then called with 3.
                fragment.baseActivity.setToolbarBackCloseImportantForAccessibility(false)
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mTitle, null)
                fragment.baseActivity.setBackCloseBtnAccAfterDelay(3L)
                // helpOpened is one-shot: focus moves to the Get Help link once, then the flag is
                // cleared.
                if (fragment.helpOpened) {
                    fragment.binding.orderConfirmationGetHelpTextView.isFocusable = true
                    fragment.binding.orderConfirmationGetHelpTextView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                        fragment.binding.orderConfirmationGetHelpTextView,
                        null
                    )
                    fragment.helpOpened = false
                }
            }
        }

        @JvmStatic
        fun setupRoaToolBarAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setupRoaToolBar(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showCheckedOutPaymentCard(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            if (fragment.restaurant != null) {
                fragment.showRestaurantDetails()
            }
            // With no order passed in, the order already checked out in the shared CartViewModel
            // is used.
            if (fragment.order == null) {
                fragment.order = CartViewModel.getInstance().checkedOutOrder
            }
            // Without an order or its cart, the payment card and the map are not shown, though
            // restaurant details may already be.
            if (fragment.order == null || fragment.order?.baseCart == null) {
                return
            }
            // Only the first payment on the cart supplies the card alias shown.
            val payment = fragment.order!!.baseCart.payments[0] as Payment
            val orderPaidWith = payment.getCardAlias()
            // With Google Pay selected the alias goes to the Google Pay card; otherwise it becomes
            // the title.
            if (GooglePayHelper.getInstance().isGooglePaySelected()) {
                fragment.showGooglePayCard(orderPaidWith)
            } else {
                fragment.setTitle(orderPaidWith)
            }
            fragment.openRestaurantMap()
        }

        @JvmStatic
        fun showCheckedOutPaymentCardAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showCheckedOutPaymentCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openWrongLocationScreen(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            // Nothing in this method enables this view again.
            fragment.binding.orderConfirmationAlreadyHereTextView.isEnabled = false
            val intent = Intent(fragment.getHostActivity(), WrongLocationActivity::class.java)
            intent.putExtra(
                "STORE_NAME",
                fragment.restaurant!!.address.addressLine1
            )
            intent.putExtra(
                "IS_ROA_ON_PREMISE",
                fragment.isDriveThru
            )
            // CLEAR_TOP with SINGLE_TOP reuses a WrongLocationActivity already on the back stack
            // and removes the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun openWrongLocationScreenAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            openWrongLocationScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleReleaseOrderError(fragment: OrderConfirmationFragment, exception: McDException, joinPoint: JoinPoint?) {
            // A fragment with no context reports nothing at all.
            if (fragment.mContext == null) {
                return
            }
            val isFromHome = DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("isFromHome", false)
            val isFromOrderConfirmation = DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("isFromOrderConfirmation", false)

            // Three outcomes. In the foreground after arriving from home or order confirmation,
            // the order module interactor handles the error. In the foreground otherwise, a dialog
            // is shown and a notification is broadcast. In the background, nothing is shown; the
            // error is stored in the local cache and a system notification is posted.
            if (McDActivityCallBacks.isAppInForeground() && (isFromHome || isFromOrderConfirmation)) {
                // Requires the fragment's context to be a BaseActivity; any other host fails the
                // cast.
                val baseActivity = fragment.mContext as BaseActivity
                DataSourceHelper.getOrderModuleInteractor()
                    .handleROACancellationReleaseErrorResponse(baseActivity, exception)
            } else if (McDActivityCallBacks.isAppInForeground()) {
                val errorMessage = fragment.showCancelOrderErrorDialog(exception)
                // Cancellation state is cleared only on this branch; the other two leave it as it
                // is.
                fragment.cancellationViewModel.clearCancellationState()
                val bundle = Bundle()
                bundle.putString("ROA_RELEASE_ORDER_ERROR_TYPE", ROACancellationHelper.getErrorTypeBasedOnException(exception))
                bundle.putString("ROA_RELEASE_ORDER_ERROR_MESSAGE", errorMessage)
                bundle.putInt("ROA_RELEASE_ORDER_ERROR_CODE", exception.getErrorCode())
                // Listeners of this notification get the error type, the dialog message and the
                // numeric error code from the bundle.
                NotificationCenter.getInstance(ApplicationContext.getAppContext())
                    .postNotification("ROA_RELEASE_ORDER_ERROR_OCCURRED", bundle)
            } else {
                // The flag and the error type stay in the local cache, so code outside this method
                // can pick up an error raised while the app was in the background.
                LocalCacheManager.getInstance().write("ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND", true)
                LocalCacheManager.getInstance().writeString("ROA_RELEASE_ORDER_ERROR_TYPE", ROACancellationHelper.getErrorTypeBasedOnException(exception))
                NotificationHelper.getInstance().roaOrderCheckoutNotification(ROACancellationHelper.getErrorTypeBasedOnException(exception))
            }
        }

        @JvmStatic
        fun getPodClosedCancellationHeading(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?): String =
            String.format(
                fragment.getStringRes(R.string.roa_pod_closed_cancellation_heading_android),
                fragment.getPodName()
            )

        @JvmStatic
        fun getPodClosedCancellationHeadingAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val heading = getPodClosedCancellationHeading(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            // The heading is both logged and returned, so the intercepted call still gets its
            // string.
            manager?.logExecution(joinPoint, 0L, 0L, heading)
            return heading
        }

        @JvmStatic
        fun getStatusTextAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val statusText = getStatusText(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, statusText)
            return statusText
        }

        @JvmStatic
        fun recordOnSiteGeofenceBreadcrumb(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            // The breadcrumb is recorded only once.
            if (!DataSourceHelper.getLocalCacheManagerDataSource()
                    .getBoolean("IS_ROA_ON_SITE_GEOFENCE_BREADCRUMB_RECORDED", false)
            ) {
                // The breadcrumb is written before the flag is set. A failure between the two
                // calls leaves the flag unset, so the breadcrumb is tried again on the next call.
                AppCoreUtils.recordBreadCrumbForRoaGeofence("roaOnSiteGeofence", null)
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .putBoolean("IS_ROA_ON_SITE_GEOFENCE_BREADCRUMB_RECORDED", true)
            }
        }

        @JvmStatic
        fun recordOnSiteGeofenceBreadcrumbAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            recordOnSiteGeofenceBreadcrumb(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshViewsAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            refreshViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateOrderViewsAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateOrderViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isRestaurantInList(
            fragment: OrderConfirmationFragment,
            list: List<*>,
            restaurantId: Long,
            joinPoint: JoinPoint?
        ): Boolean {
            // Linear scan that stops at the first id match; an empty list gives false. Every
            // element checked must be a Restaurant, or the cast throws.
            for (restaurant in list) {
                if ((restaurant as Restaurant).id == restaurantId) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isRestaurantInListAdvice(
            fragment: OrderConfirmationFragment,
            list: List<*>,
            restaurantId: Long,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The advice must return Any?, so the Boolean is boxed before it is logged and
            // returned.
            val result: Any? = Conversions.booleanObject(isRestaurantInList(fragment, list, restaurantId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun updateCurbsideNumberAccessibility(fragment: OrderConfirmationFragment, joinPoint: JoinPoint?) {
            fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView.contentDescription =
                fragment.mContext.getString(R.string.roa_accessibility_completed) +
                        ", " + fragment.curbsideNumber +
                        fragment.mContext.getString(R.string.roa_accessibility_your_curbside_number) + ", " +
                        fragment.mContext.getString(R.string.roa_accessibility_two_of_three)
            // The two views are found through the host activity rather than the binding, and their
            // accessibility traversal order is linked.
            AccessibilityUtil.setAccessibilityTraversalAfter(
                fragment.requireActivity().findViewById(R.id.orderConfirmationThankYouTextView),
                fragment.requireActivity().findViewById(R.id.orderConfirmationSpotPickerCurbsideNumberTextView)
            )
            // shouldFocusCurbsideNumber is one-shot: the curbside number gets accessibility focus
            // once, then the flag is cleared.
            if (fragment.shouldFocusCurbsideNumber) {
                fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView.isFocusable = true
                fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                    fragment.binding.orderConfirmationSpotPickerCurbsideNumberTextView,
                    null
                )
                fragment.shouldFocusCurbsideNumber = false
            }
        }

        @JvmStatic
        fun updateCurbsideNumberAccessibilityAdvice(
            fragment: OrderConfirmationFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateCurbsideNumberAccessibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
