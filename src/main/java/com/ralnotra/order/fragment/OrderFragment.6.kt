package com.ralnotra.order.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderHelperActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.order.viewmodel.FulfillmentSwitchVM
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener,
        OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener,
        StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener,
        AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    companion object {
        private const val CATEGORY_ID = "catId"
        private const val IS_COMING_FROM_LOCATION_ACTIVITY = "IS_FROM_LOCATION_ACTIVITY"
        private const val IS_FROM_HOME_BOTTOM_ORDER_TAP = "IS_FROM_HOME_BOTTOM_ORDER_TAP"
        private const val IS_FROM_RESTAURANT_SELECTION = "is_From_Restaurant_Selection"
        private const val STORE_ID = "STORE_ID"
        private const val WALL_READY = "SHOW_ORDER_WALL"
        private const val REQ_DAYPART_CHANGE = 105
        private const val REQ_CLOSE_LOCATION_PAGE = 999

        @JvmField
        var showBasketLayoutStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun isStoreCloseClickAllowed(fragment: OrderFragment, viewId: Int, clickTime: Long, point: JoinPoint?): Boolean {
            // prepareForClick runs before the id test, so it happens for every click passed in.
            // isValidClick is only consulted when the id is one of the three store-close views.
            fragment.prepareForClick()
            return (viewId == R.id.storeClosePopUp || viewId == R.id.tv_continue_with_same
                    || viewId == R.id.activityStoreClosePopUp)
                    && fragment.presenter!!.isValidClick(clickTime, fragment.lastClickTime)
        }

        // The advice methods run the method body, then report the join point to telemetry.
        @JvmStatic
        fun navigateOrderEntryAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any? {
            navigateOrderEntry(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // Telemetry gets zero start and end times and a null result because the body returns
            // nothing.
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addCategoryFooterAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            addCategoryFooter(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onUnusedCallback(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.log("Un-used Method")
        }

        @JvmStatic
        fun onActivityCreatedBody(fragment: OrderFragment, bundle: Bundle?, point: JoinPoint?) {
            // The superclass setup runs first, before any arguments or presenter state are read.
            fragment.`super$onActivityCreated`(bundle)
            val arguments = fragment.arguments
            // With no arguments bundle, the flags keep their current values and categoryId stays
            // unchanged. Absent keys read as false or null.
            if (arguments != null) {
                fragment.isFragmentReady = arguments.getBoolean(WALL_READY)
                fragment.isFromLocationActivity = arguments.getBoolean(IS_COMING_FROM_LOCATION_ACTIVITY)
                fragment.isFromHomeBottomOrderTap = arguments.getBoolean(IS_FROM_HOME_BOTTOM_ORDER_TAP)
                fragment.categoryId = arguments.getString(CATEGORY_ID)
                fragment.isFromRestaurantSelection = arguments.getBoolean(IS_FROM_RESTAURANT_SELECTION, false)
            }
            fragment.onButtonClick(fragment.view)
            // The presenter is created only when missing, so an existing one is kept and
            // re-initialized.
            if (fragment.presenter == null) {
                fragment.initPresenter()
            }
            // Any exception from here on is reported and shown as a connectivity error, and the
            // steps after the failing one are skipped. The host activity must be a BaseActivity,
            // or the cast in the handler throws.
            try {
                fragment.presenter!!.initialize()
                // Parent and sub-parent category ids are reset to 0.0 on every activity creation,
                // before the config lists are reloaded.
                OrderHelper.setParentCategoryId(0.0)
                OrderHelper.setSubParentCategoryId(0.0)
                OrderHelper.setConfigPriceList(fragment.presenter!!.getConfigPriceList())
                OrderHelper.setFilterRequired(fragment.presenter!!.isFilterRequired())
                OrderHelper.setConfigParentCategoriesList(fragment.presenter!!.getConfigParentCategoriesList())
                OrderHelperActivity.setOrderHelperFlowActive(false)
                if (fragment.isFragmentReady) {
                    // STORE_ID falls back to -1L when the argument was not supplied.
                    fragment.presenter!!.updateWallState(
                            DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(),
                            fragment.isFromRestaurantSelection,
                            fragment.arguments!!.getLong(STORE_ID, -1L)
                    )
                }
                // The favourite list is refreshed only for a logged-in user. Guests skip it.
                if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                    DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
                }
            } catch (e: Exception) {
                PerfAnalyticsInteractor.getInstance().reportError(e, null)
                (fragment.getHostActivity() as BaseActivity).showErrorNotification(
                        R.string.error_no_network_connectivity, false, true, AlertType.ERROR)
            }
        }

        @JvmStatic
        fun isStoreCloseClickAllowedAdvice(fragment: OrderFragment, viewId: Int, clickTime: Long, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed once so that telemetry records the same object the advice
            // returns to the caller.
            val result: Any? = Conversions.booleanObject(isStoreCloseClickAllowed(fragment, viewId, clickTime, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun setStorePopupAccessibilityOrder(fragment: OrderFragment, point: JoinPoint?) {
            // Accessibility traversal visits the store-close popup after the host activity's
            // basket layout.
            AccessibilityUtil.setAccessibilityTraversalAfter(fragment.storeClosePopupLayout,
                    fragment.getHostActivity().findViewById<View>(com.ralnotra.mcdcoreapp.R.id.basket_layout))
        }

        @JvmStatic
        fun requestOrderWallRefresh(fragment: OrderFragment, point: JoinPoint?) {
            // Setting the refresh trigger to true notifies observers of the view model.
            // fulfillmentSwitchVM must already be set, or this throws.
            fragment.oneAppOrderFlow = true
            fragment.fulfillmentSwitchVM!!.getRefreshTrigger().value = true
            fragment.storeInfoViewHolder.refreshStoreInfo()
        }

        @JvmStatic
        fun buildNearestLocationText(fragment: OrderFragment, point: JoinPoint?): SpannableString {
            val nearestLocation: String = fragment.getString(R.string.nearest_location)
            val text: String = nearestLocation + "\n" + fragment.presenter!!.getNearestLocationName()
            val spannable = SpannableString(text)
            // Bolding starts at the label's length, so it covers the newline and the location
            // name. For example, "Nearest" (7 chars) plus "\nMain St" gives a 15-char text, and
            // chars 7 to 15 become bold. The inclusive flags let text inserted at either edge
            // inherit the bold.
            spannable.setSpan(StyleSpan(Typeface.BOLD), nearestLocation.length, text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannable
        }

        @JvmStatic
        fun onUnusedCallbackAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            onUnusedCallback(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showBasketLayoutBody(fragment: OrderFragment, point: JoinPoint?) {
            fragment.basketLayout.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onActivityCreatedAdvice(fragment: OrderFragment, bundle: Bundle?, point: JoinPoint?,
                                    logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onActivityCreatedBody(fragment, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onStoreClosePopupAction(fragment: OrderFragment, showOpenLocations: Boolean, point: JoinPoint?) {
            val presenter = fragment.presenter
            // The locator opens only when a presenter and current restaurant exist. Otherwise
            // showOpenLocations is ignored and the popup is just dismissed.
            if (presenter != null && presenter.currentRestaurant != null && showOpenLocations) {
                fragment.openRestaurantLocator(fragment.presenter!!.getNearestLocationName(),
                        fragment.presenter!!.currentRestaurant.id, null, false, false,
                        fragment.buildLocatorExtras(true))
                OrderHelperExtended.performTelemetryForStorClosePopup(fragment.presenter!!.currentRestaurant,
                        fragment.getString(R.string.see_open_locations))
            } else {
                // Hiding the popup gives the category and fallback layouts back to accessibility
                // services.
                fragment.storeClosePopupLayout.visibility = View.GONE
                fragment.categoriesLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                fragment.fallbackLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                val currentPresenter = fragment.presenter
                // The menu is shown when the restaurant is open, or when the user already
                // dismissed the closed popup. Otherwise the closed state is shown again.
                if (currentPresenter != null
                        && (!currentPresenter.isRestaurantClosed() || fragment.isStoreClosePopupDismissed)) {
                    fragment.onMenuChanged()
                } else {
                    val latestPresenter = fragment.presenter
                    if (latestPresenter != null && latestPresenter.isRestaurantClosed()
                            && !fragment.isStoreClosePopupDismissed) {
                        fragment.showStoreClosedState()
                    }
                }
            }
        }

        @JvmStatic
        fun setStorePopupAccessibilityOrderAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                                  joinPoint: ProceedingJoinPoint): Any? {
            setStorePopupAccessibilityOrder(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun requestOrderWallRefreshAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any? {
            requestOrderWallRefresh(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Resets the order selection state and updates the UI accordingly.
         * Clears the selected day part, fulfillment settings and price type,
         * then refreshes the wall state if the order wall is shown.
         */
        @JvmStatic
        fun resetOrderSelections(fragment: OrderFragment, point: JoinPoint?) {
            // The day part, fulfillment settings and price type are cleared before the wall state
            // is recomputed, so the update sees the reset values.
            DataSourceHelper.getOrderModuleInteractor().resetSelectedDayPart()
            DataSourceHelper.getOrderModuleInteractor().resetFulfillmentSettings()
            DataSourceHelper.getOrderModuleInteractor().resetPriceType()
            if (fragment.isFragmentReady) {
                // This passes false and -1L, the same values onActivityCreatedBody uses when the
                // restaurant-selection flag and STORE_ID are absent.
                fragment.presenter!!.updateWallState(
                        DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(),
                        false,
                        -1L
                )
            }
            // scheduleUpdate runs whether or not the wall state was updated.
            fragment.scheduleUpdate()
        }

        /**
         * Configures the category header displayed at the top of the order screen.
         *
         * Hides the nutrition disclaimer footer when it is disabled, and inflates either the
         * image header or the text header into the header container. The image header loads
         * its picture from the configured custom order header URL.
         */
        @JvmStatic
        fun setupCategoryHeader(fragment: OrderFragment, isUpdate: Boolean, point: JoinPoint?) {
            // Outside the first-time-user module, no header is built and only the shimmer starts.
            if (AppCoreUtils.isFirstTimeUserModule()) {
                if (!AppConfigurationManager.getConfiguration()
                                .getBooleanForKey("user_interface.isNutritionDisclaimerFooterEnabled")
                ) {
                    val nutritionDisclaimerFooter: View? = fragment.basketLayout
                            .findViewById<View>(R.id.orderBasketNutritionDisclaimerText)
                    nutritionDisclaimerFooter?.visibility = View.GONE
                }
                // The first build always adds a header if headers are allowed. On an update the
                // header is rebuilt only when the custom order header is enabled.
                if ((!isUpdate || fragment.isCustomOrderHeaderEnabled()) && fragment.isCategoryHeaderAllowed()) {
                    fragment.bottomContainer.visibility = View.VISIBLE
                    fragment.categoryHeaderContainer.visibility = View.VISIBLE
                    // Clearing first keeps repeated calls from stacking headers in the container.
                    fragment.categoryHeaderContainer.removeAllViews()
                    fragment.categoryHeaderContainer.setOnClickListener(fragment)

                    val inflater = fragment.getHostActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val headerView: View
                    // The image header is used on the first build, or on an update when the custom
                    // header image is enabled. Every other case uses the text header.
                    if (fragment.isCustomOrderHeaderEnabled() && (!isUpdate || fragment.isCustomHeaderImageEnabled())) {
                        headerView = inflater.inflate(R.layout.category_header_image_item, null)
                    } else {
                        val headerTextView = inflater.inflate(R.layout.category_header_list_item, null) as McDTextView
                        headerView = headerTextView
                        val mOrderCatHeaderText: String = fragment.getString(R.string.order_category_header)
                        headerTextView.text = mOrderCatHeaderText
                        headerTextView.contentDescription = mOrderCatHeaderText
                        headerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ftu_hero, 0)
                        if (AppCoreUtils.isTextSizeChangeForLearnMoreHeaderTitle()) {
                            // The larger 22sp title applies only when the text size change is
                            // enabled.
                            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                        }
                        fragment.mCategoriesMobileOrdering.visibility = View.VISIBLE
                    }

                    fragment.categoryHeaderContainer.addView(headerView)

                    //Below condition is specially for countries whose business category header is image
                    if (fragment.isCustomOrderHeaderEnabled() && headerView is ImageView) {
                        val imageUrl: String? = AppConfigurationManager.getConfiguration()
                                .getStringForKey("user_interface.custom_order_header.imageUrl")
                        Glide.with(headerView)
                                .load(imageUrl)
                                .into(headerView)
                    }
                }
            } else {
                fragment.startShimmer()
            }
        }

        @JvmStatic
        fun buildNearestLocationTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                           joinPoint: ProceedingJoinPoint): Any? {
            val text: SpannableString = buildNearestLocationText(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun onUnusedTaggedCallback(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.logWithTag("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun showBasketLayoutAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            showBasketLayoutBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onActivityResultBody(fragment: OrderFragment, requestCode: Int, resultCode: Int, intent: Intent?,
                                 point: JoinPoint?) {
            // A day-part result is applied only when the presenter's restaurant is the same one
            // StoreHelper holds as current. The presenter must be non-null for these checks.
            if (requestCode == REQ_DAYPART_CHANGE && resultCode == Activity.RESULT_OK
                    && fragment.presenter!!.currentRestaurant != null
                    && fragment.presenter!!.currentRestaurant.id == StoreHelper.getCurrentRestaurant().id) {
                fragment.onDayPartChanged(StoreHelper.getCurrentSelectedDayPart())
            } else if (requestCode == REQ_DAYPART_CHANGE && resultCode == REQ_CLOSE_LOCATION_PAGE
                    && fragment.presenter!!.currentRestaurant == null) {
                // The order activity closes on a close-location result only when there is no
                // current restaurant. orderActivity must be set.
                fragment.orderActivity!!.finish()
            } else {
                fragment.handleActivityResult(resultCode, requestCode, intent)
            }
            // The superclass result handling runs after every branch, including the finish path.
            fragment.`super$onActivityResult`(requestCode, resultCode, intent)
        }

        @JvmStatic
        fun onStoreClosePopupActionAdvice(fragment: OrderFragment, showOpenLocations: Boolean, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onStoreClosePopupAction(fragment, showOpenLocations, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showRestaurantError(fragment: OrderFragment, e: McDException, firstOption: Boolean, secondOption: Boolean,
                                point: JoinPoint?) {
            // Error code 30041 takes its message from the restaurant data source. All other errors
            // use the fragment's own message lookup.
            val message: String? = if (e.errorCode == 30041)
                DataSourceHelper.getRestaurantDataSourceInteractor().getLocalizedMessage(e)
            else fragment.getErrorMessage(e)
            (fragment.getHostActivity() as BaseActivity).showErrorNotification(message, false, true, AlertType.ERROR)
            // The error is reported after the notification is shown, using the exception's raw
            // message.
            PerfAnalyticsInteractor.getInstance().reportMcDError(e, e.message)
        }

        @JvmStatic
        fun resetOrderSelectionsAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            resetOrderSelections(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupCategoryHeaderAdvice(fragment: OrderFragment, isUpdate: Boolean, point: JoinPoint?,
                                      logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupCategoryHeader(fragment, isUpdate, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }

    var isFromHomeBottomOrderTap = false

    var isFromRestaurantSelection = false

    lateinit var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder

    /**
     * lastClickTime is compared with each new click time by the presenter to decide whether a
     * store-close click is accepted.
     */
    var lastClickTime: Long = 0

    lateinit var storeClosePopupLayout: LinearLayout

    /**
     * When true, a closed restaurant still gets its menu shown instead of the closed state.
     */
    var isStoreClosePopupDismissed = false

    var fulfillmentSwitchVM: FulfillmentSwitchVM? = null

    lateinit var fallbackLayout: LinearLayout

    lateinit var bottomContainer: ConstraintLayout

    lateinit var basketLayout: LinearLayout

    lateinit var categoryHeaderContainer: LinearLayout

    var isFragmentReady = false

    lateinit var categoriesLayout: LinearLayout

    private lateinit var mCategoriesMobileOrdering: McDTextView

    /**
     * The presenter is null until onActivityCreatedBody creates it. Most callers dereference it
     * with !!, so they must run after that.
     */
    var presenter: OrderWallPresenter? = null

    var oneAppOrderFlow = false

    var categoryId: String? = null

    var orderActivity: OrderActivity? = null

    var isFromLocationActivity = false

    // Builds the join point and runs the body through the logging advice.
    private fun showBasketLayout() {
        val point: JoinPoint = Factory.makeJP(showBasketLayoutStaticPart, this, this)
        // The same join point is passed both as the plain point and as the proceeding join point
        // the advice reports.
        showBasketLayoutAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
