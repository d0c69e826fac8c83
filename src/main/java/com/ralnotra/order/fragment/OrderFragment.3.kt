package com.ralnotra.order.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.appupgrade.MigrationManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.immersivecampaign.HeaderType
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.customview.RoaRestaurantToolTipDialog
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * The fragment is the listener for many order-wall callbacks. The companion holds the method
 * bodies along with telemetry wrappers that take the fragment as their first argument.
 */
class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {
    var mIsPendingRefresh = false
    var mIsFromLocationActivity = false
    var mStoreInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null
    var mLastClickTime: Long = 0
    var mPickupStoreLayout: ConstraintLayout? = null
    var mIsBasketRefreshPending = false
    var mParentContainer: ViewGroup? = null
    var mScrollToTopOnResume = false
    var mSkipCustomPageId = false
    var carouselContainer: LinearLayout? = null
    var pickupStoreInfoLayout: LinearLayout? = null
    var dayPartLayout: RelativeLayout? = null
    var storeInfoContainer: ViewGroup? = null
    var errorStoreClosedLayout: LinearLayout? = null
    private var mStoreNameText: McDTextView? = null
    var presenter: OrderWallPresenter? = null
    var nestedScrollView: McDNestedScrollView? = null
    var disposables: CompositeDisposable? = null
    var orderActivity: OrderActivity? = null
    var mIsRecentAdded = false
    var mCampaignHeaderContent: String? = null
    var mNeedsPresenterResume = false

    companion object {
        @JvmField
        var joinPointStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun launchStoreSearch(fragment: OrderFragment, point: JoinPoint) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_MORE", true)
            // Navigation flags are added before launch, so the new screen starts with them
            // applied.
            fragment.addNavigationFlags(intent)
            DataSourceHelper.getRestaurantModuleInteractor()
                .launch(
                    "RESTAURANT_SEARCH", intent, fragment.requireContext(), -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            // The current activity is finished after the search screen is launched. The pending
            // transition is set after finish so it applies to this exit.
            fragment.requireActivity().finish()
            fragment.requireActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
        }

        // Each advice runs its body, then reports the execution to telemetry.
        @JvmStatic
        fun handleHiddenChangedAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // If the body throws, trackExecution is never reached and nothing is reported.
            handleHiddenChanged(fragment, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateAccessibilityDescriptionsAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateAccessibilityDescriptions(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreInfo(fragment: OrderFragment, point: JoinPoint) {
            // dayPartLayout must already be bound, or the !! throws.
            fragment.dayPartLayout!!.visibility = View.GONE
            if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
                val pickupStoreInfoLayout = fragment.pickupStoreInfoLayout
                if (pickupStoreInfoLayout != null) {
                    pickupStoreInfoLayout.visibility = View.GONE
                }
                if (fragment.mStoreInfoViewHolder == null) {
                    // The holder is built once and kept for later calls. Its store, delivery and
                    // fulfillment info are read from the presenter at that moment, so presenter
                    // must be non-null here.
                    fragment.mStoreInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                        fragment.getMcDActivity() as McDBaseActivity, fragment.storeInfoContainer, fragment,
                        fragment.presenter!!.getStoreInfo(), fragment.presenter!!.getDeliveryInfo(), false, fragment.presenter!!.getFulfillmentInfo()
                    )
                }
                fragment.mStoreInfoViewHolder!!.bindStoreName(fragment.getButtonLabel(true), null)
            } else {
                if (fragment.mPickupStoreLayout != null) {
                    fragment.pickupStoreInfoLayout!!.visibility = View.VISIBLE
                }
                // mStoreNameText must be bound before the non-delivery path runs.
                fragment.mStoreNameText!!.text = fragment.getButtonLabel(false)
            }
        }

        @JvmStatic
        fun getTrackingPageNameAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The page name is both reported to telemetry and returned to the caller unchanged.
            val trackingPageName = getTrackingPageName(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, trackingPageName)
            return trackingPageName
        }

