package com.ralnotra.readyonarrival.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.location.LocationUpdatesService
import com.ralnotra.mcdcoreapp.order.model.CartOfferWrapper
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.order.model.CartPromotionWrapper
import com.ralnotra.mcdcoreapp.order.model.CartWrapper
import com.ralnotra.mcdcoreapp.order.model.ProductSetWrapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.model.CostExclusiveCartProduct
import com.ralnotra.order.presenter.TableServiceValidator
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.TableServiceManager
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {
    @JvmField
    var checkedOutOrderLoaded: Boolean = false
    @JvmField
    var indicatorActive: Boolean = false
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    @JvmField
    var driveThruLinkHidden: Boolean = false
    @JvmField
    var podType: Int = 0
    @JvmField
    var curbsideNumber: String? = null
    @JvmField
    var restaurant: Restaurant? = null
    @JvmField
    var order: Order? = null
    lateinit var viewModel: OrderConfirmationVM

    companion object {

        @JvmField
        var showOrderReceiptJoinPoint: JoinPoint.StaticPart? = null

        @JvmStatic
        fun bindRestaurantDetailsBody(fragment: OrderConfirmationFragment, restaurant: Restaurant?, point: JoinPoint) {
            // The checked-out order is read from CartViewModel only until checkedOutOrderLoaded is
            // set. After that, the order already held by the fragment is kept.
            if (!fragment.checkedOutOrderLoaded) {
                fragment.order = CartViewModel.getInstance().checkedOutOrder
            }
            // unit 2 is sp
            fragment.binding.orderConfirmationStoreAddressTextView.setTextSize(2, 18.0f)
            if (restaurant != null && restaurant.address != null
                    && AppCoreUtils.isNotEmpty(restaurant.address.addressLine1)) {
                val orderConfirmationStoreAddressTextView: TextView = fragment.binding.orderConfirmationStoreAddressTextView
                val context: Context = fragment.fragmentContext
                val roaGoTo = R.string.roa_go_to
                // The address line is prefixed with the "go to" string. The spoken description
                // also appends the heading label. Without a non-empty addressLine1, the text view
                // keeps whatever it already shows.
                orderConfirmationStoreAddressTextView.text = context.getString(roaGoTo) +
                        (" " + restaurant.address.addressLine1)
                fragment.binding.orderConfirmationStoreAddressTextView.contentDescription = fragment.fragmentContext.getString(roaGoTo) +
                        (" " + restaurant.address.addressLine1 + ", " +
                                fragment.fragmentContext.getString(R.string.title_accessibility_heading))
            }
            fragment.updateLinkVisibility()
            // The "already here" view is updated only when no place-order click, completion flow
            // or drive-thru pod change is flagged and the drive-thru link is not hidden.
            if (!AppCoreUtils.getPalceOrderNowClicked() && !AppCoreUtils.getROAOrderCompletionConfirmationFlow()
                    && !fragment.driveThruLinkHidden && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                fragment.updateAlreadyHereView()
            }
            val order = fragment.order
            // Order status is fetched only when the cart has a check-in code. During the
            // completion-confirmation flow, the pod type must also be 1. The spinner started here
            // is expected to be cleared once the status arrives. On the other path every indicator
            // is stopped, so no spinner is left running.
            if (order != null && order.baseCart != null
                    && AppCoreUtils.isNotEmpty(order.baseCart.checkInCode)
                    && (!AppCoreUtils.getROAOrderCompletionConfirmationFlow() || fragment.podType == 1)) {
                AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
                fragment.viewModel.getOrderStatus(order.baseCart.checkInCode, false)
            } else {
                fragment.indicatorActive = false
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }

        // Each advice below runs the wrapped body and reports the join point to telemetry
        @JvmStatic
        fun updateStateAdvice(fragment: OrderConfirmationFragment, state: Int, point: JoinPoint, logging: AspectLogging,
                              joinPoint: ProceedingJoinPoint): Any? {
            updateStateBody(fragment, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun processOrderStatusAdvice(fragment: OrderConfirmationFragment, status: OrderStatus?, point: JoinPoint,
                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            processOrderStatusBody(fragment, status, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setStatusTextBody(fragment: OrderConfirmationFragment, errorType: String?, stayOnScreen: Boolean?, point: JoinPoint) {
            val intent = Intent()
            intent.putExtra("ERROR_TYPE", errorType)
            // The error type travels to the cancellation screen as the "ERROR_TYPE" extra. 7005 is
            // the request code it is launched with.
            DataSourceHelper.getOrderModuleInteractor()
                    .launch("ROA_ORDER_CANCELLATION", intent, fragment.getBaseActivity(), 7005,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            // Location updates stop once the order is being cancelled, but only if the service is
            // actually running.
            if (OrderHelper.isServiceRunning(LocationUpdatesService::class.java, fragment.getBaseActivity())) {
                OrderHelper.stopService(fragment.getBaseActivity())
            }
            // Only an explicit false finishes the activity. A null or true value keeps the screen
            // open behind the cancellation screen.
            if (stayOnScreen == false) {
                fragment.requireActivity().finish()
            }
        }

        @JvmStatic
        fun buildDisplayTextAdvice(fragment: OrderConfirmationFragment, first: Int, second: Int, point: JoinPoint,
                                   logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The built text is reported to telemetry and returned unchanged. A null text is
            // reported as null.
            val text: String? = buildDisplayTextBody(fragment, first, second, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun updateProductSetsAdvice(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?, index: Int,
                                    lines: ArrayList<String>, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            updateProductSetsBody(fragment, productSets, index, lines, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun bindRestaurantDetailsAdvice(fragment: OrderConfirmationFragment, restaurant: Restaurant?, point: JoinPoint,
                                        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindRestaurantDetailsBody(fragment, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Builds the receipt lines for the products, meals, offers and promotions of the order
        @JvmStatic
        fun buildOrderItemLinesBody(fragment: OrderConfirmationFragment, point: JoinPoint): ArrayList<String> {
            val list = ArrayList<String>()
            val wrappers = ArrayList<Any>()
            val order = fragment.order
            // Products are written first. Offer and promotion product sets are appended after the
            // loop below, so the receipt order is products, then offers and promotions.
            if (order != null && order.baseCart != null && (AppCoreUtils.isNotEmpty(order.baseCart.cartProducts)
                            || AppCoreUtils.isNotEmpty(order.baseCart.cartOffers)
                            || AppCoreUtils.isNotEmpty(order.baseCart.cartPromotions))) {
                for (product: CartProduct in order.baseCart.cartProducts) {
                    var quantity = product.quantity
                    // The no-bag product from the bag-fee configuration can carry quantity 0. Its
                    // receipt line then shows 1, for example quantity 0 gives "1 <name>". The meal
                    // lines below still receive the unadjusted product.quantity.
                    if (product.productCode == AppConfigurationManager.getConfiguration().getIntForKey("ordering.bagFee.noBagProductCode")
                            && product.quantity == 0) {
                        quantity++
                    }
                    list.add(quantity.toString() + (" " + product.product.productName.longName))
                    if (product.isMeal) {
                        val cartProductWrapper: CartProductWrapper = CartWrapper.getCartProductWrapper(product)
                        fragment.addMealLines(CostExclusiveCartProduct(order.baseCart, cartProductWrapper,
                                "ORDER_RECEIPT"), list, product.quantity)
                    }
                }
                // Offer and promotion wrappers are built only when at least one of the two lists
                // has entries.
                if (!AppCoreUtils.isEmpty(order.baseCart.cartOffers)
                        || !AppCoreUtils.isEmpty(order.baseCart.cartPromotions)) {
                    val wrapper = CartWrapper()
                    wrapper.setCart(order.baseCart)
                    fragment.collectProductSetWrappers(wrappers, wrapper.cartPromotionsWrapper, wrapper.cartOffersWrapper)
                }
            }
            if (!wrappers.isEmpty()) {
                for (wrapper in wrappers) {
                    // Offers and promotions add lines the same way. The continue keeps an offer
                    // from also being checked as a promotion.
                    if (wrapper is CartOfferWrapper) {
                        fragment.addProductSetLines(wrapper.productSetWrappers, list)
                        continue
                    }
                    if (wrapper is CartPromotionWrapper) {
                        fragment.addProductSetLines(wrapper.productSetWrappers, list)
                    }
                }
            }
            return list
        }

        @JvmStatic
        fun setStatusTextAdvice(fragment: OrderConfirmationFragment, errorType: String?, stayOnScreen: Boolean?, point: JoinPoint,
                                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setStatusTextBody(fragment, errorType, stayOnScreen, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun addProductSetLinesBody(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?,
                                   lines: ArrayList<String>, point: JoinPoint) {
            if (AppCoreUtils.isNotEmpty(productSets)) {
                // The null assertion holds because isNotEmpty has already rejected null and empty
                // lists.
                val size = productSets!!.size
                for (i in 0 until size) {
                    // Each index is handed to updateProductSets, which appends to the shared lines
                    // list, so lines follow the product-set order.
                    fragment.updateProductSets(productSets, i, lines)
                }
            }
        }

        @JvmStatic
        fun startLocationServiceBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            // The handler is bound to the main looper, so messages the location service sends back
            // through the Messenger run on the UI thread.
            val handler = fragment.IncomingMessageHandler(Looper.getMainLooper())
            val startFoodGeoFenceProximity = RoaConfigHelper.getStartFoodGeoFenceProximity(fragment.viewModel.getCapacity(fragment.restaurant))
            val intent = Intent(ApplicationContext.getAppContext(), LocationUpdatesService::class.java)
            intent.putExtra("MSG_INTENT_KEY", Messenger(handler))
            intent.putExtra("RADIUS", startFoodGeoFenceProximity)
            // restaurant must be set before this runs. A null restaurant throws here, after the
            // intent has been partly built.
            intent.putExtra("STORE_LAT", fragment.restaurant!!.location.latitude)
            intent.putExtra("STORE_LON", fragment.restaurant!!.location.longitude)
            // Without a base activity the service is not started and nothing is reported.
            if (fragment.getBaseActivity() != null) {
                // From API 26, a background start needs startForegroundService. The service must
                // then call startForeground within the platform's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    fragment.getBaseActivity().startForegroundService(intent)
                } else {
                    fragment.getBaseActivity().startService(intent)
                }
            }
        }

        @JvmStatic
        fun buildOrderItemLinesAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            // The receipt lines are reported to telemetry as the same list instance that is
            // returned.
            val list = buildOrderItemLinesBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, list)
            }
            return list
        }

        @JvmStatic
        fun launchOrderReceipt(activity: Activity, showOrderNumber: Boolean, orderNumber: String?) {
            // The join point arguments are packed in declaration order, with the boolean boxed, so
            // telemetry sees the same values the method was called with.
            val point = Factory.makeJP(showOrderReceiptJoinPoint, null, null,
                    arrayOf<Any?>(activity, Conversions.booleanObject(showOrderNumber), orderNumber))
            // The same join point is passed both as the plain point and as the proceeding point.
            launchOrderReceiptAdvice(activity, showOrderNumber, orderNumber, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun buildTableServiceBody(fragment: OrderConfirmationFragment, point: JoinPoint): TableService {
            val tableServiceProvider: TableServiceValidator = TableServiceManager.getTableServiceProvider()
            val service = TableService()
            val currentRestaurant = StoreHelper.getCurrentRestaurant()
            val curbsideNumber = fragment.curbsideNumber
            // The curbside number is normalized by parsing it and turning it back into text, so
            // "07" becomes "7" and null becomes "0". Text that is not a whole number throws
            // NumberFormatException here. The normalized value is written back, and the
            // table-service screen later shows it and formats it into the description.
            val number = (if (curbsideNumber != null) Integer.parseInt(curbsideNumber) else 0).toString()
            fragment.curbsideNumber = number
            if (currentRestaurant != null) {
                // Zone-based service is checked before tag-based, so a restaurant that reports
                // both gets only a zone id. Exactly one of the three ids is set on the returned
                // TableService.
                if (tableServiceProvider.isZoneBasedTableService(currentRestaurant)) {
                    service.setTableServiceZoneId(Integer.parseInt(fragment.curbsideNumber!!))
                } else if (tableServiceProvider.isTagBasedTableService(currentRestaurant)) {
                    service.setTableTagId(Integer.parseInt(fragment.curbsideNumber!!))
                } else {
                    service.setTableServiceId(Integer.parseInt(fragment.curbsideNumber!!))
                }
            } else {
                // With no current restaurant, the plain table service id is used.
                service.setTableServiceId(Integer.parseInt(number))
            }
            return service
        }

        @JvmStatic
        fun addProductSetLinesAdvice(fragment: OrderConfirmationFragment, productSets: List<ProductSetWrapper>?,
                                     lines: ArrayList<String>, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            addProductSetLinesBody(fragment, productSets, lines, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun enableOrderReceivedAccessibilityBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.binding.orderConfirmationOrderReceivedTextView)
        }

        @JvmStatic
        fun startLocationServiceAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            startLocationServiceBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun checkGeoFenceAdvice(fragment: OrderConfirmationFragment, radius: Double, point: JoinPoint, logging: AspectLogging,
                                joinPoint: ProceedingJoinPoint): Any? {
            // The boolean result is boxed once, and that same object goes to telemetry and back to
            // the caller.
            val result: Any? = Conversions.booleanObject(checkGeoFenceBody(fragment, radius, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun launchOrderReceiptBody(activity: Activity, showOrderNumber: Boolean, orderNumber: String?, point: JoinPoint) {
            val intent = Intent()
            // The order number is passed only when it is requested and non-empty, and either the
            // completion-confirmation flag is stored or the previous pod is 1. An unset pod reads
            // as -1, so the number is omitted.
            if (showOrderNumber && AppCoreUtils.isNotEmpty(orderNumber) && (DataSourceHelper.getLocalCacheManagerDataSource()
                            .getBoolean("IS_ROA_ORDER_COMPLETED_CONFIRMATION_FLOW", false)
                            || DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1) == 1)) {
                intent.putExtra("FOUNDATIONAL_ORDER_NO", orderNumber)
            }
            // The cancel-order button is requested on every receipt launch, whether or not the
            // number is shown.
            intent.putExtra("ROA_SHOW_CANCEL_ORDER_CTA", true)
            DataSourceHelper.getOrderModuleInteractor()
                    .launch("ORDER_RECEIPT", intent, activity, 9321,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }

        @JvmStatic
        fun buildTableServiceAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            val service = buildTableServiceBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, service)
            }
            return service
        }

        @JvmStatic
        fun enableOrderReceivedAccessibilityAdvice(fragment: OrderConfirmationFragment, point: JoinPoint, logging: AspectLogging,
                                                   joinPoint: ProceedingJoinPoint): Any? {
            enableOrderReceivedAccessibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getPodClosedCancellationDescriptionBody(fragment: OrderConfirmationFragment, point: JoinPoint): String {
            // The pod-closed cancellation text is a fixed string resource and does not depend on
            // the order.
            return fragment.getStringResource(R.string.roa_podClosed_cancellation_description)
        }

        @JvmStatic
        fun launchOrderReceiptAdvice(activity: Activity, showOrderNumber: Boolean, orderNumber: String?, point: JoinPoint,
                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchOrderReceiptBody(activity, showOrderNumber, orderNumber, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getTelemetryManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setClickListenersBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            fragment.binding.orderConfirmationOrderDetailsTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationGetDirectionTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationAlreadyHereTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationGetHelpTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationLinkTextView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationFirstActionView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationSecondActionView.setOnClickListener(fragment)
            fragment.binding.orderConfirmationThirdActionView.setOnClickListener(fragment)
        }

        // Switches the screen to the table service state
        @JvmStatic
        fun showTableServiceStateBody(fragment: OrderConfirmationFragment, point: JoinPoint) {
            fragment.binding.orderConfirmationTableServiceContainer.visibility = View.VISIBLE
            // The status container and link are hidden so only the table-service container shows
            // in this state.
            fragment.binding.orderConfirmationStatusContainer.visibility = View.GONE
            fragment.binding.orderConfirmationLinkTextView.visibility = View.GONE
            // The order-received text is dropped from accessibility focus here, even though its
            // text and description are set below.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.binding.orderConfirmationOrderReceivedTextView)
            fragment.setLinkVisibility(false)
            fragment.binding.orderConfirmationTableServiceNumberTextView.text = fragment.curbsideNumber
            fragment.updateStoreAddressView()
            fragment.removeOrderView()
            fragment.reloadOrderView()
            fragment.updateStatusIcons()
            val orderConfirmationCurbsideTableServiceTextView: TextView = fragment.binding.orderConfirmationCurbsideTableServiceTextView
            val context: Context = fragment.fragmentContext
            val roaOrderAlmostReadyStatus = R.string.roa_order_almost_ready_status
            orderConfirmationCurbsideTableServiceTextView.text = context.getString(roaOrderAlmostReadyStatus)
            fragment.binding.orderConfirmationCurbsideTableServiceTextView.contentDescription = fragment.fragmentContext.getString(roaOrderAlmostReadyStatus) +
                    fragment.fragmentContext.getString(R.string.title_accessibility_heading)
            // The format argument is the normalized curbside number stored by the table-service
            // build.
            fragment.binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = String.format(
                    fragment.fragmentContext.getString(R.string.roa_bring_it_to_table_android), fragment.curbsideNumber)
            val orderConfirmationOrderReceivedTextView: TextView = fragment.binding.orderConfirmationOrderReceivedTextView
            val receivedContext: Context = fragment.fragmentContext
            val roaAtATable = R.string.roa_at_a_table
            orderConfirmationOrderReceivedTextView.text = receivedContext.getString(roaAtATable)
            // The spoken description marks this as completed, step one of three. The thank-you
            // text below is announced as step three of three.
            fragment.binding.orderConfirmationOrderReceivedTextView.contentDescription = (fragment.fragmentContext.getString(R.string.roa_accessibility_completed)
                    + ", " + fragment.fragmentContext.getString(roaAtATable) + ", "
                    + fragment.fragmentContext.getString(R.string.roa_accessibility_one_of_three))
            val orderConfirmationThankYouTextView: TextView = fragment.binding.orderConfirmationThankYouTextView
            val thankYouContext: Context = fragment.fragmentContext
            val roaThankuEnjoy = R.string.roa_thanku_enjoy
            orderConfirmationThankYouTextView.text = thankYouContext.getString(roaThankuEnjoy)
            fragment.binding.orderConfirmationThankYouTextView.contentDescription = fragment.fragmentContext.getString(roaThankuEnjoy) +
                    (", " + fragment.fragmentContext.getString(R.string.roa_accessibility_three_of_three))
        }

        // Cancels on reverted payments and goes home once the order is finalized
        @JvmStatic
        fun handleOrderStatusUpdateBody(fragment: OrderConfirmationFragment, status: OrderStatus?, point: JoinPoint) {
            // The indicator flag is cleared before the null check, so a missing status still ends
            // the loading state.
            fragment.indicatorActive = false
            if (status == null) {
                return
            }
            // A reverted or to-be-reverted payment opens the cancellation screen with error type
            // "2" and closes this activity. Any status other than these and the two finalized ones
            // leaves the screen unchanged.
            if ("PaymentReverted" != status.status && "PaymentToRevert" != status.status) {
                if ("FinalizedAttended" == status.status || "FinalizedUnattended" == status.status) {
                    val order = fragment.order
                    if (order != null && order.baseCart != null && order.baseCart.productionResponse != null) {
                        // The display order number from the status is copied onto the production
                        // response before the thank-you card starts and the cache is cleared.
                        order.baseCart.productionResponse
                                .setDisplayOrderNumber(status.displayOrderNumber)
                    }
                    fragment.viewModel.startThankYouCardAndClearCache(status)
                    val intent = Intent()
                    // NEW_TASK is required because the launch uses the application context rather
                    // than an activity. CLEAR_TASK drops the back stack, so Back does not return
                    // to this confirmation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
                }
            } else {
                fragment.setStatusText("2", false)
            }
        }
    }
}
