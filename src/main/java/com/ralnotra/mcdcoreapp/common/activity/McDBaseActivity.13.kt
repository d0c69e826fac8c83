package com.ralnotra.mcdcoreapp.common.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.helper.interfaces.DynamicMenuInterface
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import com.ralnotra.mcduikit.widget.util.AlertType
import com.salesforce.marketingcloud.MarketingCloudSdk
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.json.JSONException
import java.util.HashMap

/**
 * Base activity whose show operations sit in the companion as Body/Around pairs. Each Around runs
 * its Body and then passes the join point to telemetry; because the pairs live in the companion,
 * they can reach the private fields.
 */
abstract class McDBaseActivity :
    McDBaseActivityExtended(),
    NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    /**
     * While true, showBasketPrice leaves the price view's visibility unchanged.
     */
    private var isAnimating = false

    private var mBackStackCount = 0

    private lateinit var mBasketError: ImageView

    private lateinit var mBasketFrameLayout: FrameLayout

    lateinit var mBasketPrice: McDTextView

    lateinit var mBottomBagBarCheckoutLayout: LinearLayout

    lateinit var mBottomBagBarQuantity: McDTextView

    private lateinit var mBottomBagError: ImageView

    lateinit var mBottomBagViewClickable: RelativeLayout

    private var mBottomBarSelectedIconsMap: HashMap<Int, Int>? = null

    lateinit var mCheckoutNowText: McDTextView

    private var mEmptyView: View? = null

    var mOrderBasketHolderFragment: Fragment? = null

    private lateinit var mSlideInAnimation: Animation

    lateinit var mStoreSearchContainer: LinearLayout

    /**
     * While false, showBasket calls loadBasket(null) before it shows the basket fragment.
     */
    private var isBasketLoaded = false

    companion object {
        private val TAG: String

        /**
         * Rebuilds the deal-count badge. The old badge is always removed first so repeated calls
         * don't stack badges. No new badge is added when the count is zero or below, and nothing
         * happens at all when no view with id i exists in the navigation view.
         */
        private fun showBadgeBody(activity: McDBaseActivity, i: Int, item: MenuItem, point: JoinPoint?) {
            if (activity.mNavigationView.findViewById<View>(i) != null) {
                activity.removeBadge(i)
                if (AppCoreUtils.getDealStackCount() <= 0) {
                    return
                }

                // The badge goes onto the view for item.itemId, which need not be the same id as
                // i.
                val itemHome: FrameLayout = activity.mNavigationView.findViewById<BottomNavigationItemView>(item.itemId)

                // With attachToRoot false, the navigation view only supplies layout params; the
                // badge is added to the item view below.
                val viewBadge = LayoutInflater.from(ApplicationContext.getContext()).inflate(R.layout.bottom_bar_badge_view, activity.mNavigationView, false)
                val text1: TextView = viewBadge.findViewById(R.id.notifications_badge)
                text1.text = AppCoreUtils.getDealStackCount().toString()
                itemHome.addView(viewBadge)
            }
        }

        // Runs the method body, then reports the call to telemetry.
        private fun showBadgeAround(activity: McDBaseActivity, i: Int, item: MenuItem, point: JoinPoint?,
                                    logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBadgeBody(activity, i, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // Both timing values are zero and the last argument is null. The Around returns null
            // because the wrapped operations return no value.
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showBasketErrorBody(activity: McDBaseActivity, point: JoinPoint?) {
            activity.setErrorIcon(activity.mBasketError)
            activity.mBasketError.contentDescription = activity.getString(R.string.acs_error_string)
            activity.mBasketLayout.contentDescription = activity.getBasketErrorContentDescription()
            activity.mBasketError.isFocusable = true
            activity.mBasketLayout.isFocusable = true
            // Both views request focus in turn. The later request takes it, so focus ends on the
            // basket layout when that layout can hold focus.
            activity.mBasketError.requestFocus()
            activity.mBasketLayout.requestFocus()
            activity.mBasketError.visibility = View.VISIBLE
            activity.mBottomBagError.visibility = View.VISIBLE
            // The price is hidden while the error icon shows. This does nothing if an animation is
            // running.
            activity.showBasketPrice(false)
        }

        private fun showBasketErrorAround(activity: McDBaseActivity, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBasketErrorBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showBasketLayoutBody(activity: McDBaseActivity, point: JoinPoint?) {
            activity.mBasketLayout.visibility = View.VISIBLE
        }

        private fun showBasketLayoutAround(activity: McDBaseActivity, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBasketLayoutBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showBasketPriceBody(activity: McDBaseActivity, show: Boolean, point: JoinPoint?) {
            // Visibility changes are dropped, not deferred, while isAnimating is true; a later
            // call is needed to apply them.
            if (!activity.isAnimating) {
                activity.mBasketPrice.visibility = if (show) View.VISIBLE else View.GONE
            }
        }

        private fun showBasketPriceAround(activity: McDBaseActivity, show: Boolean, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBasketPriceBody(activity, show, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showBasketDefaultBody(activity: McDBaseActivity, point: JoinPoint?) {
            // The default opens the basket without the summary view.
            activity.showBasket(false)
        }

        private fun showBasketDefaultAround(activity: McDBaseActivity, point: JoinPoint?,
                                            logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBasketDefaultBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showBasketBody(activity: McDBaseActivity, showBasketSummary: Boolean, point: JoinPoint?) {
            // This is recorded before the isBasketShown check, so the count is refreshed even when
            // the basket is already open and nothing else runs.
            activity.mBackStackCount = activity.supportFragmentManager.backStackEntryCount
            if (activity.isBasketShown) {
                return
            }

            if (!activity.isBasketLoaded) {
                activity.loadBasket(null)
            }

            // The fragment is created once and reused on later opens, so its arguments carry over
            // from one open to the next.
            if (activity.mOrderBasketHolderFragment == null) {
                activity.mOrderBasketHolderFragment = DataSourceHelper.getOrderModuleInteractor().getOrderBasketFragment()
            }

            // If the reset returns null, a fresh bundle is used. Either way the summary flag is
            // always written.
            var arguments: Bundle? = activity.resetBundleForFragment(activity.mOrderBasketHolderFragment!!.arguments, showBasketSummary)

            if (arguments == null) {
                arguments = Bundle()
            }
            arguments.putBoolean("ORDER_WALL_SHOW_SUMMARY_FRAGMENT", showBasketSummary)

            if (activity.mOrderBasketHolderFragment!!.arguments == null) {
                activity.mOrderBasketHolderFragment!!.arguments = arguments
            } else {
                // Merging with putAll keeps any keys left from earlier opens that the new bundle
                // lacks; only keys present in the new bundle are overwritten.
                activity.mOrderBasketHolderFragment!!.arguments!!.putAll(arguments)
            }

            activity.hideKeyboardAndAppNotification()
            activity.hideToolBarRightIconIndicator()
            // All four animation resources are 0, so the fragment swap itself is not animated. The
            // slide-in on the frame layout below is the only visible motion.
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(0, 0, 0, 0)
                .replace(R.id.basket_holder, activity.mOrderBasketHolderFragment!!).commit()
            // Removing and then re-adding makes the basket frame the last child, drawn above the
            // page content. removeView does nothing when the frame isn't attached, and addView
            // would throw if the frame still had a parent.
            activity.mPageContentHolder.removeView(activity.mBasketFrameLayout)
            activity.mPageContentHolder.addView(activity.mBasketFrameLayout)

            // Hides the fragments underneath from accessibility services while the basket covers
            // them.
            activity.setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

            activity.mBasketFrameLayout.startAnimation(activity.mSlideInAnimation)
        }

        private fun showBasketAround(activity: McDBaseActivity, showBasketSummary: Boolean, point: JoinPoint?,
                                     logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBasketBody(activity, showBasketSummary, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showBottomBagBarWithAnimationBody(activity: McDBaseActivity, listener: McDListener<Void>?,
                                                      showAnimation: Boolean, point: JoinPoint?) {
            activity.mBottomBagBarQuantity.visibility = View.GONE
            activity.mBottomBagBarCheckoutLayout.visibility = View.GONE
            activity.mBottomBagBarQuantity.text = DataSourceHelper.getOrderModuleInteractor().getTotalBagCount().toString()

            // The slide-up plays only when the bag count is exactly 1. At any other count only the
            // Lottie call below runs.
            if (DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() == 1) {
                val checkoutAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.slide_up_bottom)
                // Setting 200 ms overrides the duration from the resource. The same Animation
                // instance is started on both views, so they move together.
                checkoutAnimation.duration = 200L
                //animate without a delay
                activity.mBottomBagView.startAnimation(checkoutAnimation)
                val mcdText: TextView? = activity.findViewById<McDTextView>(R.id.view_full_menu_layout_to_animate)
                // This view is optional; findViewById returns null when the current layout has no
                // such view.
                if (mcdText != null && showAnimation) {
                    mcdText.visibility = View.VISIBLE
                    mcdText.startAnimation(checkoutAnimation)
                }
            }

            // Always called, with 0 and false, whatever the bag count.
            activity.setBottomBagLottieAnimation(listener, 0, false)
        }

        private fun showBottomBagBarWithAnimationAround(activity: McDBaseActivity, listener: McDListener<Void>?,
                                                        showAnimation: Boolean, point: JoinPoint?,
                                                        logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showBottomBagBarWithAnimationBody(activity, listener, showAnimation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showDealErrorNotificationBody(activity: McDBaseActivity, point: JoinPoint?) {
            val dealDetailErrorNotificationClick = INotificationClickListener { view -> activity.dealErrorNotificationClick(view) }
            activity.showErrorNotification(activity.getString(R.string.deal_checkin_dialog_error_header_8206), false, true, AlertType.ERROR)
            // The click listener is attached after the notification is shown.
            activity.setNotificationClickListener(dealDetailErrorNotificationClick)
        }

        private fun showDealErrorNotificationAround(activity: McDBaseActivity, point: JoinPoint?,
                                                    logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDealErrorNotificationBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showEmptyViewBody(activity: McDBaseActivity, point: JoinPoint?) {
            val emptyView = activity.mEmptyView
            // When no empty view is set, nothing happens.
            if (emptyView != null) {
                emptyView.isEnabled = true
                emptyView.visibility = View.VISIBLE
                emptyView.isClickable = true
            }
        }

        private fun showEmptyViewAround(activity: McDBaseActivity, point: JoinPoint?,
                                        logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showEmptyViewBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showHideBasketIconLayoutBody(activity: McDBaseActivity, show: Boolean, point: JoinPoint?) {
            if (show) {
                // When showing with the flag on, only the bottom bag bar is used; otherwise only
                // the toolbar icon is. Hiding clears both, whatever the flag.
                if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable())
                    activity.showHideBottomBagBar(true)
                else
                    activity.mToolBar.showBasketIcon()
            } else {
                activity.mToolBar.hideBasketIcon()
                activity.showHideBottomBagBar(false)
            }
        }

        private fun showHideBasketIconLayoutAround(activity: McDBaseActivity, show: Boolean, point: JoinPoint?,
                                                   logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showHideBasketIconLayoutBody(activity, show, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showHideBottomBagBarBody(activity: McDBaseActivity, visible: Boolean, point: JoinPoint?) {
            // All four conditions must hold for the bar to show. With visible false, or with the
            // basket open, the bar is hidden. The breadcrumb is reported in both branches with the
            // current count.
            if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable() && !activity.isBasketShown
                    && activity.shouldShowBasketBag() && visible
                    && !DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledGdprOffFlag30NotPresent) {

                // When the cached flag is set, the quantity is taken from getCartResponse rather
                // than written here from the local count.
                if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_HAS_BAG_PRODUCT", false)) {
                    activity.getCartResponse()
                } else {
                    activity.mBottomBagBarQuantity.text = DataSourceHelper.getOrderModuleInteractor().getTotalBagCount().toString()
                }

                if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
                    activity.mCheckoutNowText.text = activity.getString(R.string.bag_bar_reopen_your_order)
                } else {
                    activity.mCheckoutNowText.text = activity.getString(R.string.bag_bar_checkout_now)
                }

                val bottomBagDescription: String
                if (DataSourceHelper.getOrderingManagerHelper().isBasketError) {
                    bottomBagDescription = activity.getString(R.string.acs_bag_error)
                    activity.mBottomBagError.visibility = View.VISIBLE
                } else {
                    // Joined as checkout text, newline, quantity, item suffix, e.g. "<checkout
                    // text>\n3<suffix>". No space is inserted between the quantity and the suffix.
                    bottomBagDescription = activity.mCheckoutNowText.text.toString() + "\n" + activity.mBottomBagBarQuantity.text.toString() + activity.getString(R.string.acs_bottom_bag_item)
                    activity.mBottomBagError.visibility = View.GONE
                }

                activity.mBottomBagViewClickable.contentDescription = bottomBagDescription
                activity.mBottomBagView.visibility = View.VISIBLE
                BreadcrumbUtils.reportCartBanner(true, DataSourceHelper.getOrderModuleInteractor().getTotalBagCount())
            } else {
                activity.mBottomBagView.visibility = View.GONE
                BreadcrumbUtils.reportCartBanner(false, DataSourceHelper.getOrderModuleInteractor().getTotalBagCount())
            }
        }

        private fun showHideBottomBagBarAround(activity: McDBaseActivity, visible: Boolean, point: JoinPoint?,
                                               logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showHideBottomBagBarBody(activity, visible, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showHideSearchContainerBody(activity: McDBaseActivity, shownView: Boolean, point: JoinPoint?) {
            activity.mStoreSearchContainer.visibility = if (shownView) View.VISIBLE else View.GONE
        }

        private fun showHideSearchContainerAround(activity: McDBaseActivity, shownView: Boolean, point: JoinPoint?,
                                                  logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showHideSearchContainerBody(activity, shownView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showInAppMessageBody(activity: McDBaseActivity, point: JoinPoint?) {
            // Runs only when an id is stored under "BLOCKED_MESSAGE_ID" in the "com.mcd"
            // preferences. The callback runs once the Marketing Cloud SDK instance is available.
            val messageID = ApplicationContext.getContext().getSharedPreferences("com.mcd", Context.MODE_PRIVATE).getString("BLOCKED_MESSAGE_ID", null)
            if (messageID != null) {
                MarketingCloudSdk.requestSdk { sdk -> inAppMessageSdkRequest(messageID, sdk) }
            }
        }

        private fun showInAppMessageAround(activity: McDBaseActivity, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showInAppMessageBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showProgressTrackerWithStateBody(activity: McDBaseActivity,
                                                     state: ProgressStateTracker.ProgressState, point: JoinPoint?) {
            activity.mToolBar.setProgressTrackerState(state)
            activity.mToolBar.setProgressTrackerVisibility(false)
            // States other than these three leave accessibility focus where it is.
            when (state) {
                ProgressStateTracker.ProgressState.STATE_ONE -> activity.requestAccessibiltiyFocus(activity.getProgressTrackerFirstStateDotView())
                ProgressStateTracker.ProgressState.STATE_TWO -> activity.requestAccessibiltiyFocus(activity.getProgressTrackerSecondStateDotView())
                ProgressStateTracker.ProgressState.STATE_THREE -> activity.requestAccessibiltiyFocus(activity.getProgressTrackerThirdStateDotView())
                else -> {
                }
            }
        }

        private fun showProgressTrackerWithStateAround(activity: McDBaseActivity,
                                                       state: ProgressStateTracker.ProgressState, point: JoinPoint?,
                                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showProgressTrackerWithStateBody(activity, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showProgressTrackerBody(activity: McDBaseActivity, point: JoinPoint?) {
            // Does nothing while the activity is not in the foreground.
            if (activity.isActivityForeground()) {
                activity.mToolBar.resetProgressTracker()
                activity.mToolBar.setProgressTrackerVisibility(false)
                // A missing key defaults to "-1", which the check below reads as no cached nearest
                // store.
                val nearestStoreId = Integer.parseInt(DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1"))
                // Focus goes to the third dot only when the user is inside the geofence, a store
                // id is cached, and the open store has not been checked out. Otherwise it goes to
                // the second dot.
                if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary && nearestStoreId != -1 && !DataSourceHelper.getStoreHelper().isOpenNowStoreCheckedOut) {
                    activity.requestAccessibiltiyFocus(activity.getProgressTrackerThirdStateDotView())
                } else {
                    activity.requestAccessibiltiyFocus(activity.getProgressTrackerSecondStateDotView())
                }
            }
        }

        private fun showProgressTrackerAround(activity: McDBaseActivity, point: JoinPoint?,
                                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showProgressTrackerBody(activity, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showSelectorDefaultBody(activity: McDBaseActivity, selectedIndex: Int, point: JoinPoint?) {
            // The menu is reloaded only when the index is 1.
            activity.showSelector(selectedIndex, selectedIndex == 1)
        }

        private fun showSelectorDefaultAround(activity: McDBaseActivity, selectedIndex: Int, point: JoinPoint?,
                                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showSelectorDefaultBody(activity, selectedIndex, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        private fun showSelectorBody(activity: McDBaseActivity, selectedIndex: Int, reloadMenu: Boolean, point: JoinPoint?) {
            if (reloadMenu) {
                // A JSONException while rebuilding the menu is logged and reported. Selection then
                // continues against the menu as it already stands.
                try {
                    activity.initBottomMenu(true)
                } catch (ex: JSONException) {
                    McDLog.d(ex)
                    PerfAnalyticsInteractor.getInstance().reportException(ex, null)
                }

            }

            var menuItem = activity.mNavigationView.menu.findItem(selectedIndex)

            if (menuItem != null) {
                menuItem.isChecked = true
                if (activity.getIcon(selectedIndex) != null) {
                    menuItem.setIcon(activity.getIcon(selectedIndex)!!)
                }
                // For index 12, the dynamic menu's selected icon replaces the icon set just above,
                // when that interface is available.
                if (selectedIndex == 12) {
                    val dynamicMenu: DynamicMenuInterface? = DataSourceHelper.getDynamicMenuInterface()
                    dynamicMenu?.let {
                        menuItem.setIcon(it.getSelectedIconAt(selectedIndex))
                    }
                }
            } else if (selectedIndex == 12) {
                // The log message names index 12 CAMPAIGN_ACTIVITY_INDEX. No fallback selection is
                // made for it.
                McDLog.log(TAG, "Could not find MenuItem for CAMPAIGN_ACTIVITY_INDEX")
            } else {
                // Fall back to the item with index 7
                menuItem = activity.mNavigationView.menu.findItem(7)
                menuItem.isChecked = true
                menuItem.setIcon(activity.mBottomBarSelectedIconsMap!![7]!!)
            }

            // The navigation badge is refreshed only when the multiple-offers config is on.
            if (AppCoreUtils.isServerConfigEnableMultipleOffers()) {
                activity.setBottomNavigationBadge()
            }

            activity.handleArchPassBottomNavTitleChange(menuItem)
        }

        private fun showSelectorAround(activity: McDBaseActivity, selectedIndex: Int, reloadMenu: Boolean, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showSelectorBody(activity, selectedIndex, reloadMenu, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
