package com.ralnotra.readyonarrival.view.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.location.LocationUpdatesService
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.ROAReleaseOrderHelper
import com.ralnotra.order.viewmodel.OrderLobbyViewModel
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import java.util.Locale
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Ready-on-arrival confirmation screen. Most flags below are filled from the fragment arguments in
 * onCreateViewBody and keep their defaults (false, 0, null) when no arguments are set. The
 * companion functions take the fragment explicitly and do the work behind its screen steps.
 */
open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {
    @JvmField var isFromRoaViewOrder = false
    @JvmField var currentOrderPodValue = 0
    @JvmField var fromDeepLink = false
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    @JvmField var isRoaOnPremise = false
    @JvmField var isFromRoaOrderTracker = false
    @JvmField var isFromEnterNumber = false
    @JvmField var isStartFoodGeofenceRequired = false
    @JvmField var isOutsideStartFoodGeoFence = false
    @JvmField var isFromRoaErrorScreen = false
    @JvmField var isPodClosedReleaseError = false
    /**
     * Chosen in refreshOrderStateBody. It stays -1 when neither the cache nor the view-order path
     * supplies a pod. The geofence branch there skips the value 1.
     */
    @JvmField var podType = 0
    @JvmField var checkInLocationNumber: String? = null
    lateinit var restaurant: Restaurant
    @JvmField var order: Order? = null
    @JvmField var customerProfile: CustomerProfile? = null
    @JvmField var mToolBar: McDToolBarView? = null

    companion object {
        // Join point descriptor used when formatting the order code
        @JvmField var formatOrderCodeStaticPart: JoinPoint.StaticPart? = null

        /**
         * Switches the screen to the order-ready state. The labelled run block picks one of three
         * status layouts: paid with a pod-closed release error, paid, or cash/unpaid. Each
         * return@status leaves only that block, so the accessibility text and layout hiding after
         * it run on every path.
         */
        @JvmStatic
        fun showOrderStatusBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.orderConfirmationStatusLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationStoreAddressLayout.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.binding.orderConfirmationProgressImageView.setImageResource(fragment.getProgressIconResource())
            val view: ImageView = fragment.binding.orderConfirmationProgressImageView
            val currentLabel = fragment.mContext.getString(R.string.roa_accessibility_current)
            val atStoreContext: Context = fragment.mContext
            val roaAtStore = R.string.roa_at_store
            // Read aloud as the current step, 2 of 3. The at-store string is joined straight to
            // addressLine1 with no separator added here.
            view.contentDescription = (currentLabel + ", "
                    + atStoreContext.getString(roaAtStore) + fragment.restaurant.address.addressLine1 + ", "
                    + fragment.mContext.getString(R.string.roa_accessibility_two_of_three))
            val orderConfirmationThankYouTextView: TextView = fragment.binding.orderConfirmationThankYouTextView
            val thankYouContext: Context = fragment.mContext
            val roaThankYouEnjoy = R.string.roa_thanku_enjoy
            orderConfirmationThankYouTextView.text = thankYouContext.getString(roaThankYouEnjoy)
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = fragment.mContext.getString(roaThankYouEnjoy) +
                    (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
            run status@{
                if (!AppCoreUtils.isCashOrder()) {
                    val currentOrder = fragment.order
                    // A missing order or baseCart counts as paid here, so it gets the paid layout
                    // rather than the pay-at-counter one.
                    if (currentOrder == null || currentOrder.baseCart == null || fragment.order!!.baseCart.isPaidOrder) {
                        // On a paid order with a pod-closed release error, the promo text and
                        // title take the place of the order number, and the order-number view is
                        // hidden.
                        if (fragment.isPodClosedReleaseError) {
                            fragment.binding.orderConfirmationCounterCodeTextView.visibility = View.GONE
                            fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_paid_and_received_android)
                            fragment.binding.orderConfirmationMakeYourOwnWayTextView.visibility = View.GONE
                            fragment.binding.orderConfirmationCounterStatusTextView.visibility = View.VISIBLE
                            fragment.binding.orderConfirmationCounterStatusTextView.text = fragment.promoText
                            fragment.binding.orderConfirmationCounterStatusTextView.contentDescription = fragment.promoText
                            fragment.binding.orderConfirmationCounterTextView.visibility = View.VISIBLE
                            fragment.binding.orderConfirmationCounterTextView.text = fragment.title
                            fragment.binding.orderConfirmationCounterTextView.contentDescription = fragment.title +
                                    (", " + fragment.mContext.getString(R.string.title_accessibility_heading))
                            return@status
                        }
                        fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_prepped)
                        fragment.binding.orderConfirmationMakeYourOwnWayTextView.visibility = View.GONE
                        fragment.binding.orderConfirmationCounterStatusTextView.text = fragment.mContext.getString(R.string.roa_order_ready_soon)
                        fragment.binding.orderConfirmationCounterTextView.visibility = View.VISIBLE
                        fragment.setTextViewStyle(fragment.binding.orderConfirmationCounterTextView)
                        fragment.binding.orderConfirmationCounterCodeTextView.visibility = View.VISIBLE
                        fragment.binding.orderConfirmationCounterStatusTextView.visibility = View.VISIBLE
                        fragment.binding.orderConfirmationFindCrewMemberTextView.visibility = View.GONE
                        val profile = fragment.customerProfile
                        // With no profile or profile info, the first name is empty, so the code
                        // reads like " #42" with a leading space.
                        val firstName = if (profile != null && profile.info != null) fragment.customerProfile!!.info.firstName else ""
                        fragment.binding.orderConfirmationCounterCodeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f)
                        val orderForNumber = fragment.order
                        // The code text is set only when a display order number exists. Otherwise
                        // the view is shown with whatever text it already held.
                        if (orderForNumber != null && orderForNumber.baseCart != null
                                && fragment.order!!.baseCart.productionResponse != null
                                && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.productionResponse
                                        .displayOrderNumber)) {
                            fragment.binding.orderConfirmationCounterCodeTextView.text = firstName + (" #"
                                    + fragment.order!!.baseCart.productionResponse.displayOrderNumber)
                        }
                        return@status
                    }
                }
                // Cash or unpaid order: the customer still has to pay at the counter
                fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_received)
                fragment.binding.orderConfirmationMakeYourOwnWayTextView.visibility = View.VISIBLE
                fragment.binding.orderConfirmationMakeYourOwnWayTextView.text = fragment.mContext.getString(R.string.roa_make_your_way_to_pay_text)
                fragment.binding.orderConfirmationCounterTextView.visibility = View.GONE
                fragment.binding.orderConfirmationCounterCodeTextView.visibility = View.GONE
                fragment.binding.orderConfirmationCounterStatusTextView.visibility = View.GONE
                fragment.binding.orderConfirmationFindCrewMemberTextView.visibility = View.VISIBLE
            }
            // The same wording is used on all three paths, including the cash/unpaid one.
            fragment.binding.orderConfirmationOrderReceivedTextView.contentDescription = fragment.mContext.getString(R.string.roa_accessibility_completed) +
                    (fragment.mContext.getString(R.string.roa_order_prepped)
                            + fragment.mContext.getString(R.string.roa_accessibility_one_of_three))
            fragment.binding.orderConfirmationCounterTextView.contentDescription = fragment.mContext.getString(roaAtStore) +
                    (fragment.restaurant.address.addressLine1
                            + fragment.mContext.getString(R.string.title_accessibility_heading))
            // The shared layout changes below run after every branch above, so they override any
            // earlier visibility set for these views.
            fragment.onOrderStatusShown()
            fragment.setVisibility(false)
            fragment.binding.orderConfirmationCheckInLayout.visibility = View.GONE
            fragment.binding.orderConfirmationPodLayout.visibility = View.GONE
            fragment.binding.orderConfirmationPodInfoLayout.visibility = View.GONE
            fragment.binding.orderConfirmationOrderReadyLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            fragment.binding.orderConfirmationFooterLayout.visibility = View.GONE
        }

        /**
         * Each ...WithTelemetry wrapper first runs its body, then reports the call to the
         * GTManager if one exists. Zero is passed for both timing values. Methods with no result
         * report and return null.
         */
        @JvmStatic
        fun onOrderPlacedWithTelemetry(fragment: OrderConfirmationFragment, isPlaced: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            onOrderPlaced(fragment, isPlaced, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun observeLobbyViewModel(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The view model is scoped to this fragment. Observing with viewLifecycleOwner removes
            // the observer when the view is destroyed, so this must run while a view exists.
            // Android throws if viewLifecycleOwner is read outside that window.
            ViewModelProvider(fragment).get(OrderLobbyViewModel::class.java).getRefreshTriggerLiveData()
                    .observe(fragment.viewLifecycleOwner) { shouldRefresh -> fragment.triggerRefresh(shouldRefresh) }
        }

        @JvmStatic
        fun getCounterTrackerIconWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                               joinPoint: ProceedingJoinPoint): Any? {
            // The Int result is boxed, so it can be reported and returned as Any?.
            val result: Any? = Conversions.intObject(getCounterTrackerIcon(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun onConfigurationScaleChangedWithTelemetry(fragment: OrderConfirmationFragment, configuration: Configuration?, point: JoinPoint?,
                                                     logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onConfigurationScaleChanged(fragment, configuration, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scheduleDelayedUpdateWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                               joinPoint: ProceedingJoinPoint): Any? {
            scheduleDelayedUpdate(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun hideLinkTextViewWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any? {
            hideLinkTextView(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showOrderStatusWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            showOrderStatusBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun observeLobbyViewModelWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                               joinPoint: ProceedingJoinPoint): Any? {
            observeLobbyViewModel(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Boxes the five parts into a join point and sends them through the logging wrapper. The
         * result is cast back to String, and the digits are produced by formatOrderCodeBody.
         */
        @JvmStatic
        fun formatOrderCode(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): String {
            val point = Factory.makeJP(formatOrderCodeStaticPart, null, null,
                    arrayOf<Any?>(Conversions.intObject(first), Conversions.intObject(second), Conversions.intObject(third),
                            Conversions.intObject(fourth), Conversions.intObject(fifth)))
            return logFormattedStringTelemetry(first, second, third, fourth, fifth, point, AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint) as String
        }

        /**
         * Works out which pod to show, then moves to the tracker view or the pod index.
         */
        @JvmStatic
        fun refreshOrderStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.hideCheckInPrompt()
            fragment.isPodClosedReleaseError = AppCoreUtils.getPodClosedReleaseError()
            // -1 marks no cached fulfillment-change pod. When one is present it wins, and it is
            // also saved as previous_selected_pod so later refreshes without it keep the same pod.
            if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1) != -1) {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource()
                        .getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1)
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", fragment.podType)
            } else if (fragment.isFromRoaViewOrder) {
                fragment.podType = fragment.currentOrderPodValue
            } else {
                // Falls back to the last selected pod, or -1 if none was ever stored.
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            }
            if (fragment.isFromRoaOrderTracker && fragment.isRoaOnPremise) {
                // The flag is cleared before showing the tracker, so it is shown only once. After
                // that, refreshes go to setIndex.
                fragment.isFromRoaOrderTracker = false
                fragment.showOrderTrackerView()
            } else {
                fragment.setIndex(fragment.podType)
            }
            // hasCheckInCode guards the order!! and baseCart access on the next line.
            if (fragment.hasCheckInCode()) {
                AppCoreUtils.recordBreadCrumbForPreppingYourOrderScreen("ScreenPreppingYourOrder",
                        fragment.order!!.baseCart.checkInCode)
            }
            // All five conditions must hold. Pod 1 and cash orders never reach the release-order
            // alarm call.
            if (LocationUtil.isLocationEnabled() && fragment.isOutsideStartFoodGeoFence && fragment.isStartFoodGeofenceRequired
                    && fragment.podType != 1 && !AppCoreUtils.isCashOrder()) {
                // Order info is refreshed here only when the location updates service is not
                // running.
                if (!OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.A4())) {
                    fragment.refreshOrderInfo()
                }
                ROAReleaseOrderHelper.scheduleAndCancelAlarmForReleaseOrder(false)
            }
        }

        @JvmStatic
        fun onCreateViewBody(fragment: OrderConfirmationFragment, inflater: LayoutInflater, group: ViewGroup?,
                             bundle: Bundle?, point: JoinPoint?): View {
            // binding is lateinit and is read by every other companion function, so it must be set
            // before any of them run.
            fragment.binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_roa_order_confirmation, group, false)
            if (fragment.arguments != null) {
                fragment.isRoaOnPremise = fragment.arguments!!.getBoolean("IS_ROA_ON_PREMISE")
                fragment.checkInLocationNumber = fragment.arguments!!.getString("CHECKIN_LOCATION_NUMBER")
                fragment.isFromRoaOrderTracker = fragment.arguments!!.getBoolean("IS_FROM_ROA_ORDER_TRACKER")
                fragment.isFromRoaErrorScreen = fragment.arguments!!.getBoolean("IS_FROM_ROA_ERROR_SCREEN", false)
                fragment.isStartFoodGeofenceRequired = fragment.arguments!!.getBoolean("IS_START_FOOD_GEOFENCE_REQUIRED", false)
                fragment.isOutsideStartFoodGeoFence = fragment.arguments!!.getBoolean("IS_OUTSIDE_START_FOOD_GEO_FENCE", false)
                fragment.isFromEnterNumber = fragment.arguments!!.getBoolean("IS_FROM_ENTER_NUMBER", false)
                fragment.isFromRoaViewOrder = fragment.arguments!!.getBoolean("IS_FROM_ROA_VIEW_ORDER", false)
                // getInt defaults to 0 when the key is absent. That 0 becomes podType on the
                // view-order path.
                fragment.currentOrderPodValue = fragment.arguments!!.getInt("ROA_CURRENT_ORDER_POD_VALUE")
                fragment.fromDeepLink = fragment.arguments!!.getBoolean("NAVIGATION_FROM_DEEPLINK", false)
            }
            return fragment.binding.root
        }

        @JvmStatic
        fun stopLocationTrackingBody(fragment: OrderConfirmationFragment, isRoaOrder: Boolean, point: JoinPoint?) {
            // For a ROA order the link is always hidden. The service is stopped only when it is
            // running and the order is already in the kitchen.
            if (isRoaOrder) {
                if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.A4())
                        && OrderHelper.isRoaOrderInKitchen()) {
                    OrderHelper.stopService(fragment.A4())
                }
                fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onOrderPreppingBody(fragment: OrderConfirmationFragment, isOrderReleased: Boolean, point: JoinPoint?) {
            // Unlike stopLocationTrackingBody, this stops a running service whatever state the
            // order is in.
            if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.A4())) {
                OrderHelper.stopService(fragment.A4())
            }
            // The prepping screen breadcrumb is recorded only once per order
            if (!DataSourceHelper.getLocalCacheManagerDataSource()
                            .getBoolean("IS_PREPPING_YOUR_ORDER_SCREEN_BREADCRUMB_RECORDED", false) && fragment.hasCheckInCode()) {
                // The flag is set only after a successful record. A call without a check-in code
                // leaves it unset, so a later call can still record.
                AppCoreUtils.recordBreadCrumbForPreppingYourOrderScreen("ScreenPreppingYourOrder",
                        fragment.order!!.baseCart.checkInCode)
                DataSourceHelper.getLocalCacheManagerDataSource()
                        .putBoolean("IS_PREPPING_YOUR_ORDER_SCREEN_BREADCRUMB_RECORDED", true)
            }
            // The tracking info is loaded only for the enter-number flow while the ROA order is
            // not complete. Every other case goes straight to the pod index.
            if (fragment.isFromEnterNumber && !AppCoreUtils.getROAOrderCompletionStatus()) {
                fragment.loadOrderTrackingInfo()
            } else {
                fragment.setIndex(fragment.podType)
            }
        }

        @JvmStatic
        fun formatOrderCodeBody(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, point: JoinPoint?): String {
            // Widths are 10, 2, 1, 2, 1, with zero padding on the first and fourth widths too. For
            // example, 123, 4, 5, 6, 7 gives "0000000123" + "04" + "5" + "06" + "7" =
            // "0000000123045067", which is 16 characters. Wider values are not cut, so the length
            // grows. A negative value adds a minus sign.
            return String.format(Locale.getDefault(), "%010d%02d%d%02d%d", first, second,
                    third, fourth, fifth)
        }

        @JvmStatic
        fun refreshOrderStateWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                           joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onCreateViewWithTelemetry(fragment: OrderConfirmationFragment, inflater: LayoutInflater, group: ViewGroup?,
                                      bundle: Bundle?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The inflated root view is both reported and returned, so the wrapper's result is the
            // fragment's view.
            val view = onCreateViewBody(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, view)
            return view
        }

        @JvmStatic
        fun setAccessibilityImportant(fragment: OrderConfirmationFragment, important: Boolean, point: JoinPoint?) {
            // The same seven views are switched together, so accessibility services see all of
            // them or none. mToolBar can be null.
            if (important) {
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationPodLayout)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mToolBar)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationPodInfoLayout)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationProgressImageView)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationOrderReceivedTextView)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationThankYouTextView)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationLinkTextView)
            } else {
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationPodLayout)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.mToolBar)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationPodInfoLayout)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationProgressImageView)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationOrderReceivedTextView)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationThankYouTextView)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationLinkTextView)
            }
        }

        @JvmStatic
        fun stopLocationTrackingWithTelemetry(fragment: OrderConfirmationFragment, isRoaOrder: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any? {
            stopLocationTrackingBody(fragment, isRoaOrder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodCall(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
