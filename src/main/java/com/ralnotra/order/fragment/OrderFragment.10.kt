package com.ralnotra.order.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.core.McDAppLifecycleObserverWithHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.presenter.OrderWallPresenterImpl
import com.ralnotra.order.util.AnimUtils
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.order.viewmodel.FulfillmentSwitchVM
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener,
    OnChildFragmentDetachedListener, ReorderAnimationListener,
    RecentOrderView,
    ChangeDayPartListener,
    StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener,
    OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    lateinit var presenter: OrderWallPresenter

    lateinit var dayPartLayout: RelativeLayout

    lateinit var storeInfoContainer: ViewGroup

    @JvmField
    var nestedScrollView: McDNestedScrollView? = null

    @JvmField
    var errorStoreClosedLayout: LinearLayout? = null

    private lateinit var mStoreNameText: McDTextView

    private lateinit var mDayPartText: McDTextView

    private lateinit var mDayPartStore: McDTextView

    @JvmField
    var storeClosePopupLayout: LinearLayout? = null

    @JvmField
    var storeClosePopupContent: ConstraintLayout? = null

    private lateinit var mTvHeadingStoreClosePopup: McDTextView

    private lateinit var mTvErrorMsgStoreClosePopup: McDTextView

    private lateinit var mTvSeeOpenLocation: McDTextView

    private lateinit var mTvContinueWithSame: McDTextView

    @JvmField
    var isStoreClosePopupDismissed: Boolean = false

    @JvmField
    var isPodClosePopupShown: Boolean = false

    @JvmField
    var productId: String? = null

    @JvmField
    var foundationalCheckInError: Boolean = false

    @JvmField
    var isFromDeepLink: Boolean = false

    lateinit var orderActivity: OrderActivity

    @JvmField
    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null

    lateinit var fulfillmentSwitchVM: FulfillmentSwitchVM

    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    var lifecycleObserver: McDAppLifecycleObserverWithHandler? = null

    @JvmField
    var categoryContainer: ViewGroup? = null

    @JvmField
    var dcsEnabled: Boolean = false

    @JvmField
    var deliveryFlowDisabled: Boolean = false

    private fun enableToolbarBackAccessibility() {
        // The call goes through the advice instead of the body directly, so telemetry is recorded
        // for it as well.
        val point = Factory.makeJP(toolbarAccessibilityStaticPart, this, this)
        enableToolbarBackAccessibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // AspectJ-woven method bodies and the logging advice wrapped around them.
    companion object {
        @JvmField
        var toolbarAccessibilityStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun isTrackedEventBody(fragment: OrderFragment, point: JoinPoint?): Boolean {
            // This returns true only when the current "event.name" exactly matches one of the four
            // strings, with case taken into account.
            return AnalyticsHelper.getInstance().getDataValue("event.name").equals("Back")
                    || AnalyticsHelper.getInstance().getDataValue("event.name").equals("PageViewed")
                    || AnalyticsHelper.getInstance().getDataValue("event.name").equals("Let's Eat")
                    || AnalyticsHelper.getInstance().getDataValue("event.name").equals("Close")
        }

        @JvmStatic
        fun getStoreStatusTextAdvice(fragment: OrderFragment, flag: Boolean, info: StoreStatusInfo?, point: JoinPoint?,
                                     logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, and its return value is both logged and passed back unchanged.
            // With no GTManager, logging is skipped and the result is still returned.
            val text = getStoreStatusTextBody(fragment, flag, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing arguments are zero, so no duration is recorded for this call.
                manager.logMethodExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun initMembersBody(fragment: OrderFragment, point: JoinPoint?) {
            // When the SDK is not initialized, nothing here is assigned. The lateinit presenter
            // and orderActivity then throw on their first read, and the intent fields keep their
            // defaults.
            if (SDKManager.isInitialized()) {
                fragment.presenter = OrderWallPresenterImpl(fragment, RestaurantDataSourceImpl(), RestaurantMenuDataSourceImpl())
                // A missing extra gives false for the boolean flags and null for productId.
                fragment.foundationalCheckInError =
                    fragment.getHostActivity().intent.getBooleanExtra("FOUNDATIONAL_CHECK_IN_ERROR", false)
                fragment.productId = fragment.getHostActivity().intent.getStringExtra("prodID")
                fragment.isFromDeepLink =
                    fragment.getHostActivity().intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
                // This throws ClassCastException if the host activity is anything other than
                // OrderActivity.
                fragment.orderActivity = fragment.getHostActivity() as OrderActivity
            }
        }

        @JvmStatic
        fun onCategoryClickAdvice(fragment: OrderFragment, category: McdMenuCategory?, view: View?, point: JoinPoint?,
                                  logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onCategoryClickBody(fragment, category, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Clicks are logged as user actions, while the other wrappers log method
                // executions.
                manager.logUserAction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onClickBody(fragment: OrderFragment, view: View, point: JoinPoint?) {
            val id = view.id
            // elapsedRealtime is monotonic and ignores wall-clock changes, so the gap between
            // clicks cannot go negative when the user changes the time.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (fragment.shouldHandleStoreClick(id, elapsedRealtime)) {
                // lastClickTime moves only when the store click is accepted. Rejected taps do not
                // restart the window, and other views get the same timestamp through
                // handleViewClick.
                fragment.lastClickTime = elapsedRealtime
                fragment.presenter.setRefreshing(false)
                fragment.onStoreClick()
            } else {
                fragment.handleViewClick(id, elapsedRealtime)
            }
        }

        @JvmStatic
        fun resetStoreClosedStatusBody(fragment: OrderFragment, point: JoinPoint?) {
            // The flag and the view-model state are reset even when there is no holder. Only the
            // holder's selection reset is skipped.
            fragment.isStoreClosePopupDismissed = false
            fragment.fulfillmentSwitchVM.stateLiveData.value = false
            val holder = fragment.storeInfoViewHolder ?: return
            holder.resetSelection()
        }

        @JvmStatic
        fun showStoreClosedPopupBody(fragment: OrderFragment, point: JoinPoint?) {
            // The cart is emptied before the popup appears, so it is empty whichever option the
            // user then picks.
            fragment.clearCart()
            val mTvErrorMsgStoreClosePopup = fragment.mTvErrorMsgStoreClosePopup
            val roaChooseDelivery = R.string.roa_choose_delivery
            fragment.setViewText(mTvErrorMsgStoreClosePopup, fragment.getString(roaChooseDelivery))
            val mTvHeadingStoreClosePopup = fragment.mTvHeadingStoreClosePopup
            val roaMobileOrderFacilityClosed = R.string.roa_mobile_order_facility_closed
            fragment.setViewText(mTvHeadingStoreClosePopup, fragment.getString(roaMobileOrderFacilityClosed))
            val mTvSeeOpenLocation = fragment.mTvSeeOpenLocation
            val roaFindNewLocation = R.string.roa_find_new_location
            fragment.setViewText(mTvSeeOpenLocation, fragment.getString(roaFindNewLocation))
            // TextView.setTextSize(float) uses scaled pixels, so this size follows the user's font
            // scale.
            fragment.mTvContinueWithSame.textSize = 12.0f
            // This cast throws if the message view's parent is ever not a ConstraintLayout.
            val layoutParams: ViewGroup.MarginLayoutParams =
                fragment.mTvErrorMsgStoreClosePopup.layoutParams as ConstraintLayout.LayoutParams
            // setMargins takes raw pixels, so this 30 px top margin looks smaller on denser
            // screens.
            layoutParams.setMargins(0, 30, 0, 0)
            fragment.mTvErrorMsgStoreClosePopup.layoutParams = layoutParams
            AnimUtils.showDialogWithAnimation(fragment.storeClosePopupLayout)
            // Everything behind the popup is marked unimportant for accessibility, so
            // screen-reader focus stays inside storeClosePopupContent.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.storeInfoContainer)
            AccessibilityUtil.setImportantForAccessibilityNo(
                fragment.getHostActivity().findViewById<View>(com.ralnotra.mcdcoreapp.R.id.basket_layout))
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.nestedScrollView)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity().findViewById<View>(R.id.searchFragment))
            AccessibilityUtil.setImportantForAccessibilityNo(
                fragment.getHostActivity().findViewById<View>(com.ralnotra.mcdcoreapp.R.id.navigation))
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeClosePopupContent)
            // Each description appends a role word after a comma, giving the form "<heading text>,
            // <heading label>". This lets screen readers announce the role.
            fragment.mTvHeadingStoreClosePopup.contentDescription = fragment.getString(roaMobileOrderFacilityClosed) +
                    ", " + fragment.getString(R.string.title_accessibility_heading)
            fragment.mTvErrorMsgStoreClosePopup.contentDescription = fragment.getString(roaChooseDelivery)
            fragment.mTvSeeOpenLocation.contentDescription = fragment.getString(roaFindNewLocation) +
                    ", " + fragment.getString(R.string.accessibility_button_text)
            fragment.mTvContinueWithSame.contentDescription = fragment.getString(R.string.continue_with_current_location) +
                    ", " + fragment.getString(R.string.accessibility_link_text)
            // The restaurant id and content fields are put before trackEvent is called for the
            // impression.
            AnalyticsHelper.getInstance().putDataValue("restaurant.id", StoreHelper.getCurrentRestaurant().getId())
            AnalyticsHelper.getInstance().putDataValue("content.type", "Pop Up")
            AnalyticsHelper.getInstance().putDataValue("content.name", "Mobile Ordering Not Available")
            AnalyticsHelper.getInstance().trackEvent("Store Closed Pop Up > Impression", "Alert", "Global > Restaurant", "523")
        }

        @JvmStatic
        fun showClosedRestaurantBody(fragment: OrderFragment, title: String?, message: String?, statusDetail: String?,
                                     point: JoinPoint?) {
            fragment.dayPartLayout.visibility = View.GONE
            // Kotlin concatenation turns a null statusDetail into the literal text "null".
            val closedText = fragment.getString(R.string.closed_restaurant) + " " + statusDetail
            // storeInfoViewHolder must already be set when this is called, or the !! throws
            // NullPointerException.
            fragment.storeInfoViewHolder!!.setClosedStoreInfo(fragment.presenter.getWallTitle(), closedText)
        }

        @JvmStatic
        fun onStoreRefreshAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            onStoreRefreshBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isTrackedEventAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed so it can be handed to the logger and returned as Any.
            val result: Any? = Conversions.booleanObject(isTrackedEventBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun getReopensAtTextBody(fragment: OrderFragment, point: JoinPoint?): String {
            return fragment.getString(R.string.reopens_at)
        }

        @JvmStatic
        fun initMembersAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
            initMembersBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onClickAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any? {
            onClickBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logUserAction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetStoreClosedStatusAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            resetStoreClosedStatusBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showStoreClosedPopupAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosedPopupBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showClosedRestaurantAdvice(fragment: OrderFragment, title: String?, message: String?, statusDetail: String?,
                                       point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showClosedRestaurantBody(fragment, title, message, statusDetail, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onMenuCalendarLoadedBody(fragment: OrderFragment, calendar: StoreMenuTypeCalendar?, point: JoinPoint?) {
            // Callbacks that arrive after the activity is gone are dropped, so no view is touched
            // once it may have been torn down.
            if (fragment.isActivityAlive()) {
                // The same computed status is used for the orderable check and passed to
                // handleStoreClosed, so both branches agree on why the store is closed.
                val storeClosedBasedOnInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Int.MIN_VALUE,
                    fragment.presenter.getCurrentRestaurant())
                if (fragment.presenter.getCurrentRestaurant().isOpen() &&
                    fragment.presenter.isStoreOrderable(storeClosedBasedOnInfo)) {
                    val errorLayout = fragment.errorStoreClosedLayout
                    if (errorLayout != null) {
                        errorLayout.visibility = View.GONE
                    }
                    fragment.updateStoreInfoViews()
                    // With delivery enabled the day-part row is hidden and the store info is
                    // shown. Otherwise the day-part labels are filled from the presenter.
                    if (DataSourceHelper.getDeliveryModuleInteractor().isDeliverEnabled()) {
                        fragment.dayPartLayout.visibility = View.GONE
                        fragment.storeInfoContainer.visibility = View.VISIBLE
                    } else {
                        fragment.mDayPartStore.text = fragment.presenter.getWallTitle()
                        fragment.bindRestaurantInfo(fragment.presenter.getCurrentRestaurant(), calendar, fragment.mDayPartText)
                    }
                    fragment.trackScreenLoad("Category Screen", true)
                    // The calendar is saved only on the open-and-orderable path, after the views
                    // are updated. A closed store leaves the saved calendar unchanged.
                    RestaurantDataSourceImpl.saveMenuTypeCalendar(calendar)
                } else {
                    fragment.presenter.handleStoreClosed(storeClosedBasedOnInfo)
                }
            }
        }

        @JvmStatic
        fun showDeliveryRestaurantErrorBody(fragment: OrderFragment, e: McDException?, point: JoinPoint?) {
            // The one-app delivery flow exits early. It shows no dialog here and records no perf
            // error.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()) {
                fragment.handleOneAppDeliveryError()
                return
            }
            // "Switch to pickup" is routed to onPickupDialogClick and OK to onAddressDialogClick.
            AppDialogUtils.showDialog(fragment.getHostActivity(), fragment.getString(R.string.delivery_restaurant_error_title),
                fragment.getString(R.string.delivery_restaurant_error_message),
                fragment.getString(R.string.delivery_switch_pick_up),
                DialogInterface.OnClickListener { di, i -> fragment.onPickupDialogClick(di, i) },
                fragment.getString(R.string.common_ok),
                DialogInterface.OnClickListener { di, i -> fragment.onAddressDialogClick(di, i) })
            // The dialog is shown even when e is null; only the perf error report needs the
            // exception.
            if (e != null) {
                PerfAnalyticsInteractor.getInstance()
                    .trackError(e, ApplicationContext.getAppContext().getString(R.string.delivery_restaurant_failure_message))
            }
        }

        @JvmStatic
        fun getReopensAtTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            val text = getReopensAtTextBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun enableToolbarBackAccessibilityBody(fragment: OrderFragment, point: JoinPoint?) {
            (fragment.getHostActivity() as McDBaseActivity).setToolbarBackCloseImportantForAccessibility(true)
        }

        @JvmStatic
        fun onCreateViewBody(fragment: OrderFragment, inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?,
                             point: JoinPoint?): View {
            // Back-button importance is only changed when accessibility is on for that view. It is
            // hidden from screen readers until the fragment is ready.
            if (AccessibilityUtil.isAccessibilityForThisViewEnabled((fragment.getHostActivity() as McDBaseActivity).toolBarBackBtn)) {
                (fragment.getHostActivity() as McDBaseActivity)
                    .setToolbarBackCloseImportantForAccessibility(!fragment.isFragmentReady())
            }
            fragment.dcsEnabled = AppCoreUtils.isDCSEnabled()
            PerfAnalyticsInteractor.startTrace("Category Screen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
            // The process lifecycle outlives this fragment, so the observer stays registered until
            // removed explicitly. Each call adds a new observer and replaces the reference held in
            // lifecycleObserver.
            fragment.lifecycleObserver = McDAppLifecycleObserverWithHandler(fragment)
            ProcessLifecycleOwner.get().lifecycle.addObserver(fragment.lifecycleObserver!!)
            // attachToRoot must stay false because the fragment manager adds the returned view to
            // the container itself.
            return inflater.inflate(R.layout.fragment_order, group, false)
        }

        @JvmStatic
        fun onMenuCalendarLoadedAdvice(fragment: OrderFragment, calendar: StoreMenuTypeCalendar?, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onMenuCalendarLoadedBody(fragment, calendar, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showDeliveryRestaurantErrorAdvice(fragment: OrderFragment, e: McDException?, point: JoinPoint?,
                                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDeliveryRestaurantErrorBody(fragment, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getReopensTomorrowTextBody(fragment: OrderFragment, point: JoinPoint?): String {
            return fragment.getString(R.string.store_reopens_tomorrow)
        }

        @JvmStatic
        fun initViewsBody(fragment: OrderFragment, view: View, point: JoinPoint?) {
            fragment.mDayPartStore = view.findViewById(R.id.order_wall_day_part_store)
            fragment.mDayPartText = view.findViewById(R.id.order_wall_day_part_text)
            fragment.dayPartLayout = view.findViewById(R.id.order_wall_day_part_layout)
            // This runs before mStoreNameText and errorStoreClosedLayout are assigned, so neither
            // onViewTapped nor clearCart may read them here. A lateinit read would throw
            // UninitializedPropertyAccessException.
            if (!fragment.deliveryFlowDisabled) fragment.onViewTapped(view) else fragment.clearCart()
            fragment.mStoreNameText = view.findViewById(R.id.order_wall_store_name)
            fragment.errorStoreClosedLayout = view.findViewById(R.id.error_store_closed_layout)
        }

        @JvmStatic
        fun enableToolbarBackAccessibilityAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                                 joinPoint: ProceedingJoinPoint): Any? {
            enableToolbarBackAccessibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCreateViewAdvice(fragment: OrderFragment, inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?,
                               point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val view = onCreateViewBody(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun showPodClosePopupOnceBody(fragment: OrderFragment, point: JoinPoint?) {
            // The popup shows at most once per fragment through the field, and once overall
            // through the shared preference. Both are set before showPodClosePopup runs, so a
            // failure inside it still counts as shown.
            if (!fragment.isPodClosePopupShown && !AppCoreUtils.getBooleanFromSharedPreference("KEY_POD_CLOSE_POPUP")) {
                fragment.isPodClosePopupShown = true
                AppCoreUtils.putBooleanInSharedPreference("KEY_POD_CLOSE_POPUP", true)
                fragment.showPodClosePopup()
            }
        }
    }
}
