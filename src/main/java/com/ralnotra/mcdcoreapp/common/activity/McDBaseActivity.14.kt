package com.ralnotra.mcdcoreapp.common.activity

import android.view.MenuItem
import android.view.animation.Animation
import android.widget.ImageView
import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Base activity for screens with the bottom navigation bar and the basket bar. Every open method
 * here builds a join point and hands its work to a matching advice function, so each call is also
 * reported to telemetry.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {
    private final var isBasketExitSlideRight: Boolean = false
    /**
     * lateinit: updateBasketPrice reads this, so calling that method before the view is assigned
     * throws UninitializedPropertyAccessException.
     */
    private final lateinit var mBasketError: ImageView
    public final lateinit var mBasketPrice: McDTextView
    public final lateinit var mBottomBagBarQuantity: McDTextView
    /**
     * lateinit: the bottom bag click tracking reads this view's visibility, so it must be assigned
     * before that method runs.
     */
    private final lateinit var mBottomBagError: ImageView
    /**
     * When true, updateBasketPrice skips the price and error views and updates only the bag
     * quantity.
     */
    private final var mIsNewWallDesignEnable: Boolean = false
    @JvmField
    public var mToolBarRightIcon: ImageView? = null

    private fun trackBottomBagClickAnalytics() {
        // The join point carries this method's static part and the target. A method that takes
        // arguments adds them after the target.
        val point: JoinPoint = Factory.makeJP(tjp122, this, this)
        `trackBottomBagClickAnalytics_aroundBody245$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun trackCampaign(item: MenuItem) {
        val point: JoinPoint = Factory.makeJP(tjp74, this, this, item)
        `trackCampaign_aroundBody149$advice`(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun alertPopUpForRoaPendingOrder() {
        val point: JoinPoint = Factory.makeJP(tjp171, this, this)
        `alertPopUpForRoaPendingOrder_aroundBody343$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun animateBottomBag(offset: Int, show: Boolean) {
        // Primitive arguments are boxed through Conversions because the join point holds its
        // arguments as objects. The advice itself still takes the raw values.
        val point: JoinPoint = Factory.makeJP(tjp42, this, this, Conversions.intObject(offset), Conversions.booleanObject(show))
        `animateBottomBag_aroundBody85$advice`(this, offset, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun animateBottomBagText(show: Boolean) {
        val point: JoinPoint = Factory.makeJP(tjp45, this, this, Conversions.booleanObject(show))
        `animateBottomBagText_aroundBody91$advice`(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun cancelCheckoutNowDelayTimer() {
        val point: JoinPoint = Factory.makeJP(tjp44, this, this)
        `cancelCheckoutNowDelayTimer_aroundBody89$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun closeBasketIfOpened(): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp34, this, this)
        // The advice returns Any?, so its result is unwrapped back to a primitive here. Methods
        // that return objects use a cast instead.
        return Conversions.booleanValue(`closeBasketIfOpened_aroundBody69$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun dismissActivityWithPopOverAnimation() {
        val point: JoinPoint = Factory.makeJP(tjp33, this, this)
        `dismissActivityWithPopOverAnimation_aroundBody67$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun fetchLoyaltyPoints() {
        val point: JoinPoint = Factory.makeJP(tjp162, this, this)
        `fetchLoyaltyPoints_aroundBody325$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getBackStackCount(): Int {
        val point: JoinPoint = Factory.makeJP(tjp36, this, this)
        return Conversions.intValue(`getBackStackCount_aroundBody73$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun getBasketErrorContentDescription(): String? {
        val point: JoinPoint = Factory.makeJP(tjp136, this, this)
        // The advice result is cast to String?. A non-null result of another type would throw
        // ClassCastException.
        return `getBasketErrorContentDescription_aroundBody273$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    open fun getBasketFrameExitAnimation(): Animation? {
        val point: JoinPoint = Factory.makeJP(tjp125, this, this)
        return `getBasketFrameExitAnimation_aroundBody251$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Animation?
    }

    open fun getBottomNavigationView(): BottomNavigationView? {
        val point: JoinPoint = Factory.makeJP(tjp63, this, this)
        return `getBottomNavigationView_aroundBody127$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as BottomNavigationView?
    }

    open fun getProgressTrackerFirstStateDotView(): ImageView? {
        val point: JoinPoint = Factory.makeJP(tjp148, this, this)
        return `getProgressTrackerFirstStateDotView_aroundBody297$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ImageView?
    }

    open fun getProgressTrackerSecondStateDotView(): ImageView? {
        val point: JoinPoint = Factory.makeJP(tjp150, this, this)
        return `getProgressTrackerSecondStateDotView_aroundBody301$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ImageView?
    }

    open fun getProgressTrackerThirdStateDotView(): ImageView? {
        val point: JoinPoint = Factory.makeJP(tjp151, this, this)
        return `getProgressTrackerThirdStateDotView_aroundBody303$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ImageView?
    }

    open fun getSelectedBottomNavigationViewId(): Int {
        val point: JoinPoint = Factory.makeJP(tjp142, this, this)
        return Conversions.intValue(`getSelectedBottomNavigationViewId_aroundBody285$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun handleOrderMenuIcon() {
        val point: JoinPoint = Factory.makeJP(tjp120, this, this)
        `handleOrderMenuIcon_aroundBody241$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handlePopOverBack() {
        val point: JoinPoint = Factory.makeJP(tjp154, this, this)
        `handlePopOverBack_aroundBody309$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideAndShowBasket() {
        val point: JoinPoint = Factory.makeJP(tjp126, this, this)
        `hideAndShowBasket_aroundBody253$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBasket() {
        val point: JoinPoint = Factory.makeJP(tjp124, this, this)
        `hideBasket_aroundBody249$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBasketError() {
        val point: JoinPoint = Factory.makeJP(tjp55, this, this)
        `hideBasketError_aroundBody111$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBasketLayout() {
        val point: JoinPoint = Factory.makeJP(tjp131, this, this)
        `hideBasketLayout_aroundBody263$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBottomBagViewsBeforeAnimation() {
        val point: JoinPoint = Factory.makeJP(tjp40, this, this)
        `hideBottomBagViewsBeforeAnimation_aroundBody81$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun hideEmptyView() {
        val point: JoinPoint = Factory.makeJP(tjp117, this, this)
        `hideEmptyView_aroundBody235$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideOnlyBasketError() {
        val point: JoinPoint = Factory.makeJP(tjp56, this, this)
        `hideOnlyBasketError_aroundBody113$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideProgressTracker() {
        val point: JoinPoint = Factory.makeJP(tjp146, this, this)
        `hideProgressTracker_aroundBody293$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideShowToolbar(show: Boolean) {
        val point: JoinPoint = Factory.makeJP(tjp11, this, this, Conversions.booleanObject(show))
        `hideShowToolbar_aroundBody23$advice`(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarRightIcon() {
        val point: JoinPoint = Factory.makeJP(tjp68, this, this)
        `hideToolBarRightIcon_aroundBody137$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun initializeTnCUpdateSuccessReceiverForBottomTabs() {
        val point: JoinPoint = Factory.makeJP(tjp10, this, this)
        `initializeTnCUpdateSuccessReceiverForBottomTabs_aroundBody21$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun isBadgeAdded(@IdRes itemId: Int): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp168, this, this, Conversions.intObject(itemId))
        return Conversions.booleanValue(`isBadgeAdded_aroundBody337$advice`(this, itemId, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isBasketExitSlideRight(): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp140, this, this)
        return Conversions.booleanValue(`isBasketExitSlideRight_aroundBody281$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isBasketOpen(): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp35, this, this)
        return Conversions.booleanValue(`isBasketOpen_aroundBody71$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isChildFragmentHandledBack(): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp170, this, this)
        return Conversions.booleanValue(`isChildFragmentHandledBack_aroundBody341$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isProgressStateViewVisible(): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp160, this, this)
        return Conversions.booleanValue(`isProgressStateViewVisible_aroundBody321$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isToolbarBottomNavSateSaved(): Boolean {
        val point: JoinPoint = Factory.makeJP(tjp153, this, this)
        return Conversions.booleanValue(`isToolbarBottomNavSateSaved_aroundBody307$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun launchAbout() {
        val point: JoinPoint = Factory.makeJP(tjp96, this, this)
        `launchAbout_aroundBody193$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchAccount() {
        val point: JoinPoint = Factory.makeJP(tjp97, this, this)
        `launchAccount_aroundBody195$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchArchPass(isFromTab: Boolean) {
        val point: JoinPoint = Factory.makeJP(tjp80, this, this, Conversions.booleanObject(isFromTab))
        `launchArchPass_aroundBody161$advice`(this, isFromTab, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchArchPassFromLoyaltyCoachMark() {
        val point: JoinPoint = Factory.makeJP(tjp169, this, this)
        `launchArchPassFromLoyaltyCoachMark_aroundBody339$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun launchDeals(isFromTab: Boolean) {
        val point: JoinPoint = Factory.makeJP(tjp82, this, this, Conversions.booleanObject(isFromTab))
        `launchDeals_aroundBody165$advice`(this, isFromTab, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchDeeplinkReopenOrderAlert() {
        val point: JoinPoint = Factory.makeJP(tjp119, this, this)
        `launchDeeplinkReopenOrderAlert_aroundBody239$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public companion object {
        /**
         * Each field holds the static part for one wrapper method's join point. The number in the
         * name only pairs the field with its wrapper.
         */
        private final var tjp10: JoinPoint.StaticPart? = null
        private final var tjp11: JoinPoint.StaticPart? = null
        private final var tjp117: JoinPoint.StaticPart? = null
        private final var tjp119: JoinPoint.StaticPart? = null
        private final var tjp120: JoinPoint.StaticPart? = null
        private final var tjp122: JoinPoint.StaticPart? = null
        private final var tjp124: JoinPoint.StaticPart? = null
        private final var tjp125: JoinPoint.StaticPart? = null
        private final var tjp126: JoinPoint.StaticPart? = null
        private final var tjp131: JoinPoint.StaticPart? = null
        private final var tjp136: JoinPoint.StaticPart? = null
        private final var tjp140: JoinPoint.StaticPart? = null
        private final var tjp142: JoinPoint.StaticPart? = null
        private final var tjp146: JoinPoint.StaticPart? = null
        private final var tjp148: JoinPoint.StaticPart? = null
        private final var tjp150: JoinPoint.StaticPart? = null
        private final var tjp151: JoinPoint.StaticPart? = null
        private final var tjp153: JoinPoint.StaticPart? = null
        private final var tjp154: JoinPoint.StaticPart? = null
        private final var tjp160: JoinPoint.StaticPart? = null
        private final var tjp162: JoinPoint.StaticPart? = null
        private final var tjp168: JoinPoint.StaticPart? = null
        private final var tjp169: JoinPoint.StaticPart? = null
        private final var tjp170: JoinPoint.StaticPart? = null
        private final var tjp171: JoinPoint.StaticPart? = null
        private final var tjp33: JoinPoint.StaticPart? = null
        private final var tjp34: JoinPoint.StaticPart? = null
        private final var tjp35: JoinPoint.StaticPart? = null
        private final var tjp36: JoinPoint.StaticPart? = null
        private final var tjp40: JoinPoint.StaticPart? = null
        private final var tjp42: JoinPoint.StaticPart? = null
        private final var tjp44: JoinPoint.StaticPart? = null
        private final var tjp45: JoinPoint.StaticPart? = null
        private final var tjp55: JoinPoint.StaticPart? = null
        private final var tjp56: JoinPoint.StaticPart? = null
        private final var tjp63: JoinPoint.StaticPart? = null
        private final var tjp68: JoinPoint.StaticPart? = null
        private final var tjp74: JoinPoint.StaticPart? = null
        private final var tjp80: JoinPoint.StaticPart? = null
        private final var tjp82: JoinPoint.StaticPart? = null
        private final var tjp96: JoinPoint.StaticPart? = null
        private final var tjp97: JoinPoint.StaticPart? = null

        @JvmStatic
        private final fun showToolBarRightIcon_aroundBody138(activity: McDBaseActivity, point: JoinPoint) {
            // The nullable field is copied into a local so the null check and the call see the
            // same value. 0 is View.VISIBLE.
            val mToolBarRightIcon: ImageView? = activity.mToolBarRightIcon
            if (mToolBarRightIcon != null) {
                mToolBarRightIcon.setVisibility(0)
            }
        }

        // Runs the method body, then reports the call to telemetry.
        @JvmStatic
        private final fun `showToolBarRightIcon_aroundBody139$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarRightIcon_aroundBody138(activity, joinPoint)
            // Telemetry is optional. If no manager is available, the body has still run and the
            // call simply goes unreported.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing values are passed as 0, so this report records that the call
                // happened, not how long it took.
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            // Every advice here returns null, because the body it wraps returns Unit.
            return null
        }

        @JvmStatic
        private final fun trackBackClick_aroundBody142(activity: McDBaseActivity, point: JoinPoint) {
            // Back clicks are always reported with page "Home" and type "Home", whatever screen is
            // showing. Only the auth status varies, taken from the current login state.
            AnalyticsHelper.getInstance().setPageData("Home", "Home")
            AnalyticsHelper.getInstance()
                    .putDataLayerValue("user.authStatus",
                    if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) "Signed-In" else "Anonymous")
            AnalyticsHelper.getInstance().trackEvent("Back", null, "Global > Navigation", "4")
        }

        @JvmStatic
        private final fun `trackBackClick_aroundBody143$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackBackClick_aroundBody142(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private final fun trackBottomBagClickAnalytics_aroundBody244(activity: McDBaseActivity, point: JoinPoint) {
            // The event name depends on two checks: whether a cart is pending check-in, and
            // whether the bag error icon is visible (0 is View.VISIBLE). For example, a pending
            // cart with the error showing gives "Reopen Your Order Error > Basket Bar". With no
            // pending cart and no error it gives "Checkout Now > Basket Bar".
            val eventName: String = if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
                if (activity.mBottomBagError.getVisibility() == 0) "Reopen Your Order Error > Basket Bar"
                else "Reopen Your Order > Basket Bar"
            } else {
                if (activity.mBottomBagError.getVisibility() == 0) "Checkout Now Error > Basket Bar"
                else "Checkout Now > Basket Bar"
            }
            val dataLayerPage: String? = activity.getDataLayerPage()
            val dataLayerPageType: String? = activity.getDataLayerPageType()
            // Page data is set only when both values are non-null. If either is null, the event
            // below is tracked with whatever page data was set before.
            if (dataLayerPage != null && dataLayerPageType != null) {
                AnalyticsHelper.getInstance().setPageData(dataLayerPage, dataLayerPageType)
            }
            AnalyticsHelper.getInstance().trackEvent(eventName, "Ordering", "Global > Navigation", "198")
        }

        @JvmStatic
        private final fun `trackBottomBagClickAnalytics_aroundBody245$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackBottomBagClickAnalytics_aroundBody244(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private final fun trackCampaign_aroundBody148(activity: McDBaseActivity, item: MenuItem, point: JoinPoint) {
            // The item title is concatenated as-is. A null title produces "Footer Nav > null".
            activity.analyticsForFooterNavigation(12, "Footer Nav > " + item.getTitle(), "Global > Navigation", "397")
        }

        @JvmStatic
        private final fun `trackCampaign_aroundBody149$advice`(activity: McDBaseActivity, item: MenuItem, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs before telemetry, so an exception in tracking skips the telemetry
            // report.
            trackCampaign_aroundBody148(activity, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private final fun updateBasketPrice_aroundBody104(activity: McDBaseActivity, price: String, point: JoinPoint) {
            // When the new wall design is enabled, the price and error views are left alone and
            // only the quantity below is updated.
            if (!activity.mIsNewWallDesignEnable) {
                // The error and price branches are exclusive. The error branch does not touch the
                // price text. The price branch hides the error icon (8 is View.GONE).
                if (DataSourceHelper.getOrderingManagerHelper().isBasketError()) {
                    activity.showBasketError()
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, which makes the basket layout itself
                    // expose the error description below to screen readers.
                    activity.mBasketLayout.setImportantForAccessibility(1)
                    activity.mBasketLayout.setContentDescription(activity.getBasketErrorContentDescription())
                } else {
                    activity.mBasketPrice.setText(price)
                    activity.showBasketPrice(true)
                    activity.setBasketContentDescription(price)
                    activity.mBasketError.setVisibility(8)
                }
            }
            // The quantity is overwritten only when the cached flag is false. A missing key reads
            // as false, so the quantity is also written when the flag was never stored.
            if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_HAS_BAG_PRODUCT", false)) {
                // The total bag count is shown as a plain decimal string, for example 3 becomes
                // "3".
                activity.mBottomBagBarQuantity.setText(DataSourceHelper.getOrderModuleInteractor()
                        .getTotalBagCount().toString())
            }
        }

        @JvmStatic
        private final fun `updateBasketPrice_aroundBody105$advice`(activity: McDBaseActivity, price: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The price and quantity are updated before telemetry is logged. If the update throws,
            // nothing is reported.
            updateBasketPrice_aroundBody104(activity, price, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private final fun updatePassTabText_aroundBody332(activity: McDBaseActivity, point: JoinPoint) {
            val mNavigationView: NavigationBarView? = activity.mNavigationView
            // This does nothing when the navigation view or its menu is null, or when the menu has
            // no item with this id.
            if (mNavigationView != null && mNavigationView.getMenu() != null) {
                val item: MenuItem? = mNavigationView.getMenu().findItem(11)
                if (item != null) {
                    // This branch shows the CCPA loyalty title only when all three checks pass. If
                    // any one of them fails, the default code title is used.
                    if (DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable()) {
                        item.setTitle(if (ArchPassUtil.shouldShowLoyaltyPass() && AppCoreUtils.isLoyaltyTabVisible()
                                && DataSourceHelper.getAccountProfileInteractor().isLoyaltyCCPAOptedLoggedInUser())
                            activity.getString(R.string.earn_points_ccpa)
                        else activity.getString(R.string.navigation_code_default))
                    } else {
                        // Without the CCPA setting, the pass title is used unless the CA code
                        // string override is on. In that case the default code title is used.
                        item.setTitle(if (ArchPassUtil.shouldShowLoyaltyPass() && !ArchPassUtil.UseCACodeStringOverride())
                            activity.getString(R.string.navigation_arch_pass)
                        else activity.getString(R.string.navigation_code_default))
                    }
                }
            }
        }

        @JvmStatic
        private final fun `updatePassTabText_aroundBody333$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updatePassTabText_aroundBody332(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
