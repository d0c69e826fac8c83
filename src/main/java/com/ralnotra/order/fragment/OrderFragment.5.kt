package com.ralnotra.order.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.DayPartBottomSheetDialog
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.model.DeliveryBreadCrumbInfo
import com.ralnotra.order.model.DeliveryBreadCrumbMessage
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.DeliveryOrderAnalyticsUtil
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.order.viewmodel.FulfillmentSwitchVM
import com.ralnotra.orderaop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener,
    ReorderAnimationListener, RecentOrderView, ChangeDayPartListener,
        StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener,
    StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener,
        LifecycleHandler {
    /**
     * Each helper takes the fragment explicitly plus a join point, and the Around variants pass
     * their ProceedingJoinPoint on as that point.
     */
    companion object {
        @JvmField
        var isFavoritesEmptyPoint: JoinPoint.StaticPart? = null

        @JvmStatic
        fun launchShareLocation(fragment: OrderFragment, point: JoinPoint?) {
            // Nothing happens without an OrderActivity. The share-location screen is launched
            // before the order activity finishes, so it replaces the order screen.
            if (fragment.orderActivity != null) {
                val intent = Intent(fragment.orderActivity, ShareLocationActivity::class.java)
                val activity: BaseActivity = fragment.orderActivity!!
                activity.launchModuleActivity(activity, intent, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN)
                AppCoreUtils.setShareMyLocationHalfScreenShown(true)
                // Activity indicators are stopped only while the host is alive.
                if (AppCoreUtils.isActivityAlive(fragment.hostActivity())) {
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }
                fragment.orderActivity!!.finish()
            }
        }

        @JvmStatic
        fun setupViewModel(fragment: OrderFragment, view: View?, savedInstanceState: Bundle?, point: JoinPoint?) {
            // The superclass onViewCreated runs first. The view model is scoped to the activity,
            // so fragments of the same activity share one FulfillmentSwitchVM. requireActivity
            // throws if the fragment is detached.
            fragment.callSuperOnViewCreated(view, savedInstanceState)
            fragment.fulfillmentSwitchVM = ViewModelProviders.of(fragment.requireActivity()).get(FulfillmentSwitchVM::class.java)
        }

        @JvmStatic
        fun recordAnalyticsEvent(fragment: OrderFragment, contentID: String?, contentTitle: String?, contentType: String?, data: String?, point: JoinPoint?) {
            // Null data leaves both lastAnalyticsValue and the content data untouched. For
            // non-null data, lastAnalyticsValue ends up equal to data, and setContentData is
            // called even when the value repeats.
            data?.let { nonNullData ->
                if (nonNullData != fragment.lastAnalyticsValue) {
                    fragment.lastAnalyticsValue = nonNullData
                }
                AnalyticsHelper.getInstance().setContentData(contentID, contentTitle, contentType, fragment.lastAnalyticsValue)
            }
        }

        // Each ...Around function runs its body and reports the call to the telemetry manager.
        @JvmStatic
        fun refreshPodStateAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshPodState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun openDataConsentAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openDataConsent(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getAnalyticsScreenNameAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val screenName = getAnalyticsScreenName(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                // The screen name is both recorded as the call result and returned to the caller.
                manager.recordMethodCall(joinPoint, 0L, 0L, screenName)
            }
            return screenName
        }

        @JvmStatic
        fun refreshOrderWall(fragment: OrderFragment, point: JoinPoint?) {
            // The wall is reloaded and the fragment list cleared before the wall state is set. An
            // expired delivery ETA shows the wall error instead of updating the state.
            fragment.presenter.reloadWall()
            fragment.clearFragmentList()
            fragment.showCartBadge()
            val shopModuleInteractor = DataSourceHelper.getOneApDeliveryModuleInteractor()
            if (shopModuleInteractor.isDeliveryETAExpired()) {
                fragment.presenter.showWallError()
            } else
                fragment.presenter.updateWallState(
                    DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(), fragment.hasPendingOrder,
                    fragment.arguments!!.getLong("STORE_ID", -1L)
                )
        }

        @JvmStatic
        fun isHostActivityReady(fragment: OrderFragment, point: JoinPoint?): Boolean {
            // False for any host that is not an OrderActivity, including no host.
            return if (fragment.hostActivity() is OrderActivity) {
                (fragment.hostActivity() as OrderActivity).isReady
            } else false
        }

        @JvmStatic
        fun launchShareLocationAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            launchShareLocation(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setupViewModelAround(fragment: OrderFragment, view: View?, savedInstanceState: Bundle?, point: JoinPoint?,
                                 logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupViewModel(fragment, view, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun recordAnalyticsEventAround(fragment: OrderFragment, contentID: String?, contentTitle: String?, contentType: String?, data: String?,
                                       point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            recordAnalyticsEvent(fragment, contentID, contentTitle, contentType, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showDayPartDialog(fragment: OrderFragment, point: JoinPoint?) {
            val currentRestaurant = fragment.presenter.getCurrentRestaurant()
            // With no current restaurant nothing happens at all. A null day-part list shows a
            // generic warning instead of the dialog.
            if (currentRestaurant != null) {
                AppCoreUtilsExtended.hideKeyboard(fragment.hostActivity())
                val dayParts = StoreHelper.getCurrentDayParts(currentRestaurant, true)
                if (dayParts != null) {
                    // Set before the dialog is shown so getScreenName stops reporting "Ordering >
                    // Menu" while it is open. resetDayPartOpen clears it again.
                    fragment.dayPartDialogOpen = true
                    val dayPartDialog = DayPartBottomSheetDialog(
                        fragment.hostActivity(),
                        dayParts,
                        if (StoreHelper.getSelectedRestaurantDayPart() != null)
                            StoreHelper.getSelectedRestaurantDayPart().getMenuTypeID()
                        else 0,
                        RestaurantDataSourceImpl().resolveDayPartIds(currentRestaurant),
                        fragment,
                        R.style.Theme_McD_Transparent_Change_Menu,
                        fragment.presenter.getMenuTypes()
                    )
                    dayPartDialog.setCanceledOnTouchOutside(true)
                    dayPartDialog.setRestaurantOpen(fragment.presenter.isRestaurantOpen(currentRestaurant))
                    dayPartDialog.show()
                } else {
                    (fragment.hostActivity() as BaseActivity).showErrorNotification(R.string.generic_error_message, false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun onOrderStateChanged(fragment: OrderFragment, orderState: Int, point: JoinPoint?) {
            // Only states 11 and 1 have an effect; any other value is ignored.
            when (orderState) {
                11 -> fragment.scrollToTop()
                1 -> fragment.restoreScrollPosition()
            }
        }

        @JvmStatic
        fun trackDeliveryBreadCrumb(fragment: OrderFragment, breadCrumbInfo: DeliveryBreadCrumbInfo, point: JoinPoint?) {
            val name = breadCrumbInfo.breadCrumbName
            val path = breadCrumbInfo.path
            val parentName = breadCrumbInfo.screenName
            val desc = breadCrumbInfo.errorMessage
            val errorCode = breadCrumbInfo.errorCode
            val additionalParamMap = breadCrumbInfo.additionalAttributes
            // The contextual source is empty for every breadcrumb except a delivery menu wall API
            // failure.
            val baseContextualSource = if (breadCrumbInfo.breadCrumbMessageState === DeliveryBreadCrumbMessage.DELIVERY_MENU_WALL_API_FAILURE)
                DeliveryOrderAnalyticsUtil.getDeliveryMenuWallApiFailure(fragment.context)
            else
                ""
            PerfAnalyticsInteractor.getInstance().trackBreadCrumb(name, path, baseContextualSource, parentName, desc, errorCode, additionalParamMap)
        }

        @JvmStatic
        fun getScreenName(fragment: OrderFragment, point: JoinPoint?): String {
            // "Ordering > Menu" is returned only when the store is open, the day part dialog is
            // closed and delivery is unavailable. Every other case uses the superclass name.
            return if (fragment.isStoreOpen() && !fragment.dayPartDialogOpen && !fragment.isDeliveryAvailable()) "Ordering > Menu" else fragment.callSuperGetScreenName()
        }

        @JvmStatic
        fun refreshOrderWallAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderWall(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isHostActivityReadyAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed because the Around functions return Any?; the same boxed value
            // is recorded and returned.
            val result: Any? = Conversions.booleanObject(isHostActivityReady(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun showMaxBasketQuantityError(fragment: OrderFragment, point: JoinPoint?) {
            // Needs a non-null orderActivity. The configured maximum basket quantity is formatted
            // into the message.
            val message = fragment.orderActivity!!.getString(R.string.error_add_to_basket_max_qty, OrderHelper.getMaxBasketQuantity())
            fragment.showErrorNotification(message)
            AnalyticsHelper.getInstance().trackEvent("event.name", "Checkout > Menu > Alert ")
            AnalyticsHelper.getInstance().trackPageAlert("none", message, "Front-End")
            // The indicator is stopped only while the host is alive.
            if (AppCoreUtils.isActivityAlive(fragment.hostActivity())) {
                AppDialogUtilsExtended.stopActivityIndicator()
            }
        }

        @JvmStatic
        fun logUnusedMethod(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.debug("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun showDayPartDialogAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDayPartDialog(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onOrderStateChangedAround(fragment: OrderFragment, orderState: Int, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            onOrderStateChanged(fragment, orderState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackDeliveryBreadCrumbAround(fragment: OrderFragment, breadCrumbInfo: DeliveryBreadCrumbInfo, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackDeliveryBreadCrumb(fragment, breadCrumbInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getScreenNameAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val screenName = getScreenName(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, screenName)
            }
            return screenName
        }

        @JvmStatic
        fun showMaxBasketQuantityErrorAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showMaxBasketQuantityError(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun logUnusedMethodAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMethod(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetDayPartOpen(fragment: OrderFragment, point: JoinPoint?) {
            fragment.dayPartDialogOpen = false
        }

        @JvmStatic
        fun showStoreClosedInfo(fragment: OrderFragment, storeStatusInfo: StoreStatusInfo?, point: JoinPoint?) {
            // Both the day part layout and the closed-error layout are hidden before the store
            // info is shown. The error layout is optional and skipped when null.
            fragment.dayPartLayout.setVisibility(View.GONE)
            val errorStoreClosedLayout = fragment.errorStoreClosedLayout
            if (errorStoreClosedLayout != null) {
                errorStoreClosedLayout.setVisibility(View.GONE)
            }
            if (fragment.storeInfoViewHolder == null) {
                // The holder is created once and reused. The wall title, menu types and order
                // count passed here are those at first creation; later calls update only the
                // header or status label.
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.hostActivity() as McDBaseActivity, fragment.storeInfoContainer, fragment,
                    fragment.presenter.wallTitle, fragment.presenter.menuTypes, fragment.presenter.orderCount
                )
            }
            // With delivery and the new wall design, the header shows the closed string, a space
            // and the formatted status. Otherwise the status label is rebuilt through
            // buildStatusLabel(true, ...).
            if (AppCoreUtils.isDeliveryAndNewWallDesignEnable()) {
                val statusMessage = fragment.getString(R.string.closed_restaurant) + " " + fragment.presenter.formatStoreStatus(storeStatusInfo, "")
                fragment.storeInfoViewHolder!!.updateHeaderText(fragment.presenter.wallTitle, statusMessage)
            } else {
                fragment.storeInfoViewHolder!!.updateStatusLabel(fragment.buildStatusLabel(true, storeStatusInfo), null)
            }
        }

        @JvmStatic
        fun getClosedMessage(fragment: OrderFragment, point: JoinPoint?): String {
            return fragment.getString(R.string.is_currently_closed)
        }

        @JvmStatic
        fun hideBottomContainerIfNotNeeded(fragment: OrderFragment, point: JoinPoint?) {
            // The container is only ever hidden here, never shown again.
            if (!fragment.isBottomContainerNeeded()) {
                fragment.bottomContainer.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun isOrderFragmentOnlyVisible(fragment: OrderFragment, point: JoinPoint?): Boolean {
            // With no host activity both lookups yield null, so the result is false. It is true
            // only when the orderFragment container holds an OrderFragment, no basket fragment
            // exists and favorites are empty.
            val orderFragment = if (fragment.hostActivity() == null) null else fragment.hostActivity()!!.supportFragmentManager.findFragmentById(R.id.orderFragment)
            val basketFragment = if (fragment.hostActivity() != null) fragment.hostActivity()!!.supportFragmentManager.findFragmentById(R.id.basket_holder) else null
            return orderFragment is OrderFragment && basketFragment == null && fragment.isFavoritesEmpty()
        }

        @JvmStatic
        fun dispatchSelectedItem(fragment: OrderFragment, position: Int, point: JoinPoint?) {
            fragment.showRecentPage(position)
        }

        @JvmStatic
        fun resetDayPartOpenAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resetDayPartOpen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showStoreClosedInfoAround(fragment: OrderFragment, storeStatusInfo: StoreStatusInfo?, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosedInfo(fragment, storeStatusInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onDeliveryOptionSelected(fragment: OrderFragment, point: JoinPoint?) {
            // Branch order matters: a signed-out user never reaches the delivery checks. They are
            // sent to registration with ORDER saved as the post-login destination. A signed-in
            // user with delivery disabled only gets the progress dismissed and the cart badge
            // refreshed.
            if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.ORDER)
                fragment.orderActivity!!.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                // Flex delivery takes precedence over the terms check. It continues to favorites
                // only when persisted delivery fulfillment data exists, and otherwise just
                // dismisses progress.
                if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                    if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
                        fragment.initFavorites()
                    } else {
                        fragment.dismissProgress()
                    }
                } else if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAvailable()) {
                    // The spinner starts before proceedWithDelivery so it covers the work that
                    // follows. It is only reached when terms and policy are available; otherwise
                    // the store status is hidden.
                    AppDialogUtilsExtended.delayStartActivitySpinnerIndicator(fragment.hostActivity(), "", true)
                    fragment.proceedWithDelivery()
                } else {
                    fragment.hideStoreStatus()
                }
            } else {
                fragment.dismissProgress()
                fragment.showCartBadge()
            }
        }

        @JvmStatic
        fun addCategoryFooter(fragment: OrderFragment, point: JoinPoint?) {
            // Old views are removed first, so repeated calls leave exactly one footer. Inflating
            // with a null parent means the layout_ attributes of the footer root are not applied
            // from a parent.
            fragment.bannerLayout.removeAllViews()
            val footerView = (fragment.hostActivity()!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.category_footer_list_item, null)
            // Click handling is wired before the footer is added.
            fragment.onViewClicked(footerView)
            fragment.bannerLayout.addView(footerView)
        }

        @JvmStatic
        fun getClosedMessageAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val closedMessage = getClosedMessage(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, closedMessage)
            }
            return closedMessage
        }

        @JvmStatic
        fun hideBottomContainerIfNotNeededAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                                 joinPoint: ProceedingJoinPoint): Any? {
            hideBottomContainerIfNotNeeded(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isOrderFragmentOnlyVisibleAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isOrderFragmentOnlyVisible(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun dispatchSelectedItemAround(fragment: OrderFragment, position: Int, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            dispatchSelectedItem(fragment, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    /**
     * Passed to updateWallState when the order wall is refreshed.
     */
    @JvmField
    var hasPendingOrder: Boolean = false
    /**
     * Null until showStoreClosedInfo first runs.
     */
    @JvmField
    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null
    /**
     * True while the day part dialog is considered open; read by getScreenName.
     */
    @JvmField
    var dayPartDialogOpen = false
    /**
     * These lateinit properties throw if read before they are assigned.
     */
    lateinit var fulfillmentSwitchVM: FulfillmentSwitchVM
    lateinit var bottomContainer: ConstraintLayout
    lateinit var bannerLayout: LinearLayout
    @JvmField
    var errorStoreClosedLayout: LinearLayout? = null
    lateinit var dayPartLayout: RelativeLayout
    lateinit var storeInfoContainer: ViewGroup
    lateinit var presenter: OrderWallPresenter
    /**
     * Several helpers dereference this with !!, so it must be set before they run.
     */
    @JvmField
    var orderActivity: OrderActivity? = null
    /**
     * Holds the last non-null analytics data passed to recordAnalyticsEvent.
     */
    @JvmField
    var lastAnalyticsValue: String? = null
}
