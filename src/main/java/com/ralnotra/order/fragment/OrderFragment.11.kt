package com.ralnotra.order.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.core.McDAppLifecycleObserverWithHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderHelperActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.AnimUtils
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Order wall screen. Most of its logic sits in companion functions that take the fragment as an
 * explicit first argument, and each has an "Advice" twin that runs it and then reports to
 * telemetry.
 */
open class OrderFragment : OrderBaseFulfillmentFragment(), View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler, OrderFragmentView {
    private var mTvSeeOpenLocation: McDTextView? = null
    private var mTvContinueWithSame: McDTextView? = null
    lateinit var storeClosePopupLayout: LinearLayout
    private var mStoreNameText: McDTextView? = null
    lateinit var nestedScrollView: McDNestedScrollView
    private lateinit var mTvHeadingStoreClosePopup: McDTextView
    lateinit var storeClosePopupContent: ConstraintLayout
    lateinit var errorPopupImage: ImageView
    /**
     * Nullable, unlike the other popup views, so that showStoreName can run without it.
     */
    @JvmField
    var errorStoreClosedLayout: LinearLayout? = null
    lateinit var dayPartLayout: RelativeLayout
    private lateinit var mTvErrorMsgStoreClosePopup: McDTextView
    lateinit var menuSection: LinearLayout
    lateinit var orderActivity: OrderActivity
    lateinit var storeInfoContainer: ViewGroup
    @JvmField
    var lifecycleObserver: McDAppLifecycleObserverWithHandler? = null
    @JvmField
    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null
    @JvmField
    var presenter: OrderWallPresenter? = null
    @JvmField
    var isFragmentReady = false
    @JvmField
    var isVisibilityLocked = false

