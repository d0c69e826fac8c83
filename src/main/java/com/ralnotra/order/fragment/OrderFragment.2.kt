package com.ralnotra.order.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.StartFoodGeoFenceUtil
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.CarouselCategoryAdapter
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.AnimUtils
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Order wall screen. The companion holds the static bodies of several members, each taking the
 * fragment as its first argument. Each *Advice wrapper calls its body directly, not through
 * joinPoint.proceed(), and then reports the call to telemetry.
 */
class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    /**
     * Set to the click time whenever handleHeaderItemClick accepts a click.
     */
    var lastClickTime = 0L
    var storeClosePopupLayout: LinearLayout? = null
    var storeClosePopupContent: ConstraintLayout? = null
    /**
     * Set to true, and isStoreClosePopupDismissed to false, each time the store-closed popup is
     * shown.
     */
    var isStoreClosePopupVisible = false
    var isStoreClosePopupDismissed = false
    private lateinit var mTvHeadingStoreClosePopup: McDTextView
    private lateinit var mTvSeeOpenLocation: McDTextView
    private lateinit var mTvContinueWithSame: McDTextView
    var dayPartDialogOpen = false
    var categoryAdapter: CarouselCategoryAdapter? = null
    var storeInfoContainer: ViewGroup? = null

    lateinit var presenter: OrderWallPresenter
    lateinit var nestedScrollView: McDNestedScrollView
    var orderActivity: OrderActivity? = null
    /**
     * Set to true as a side effect of getTrackingPageName in the plain menu case.
     */
    var categoriesLoading = false

    companion object {

        // The *Advice methods run the method they wrap and report the call to telemetry.
        @JvmStatic
        fun openRestaurantSearchAdvice(fragment: OrderFragment, argName: String?, argPrice: Int, argCurrency: String?, argsunAvailability: Boolean, favouriteClicked: Boolean, position: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openRestaurantSearch(fragment, argName, argPrice, argCurrency, argsunAvailability, favouriteClicked, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                // The call is recorded only after the body returns normally; if the body throws,
                // nothing is recorded. Both timing arguments are always 0 and the result is null
                // because the body returns nothing.
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun logUnusedMethodAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMethod(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun checkDeliveryConsentStatusAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            checkDeliveryConsentStatus(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setAccessibilityImportantAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setAccessibilityImportant(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun markFragmentViewAccessible(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Throws if the fragment has no host activity. Nothing happens when no fragment is
            // found under R.id.orderFragment.
            val orderFragment: Fragment? = fragment.getHostActivity()!!.supportFragmentManager.findFragmentById(R.id.orderFragment)

            if (orderFragment != null) {
                AccessibilityUtil.setImportantForAccessibilityYes(orderFragment.view)
            }
        }

        @JvmStatic
        fun markFragmentViewAccessibleAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            markFragmentViewAccessible(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setTextWithSize12(fragment: OrderFragment, textView: McDTextView, text: String?, joinPoint: JoinPoint?) {
            textView.textSize = 12F
            textView.text = text
        }

        @JvmStatic
        fun setTextWithSize12Advice(fragment: OrderFragment, textView: McDTextView, text: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setTextWithSize12(fragment, textView, text, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetOrderActivityState(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Requires orderActivity to be set, or this throws. The reset runs before the flag
            // change, and the refresh runs last so it sees both.
            fragment.orderActivity!!.resetOrder()
            fragment.orderActivity!!.setOrderFlag(false)
            fragment.orderActivity!!.refreshOrder()
        }

        @JvmStatic
        fun resetOrderActivityStateAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resetOrderActivityState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun selectDeliveryFulfillment(fragment: OrderFragment, joinPoint: JoinPoint?){
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString())
            AnalyticsHelper.getInstance().setFulfillmentMethod()
            AnalyticsHelper.getInstance().trackBeacon("McDelivery","Order Wall","Ordering > Menu","416")
            fragment.scrollToItem(1)
        }

        @JvmStatic
        fun selectDeliveryFulfillmentAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            selectDeliveryFulfillment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setHeaderClickListener(fragment: OrderFragment, orderActionsBtnLayout : ConstraintLayout, joinPoint: JoinPoint?) {
            orderActionsBtnLayout.setOnClickListener(OrderFragment.OpenDealsClickListener(fragment))
        }

        @JvmStatic
        fun setHeaderClickListenerAdvice(fragment: OrderFragment, orderActionsBtnLayout: ConstraintLayout, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setHeaderClickListener(fragment, orderActionsBtnLayout, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isCustomHeaderAlwaysVisible(fragment: OrderFragment, joinPoint: JoinPoint?): Boolean{
            // Both the fragment's custom-header check and the always-visible key must be true.
            return fragment.isCustomOrderHeaderEnabled() &&
                    AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.custom_order_header.isAlwaysVisible")
        }

        @JvmStatic
        fun isCustomHeaderAlwaysVisibleAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed because the advice returns Any?. The same boxed value goes to
            // telemetry and back to the caller.
            val result: Any? = Conversions.booleanObject(isCustomHeaderAlwaysVisible(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun refreshCarouselAdapter(fragment: OrderFragment, joinPoint: JoinPoint?) {
            val items = OrderHelper.updateFavouriteCarousel()
            // The existing adapter is updated in place only when the list is non-empty and an
            // adapter exists. An empty list always builds a new adapter, even when one already
            // exists.
            if (AppCoreUtils.isNotEmpty(items) && fragment.categoryAdapter != null) {
                fragment.categoryAdapter?.updateItems(items)
            } else {
                fragment.categoryAdapter = CarouselCategoryAdapter(fragment.orderActivity, items, fragment)
            }
        }

        @JvmStatic
        fun refreshCarouselAdapterAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshCarouselAdapter(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun navigateToRestaurantSlide(fragment: OrderFragment, joinPoint: JoinPoint?) {

            (fragment.getHostActivity() as McDBaseActivity).loadSlideRightAnimation()
            // Uses presenter.currentRestaurant, so it must be set before this runs. The slide
            // animation is set before navigating so the transition uses it.
            fragment.navigateToRestaurantDetails(fragment.presenter.getWallTitle(),
                fragment.presenter.currentRestaurant.id,
                null,
                false, false,
                fragment.getNavigationExtras(true))
        }

        @JvmStatic
        fun navigateToRestaurantSlideAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            navigateToRestaurantSlide(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleHiddenChanged(fragment: OrderFragment, hidden: Boolean, joinPoint: JoinPoint?) {
            // The super call runs first. Pending state is resolved only when the fragment becomes
            // shown. Basket visibility follows the fragment: hidden fragment, hidden basket.
            fragment.superOnHiddenChanged(hidden)
            if (!hidden) {
                fragment.resolvePendingState()
            }
            (fragment.getHostActivity() as OrderActivity).setBasketVisible(!hidden)
        }


        @JvmStatic
        fun updateAccessibilityDescriptions(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Hide the views behind the store closed popup from accessibility.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.storeInfoContainer)
            // Requires a host activity. A view not found by id is passed on as null.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(com.ralnotra.mcdcoreapp.R.id.basket_layout))
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.nestedScrollView)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(R.id.searchFragment))
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(com.ralnotra.mcdcoreapp.R.id.navigation))
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeClosePopupContent)

            // Set accessibility descriptions.
            fragment.mTvHeadingStoreClosePopup.contentDescription = fragment.getString(R.string.restaurant_is_not_currently_opened).plus(", " + fragment.getString(
                R.string.title_accessibility_heading))
            fragment.mTvSeeOpenLocation.contentDescription = fragment.getString(R.string.change_address).plus(", " + fragment.getString(R.string.accessibility_button_text))
            fragment.mTvContinueWithSame.contentDescription = fragment.getString(R.string.continue_with_current_location).plus(", " + fragment.getString(R.string.accessibility_link_text))
        }

        @JvmStatic
        fun fillLocationOnScreen(fragment: OrderFragment, location: IntArray?, joinPoint: JoinPoint?) {
            (fragment.getHostActivity() as OrderActivity).getBasketIcon().getLocationOnScreen(location)
        }

        @JvmStatic
        fun fillLocationOnScreenAdvice(fragment: OrderFragment, location: IntArray?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fillLocationOnScreen(fragment, location, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showStoreClosePopup(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Without a host activity nothing happens, not even the store info reload.
            if (fragment.getHostActivity() != null) {
                // The popup is considered only when three things hold: the host is in the
                // foreground, the prompt is enabled, and presenter.isRestaurantOpen returns true
                // for the current restaurant. Otherwise the else branch stops any refresh under a
                // visible popup and reloads the store info.
                if ((fragment.getHostActivity() as McDBaseActivity).isActivityForeground && OrderHelperExtended.isCheckoutStoreClosePromptEnabled()
                    && fragment.presenter.isRestaurantOpen(StoreHelper.getCurrentRestaurant())) {
                    // In the one-app delivery flow, while this fragment is visible and the basket
                    // is closed, the popup is dismissed instead. The return skips the flag,
                    // seen-time and analytics updates below, so a later call can still show it.
                    if (fragment.isVisible && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow
                        && !(fragment.getRecentActivity() as McDBaseActivity).isBasketOpen) {
                        fragment.dismissPopup()
                        return
                    }
                    val storeClosePopupSeenTime: Long = AppCoreUtils.getLongFromSharedPreference("KEY_STORE_CLOSE_POPUP_SEEN_TIME")
                    // The popup shows if the flag was never set or if the presenter says the time
                    // frame since the saved seen time has passed. Showing it saves a new seen
                    // time, so it shows at most once per frame.
                    if (!AppCoreUtils.getBooleanFromSharedPreference("KEY_STORE_CLOSE_POPUP") || fragment.presenter.isPopupTimeFrameElapsed(storeClosePopupSeenTime)) {
                        // Stops the list scrolling under the popup while it is up.
                        fragment.nestedScrollView.isNestedScrollingEnabled = false
                        fragment.isStoreClosePopupVisible = true
                        fragment.isStoreClosePopupDismissed = false
                        AppCoreUtils.putBooleanInSharedPreference("KEY_STORE_CLOSE_POPUP", true)
                        // Stored as a string of epoch milliseconds. This is the value read back as
                        // the seen time on the next call.
                        AppCoreUtils.putStringInSharedPreference("KEY_STORE_CLOSE_POPUP_SEEN_TIME", java.lang.Long.toString(System.currentTimeMillis()))
                        // Clearing this flag lets the POD-closed prompt be shown again after the
                        // store-closed popup.
                        AppCoreUtils.putBooleanInSharedPreference("KEY_POD_CLOSE_POPUP", false)
                        AnalyticsHelper.getInstance().setContextValue("beacon.id", "523")
                        AnalyticsHelper.getInstance().setContextValue("event.label", "Global > Restaurant")
                        AnalyticsHelper.getInstance().trackImpressionEvent("Store Closed Pop Up > Impression", "Alert", "Pop Up", "Store Closed", null, fragment.presenter.currentRestaurant)
                        // Accessibility moves to the popup content only after the animation
                        // starts. The list and the search fragment are hidden from accessibility
                        // so focus cannot land behind the popup.
                        AnimUtils.showDialogWithAnimation(fragment.storeClosePopupLayout)
                        AccessibilityUtil.setImportantForAccessibilityNo(fragment.nestedScrollView)
                        AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeClosePopupContent)
                        AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(R.id.searchFragment))
                    }
                } else {
                    if (fragment.storeClosePopupLayout != null && fragment.storeClosePopupLayout?.visibility == View.VISIBLE) {
                        fragment.setRefreshing(false)
                    }
                    fragment.loadStoreInfo()
                }
            }
        }

        @JvmStatic
        fun showStoreClosePopupAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosePopup(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun verifyGeoFence(fragment: OrderFragment, joinPoint: JoinPoint?) {
            if (LocationUtil.isLocationEnabled()) {
                // The geofence result arrives in the callback. With location disabled, no geofence
                // check is made and the store change is handled directly.
                StartFoodGeoFenceUtil.verifyStartFoodGeoFence(StoreHelper.getCurrentRestaurant()) { result, error, options ->
                    fragment.handlePerfHttpResult(result, error, options)
                }
            } else {
                fragment.handleStoreChange()
            }
        }

        @JvmStatic
        fun verifyGeoFenceAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            verifyGeoFence(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun selectPickupFulfillment(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Store info is loaded before the day part is reset and the fulfillment type is
            // switched to pickup.
            fragment.loadStoreInfo()
            DataSourceHelper.getOrderModuleInteractor().resetSelectedDayPart()
            OrderHelper.setIsActionOnPickup(true)
            val fulfillment = AppCoreConstants.FulfillmentType.PICKUP.toString()
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(fulfillment)
            AnalyticsHelper.getInstance().setFulfillmentMethod()
            AnalyticsHelper.getInstance().trackBeacon("Pickup", "Order Wall","Ordering > Menu","417")
            AnalyticsHelper.getInstance().setContextValue("page.pageName", "Checkout > Menu")
            AnalyticsHelper.getInstance().setContextValue("page.pageType", "Checkout > Menu")
            AnalyticsHelper.getInstance().setPageContext("Checkout > Menu", null)
            fragment.scrollToItem(11)
        }

        @JvmStatic
        fun selectPickupFulfillmentAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            selectPickupFulfillment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getOrderActivity(fragment: OrderFragment, joinPoint: JoinPoint?): Activity? {
            return fragment.getHostActivity()
        }

        @JvmStatic
        fun getOrderActivityAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // May be null when the fragment is detached. The same value is passed to telemetry as
            // the result.
            val activity: Activity? = getOrderActivity(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, activity)
            }
            return activity
        }

        @JvmStatic
        fun getTrackingPageName(fragment: OrderFragment, joinPoint: JoinPoint?): String {
            // Branch order matters. With the store open, delivery availability wins over an open
            // day-part dialog. Only the plain menu branch sets categoriesLoading, as a side effect
            // of reading the name. A closed store takes the name from superRa.
            return if (fragment.isStoreOpen() && fragment.isDeliveryAvailable()) {
                "Checkout > Menu > Search Results"
            } else if (fragment.isStoreOpen() && fragment.dayPartDialogOpen) {
                "Checkout > Menu > Day Part"
            } else if (fragment.isStoreOpen()) {
                fragment.categoriesLoading = true
                "Checkout > Menu"
            } else {
                fragment.superRa()
            }
        }

        @JvmStatic
        fun handleHeaderItemClick(fragment: OrderFragment, id: Int, time: Long, joinPoint: JoinPoint?) {
            // A click that passes isItemAvailable records its time in lastClickTime. The popup's
            // link text decides the action: the find-new-location text resets the selection, any
            // other text sends beacon 524. Both paths then start a refresh.
            if (fragment.isItemAvailable(id, time)) {
                fragment.lastClickTime = time
                if (fragment.mTvSeeOpenLocation.text.toString().equals(fragment.getString(R.string.roa_find_new_location))) {
                    fragment.resetSelection()
                } else {
                    OrderHelperExtended.trackBeaconSeeOpenLocation(id, fragment.presenter.currentRestaurant, "524")
                }
                fragment.presenter.setRefreshing(true)
            } else if (((id == R.id.error_store_closed_layout) || (id == R.id.order_wall_day_part_layout)) && fragment.isFavoriteItem(time)) {
                fragment.lastClickTime = time
                fragment.selectTab(id)
            } else if (id == R.id.view_all_recent_orders) {
                fragment.openAllRecentOrders()
            } else if ((id == R.id.header_categories) && AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.custom_order_header.isEnabled")) {
                fragment.hideErrorView()
                fragment.releaseResources()
            } else if (id == R.id.header_categories || id == R.id.categories_header_pickup_and_mcDelivery_text) {
                fragment.showEmptyState()
            } else if (id == R.id.order_wall_footer_category_sub_header_text_left) {
                // POD type 1 clears favourites, like the right-hand text. Any other type tracks
                // the change-menu beacon and treats the click as a cart update.
                if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 1) {
                    fragment.clearFavorites()
                } else {
                    AnalyticsHelper.getInstance().trackBeacon("Change Menu", "Ordering", "Ordering > Menu", "612")
                    fragment.onCartUpdated()
                }
            } else if (id == R.id.order_wall_footer_category_sub_header_text_right) {
                fragment.clearFavorites()
            }
        }

        @JvmStatic
        fun isCustomOrderHeaderConfigEnabled(fragment: OrderFragment, joinPoint: JoinPoint?): Boolean {
            // Reads the same key that handleHeaderItemClick checks for header_categories.
            return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.custom_order_header.isEnabled")
        }

    }
}
