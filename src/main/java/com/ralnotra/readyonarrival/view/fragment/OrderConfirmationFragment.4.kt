package com.ralnotra.readyonarrival.view.fragment

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.location.LocationUpdatesService
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.LocationFarAwayActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.view.adapters.OrderConfirmationAdapter
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import android.view.View
import java.util.ArrayList
import java.util.Locale

/**
 * Confirmation screen for an order placed for ready-on-arrival pickup. The companion holds each
 * tracked step as an extension function plus an "Advice" wrapper that runs it and then reports the
 * join point to telemetry.
 */
class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    lateinit var binding: FragmentRoaOrderConfirmationBinding
    var order: Order? = null
    var restaurant: Restaurant? = null
    /**
     * Branches on this value: 1 shows the check-in code, 0 with isDriveThru may show the
     * pay-inside text, and 4 and 99 get their own view setup in refreshOrderStatus.
     */
    var podType: Int = 0
    var isDriveThru = false
    lateinit var viewModel: OrderConfirmationVM

    /**
     * Set by refreshOrderStatus and cleared by whichever focus helper consumes it, so the header
     * focus request happens once per refresh.
     */
    var needsAccessibilityFocus = false
    var checkedOutOrderLoaded = false
    val orderStatusReceiver: BroadcastReceiver = OrderStatusReceiver(this)

    companion object {
        @JvmStatic
        public fun OrderConfirmationFragment.trackOrderConfirmation(point: JoinPoint?) {
            // Tracking data is prepared before the content name is cleared and the beacon sent, so
            // the beacon carries it.
            this@trackOrderConfirmation.prepareTrackingData()
            AnalyticsHelper.getInstance().setContentName("")
            // The restaurant id is attached only when a restaurant is set; otherwise the beacon
            // goes out without it.
            if (restaurant != null) {
                AnalyticsHelper.getInstance().putAnalyticsValue("restaurant.id", restaurant!!.id)
            }
            AnalyticsHelper.getExistingInstance().trackBeacon("Order Details", "Order Confirmation", "Ordering > Confirmation", "1098")
            // The receipt is shown only when both the order and its baseCart are present.
            if (this@trackOrderConfirmation.order != null && this@trackOrderConfirmation.order!!.baseCart != null) {
                val orderNumber: String = this@trackOrderConfirmation.order!!.baseCart.productionResponse.displayOrderNumber
                showOrderReceipt(this@trackOrderConfirmation.getHostActivity(), this@trackOrderConfirmation.checkedOutOrderLoaded, orderNumber)
            }
        }

        // Runs the method body, then reports the join point to telemetry.
        @JvmStatic
        public fun OrderConfirmationFragment.trackOrderConfirmationAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackOrderConfirmation(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.checkLocationStatus(list: List<Restaurant>, str: String, point: JoinPoint?): String {
            // An empty list returns LOCATION_FAR_AWAY before str is parsed, so str is only read
            // when there are restaurants to compare.
            return if (AppCoreUtils.isEmpty(list)) {
                "LOCATION_FAR_AWAY"
            } else {
                // str must be a decimal number; toLong throws NumberFormatException otherwise.
                if (this@checkLocationStatus.isRestaurantNearby(list, str.toLong())) {
                    "ROA_ORDER_ONPREMISE_CONFIRMATION"
                } else {
                    "ROA_WRONG_LOCATION"
                }
            }
        }

        // Runs the method body, then reports the join point and its result to telemetry.
        @JvmStatic
        public fun OrderConfirmationFragment.checkLocationStatusAdvice(list: List<Restaurant>, str: String, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val status = checkLocationStatus(list, str, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, status)
            }
            return status
        }

        // Runs the error handler, then logs the join point when a telemetry manager exists; always
        // returns null.
        @JvmStatic
        public fun OrderConfirmationFragment.handleReleaseOrderErrorAdvice(e: McDException, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleReleaseOrderError(e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.updateOrderNumberText(point: JoinPoint?) {
            // Does nothing until the order, its baseCart, the binding and the context are all
            // available, so it can be called before the view exists.
            if (this@updateOrderNumberText.order != null && this@updateOrderNumberText.order!!.baseCart != null && this@updateOrderNumberText::binding.isInitialized && this@updateOrderNumberText.mContext != null) {
                val i: Int = this@updateOrderNumberText.podType
                if (i == 1) {
                    // Pod 1 shows only the first four characters of the check-in code. A code
                    // shorter than four characters makes substring throw, and an empty code leaves
                    // the text unchanged.
                    if (AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.checkInCode)) {
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text =
                            this@updateOrderNumberText.mContext.getString(R.string.roa_your_order) + " " + String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_voice_code_android),
                                this@updateOrderNumberText.order!!.baseCart.checkInCode.substring(0, 4))
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.contentDescription = this@updateOrderNumberText.mContext.getString(R.string.roa_your_order) + " " + String.format(
                            this@updateOrderNumberText.mContext.getString(R.string.roa_voice_code_android),
                            this@updateOrderNumberText.order!!.baseCart.checkInCode.substring(0, 4)) + ", " + this@updateOrderNumberText.mContext.getString(R.string.title_accessibility_heading)
                    }
                } else if ((i == 0 && this@updateOrderNumberText.isDriveThru) && (AppCoreUtils.isCashOrder() || !this@updateOrderNumberText.order!!.baseCart.isPaidOrder)) {
                    this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text = this@updateOrderNumberText.mContext.getString(R.string.roa_your_order)
                    if (this@updateOrderNumberText.order!!.baseCart.productionResponse != null && AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.productionResponse.displayOrderNumber)) {
                        this@updateOrderNumberText.binding.orderConfirmationFindCrewMemberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_goto_find_crew_member_to_pay_android), this@updateOrderNumberText.mContext.getString(R.string.roa_pod_inside_text), this@updateOrderNumberText.order!!.baseCart.productionResponse.displayOrderNumber)
                    } else if (AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.checkInCode)) {
                        this@updateOrderNumberText.binding.orderConfirmationFindCrewMemberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_goto_find_crew_member_to_pay_android), this@updateOrderNumberText.mContext.getString(R.string.roa_pod_inside_text), "#" + this@updateOrderNumberText.order!!.baseCart.checkInCode.substring(0, 4))
                    }
                } else if (this@updateOrderNumberText.order!!.baseCart.productionResponse != null && AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.productionResponse.displayOrderNumber)) {
                    this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.productionResponse.displayOrderNumber)
                    this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.contentDescription = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.productionResponse.displayOrderNumber) + ", " + this@updateOrderNumberText.mContext.getString(R.string.title_accessibility_heading)
                } else {
                    if (AppCoreUtils.isNotEmpty(this@updateOrderNumberText.order!!.baseCart.checkInCode)) {
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.text = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.checkInCode.substring(0, 4))
                        this@updateOrderNumberText.binding.orderConfirmationOrderNumberTextView.contentDescription = String.format(this@updateOrderNumberText.mContext.getString(R.string.roa_your_order_android), this@updateOrderNumberText.order!!.baseCart.checkInCode.substring(0, 4)) + ", " + this@updateOrderNumberText.mContext.getString(R.string.title_accessibility_heading)
                    }
                }
            }
        }

        @JvmStatic
        public fun OrderConfirmationFragment.updateOrderNumberTextAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateOrderNumberText(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.openLocationFarAway(point: JoinPoint?) {
            // The view stays disabled here; nothing in this method enables it again.
            this@openLocationFarAway.binding.orderConfirmationAlreadyHereTextView.setEnabled(false)
            val intent = Intent(getHostActivity(), LocationFarAwayActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776)
            startActivityForResult(intent, 1012)
        }

        @JvmStatic
        public fun OrderConfirmationFragment.openLocationFarAwayAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openLocationFarAway(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.focusTakeASeatHeader(point: JoinPoint?) {
            // Acts only when a refresh asked for focus and the take-a-seat layout is showing; the
            // flag is cleared at the end so later calls do nothing.
            if (this@focusTakeASeatHeader.needsAccessibilityFocus && this@focusTakeASeatHeader.binding.takeASeatLayout.visibility == View.VISIBLE) {
                this@focusTakeASeatHeader.updateStatusVisibility(false)
                this@focusTakeASeatHeader.refreshStatusViews()
                this@focusTakeASeatHeader.binding.orderConfirmationTakeASeatHeaderTextView.isFocusable = true
                this@focusTakeASeatHeader.binding.orderConfirmationTakeASeatHeaderTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // Status views are refreshed before focus is requested, so focus lands on the
                // final layout.
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(this@focusTakeASeatHeader.binding.orderConfirmationTakeASeatHeaderTextView, null)
                this@focusTakeASeatHeader.needsAccessibilityFocus = false
            }
        }

        @JvmStatic
        public fun OrderConfirmationFragment.focusTakeASeatHeaderAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            focusTakeASeatHeader(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.requestOrderStatus(point: JoinPoint?) {
            // The geofence check uses the currently stored store id; success or failure is passed
            // to handleStatusError.
            this@requestOrderStatus.viewModel.verifyGeoFence(
                StoreHelper.getStoreId()) { success, exception, errorInfo ->
                this@requestOrderStatus.handleStatusError(success, exception, errorInfo) }
        }

        @JvmStatic
        public fun OrderConfirmationFragment.requestOrderStatusAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            requestOrderStatus(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.stopOrderTracking(e: McDException, point: JoinPoint?) {
            // The location service is stopped only if running, and the status receiver is
            // unregistered before onOrderError, so no further status broadcasts reach this
            // fragment during error handling.
            if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, this@stopOrderTracking.getHostActivity())) {
                OrderHelper.stopService(this@stopOrderTracking.getHostActivity())
            }
            NotificationCenter.getSharedInstance().unregisterReceiver(this@stopOrderTracking.orderStatusReceiver)
            AppDialogUtilsExtended.stopActivityIndicator()
            this@stopOrderTracking.onOrderError(e)
        }

        @JvmStatic
        public fun OrderConfirmationFragment.stopOrderTrackingAdvice(e: McDException, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            stopOrderTracking(e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.refreshOrderStatus(point: JoinPoint?) {
            val podtype: Int = this@refreshOrderStatus.podType
            // Pods 4 and 99 set up their own views; other pod types go straight to the status
            // step.
            if (podtype == 4) {
                this@refreshOrderStatus.setupPodFourViews()
            } else if (podtype == 99) {
                this@refreshOrderStatus.setupPod99Views()
            }
            // Set before the state changes below, so the focus helpers run by those changes see
            // it.
            this@refreshOrderStatus.needsAccessibilityFocus = true
            // An order already in the kitchen, or a drive-thru switched to another pod, skips the
            // release call and goes straight to the kitchen state.
            if (OrderHelper.isRoaOrderInKitchen() || AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                this@refreshOrderStatus.showOrderInKitchenState()
            } else {
                this@refreshOrderStatus.viewModel.callReleaseApi(this@refreshOrderStatus.podType, this@refreshOrderStatus.order, true)
            }
        }

        @JvmStatic
        public fun OrderConfirmationFragment.refreshOrderStatusAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderStatus(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.showOrderReadyState(point: JoinPoint?) {
            // Arrival options, curbside picker and already-here prompt are hidden; only the store
            // address section stays visible.
            this@showOrderReadyState.binding.arrivalOptionsLayout.visibility = View.GONE
            this@showOrderReadyState.binding.curbsideSpotPickerLayout.visibility = View.GONE
            this@showOrderReadyState.binding.alreadyHereLayout.visibility = View.GONE
            this@showOrderReadyState.binding.storeAddressLayout.visibility = View.VISIBLE
            this@showOrderReadyState.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.VISIBLE
            // Each text below is chosen again from isRoaOrderInKitchen, so all of them assume its
            // answer does not change during this method.
            this@showOrderReadyState.binding.orderConfirmationOrderReceivedTextView.text = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_going_to_mcdonalds_android) else this@showOrderReadyState.mContext.getString(R.string.roa_order_paid)
            this@showOrderReadyState.binding.orderConfirmationThankYouTextView.text = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_find_a_curbside_spot_android) else this@showOrderReadyState.mContext.getString(R.string.roa_prepping_your_order)
            this@showOrderReadyState.binding.orderConfirmationStoreAddressHeadingTextView.text = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_prepping_order_at) else this@showOrderReadyState.mContext.getString(R.string.roa_go_to)
            this@showOrderReadyState.binding.orderStatusImageView.setImageResource(this@showOrderReadyState.getOrderStatusImage())
            // The description adds the three-of-three step label to the visible text.
            this@showOrderReadyState.binding.orderConfirmationThankYouTextView.contentDescription = if (OrderHelper.isRoaOrderInKitchen()) this@showOrderReadyState.mContext.getString(R.string.roa_find_a_curbside_spot_android) + ", " + this@showOrderReadyState.mContext.getString(R.string.roa_accessibility_three_of_three) else this@showOrderReadyState.mContext.getString(R.string.roa_prepping_your_order) + ", " + this@showOrderReadyState.mContext.getString(R.string.roa_accessibility_three_of_three)
            this@showOrderReadyState.binding.orderConfirmationOrderStatusTextView.text = this@showOrderReadyState.getOrderStatusText()
            this@showOrderReadyState.binding.orderConfirmationOrderStatusTextView.contentDescription = this@showOrderReadyState.getOrderStatusText()
        }

        @JvmStatic
        public fun OrderConfirmationFragment.showOrderReadyStateAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOrderReadyState(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.populateInstructions(point: JoinPoint?) {
            // Clearing first keeps repeated calls from stacking extra rows.
            this@populateInstructions.binding.instructionsContainer.removeAllViews()
            this@populateInstructions.binding.instructionsLayout.visibility = View.VISIBLE
            // The loop below reads exactly three entries, so this array must keep three
            // instructions.
            val instructions: Array<String> = arrayOf(this@populateInstructions.mContext.getString(R.string.roa_oal_enter_the_order_ahead_lane), this@populateInstructions.mContext.getString(R.string.roa_oal_share_your_order_code_at_speaker), this@populateInstructions.mContext.getString(R.string.roa_oal_confirm_your_order_at_speaker))
            for (i in 0..2) {
                // Inflated with attachToRoot false, so the row has no parent yet; the layout root
                // must be a ConstraintLayout or the cast throws.
                val view: ViewGroup = this@populateInstructions.layoutInflater.inflate(R.layout.pod_summary_instruction_layout, this@populateInstructions.binding.instructionsContainer, false) as ConstraintLayout
                val orderInstructionNumber: McDTextView = view.findViewById(R.id.orderConfirmationPodInstructionRowTextView)
                val orderInstructionText: McDTextView = view.findViewById(R.id.orderConfirmationPodInstructionDescTextView)
                // Rows are numbered from one, so i = 0, 1, 2 gives "1.", "2.", "3.".
                orderInstructionNumber.text = "${i + 1}."
                orderInstructionText.text = instructions[i]
                // Both text views are children of the inflated row, so removing and re-adding them
                // moves them to the end of the row's children.
                if (orderInstructionNumber.parent != null) {
                    (orderInstructionNumber.parent as ViewGroup).removeView(orderInstructionNumber)
                }
                if (orderInstructionText.parent != null) {
                    (orderInstructionText.parent as ViewGroup).removeView(orderInstructionText)
                }
                view.addView(orderInstructionNumber)
                view.addView(orderInstructionText)
                // Screen readers read each row as one item: the number followed directly by the
                // instruction text.
                view.contentDescription = "${orderInstructionNumber.text}${orderInstructionText.text}"
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                this@populateInstructions.binding.instructionsContainer.addView(view)
            }
        }

        @JvmStatic
        public fun OrderConfirmationFragment.populateInstructionsAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            populateInstructions(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.focusCurbsideSpotHeader(point: JoinPoint?) {
            // Same once-only focus rule as the take-a-seat header, applied to the curbside spot
            // picker when it is visible.
            if (this@focusCurbsideSpotHeader.needsAccessibilityFocus && this@focusCurbsideSpotHeader.binding.curbsideSpotPickerLayout.visibility == View.VISIBLE) {
                this@focusCurbsideSpotHeader.updateStatusVisibility(false)
                this@focusCurbsideSpotHeader.refreshStatusViews()
                this@focusCurbsideSpotHeader.binding.orderConfirmationCurbsideSpotPickerHeaderTextView.isFocusable = true
                this@focusCurbsideSpotHeader.binding.orderConfirmationCurbsideSpotPickerHeaderTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(this@focusCurbsideSpotHeader.binding.orderConfirmationCurbsideSpotPickerHeaderTextView, null)
                this@focusCurbsideSpotHeader.needsAccessibilityFocus = false
            }
        }

        @JvmStatic
        public fun OrderConfirmationFragment.focusCurbsideSpotHeaderAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            focusCurbsideSpotHeader(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.setupOrderItemsList(point: JoinPoint?) {
            // Each call installs a new adapter built from the current store ids.
            val storeIds: ArrayList<String> = getStoreIds()
            binding.orderItemsRecyclerView.layoutManager = LinearLayoutManager(mContext)
            val itemsAdapter: RecyclerView.Adapter<OrderConfirmationAdapter.ViewHolder> = OrderConfirmationAdapter(mContext, storeIds)
            binding.orderItemsRecyclerView.adapter = itemsAdapter
            // The range covers one position per store id, starting at 0.
            itemsAdapter.notifyItemRangeChanged(0, storeIds.size)
        }

        @JvmStatic
        public fun OrderConfirmationFragment.setupOrderItemsListAdvice(point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupOrderItemsList(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.logExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        public fun OrderConfirmationFragment.openMapsForStore(point: JoinPoint?) {
            // Does nothing when no restaurant is set.
            restaurant?.let {
                // The restaurant name is the map label; addressLine1 is used only when the name is
                // null.
                val addressLine1: String = if (it.name != null) it.name else it.address.addressLine1
                val latitude = it.location.latitude
                val longitude = it.location.longitude
                // Locale.US keeps '.' as the decimal separator in the coordinates
                val uri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f,(%s)", latitude, longitude, addressLine1))
                val intent = Intent("android.intent.action.VIEW", uri)
                val queryIntentActivities = requireActivity().packageManager.queryIntentActivities(intent, 65536)
                // More than one handler shows a chooser, exactly one is launched directly, and
                // none shows a warning and records an error alert.
                if (queryIntentActivities.size > 1) {
                    startActivity(
                        Intent.createChooser(
                            intent,
                            mContext.getString(R.string.restaurant_detail_choose_app)
                        )
                    )
                } else if (queryIntentActivities.size == 1) {
                    startActivity(intent)
                } else {
                    // The warning is shown only when a host activity exists, but the analytics
                    // error is recorded either way.
                    if (getHostActivity() != null) {
                        (getHostActivity() as McDBaseActivity).showErrorNotification(
                            R.string.no_maps_application,
                            false,
                            false,
                            AlertType.WARNING)
                    }
                    AnalyticsHelper.getInstance().putAnalyticsValue("error.code", "none")
                    AnalyticsHelper.getInstance().trackErrorAlert(mContext.getString(R.string.no_maps_application), "Front-End")
                }
            }
        }
    }
}