        @JvmStatic
        fun handleHeaderItemClickAdvice(fragment: OrderFragment, i: Int, l: Long, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleHeaderItemClick(fragment, i, l, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isCustomOrderHeaderEnabledAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it can be returned as Any? and passed to telemetry as the
            // result.
            val result: Any? = Conversions.booleanObject(isCustomOrderHeaderEnabled(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun launchStoreSearchAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchStoreSearch(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onPauseBody(fragment: OrderFragment, point: JoinPoint) {
            fragment.`super$onPause`()
            // The trace is stopped after super onPause, under the screen name used in
            // onStartFirstMeaningfulDisplay.
            PerfAnalyticsInteractor.getInstance().stopScreenTraces("Category Screen")
        }

        @JvmStatic
        fun scheduleToolbarAccessibility(fragment: OrderFragment, point: JoinPoint) {
            val runnable = Runnable { fragment.applyToolbarAccessibility() }
            // The runnable runs about 3 seconds later on the executor's own thread, not on the
            // caller's thread. Each call creates a new executor.
            Executors.newSingleThreadScheduledExecutor().schedule(runnable, 3L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun showStoreInfoAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showStoreInfo(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchRecentFaves(fragment: OrderFragment, point: JoinPoint) {
            val intent = Intent()
            // These extras are read by the RECENTFAVES screen.
            intent.putExtra("LAUNCH_RECENT_ORDER_FRAGMENT", true)
            intent.putExtra("IS_ANIM_ON_RECENT_FAVES_BACK", true)
            intent.putExtra("NAVIGATION_FROM_HOME", false)
            DataSourceHelper.getAccountProfileInteractor()
                .launch(
                    "RECENTFAVES", intent, fragment.getMcDActivity(), -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            // The event is tracked after the launch call returns.
            AnalyticsHelper.getInstance().trackEvent("View All > Quickly Reorder", "Ordering", "Ordering > Menu", "610")
        }

        @JvmStatic
        fun addNavigationFlagsBody(fragment: OrderFragment, intent: Intent, point: JoinPoint) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(335544320)
        }

        @JvmStatic
        fun getPageIdBody(fragment: OrderFragment, point: JoinPoint): String {
            // The fixed page id is used only when the store is open, the custom id is not skipped,
            // and delivery is unavailable. In every other case the superclass value is used.
            if (fragment.isStoreOpen() && !fragment.mSkipCustomPageId && !fragment.isDeliveryAvailable()) {
                return "609"
            }
            return fragment.`super$getPageId`()
        }

        @JvmStatic
        fun loadOrderWall(fragment: OrderFragment, point: JoinPoint) {
            // This needs an arguments bundle, or the !! throws. When STORE_ID is absent, -1L is
            // passed.
            fragment.presenter!!.loadOrderWall(
                DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(), fragment.mIsFromLocationActivity,
                fragment.arguments!!.getLong("STORE_ID", -1L)
            )
        }

        @JvmStatic
        fun getPendingRefresh(fragment: OrderFragment, point: JoinPoint): Boolean {
            // This reads the flag only and does not clear it.
            return fragment.mIsPendingRefresh
        }

        @JvmStatic
        fun onPauseAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onPauseBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setParentContainer(fragment: OrderFragment, group: ViewGroup?, point: JoinPoint) {
            // A null group is stored as is.
            fragment.mParentContainer = group
        }

        @JvmStatic
        fun scheduleToolbarAccessibilityAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            scheduleToolbarAccessibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchRecentFavesAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchRecentFaves(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addNavigationFlagsAdvice(fragment: OrderFragment, intent: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            addNavigationFlagsBody(fragment, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getPageIdAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val pageId = getPageIdBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, pageId)
            return pageId
        }

        @JvmStatic
        fun loadOrderWallAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            loadOrderWall(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getPendingRefreshAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(getPendingRefresh(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun handleFulfillmentState(fragment: OrderFragment, z: Boolean, point: JoinPoint) {
            // A true z always takes the hideStoreStatus path. Otherwise terms must be accepted:
            // persisted delivery data leads to favorites, and no delivery data leads to pickup
            // info.
            if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAccepted() && !z) {
                if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
                    fragment.initFavorites()
                } else {
                    fragment.showPickupInfo()
                }
            } else {
                fragment.hideStoreStatus()
            }
            // This runs in every branch, after the store status has been set up.
            fragment.updateFulfillmentViews()
        }

        @JvmStatic
        fun onResumeBody(fragment: OrderFragment, point: JoinPoint) {
            // When a migration is pending, fulfillment is reset and the list scrolled to top
            // before the rest of the resume work reads that state.
            if (MigrationManager.isMigrationPending(fragment.context)) {
                DataSourceHelper.getDeliveryModuleInteractor().resetFulfillment()
                fragment.scrollToTop()
            }
            // The parent category id is reset to 0.0 on every resume.
            OrderHelper.setParentCategoryId(0.0)
            (fragment.getMcDActivity() as McDBaseActivity).setToolBarLeftIcon(R.drawable.back)
            (fragment.getMcDActivity() as McDBaseActivity).showHideBottomBagBar(true)
            (fragment.getMcDActivity() as OrderActivity).updateToolbar()
            fragment.showFavoritesPopup()
            // A pending basket refresh is held back while the basket is open. The flag is not
            // cleared here, so the refresh stays pending.
            if (fragment.mIsBasketRefreshPending && !(fragment.getMcDActivity() as McDBaseActivity).isBasketOpen()) {
                fragment.refreshBasket()
            }
            // The campaign header is suppressed for this resume when the presenter asks to skip it
            // or there is no header content. A null or empty mCampaignHeaderContent counts as no
            // content.
            if (fragment.presenter!!.shouldSkipCampaign() || AppCoreUtils.isEmpty(fragment.mCampaignHeaderContent)) {
                fragment.mShowCampaignHeader = false
            }
            if (fragment.mShowCampaignHeader) {
                // The header is shown before super onResume runs.
                fragment.showDeliveryInfo(null, null, null, fragment.mCampaignHeaderContent)
                AnalyticsHelper.getCampaignTracker().trackContentVersion(ImmersiveCampaignHelper.getAnalyticsContentVersion())
            }
            fragment.`super$onResume`()
            fragment.trackScreenLoad("Category Screen", fragment.mScreenLoadData)
            val presenter = fragment.presenter
            // mNeedsPresenterResume is cleared only once presenter.resume() has been called.
            if (presenter != null) {
                presenter.resume()
                fragment.mNeedsPresenterResume = false
            }
            // Shimmer is restarted only while the store-closed error layout is showing.
            if (fragment.errorStoreClosedLayout!!.visibility == View.VISIBLE) {
                fragment.startShimmer()
            }
            // A scroll to top is done once, then the flag is cleared so later resumes keep the
            // scroll position.
            if (fragment.mScrollToTopOnResume) {
                (fragment.getMcDActivity() as OrderActivity).setToolbarExpanded(false)
                fragment.nestedScrollView!!.scrollTo(0, 0)
                fragment.mScrollToTopOnResume = false
            }
            // This resets the flag at the end of every resume, so the suppression set above lasts
            // only for the current resume.
            fragment.mShowCampaignHeader = true
            // The daypart is refreshed only when the manager reports a change for the current
            // restaurant.
            if (DataSourceHelper.getDaypartManagerInteractor().isDaypartChanged(StoreHelper.getCurrentRestaurant())) {
                fragment.presenter!!.refreshDaypart()
            }
        }

        @JvmStatic
        fun setParentContainerAdvice(fragment: OrderFragment, group: ViewGroup?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setParentContainer(fragment, group, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showRoaToolTip(fragment: OrderFragment, point: JoinPoint) {
            if (fragment.mStoreInfoViewHolder == null) {
                // This constructor call takes no boolean, unlike the one in showStoreInfo.
                // Whichever of the two runs first builds the holder, and later calls reuse it.
                fragment.mStoreInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getMcDActivity() as McDBaseActivity, fragment.storeInfoContainer, fragment,
                    fragment.presenter!!.getStoreInfo(), fragment.presenter!!.getDeliveryInfo(), fragment.presenter!!.getFulfillmentInfo()
                )
            }
            RoaRestaurantToolTipDialog(
                fragment.orderActivity, fragment.mStoreInfoViewHolder!!.getStoreInfoView(), fragment.presenter!!.getStoreInfo(),
                fragment.presenter!!.getDeliveryInfo(), fragment.presenter!!.getFulfillmentInfo()
            ).show()
        }

        @JvmStatic
        fun getRecentAdded(fragment: OrderFragment, point: JoinPoint): Boolean {
            // This reads the flag only and does not clear it.
            return fragment.mIsRecentAdded
        }

        @JvmStatic
        fun handleFulfillmentStateAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleFulfillmentState(fragment, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onResumeAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onResumeBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindStoreInfoContainer(fragment: OrderFragment, view: View, point: JoinPoint) {
            // Priority: delivery first, then loyalty (feature on, user logged in, not opted out),
            // otherwise the pickup-only container.
            if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
                fragment.storeInfoContainer = view.findViewById<ViewGroup>(R.id.delivery_store_info)
            } else if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() &&
                DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() &&
                !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()
            ) {
                fragment.storeInfoContainer = view.findViewById<ViewGroup>(R.id.pickup_loyalty_store_info)
            } else {
                fragment.storeInfoContainer = view.findViewById<ViewGroup>(R.id.pickup_only_store_info)
            }
        }

        @JvmStatic
        fun showRoaToolTipAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showRoaToolTip(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showCarouselSkeleton(fragment: OrderFragment, point: JoinPoint) {
            // Clearing first keeps repeated calls from stacking placeholders. A carousel limit of
            // zero or less leaves the container empty.
            fragment.carouselContainer!!.removeAllViews()
            for (i in 0 until OrderHelper.getCarouselLimit()) {
                // Inflating with a null root means the layout's root params are ignored. addView
                // then applies the container's defaults.
                val skeleton = (fragment.getMcDActivity()
                    .getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.order_wall_carousel_skeleton, null, false) as ConstraintLayout
                fragment.carouselContainer!!.addView(skeleton)
            }
        }

        @JvmStatic
        fun createOrderWallObserver(fragment: OrderFragment, point: JoinPoint): McDObserver<*> {
            // A new observer is returned on every call, bound to this fragment.
            return OrderWallObserver(fragment)
        }

        @JvmStatic
        fun createImageRequestListener(fragment: OrderFragment, shimmerLayout: ShimmerFrameLayout, point: JoinPoint): RequestListener<*> {
            // A new listener is created per call, tied to the given shimmer layout.
            return LoadingImageRequestListener(fragment, shimmerLayout)
        }

        @JvmStatic
        fun getRecentAddedAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(getRecentAdded(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun onStartFirstMeaningfulDisplay(fragment: OrderFragment, point: JoinPoint) {
            val type = HeaderType.MENU
            // setupImmersiveHeader runs both before and after super onStart.
            fragment.setupImmersiveHeader(type, true)
            // The trace starts before view setup, so setup time is counted. It is stopped under
            // the same screen name in onPauseBody, and the two names must match.
            PerfAnalyticsInteractor.getInstance().startTrace("Category Screen", "firstMeaningfulDisplay")
            fragment.setupViewsOnStart()
            // A new CompositeDisposable replaces the previous one on every start.
            fragment.disposables = CompositeDisposable()
            fragment.`super$onStart`()
            fragment.setupImmersiveHeader(type, true)
            (fragment.getMcDActivity() as OrderActivity).setToolbarExpanded(true)
        }

        @JvmStatic
        fun trackCategorySelected(fragment: OrderFragment, categoryName: String?, point: JoinPoint) {
            val helper = AnalyticsHelper.getInstance()
            // The page type and name are written to the data layer before the event is tracked.
            helper.setDataLayerValue("page.pageType", "Checkout > Menu")
            helper.setDataLayerValue("page.pageName", "Checkout > Menu")
            // A null categoryName is joined into the label as the text "null".
            helper.trackEvent("Select Category > " + categoryName, "Ordering", "Ordering > Menu", "611")
        }

        @JvmStatic
        fun bindStoreInfoContainerAdvice(fragment: OrderFragment, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindStoreInfoContainer(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
