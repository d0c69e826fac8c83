package com.ralnotra.order.fragment

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.activity.DataConsentActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.CarouselCategoryAdapter
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.DeliveryOrderWallPresenter
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.MenuTypeCalendarHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.ui.fragments.OrderPLPFragment
import io.reactivex.disposables.CompositeDisposable
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    /**
     * Released in onStop, so it must be rebuilt before the categories are shown again.
     */
    @JvmField
    var categoryAdapter: CarouselCategoryAdapter? = null
    @JvmField
    var categoriesLayout: LinearLayout? = null
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds. 0 means no click yet.
     */
    @JvmField
    var lastClickTime: Long = 0
    @JvmField
    var learnMoreOpened = false

    @JvmField
    var categoriesLoading = false


    @JvmField
    var presenter: OrderWallPresenter ?= null

    @JvmField
    var hasLoaded = false
    /**
     * RXJAVA disposable variable
     */
    @JvmField
    var disposables: CompositeDisposable? = null


    @JvmField
    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null

    /**
     * Taken from the application context when the fragment is constructed, not from the host
     * activity.
     */
    @JvmField
    var appContext: Context? = ApplicationContext.getContext()

    @JvmField
    var orderActivity: OrderActivity ?= null

    /**
     * Woven method bodies and their advice wrappers; each wrapper runs the body
     * and reports the join point to telemetry.
     */
    companion object {
        @JvmField
        var aspectStaticPart : JoinPoint.StaticPart ?= null

        /**
         * Runs the body first, then records it with telemetry. Both timing arguments are always 0
         * and the result is null because the body returns nothing. A missing telemetry manager
         * skips only the recording step.
         */
        @JvmStatic
        fun traceDataVoid(orderFragment: OrderFragment, jointPoint: JoinPoint?, aspect: AspectLogging?, joinPoint: ProceedingJoinPoint) : Any? {
            showSkeletonCarousel(orderFragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceObserverResult(
                orderFragment: OrderFragment,
                jointPoint: JoinPoint?,
                aspect: AspectLogging?,
                joinPoint: ProceedingJoinPoint
        ): Any? {
            // The observer is created before recording so the same instance is both logged and
            // returned to the caller.
            val observerResult = createStoreObserver(orderFragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, observerResult)
            return observerResult
        }

        @JvmStatic
        fun traceListenerResult(orderFragment: OrderFragment, shimmer: ShimmerFrameLayout?, jointPoint: JoinPoint?, aspect: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val shimmerListener = createShimmerListener(orderFragment, shimmer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, shimmerListener)
            return shimmerListener
        }

        @JvmStatic
        fun openLearnAboutOrdering(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            AnalyticsHelper.getInstance().trackBeacon("Learn About Mobile Ordering", "Ordering", "Ordering > About", "622")
            (orderFragment.getHostActivity() as McDBaseActivity).launchLearnMoreMobileOrdering()
        }

        @JvmStatic
        fun traceVoidAction(orderFragment: OrderFragment, joinPoint: JoinPoint?, aspect: AspectLogging?, thisJoinPoint: ProceedingJoinPoint
        ) : Any? {
            onStartFirstMeaningfulDisplay(orderFragment, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(thisJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceStringAction(orderFragment: OrderFragment, categoryName: String?, joinPoint: JoinPoint?
                 , aspect: AspectLogging?, thisJoinPoint: ProceedingJoinPoint
        ) : Any? {
            trackCategorySelection(orderFragment, categoryName, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(thisJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshBasketIcon(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            (orderFragment.getHostActivity() as OrderActivity).showHideBasketIconLayout(true)
            (orderFragment.getHostActivity() as OrderActivity).updateBasketLayout()
        }

        @JvmStatic
        fun openCategoryPlp(orderFragment: OrderFragment, mcdMenuCategory: McdMenuCategory, joinPoint: JoinPoint?
                 ) {
            if (orderFragment.orderActivity != null && orderFragment.isFragmentActive()) {
                orderFragment.orderActivity!!.onCategoryOpened()
            }
            // elapsedRealtime is monotonic, so changing the wall clock cannot defeat the debounce.
            // lastClickTime is shared with isOpenLocationClick, so a category click also throttles
            // that path.
            val currentTime = SystemClock.elapsedRealtime()
            if (!AppCoreUtilsExtended.isRecentlyClicked(currentTime, orderFragment.lastClickTime)) {
                orderFragment.apply {
                    lastClickTime = currentTime
                    categoriesLoading = false
                    // The PLP is added above this fragment with the same tag and name. hasLoaded
                    // is passed so the PLP gets the wall's current load state.
                    AppCoreUtilsExtended.addFragmentAndHideBelowFragment(getHostActivity(), AppCoreUtils.setRetainInstance(OrderPLPFragment.newInstance(mcdMenuCategory, hasLoaded)), orderFragment, "ORDER_WALL_PLP", "ORDER_WALL_PLP")
                }
                orderFragment.logCategorySelection(mcdMenuCategory.categoryName)
            }
        }

        @JvmStatic
        fun getClosedText(fragment: OrderFragment, joinPoint: JoinPoint?
                 ) : String {
            return fragment.getString(com.ralnotra.order.R.string.closed)
        }

        @JvmStatic
        fun logUnusedError(fragment: OrderFragment, e: McDException?, joinPoint: JoinPoint?
                 ) {
            McDLog.error("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun isOpenLocationClick(orderFragment: OrderFragment, viewId: Int, timeElapsed: Long, joinPoint: JoinPoint?
                 ): Boolean {
            return if (viewId == com.ralnotra.order.R.id.tv_see_open_location
                    && orderFragment.presenter!!.shouldHandleClick(timeElapsed, orderFragment.lastClickTime)) true else false
        }

        @JvmStatic
        fun openLearnAboutOrderingAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openLearnAboutOrdering(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun releaseOnStop(fragment: OrderFragment, joinPoint: JoinPoint?) {
            fragment.apply {
                presenter!!.onStop()
                loadStoreInfo()
                categoryAdapter = null
                // Disposing an already disposed CompositeDisposable is skipped. The field is then
                // cleared, so it must be recreated before the next start.
                if (disposables != null && !disposables!!.isDisposed()) {
                    disposables!!.dispose()
                }
                (fragment.getHostActivity() as OrderActivity).setOrderWallActive(false)
                disposables = null
                superOnStop()
            }
        }

        @JvmStatic
        fun refreshBasketIconAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshBasketIcon(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openCategoryPlpAdvice(fragment: OrderFragment, category: McdMenuCategory, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openCategoryPlp(fragment, category, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addDivider(fragment: OrderFragment, joinPoint: JoinPoint?) {
            val view = View(fragment.appContext)
            view.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3))
            view.setBackgroundColor(fragment.getResources().getColor(com.ralnotra.order.R.color.menu_wall_divider))
            fragment.categoriesLayout!!.addView(view)
        }

        @JvmStatic
        fun getClosedTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val text = getClosedText(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun logUnusedErrorAdvice(fragment: OrderFragment, e: McDException?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedError(fragment, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isOpenLocationClickAdvice(fragment: OrderFragment, viewId: Int, timeElapsed: Long, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Advice must return Any?, so the boolean is boxed before it is recorded and returned.
            val result = Conversions.booleanObject(isOpenLocationClick(fragment, viewId, timeElapsed, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun releaseOnStopAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            releaseOnStop(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindFooterCategoryText(fragment: OrderFragment, view: View, joinPoint: JoinPoint?) {
            val textLeftHeader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_header_text_left)
            val textLeftSubHeader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_sub_header_text_left)
            val textRightHeader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_header_text_right)
            val textRightSubheader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_sub_header_text_right)
            val centerDivider = view.findViewById<View>(com.ralnotra.order.R.id.order_wall_footer_category_center_divider)
            textLeftSubHeader.setOnClickListener(fragment)
            textRightSubheader.setOnClickListener(fragment)
            // POD type 1 uses a single column. The right column and the center divider are hidden,
            // and the left column takes the ahead-fast and learn texts. Any other type shows the
            // change-menu pair on the left and the ahead-fast pair on the right.
            if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1) {
                textRightHeader.setVisibility(View.GONE)
                textRightSubheader.setVisibility(View.GONE)
                centerDivider.setVisibility(View.GONE)
                var textAheadFast = fragment.getString(R.string.order_category_footer_ahead_fast)
                textLeftHeader.setText(textAheadFast)
                // The content description repeats the visible text so screen readers read the same
                // words.
                textLeftHeader.setContentDescription(textAheadFast)
                var textLearnLogistics = fragment.getString(R.string.order_category_footer_learn_mobile_order)
                textLeftSubHeader.setText(textLearnLogistics)
                textLeftSubHeader.setContentDescription(textLearnLogistics)
            } else {
                var textDifferent = fragment.getString(R.string.order_category_footer_different_menu)
                textLeftHeader.setText(textDifferent)
                textLeftHeader.setContentDescription(textDifferent)
                var textChangeMenu = fragment.getString(R.string.order_category_footer_change_menu)
                textLeftSubHeader.setText(textChangeMenu)
                textLeftSubHeader.setContentDescription(textChangeMenu)
                var textAheadFast = fragment.getString(R.string.order_category_footer_ahead_fast)
                textRightHeader.setText(textAheadFast)
                textRightHeader.setContentDescription(textAheadFast)
                var textLearnLogistics = fragment.getString(R.string.order_category_footer_learn_mobile_order)
                textRightSubheader.setText(textLearnLogistics)
                textRightSubheader.setContentDescription(textLearnLogistics)
            }
        }

        @JvmStatic
        fun addDividerAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addDivider(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getStoreLayoutType(fragment: OrderFragment, joinPoint: JoinPoint?
                 ): Int {
            val holder = fragment.storeInfoViewHolder
            return if (holder != null) holder.getLayoutType() else -1
        }

        @JvmStatic
        fun logUnusedWarning(fragmentclass: OrderFragment, joinPoint: JoinPoint?
                 ) {
            McDLog.warn("Un-used Method")
        }

        @JvmStatic
        fun isPlpOnTop(orderFragment: OrderFragment, joinPoint: JoinPoint?) : Boolean {
            // Returns false when the recent activity is not a McDBaseActivity, without looking at
            // its fragments.
            return orderFragment.getRecentActivity() is McDBaseActivity &&
                    (orderFragment.getRecentActivity() as McDBaseActivity).getTopFragment() is OrderPLPFragment
        }

        @JvmStatic
        fun openLearnHowToOrder(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            AnalyticsHelper.getInstance().trackBeacon("Learn How To Place A Mobile Order", "Ordering", "Ordering > About", "619")
            orderFragment.learnMoreOpened = true
            (orderFragment.getHostActivity() as McDBaseActivity).launchLearnMoreMobileOrdering()
        }

        @JvmStatic
        fun onStoreAddressTapped(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            orderFragment.loadStoreInfo()
            if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 1) {
                orderFragment.showStoreClosed()
            } else if (orderFragment.presenter!!.currentRestaurant != null) {
                orderFragment.showStoreDetails()
                BreadcrumbUtils.reportStoreEvent("storeAddressTappedOnMenuWall", orderFragment.presenter!!.currentRestaurant.id, null)
            }
        }

        @JvmStatic
        fun bindFooterCategoryTextAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            bindFooterCategoryText(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showOffsetTimeNotice(fragment: OrderFragment, restaurant: Restaurant?, joinPoint: JoinPoint?
                 ) {
            fragment.apply {
                // The day-part name and start time are read before the offset check, so the
                // menu-type calendar lookup runs on every call.
                val dayPartName = StoreHelper.getMenuTypeName(MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant).getMenuTypeID())
                val dayPartTime = StoreHelper.getDayPartStartTime()
                if (MenuTypeCalendarHelper.isInOffsetTime(restaurant)) {
                    // The counter is left unchanged while the fragment is inactive, so the notice
                    // can still appear once the fragment becomes active.
                    if (isFragmentActive() && DataSourceHelper.getLocalCacheManagerDataSource().getInt("ONE_APP_UPDATE_COUNT", 1) < 2) {
                        val text = String.format(getString(R.string.store_present_in_offset_on_order_wall_message), dayPartName, dayPartTime)
                        (fragment.getHostActivity() as McDBaseActivity).showCommonNotification(text, true, R.color.mcd_grey_bg, R.drawable.exclamation, AlertType.INFO)
                        DataSourceHelper.getLocalCacheManagerDataSource().putInt("ONE_APP_UPDATE_COUNT", 2)
                        if (AccessibilityUtil.isAccessibilityEnabled()) {
                            AccessibilityUtil.announceAccessibilityText(text, 10000)
                        }
                    }
                } else {
                    DataSourceHelper.getLocalCacheManagerDataSource().putInt("ONE_APP_UPDATE_COUNT", 1)
                }
            }
        }

        @JvmStatic
        fun getStoreLayoutTypeAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.intObject(getStoreLayoutType(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun logUnusedWarningAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedWarning(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isPlpOnTopAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isPlpOnTop(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun openLearnHowToOrderAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openLearnHowToOrder(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onStoreAddressTappedAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onStoreAddressTapped(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showOffsetTimeNoticeAdvice(fragment: OrderFragment, restaurant: Restaurant?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOffsetTimeNotice(fragment, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshPodState(fragment: OrderFragment, joinPoint: JoinPoint?) {
            fragment.apply {
                val holder = storeInfoViewHolder
                if (holder != null && (if (holder.getLayoutType() != 11) 1 else 11) != DataSourceHelper.getOrderModuleInteractor().currentPODType) {
                    // presenter must be non-null here, but a missing delivery presenter only skips
                    // the reset.
                    val deliveryOrderWallPresenter: DeliveryOrderWallPresenter? = presenter!!.getDeliveryPresenter()
                    deliveryOrderWallPresenter?.reset()
                    fragment.setRefreshEnabled(false)
                }
            }
        }

        @JvmStatic
        fun openDataConsent(fragment: OrderFragment, joinPoint: JoinPoint?) {
            val intent = Intent(fragment.getHostActivity(), DataConsentActivity::class.java)
            fragment.startActivityForResult(intent, 2219)
        }

        @JvmStatic
        fun getAnalyticsScreenName(fragment: OrderFragment, joinPoint: JoinPoint?): String? {
            return if (fragment.isStoreOpen() && fragment.isDeliveryAvailable()) {
                "Checkout > Menu > Search Results"
            }
            else {
                fragment.superGetAnalyticsScreenName()
            }
        }
    }
}
