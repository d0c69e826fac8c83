package com.ralnotra.readyonarrival.view.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.OuterGeoFenceUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderCancellationVM
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

// OrderConfirmationFragment is spread over several parts. This part holds the view setup,
// the accessibility and pod specific view updates and their telemetry-wrapped entry points.
// Members used here but declared in the other parts:
//   fun checkReleaseState(fragment: OrderConfirmationFragment, point: JoinPoint)
//   fun getCancellationMessage(fragment: OrderConfirmationFragment, e: McDException, point: JoinPoint): String
//   fun showGooglePayDetails(fragment: OrderConfirmationFragment, s: String, point: JoinPoint)
//   fun showOrderPreppingViews(fragment: OrderConfirmationFragment, point: JoinPoint)
//   private fun onOrderResponse(list: List<*>, e: McDException, info: PerfHttpErrorInfo)
//   fun showRestaurantDetails(restaurant: Restaurant)
//   fun hideBanner()
//   fun dismissSpinner()
//   fun initViews()
//   fun showHelpOverlay()
//   fun loadOrderData()
//   fun setStatusUpdatesEnabled(enabled: Boolean)
//   fun getPodName(): String
//   fun showCurbsidePod()
//   fun resetOrderState()
//   fun showOrderAheadLanePod()
//   fun getDefaultStatusMessage(): String
//   fun markOrderReceived()
//   fun getOrderStatusText(): String
//   fun updateNotificationDescription()
//   fun showDriveThruPod()
//   fun getMapIconResource(): Int
//   fun setFulfillmentZonesEnabled(enabled: Boolean)
//   private fun superOnViewCreated(view: View, savedInstanceState: Bundle?)
open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener,
    OrderConfirmationActivity.OnRoaViewOrderClick {

    var indicatorActive: Boolean = false
    var restaurant: Restaurant? = null
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    var order: Order? = null
    var podType: Int = 0
    var isDriveThru: Boolean = false
    private var mTitle: McDTextView? = null

    var checkedOutOrderLoaded: Boolean = false
    var currentOrderPodValue: Int = 0
    var helpOpened: Boolean = false
    var productPriceInteractor: ProductPriceInteractor? = null
    var customerProfile: CustomerProfile? = null
    var fontScale: Float = 0.toFloat()
    var isFromRoaOrderTracker: Boolean = false
    var isAddressFallback: Boolean = false
    lateinit var viewModel: OrderConfirmationVM
    lateinit var cancellationViewModel: OrderCancellationVM

    private fun enableStatusUpdates() {
        // The join point is built from a static part held in the companion. That static part must
        // be initialised before this runs, or the lateinit read throws.
        val point = Factory.makeJP(enableStatusUpdatesJoinPoint, this, this)
        // The cast requires the object from makeJP to implement ProceedingJoinPoint, or it throws
        // ClassCastException.
        enableStatusUpdatesWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun enableFulfillmentZones() {
        val point = Factory.makeJP(enableFulfillmentZonesJoinPoint, this, this)
        enableFulfillmentZonesWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var enableFulfillmentZonesJoinPoint: JoinPoint.StaticPart

        lateinit var enableStatusUpdatesJoinPoint: JoinPoint.StaticPart

        // The *WithTelemetry functions run the matching body and report the join point to telemetry.
        @JvmStatic
        fun checkReleaseStateWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                           joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, so if it throws, nothing is tracked. With no telemetry manager
            // the operation runs untracked.
            checkReleaseState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun continueWithCurbside(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The order state is reset before the curbside analytics event is sent.
            fragment.resetOrderState()
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", "Curbside")
            AnalyticsHelper.getInstance().trackSimpleEvent("Continue With Curbside", "Order Confirmation", "Ordering > Confirmation", "1102", "")
        }

        @JvmStatic
        fun getCancellationMessageWithTelemetry(fragment: OrderConfirmationFragment, e: McDException, point: JoinPoint?,
                                                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The message is tracked as the operation's result and is also returned to the caller.
            val message = getCancellationMessage(fragment, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, message)
            return message
        }

        @JvmStatic
        fun initOnViewCreated(fragment: OrderConfirmationFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint?) {
            fragment.superOnViewCreated(view, savedInstanceState)
            // When accessibility is on, the toolbar back button is dropped from the focus order
            // and given a non-breaking space as its description. The activity must be a
            // McDBaseActivity here, or the cast throws.
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                AccessibilityUtil.setImportantForAccessibilityNo((fragment.activity as McDBaseActivity).getToolBarBackBtn())
                (fragment.activity as McDBaseActivity).getToolBarBackBtn().setContentDescription("\u00a0")
            }

            // Both view models are assigned before loadOrderData, initViews and loadRestaurant
            // run, since the lateinit fields throw if they are read before assignment.
            fragment.viewModel = ViewModelProvider(fragment).get(OrderConfirmationVM::class.java)

            fragment.cancellationViewModel = ViewModelProvider(fragment).get(OrderCancellationVM::class.java)
            fragment.indicatorActive = true

            // The font scale is read once per view creation and is not refreshed later.
            fragment.fontScale = fragment.mContext.getResources().getConfiguration().fontScale
            // When the screen is opened from the ROA order tracker, order data is not reloaded
            // here.
            if (!fragment.isFromRoaOrderTracker)
                fragment.loadOrderData()

            // The cart's checked-out order is taken only when no checked-out order was already
            // loaded, so a loaded order is never replaced.
            if (!fragment.checkedOutOrderLoaded) {
                fragment.order = CartViewModel.getInstance().getCheckedOutOrder()
            }
            // getOrderStatusMessage reads this flag and shows the pod-closed text when it is set.
            fragment.isAddressFallback = AppCoreUtils.getPodClosedReleaseError()

            // Pod resolution order: a pod cached for a fulfillment change wins and is also saved
            // as "previous_selected_pod". Otherwise a loaded checked-out order supplies its own
            // pod, and otherwise the last saved pod is used. Here -1 means no value is stored, so
            // podType can end up as -1, and showPodViews then shows nothing.
            if (DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1) != -1) {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("ROA_SOURCE_POD_FOR_FULFILLMENT_CHANGE", -1)
                DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", fragment.podType)
            } else if (fragment.checkedOutOrderLoaded) {
                fragment.podType = fragment.currentOrderPodValue
            } else {
                fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
            }
            // This runs after podType is settled, so the views are built for the resolved pod.
            fragment.initViews()
            fragment.productPriceInteractor = DataSourceHelper.getProductPriceInteractor()
            fragment.customerProfile = DataSourceHelper.getAccountProfileInteractor().getProfile()

            // Clears the place-order-now flag so later screens do not see it still set.
            AppCoreUtils.setPlaceOrderNowClicked(false)

            // The help overlay is shown only while helpOpened is false.
            if (!fragment.helpOpened)
                fragment.showHelpOverlay()

            // The activity is null-checked here before the notification container is ordered ahead
            // of the title for traversal.
            if (fragment.activity != null && (fragment.activity as BaseActivity).getNotificationContainer() != null) {
                AccessibilityUtil.setAccessibilityTraversalBefore((fragment.activity as BaseActivity).getNotificationContainer(), fragment.mTitle)
            }

            // The restaurant is loaded for the order resolved above. The observer is tied to the
            // view lifecycle, so updates stop when the view is destroyed.
            fragment.viewModel.loadRestaurant(fragment.order)
            fragment.viewModel.getCurrentStore().observe(fragment.getViewLifecycleOwner()) { restaurant -> fragment.showRestaurantDetails(restaurant) }
        }

        @JvmStatic
        fun showGooglePayDetailsWithTelemetry(fragment: OrderConfirmationFragment, s: String, point: JoinPoint?,
                                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showGooglePayDetails(fragment, s, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateStepDescriptions(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            val isDriveThru = fragment.isDriveThru
            // The notification description is updated unless the order is drive-thru and podType
            // is 4 or 99.
            if ((!isDriveThru || fragment.podType != 4) && (!isDriveThru || fragment.podType != 99)) {
                fragment.updateNotificationDescription()
            }
            // The null check here keeps the restaurant!! reads below from throwing.
            if (!fragment.isDriveThru && fragment.restaurant != null) {
                fragment.binding.orderConfirmationMapImageView.setContentDescription(if (OrderHelper.isRoaOrderInKitchen())
                    fragment.mContext.getString(R.string.roa_accessibility_current) + ", " +
                            (fragment.mContext.getString(R.string.roa_prepping_order_at) + (" " + fragment.restaurant!!.getAddress().getAddressLine1())) + ", " +
                            fragment.mContext.getString(R.string.roa_accessibility_two_of_three)
                else
                    fragment.mContext.getString(R.string.roa_accessibility_current) + ", " +
                            (fragment.mContext.getString(R.string.roa_go_to) + (" " + fragment.restaurant!!.getAddress().getAddressLine1())) + ", " +
                            fragment.mContext.getString(R.string.roa_accessibility_two_of_three))
            }
            if (!fragment.isDriveThru) {
                // For orders that are not drive-thru, the received step is marked and described as
                // "completed … one of three".
                fragment.markOrderReceived()
                fragment.binding.orderConfirmationOrderReceivedTextView.setContentDescription(if (OrderHelper.isRoaOrderInKitchen())
                    fragment.mContext.getString(R.string.roa_accessibility_completed) +
                            (fragment.mContext.getString(R.string.roa_going_to_mcdonalds_android) + fragment.mContext.getString(R.string.roa_accessibility_one_of_three))
                else
                    fragment.mContext.getString(R.string.roa_accessibility_completed) +
                            (fragment.mContext.getString(R.string.roa_order_paid) + fragment.mContext.getString(R.string.roa_accessibility_one_of_three)))
            }
            // IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY works as a one-shot flag. It is cleared right
            // after the overlay is shown, so the overlay appears once per time the flag is set.
            if (fragment.podType != 4 && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY", false)
                || fragment.podType != 99 && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY", false)) {
                fragment.showHelpOverlay()
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY", false)
            }
        }

        @JvmStatic
        fun showOrderPreppingViewsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            showOrderPreppingViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun continueWithCurbsideWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any? {
            continueWithCurbside(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyStatusUpdatesEnabled(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // This always enables status updates and never disables them.
            fragment.setStatusUpdatesEnabled(true)
        }

        @JvmStatic
        fun initOnViewCreatedWithTelemetry(fragment: OrderConfirmationFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            initOnViewCreated(fragment, view, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateStepDescriptionsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            updateStepDescriptions(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun fetchNearbyRestaurants(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            if (AppCoreUtils.isNetworkAvailable()) {
                // The nearby-restaurant lookup only starts when a network is available. Its
                // results go to onOrderResponse.
                OuterGeoFenceUtil.getRestaurantsInBoundary(true) { list, e, info -> fragment.onOrderResponse(list, e, info) }
            }
        }

        @JvmStatic
        fun getLocationHint(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // Pods 0, 1, 4 and 99 share the arrival-location hint, pod 6 gets the order-ahead-lane
            // hint, and any other pod, including -1, gets no hint text.
            return when (fragment.podType) {
                0, 1, 4, 99 -> fragment.mContext.getString(R.string.roa_we_will_use_your_location_to_start_order_just_before_you_arrive)
                6 -> fragment.mContext.getString(R.string.roa_check_back_for_order_number_once_in_order_ahead_lane)
                else -> ""
            }
        }

        @JvmStatic
        fun enableStatusUpdatesWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any? {
            applyStatusUpdatesEnabled(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setTraversalBeforeThankYou(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The views are found through the activity rather than the binding, so mContext must
            // be a McDBaseActivity. The order-received text is read before the map image.
            AccessibilityUtil.setAccessibilityTraversalBefore((fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationOrderReceivedTextView), (fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationMapImageView))
        }

        // Shows the views for the selected pod.
        @JvmStatic
        fun showPodViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // A podType with no branch here, such as -1, changes no views.
            when (fragment.podType) {
                0 -> fragment.showCurbsidePod()
                1 -> fragment.dismissSpinner()
                4 -> fragment.hideBanner()
                6 -> fragment.showOrderAheadLanePod()
                99 -> fragment.showDriveThruPod()
            }
        }

        @JvmStatic
        fun fetchNearbyRestaurantsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            fetchNearbyRestaurants(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackTableServiceContinue(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The order state is reset before the analytics values are set and the event is sent.
            fragment.resetOrderState()
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", "Table Service")
            val currentRestaurant = DataSourceHelper.getStoreHelper().getCurrentRestaurant()
            // restaurant.id is set only when a current restaurant exists. Otherwise the event goes
            // out without this call updating that value.
            if (currentRestaurant != null) {
                AnalyticsHelper.getInstance().setDataLayerValue("restaurant.id", currentRestaurant.getId())
            }
            AnalyticsHelper.getInstance().trackSimpleEvent("Continue With Table Service", "Order Confirmation", "Ordering > Confirmation", "1101", "")
        }

        @JvmStatic
        fun getLocationHintWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            // The hint is tracked as the result, so an empty hint is tracked as well.
            val hint = getLocationHint(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, hint)
            return hint
        }

        @JvmStatic
        fun setCheckedOutOrder(fragment: OrderConfirmationFragment, order: Order?, point: JoinPoint?) {
            // This assigns whatever order it is given, including null.
            fragment.order = order
        }

        @JvmStatic
        fun setTraversalBeforeThankYouWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                    joinPoint: ProceedingJoinPoint): Any? {
            setTraversalBeforeThankYou(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun adjustTableNumberTextSize(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The text size shrinks as the table number grows. One character gives 24sp, two give
            // 22sp, and zero or three or more give 16sp. For example, "7" is 24sp, "12" is 22sp
            // and "105" is 16sp.
            val numberOfChars = fragment.binding.orderConfirmationTableServiceNumberTextView.length()
            if (numberOfChars == 1) {
                fragment.binding.orderConfirmationTableServiceNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f)
            } else if (numberOfChars == 2) {
                fragment.binding.orderConfirmationTableServiceNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
            } else {
                fragment.binding.orderConfirmationTableServiceNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            }
        }

        @JvmStatic
        fun showPodViewsWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            showPodViews(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackTableServiceContinueWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            trackTableServiceContinue(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyFulfillmentZonesEnabled(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // This always enables fulfillment zones and never disables them.
            fragment.setFulfillmentZonesEnabled(true)
        }

        @JvmStatic
        fun setCheckedOutOrderWithTelemetry(fragment: OrderConfirmationFragment, order: Order?, point: JoinPoint?,
                                            logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setCheckedOutOrder(fragment, order, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun adjustTableNumberTextSizeWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            adjustTableNumberTextSize(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getOrderStatusMessage(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // A cash order takes priority over the pod-closed and kitchen messages. It also sets
            // the received text view as a side effect. Pod 0 gets the pay-when-you-arrive text
            // with the lowercased pod name, and every other pod gets the pay-at-drive-thru text.
            if (AppCoreUtils.isCashOrder()) {
                fragment.binding.orderConfirmationOrderReceivedTextView.setText(fragment.mContext.getString(R.string.roa_order_received))
                return if (fragment.podType == 0) {
                    String.format(fragment.mContext.getString(R.string.roa_pay_when_arrive_text_android), fragment.getPodName().toLowerCase())
                } else {
                    fragment.mContext.getString(R.string.roa_pay_with_cash_at_drive_thru)
                }
            }
            if (fragment.isAddressFallback) {
                // ". " is appended to the heading before formatting, so the pod name fills the
                // heading's placeholder and the description follows after the full stop.
                return (String.format(fragment.mContext.getString(R.string.roa_pod_closed_cancellation_heading_android) + ". ", fragment.getPodName())
                        + fragment.mContext.getString(R.string.roa_podClosed_cancellation_description))
            }
            // Once the order is in the kitchen, the ready-soon text replaces the default status.
            return if (OrderHelper.isRoaOrderInKitchen()) {
                fragment.mContext.getString(R.string.roa_order_will_be_ready_soon)
            } else {
                fragment.getDefaultStatusMessage()
            }
        }

        @JvmStatic
        fun enableFulfillmentZonesWithTelemetry(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            applyFulfillmentZonesEnabled(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackOperation(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setTraversalAfterThankYou(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // mContext must be a McDBaseActivity here as well. The thank-you text is read after
            // the map image.
            AccessibilityUtil.setAccessibilityTraversalAfter((fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationThankYouTextView), (fragment.mContext as McDBaseActivity).findViewById<View>(R.id.orderConfirmationMapImageView))
        }

        @JvmStatic
        fun showTableServiceViews(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Table service hides the arrival, check-in and pod-detail sections and shows only the
            // store address block.
            fragment.binding.orderConfirmationArrivalLayout.setVisibility(View.GONE)
            fragment.binding.orderConfirmationCheckInLayout.setVisibility(View.GONE)
            fragment.binding.orderConfirmationPodDetailsLayout.setVisibility(View.GONE)
            fragment.binding.orderConfirmationStoreAddressLayout.setVisibility(View.VISIBLE)
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.setVisibility(View.VISIBLE)
            // Each text below switches on whether the order is in the kitchen. In the kitchen it
            // reads going-to / find a table / prepping at, and before that it reads paid /
            // prepping your order / go to.
            fragment.binding.orderConfirmationOrderReceivedTextView.setText(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_going_to_mcdonalds_android)
            else
                fragment.mContext.getString(R.string.roa_order_paid))
            fragment.binding.orderConfirmationThankYouTextView.setText(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_find_a_table)
            else
                fragment.mContext.getString(R.string.roa_prepping_your_order))
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.setText(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_prepping_order_at)
            else
                fragment.mContext.getString(R.string.roa_go_to))
            fragment.binding.orderConfirmationMapImageView.setImageResource(fragment.getMapIconResource())
            fragment.binding.orderConfirmationThankYouTextView.setContentDescription(if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_find_a_table_service_spot) + (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
            else
                fragment.mContext.getString(R.string.roa_prepping_your_order) + (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three)))
            // The status text and its spoken description come from the same getOrderStatusText
            // call result.
            fragment.binding.orderConfirmationOrderStatusTextView.setText(fragment.getOrderStatusText())
            fragment.binding.orderConfirmationOrderStatusTextView.setContentDescription(fragment.getOrderStatusText())
        }
    }
}
