package com.ralnotra.order.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.RecentOrder
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.model.McdMenuCategory
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.AnimUtils
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreHelperExtended
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Order wall fragment. Its advised methods build an AspectJ join point and hand it to a static
 * advice in the companion, which runs the matching body with the fragment passed in explicitly.
 */
class OrderFragment() : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null
    var storeClosePopupLayout: LinearLayout? = null
    lateinit var carouselContainer: LinearLayout
    lateinit var categoriesLayout: LinearLayout
    lateinit var basketLayout: LinearLayout
    lateinit var fallbackLayout: LinearLayout
    private lateinit var mTvExploreOurMenu: McDTextView
    private lateinit var mTvSeeOpenLocation: McDTextView
    var presenter: OrderWallPresenter? = null
    var oneAppOrderFlow: Boolean = false
    var nestedScrollView: McDNestedScrollView? = null
    var productId: String? = null
    var categoryId: String? = null
    var disposables: CompositeDisposable? = null
    var orderActivity: OrderActivity? = null
    var hasShownStoreStatus: Boolean = false

    /**
     * The Int is boxed with Conversions.intObject because join point arguments are objects; the
     * advice runs the pickup body and then reports to telemetry.
     */
    private fun onPickupDialogClick(dialog: DialogInterface, which: Int) {
        val point = Factory.makeJP(pickupDialogClickStaticPart, this, this, dialog, Conversions.intObject(which))
        aroundPickupDialog(this, dialog, which, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same pattern as the pickup click, but routed through logDialogClick with the delivery join
     * point descriptor.
     */
    private fun onDeliveryDialogClick(dialog: DialogInterface, which: Int) {
        val point = Factory.makeJP(deliveryDialogClickStaticPart, this, this, dialog, Conversions.intObject(which))
        logDialogClick(this, dialog, which, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // AspectJ join point bodies and their around advices; each advice runs its body
    // and then reports the execution to global telemetry.
    companion object {
        /**
         * Per-method join point descriptors; Factory.makeJP receives one of these on every call of
         * the matching method.
         */
        @JvmField
        var deliveryDialogClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var pickupDialogClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var staticPart: JoinPoint.StaticPart? = null

        /**
         * Every advice below follows one order: run the body first, then call trackExecution with
         * zero timings. With no telemetry manager, only the body runs. Advices for Unit bodies
         * return null.
         */
        @JvmStatic
        fun logUnusedMethodWithTagAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMethodWithTag(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleActivityResultAdvice(fragment: OrderFragment, requestCode: Int, resultCode: Int, intent: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleActivityResult2(fragment, requestCode, resultCode, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateHeaderAccessibilityBody(fragment: OrderFragment, point: JoinPoint) {
            // The header label is set only while a host exists and the fragment is visible. The
            // host must be a McDBaseActivity, or the cast throws ClassCastException.
            if (fragment.getHostActivity() != null && fragment.isVisible()) {
                (fragment.getHostActivity() as McDBaseActivity).setAccessibilityForHeaderIcon(fragment.getString(R.string.menu_wall))
            }
        }

        @JvmStatic
        fun showRestaurantErrorAdvice(fragment: OrderFragment, e: McDException, isCancelable: Boolean, isRetryable: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showRestaurantError(fragment, e, isCancelable, isRetryable, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getStoreClosedMessageBody(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint): String {
            // Returns "" unless the status is CLOSED. A null reopen time gives the plain closed
            // text. Otherwise the result is store_closed_until, a space, the time, and the
            // tomorrow text when isShowTomorrow() is set, e.g. "<closed until> 10:30 <tomorrow>".
            if (info != null && info.getStatus() != null
                    && info.getStatus() == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                if (info.getCloseOpenTime() == null) {
                    return fragment.getResourceString(R.string.store_status_closed)
                }
                if (info.isShowTomorrow()) {
                    return fragment.getResourceString(R.string.store_closed_until) + " " + info.getCloseOpenTime() + " " +
                            fragment.getResourceString(R.string.tomorrow)
                }
                return fragment.getResourceString(R.string.store_closed_until) + " " + info.getCloseOpenTime()
            }
            return ""
        }

        @JvmStatic
        fun hideFallbackLayoutBody(fragment: OrderFragment, promoVisible: Boolean, point: JoinPoint) {
            // fallbackLayout is lateinit, so calling this before it is bound throws.
            // hasShownStoreStatus is set before hideOrderWall runs, so that step sees the updated
            // flag.
            fragment.fallbackLayout.setVisibility(8)
            fragment.setPromoVisible(promoVisible)
            fragment.hasShownStoreStatus = true
            fragment.hideOrderWall()
        }

        @JvmStatic
        fun onPickupDialogClickBody(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint) {
            // A click arriving after the host activity is gone is ignored: the dialog is not
            // dismissed and pickup does not start.
            if (AppCoreUtils.isActivityAlive(fragment.getHostActivity())) {
                dialog.dismiss()
                fragment.actionOnPickup()
            }
        }

        @JvmStatic
        fun onAttachBody(fragment: OrderFragment, context: Context, point: JoinPoint) {
            // prepareForAttach must run before the superclass attach.
            fragment.prepareForAttach()
            fragment.superOnAttach(context)
        }

        @JvmStatic
        fun updateOrderWallBody(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint) {
            // Logged-in users see the deal category only when their incentive status is OPTEDIN or
            // NOTAPPLICABLE, compared by enum name. Guests see it whenever it is non-null.
            if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                val status = DataSourceHelper.getAccountProfileInteractor().getFinancialIncentiveStatus(DataSourceHelper.getAccountProfileInteractor().getProfile())
                if ((status.name == AppCoreConstants.FinancialIncentiveStatus.OPTEDIN.name || status.name == AppCoreConstants.FinancialIncentiveStatus.NOTAPPLICABLE.name)
                        && category != null) {
                    fragment.showDealCategory(category)
                }
            } else if (category != null) {
                fragment.showDealCategory(category)
            }
            // Menu categories are shown only for a non-empty list, while showCategories is called
            // even for a null or empty list.
            if (!AppCoreUtils.isEmpty(list)) {
                fragment.showMenuCategories(list)
            }
            fragment.showCategories(list)
            // orderActivity must already be set; the !! throws otherwise.
            fragment.orderActivity!!.onMenuLoaded()
            (fragment.getHostActivity() as McDBaseActivity).setAccessibilityForHeaderIcon(fragment.getString(R.string.menu_wall))
            fragment.onCategoriesShown()
            fragment.dismissDialogs()
            val podTypeChanged = DataSourceHelper.getDeliveryModuleInteractor().isPodTypeChanged()
            val cacheManager = DataSourceHelper.getLocalCacheManagerDataSource()
            val key = "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE_CURRENT"
            // The pod-type-changed flag is written to the cache on every wall update, overwriting
            // the previous value.
            cacheManager.putBoolean(key, podTypeChanged)
            // Menu loading pauses only when one-app delivery is enabled, the current POD type is 1
            // and the type has just changed.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled() && DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1 && podTypeChanged) {
                fragment.pauseMenuLoad()
            }
            if (AppCoreUtils.isNotEmpty(list)) {
                fragment.mTvExploreOurMenu.setVisibility(0)
                // presenter must be non-null here. The restaurant is re-selected only when its
                // offset setting is enabled.
                if (StoreHelperExtended.isRestaurantOffsetEnabled(fragment.presenter!!.getCurrentRestaurant())) {
                    fragment.onRestaurantSelected(fragment.presenter!!.getCurrentRestaurant())
                }
            }
        }

        @JvmStatic
        fun updateHeaderAccessibilityAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateHeaderAccessibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showErrorAlertBody(fragment: OrderFragment, message: String?, point: JoinPoint) {
            (fragment.getHostActivity() as McDBaseActivity).showErrorNotification(message, false, true, AlertType.WARNING)
        }

        @JvmStatic
        fun trackContinueLocationBody(fragment: OrderFragment, point: JoinPoint) {
            // Tracking data is set before trackBeacon so the beacon carries it.
            AnalyticsHelper.getInstance().setTrackingData("restaurant.id", StoreHelper.getCurrentRestaurant().id)
            AnalyticsHelper.getInstance().setTrackingData("content.type", "Pop Up")
            // content.name is chosen by comparing the shown text with roa_find_new_location. Any
            // other text is reported as "Store Closed".
            if (fragment.mTvSeeOpenLocation.getText() == fragment.getString(R.string.roa_find_new_location)) {
                AnalyticsHelper.getInstance().setTrackingData("content.name", "Mobile Ordering Not Available")
            } else {
                AnalyticsHelper.getInstance().setTrackingData("content.name", "Store Closed")
            }
            AnalyticsHelper.getInstance().trackBeacon("Continue With Current Location", "Alert", "Global > Restaurant", "525")
        }

        @JvmStatic
        fun scheduleUpdateBody(fragment: OrderFragment, point: JoinPoint) {
            if (AppCoreUtils.isFirstTimeUserModule()) {
                // Only for the first-time-user module, the basket is shown 100 ms later through
                // basketLayout's post queue.
                fragment.basketLayout.postDelayed({ fragment.showBasketLayoutTracked() }, 100L)
            }
        }

        @JvmStatic
        fun getStoreClosedMessageAdvice(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Unlike the Unit advices, this one passes the body's message to trackExecution and
            // returns it, so the caller still gets the string.
            val message = getStoreClosedMessageBody(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, message)
            }
            return message
        }

        @JvmStatic
        fun hideFallbackLayoutAdvice(fragment: OrderFragment, promoVisible: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            hideFallbackLayoutBody(fragment, promoVisible, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun aroundPickupDialog(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onPickupDialogClickBody(fragment, dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAttachAdvice(fragment: OrderFragment, context: Context, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onAttachBody(fragment, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateOrderWallAdvice(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateOrderWallBody(fragment, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun logUnusedRecentOrderBody(fragment: OrderFragment, order: RecentOrder?, point: JoinPoint) {
            McDLog.debug("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun showErrorAlertAdvice(fragment: OrderFragment, message: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showErrorAlertBody(fragment, message, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackContinueLocationAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackContinueLocationBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun scheduleUpdateAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            scheduleUpdateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hideDealDialogBody(fragment: OrderFragment, buttonClick: Boolean, point: JoinPoint) {
            // Nested scrolling is re-enabled before the popup animates away. Each step is skipped
            // if its view is null.
            val scrollView = fragment.nestedScrollView
            if (scrollView != null) {
                scrollView.setNestedScrollingEnabled(true)
            }
            val popupLayout = fragment.storeClosePopupLayout
            if (popupLayout != null) {
                AnimUtils.hideDialogWithAnimation(popupLayout, fragment, buttonClick)
            }
        }

        @JvmStatic
        fun isOneAppDeliveryFlowBody(fragment: OrderFragment, point: JoinPoint): Boolean {
            // True only when both the fragment flag and the delivery interactor report the one-app
            // delivery flow.
            return fragment.oneAppOrderFlow && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()
        }

        @JvmStatic
        fun loadDeepLinkedItemBody(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint) {
            // A product id takes precedence over a category id, so at most one of them is opened.
            // The extra is read from the arguments, which must be non-null.
            if (!AppCoreUtils.isEmpty(fragment.productId)) {
                val intent = Intent(fragment.getHostActivity(), OrderProductDetailsActivity::class.java)
                intent.putExtra("prodID", fragment.getArguments()!!.getString("prodID"))
                intent.addFlags(335544320)
                fragment.startActivity(intent)
            } else if (!AppCoreUtils.isEmpty(fragment.categoryId)) {
                // A non-numeric categoryId is logged and category 0 is requested instead.
                var menuCategoryId = 0
                try {
                    menuCategoryId = Integer.parseInt(fragment.categoryId)
                } catch (e: NumberFormatException) {
                    McDLog.e("OrderFragment", e.message, e)
                }
                // The cached category is tried first; on error the request falls back to
                // fetchMenuCategory.
                val single = OrderingManager.getInstance().getMenuCategory(menuCategoryId, true).onErrorResumeNext(OrderingManager.getInstance().fetchMenuCategory(menuCategoryId, true))
                val observer = fragment.getCategoryObserver()
                // The observer joins disposables before subscribing, so clearing disposables also
                // cancels this request. disposables must be non-null.
                fragment.disposables!!.add(observer)
                // doFinally stops the activity indicators on success, error or disposal. Work runs
                // off the main thread and results arrive on the main thread.
                single.doFinally { AppDialogUtilsExtended.stopAllActivityIndicators() }.subscribeOn(Schedulers.b())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            }
            // These run in every case, even with no ids. The category request finishes later,
            // after this point.
            fragment.categoriesLayout.removeAllViews()
            fragment.onStoreChanged()
            fragment.showDealItems(category, list)
        }

        @JvmStatic
        fun logUnusedRecentOrderAdvice(fragment: OrderFragment, order: RecentOrder?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedRecentOrderBody(fragment, order, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCarouselVisibleBody(fragment: OrderFragment, visible: Boolean, point: JoinPoint) {
            if (visible) {
                fragment.carouselContainer.setVisibility(0)
            } else {
                fragment.carouselContainer.setVisibility(8)
            }
        }

        @JvmStatic
        fun getStoreReopenMessageBody(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint): String {
            // Same checks as the closed message, but the text starts with the closed status and ".
            // ", followed by either the reopens-tomorrow or the reopens-at text and the time.
            if (info != null && info.getStatus() != null
                    && info.getStatus() == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                if (info.getCloseOpenTime() == null) {
                    return fragment.getResourceString(R.string.store_status_closed)
                }
                if (info.isShowTomorrow()) {
                    return fragment.getResourceString(R.string.store_status_closed) + ". " + fragment.getResourceString(R.string.store_reopens_tomorrow) +
                            " " + info.getCloseOpenTime()
                }
                return fragment.getResourceString(R.string.store_status_closed) + ". " + fragment.getResourceString(R.string.reopens_at) + " " +
                        info.getCloseOpenTime()
            }
            return ""
        }

        @JvmStatic
        fun hideDealDialogAdvice(fragment: OrderFragment, buttonClick: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            hideDealDialogBody(fragment, buttonClick, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onDeliveryDialogClickBody(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint) {
            // Both address screens are launched with request code 7001, so the result comes back
            // under one code either way.
            if (AppCoreUtils.isActivityAlive(fragment.getHostActivity())) {
                dialog.dismiss()
                if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
                    OrderHelper.launchUberAddressScreen(fragment.getHostActivity(), 7001,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT, "orderWall", false)
                } else {
                    DataSourceHelper.getOrderModuleInteractor().launchAddressEntryScreen(7001, fragment.getHostActivity())
                }
            }
        }

        @JvmStatic
        fun isOneAppDeliveryFlowAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it can be reported to telemetry and returned through the
            // Any? advice.
            val result = Conversions.booleanObject(isOneAppDeliveryFlowBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun loadDeepLinkedItemAdvice(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            loadDeepLinkedItemBody(fragment, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCarouselVisibleAdvice(fragment: OrderFragment, visible: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setCarouselVisibleBody(fragment, visible, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackFindNewLocationBody(fragment: OrderFragment, point: JoinPoint) {
            AnalyticsHelper.getInstance().setTrackingData("restaurant.id", StoreHelper.getCurrentRestaurant().id)
            AnalyticsHelper.getInstance().setTrackingData("content.type", "Pop Up")
            AnalyticsHelper.getInstance().setTrackingData("content.name", "Mobile Ordering Not Available")
            AnalyticsHelper.getInstance().trackBeacon("Find a New Location", "Alert", "Global > Restaurant", "524")
        }

        @JvmStatic
        fun handleUberTncResultBody(fragment: OrderFragment, intent: Intent?, point: JoinPoint) {
            // When flex delivery is enabled, the intent goes to getIntentExtra and no terms
            // failure is shown here. Otherwise a failure is shown only for an active fragment,
            // with one-app delivery enabled and an acceptance-status extra of true.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                fragment.getIntentExtra(intent)
            } else if (fragment.isFragmentActive() && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()
                    && intent != null && intent.getBooleanExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", false)) {
                // Failure type 2219 is passed through unchanged. Any other value, including a
                // missing extra read as -1, is shown as 2220. storeInfoViewHolder must be
                // non-null.
                if (intent.getIntExtra("UBERS_TNC_FAILURE_TYPE", -1) == 2219) {
                    fragment.storeInfoViewHolder!!.showTermsFailure(2219)
                } else {
                    fragment.storeInfoViewHolder!!.showTermsFailure(2220)
                }
            }
        }
    }
}
