package com.ralnotra.readyonarrival.view.fragment

import android.content.BroadcastReceiver
import android.view.View
import androidx.lifecycle.Observer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.order.model.DisplayView
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.model.CostExclusiveCartProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Confirmation screen for a ready-on-arrival order. Each step is split into a Body, which does the
 * work and takes the fragment explicitly because it lives in the companion, and an Advice, which
 * runs that Body and then reports it to telemetry.
 */
open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    @JvmField
    var checkedOutOrderLoaded = false
    @JvmField
    var indicatorActive = false
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    @JvmField
    var isDriveThru = false
    @JvmField
    var driveThruLinkHidden = false
    @JvmField
    var isAddressFallback = false
    /**
     * This is matched in getPodChangeTextBody, and the value 1 is excluded by
     * isRoaOrderInKitchenWithCodeBody.
     */
    @JvmField
    var podType = 0
    @JvmField
    var curbsideNumber: String? = null
    /**
     * showStoreAddressBody and showOrderBringingStateBody dereference this with !!, so it must be
     * set before either runs.
     */
    @JvmField
    var restaurant: Restaurant? = null
    @JvmField
    var order: Order? = null
    lateinit var viewModel: OrderConfirmationVM

    /**
     * One receiver exists per fragment and holds a reference to it. onPauseBody removes it from
     * NotificationCenter.
     */
    @JvmField
    val orderStatusReceiver: BroadcastReceiver = OrderStatusReceiver(this)

    /**
     * This routes the observer callback through the AspectLogging advice, so
     * addAndSubscribeViewObserverLambdaBody runs and the call is tracked. The join point below
     * must be assigned first.
     */
    private fun addAndSubscribeViewObserverLambda(value: Boolean?) {
        val point = Factory.makeJP(addAndSubscribeViewObserverLambdaJoinPoint, this, this, value)
        addAndSubscribeViewObserverLambdaAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmStatic
        lateinit var addAndSubscribeViewObserverLambdaJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun showOrderBringingStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.orderConfirmationPickupLayout.visibility = View.GONE
            fragment.binding.orderConfirmationDriveThruAndOalLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.binding.orderConfirmationStatusImageView.setImageResource(R.drawable.ic_order_ahead_tracker)
            // Each status view's description ends with its step position so screen readers
            // announce progress. This text is step three of three, the status image is step two
            // and "order prepped" is step one.
            fragment.binding.orderConfirmationThankYouTextView.text = fragment.mContext.getString(R.string.roa_bringing_your_order)
            fragment.binding.orderConfirmationThankYouTextView.contentDescription =
                    fragment.mContext.getString(R.string.roa_bringing_your_order) +
                            (", " + fragment.mContext.getString(R.string.roa_accessibility_three_of_three))
            fragment.binding.orderConfirmationDriveThruAndOalStatusTextView.text = fragment.mContext.getString(R.string.roa_oal_share_order_number)
            fragment.setStoreAddress(fragment.binding.orderConfirmationDriveThruAndOalAddressTextView)
            fragment.binding.orderConfirmationDriveThruAndOalTextView.text = fragment.mContext.getString(R.string.oal_your_order_number_text)
            fragment.binding.orderConfirmationDriveThruAndOalTextView.contentDescription =
                    fragment.mContext.getString(R.string.oal_your_order_number_text) +
                            fragment.mContext.getString(R.string.title_accessibility_heading)
            val orderWithCode = fragment.order
            // This first assignment is overwritten by the block below in every case where it
            // applies. The final text is the display order number if present, otherwise the
            // check-in code.
            if (orderWithCode != null && orderWithCode.baseCart != null
                    && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                // Only the first four characters of the check-in code are shown.
                fragment.binding.orderConfirmationDriveThruAndOalCodeTextView.text = fragment.order!!.baseCart.checkInCode.substring(0, 4)
            }
            fragment.binding.orderConfirmationOrderReceivedTextView.text = fragment.mContext.getString(R.string.roa_order_prepped)
            fragment.binding.orderConfirmationOrderReceivedTextView.contentDescription =
                    fragment.mContext.getString(R.string.roa_accessibility_completed) + ", " +
                            (fragment.mContext.getString(R.string.roa_order_prepped) +
                                    (", " + fragment.mContext.getString(R.string.roa_accessibility_one_of_three)))
            fragment.binding.orderConfirmationStatusImageView.contentDescription =
                    fragment.mContext.getString(R.string.roa_accessibility_current) + ", " +
                            (fragment.mContext.getString(R.string.roa_at_store) + (" " + fragment.restaurant!!.address.addressLine1)) +
                            ", " + fragment.mContext.getString(R.string.roa_accessibility_two_of_three)
            // The display order number wins over the check-in code when both are present
            val orderWithNumber = fragment.order
            if (orderWithNumber != null && orderWithNumber.baseCart != null && fragment.order!!.baseCart.productionResponse != null
                    && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.productionResponse.displayOrderNumber)) {
                fragment.binding.orderConfirmationDriveThruAndOalCodeTextView.text =
                        fragment.order!!.baseCart.productionResponse.displayOrderNumber
            } else {
                val orderFallback = fragment.order
                if (orderFallback != null && orderFallback.baseCart != null
                        && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                    fragment.binding.orderConfirmationDriveThruAndOalCodeTextView.text =
                            fragment.order!!.baseCart.checkInCode.substring(0, 4)
                }
            }
            // refreshStatusViews runs last, after every layout visibility for this state has been
            // set.
            fragment.refreshOrderDetails()
            fragment.setIAmAlreadyHereVisibility(false)
            fragment.binding.orderConfirmationActionLayout.visibility = View.GONE
            fragment.binding.orderConfirmationInfoLayout.visibility = View.GONE
            fragment.binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.GONE
            fragment.binding.orderConfirmationBringingLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationFooterLayout.visibility = View.GONE
            fragment.refreshStatusViews()
        }

        // Runs the woven body and reports the call to telemetry
        @JvmStatic
        fun applyStateFlagAdvice(fragment: OrderConfirmationFragment, flag: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            applyStateFlagBody(fragment, flag, joinPoint)
            // The body has already run by this point. When no GTManager is available, only the
            // telemetry is skipped. The start and end times are passed as 0 and the result as null
            // because the body returns nothing.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addDisplayViewNamesBody(fragment: OrderConfirmationFragment, product: CostExclusiveCartProduct, list: ArrayList<String>,
                                    quantity: Int, point: JoinPoint?) {
            // Every named display view adds one line, prefixed with the cart quantity rather than
            // a per-view quantity. For example, quantity 2 and "Burger+Fries" give "2 Burger".
            // Unnamed views add nothing.
            val displayViews = product.displayViews
            if (AppCoreUtils.isNotEmpty(displayViews)) {
                for (view: DisplayView in displayViews) {
                    val productName = view.productName
                    if (AppCoreUtils.isNotEmpty(productName)) {
                        // Only the part before "+" is shown
                        if (productName.contains("+")) {
                            list.add(quantity.toString() + (" " + productName.substring(0, view.productName.indexOf("+"))))
                            continue
                        }
                        list.add(quantity.toString() + (" " + productName))
                    }
                }
            }
        }

        @JvmStatic
        fun composeTextAdvice(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
            // The composed text is passed to trackExecution as the result, so telemetry records
            // the value the caller receives.
            val text = composeTextBody(first, second, third, fourth, fifth, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun onDestroyViewBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The superclass call comes first. Then the cache flags are cleared so they do not
            // outlive this view, including "isFromOrderConfirmation", which onResumeBody sets.
            fragment.`super$onDestroyView`()
            DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ROA_PLACE_ORDER_NOW_ACCESSIBILITY")
            DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ROA_PLACE_ORDER_NOW_ANALYTICS")
            DataSourceHelper.getLocalCacheManagerDataSource().remove("isFromOrderConfirmation")
            AppCoreUtils.removeROAIAmAlreadyHereFulfillment()
        }

        @JvmStatic
        fun applyViewFlagAdvice(fragment: OrderConfirmationFragment, flag: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
            applyViewFlagBody(fragment, flag, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showOrderBringingStateAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            showOrderBringingStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addDisplayViewNamesAdvice(fragment: OrderConfirmationFragment, product: CostExclusiveCartProduct, list: ArrayList<String>,
                                      quantity: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addDisplayViewNamesBody(fragment, product, list, quantity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isRoaOrderInKitchenWithCodeBody(fragment: OrderConfirmationFragment, point: JoinPoint?): Boolean {
            // This returns true only when the order is not drive-thru, the ROA order is in the
            // kitchen, podType is not 1 and the order carries a non-empty check-in code.
            if (!fragment.isDriveThru && OrderHelper.isRoaOrderInKitchen() && fragment.podType != 1) {
                val order = fragment.order
                if (order != null && order.baseCart != null
                        && AppCoreUtils.isNotEmpty(fragment.order!!.baseCart.checkInCode)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun onDestroyViewAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
            onDestroyViewBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreAddressBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the address renders at 24sp and follows the
            // user's font scale.
            fragment.binding.orderConfirmationStoreAddressTextView.setTextSize(2, 24.0f)
            fragment.binding.orderConfirmationStoreAddressTextView.text = fragment.restaurant!!.address.addressLine1
            fragment.binding.orderConfirmationStoreAddressLayout.contentDescription = if (OrderHelper.isRoaOrderInKitchen())
                fragment.mContext.getString(R.string.roa_prepping_order_at) + (" " + fragment.restaurant!!.address.addressLine1)
            else
                fragment.mContext.getString(R.string.roa_go_to) + (" " + fragment.restaurant!!.address.addressLine1)
        }

        @JvmStatic
        fun resetDriveThruStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.isDriveThru = false
            if (!AppCoreUtils.getROAOrderCompletionStatus()) {
                fragment.binding.orderConfirmationStatusImageView.setImageResource(fragment.getStatusIconResource())
                fragment.setIAmAlreadyHereVisibility(true)
                fragment.updatePodState(fragment.podType)
            }
        }

        @JvmStatic
        fun getPaymentDescriptionBody(fragment: OrderConfirmationFragment, paymentTypeDescription: String?, point: JoinPoint?): String? {
            val order = fragment.order
            // Only the first payment of the cart is considered.
            if (order != null && order.baseCart != null) {
                // Payment schemes 20 and 5 show the stored card nickname instead
                if (fragment.order!!.baseCart.payments[0].schemaId != 20
                        && fragment.order!!.baseCart.payments[0].schemaId != 5) {
                    return paymentTypeDescription
                }
                // The cached nickname is prefixed with "- ".
                return "- " + DataSourceHelper.getLocalCacheManagerDataSource().getString("ROA_CARD_NICKNAME", null)
            }
            return paymentTypeDescription
        }

        @JvmStatic
        fun isRoaOrderInKitchenWithCodeAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isRoaOrderInKitchenWithCodeBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun onPauseBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.`super$onPause`()
            // After pause, order status broadcasts no longer reach this fragment.
            NotificationCenter.getSharedInstance().removeObserver(fragment.orderStatusReceiver)
        }

        // Pod types: 0 front counter, 1 drive-thru, 4 curbside, 99 table service
        @JvmStatic
        fun getPodChangeTextBody(fragment: OrderConfirmationFragment, point: JoinPoint?): String {
            // Pod types not listed below get the blank-space string.
            var podChangeText = fragment.mContext.getString(R.string.common_blank_space)
            when (fragment.podType) {
                0 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_frontCounter)
                1 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_driveThru)
                4 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_curbside)
                99 -> podChangeText = fragment.mContext.getString(R.string.roa_podChange_tableService)
            }
            return podChangeText
        }

        @JvmStatic
        fun showStoreAddressAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            showStoreAddressBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showCurbsideTableServiceStateBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.VISIBLE
            fragment.binding.orderConfirmationPickupLayout.visibility = View.GONE
            fragment.binding.orderConfirmationDriveThruAndOalLayout.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.setStoreAddress(fragment.binding.orderConfirmationCurbsideTableServiceAddressTextView)
            // The prompt for a curbside number appears only when none is known and the address
            // fallback is off. Otherwise the stored details are shown.
            if (AppCoreUtils.isEmpty(fragment.curbsideNumber) && !fragment.isAddressFallback) {
                fragment.showCurbsideDetailsPrompt()
            } else {
                fragment.showCurbsideDetails()
            }
            fragment.setIAmAlreadyHereVisibility(false)
        }

        @JvmStatic
        fun resetDriveThruStateAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            resetDriveThruStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addCartProductNamesBody(fragment: OrderConfirmationFragment, list: MutableList<String>, product: CartProduct?, point: JoinPoint?) {
            if (product != null
                    && (AppCoreUtils.isNotEmpty(product.choices) || AppCoreUtils.isNotEmpty(product.components))) {
                if (product.product != null
                        && AppCoreUtils.isNotEmpty(product.product.productName.longName)) {
                    list.add(product.quantity.toString() + (" " + product.product.productName.longName))
                }
                for (choice in product.choices) {
                    val resolvedChoice = resolveChoiceProduct(choice)
                    if (resolvedChoice != null && resolvedChoice.product != null
                            && AppCoreUtils.isNotEmpty(resolvedChoice.product.productName.longName)) {
                        list.add(product.quantity.toString() + (" " + resolvedChoice.product.productName.longName))
                    }
                }
                for (component in product.components) {
                    if (component != null && product.isMeal && component.product != null
                            && AppCoreUtils.isNotEmpty(component.product.productName.longName)) {
                        list.add(component.quantity.toString() + (" " + component.product.productName.longName))
                    }
                }
            } else if (product != null && AppCoreUtils.isNotEmpty(product.product.productName.longName)) {
                list.add(product.quantity.toString() + (" " + product.product.productName.longName))
            }
        }

        @JvmStatic
        fun getPaymentDescriptionAdvice(fragment: OrderConfirmationFragment, paymentTypeDescription: String?, point: JoinPoint?,
                                        logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val description = getPaymentDescriptionBody(fragment, paymentTypeDescription, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, description)
            return description
        }

        @JvmStatic
        fun onPauseAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any? {
            onPauseBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getPodChangeTextAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            val podChangeText = getPodChangeTextBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, podChangeText)
            return podChangeText
        }

        @JvmStatic
        fun setRestaurantAndRefreshBody(fragment: OrderConfirmationFragment, updatedRestaurant: Restaurant?, point: JoinPoint?) {
            // A non-null restaurant also becomes the current restaurant in StoreHelper. A null one
            // falls back to the current pickup restaurant.
            if (updatedRestaurant != null) {
                StoreHelper.setCurrentRestaurant(updatedRestaurant)
                fragment.restaurant = updatedRestaurant
            } else {
                fragment.restaurant = DataSourceHelper.getStoreHelper().currentPickUpRestaurant
            }

            // The activity indicator starts before showRestaurant runs.
            AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
            fragment.showRestaurant(fragment.restaurant)
        }

        @JvmStatic
        fun showCurbsideTableServiceStateAdvice(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?,
                                                joinPoint: ProceedingJoinPoint): Any? {
            showCurbsideTableServiceStateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addCartProductNamesAdvice(fragment: OrderConfirmationFragment, list: MutableList<String>, product: CartProduct?, point: JoinPoint?,
                                      logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addCartProductNamesBody(fragment, list, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addAndSubscribeViewObserverLambdaBody(fragment: OrderConfirmationFragment, value: Boolean?, point: JoinPoint?) {
            // The observed Boolean is ignored. Any emission opens the order view.
            fragment.onRoaViewOrderClick()
        }

        @JvmStatic
        fun onResumeBody(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            // The superclass resume runs first. Then the order is loaded and the banner shown
            // before any state is decided.
            fragment.`super$onResume`()
            fragment.loadRoaOrder()
            fragment.showBanner()
            // The "already here" link is re-enabled on every resume.
            fragment.binding.orderConfirmationAlreadyHereTextView.isEnabled = true
            // The state views are refreshed only with no indicator running and none of the
            // place-now, completion-confirmation, hidden-drive-thru-link or drive-thru-pod-change
            // flags set.
            if (!fragment.indicatorActive && !AppCoreUtils.getPalceOrderNowClicked()
                    && !AppCoreUtils.getROAOrderCompletionConfirmationFlow() && !fragment.driveThruLinkHidden
                    && !AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                fragment.updateOrderStateViews()
            }
            // While an indicator is already running, no new one is started and no status fetch is
            // sent.
            if (!fragment.indicatorActive) {
                val order = fragment.order
                // A status fetch needs a check-in code. It is skipped during the completion
                // confirmation flow.
                if (order != null && order.baseCart != null && fragment.order!!.baseCart.checkInCode != null
                        && !AppCoreUtils.getROAOrderCompletionConfirmationFlow()) {
                    AppDialogUtilsExtended.startActivityIndicator(fragment.requireActivity(), "")
                    fragment.viewModel.fetchOrderStatus(fragment.order!!.baseCart.checkInCode, false)
                }
            }
            fragment.viewModel.orderStatus.observe(fragment.viewLifecycleOwner, Observer { status ->
                fragment.onStatusUpdate(status)
            })

            fragment.viewModel.releaseOrderError.observeForever { error ->
                fragment.showOrderError(error)
            }
            fragment.viewModel.foodReleasedStatus.observe(fragment.viewLifecycleOwner, Observer {
                fragment.onFoodReleasedStatusChanged(it)
            })
            fragment.viewModel.podChanged.observe(fragment.viewLifecycleOwner, Observer {
                fragment.onPodChanged(it)
            })
            // onDestroyViewBody removes this flag again.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isFromOrderConfirmation", true)

            fragment.viewModel.kitchenOrderCompleted.observe(fragment.viewLifecycleOwner, Observer {
                fragment.onKitchenOrderCompleted(it)
            })

            AnalyticsHelper.getInstance().setContentName("1094")

            // The header is refreshed only while the fragment has a host activity.
            if (fragment.hostActivity != null) {
                (fragment.hostActivity as OrderConfirmationActivity).refreshHeader()
            }
        }

        @JvmStatic
        fun setRestaurantAndRefreshAdvice(fragment: OrderConfirmationFragment, updatedRestaurant: Restaurant?, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setRestaurantAndRefreshBody(fragment, updatedRestaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }

}