    private fun handlePerfHttpResult(isMenuChanged: Boolean?, exception: McDException?, errorInfo: PerfHttpErrorInfo?) {
        // Builds the join point from the static part and the call's arguments, so that
        // trackOperationResult can hand it to telemetry.
        val joinPoint = Factory.makeJP(perfErrorJoinPoint, this, this, arrayOf<Any?>(isMenuChanged, exception, errorInfo))
        trackOperationResult(this, isMenuChanged, exception, errorInfo, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Static parts used to build join points for telemetry logging.
         */
        @JvmField
        var perfErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var traceJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var adviceJoinPoint: JoinPoint.StaticPart? = null

        @JvmStatic
        fun showStoreClosedPopup2(fragment: OrderFragment, point: JoinPoint?) {
            // The cart is cleared before the closed-store popup is shown.
            fragment.clearCart()
            fragment.errorPopupImage.setImageResource(R.drawable.ic_unavailable_error)
            fragment.setPopupText(fragment.mTvErrorMsgStoreClosePopup, fragment.getString(R.string.update_your_pickup_location))
            fragment.setPopupText(fragment.mTvHeadingStoreClosePopup, fragment.getString(R.string.restaurant_is_not_currently_opened))
            fragment.setPopupText(fragment.mTvSeeOpenLocation, fragment.getString(R.string.change_address_btn_title))
            // Throws if the popup views were not bound first by bindStoreClosePopupViews.
            fragment.mTvContinueWithSame!!.textSize = 12f
            val params = fragment.mTvErrorMsgStoreClosePopup.layoutParams as ConstraintLayout.LayoutParams
            // setMargins takes pixels, so this 30 top margin does not scale with screen density.
            params.setMargins(0, 30, 0, 0)
            fragment.mTvErrorMsgStoreClosePopup.layoutParams = params
            AnimUtils.showDialogWithAnimation(fragment.storeClosePopupLayout)
            fragment.showClosePopup()
        }

        @JvmStatic
        fun showDeliveryPricesDisclaimer(fragment: OrderFragment, point: JoinPoint?) {
            // The disclaimer is skipped until the fragment is ready and while the activity is not
            // alive.
            if (fragment.isFragmentReady && fragment.isActivityAlive()) {
                (fragment.getHostActivity() as McDBaseActivity).showCommonNotification(
                    fragment.getString(R.string.delivery_prices_disclaimer),
                    true, R.color.mcd_grey_bg, R.drawable.exclamation, AlertType.INFO
                )
            }
        }

        @JvmStatic
        fun showOrderAlert(fragment: OrderFragment, title: String?, duration: Int, source: String?, showOkButton: Boolean, hasMargins: Boolean, unavailableStoreId: String?, alertType: AlertType?, point: JoinPoint?) {
            // With notification alerts enabled, a banner is used, and only while the activity is
            // alive and the child fragment is attached. Otherwise a dialog is shown, at most once
            // until onFragmentVisible clears the shown flag.
            if (DataSourceHelper.getRestaurantModuleInteractor().isNotificationAlertEnabled()) {
                if (fragment.isActivityAlive() && !fragment.isChildFragmentDetached()) {
                    fragment.showAlertNotification(title, duration, source, showOkButton, hasMargins, unavailableStoreId)
                }
            } else if (fragment.userVisibleHint && !OrderHelperActivity.isErrorAlertShown()) {
                // The flag is set before the dialog opens, so a second call during this visit
                // shows nothing.
                OrderHelperActivity.setErrorAlertShown(true)
                fragment.showAlertDialog(title, duration, source, showOkButton, hasMargins, fragment.getAlertCallback(false))
                // The extra error notification appears only on the dialog path, and only when a
                // store id is given.
                if (!TextUtils.isEmpty(unavailableStoreId)) {
                    (fragment.getHostActivity() as BaseActivity).showErrorNotification(unavailableStoreId, false, true, alertType)
                }
            }
        }

        // Runs the method body and reports its execution to telemetry.
        @JvmStatic
        fun getReopensTomorrowTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val text = getReopensTomorrowText(fragment, joinPoint)
            // When no telemetry manager is available, the body still runs and nothing is logged.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun bindViewsAdvice(fragment: OrderFragment, view: View?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            bindViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun selectStoreMenuCalendar(fragment: OrderFragment, selectedMenuType: StoreMenuTypeCalendar?, point: JoinPoint?) {
            // Without a current restaurant, the chosen calendar is dropped and the wall is not
            // refreshed.
            if (StoreHelper.getCurrentRestaurant() != null) {
                // Marking the store as manually selected stops showStoreInfoHolder from overriding
                // the holder's menu type with orderCount.
                DataSourceHelper.getStoreHelper().setStoreSelectedManually(true)
                RestaurantDataSourceImpl.setSelectedMenuCalendar(selectedMenuType)
                fragment.setEmptyVisible(true)
                fragment.setFragmentLoading(true)
                fragment.setListVisible(true)
                // The wall is refreshed first and its loading state hidden afterwards. This order
                // keeps hideWallLoading from being undone by the refresh.
                fragment.presenter!!.refreshWall()
                fragment.presenter!!.hideWallLoading()
            }
        }

        @JvmStatic
        fun showPodClosePopupOnceAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showPodClosePopupOnce(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreClosedPopup2Advice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosedPopup2(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showDeliveryPricesDisclaimerAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDeliveryPricesDisclaimer(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateServingTimeText(fragment: OrderFragment, restaurant: Restaurant?, menuTypeCalendar: StoreMenuTypeCalendar?, timeText: TextView, point: JoinPoint?) {
            val displayText: String
            if (restaurant != null && menuTypeCalendar != null) {
                // When the calendar's menu type differs from the presenter's orderCount, the text
                // reads "serving" with a start and end time. When they match, it reads "now
                // serving until" with only the end time.
                if (menuTypeCalendar.menuTypeID != fragment.presenter!!.orderCount) {
                    val mealTypeTitle = StoreHelper.getMenuName(menuTypeCalendar.menuTypeID, fragment.presenter!!.menuTypes)
                    val startTimeDisplay = AppCoreUtils.formatDisplayTime(
                        StoreHelper.getMenuTime(menuTypeCalendar.startTime)
                    )
                    val endTimeDisplay = AppCoreUtils.formatDisplayTime(
                        StoreHelper.getMenuTime(menuTypeCalendar.endTime)
                    )
                    displayText = String.format(
                        fragment.orderActivity.getString(R.string.serving_text),
                        mealTypeTitle,
                        startTimeDisplay,
                        endTimeDisplay
                    ) + ' ' + fragment.getString(R.string.at_text)
                } else {
                    val orderCountTitle = StoreHelper.getMenuName(
                        fragment.presenter!!.orderCount, fragment.presenter!!.menuTypes
                    )
                    // If the current menu has no name, nothing is shown rather than a sentence
                    // with a blank title.
                    if (!TextUtils.isEmpty(orderCountTitle)) {
                        val endTime = AppCoreUtils.formatDisplayTime(
                            StoreHelper.getMenuTime(menuTypeCalendar.endTime)
                        )
                        displayText = String.format(
                            fragment.orderActivity.getString(R.string.now_serving_until_text), orderCountTitle, endTime
                        ) + ' ' + fragment.getString(R.string.at_text)
                    } else {
                        displayText = ""
                    }
                }
            } else {
                displayText = ""
            }
            // An empty result leaves timeText as it was, so earlier text stays on screen. This
            // covers a null restaurant, a null calendar, or a blank title.
            if (AppCoreUtils.isNotEmpty(displayText)) {
                timeText.text = displayText
            }
        }

        @JvmStatic
        fun showOrderAlertAdvice(fragment: OrderFragment, title: String?, duration: Int, source: String?, showOkButton: Boolean, hasMargins: Boolean, unavailableStoreId: String?, alertType: AlertType?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOrderAlert(fragment, title, duration, source, showOkButton, hasMargins, unavailableStoreId, alertType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleOperationResult(fragment: OrderFragment, isMenuChanged: Boolean?, exception: McDException?, errorInfo: PerfHttpErrorInfo?, point: JoinPoint?) {
            // A null flag triggers neither path. True handles a store change, and false handles a
            // menu change.
            if (isMenuChanged == true) {
                fragment.handleStoreChange()
            } else if (isMenuChanged == false) {
                fragment.onMenuChanged()
            }
        }

        @JvmStatic
        fun selectStoreMenuCalendarAdvice(fragment: OrderFragment, selectedMenuType: StoreMenuTypeCalendar?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            selectStoreMenuCalendar(fragment, selectedMenuType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scrollToMenuSection(fragment: OrderFragment, position: Int, point: JoinPoint?) {
            // The scroll moves to the top of menuSection's current layout position. It lands at 0
            // if the section has not been laid out yet.
            fragment.nestedScrollView.scrollTo(0, fragment.menuSection.top)
        }

        @JvmStatic
        fun handleBonusPointReturn(fragment: OrderFragment, point: JoinPoint?) {
            if (fragment.isFragmentReady && fragment.isActivityAlive()) {
                // The host must be an OrderActivity, or this cast throws.
                val orderActivity = fragment.getHostActivity() as OrderActivity
                // Returning from adding bonus points is detected only through this intent extra.
                // Any other return shows the status banner instead.
                if (orderActivity.intent.getBooleanExtra(
                        "IS_FROM_ADD_BONUS_POINT", false
                    )
                ) {
                    orderActivity.onReturnFromAddBonusPoint()
                } else {
                    orderActivity.showNotificationBanner(null, false, fragment.buildStatusText())
                }
            }
        }

        @JvmStatic
        fun updateServingTimeTextAdvice(fragment: OrderFragment, restaurant: Restaurant?, menuTypeCalendar: StoreMenuTypeCalendar?, timeText: TextView, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateServingTimeText(fragment, restaurant, menuTypeCalendar, timeText, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleTncPolicyResult(fragment: OrderFragment, resultCode: Intent?, point: JoinPoint?): String {
            val dataModel: DeliveryDetailFulfillmentDataModel? = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
            // Nothing happens unless flex delivery is enabled and persisted delivery details
            // exist.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() && dataModel != null) {
                // Every vendor id other than this one takes the else branch, which reads a
                // different pair of extra keys.
                when (dataModel.vendorId) {
                    "doordash" -> {
                        if (fragment.isActivityAlive() && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                            // An error is shown only when the acceptance-status extra is true. A
                            // null result intent, or a false or absent flag, shows nothing.
                            if (resultCode != null && resultCode.getBooleanExtra("DOORDASH_TNC_POLICY_ACCEPTANCE_STATUS", false)) {
                                val failureType = resultCode.getIntExtra("DOORDASH_TNC_FAILURE_TYPE", -1)
                                // Only failure type 2219 is passed through as is. Any other value
                                // becomes 2220, including the -1 used when the extra is missing.
                                if (failureType == 2219) {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(failureType)
                                } else {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(2220)
                                }
                            }
                        }
                    }
                    else -> {
                        if (fragment.isActivityAlive() && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                            if (resultCode != null && resultCode.getBooleanExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", false)) {
                                val failureType = resultCode.getIntExtra("UBERS_TNC_FAILURE_TYPE", -1)
                                if (failureType == 2219) {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(failureType)
                                } else {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(2220)
                                }
                            }
                        }
                    }
                }
            }
            // The same key string is returned on every path, whichever branch ran. The advice logs
            // that string as the result.
            return "UBERS_TNC_FAILURE_TYPE"
        }

        @JvmStatic
        fun bindStoreClosePopupViews(fragment: OrderFragment, view: View, point: JoinPoint?) {
            fragment.mTvSeeOpenLocation = view.findViewById(R.id.tv_see_open_location)
            fragment.mTvContinueWithSame = view.findViewById(R.id.tv_continue_with_same)
            fragment.storeClosePopupLayout = view.findViewById(R.id.storeClosePopUp)
            fragment.storeClosePopupContent = view.findViewById(R.id.store_close_popup_content)
        }

        @JvmStatic
        fun trackOperationResult(fragment: OrderFragment, isMenuChanged: Boolean?, exception: McDException?, errorInfo: PerfHttpErrorInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleOperationResult(fragment, isMenuChanged, exception, errorInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun releaseLifecycleObserver(fragment: OrderFragment, point: JoinPoint?) {
            // The base onDestroyView runs first. The observer is then handed to the process
            // lifecycle's c only if one was set.
            fragment.superOnDestroyView()
            fragment.lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.c(it) }
        }

        @JvmStatic
        fun scrollToMenuSectionAdvice(fragment: OrderFragment, position: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            scrollToMenuSection(fragment, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onFragmentVisible(fragment: OrderFragment, showBottomNavigation: Boolean, point: JoinPoint?) {
            // While visibility is locked, becoming visible has no effect: no bottom navigation, no
            // payment-method fetch, no flag reset and no loading state.
            if (!fragment.isVisibilityLocked) {
                if (showBottomNavigation) {
                    (fragment.getHostActivity() as McDBaseActivity).showBottomNavigation(true)
                }
                DataSourceHelper.getOrderModuleInteractor().getAndSavePaymentMethods()

                if (fragment.view != null) {
                    fragment.view!!.visibility = View.VISIBLE
                }
                // Clearing this flag lets showOrderAlert open a dialog again on this visit.
                OrderHelperActivity.setErrorAlertShown(false)
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.showWallLoading()
                }
            }
        }

        @JvmStatic
        fun handleBonusPointReturnAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleBonusPointReturn(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreInfoHolder(fragment: OrderFragment, point: JoinPoint?) {
            fragment.dayPartLayout.visibility = View.GONE
            fragment.storeInfoContainer.visibility = View.VISIBLE
            // The holder is created once and reused afterwards. Later calls only update its title
            // and menu type, then refresh it.
            if (fragment.storeInfoViewHolder == null) {
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getHostActivity() as McDBaseActivity,
                    fragment.storeInfoContainer,
                    fragment,
                    fragment.presenter!!.wallTitle,
                    fragment.presenter!!.menuTypes,
                    false,
                    fragment.presenter!!.orderCount
                )
            }
            fragment.storeInfoViewHolder!!.setWallTitle(fragment.presenter!!.wallTitle)
            // The menu type is synced to orderCount only when no store was picked by hand and the
            // two differ.
            if (!StoreHelper.isManualSelectedStoreAvailable() &&
                fragment.presenter!!.orderCount != fragment.storeInfoViewHolder!!.getCurrentMenuType()
            ) {
                fragment.storeInfoViewHolder!!.setCurrentMenuType(fragment.presenter!!.orderCount)
            }
            fragment.storeInfoViewHolder!!.refreshView()
            if (RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                fragment.refreshFavorites()
            }
        }

        @JvmStatic
        fun handleTncPolicyResultAdvice(fragment: OrderFragment, resultCode: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Timings are logged as zero, so only the call and its returned string are recorded.
            val text = handleTncPolicyResult(fragment, resultCode, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun bindStoreClosePopupViewsAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            bindStoreClosePopupViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchAddressScreen(fragment: OrderFragment, point: JoinPoint?) {
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
                // Both address screens use the same request code 7001, so one result handler
                // covers either path.
                OrderHelper.launchUberAddressScreen(
                    fragment.getHostActivity(),
                    7001,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT,
                    "orderWall", false
                )
            } else {
                DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(
                    fragment.getHostActivity(),
                    7001,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            }
        }

        @JvmStatic
        fun releaseLifecycleObserverAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            releaseLifecycleObserver(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onFragmentVisibleAdvice(fragment: OrderFragment, showBottomNavigation: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onFragmentVisible(fragment, showBottomNavigation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreName(fragment: OrderFragment, storeName: String?, point: JoinPoint?) {
            fragment.dayPartLayout.visibility = View.GONE
            // errorStoreClosedLayout may be absent. In that case only the day-part row is hidden.
            val errorStoreClosedLayout = fragment.errorStoreClosedLayout
            if (errorStoreClosedLayout != null) {
                errorStoreClosedLayout.visibility = View.VISIBLE
            }
            // Throws if mStoreNameText was never bound.
            fragment.mStoreNameText!!.text = storeName
        }

        @JvmStatic
        fun refreshStoreInfoHolder(fragment: OrderFragment, point: JoinPoint?) {
            val holder = fragment.storeInfoViewHolder
            if (holder == null) {
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getHostActivity() as McDBaseActivity,
                    fragment.storeInfoContainer,
                    fragment,
                    fragment.presenter!!.wallTitle,
                    fragment.presenter!!.menuTypes,
                    false,
                    fragment.presenter!!.orderCount
                )
            } else {
                // An existing holder has its store details reset to null before the title and menu
                // types are updated. A new holder takes them from the constructor instead.
                holder.updateStoreDetails(null, null)
                fragment.storeInfoViewHolder!!.setWallTitle(fragment.presenter!!.wallTitle)
                fragment.storeInfoViewHolder!!.setMenuTypes(fragment.presenter!!.menuTypes)
            }
            fragment.storeInfoViewHolder!!.refreshView()
        }
    }
}
