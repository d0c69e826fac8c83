package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.OnDeliveryBasketBackPressHandler
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassTabState
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.DynamicMenuInterface
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import java.util.HashMap

// This file is one part of the McDBaseActivity class. It holds the bottom navigation and bottom bag
// handling, check-in error results, fragment back-press forwarding and toolbar and basket state
// updates, each with its aspect-woven variant. Members declared in other parts and used here:
//   private fun checkAndAddBottomMenu(addShortCut: Boolean, isDynamicCampaignTabAdded: Boolean, titleId: Int, iconId: Int, menuItemId: Int)
//   private fun getAnimationSpeed(view: LottieAnimationView, duration: Long): Float
//   private fun removeExistingBadge(item: MenuItem)
//   private fun showBadge(menuId: Int, item: MenuItem)
//   fun isBadgeAdded(menuId: Int): Boolean
//   fun removeBadge(menuId: Int)
//   fun setForceAddBottomNavItem(isForceAdd: Boolean)
//   fun setToolBarLeftIcon(iconRes: Int)
//   fun showHideBasketIconLayout(show: Boolean)
//   class BottomBagAnimationListener(activity, showIndefinitely, listener, displayDuration)
// TAG and the join point static parts are assigned in the static initialiser of another part.
abstract class McDBaseActivity : McDBaseActivityExtended(),
        NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    /**
     * These are lateinit and are assigned in another part's static initialiser. Reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var TAG: String
        private lateinit var setBottomNavigationMenuItemsStaticPart: JoinPoint.StaticPart
        private lateinit var setBottomBagLottieAnimationStaticPart: JoinPoint.StaticPart
        private lateinit var setCheckInErrorStaticPart: JoinPoint.StaticPart
    }

    private var isBasketExitSlideRight = false
    private var isNavigationFromOrderCurbSide = false
    private var mBasketEntryAnimationListener: Animation.AnimationListener? = null
    private var mBasketExitAnimationListener: Animation.AnimationListener? = null
    lateinit var mBottomBagLottieAnimation: LottieAnimationView
    /**
     * Maps a bottom menu item id to the drawable id of its selected icon. It must be initialised
     * before setBottomNavigationMenuItems runs, which writes into it.
     */
    private lateinit var mBottomBarSelectedIconsMap: HashMap<Int, Int>
    private var mIsForceAddBottomNavItem = false
    private var mOrderSummaryListener: McDBaseActivityExtended.OrderSummaryListener? = null
    lateinit var mToolBarRightIcon: ImageView

    /**
     * The sum is either a price or an item count, depending on the basketIconType config value. An
     * empty sum leaves the content description untouched.
     */
    private fun setBasketContentDescriptionBody(activity: McDBaseActivity, sum: String, point: JoinPoint) {
        try {
            if (!TextUtils.isEmpty(sum)) {
                activity.mBasketLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                if (TextUtils.equals(AppConfigurationManager.getInstance()
                                .getValueForKey("user_interface.order.basketIconType") as String?, "ProductSubTotal")) {
                    // Keeps only digits and dots before formatting with the app's currency, so
                    // "$12.49" becomes "12.49".
                    val price = sum.replace(Regex("[^.0-9]"), "")
                    activity.mBasketLayout.contentDescription = String.format(
                            activity.getString(R.string.acs_basket_price),
                            DataSourceHelper.getOrderingManagerHelper().getPriceWithCurrencyFormat(price))
                } else {
                    // The count path needs a whole number: sum "3" selects the plural form for 3
                    // and fills it with 3. Any non-integer text throws here.
                    activity.mBasketLayout.contentDescription = activity.resources
                            .getQuantityString(R.plurals.numberOfCartItems, sum.toInt(), sum.toInt())
                }
            }
        } catch (e: NumberFormatException) {
            McDLog.e(TAG, e.message, e)
            PerfAnalyticsInteractor.getInstance().recordException(e, null)
        }
    }

    /**
     * Every Advice method follows the same pattern: run the Body, then report the join point to
     * telemetry with zero timings. It returns null because the wrapped methods return nothing.
     */
    private fun setBasketContentDescriptionAdvice(activity: McDBaseActivity, sum: String, point: JoinPoint,
                                                  logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBasketContentDescriptionBody(activity, sum, joinPoint)
        // When no telemetry manager is available, the body has still run and only the tracking is
        // skipped.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setBasketEntryAnimationListenerBody(activity: McDBaseActivity,
                                                    basketEntryAnimationListener: Animation.AnimationListener?,
                                                    point: JoinPoint) {
        activity.mBasketEntryAnimationListener = basketEntryAnimationListener
    }

    private fun setBasketEntryAnimationListenerAdvice(activity: McDBaseActivity,
                                                      basketEntryAnimationListener: Animation.AnimationListener?,
                                                      point: JoinPoint, logging: AspectLogging,
                                                      joinPoint: ProceedingJoinPoint): Any? {
        setBasketEntryAnimationListenerBody(activity, basketEntryAnimationListener, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setBasketExitAnimationListenerBody(activity: McDBaseActivity,
                                                   basketExitAnimationListener: Animation.AnimationListener?,
                                                   point: JoinPoint) {
        activity.mBasketExitAnimationListener = basketExitAnimationListener
    }

    private fun setBasketExitAnimationListenerAdvice(activity: McDBaseActivity,
                                                     basketExitAnimationListener: Animation.AnimationListener?,
                                                     point: JoinPoint, logging: AspectLogging,
                                                     joinPoint: ProceedingJoinPoint): Any? {
        setBasketExitAnimationListenerBody(activity, basketExitAnimationListener, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setBasketExitSlideRightBody(activity: McDBaseActivity, basketExitSlideRight: Boolean, point: JoinPoint) {
        activity.isBasketExitSlideRight = basketExitSlideRight
    }

    private fun setBasketExitSlideRightAdvice(activity: McDBaseActivity, basketExitSlideRight: Boolean, point: JoinPoint,
                                              logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBasketExitSlideRightBody(activity, basketExitSlideRight, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Boxes the primitive arguments into a join point so the advice and telemetry can see the
     * call's arguments.
     */
    private fun setBottomBagLottieAnimation(listener: McDListener<Void>?, displayDuration: Int, showIndefinitely: Boolean) {
        val point = Factory.makeJP(setBottomBagLottieAnimationStaticPart, this, this,
                arrayOf<Any?>(listener, Conversions.intObject(displayDuration), Conversions.booleanObject(showIndefinitely)))
        setBottomBagLottieAnimationAdvice(this, listener, displayDuration, showIndefinitely, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun setBottomBagLottieAnimationBody(activity: McDBaseActivity, listener: McDListener<Void>?,
                                                displayDuration: Int, showIndefinitely: Boolean, point: JoinPoint) {
        // Navigation and bag views are made visible, and the layer type set, only when the bag is
        // hidden. Later calls reuse the visible views and just re-run the animation.
        if (activity.mBottomBagView.visibility != View.VISIBLE) {
            activity.mNavigationView.visibility = View.VISIBLE
            activity.mBottomBagView.visibility = View.VISIBLE
            activity.mBottomBagLottieAnimation.m(true)
            activity.mBottomBagLottieAnimation.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        if (activity.mBottomBagView.visibility == View.VISIBLE) {
            BreadcrumbUtils.logBottomBagVisibility(true, DataSourceHelper.getOrderModuleInteractor().getTotalBagCount())
        } else {
            BreadcrumbUtils.logBottomBagVisibility(false, DataSourceHelper.getOrderModuleInteractor().getTotalBagCount())
        }
        // A new BottomBagAnimationListener is built on each call, carrying displayDuration and
        // showIndefinitely.
        activity.mBottomBagLottieAnimation.g(
                BottomBagAnimationListener(activity, showIndefinitely, listener, displayDuration))
        // The speed is derived from a 600 ms target duration by getAnimationSpeed.
        val animationSpeed = activity.getAnimationSpeed(activity.mBottomBagLottieAnimation, 600L)
        activity.mBottomBagLottieAnimation.speed = animationSpeed
        activity.mBottomBagLottieAnimation.v()
    }

    private fun setBottomBagLottieAnimationAdvice(activity: McDBaseActivity, listener: McDListener<Void>?,
                                                  displayDuration: Int, showIndefinitely: Boolean, point: JoinPoint,
                                                  logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBottomBagLottieAnimationBody(activity, listener, displayDuration, showIndefinitely, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Setting the content desc on the bottom navigation menu/tabs
     */
    private fun setBottomMenuContentDescriptionBody(activity: McDBaseActivity, point: JoinPoint) {
        val menu: Menu = activity.mNavigationView.menu
        for (i in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(i)
            // Tab position is 1-based. The third of five tabs gets its title followed by
            // acs_tab_count formatted with 3 and 5.
            var mTabContentDescription = "${item.title} ${activity.getString(R.string.acs_tab_count, i + 1, menu.size())}"
            // 11 is the id of the arch pass tab
            if (activity.isBadgeAdded(item.itemId) && item.itemId == 11) {
                // Only tab 11 with a badge gets the deal stack count. The label names the arch
                // pass when the loyalty pass is shown, and the default code otherwise.
                mTabContentDescription =
                    "$mTabContentDescription ${AppCoreUtils.getDealStackCount()} ${
                        activity.getString(
                            R.string.number_of_items_in_your, if(ArchPassUtil.shouldShowLoyaltyPass()) activity.getString(R.string.navigation_arch_pass) else activity.getString(
                                R.string.navigation_code_default))}"
            }
            MenuItemCompat.c(item, mTabContentDescription)
        }
    }

    private fun setBottomMenuContentDescriptionAdvice(activity: McDBaseActivity, point: JoinPoint,
                                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBottomMenuContentDescriptionBody(activity, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setBottomNavigationBadgeBody(activity: McDBaseActivity, point: JoinPoint) {
        val menu: Menu = activity.mNavigationView.menu
        // Tab 1 loses its badge first. In the loop, every item has its badge removed, and only
        // item 11 gets showBadge.
        activity.removeBadge(1)
        for (i in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(i)
            activity.removeExistingBadge(item)
            // Badge is only shown on the arch pass tab (id 11)
            if (item.itemId == 11) {
                activity.showBadge(11, item)
            }
        }
    }

    private fun setBottomNavigationBadgeAdvice(activity: McDBaseActivity, point: JoinPoint,
                                               logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBottomNavigationBadgeBody(activity, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Add Menu at run time
     * @param bottomNavigationItems
     */
    private fun setBottomNavigationMenuItems(bottomNavigationItems: LinkedTreeMap<String, String>, addShortCut: Boolean, isDynamicCampaignTabAdded: Boolean) {
        val point = Factory.makeJP(setBottomNavigationMenuItemsStaticPart, this, this,
                arrayOf<Any?>(bottomNavigationItems, Conversions.booleanObject(addShortCut), Conversions.booleanObject(isDynamicCampaignTabAdded)))
        setBottomNavigationMenuItemsAdvice(this, bottomNavigationItems, addShortCut, isDynamicCampaignTabAdded, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    /**
     * Item ids set here (1 home, 2 deals, 3 order, 4 restaurant search, 5 nutrition, 6 recent
     * faves or scan vouchers, 8 rewards, 9 rewards and deals, 10, 11 arch pass, 12 campaign) are
     * the same ids the badge and content description code checks.
     */
    private fun setBottomNavigationMenuItemsBody(activity: McDBaseActivity, bottomNavigationItems: LinkedTreeMap<String, String>,
                                                 addShortCut: Boolean, isDynamicCampaignTabAdded: Boolean, point: JoinPoint) {
        // feature_key must be present; the !! throws NullPointerException when it is missing. The
        // checks above the when compare ignoring case.
        val isDeals = bottomNavigationItems["feature_key"]!!.equals("DEALS", ignoreCase = true)
        // Id of the tab's menu item; the home tab keeps 1
        var menuItemId = 1
        // A DEALS tab is not added when the loyalty tab is visible or CCPA ID-CoD is enabled. Each
        // early return here sets the force-add flag instead of adding a tab.
        if (isDeals && (AppCoreUtils.isLoyaltyTabVisible()
                        || DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable())) {
            activity.setForceAddBottomNavItem(true)
            return
        }
        // REWARDS_AND_DEALS is skipped only when CCPA ID-CoD is off and the loyalty tab is hidden.
        if (!DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable()
                && bottomNavigationItems["feature_key"]!!.equals("REWARDS_AND_DEALS", ignoreCase = true)
                && !AppCoreUtils.isLoyaltyTabVisible()) {
            activity.setForceAddBottomNavItem(true)
            return
        }
        // ARCH_PASS is skipped unless ID at CoD is enabled and the loyalty pass tab state equals
        // the DEFAULT value.
        if (bottomNavigationItems["feature_key"]!!.equals("ARCH_PASS", ignoreCase = true) && (!IDAtCoDUtil.isIdAtCodEnabled()
                        || ArchPassUtil.getLoyaltyPassTabState() != ArchPassTabState.DEFAULT.integerValue().toInt())) {
            activity.setForceAddBottomNavItem(true)
            return
        }
        // Title and icon are looked up by resource name. Android returns 0 for a name that does
        // not exist.
        var titleId = activity.resources
                .getIdentifier(bottomNavigationItems["title"], "string", activity.packageName)
        val iconId = activity.resources
                .getIdentifier(bottomNavigationItems["icon"], "drawable", activity.packageName)
        val selectedIconId = AppCoreUtils.getResourcesDrawableId(activity, bottomNavigationItems["icon_selected"])
        // Only the listed keys add a tab; any other key returns without adding one.
        when (bottomNavigationItems["feature_key"]!!) {
            "NUTRITION" -> {
                activity.mBottomBarSelectedIconsMap[5] = selectedIconId
                menuItemId = 5
            }
            "REWARDS_AND_DEALS" -> {
                activity.mBottomBarSelectedIconsMap[9] = selectedIconId
                menuItemId = 9
            }
            "HOME" -> {
                activity.mBottomBarSelectedIconsMap[1] = selectedIconId
            }
            "DEALS" -> {
                activity.mBottomBarSelectedIconsMap[2] = selectedIconId
                menuItemId = 2
            }
            "ORDER" -> {
                activity.mBottomBarSelectedIconsMap[3] = selectedIconId
                menuItemId = 3
            }
            "RECENTFAVES", "SCANVOUCHERS" -> {
                activity.mBottomBarSelectedIconsMap[6] = selectedIconId
                menuItemId = 6
            }
            "MONOPOLY" -> {
                activity.mBottomBarSelectedIconsMap[10] = selectedIconId
                menuItemId = 10
            }
            "CAMPAIGN" -> {
                // Campaign tabs are added by the dynamic menu interface under id 12. With no
                // interface nothing is added, and the return skips checkAndAddBottomMenu either
                // way.
                val dynamicMenuInterface: DynamicMenuInterface? = DataSourceHelper.getDynamicMenuInterface()
                if (dynamicMenuInterface != null) {
                    dynamicMenuInterface.addSelectedIconToMap(12, bottomNavigationItems)
                    dynamicMenuInterface.checkAndAddBottomMenu(addShortCut, isDynamicCampaignTabAdded,
                            bottomNavigationItems, 12, activity.mNavigationView)
                }
                return
            }
            "RESTAURANT_SEARCH" -> {
                activity.mBottomBarSelectedIconsMap[4] = selectedIconId
                menuItemId = 4
            }
            "ARCH_PASS" -> {
                activity.mBottomBarSelectedIconsMap[11] = selectedIconId
                // The arch pass title always replaces the configured one. Under CCPA ID-CoD, only
                // an opted-in logged-in loyalty user sees the earn-points title.
                titleId = if (DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable()) {
                    if (DataSourceHelper.getAccountProfileInteractor().isLoyaltyCCPAOptedLoggedInUser())
                        R.string.earn_points_ccpa else R.string.navigation_code_default
                } else if (ArchPassUtil.shouldShowLoyaltyPass()) {
                    R.string.navigation_arch_pass
                } else {
                    R.string.navigation_code_default
                }
                menuItemId = 11
            }
            "REWARDS" -> {
                activity.mBottomBarSelectedIconsMap[8] = selectedIconId
                menuItemId = 8
            }
            else -> return
        }
        // Only reached for keys that picked an id above; home keeps the initial id 1.
        activity.checkAndAddBottomMenu(addShortCut, isDynamicCampaignTabAdded, titleId, iconId, menuItemId)
    }

    private fun setBottomNavigationMenuItemsAdvice(activity: McDBaseActivity, bottomNavigationItems: LinkedTreeMap<String, String>,
                                                   addShortCut: Boolean, isDynamicCampaignTabAdded: Boolean, point: JoinPoint,
                                                   logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBottomNavigationMenuItemsBody(activity, bottomNavigationItems, addShortCut, isDynamicCampaignTabAdded, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setCheckInError(requestCode: Int, resultCode: Int, data: Intent?) {
        val point = Factory.makeJP(setCheckInErrorStaticPart, this, this,
                arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        setCheckInErrorAdvice(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    private fun setCheckInErrorBody(activity: McDBaseActivity, requestCode: Int, resultCode: Int, data: Intent?,
                                    point: JoinPoint) {
        // Copied to a local so the null check and the call use the same reference.
        val orderSummaryListener = activity.mOrderSummaryListener
        // Reacts only to request code 1010 with result code 1011, and only when a listener is set;
        // data may be null and is passed on as is.
        if (orderSummaryListener != null && requestCode == 1010 && resultCode == 1011) {
            orderSummaryListener.onCheckInError(data)
            // The listener is notified before the check-in error flag is set.
            DataSourceHelper.getOrderingManagerHelper().setCheckInError(true)
        }
    }

    private fun setCheckInErrorAdvice(activity: McDBaseActivity, requestCode: Int, resultCode: Int, data: Intent?,
                                      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setCheckInErrorBody(activity, requestCode, resultCode, data, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Only the first visible fragment with an expanded basket is collapsed, then the method
     * returns. With none expanded, the back press changes nothing here.
     */
    private fun setChildFragmentHardwareBackPressedBody(activity: McDBaseActivity, point: JoinPoint) {
        val fragments: List<Fragment>? = activity.supportFragmentManager.fragments
        if (fragments != null) {
            for (fragment in fragments) {
                if (fragment.isVisible && fragment is OnDeliveryBasketBackPressHandler) {
                    val handler: OnDeliveryBasketBackPressHandler = fragment
                    if (handler.isBasketExpanded()) {
                        handler.setBasketExpanded(false)
                        return
                    }
                }
            }
        }
    }

    private fun setChildFragmentHardwareBackPressedAdvice(activity: McDBaseActivity, point: JoinPoint,
                                                          logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setChildFragmentHardwareBackPressedBody(activity, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The basket layout is focused first and the toolbar right icon last, so the icon receives the
     * final focus event.
     */
    private fun setCloseIconAccessibilityEventBody(activity: McDBaseActivity, point: JoinPoint) {
        activity.mBasketLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.mBasketLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        activity.mToolBarRightIcon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.mToolBarRightIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun setCloseIconAccessibilityEventAdvice(activity: McDBaseActivity, point: JoinPoint,
                                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setCloseIconAccessibilityEventBody(activity, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setForceAddBottomNavItemBody(activity: McDBaseActivity, isForceAddBottomNavItem: Boolean, point: JoinPoint) {
        activity.mIsForceAddBottomNavItem = isForceAddBottomNavItem
    }

    private fun setForceAddBottomNavItemAdvice(activity: McDBaseActivity, isForceAddBottomNavItem: Boolean, point: JoinPoint,
                                               logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setForceAddBottomNavItemBody(activity, isForceAddBottomNavItem, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setNavigationFromOrderCurbSideBody(activity: McDBaseActivity, navigationFromOrderCurbSide: Boolean,
                                                   point: JoinPoint) {
        activity.isNavigationFromOrderCurbSide = navigationFromOrderCurbSide
    }

    private fun setNavigationFromOrderCurbSideAdvice(activity: McDBaseActivity, navigationFromOrderCurbSide: Boolean,
                                                     point: JoinPoint, logging: AspectLogging,
                                                     joinPoint: ProceedingJoinPoint): Any? {
        setNavigationFromOrderCurbSideBody(activity, navigationFromOrderCurbSide, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    private fun setNonPopOverPropertyBody(activity: McDBaseActivity, iconRes: Int, showBottomNavigation: Boolean,
                                          showArchusIcon: Boolean, showBasketIcon: Boolean, point: JoinPoint) {
        activity.setToolBarLeftIcon(iconRes)
        activity.showBottomNavigation(showBottomNavigation)
        activity.showHideArchusIcon(showArchusIcon)
        // The basket icon shows only when requested and the bag holds at least one item. A count
        // of 0 hides it even when showBasketIcon is true.
        activity.showHideBasketIconLayout(showBasketIcon && DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() > 0)
    }

    private fun setNonPopOverPropertyAdvice(activity: McDBaseActivity, iconRes: Int, showBottomNavigation: Boolean,
                                            showArchusIcon: Boolean, showBasketIcon: Boolean, point: JoinPoint,
                                            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setNonPopOverPropertyBody(activity, iconRes, showBottomNavigation, showArchusIcon, showBasketIcon, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }
}
