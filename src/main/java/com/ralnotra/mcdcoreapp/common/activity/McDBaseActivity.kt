package com.ralnotra.mcdcoreapp.common.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ralnotra.androidsdk.core.McDException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.view.MenuItemCompat
import androidx.core.widget.TextViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.stickymessage.StickyMessageManager
import com.ralnotra.androidsdk.stickymessage.model.Message
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.aet.SuggestiveSaleBottomSheetDialog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.GetLoyaltyCurrentPoints
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener
import com.ralnotra.mcdcoreapp.common.interfaces.OnDeliveryBasketBackPressHandler
import com.ralnotra.mcdcoreapp.common.interfaces.OrderBasketInterface
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback
import com.ralnotra.mcdcoreapp.common.model.BasketRootViewParams
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.immersivecampaign.HeaderType
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassTabState
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.DynamicMenuInterface
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.subscriptions.GDPRPresenter
import com.ralnotra.mcdcoreapp.subscriptions.GDPRPresenterImpl
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.mcduikit.widget.util.ToolBarViewType
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.salesforce.marketingcloud.MarketingCloudSdk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONException


/**
 * This base activity receives bottom navigation item selections and save-state callbacks.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    @JvmField
    var mToolBarLeftIcon: ImageView? = null
    lateinit var mToolBarRightIcon: ImageView
    @JvmField
    var mToolSearchIcon: ImageView? = null
    @JvmField
    var mShowToolbar = false
    /** Cleared by a screen that does not want the notification sync on resume. */
    private var mShouldCallNotificationSyncInOnResume = true
    @JvmField
    var mOldFontScale = 0.0f
    private var mLastClickTime: Long = 0
    private var isBasketLoaded: Boolean = false
    private var mIsForceAddBottomNavItem = false
    @JvmField
    var isStateSaved = false
    private var mLoginComplete: BroadcastReceiver? = null
    /** Set when the screen is left through the toolbar's back or close button. */
    var isFromCloseBtn = false
    private var mGDPRPresenter: GDPRPresenter? = null
    lateinit var mBasketPrice: McDTextView
    private lateinit var mBasketError: ImageView
    private lateinit var mBasketFrameLayout: FrameLayout
    private var isBasketExitSlideRight = false
    private lateinit var mSlideInAnimation: Animation
    private lateinit var mSlideOutAnimation: Animation
    private lateinit var mSlideRightAnimation: Animation
    private var mBasketEntryAnimationListener: Animation.AnimationListener? = null
    private var mBasketExitAnimationListener: Animation.AnimationListener? = null
    private var isActivityWaitingForBroadcast = false
    private var isAnimating = false
    @JvmField
    var isBasketState = false
    @JvmField
    var isBottomNavState = false
    @JvmField
    var isBackButtonState = false
    private var mOrderSummaryListener: McDBaseActivityExtended.OrderSummaryListener? = null
    private var mBasketHandler: Handler? = null
    private var mBasketRunnable: Runnable? = null
    @JvmField
    var mNavigationFromHome = false
    private var mIsNewWallDesignEnable = false
    // The one-navigation toolbar is a configuration this build does not turn on.
    private val mIsOneNavigationToolbarEnabled = false
    private var mEmptyView: View? = null
    lateinit var mBottomBagViewClickable: RelativeLayout
    @JvmField
    var mGetLoyaltyCurrentPoints: GetLoyaltyCurrentPoints? = null
    lateinit var mStoreSearchContainer: LinearLayout
    lateinit var mBottomBagBarCheckoutLayout: LinearLayout
    lateinit var mBottomBagBarQuantity: McDTextView
    lateinit var mCheckoutNowText: McDTextView
    lateinit var mBottomBagBarAddedToOrderText: McDTextView
    private lateinit var mBottomBagError: ImageView
    private var mBasketChangeListener: OrderBasketChangeListener? = null
    private var mBackStackCount = 0
    @JvmField
    var mOrderBasketHolderFragment: Fragment? = null
    private var isNavigationFromOrderCurbSide = false
    @JvmField
    var mCheckoutNowDelayTimer: Timer? = null
    @JvmField
    var mCheckoutNowDelaytimerTask: TimerTask? = null
    private var mBottomBarSelectedIconsMap: HashMap<Int, Int>? = null
    lateinit var mBottomBagLottieAnimation: LottieAnimationView


    // Adds the home tab (item id 1) while the bottom bar still has room for it
    private fun addHomeBottomTab() {
        // Tabs past the count from NavigationUtil are skipped without notice, so the order of the
        // add calls decides which tabs survive when the bar is full.
        if (mNavigationView.menu.size() < NavigationUtil.getBottomNavigationTabCount()) {
            // Every item uses order Menu.NONE, so tabs appear in the order they are added.
            mNavigationView.menu.add(Menu.NONE, 1, Menu.NONE, R.string.navigation_home).setIcon(R.drawable.menu_home_unselected)
            // The key must match the item id passed to add, so the selected icon can be found by
            // item id. The !! throws if the map has not been created before this runs.
            mBottomBarSelectedIconsMap!![1] = R.drawable.menu_home_selected
        }
    }

    // Adds the "more" tab (item id 7) while the bottom bar still has room for it
    private fun addMoreBottomTab() {
        if (mNavigationView.menu.size() < NavigationUtil.getBottomNavigationTabCount()) {
            // Item id 7 must stay in step with the key written to the icon map below.
            mNavigationView.menu.add(Menu.NONE, 7, Menu.NONE, R.string.more).setIcon(R.drawable.more_unselected)
            // The map must already exist. A null map throws here after the menu item was added,
            // which leaves a tab with no selected icon.
            mBottomBarSelectedIconsMap!![7] = R.drawable.more_selected
        }
    }

    // ---- from McDBaseActivity.3.kt








    private fun alertPopUpForRoaPendingOrder_aroundBody342() {
        ROAUtils.recordBreadcrumbWhenRoaOrderInProgressFoundInDB()
        val roaPendingOrder = CartViewModel.getInstance().checkedOutOrder
        // An expired pending order is cancelled without showing any dialog. Only an order that is
        // still valid gets the track-or-cancel prompt.
        if (RoaConfigHelper.isROAOrderExpired(roaPendingOrder)) {
            ROAUtils.cancelOrder(true, true)
        } else {
            AppDialogUtils.showRoaDialog(
                this,
                getString(R.string.roa_order_in_progress_title),
                getString(R.string.roa_order_in_progress_description),
                getString(R.string.track_your_order_cta),
                { dialog, which -> onRoaPendingOrderAlertPositiveClick(dialog, which) },
                getString(R.string.cancel),
                { dialog, which -> onRoaPendingOrderAlertNegativeClick(dialog, which) }
            )
        }
    }

    private fun analyticsForFooterNavigation(menuItemId: Int, action: String?, menuName: String?, section: String?) {
        val menuPosition = getMenuPosition(menuItemId)
        val analyticsHelper: AnalyticsHelperExtended = AnalyticsHelper.getInstance()
        val pageName = analyticsHelper.getPageName()
        val pageSection = analyticsHelper.getPageSection()
        // Both page name and section must be non-empty to be reused. Otherwise the page info falls
        // back to "Home"/"Home".
        if (!pageName.equals("") && !pageSection.equals("")) {
            AnalyticsHelper.getInstance().setPageInfo(pageName, pageSection)
        } else {
            AnalyticsHelper.getInstance().setPageInfo("Home", "Home")
        }
        // The user counts as signed in only if logged in and a profile is present. Otherwise the
        // status is "Anonymous" with no profile.
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
            && DataSourceHelper.getAccountProfileInteractor().getProfile() != null
        ) {
            AnalyticsHelper.getInstance().setUserLoginStatus(DataSourceHelper.getAccountProfileInteractor().getProfile(), "Signed-In")
        } else {
            AnalyticsHelper.getInstance().setUserLoginStatus(null, "Anonymous")
        }
        AnalyticsHelper.getInstance().trackEvent(action, "Navigation", menuPosition, menuName, section)
    }

    private fun animateBottomBagText_aroundBody90(announce: Boolean) {
        if (announce) {
            AccessibilityUtil.say(getString(R.string.acs_product_added_to_bag))
        }
        // While a cart is pending for check-in, the bar offers to reopen that order instead of
        // checking out.
        if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
            mCheckoutNowText.setText(getString(R.string.bag_bar_reopen_your_order))
        } else {
            mCheckoutNowText.setText(getString(R.string.bag_bar_checkout_now))
        }
        mBottomBagBarCheckoutLayout.setVisibility(View.GONE)
        mBottomBagBarAddedToOrderText.setVisibility(View.VISIBLE)
        val anim = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        // This duration overrides whatever duration the fade_out resource defines.
        anim.duration = 100
        // Each call cancels the previous timer before replacing the timer and task references. Only
        // the latest pair can be cancelled through cancelCheckoutNowDelayTimer.
        mCheckoutNowDelayTimer?.cancel()
        mCheckoutNowDelayTimer = Timer(false)
        mCheckoutNowDelaytimerTask = CheckoutNowDelayTask(this, anim)
        var fadeOutTime = DataSourceHelper.getOrderModuleInteractor().addedToOrderFadeOutTime
        // A configured fade-out time of zero or less falls back to 1500 ms, so the scheduled delay
        // is always positive.
        if (fadeOutTime <= 0) {
            fadeOutTime = 1500
        }
        mCheckoutNowDelayTimer!!.schedule(mCheckoutNowDelaytimerTask, fadeOutTime.toLong())
        anim.setAnimationListener(AddedToOrderAnimationListener(this))
    }

    private fun animateBottomBag_aroundBody84(position: Int, showFullMenu: Boolean) {
        mBottomBagBarCheckoutLayout.setVisibility(View.GONE)
        mBottomBagBarQuantity.setVisibility(View.GONE)
        mBottomBagBarAddedToOrderText.setVisibility(View.GONE)
        // Only position 0 runs the slide-up animation and swaps the full-menu button. The Lottie
        // animation is set for every position.
        if (position == 0) {
            val anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom)
            anim.duration = 200

            val viewFullMenuButton: McDTextView?
            if (showFullMenu) {
                viewFullMenuButton = findViewById(R.id.recentAndFavouriteViewFullMenuButton)
            } else {
                viewFullMenuButton = findViewById(R.id.recentAndFavouriteViewFullMenuButton)
            }

            val viewFullMenuAnimationButton = findViewById<McDTextView>(R.id.view_full_menu_layout_to_animate)

            val mRegularFont = Typeface.createFromAsset(getAssets(), getString(R.string.mcd_font_regular_path))
            if (mRegularFont != null) {
                viewFullMenuAnimationButton.setTypeface(mRegularFont)
            }

            anim.setAnimationListener(BottomBagSlideAnimationListener(this, viewFullMenuAnimationButton, viewFullMenuButton))
            mBottomBagView.startAnimation(anim)
            if (viewFullMenuButton != null) {
                viewFullMenuButton.setVisibility(View.GONE)
                viewFullMenuAnimationButton.setVisibility(View.VISIBLE)
                viewFullMenuAnimationButton.startAnimation(anim)
            }
        }
        setBottomBagLottieAnimation(null, position, true)

    }

    private fun bottomBagAnimationEnd(position: Int) {
        // Only position 0 fades the quantity in. Other positions show it immediately.
        if (position == 0) {
            val simpleAlphaAnimation = AlphaAnimation(0.0f, 1.0f)
            simpleAlphaAnimation.duration = 450
            mBottomBagBarQuantity.startAnimation(simpleAlphaAnimation)
        }
        mBottomBagBarQuantity.setVisibility(View.VISIBLE)
        // The quantity shown is the interactor's current total bag count at the moment the
        // animation ends.
        mBottomBagBarQuantity.setText(DataSourceHelper.getOrderModuleInteractor().totalBagCount.toString())

        val simpleAlphaAnimation2 = AlphaAnimation(0.0f, 1.0f)
        simpleAlphaAnimation2.duration = 450
        mBottomBagBarAddedToOrderText.startAnimation(simpleAlphaAnimation2)
        mBottomBagBarCheckoutLayout.setVisibility(View.GONE)
        mBottomBagBarAddedToOrderText.setVisibility(View.VISIBLE)

        simpleAlphaAnimation2.setAnimationListener(BottomBagAlphaAnimationListener(this))
    }

    private fun bottomBagTextAnimationEnd(listener: McDListener<Void>?) {
        val firstAlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        val secondAlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        firstAlphaAnimation.duration = 450
        secondAlphaAnimation.duration = 450
        mBottomBagBarQuantity.startAnimation(firstAlphaAnimation)
        mBottomBagBarCheckoutLayout.setVisibility(View.GONE)
        mBottomBagBarAddedToOrderText.startAnimation(secondAlphaAnimation)
        mBottomBagBarQuantity.setVisibility(View.VISIBLE)
        mBottomBagBarAddedToOrderText.setVisibility(View.VISIBLE)

        // The bottom bag notification is posted as soon as the fades start, not when they finish.
        NotificationCenter.getInstance().postNotification("com.ralnotra.apps.notification.BOTTOM_BAG_NOTIFICATION")

        firstAlphaAnimation.setAnimationListener(BottomBagTextAnimationListener(this, listener))
    }

    // Notifies the top-most fragment, if it is a basket, that the basket changed.
    private fun callUpdateToOrderBasketFragment() {
        val fragmentList = getSupportFragmentManager().getFragments()
        val lastFragment = fragmentList.lastOrNull()
        if (lastFragment is OrderBasketInterface) {
            lastFragment.updateBasket()
        }
    }

    /**
     * The guard checks only the task. The timer is assumed non-null whenever the task is, which
     * holds because animateBottomBagText assigns both together.
     */
    private fun cancelCheckoutNowDelayTimer_aroundBody88() {
        if (mCheckoutNowDelaytimerTask != null) {
            mCheckoutNowDelaytimerTask!!.cancel()
            mCheckoutNowDelayTimer!!.cancel()
        }
    }

    private fun checkAndAddBottomMenu(forceAdd: Boolean, isNeedCheckAdded: Boolean,
                                      title: Int, icon: Int, id: Int) {
        // Forced adds register and add only ids that AppCoreUtils.shouldAdd accepts. A failure
        // while adding to the menu is logged instead of thrown.
        if (forceAdd || isForceAddBottomNavItem()) {
            if (AppCoreUtils.shouldAdd(id)) {
                NavigationUtil.addBottomNavigationMenuItemId(id)
                try {
                    mNavigationView.menu.add(0, id, 0, getString(title)).setIcon(icon)
                } catch (exception: Exception) {
                    PerfAnalyticsInteractor.getInstance().logException(exception, null)
                }
            }
        } else {
            // When a check is needed, only ids already registered with NavigationUtil are re-added
            // to the menu. Otherwise the id is registered and then added.
            if (isNeedCheckAdded) {
                if (NavigationUtil.isBottomMenuAdded(id)) {
                    mNavigationView.menu.add(0, id, 0, getString(title)).setIcon(icon)
                }
            } else {
                NavigationUtil.addBottomNavigationMenuItemId(id)
                mNavigationView.menu.add(0, id, 0, getString(title)).setIcon(icon)
            }
        }
    }

    // Opens a pending share target link once through the deep link router and clears it from the cache.
    private fun checkAndLaunchShareTarget() {
        // The flag gates the launch. Both cache keys are removed before startActivity, so the same
        // link is opened at most once even if this runs again.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("aet_launch_share_target", false)) {
            val shareTarget: String = DataSourceHelper.getLocalCacheManagerDataSource().getString("aet_share_target", "")
            val intent = Intent(getActivityContext(), DeepLinkRouter::class.java)
            intent.setData(Uri.parse(shareTarget))
            DataSourceHelper.getLocalCacheManagerDataSource().remove("aet_share_target")
            DataSourceHelper.getLocalCacheManagerDataSource().remove("aet_launch_share_target")
            startActivity(intent);
        }
    }

    private fun checkPaymentsResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (intent != null && intent.getBooleanExtra("PAYMENT_IS_BASKET_ICON_CLICKED", false)) {
                // When the payment screen was left by tapping the basket icon, the basket action
                // is posted 100 ms later instead of run immediately.
                mBasketHandler = Handler()
                mBasketRunnable = Runnable {
                    handleOrderMenuIcon()
                }
                mBasketHandler!!.postDelayed(mBasketRunnable!!, 100)
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Forwards the payment result to the basket fragment of the active order flow.
            if (AppCoreUtils.orderV2Enabled()) {
                val fragment = getSupportFragmentManager().findFragmentByTag("orderv2_summary")
                if (DataSourceHelper.getOrder2ManagerDataSourceInteractor()
                        .checkFragmentType(fragment, 4)
                ) {
                    fragment!!.onActivityResult(requestCode, resultCode, intent)
                }
            } else {
                val fragment = getSupportFragmentManager().findFragmentById(R.id.basket_holder)
                if (DataSourceHelper.getOrderModuleInteractor().checkFragmentType(fragment, 3)) {
                    fragment!!.onActivityResult(requestCode, resultCode, intent)

                }
            }
        }
    }

    // Pops the back stack down to and including the basket root, then removes the basket fragment.
    private fun clearBasketFragmentStack() {
        var count = getSupportFragmentManager().getBackStackEntryCount()

        // Scans from the top of the back stack down to the newest entry named
        // BASKET_ROOT_FRAGMENT. If none exists, nothing is popped.
        while (count > 0) {
            val idx = count - 1
            if ("BASKET_ROOT_FRAGMENT".equals(getSupportFragmentManager().getBackStackEntryAt(idx).getName())) {
                // The inclusive pop also removes the named root entry, not just the entries above
                // it.
                getSupportFragmentManager().popBackStackImmediate("BASKET_ROOT_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                break
            }
            count = idx
        }

        // The basket holder fragment is removed whether or not a root entry was found.
        // commitAllowingStateLoss keeps this from throwing after state has been saved.
        val intentBasketFragment = getSupportFragmentManager().findFragmentById(R.id.basket_holder)
        intentBasketFragment?.let {
            getSupportFragmentManager().beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    // ---- from McDBaseActivity.4.kt




    /**
     * Handles a back press while the basket is open. Returns false when the press was consumed,
     * true when the caller should handle it.
     */
    private fun closeBasketIfOpened_aroundBody68(): Boolean {
        if (isBasketShown) {
            val backStackCount: Int = supportFragmentManager.backStackEntryCount
            // Entries beyond the recorded mBackStackCount belong to screens opened inside the
            // basket, so pop those one at a time before hiding the basket itself.
            if (backStackCount > 0 && mBackStackCount != backStackCount)
                supportFragmentManager.popBackStack()
            else
                hideBasket()
            return false
        }
        return true
    }

    private fun dismissActivityWithPopOverAnimation_aroundBody66() {
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down_bottom)
    }

    /**
     * Playback speed that makes the animation fit timeAllotted. For example, a 2000 ms animation
     * given 1000 ms plays at 2.0. A null view, zero time or a non-positive result falls back to
     * normal speed 1.
     */
    private fun getAnimationSpeed(lottieAnimationView: LottieAnimationView?, timeAllotted: Long): Float {
        if (lottieAnimationView != null && timeAllotted != 0L) {
            val speed = lottieAnimationView.duration.toFloat() / timeAllotted
            return if (speed <= 0) 1f else speed
        }
        return 1f
    }

    private fun getBackStackCount_aroundBody72(): Int {
        return mBackStackCount
    }

    private fun getBottomNavigationView_aroundBody126(): BottomNavigationView {
        return mNavigationView
    }

    private fun getSelectedBottomNavigationViewId_aroundBody284(): Int {
        // Returns -1 when the navigation view is absent.
        return if (mNavigationView != null) mNavigationView.getSelectedItemId() else -1
    }

    private fun getCart(): McDObserver<Cart> {
        return CartResponseObserver(this@McDBaseActivity)
    }

    private fun getCartInfo() {
        OrderingManager.getInstance().getCartInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartInfoObserver(this@McDBaseActivity))
    }

    private fun getCartResponse() {
        val cart: McDObserver<Cart> = getCart()
        DataSourceHelper.getOrderModuleInteractor().getCurrentCartResponse().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(cart)
    }

    /**
     * Positions are 1-based, matching getMenuPosition. Only 1 to 11 are looked up; any other
     * position, or a position with no map entry, gives null.
     */
    private fun getIcon(position: Int): Int? {
        val icon: Int?
        when (position) {
            1 -> icon = mBottomBarSelectedIconsMap!![1]
            2 -> icon = mBottomBarSelectedIconsMap!![2]
            3 -> icon = mBottomBarSelectedIconsMap!![3]
            4 -> icon = mBottomBarSelectedIconsMap!![4]
            5 -> icon = mBottomBarSelectedIconsMap!![5]
            6 -> icon = mBottomBarSelectedIconsMap!![6]
            7 -> icon = mBottomBarSelectedIconsMap!![7]
            8 -> icon = mBottomBarSelectedIconsMap!![8]
            9 -> icon = mBottomBarSelectedIconsMap!![9]
            10 -> icon = mBottomBarSelectedIconsMap!![10]
            11 -> icon = mBottomBarSelectedIconsMap!![11]
            else -> icon = null
        }
        return icon
    }

    /**
     * @return the 1-based position of the menu item with the given id, or -1 if it is not in the menu
     */
    private fun getMenuPosition(itemId: Int): Int {
        val size = mNavigationView.menu.size()
        for (index in 0 until size) {
            if (itemId == mNavigationView.menu.getItem(index).itemId) {
                return index + 1
            }
        }
        return -1
    }

    private fun fetchLoyaltyPoints_aroundBody324() {
        // Points are fetched only when loyalty is enabled, the user has not opted out and the
        // deals flow is not the non-loyalty one. In every other case analytics records the balance
        // as NOT_AVAILABLE_POINTS.
        if (!DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow
            && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted
            && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled) {
            DataSourceHelper.getDealLoyaltyModuleInteractor().fetchLoyaltyPoints(LoyaltyPointsObserver(this@McDBaseActivity))
        } else {
            AnalyticsHelper.getExistingInstance().setPointsBalance(NOT_AVAILABLE_POINTS)
        }
    }

    /**
     * Returns NONE whenever shouldBottomUp is false, whatever the slide-up setting says.
     */
    private fun getRestaurantSearchAnimType(shouldBottomUp: Boolean): AppCoreConstants.AnimationType {
        var animationType: AppCoreConstants.AnimationType = AppCoreConstants.AnimationType.NONE
        if (DataSourceHelper.getRestaurantModuleInteractor().isRestaurantSearchSlideUpEnabled() && shouldBottomUp) {
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        } else if (shouldBottomUp) {
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        }
        return animationType
    }

    private fun getBasketErrorContentDescription_aroundBody272(): String {
        // When there is no specific error text, the basket button label is used so the spoken
        // description still names the control.
        return if (AppCoreUtils.isEmpty(mBasketErrorDescription)) {
            resources.getString(R.string.acs_error_string) + " " + resources.getString(R.string.acs_basket_button)
        } else {
            resources.getString(R.string.acs_error_string) + " " + mBasketErrorDescription
        }
    }

    /**
     * Either animation field may still be null here, since both start unset.
     */
    private fun getBasketFrameExitAnimation_aroundBody250(): Animation? {
        return if (isBasketExitSlideRight()) mSlideRightAnimation else mSlideOutAnimation
    }

    fun setShouldCallNotificationSyncInOnResume(shouldCall: Boolean) {
        mShouldCallNotificationSyncInOnResume = shouldCall
    }

    /** The toolbar of the product detail pages: the page's own toolbar. */
    fun getMcdPDPToolBar(): McDToolBarView = mToolBar

    private fun getProgressTrackerFirstStateDotView_aroundBody296(): ImageView? {
        return mToolBar.getProgressTrackerFirstStateDotView()
    }

    private fun getProgressTrackerSecondStateDotView_aroundBody300(): ImageView? {
        return mToolBar.getProgressTrackerSecondStateDotView()
    }

    private fun getProgressTrackerThirdStateDotView_aroundBody302(): ImageView? {
        return mToolBar.getProgressTrackerThirdStateDotView()
    }


    // ---- from McDBaseActivity.5.kt












    private fun handleArchPassBottomNavTitleChange(item: MenuItem) {
        // The tab is relabelled only when its title differs from the expected one. That is the
        // pass label when the loyalty pass is shown without the code-string override, and the
        // default code label otherwise.
        if ((ArchPassUtil.isIDCODLoyaltyAndLoyaltyUser()) && (item.title.toString()
                != if (ArchPassUtil.shouldShowLoyaltyPass() && !ArchPassUtil.UseCACodeStringOverride()) getString(
                R.string.navigation_arch_pass
            ) else getString(
                R.string.navigation_code_default
            ))
        ) {
            updatePassTabText()
        }
    }

    /**
     * Logged-out users get a warning, and the icon and price are hidden. Analytics are tracked
     * only for logged-in taps.
     */
    private fun handleBasketIcon() {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable) {
                launchReopenOrderAlert()
            } else {
                showBasket()
            }

            trackBottomBagClickAnalytics()
        } else {
            showErrorNotification(R.string.error_generic, false, true, AlertType.WARNING)

            hideToolBarRightIcon()
            showBasketPrice(false)
        }
    }

    private fun handleOrderMenuIcon_aroundBody240() {
        if (isBasketShown) {
            // A missing first-time-ordering flag reads as false, so the basket closes; while the
            // flag is set, tapping the icon leaves the basket open.
            if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("pref_first_time_ordering", false)) {
                hideBasket()
            }
        } else {
            // Ignore taps while the basket frame is still animating
            if (mBasketFrameLayout.getAnimation() == null) {
                handleBasketIcon()
            }
        }
    }

    private fun handleFragmentBackStack(level: Int, removeOnly: Boolean) {
        // An empty back stack finishes the activity. Otherwise exactly one entry is popped
        // whichever branch runs below.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val backCurrentFragment = supportFragmentManager.findFragmentById(fragmentContainerId)

            // In remove-only mode, a web fragment on top is removed outright before the pop,
            // without stepping back through its page history.
            if (removeOnly) {
                if (backCurrentFragment is McDWebFragmentHideHeaderFooter || backCurrentFragment is McDWebFragment) {
                    supportFragmentManager.beginTransaction().remove(backCurrentFragment!!).commit()
                }
            } else {
                handleFragmentBackStackExtension(backCurrentFragment)
            }

            supportFragmentManager.popBackStack()

            // Level 1 is treated as returning to the root screen, so the back button is hidden.
            // Any other level keeps it visible.
            if (level == 1) {
                hideToolBarBackBtn()
            } else {
                showToolBarBackBtn()
            }
        } else {
            finish()
        }
    }

    /**
     * Steps the web view back one page when it has history. The caller still pops the back stack
     * afterwards.
     */
    private fun handleFragmentBackStackExtension(backCurrentFragment: Fragment?) {
        if(backCurrentFragment is McDWebFragment && backCurrentFragment.canGoBackInWebView()) {
            backCurrentFragment.goBack()
        } else {
            if(backCurrentFragment is McDWebFragmentHideHeaderFooter) {
                if(backCurrentFragment.canGoBackInWebView()) {
                    backCurrentFragment.goBack()
                }
            }
        }
    }

    private fun handlePopOverBack_aroundBody308() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            dismissActivityWithPopOverAnimation()
        }
    }

    private fun hideAndShowBasket_aroundBody252() {
        isBasketShown = false
        hideToolBarRightIconIndicator()
        hideToolBarBackBtn()
        clearBasketFragmentStack()
        // Clearing the holder makes the null check below fetch a new basket fragment from the
        // order module instead of reusing the old one.
        mOrderBasketHolderFragment = null
        // The frame is detached here and re-attached after the fragment is replaced, so it is
        // never added to the holder twice.
        mPageContentHolder.removeView(mBasketFrameLayout)
        mBackStackCount = supportFragmentManager.backStackEntryCount

        if (!isBasketShown) {
            if (!isBasketLoaded) {
                loadBasket(null)
            }

            if (mOrderBasketHolderFragment == null) {
                mOrderBasketHolderFragment = DataSourceHelper.getOrderModuleInteractor().orderBasketFragment
            }

            // Existing arguments are kept, and only the summary flag is overwritten.
            var bundle = mOrderBasketHolderFragment!!.arguments
            if (bundle == null) {
                bundle = Bundle()
            }

            bundle.putBoolean("ORDER_WALL_SHOW_SUMMARY_FRAGMENT", false)
            mOrderBasketHolderFragment!!.arguments = bundle
            hideKeyboardAndAppNotification()
            showToolBarRightIconIndicator()
            // All four animation ids are 0, so the replace runs without a fragment transition.
            supportFragmentManager.beginTransaction().setCustomAnimations(0, 0, 0, 0).replace(R.id.basket_holder, mOrderBasketHolderFragment!!).commit()
            mPageContentHolder.addView(mBasketFrameLayout)
            isBasketShown = true
        }
    }

    private fun initBottomBagBar() {
        mBottomBagView = findViewById(R.id.bottom_bag)
        val bottomBagView = layoutInflater.inflate(R.layout.bottom_bag_bar, null)
        mBottomBagBarQuantity = bottomBagView.findViewById(R.id.bag_quantity_text)
        mBottomBagLottieAnimation = bottomBagView.findViewById(R.id.bag_animation_view)
        mBottomBagBarCheckoutLayout = bottomBagView.findViewById(R.id.checkoutLayout)
        mBottomBagBarShadow = bottomBagView.findViewById(R.id.bottom_bag_shadow)
        mCheckoutNowText = bottomBagView.findViewById(R.id.checkoutNowTextView)
        mBottomBagBarAddedToOrderText = bottomBagView.findViewById(R.id.add_to_order)
        mBottomBagError = bottomBagView.findViewById(R.id.bag_error)
        // Clearing the container first means a repeated call replaces the bar rather than stacking
        // a second copy.
        mBottomBagView.removeAllViews()
        mBottomBagView.addView(bottomBagView)
        mBottomBagViewClickable = bottomBagView.findViewById(R.id.bottom_bag_bar_layout)
        mBottomBagLottieAnimation.setOnClickListener(this)
        mBottomBagViewClickable.setOnClickListener(this)
        mBottomBagLottieAnimation.visibility = View.VISIBLE
    }

    private fun hideShowToolbar_aroundBody22(show: Boolean) {
        mToolBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun hideBasketError_aroundBody110() {
        mBasketError.visibility = View.GONE
        mBottomBagError.visibility = View.GONE
        showBasketPrice(true)
        // Restores the price display with the current basket value after an error hid it.
        updateBasketPrice(getBasketValue().orEmpty())
    }

    private fun hideOnlyBasketError_aroundBody112() {
        mBasketError.visibility = View.GONE
    }

    private fun hideBasketLayout_aroundBody262() {
        mBasketLayout.visibility = View.GONE
    }

    /**
     * Only starts the exit animation. While it runs, handleOrderMenuIcon ignores taps.
     */
    private fun hideBasket_aroundBody248() {
        hideKeyboardAndAppNotification()
        isBasketShown = false
        hideToolBarRightIconIndicator()
        setToolBarIconAndDescription(R.drawable.back)
        hideToolBarBackBtn()
        setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        mBasketFrameLayout.startAnimation(getBasketFrameExitAnimation())
    }

    private fun hideBottomBagViewsBeforeAnimation_aroundBody80() {
        mBottomBagBarQuantity.visibility = View.GONE
        mBottomBagBarCheckoutLayout.visibility = View.GONE
        mBottomBagBarAddedToOrderText.visibility = View.GONE
    }

    private fun hideEmptyView_aroundBody234() {
        // The empty view stays visible and only stops taking input.
        if (mEmptyView != null) {
            mEmptyView!!.isEnabled = false
            mEmptyView!!.isClickable = false
        }
    }

    private fun hideProgressTracker_aroundBody292() {
        // Toolbar changes are skipped while the activity is not in the foreground.
        if (isActivityForeground) {
            mToolBar.hideProgressTracker()
            mToolBar.setToolBarItemsVisible(true)
            hideToolBarRightIconIndicator()
        }
    }

    private fun hideToolBarRightIcon_aroundBody136() {
        // INVISIBLE keeps the icon's layout space, so the toolbar does not reflow.
        mToolBarRightIcon.visibility = View.INVISIBLE
        // Keep the hidden icon out of accessibility
        mBasketLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    // ---- from McDBaseActivity.6.kt



    /**
     * Rebuilds the bottom bar from scratch on every call, so it can also be used to refresh it, as
     * the T&C receiver does. Home goes first and More goes last.
     */
    fun initBottomMenu(isForceClearMenus: Boolean) {
        mNavigationView.menu.clear()
        mBottomBarSelectedIconsMap = HashMap()

        if (isForceClearMenus) {
            NavigationUtil.clearBottomNavigationMenuItemIds()
        }

        // Read after the optional clear, so a forced clear is reflected in this flag.
        val shouldKeepExistingMenu: Boolean =
            AppCoreUtils.isNotEmpty(NavigationUtil.getBottomNavigationMenuItemIds())

        addHomeBottomTab()
        setForceAddBottomNavItem(false)

        // The build-specific menu key wins. The generic key is used only when the first lookup
        // returns null. If both are null, the list!! below throws.
        var list = AppConfigurationManager.getInstance().getValue(
            "user_interface_build.applicationmenu") as List<LinkedTreeMap<String?, Any?>?>?
        if (list == null) {
            list = AppConfigurationManager.getInstance().getValue(
                "user_interface.applicationmenu") as List<LinkedTreeMap<String?, Any?>?>?
        }
        val dynamicMenuInterface = DataSourceHelper.getDynamicMenuInterface()
        dynamicMenuInterface?.adjustMenuEntries(list)
        // An item without an "enabled" entry makes enabled!! throw. The size check keeps one slot
        // free for More: with a tab count of 5, that is Home plus at most 3 configured items plus
        // More.
        for (item in list!!) {
            val enabled = item!!["enabled"] as Boolean?
            if (enabled!! && mNavigationView.menu.size() < NavigationUtil.getBottomNavigationTabCount() - 1) {
                setBottomNavigationMenuItems(item as LinkedTreeMap<String, String>, isForceClearMenus, shouldKeepExistingMenu)
            }
        }

        //We always add "More" Tab in Application Menu
        addMoreBottomTab()
    }

    private fun initializeTnCUpdateSuccessReceiver() {
        // Registers at most once, since it skips when a receiver already exists. It also requires
        // a logged-in user, loyalty enabled and GDPR disabled.
        if (mTnCUpdateSuccessReceiver == null && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
            && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
            && !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
        ) {
            initializeTnCUpdateSuccessReceiverForBottomTabs()
            NotificationCenter.getSharedInstance().addObserver("T_N_C_UPDATE_SUCCESS", mTnCUpdateSuccessReceiver)
        }
    }

    /**
     * On a T&C update the menu is rebuilt without a forced clear, so existing menu item ids are
     * kept.
     */
    private fun initializeTnCUpdateSuccessReceiverForBottomTabs_aroundBody20() {
        mTnCUpdateSuccessReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                initBottomMenu(false)
            }
        }
    }

    /**
     * A badge is taken to be present when the item view has a third child, at index 2.
     */
    private fun isBadgeAdded_aroundBody336(menuItemPosition: Int): Boolean {
        return (mNavigationView.findViewById<View>(menuItemPosition) != null
            && (mNavigationView.findViewById<View>(menuItemPosition) as BottomNavigationItemView).getChildAt(
            2
        ) != null)
    }

    private fun isBasketExitSlideRight_aroundBody280(): Boolean {
        return isBasketExitSlideRight
    }

    private fun isBasketOpen_aroundBody70(): Boolean {
        return isBasketShown
    }

    /**
     * Stops at the first visible McDBaseFragment that consumes back, so the order of the fragment
     * list decides which one gets it.
     */
    private fun isChildFragmentHandledBack_aroundBody340(): Boolean {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible && fragment is McDBaseFragment
                && fragment.handleBackPress()
            ) {
                return true
            }
        }
        return false
    }

    private fun isForceAddBottomNavItem(): Boolean {
        return mIsForceAddBottomNavItem
    }

    private fun isProgressStateViewVisible_aroundBody320(): Boolean {
        val toolBar = mToolBar
        return toolBar != null && toolBar.isProgressStateViewVisible()
    }

    private fun isToolbarBottomNavSateSaved_aroundBody306(): Boolean {
        return isStateSaved
    }

    private fun onRoaPendingOrderAlertPositiveClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val intent = Intent()
        // The flags request a new task and clear the existing one before the confirmation is
        // launched.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        DataSourceHelper.getOrderModuleInteractor()
            .launch("ROA_ORDER_CONFIRMATION", intent, applicationContext, -1, false)
    }

    private fun onReopenOrderAlertPositiveClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        showBasket()
    }

    private fun onBasketIconClick(view: ImageView) {
        CartViewModel.getInstance().isFromEditOrder = false
        handleOrderMenuIcon()
    }

    private fun onMenuItemClick(menuItemId: Int) {
        launchMenuItems(menuItemId)
    }

    private fun onProfileErrorClick(view: View) {
        mIsFromProfileError = true
        launchAccount()
    }

    private fun onToolBarRightIconClick(listener: IToolBarRightIconClickListener?, view: View) {
        setShouldStopScroll(true)
        listener?.onClick(mToolBarRightIcon)
        // The listener is notified first. Only a tag equal to the basket button string is tracked
        // as a "Basket" event.
        if (view.tag != null) {
            if (resources.getString(R.string.acs_basket_button) != null
                && view.tag == resources.getString(R.string.acs_basket_button)
            ) {
                AnalyticsHelper.getInstance().trackEvent("Basket", null)
            }
        }
    }

    // ---- from McDBaseActivity.7.kt
    /**
     * Exposed as a plain field to Java callers; non-null is what lets home and deals close the
     * basket.
     */

    private fun launchHome() {
        analyticsForFooterNavigation(1, "Footer Nav > Home", "Global > Navigation", "397")
        // Already on home, nothing is relaunched; only an open basket is closed, and only when the
        // holder fragment exists.
        if (navigationActivity != "HOME") {
            val bundle = Intent()
            bundle.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            DataSourceHelper.getHomeHelper().launch("HOME", bundle, this, -1, false)
        } else if(mOrderBasketHolderFragment != null) {
            closeBasketIfOpened()
        }
    }

    private fun launchMenuItems(menuItemId: Int) {
        if (menuItemId == R.id.mcd_menu_about) {
            launchAbout()
        }
    }

    private fun launchAbout_aroundBody192() {
        // About is relaunched when another screen is current, or when fragments are stacked on top
        // of About; otherwise the call does nothing.
        if (navigationActivity != "ABOUT" || supportFragmentManager.backStackEntryCount > 0) {
            launchActivityAsNewTask(Intent(applicationContext, DataSourceHelper.getActivityFactory().getActivityClass("ABOUT")))
            setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
    }

    private fun launchFavesAndRecent_aroundBody168(showBackNavigation: Boolean) {
        if (navigationActivity != "RECENTFAVES") {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_HOME", true)
            intent.putExtra("SHOW_BACK_NAVIGATION", showBackNavigation)
            intent.putExtra("FULFILLMENT_SELECTOR_CALLER",
                "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_RECENT_FAV")

            // The caller extra tells the fulfillment selector which flow launched it.
            if (FulfillmentSelectionRouter.canShowFulFillmentSelector()) {
                FulfillmentSelectionRouter.launchFulFillmentSelector(this, intent)
            } else {
                navigateToRecentOrderScreen(intent, showBackNavigation)
            }
        }
    }

    private fun launchDeals_aroundBody164(fromBottomNav: Boolean) {
        if (fromBottomNav) {
            analyticsForFooterNavigation(2, "Footer Nav > Deals", "Global > Navigation", "397")
        }
        // Already on the deals screen with nothing stacked above it: only close the basket
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            // With loyalty enabled, deals live on the REWARDS_AND_DEALS screen, so that is the
            // name checked instead of DEALS.
            if (navigationActivity == "REWARDS_AND_DEALS" && supportFragmentManager.backStackEntryCount <= 0) {
                if(mOrderBasketHolderFragment != null) {
                    closeBasketIfOpened()
                }
                return
            }
        } else {
            if (navigationActivity == "DEALS" && supportFragmentManager.backStackEntryCount <= 0) {
                if(mOrderBasketHolderFragment != null) {
                    closeBasketIfOpened()
                }
                return
            }
        }

        // The post-login target is set before branching, so a user sent through registration comes
        // back to deals.
        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.DEALS)
        val bundle = Intent()
        bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Logged-out users with the intermediate login screen hidden go straight to registration
        // landing, flagged as a started login flow.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.hideIntermediateLoginScreen") && !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            AppCoreConstants.setLoginFlowStarted(true)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", bundle, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        } else if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()){
            DataSourceHelper.getDealModuleInteractor().launchNonLoyaltyDealsActivity(bundle, this)
        } else {
            DataSourceHelper.getDealModuleInteractor().launch("DEALS", bundle, this, -1, false)
        }
    }

    private fun launchLoyaltyRewards_aroundBody170(showBackNavigation: Boolean) {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            // Already on rewards, nothing happens.
            if (navigationActivity != "REWARDS") {
                navigateToRewardsDealsScreen(false, showBackNavigation, Intent())
            }
        } else {
            // A fresh login flow, not a resumed one, with REWARDS as the screen to open after
            // login.
            AppCoreConstants.setLoginFlowStarted(true)
            AppCoreConstants.setLoginFlowResumed(false)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.REWARDS)
            val intent = Intent()
            addActivityNewTask(intent)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    private fun launchArchPass_aroundBody160(fromBottomNav: Boolean) {
        if (fromBottomNav) {
            // With CCPA enabled, the earn-points label needs the loyalty pass, a visible loyalty
            // tab and subscription 30 all true; otherwise the arch pass label is used whenever the
            // pass is shown.
            analyticsForFooterNavigation(11, "Footer Nav > " + when {
                DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable() -> {
                    when {
                        (ArchPassUtil.shouldShowLoyaltyPass() && AppCoreUtils.isLoyaltyTabVisible()
                                && DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionId30Enable()) -> {
                            getString(R.string.earn_points_ccpa)
                        } else -> {
                            getString(R.string.navigation_code_default)
                        }
                    }
                }
                ArchPassUtil.shouldShowLoyaltyPass() -> {
                    getString(R.string.navigation_arch_pass)
                }
                else -> {
                    getString(R.string.navigation_code_default)
                }
            }, "Global > Navigation", "397")
        }
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            // Already on the arch pass screen, nothing happens.
            if (navigationActivity != "ARCH_PASS") {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("NAVIGATION_FROM_BOTTOM_NAV", true)
                intent.putExtra("ID_COD_STATE", AppCoreConstants.IDAtCODQRCodeScreenType.EARN)
                DataSourceHelper.getDealModuleInteractor().launch("ID_AT_COD_QR_CODE_ACTIVITY", intent, this, -1, false)
            }
        } else {
            AppCoreConstants.setLoginFlowStarted(true)
            AppCoreConstants.setLoginFlowResumed(false)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.ARCH_PASS)
            val intent = Intent()
            addActivityNewTask(intent)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    /**
     * Coach mark entry skips the login check and analytics, and marks the launch as not from the
     * bottom nav.
     */
    private fun launchArchPassFromLoyaltyCoachMark_aroundBody338() {
        val bundle = Intent()
        bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        bundle.putExtra("NAVIGATION_FROM_BOTTOM_NAV", false)
        bundle.putExtra("ID_COD_STATE", AppCoreConstants.IDAtCODQRCodeScreenType.EARN)
        DataSourceHelper.getDealModuleInteractor().launch("ID_AT_COD_QR_CODE_ACTIVITY", bundle, this, -1, false)
    }

    private fun launchAccount_aroundBody194() {
        // The post-login target is only updated when online; the account screen opens either way.
        if (AppCoreUtils.isNetworkAvailable()) {
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
        }
        launchAccountActivity()
    }

    private fun launchDeeplinkReopenOrderAlert_aroundBody238() {
        showBasket()
    }

    private fun launchMissedLogVisit_aroundBody166() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("LOG_MISSED_VISIT", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    private fun launchHelpCenter_aroundBody190() {
        launchActivityAsNewTask(Intent(applicationContext, DataSourceHelper.getActivityFactory().getActivityClass("HELP_CENTER")))
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    private fun launchLearnMoreMobileOrdering_aroundBody198() {
        val learnMoreUrl = AppConfigurationManager.getConfiguration().getStringForKey("user_interface.order.learnMobileOrderingDeeplink")
        // An empty configured deeplink falls back to the built-in LEARN_MORE screen.
        if (AppCoreUtils.isEmpty(learnMoreUrl)) {
            val intent = Intent()
            DataSourceHelper.getOrderModuleInteractor().launch("LEARN_MORE", intent, this, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN)
        } else {
            val learnMoreDeeplinkUri: Uri? = Uri.parse(learnMoreUrl)
            // A null parse result records the configured value as an error instead of navigating.
            if (learnMoreDeeplinkUri != null) {
                val intent: Intent = Intent(this@McDBaseActivity, DeepLinkRouter::class.java)
                intent.setData(learnMoreDeeplinkUri)
                startActivity(intent)
            } else {
                PerfAnalyticsInteractor.getInstance().recordError(null, learnMoreUrl)
            }
        }
    }

    // Click handler of the deal error notification: opens the basket or the reopen-order alert
    private fun onDealErrorNotificationClick(view: View) {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            // Promotion basket info is cleared before either branch, so both start without it.
            DataSourceHelper.getOrderModuleInteractor().clearPromotionBasketInfo()
            if (DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()) {
                launchReopenOrderAlert()
            } else {
                showBasket()
            }
        }
    }

    // Listener body used by setToolBarRightIconClickListener
    private fun performToolBarRightIconClick(view: View, isDisable: Boolean) {
        // The click is forwarded only when isDisable is true.
        if (isDisable) {
            view.performClick()
        }
    }

    // Runs once the Marketing Cloud SDK is ready: shows the message and clears the blocked id
    /** The in-app notification shows over the page: the page content holder is the view behind it. */
    private fun initAppNotification() {
        mViewBehindNotification = mPageContentHolder
    }

    private var applyImmersiveHeader = false

    /** Pages with a dark, immersive header set or override this; the theme's header is the default. */
    open fun isApplyImmersiveHeader(): Boolean = applyImmersiveHeader

    fun setApplyImmersiveHeader(apply: Boolean) {
        applyImmersiveHeader = apply
    }

    /** On an immersive header the close icon is drawn white; every other icon stays as given. */
    open fun applyToolbarTheme(@DrawableRes iconRes: Int): Int {
        return if (isApplyImmersiveHeader() && iconRes == R.drawable.close) R.drawable.close_white else iconRes
    }

    /** Puts the header back in the page's theme, e.g. when the basket closes over an immersive header. */
    open fun resetToThemeHeader(isReset: Boolean) {
        if (isReset && isApplyImmersiveHeader()) {
            mToolBar?.applyImmersiveCartIcon()
        }
    }

    /**
     * Dresses the header of a page that an immersive campaign themes (the loyalty dashboard, the menu):
     * while a campaign is running the header is immersive and its cart and right icons are drawn light;
     * otherwise the page keeps the theme's header.
     */
    fun setImmersiveToolbarView(headerType: HeaderType) {
        setApplyImmersiveHeader(ImmersiveCampaignHelper.isImmersiveThemeEnabled()
                && ImmersiveCampaignHelper.getCurrentImmersive() != null)
        if (isApplyImmersiveHeader()) {
            mToolBar?.applyImmersiveCartIcon()
        }
    }

    private fun showInAppMessageWhenReady(message: String, marketingCloud: MarketingCloudSdk) {
        marketingCloud.getInAppMessageManager().showMessage(message)
        // A null value removes the key; apply() writes it in the background.
        ApplicationContext.getAppContext().getSharedPreferences("com.mcd", 0).edit().putString("BLOCKED_MESSAGE_ID", null).apply()
    }

    // ---- from McDBaseActivity.8.kt
    /**
     * These lateinit views and animations must be assigned before loadBasket runs, or access
     * throws UninitializedPropertyAccessException.
     */

    private fun launchOrder() {
        analyticsForFooterNavigation(3, "Footer Nav > Order", "Global > Order Start", "197")

        if (!AppCoreUtils.isMobileOrderingSupported()) {
            AppDialogUtils.showAlert(this@McDBaseActivity, null, getString(R.string.order_not_available_near))
            return
        }

        // Location sharing is requested only when location is off and the half-screen prompt flag
        // is set.
        if (!LocationUtil.isLocationEnabled() && AppCoreUtils.isShareMyLocationHalfScreenShown()) {
            navigateToShareLocationActivity(this@McDBaseActivity, false, false, false)
            return
        }

        // Order reopens unless this is already the order screen with at most one back-stack entry.
        if (navigationActivity != "ORDER" || supportFragmentManager.backStackEntryCount > 1) {
            val orderIntent = Intent()
            orderIntent.putExtra("IS_FROM_HOME_BOTTOM_ORDER_TAP", true)
            launchOrderActivity(true, false, -1, false, orderIntent, null)
        }
    }

    private fun launchRewardsAndDeals_aroundBody172(fromMore: Boolean, trackNavigation: Boolean, intent: Intent?) {
        if(trackNavigation)
        analyticsForFooterNavigation(9, "Footer Nav > Rewards & Deals", "Global > Navigation", "397")

        // A null intent is replaced with an empty one so extras can still be added downstream.
        val desiredIntent = intent ?: Intent()

        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
            if (navigationActivity != "REWARDS_AND_DEALS") {
                navigateToRewardsDealsScreen(true, fromMore, desiredIntent)
            }
        } else {
            // The post-login flag and target are stored before registration opens.
            AppCoreConstants.setPostLoginFlag(true)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.REWARDS_DEALS_ACTIVITY)
            addActivityNewTask(desiredIntent)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", desiredIntent, this@McDBaseActivity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    private fun launchNutrition_aroundBody184(fromMore: Boolean) {
        // Nutrition reopens when another screen is active or fragments sit on the back stack;
        // otherwise only an open basket is closed.
        if ((navigationActivity != "NUTRITION") || supportFragmentManager.backStackEntryCount > 0) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_MORE", fromMore)
            addActivityNewTask(intent)
            var animationType = AppCoreConstants.AnimationType.NONE
            // Only navigation from More gets an animation, chosen by whether the web nutrition UI
            // is enabled.
            if (fromMore) {
                animationType = if (AppCoreUtils.isNutritionWebUIEnabled())
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                else
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            }
            DataSourceHelper.getNutritionModuleInteractor().launch("NUTRITION", intent, this@McDBaseActivity,
                    -1, animationType)
        } else if (mOrderBasketHolderFragment != null) {
            closeBasketIfOpened()
        }
    }

    private fun launchVoucherScreen_aroundBody162() {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn && navigationActivity != "VOUCHER_ACTIVITY") {
            val intent = Intent()
            intent.putExtra("isVoucherLink", true)
            DataSourceHelper.getDealModuleInteractor().launch("VOUCHER_ACTIVITY",
                    intent, this@McDBaseActivity, -1, false)
        } else {
            AppCoreConstants.setPostLoginFlag(true)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.VOUCHER_ACTIVITY)
            val intent = Intent()
            addActivityNewTask(intent)
            DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this@McDBaseActivity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    private fun launchScanVoucher_aroundBody186(fromMore: Boolean) {
        // && binds tighter than ||, so a non-empty back stack launches the scan screen even when
        // logged out.
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn && navigationActivity != "SCANVOUCHERS"
                || supportFragmentManager.backStackEntryCount > 0) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_MORE", fromMore)
            addActivityNewTask(intent)
            val animationType = AppCoreConstants.AnimationType.NONE
            DataSourceHelper.getDealModuleInteractor().launch("SCANVOUCHERS", intent, this@McDBaseActivity, 7005, animationType)
        } else {
            launchAccount()
        }
    }

    private fun launchRestaurantSearchWithPermissionCheck_aroundBody196(fromMore: Boolean) {
        if ((navigationActivity != "RESTAURANT_SEARCH") || (supportFragmentManager.backStackEntryCount > 0)) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_MORE", fromMore)
            addActivityNewTask(intent)
            val animType = getRestaurantSearchAnimType(fromMore)
            DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH",
                    intent, this@McDBaseActivity, -1, animType)
        }
    }

    private fun launchReopenOrderAlert_aroundBody236() {
        AppDialogUtils.showDialog(this, R.string.reorder_alert_title,
                R.string.reorder_alert_msg, R.string.reorder_alert_pos_btn, { dialogInterface, which ->
            onReopenOrderAlertPositiveClick(dialogInterface, which)
        }, R.string.cancel, { dialogInterface, which ->
            onReopenOrderAlertNegativeClick(dialogInterface, which)
        })
    }

    private fun loadBasket_aroundBody208(listener: OrderBasketChangeListener?) {
        // A null cart info counts as having no invalid products, so the basket error flag is
        // false.
        DataSourceHelper.getOrderingManagerHelper().setShowBasketError(null != CartViewModel.getInstance().cartInfo && CartViewModel.getInstance().cartInfo!!.hasInvalidProducts())
        isBasketLoaded = true
        mBasketChangeListener = listener

        // Only setup toolbar for non-Redesign orderwall
        if (!mIsNewWallDesignEnable) {
            setToolBarRightIcon(R.drawable.cart_icon)
            setToolBarRightIconClickListener({ view -> onBasketIconClick(view) }, !isNavigationFromOrderCurbSide)
        }
        else {
            hideBasketLayout()
        }

        loadSlideInAnimation()
        loadSlideOutAnimation()

        // A bag count of zero or below shows an empty price string instead of a computed basket
        // value.
        val basketValue = if (DataSourceHelper.getOrderModuleInteractor().totalBagCount <= 0)
            ""
        else
            getBasketValue()

        updateBasketPrice(basketValue.orEmpty())
    }

    private fun loadSlideInAnimation() {
        mSlideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (!mIsNewWallDesignEnable) {
                    if (!mIsOneNavigationToolbarEnabled) {
                        showToolBarHomeIcon()
                        showToolBarTitle()
                    }
                    hideToolBarNavigationIcon()
                    hideUnderLine()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The listener is told the new value only when both the listener and the holder
                // fragment exist.
                if (mBasketChangeListener != null && mOrderBasketHolderFragment != null)
                    mBasketChangeListener!!.getValueOnOrderBasketChange(getBasketValue())

                if (toolBarNavigationVariable() != null && !DataSourceHelper.getOrderModuleInteractor().isCurbsideModeEnable) {
                    applyToolBarNavigationStyle(BitmapFactory.decodeResource(resources, R.drawable.arrow_left))

                    showToolBarNavigationIcon()
                    hideHomeIcon()
                    hideToolBarShadow()

                    // `!= true` treats a null listener as not a product detail screen, so the
                    // right icon is still shown.
                    if (mBasketChangeListener?.isPdpScreen != true)
                        showToolBarRightIcon()
                }

                setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

                mBasketFrameLayout.bringToFront()
                // The back-stack depth is captured only while the basket is visible.
                if (isBasketShown) {
                    mBackStackCount = supportFragmentManager.backStackEntryCount
                }
                val fragment = mOrderBasketHolderFragment

                // The separator and content description depend on whether the holder fragment has
                // arguments set.
                if (fragment != null && fragment.arguments != null) {
                    mBasketFrameLayout.contentDescription = fragment.getString(R.string.basket_content_description)
                    showSeparator()
                } else {
                    hideSeparator()
                }
            }
        })
    }

    private fun loadSlideOutAnimation() {
        mSlideOutAnimation.setAnimationListener(AnimationListener(false))
    }

    private fun loadSlideRightAnimation_aroundBody210() {
        // The exit direction flag is set before the listener is attached, so the listener created
        // with true applies to the right slide.
        setBasketExitSlideRight(true)
        mSlideRightAnimation.setAnimationListener(AnimationListener(true))
    }

    private fun navigateToBasketFromROAReleaseError_aroundBody228(showSummary: Boolean) {
        // The back-stack count is recorded before the early return, so it refreshes even when the
        // basket is already showing.
        mBackStackCount = supportFragmentManager.backStackEntryCount
        if (isBasketShown) {
            return
        }
        // With no prior load, the basket loads here with a null listener, so the slide-in never
        // reports a basket value.
        if (!isBasketLoaded) {
            loadBasket(null)
        }

        if (mOrderBasketHolderFragment == null) {
            mOrderBasketHolderFragment = DataSourceHelper.getOrderModuleInteractor().orderBasketFragment
        }

        // resetBundleForFragment may return null; an empty Bundle then carries only the summary
        // flag.
        var bundle = resetBundleForFragment(mOrderBasketHolderFragment!!.arguments, showSummary)
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putBoolean("ORDER_WALL_SHOW_SUMMARY_FRAGMENT", showSummary)

        if (mOrderBasketHolderFragment!!.arguments == null) {
            mOrderBasketHolderFragment!!.arguments = bundle
        } else {
            // putAll overwrites matching keys, so the summary flag always ends up equal to
            // showSummary.
            mOrderBasketHolderFragment!!.arguments!!.putAll(bundle)
        }


        hideKeyboardAndAppNotification()
        hideToolBarRightIconIndicator()

        // Fragment transition animations are zeroed because the slide-in runs on the frame layout
        // itself once the transaction is committed.
        supportFragmentManager.beginTransaction().setCustomAnimations(0, 0, 0, 0)
                .replace(R.id.basket_holder, mOrderBasketHolderFragment!!)
                .addToBackStack(null).commit()

        // Removing and re-adding moves the basket frame to the last child slot so it draws above
        // the page content; calling addView on a view that still has a parent would throw
        // IllegalStateException.
        mPageContentHolder.removeView(mBasketFrameLayout)
        mPageContentHolder.addView(mBasketFrameLayout)
        setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        mBasketFrameLayout.startAnimation(mSlideInAnimation)
    }

    private fun navigateToRecentOrderScreen_aroundBody182(intent: Intent, isShowShowAnimation: Boolean) {
        val animType = if (isShowShowAnimation)
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        else
            AppCoreConstants.AnimationType.NONE

        DataSourceHelper.getAccountProfileInteractor().launch("RECENTFAVES",
                intent, this@McDBaseActivity, -1, animType)
    }

    private fun launchWebFragment_aroundBody188(url: String?) {
        // Without a network the web fragment is not shown and nothing else happens.
        if(AppCoreUtils.isNetworkAvailable()){
            navigateToFragmentWithPopOverAnimation(McDWebFragment.newInstanceWithUrl(url!!), null)
        }
    }

    private fun launchMonopoly_aroundBody174() {
        if (navigationActivity != "MONOPOLY") {
            val intent = Intent()
            // CLEAR_TOP with NEW_TASK brings an existing instance forward instead of stacking a
            // duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            DataSourceHelper.getDealModuleInteractor().launch("MONOPOLY", intent, this@McDBaseActivity, -1, false)
        }
    }

    private fun launchMore_aroundBody178() {
        analyticsForFooterNavigation(7, "Footer Nav > More", "Global > Navigation", "397")
        val moreIntent = Intent(this, MoreLandingActivity::class.java)
        moreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(moreIntent)
        // The pending animation is set right after startActivity so the More screen opens without
        // a transition.
        setPendingAnimation(AppCoreConstants.AnimationType.NONE)
    }

    // ---- from McDBaseActivity.9.kt

   lateinit var mBottomBagBarShadow: View





    private fun navigateToRewardsDealsScreen(isGDPR: Boolean, isSubscriptionPresent: Boolean, intent: Intent) {
        intent.putExtra("NAVIGATION_FROM_HOME", isGDPR)
        intent.putExtra("SHOW_BACK_NAVIGATION", isSubscriptionPresent)
        // CLEAR_TOP stops repeated launches from stacking copies of the hub.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        var transition = AppCoreConstants.AnimationType.NONE
        // The slide transition is used only when a subscription is present; otherwise the screen
        // opens without animation.
        if (isSubscriptionPresent) {
            transition = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        }
        val dealLoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        dealLoyaltyModuleInteractor.launch(
            "REWARDS_AND_DEALS",
            intent,
            this,
            -1,
            transition
        )
    }

    private fun navigateToRewardsScreen_aroundBody180(isGDPR: Boolean, isSubscriptionPresent: Boolean) {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_HOME", isGDPR)
        intent.putExtra("SHOW_BACK_NAVIGATION", isSubscriptionPresent)
        var transition = AppCoreConstants.AnimationType.NONE
        if (isSubscriptionPresent) {
            transition = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        }

        val dealLoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        dealLoyaltyModuleInteractor.launch(
            "REWARDS", intent,
            this, -1, transition
        )
    }

    private fun onActivityResult_aroundBody254(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A STORE_ID that is absent arrives as 0 and STORE_ADDRESS as null. setCheckInError runs
        // for every result that carries data, including 1000, 1001 and 1002.
        if (data != null) {
            if (requestCode == 1000 && resultCode == RESULT_OK) {
                val storeName: String? = data?.getStringExtra("STORE_ADDRESS")
                val storeUID: Int = data!!.getIntExtra("STORE_ID", 0)
                if (mOrderStoreSelectionListener != null) {
                    mOrderStoreSelectionListener?.onStoreSelected(storeName, storeUID)
                }
            } else if (requestCode == 1001 || requestCode == 1002) {
                checkPaymentsResult(requestCode, resultCode, data)
            }

            setCheckInError(requestCode, resultCode, data);
        }
        // Checked even when data is null. mLastClickTime changes only when an update is accepted,
        // so the one-second window counts from the last accepted update. Example: accepted at 5000
        // ms, ignored at 5600 ms, accepted at 6100 ms.
        if (resultCode == 2501) {
            // Ignore repeated basket updates within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return
            }

            mLastClickTime = SystemClock.elapsedRealtime()
            callUpdateToOrderBasketFragment()
        }
    }

    private fun onBasketExited_aroundBody214() {
        // Leaving the basket clears the saved-state mark before the header and bag bar are
        // restored.
        isStateSaved = false
        resetToThemeHeader(true)
        showHideBottomBagBar(true)
    }

    // ---- the toolbar while the basket slides in and out

    /** The toolbar shows the home logo (the arch) in place of the navigation icon. */
    fun showToolBarHomeIcon() = showHideArchusView(true)

    fun hideHomeIcon() = showHideArchusView(false)

    /** The toolbar's title is shown again, with the text it was last given. */
    fun showToolBarTitle() {
        mToolbarTitle.visibility = View.VISIBLE
    }

    fun hideToolBarTitle() {
        mToolbarTitle.visibility = View.GONE
    }

    fun showToolBarNavigationIcon() = showToolBarBackBtn()

    fun hideToolBarNavigationIcon() = hideToolBarBackBtn()

    /** The toolbar's navigation (back) icon, or null when the page has none. */
    fun toolBarNavigationVariable(): ImageView? = mToolBarLeftIcon

    /** The navigation icon is drawn with the given image. */
    fun applyToolBarNavigationStyle(icon: Bitmap?) {
        mToolBarLeftIcon?.setImageBitmap(icon)
    }

    /** The toolbar sits flat on the page (no line or shadow under it). */
    fun hideUnderLine() {
        mToolBar.elevation = 0f
    }

    fun hideToolBarShadow() = hideUnderLine()

    /** The line between the toolbar's basket and its other icons. */
    fun showSeparator() {
        mToolBar.findViewById<View>(R.id.separator)?.visibility = View.VISIBLE
    }

    fun hideSeparator() {
        mToolBar.findViewById<View>(R.id.separator)?.visibility = View.GONE
    }

    fun hideToolBarResetButton() {
        mToolBar.findViewById<View>(R.id.toolbarResetText)?.visibility = View.GONE
    }

    /** The view shows the error icon (the basket's or the bag bar's error). */
    fun setErrorIcon(view: ImageView) {
        view.setImageResource(R.drawable.ic_alert_error)
        view.visibility = View.VISIBLE
    }

    private fun isLottieAnimationInterrupted(progress: Float): Boolean {
        val point = Factory.makeJP(staticPart158, this, this, Conversions.floatObject(progress))
        return isLottieAnimationInterrupted(this, progress, point)
    }

    private fun showBadge(activityIndex: Int, item: MenuItem) {
        val point = Factory.makeJP(staticPart165, this, this, Conversions.intObject(activityIndex), item)
        showBadgeAround(this, activityIndex, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun onBasketShown_aroundBody216() {
        if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
            mBottomBagBarAddedToOrderText!!.setVisibility(View.GONE)
            mBottomBagBarCheckoutLayout.clearAnimation()
            mBottomBagBarAddedToOrderText!!.clearAnimation()
            // An interrupted bag animation is jumped to its end frame (progress 1) and the count
            // text is refreshed, so the bar never shows a half-played state.
            if (isLottieAnimationInterrupted(mBottomBagLottieAnimation.progress)) {
                mBottomBagLottieAnimation.progress = 1f
                setBagCountText()
                mBottomBagLottieAnimation.pauseAnimation()
            }
            mBottomBagBarCheckoutLayout.visibility = View.VISIBLE
        }
    }

    private fun onClick_aroundBody140(v: View) {
        // The click flag is cleared before any branch runs, including the delayed one.
        AppCoreConstants.setClickFlag(false)
        val id = v.id
        if (id == R.id.mcdBackNavigationButton) {
            // A left icon described as "close" is tracked as a Close beacon, and anything else as
            // a back click. Both then take the same back path.
            if (mToolBar.leftIconContentDescription != null && mToolBar.leftIconContentDescription == resources.getString(R.string.close)) {
                AnalyticsHelper.getInstance().trackBeacon("Close", null, "Global > Navigation",
                        "5")
            } else {
                trackBackClick()
            }
            isFromCloseBtn = true
            setChildFragmentHardwareBackPressed()
            slideBackClicked()
        } else if (id == R.id.mcd_menu_account) {
            // Account is not relaunched when it is already the root screen, unless fragments are
            // stacked or the user came from home.
            if (getNavigationActivity() != "ACCOUNT" || supportFragmentManager.backStackEntryCount > 0
                    || mNavigationFromHome) {
                launchAccount()
            }
        } else if (!isAnimating && (id == R.id.bottom_bag_bar_layout || id == R.id.bag_animation_view)) {
            handleBasketIcon()
        } else {
            val handler = Handler()
            handler.postDelayed({ onMenuItemClick(id) }, 280)
        }
    }

    private fun onCreate_aroundBody0(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that the overlap height is already set while the base
        // class runs its own creation.
        mToolbarOverlapHeight = resources.getDimension(R.dimen.mcd_toolbar_overlap_height).toInt()
        super.onCreate(savedInstanceState)
        mIsNewWallDesignEnable = AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()
        mBasketFrameLayout = layoutInflater.inflate(R.layout.basket_holder, mPageContentHolder, false) as FrameLayout
        mSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom)
        mSlideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_bottom)
        mSlideRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
        // The cart is touched only after the SDK is initialised. With no cached cart, a full cart
        // response is fetched only when the bag has products and no order is pending.
        if (SDKManager.isInitialized()) {
            if (CartViewModel.getInstance().cartInfo == null) {
                if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_HAS_BAG_PRODUCT",
                                false) && !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)) {
                    getCartResponse()
                } else {
                    getCartInfo()
                }
            } else {
                // A cart already in memory is rendered at once, without a fetch.
                renderBasketBag()
                setLoyaltyPoints()
            }
        }
        mGDPRPresenter = GDPRPresenterImpl()
        setUpBroadcastReceivers()
        DataSourceHelper.getAccountAuthenticatorInterface().subscribeBroadcastReceiver(mFreezeBroadCastReceiver, true)
        // Touches that arrive while another window covers the drawer are discarded.
        findViewById<View>(R.id.drawer_layout).filterTouchesWhenObscured = true
        mOldFontScale = resources.configuration.fontScale
        mStoreSearchContainer = findViewById(R.id.store_search_layout)
        showHideSearchContainer(false)
        // The warning is always shown. A sticky message is also stored only when the manager
        // exists and is enabled, and its id and topic may be null if those extras are absent.
        if (intent != null && intent.hasExtra("EXTRA_PROFILE_ERROR")) {
            val pushNotificationMsg = intent.getStringExtra("EXTRA_PROFILE_ERROR")
            showErrorNotification(pushNotificationMsg, true, true, AlertType.WARNING)
            setNotificationClickListener(View.OnClickListener { view -> onProfileErrorClick(view) })
            if (StickyMessageManager.getInstance() != null && StickyMessageManager.getInstance().isEnabled()) {
                val stickyMessageTopic = intent.getStringExtra("EXTRA_STICKY_MESSAGE_TOPIC")
                val stickyMessageId = intent.getStringExtra("EXTRA_STICKY_MESSAGE_ID")
                val message = Message()
                message.id = stickyMessageId
                message.topic = stickyMessageTopic
                message.description = pushNotificationMsg
                StickyMessageManager.getInstance().addMessage(message)

            }

        }
        // Always enabled, so system back follows the same slide-back path as the toolbar button.
        // The slide-back path ends in onBackPressed(), which dispatches again: this callback stands
        // aside meanwhile, so that dispatch reaches the base activity's handler (pop or finish).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                slideBackClicked()
                isEnabled = true
            }
        })
    }

    private fun onDestroy_aroundBody270() {
        // The listener is dropped after the base teardown, so the finished activity no longer
        // holds it.
        super.onDestroy()
        mBasketChangeListener = null
        mCheckoutNowDelayTimer?.cancel()
    }

    private fun onNavigationItemSelected_aroundBody36(item: MenuItem): Boolean {
        val menuId = item.itemId
        val analyticsHelper: AnalyticsHelperExtended = AnalyticsHelper.getInstance()
        // Every tab except home first checks whether the ROA order has expired.
        if (menuId != 1) {
            ROAUtils.checkROAOrderExpirationAndOrderStatus()
        }
        // Every branch returns false, so the navigation bar does not mark the tapped item as
        // selected itself.
        when (menuId) {
            1 -> {
                launchHome()
                analyticsHelper.trackNavigationItem("Home",
                        "Home")
                return false
            }
            // The combined rewards-and-deals hub opens when loyalty is enabled and the user has
            // opted in, or has not opted in but GDPR is enabled and subscriptions exist. Any other
            // case opens deals only.
            2 -> if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
                if (DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                    if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() && DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent()) {
                        launchRewardsAndDeals(false, true, null)
                    } else {
                        launchDeals(true)
                    }

                } else {
                    launchRewardsAndDeals(false, true, null)
                }

            } else {
                launchDeals(true)
            }
            3 -> {
                launchOrder()
                analyticsHelper.trackNavigationItem("Checkout > Menu",
                        "Checkout > Menu")
                return false
            }
            4 -> launchRestaurantSearchWithPermissionCheck(false)
            5 -> launchNutrition(false)
            6 -> launchFavesAndRecent(false)
            7 -> {
                launchMore()
                analyticsHelper.trackNavigationItem("More",
                        "More")
                return false
            }
            8 -> {
                launchLoyaltyRewards(false)
            }
            9 -> {
                launchRewardsAndDeals(false, true, null)
                analyticsHelper.trackNavigationItem("MyFoodCo's > Rewards & Deals Hub",
                        "MyFoodCo's > Rewards & Deals")
            }
            10 -> launchMonopoly();
            11 -> {
                launchArchPass(true)
                analyticsHelper.trackNavigationItem("MyFoodCo's > Earn & Save With Code > QR-Numeric Code",
                        "MyFoodCo's > Rewards & Deals")
            }
            12 -> {
                trackCampaign(item)
                val dynamicMenuInterface: DynamicMenuInterface? = DataSourceHelper.getDynamicMenuInterface()
                dynamicMenuInterface?.clickOn(this, item)
            }
        }
        return false
    }

    private fun onPostCreate_aroundBody32(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A malformed bottom-menu definition is logged and reported instead of aborting creation.
        // The login receiver is still created afterwards.
        try {
            initBottomMenu(false)
        } catch (jException: JSONException) {
            McDLog.e(TAG, jException.message, jException)
            PerfAnalyticsInteractor.getInstance().trackException(jException, null)
        }
        mLoginComplete = LoginCompleteReceiver(this)
    }

    private fun onProductAddedNotificationReceived_aroundBody100() {
        mBottomBagBarCheckoutLayout.visibility = View.GONE
        mBottomBagBarAddedToOrderText!!.visibility = View.VISIBLE
        showHideBottomBagBar(true)
        // Fades the quantity from fully transparent to opaque over 450 ms while the checkout
        // layout is hidden.
        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 450
        mBottomBagBarQuantity!!.startAnimation(anim)
        mBottomBagBarQuantity!!.visibility = View.VISIBLE
        mBottomBagBarShadow.visibility = View.VISIBLE
    }

    private fun onResume_aroundBody16() {
        super.onResume()
        if (AppCoreUtils.isVoiceCodeErrorNotification()) {
            // The flag is cleared and the code is reset after tracking, so the error is shown and
            // reported once, not on every resume.
            AppCoreUtils.setVoiceCodeErrorNotification(false)
            val errorMessageText = R.string.qr_refresh_error_text
            showErrorNotification(errorMessageText, false, true,
                AlertType.WARNING)
            AnalyticsHelper.getInstance().trackErrorDetails(AppCoreUtils.getVoiceCodeErrorCode(),
                    getString(errorMessageText), "Back-End")
            AppCoreUtils.setVoiceCodeErrorCode("")
        }

        if (shouldFetchLoyaltyPoints()) {
            fetchLoyaltyPoints()
        }
        // The fulfilment error flag is reset on every resume, whether or not it was shown.
        AppCoreUtils.setFullfillmentError(false)
        showInAppMessage()
        initializeTnCUpdateSuccessReceiver()
        checkAndLaunchShareTarget()
    }

    // ---- from McDBaseActivity.10.kt

    private fun reloadBasketBag_aroundBody220() {
        if (!shouldShowBasketBag()) {
            hideBasketLayout()
            updateBasketPrice("")
        }
    }

    /**
     * Shows the basket layout
     */
    private fun refreshBasketLayout_aroundBody102() {
        mBasketLayout.visibility = View.VISIBLE
    }

    private fun setBasketContentDescription(pPrice: String) {
        var size: String? = DataSourceHelper.getBasketHelperInteractor().getBasketSize()
        // A size equal to the item_per string is spoken as nothing rather than read aloud.
        if (getString(R.string.item_per).equals(size)) {
            size = ""
        }
        // This gives "<my_basket> , <price_text><price><comma_text><size>", with the price joined
        // straight to its label.
        mBasketLayout.contentDescription = java.lang.StringBuilder(getString(R.string.my_basket)).append(" , ").append(getString(R.string.price_text) + pPrice).append(getString(R.string.comma_text)).append(size).toString()
    }

    /**
     * Used for removing the notification badge of a bottom navigation item
     */
    private fun removeBadge_aroundBody334(itemId: Int) {
        // Checking for null first means an item id with no view is skipped instead of being
        // assigned to a non-null type.
        if (mNavigationView.findViewById<View?>(itemId) != null) {
            val v: BottomNavigationItemView = mNavigationView.findViewById(itemId)
            // The badge view sits at child index 2 of the navigation item.
            if (v.getChildAt(2) != null) {
                v.removeView(v.getChildAt(2))
            }
        }
    }

    /**
     * Used for displaying the basket bag.
     */
    private fun renderBasketBag_aroundBody34() {
        if (shouldShowBasketBag()) {
            loadBasket(null)
        } else {
            // The right icon is kept while the basket is shown.
            if (!isBasketShown) {
                hideToolBarRightIcon()
            }
            updateBasketPrice("")
        }
    }

    private fun prepareBasketRootViewParams() {
        mBasketRootViewParams = BasketRootViewParams()
        mBasketRootViewParams?.setBackChevronVisibility(isBackButtonState)
        mBasketRootViewParams?.setBasketVisibility(isBasketState)
        mBasketRootViewParams?.setBottomNavigationVisibility(isBottomNavState)
        // The title is null when the toolbar title is hidden or empty.
        mBasketRootViewParams?.setHeaderTitle(if (mToolbarTitle.visibility == View.VISIBLE && !TextUtils.isEmpty(mToolbarTitle.text)) mToolbarTitle.text.toString() else null)
    }

    /**
     * Request Accessibility Focus on the toolbar title
     */
    private fun requestAccessibilityFocusToTitle_aroundBody158() {
        requestAccessibiltiyFocus(mToolbarTitle)
    }

    private fun requestAccessibiltiyFocus_aroundBody156(view: View) {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view, null)
    }

    private fun setBackButtonAccessibilityEventForPopOverScreen_aroundBody130() {
        AccessibilityUtil.sendFocusChangeEvent(mToolBarBack)
    }

    /**
     * Unregister content observer
     */
    private fun onStop_aroundBody60() {
        // Callbacks are removed and observers unregistered before super.onStop() so that no basket
        // update or catalog change reaches the activity once it is stopped.
        if (null != mBasketHandler) {
            mBasketHandler?.removeCallbacks(mBasketRunnable)
        }
        for (i in 0 until mSparseCatalogObserver.size()) {
            getContentResolver().unregisterContentObserver(mSparseCatalogObserver.get(i))
        }
        // The flag is cleared first and guards the call, so the login receiver is unregistered at
        // most once per registration.
        if (this.isActivityWaitingForBroadcast) {
            this.isActivityWaitingForBroadcast = false
            DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(mLoginComplete)
        }
        super.onStop()
        // Header icons become unfocusable after stopping, and onStart makes them focusable again.
        this.setAccessibilityForHeaderIconWithNoFragment(false)
    }

    private fun onStart_aroundBody12() {
        super.onStart()
        this.setAccessibilityForHeaderIconWithNoFragment(true)
    }

    private fun setBagCountText() {
        if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
            val bagCount: Int = DataSourceHelper.getOrderModuleInteractor().getTotalBagCount()
            // A count of zero leaves the quantity view as it is and does not hide it.
            if (bagCount > 0 && null != mBottomBagBarQuantity) {
                mBottomBagBarQuantity?.visibility = View.VISIBLE
                mBottomBagBarQuantity?.text = bagCount.toString()
            }
        }
    }

    private fun setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader_aroundBody310(pCallback: ScreenWithHiddenTitleCallback?, shouldBeFocusable: Boolean) {
        // Focusability is always applied, but the hidden title is announced only when focusable
        // and a callback is given.
        setHeaderIconFocusability(shouldBeFocusable)
        setToolbarHeaderIconImportantForAccessibility(shouldBeFocusable)
        if (shouldBeFocusable && null != pCallback) {
            pCallback?.setScreenTitleForAccessibilityAnnouncement(mArchusView, AppCoreUtilsExtended.getHeaderAccessibilityText())
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mArchusView, null)
        }
    }

    private fun setAccessibilityAnnouncementForScreenWithHiddenTitle_aroundBody312(view: View?) {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view, null)
    }

    private fun setAccessibilityForBag_aroundBody82(pView: View?) {
        if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable() && DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() > 0) {
            AccessibilityUtil.setAccessibilityTraversalAfter(mBottomBagView, pView)
        }
    }

    private fun setAccessibilityForHeaderIconWithNoFragment_aroundBody314(shouldBeFocusable: Boolean) {
        // This runs only when the container holds no fragment and the activity itself implements
        // the callback.
        if (null == this.getSupportFragmentManager().findFragmentById(this.getFragmentContainerId())) {
            if (this is ScreenWithHiddenTitleCallback) {
                setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader(this, shouldBeFocusable)
            }
        }
    }

    private fun saveToolbarBottomNavState_aroundBody304() {
        // Once isStateSaved is true, later calls keep the first snapshot of toolbar, back button
        // and basket visibility.
        if (!isStateSaved) {
            isBottomNavState = mNavigationView.visibility == View.VISIBLE
            isBackButtonState = mToolBarBack.visibility == View.VISIBLE
            isBasketState = mBasketLayout.visibility == View.VISIBLE
            isStateSaved = true
        }
    }

    private fun resetBaseView_aroundBody230() {
        // Removing and re-adding the basket frame layout makes it the last child, so it draws
        // above the other page content.
        mPageContentHolder.removeView(mBasketFrameLayout)

        // add resetting basket frame layout to page content (resetting z order)
        mPageContentHolder.addView(mBasketFrameLayout)
    }

    private fun restrictUI_aroundBody260() {
        showBottomNavigation(false)
        hideBasketError()
        hideToolBarRightIcon()
        hideToolBarRightButton()
        hideToolBarResetButton()
        hideToolBarRightIconIndicator()
        // With a single back stack entry there is nothing to go back to, so the back button is
        // hidden.
        if (supportFragmentManager.backStackEntryCount == 1) {
            hideToolBarBackBtn()
        } else {
            showToolBarBackBtn()
        }
        hideBasketLayout()
    }

    private fun setBackButtonFocus_aroundBody268() {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mToolBarBack, "")
    }

    private fun popUpSuggestiveSell_aroundBody298(listener: SuggestiveSaleBottomSheetDialog.AddItemToOrderListener?, price: Int) {
        var sugSellPopUp: SuggestiveSaleBottomSheetDialog = SuggestiveSaleBottomSheetDialog(this,
                R.style.Theme_McD_Transparent_Basket_SuggestiveDialog, price)
        // Touching outside the dialog cancels it, and the listener may be null.
        sugSellPopUp.setCanceledOnTouchOutside(true)
        sugSellPopUp.setAddItemToOrderListener(listener)
        sugSellPopUp.show()
        AnalyticsHelper.getInstance().trackPageEventLabel("Checkout > Basket View > Suggestive Sell", "Checkout > Suggestive Sell", "Ordering > Basket", "478")
    }

    private fun removeExistingBadge(item: MenuItem) {
        val v: BottomNavigationItemView = mNavigationView.findViewById(item.itemId)
        // the badge view sits at child index 2 of the navigation item
        if (v.getChildAt(2) != null) {
            v.removeView(v.getChildAt(2))
        }
    }

    // ---- from McDBaseActivity.11.kt
    /**
     * Maps a bottom menu item id to the drawable id of its selected icon. It must be initialised
     * before setBottomNavigationMenuItems runs, which writes into it.
     */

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
        val point = Factory.makeJP(staticPart47, this, this,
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
            activity.mBottomBagLottieAnimation.enableMergePathsForKitKatAndAbove(true)
            activity.mBottomBagLottieAnimation.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        if (activity.mBottomBagView.visibility == View.VISIBLE) {
            BreadcrumbUtils.logBottomBagVisibility(true, DataSourceHelper.getOrderModuleInteractor().getTotalBagCount())
        } else {
            BreadcrumbUtils.logBottomBagVisibility(false, DataSourceHelper.getOrderModuleInteractor().getTotalBagCount())
        }
        // A new BottomBagAnimationListener is built on each call, carrying displayDuration and
        // showIndefinitely.
        activity.mBottomBagLottieAnimation.addAnimatorListener(
                BottomBagAnimationListener(activity, showIndefinitely, listener, displayDuration))
        // The speed is derived from a 600 ms target duration by getAnimationSpeed.
        val animationSpeed = activity.getAnimationSpeed(activity.mBottomBagLottieAnimation, 600L)
        activity.mBottomBagLottieAnimation.speed = animationSpeed
        activity.mBottomBagLottieAnimation.playAnimation()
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
            MenuItemCompat.setContentDescription(item, mTabContentDescription)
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
        val point = Factory.makeJP(staticPart26, this, this,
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
                activity.mBottomBarSelectedIconsMap!![5] = selectedIconId
                menuItemId = 5
            }
            "REWARDS_AND_DEALS" -> {
                activity.mBottomBarSelectedIconsMap!![9] = selectedIconId
                menuItemId = 9
            }
            "HOME" -> {
                activity.mBottomBarSelectedIconsMap!![1] = selectedIconId
            }
            "DEALS" -> {
                activity.mBottomBarSelectedIconsMap!![2] = selectedIconId
                menuItemId = 2
            }
            "ORDER" -> {
                activity.mBottomBarSelectedIconsMap!![3] = selectedIconId
                menuItemId = 3
            }
            "RECENTFAVES", "SCANVOUCHERS" -> {
                activity.mBottomBarSelectedIconsMap!![6] = selectedIconId
                menuItemId = 6
            }
            "MONOPOLY" -> {
                activity.mBottomBarSelectedIconsMap!![10] = selectedIconId
                menuItemId = 10
            }
            "CAMPAIGN" -> {
                // Campaign tabs are added by the dynamic menu interface under id 12. With no
                // interface nothing is added, and the return skips checkAndAddBottomMenu either
                // way.
                val dynamicMenuInterface: DynamicMenuInterface? = DataSourceHelper.getDynamicMenuInterface()
                if (dynamicMenuInterface != null) {
                    dynamicMenuInterface.addSelectedIconToMap(12, bottomNavigationItems as LinkedTreeMap<String, Any>)
                    dynamicMenuInterface.checkAndAddBottomMenu(addShortCut, isDynamicCampaignTabAdded,
                            bottomNavigationItems as LinkedTreeMap<String, Any>, 12, activity.mNavigationView)
                }
                return
            }
            "RESTAURANT_SEARCH" -> {
                activity.mBottomBarSelectedIconsMap!![4] = selectedIconId
                menuItemId = 4
            }
            "ARCH_PASS" -> {
                activity.mBottomBarSelectedIconsMap!![11] = selectedIconId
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
                activity.mBottomBarSelectedIconsMap!![8] = selectedIconId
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
        val point = Factory.makeJP(staticPart161, this, this,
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
            orderSummaryListener.onOrderSummaryReturned(data)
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

    // ---- from McDBaseActivity.12.kt








    /**
     * This method sets transparent background
     */
    private fun setTransparentBackgroundBody() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setBackgroundColor(Color.TRANSPARENT)
        // Throws if setPageView has not assigned mContentView yet.
        mContentView!!.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * This method Sets popOver property in toolbar
     *
     * @param icon           {@link int} icon id
     * @param isDisplayArchs {@link boolean} archus view
     */
    private fun setPopOverProperty_aroundBody274(@DrawableRes icon: Int, isDisplayArchs: Boolean) {
        setToolBarLeftIcon(icon)
        showBottomNavigation(false)
        showHideArchusIcon(isDisplayArchs)
        hideBasketLayout()
        showHideBottomBagBar(false)
    }

    /**
     * This method sets listener for order summary updates
     *
     * @param orderSummaryListener OrderSummaryListener
     */
    private fun setOrderSummaryListener_aroundBody24(orderSummaryListener: McDBaseActivityExtended.OrderSummaryListener?) {
        this.mOrderSummaryListener = orderSummaryListener
    }

    private fun setProductAnimating_aroundBody116(isAnimating: Boolean) {
        this.isAnimating = isAnimating
    }

    private fun setPageLayout_aroundBody30() {
        setContentView(R.layout.base_layout)
    }

    /**
     * This method sets view using internal layout
     */
    private fun setPageView_aroundBody74() {
        val pageContent = findViewById<LinearLayout>(R.id.page_content)
        mContentView = findViewById(R.id.content_view)
        mPageRoot = findViewById(R.id.page_root)
        mPageContentHolder = findViewById(R.id.page_content_holder)
        mToolBarBack = findViewById(R.id.mcdBackNavigationButton)
        mBasketLayout = findViewById(R.id.basket_layout)
        mToolBar = findViewById(R.id.toolbar)
        // Runs once mBasketLayout and mToolBar are found, but before the toolbar icons and basket
        // price views are assigned.
        refreshBasketLayout()
        mToolBarRightIcon = findViewById(R.id.toolbarRightButton)
        mToolBarLeftIcon = findViewById(R.id.mcdBackNavigationButton)
        mToolSearchIcon = findViewById(R.id.toolbarSearchIcon)
        mBasketPrice = findViewById(R.id.basket_price)
        mBasketError = findViewById(R.id.basket_error)
        mArchusView = findViewById(R.id.toolbarCenterImageIcon) //archus icon

        // Requires setPageLayout to have set base_layout first; without it every lookup here
        // returns null and this line throws.
        TextViewCompat.setTextAppearance(mBasketPrice!!, R.style.Theme_McD_Text_Regular)
        // Runs after the text appearance so the toolbar's light text theme is applied last and is
        // not replaced by the style.
        mToolBar!!.setLightTextTheme(mBasketPrice)
        mToolbarTitle = findViewById(R.id.toolbarTitleText)
        mEmptyView = findViewById(R.id.transparent_view)
        hideToolBarRightIconIndicator()
        //Initialize App Notification
        initAppNotification()
        // attachToRoot is false so addView controls the insertion; index 0 puts the screen's own
        // layout before any existing children of page_content.
        pageContent.addView(layoutInflater.inflate(getContentPageLayoutId(), pageContent, false), 0)
        mToolBarBack?.setOnClickListener(this)
        mNavigationView = findViewById(R.id.navigation)
        initBottomBagBar()
        // The activity itself handles bottom-navigation selections.
        mNavigationView!!.setOnItemSelectedListener(this)
        // A null tint list shows the menu icons in their own drawable colors instead of a tint.
        mNavigationView!!.setItemIconTintList(null)
    }

    /**
     * Sets the close icon on the toolbar, hides the bottom navigation,
     * shows the Archus view and hides the bottom bag bar.
     */
    private fun setToolbarWithCloseOptionBody() {
        setToolBarLeftIcon(R.drawable.close)
        showBottomNavigation(false)
        showHideArchusView(true)
        showHideBottomBagBar(false)
    }

    /**
     * This method sets the left icon of the toolbar with its content description.
     *
     * @param iconRes {@link int}
     */
    private fun setToolBarLeftIconBody(@DrawableRes iconRes: Int) {
        // Icons other than close and back get an empty description.
        var description: String? = ""
        if (R.drawable.close_black == iconRes || R.drawable.close == iconRes) {
            description = resources.getString(R.string.close)
        } else if (R.drawable.back == iconRes || R.drawable.back_chevron == iconRes) {
            description = resources.getString(R.string.back)
        }
        mToolBar!!.updateIconWithDescription(applyToolbarTheme(iconRes), description, ToolBarViewType.LEFT_ICON)
    }

    /**
     * This method sets the image and accessibility properties of the toolbar right icon
     *
     * @param iconRes {@link int}
     */
    private fun setToolBarRightIconBody(@DrawableRes iconRes: Int) {
        mToolBarRightIcon!!.setImageResource(iconRes)
        mToolBarRightIcon!!.setVisibility(View.VISIBLE)
        // The close and search branches keep this RIGHT_ICON tag; the list, map, cart, list_view
        // and map_pin branches replace it with a string.
        mToolBarRightIcon!!.setTag(ToolBarViewType.RIGHT_ICON)
        mToolBarRightIcon!!.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        mToolBarRightIcon!!.requestFocus()
        if (R.drawable.icon_list_view == iconRes) {
            mToolBarRightIcon!!.setTag(resources.getString(R.string.acs_list_image_button))
            mToolBarRightIcon!!.setContentDescription(resources.getString(R.string.acs_list_image_button))
        } else if (R.drawable.icon_map_view == iconRes) {
            mToolBarRightIcon!!.setTag(resources.getString(R.string.acs_map_image_button))
            mToolBarRightIcon!!.setContentDescription(resources.getString(R.string.acs_map_image_button))
        } else if (R.drawable.cart_icon == iconRes) {
            // The cart icon is hidden from accessibility services even though it still gets a
            // content description below.
            mToolBarRightIcon!!.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            if (isApplyImmersiveHeader()) {
                mToolBar!!.applyImmersiveCartIcon()
            }
            mToolBarRightIcon!!.setTag(resources.getString(R.string.acs_basket_button))
            mToolBarRightIcon!!.setContentDescription(resources.getString(R.string.acs_basket_button))
        } else if (R.drawable.close == iconRes) {
            if (isApplyImmersiveHeader()) {
                // Replaces the image set at the top of this method only when the immersive header
                // is active.
                mToolBarRightIcon!!.setImageResource(R.drawable.close_white)
            }
            mToolBarRightIcon!!.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            mToolBarRightIcon!!.setFocusable(true)
            mToolBarRightIcon!!.setContentDescription(resources.getString(R.string.close))
        } else if (R.drawable.list_view == iconRes) {
            mToolBarRightIcon!!.setTag(getString(R.string.list_view))
            // The label and the activation hint are joined by four spaces into one spoken
            // description.
            mToolBarRightIcon!!.setContentDescription(getString(R.string.list_view) + "    " + getString(R.string.double_tap_to_activate))
            mToolBarRightIcon!!.setFocusable(true)
        } else if (R.drawable.map_pin == iconRes) {
            mToolBarRightIcon!!.setTag(getString(R.string.map_view))
            mToolBarRightIcon!!.setContentDescription(getString(R.string.map_view) + "    " + getString(R.string.double_tap_to_activate))
            mToolBarRightIcon!!.setFocusable(true)
        } else if (R.drawable.search_icon == iconRes) {
            val lParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Margins are in pixels, so this is a 50 px right margin; the new params replace the
            // icon's existing layout params.
            lParams.setMargins(0, 0, 50, 0)
            mToolBarRightIcon!!.setLayoutParams(lParams)
            mToolBarRightIcon!!.setContentDescription(getString(R.string.search))
            mToolBarRightIcon!!.setFocusable(true)
        }
    }

    /**
     * This method sets the image to left icon
     *
     * @param iconRes {@link int}
     */
    private fun setToolBarIconAndDescriptionBody(@DrawableRes iconRes: Int) {
        // Only close and back get a description here; any other icon gets an empty one.
        var contBack = ""
        if (R.drawable.close == iconRes) {
            contBack = getString(R.string.close)
        } else if (R.drawable.back == iconRes) {
            contBack = getString(R.string.back)
        }

        mToolBar!!.setIconWithDescription(applyToolbarTheme(iconRes), contBack, ToolBarViewType.LEFT_ICON)
    }

    /**
     * This method sets the states of ProgressTracker view.
     * @param progressState
     */
    private fun setProgressTrackerWithStateBody(progressState: ProgressStateTracker.ProgressState) {
        mToolBar!!.setProgressTrackerState(progressState)
        mToolBar!!.updateProgressTracker()
        mToolBar!!.showTitle(false)
        // Moves accessibility focus to the first state dot so screen readers start at the tracker
        // instead of the hidden title.
        requestAccessibiltiyFocus(getProgressTrackerFirstStateDotView()!!)
    }

    /**
     * This method sets up the broadcast receivers.
     */
    private fun setUpBroadcastReceiversBody() {
        // Create and subscribe to the "order changed" notification.
        mBasketBroadcastReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver("com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION", OrderChangedReceiver(this))

        // Create and subscribe to the "refresh cache" notification.
        mCacheOrderBroadCastReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver("FETCH_ORDER_CACHE_NOTIFICATION", FetchOrderCacheReceiver(this))

        // Create and subscribe to the "account frozen" notification.
        mFreezeBroadCastReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver("ACCOUNT_FROZEN", AccountFrozenReceiver(this))

        // Create and subscribe to the "account deleted" notification.
        mDeleteBroadCastReceiver = DataSourceHelper.getNotificationCenterDataSource().registerReceiver("ACCOUNT_DELETED", AccountDeletedReceiver(this))
    }

    private fun setToolbarTitleAccessibilityEventBody() {
        mToolBar!!.apply {
            // Made important for accessibility before the focus event is sent, so the event is not
            // dropped.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * This method sets Background
     *
     * @param backgroundDrawable {@link int} background drawable id
     */
    private fun setPageBackground_aroundBody118(@DrawableRes backgroundDrawable: Int) {
        mContentView!!.setBackgroundResource(backgroundDrawable)
    }

    private fun shouldFetchLoyaltyPoints(): Boolean {
        // While the basket is shown, loyalty points are never fetched, whatever the navigation
        // source.
        if (isBasketShown) {
            return false
        }
        // A null or unlisted navigationActivity falls to else and returns false.
        when (navigationActivity) {
            "SPLASH", "HOME", "ORDER", "RECENTFAVES", "REWARDS_DEALS_VIEW_ALL_ACTIVITY" -> return true
            else -> return false
        }
    }

    private fun setToolBarRightIconClickListenerBody(iClickListener: IToolBarRightIconClickListener?, shouldOverrideBasketClick: Boolean) {
        var toolBarRightIcon: View? = mToolBarRightIcon
        // With accessibility settings enabled and an override requested, the whole basket layout
        // takes the click and focus handlers instead of the icon.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled() && shouldOverrideBasketClick) {
            toolBarRightIcon = mBasketLayout
        }
        // Throws if the chosen view has not been found yet by setPageView.
        toolBarRightIcon!!.setOnClickListener { v -> onToolBarRightIconClick(iClickListener, v) }
        toolBarRightIcon.onFocusChangeListener = View.OnFocusChangeListener { view, b -> performToolBarRightIconClick(view, b) }
    }

    // ---- from McDBaseActivity.13.kt
    /**
     * While true, showBasketPrice leaves the price view's visibility unchanged.
     */















    /**
     * While false, showBasket calls loadBasket(null) before it shows the basket fragment.
     */

    // ---- from McDBaseActivity.14.kt
    /**
     * lateinit: updateBasketPrice reads this, so calling that method before the view is assigned
     * throws UninitializedPropertyAccessException.
     */
    /**
     * lateinit: the bottom bag click tracking reads this view's visibility, so it must be assigned
     * before that method runs.
     */
    /**
     * When true, updateBasketPrice skips the price and error views and updates only the bag
     * quantity.
     */

    private fun trackBottomBagClickAnalytics() {
        // The join point carries this method's static part and the target. A method that takes
        // arguments adds them after the target.
        val point: JoinPoint = Factory.makeJP(staticPart122, this, this)
        `trackBottomBagClickAnalytics_aroundBody245$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun trackCampaign(item: MenuItem) {
        val point: JoinPoint = Factory.makeJP(staticPart74, this, this, item)
        `trackCampaign_aroundBody149$advice`(this, item, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /** Screens that report a beacon when they are viewed override this; the base screen reports none. */
    open fun trackBeaconView() {
    }

    open fun alertPopUpForRoaPendingOrder() {
        val point: JoinPoint = Factory.makeJP(staticPart171, this, this)
        `alertPopUpForRoaPendingOrder_aroundBody343$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun animateBottomBag(offset: Int, show: Boolean) {
        // Primitive arguments are boxed through Conversions because the join point holds its
        // arguments as objects. The advice itself still takes the raw values.
        val point: JoinPoint = Factory.makeJP(staticPart42, this, this, Conversions.intObject(offset), Conversions.booleanObject(show))
        `animateBottomBag_aroundBody85$advice`(this, offset, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun animateBottomBagText(show: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart45, this, this, Conversions.booleanObject(show))
        `animateBottomBagText_aroundBody91$advice`(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun cancelCheckoutNowDelayTimer() {
        val point: JoinPoint = Factory.makeJP(staticPart44, this, this)
        `cancelCheckoutNowDelayTimer_aroundBody89$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun closeBasketIfOpened(): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart34, this, this)
        // The advice returns Any?, so its result is unwrapped back to a primitive here. Methods
        // that return objects use a cast instead.
        return Conversions.booleanValue(`closeBasketIfOpened_aroundBody69$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun dismissActivityWithPopOverAnimation() {
        val point: JoinPoint = Factory.makeJP(staticPart33, this, this)
        `dismissActivityWithPopOverAnimation_aroundBody67$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun fetchLoyaltyPoints() {
        val point: JoinPoint = Factory.makeJP(staticPart162, this, this)
        `fetchLoyaltyPoints_aroundBody325$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun getBackStackCount(): Int {
        val point: JoinPoint = Factory.makeJP(staticPart36, this, this)
        return Conversions.intValue(`getBackStackCount_aroundBody73$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun getBasketErrorContentDescription(): String? {
        val point: JoinPoint = Factory.makeJP(staticPart136, this, this)
        // The advice result is cast to String?. A non-null result of another type would throw
        // ClassCastException.
        return `getBasketErrorContentDescription_aroundBody273$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as String?
    }

    open fun getBasketFrameExitAnimation(): Animation? {
        val point: JoinPoint = Factory.makeJP(staticPart125, this, this)
        return `getBasketFrameExitAnimation_aroundBody251$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Animation?
    }

    open fun getBottomNavigationView(): BottomNavigationView? {
        val point: JoinPoint = Factory.makeJP(staticPart63, this, this)
        return `getBottomNavigationView_aroundBody127$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as BottomNavigationView?
    }

    open fun getProgressTrackerFirstStateDotView(): ImageView? {
        val point: JoinPoint = Factory.makeJP(staticPart148, this, this)
        return `getProgressTrackerFirstStateDotView_aroundBody297$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ImageView?
    }

    open fun getProgressTrackerSecondStateDotView(): ImageView? {
        val point: JoinPoint = Factory.makeJP(staticPart150, this, this)
        return `getProgressTrackerSecondStateDotView_aroundBody301$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ImageView?
    }

    open fun getProgressTrackerThirdStateDotView(): ImageView? {
        val point: JoinPoint = Factory.makeJP(staticPart151, this, this)
        return `getProgressTrackerThirdStateDotView_aroundBody303$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as ImageView?
    }

    open fun getSelectedBottomNavigationViewId(): Int {
        val point: JoinPoint = Factory.makeJP(staticPart142, this, this)
        return Conversions.intValue(`getSelectedBottomNavigationViewId_aroundBody285$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun handleOrderMenuIcon() {
        val point: JoinPoint = Factory.makeJP(staticPart120, this, this)
        `handleOrderMenuIcon_aroundBody241$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handlePopOverBack() {
        val point: JoinPoint = Factory.makeJP(staticPart154, this, this)
        `handlePopOverBack_aroundBody309$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideAndShowBasket() {
        val point: JoinPoint = Factory.makeJP(staticPart126, this, this)
        `hideAndShowBasket_aroundBody253$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBasket() {
        val point: JoinPoint = Factory.makeJP(staticPart124, this, this)
        `hideBasket_aroundBody249$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBasketError() {
        val point: JoinPoint = Factory.makeJP(staticPart55, this, this)
        `hideBasketError_aroundBody111$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBasketLayout() {
        val point: JoinPoint = Factory.makeJP(staticPart131, this, this)
        `hideBasketLayout_aroundBody263$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideBottomBagViewsBeforeAnimation() {
        val point: JoinPoint = Factory.makeJP(staticPart40, this, this)
        `hideBottomBagViewsBeforeAnimation_aroundBody81$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun hideEmptyView() {
        val point: JoinPoint = Factory.makeJP(staticPart117, this, this)
        `hideEmptyView_aroundBody235$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideOnlyBasketError() {
        val point: JoinPoint = Factory.makeJP(staticPart56, this, this)
        `hideOnlyBasketError_aroundBody113$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideProgressTracker() {
        val point: JoinPoint = Factory.makeJP(staticPart146, this, this)
        `hideProgressTracker_aroundBody293$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideShowToolbar(show: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart11, this, this, Conversions.booleanObject(show))
        `hideShowToolbar_aroundBody23$advice`(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarRightIcon() {
        val point: JoinPoint = Factory.makeJP(staticPart68, this, this)
        `hideToolBarRightIcon_aroundBody137$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun initializeTnCUpdateSuccessReceiverForBottomTabs() {
        val point: JoinPoint = Factory.makeJP(staticPart10, this, this)
        `initializeTnCUpdateSuccessReceiverForBottomTabs_aroundBody21$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun isBadgeAdded(@IdRes itemId: Int): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart168, this, this, Conversions.intObject(itemId))
        return Conversions.booleanValue(`isBadgeAdded_aroundBody337$advice`(this, itemId, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isBasketExitSlideRight(): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart140, this, this)
        return Conversions.booleanValue(`isBasketExitSlideRight_aroundBody281$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isBasketOpen(): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart35, this, this)
        return Conversions.booleanValue(`isBasketOpen_aroundBody71$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isChildFragmentHandledBack(): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart170, this, this)
        return Conversions.booleanValue(`isChildFragmentHandledBack_aroundBody341$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun isProgressStateViewVisible(): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart160, this, this)
        return Conversions.booleanValue(`isProgressStateViewVisible_aroundBody321$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    override fun isToolbarBottomNavSateSaved(): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart153, this, this)
        return Conversions.booleanValue(`isToolbarBottomNavSateSaved_aroundBody307$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    open fun launchAbout() {
        val point: JoinPoint = Factory.makeJP(staticPart96, this, this)
        `launchAbout_aroundBody193$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchAccount() {
        val point: JoinPoint = Factory.makeJP(staticPart97, this, this)
        `launchAccount_aroundBody195$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchArchPass(isFromTab: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart80, this, this, Conversions.booleanObject(isFromTab))
        `launchArchPass_aroundBody161$advice`(this, isFromTab, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchArchPassFromLoyaltyCoachMark() {
        val point: JoinPoint = Factory.makeJP(staticPart169, this, this)
        `launchArchPassFromLoyaltyCoachMark_aroundBody339$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun launchDeals(isFromTab: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart82, this, this, Conversions.booleanObject(isFromTab))
        `launchDeals_aroundBody165$advice`(this, isFromTab, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchDeeplinkReopenOrderAlert() {
        val point: JoinPoint = Factory.makeJP(staticPart119, this, this)
        `launchDeeplinkReopenOrderAlert_aroundBody239$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    // ---- from McDBaseActivity.15.kt
    open fun launchFavesAndRecent(isPop: Boolean) {
        // isPop is boxed with Conversions.booleanObject because a join point stores its arguments
        // as Objects.
        val point: JoinPoint = Factory.makeJP(staticPart84, this, this, Conversions.booleanObject(isPop))
        // The same point is passed twice: once as the plain JoinPoint for logging, and once as the
        // ProceedingJoinPoint the around advice uses to run the body. The cast holds because join
        // points made by the AspectJ Factory implement both interfaces.
        `launchFavesAndRecent_aroundBody169$advice`(this, isPop, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchHelpCenter() {
        // Methods without parameters use the makeJP overload that takes only the static part, this
        // and the target. Both of the last two are this activity.
        val point: JoinPoint = Factory.makeJP(staticPart95, this, this)
        `launchHelpCenter_aroundBody191$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchLearnMoreMobileOrdering() {
        val point: JoinPoint = Factory.makeJP(staticPart99, this, this)
        `launchLearnMoreMobileOrdering_aroundBody199$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchLoyaltyRewards(isPop: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart85, this, this, Conversions.booleanObject(isPop))
        `launchLoyaltyRewards_aroundBody171$advice`(this, isPop, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMissedLogVisit() {
        val point: JoinPoint = Factory.makeJP(staticPart83, this, this)
        `launchMissedLogVisit_aroundBody167$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMonopoly() {
        val point: JoinPoint = Factory.makeJP(staticPart87, this, this)
        `launchMonopoly_aroundBody175$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMore() {
        val point: JoinPoint = Factory.makeJP(staticPart89, this, this)
        `launchMore_aroundBody179$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchNutrition(isPresentingFromBottomNav: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart92, this, this, Conversions.booleanObject(isPresentingFromBottomNav))
        `launchNutrition_aroundBody185$advice`(this, isPresentingFromBottomNav, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchReopenOrderAlert() {
        val point: JoinPoint = Factory.makeJP(staticPart118, this, this)
        `launchReopenOrderAlert_aroundBody237$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchRestaurantSearchWithPermissionCheck(toForceLaunchFeature: Boolean) {
        // toForceLaunchFeature is boxed with Conversions.booleanObject before it is stored as the
        // join point's argument.
        val point: JoinPoint = Factory.makeJP(staticPart98, this, this, Conversions.booleanObject(toForceLaunchFeature))
        `launchRestaurantSearchWithPermissionCheck_aroundBody197$advice`(this, toForceLaunchFeature, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun launchRewardsAndDeals(toForceLaunchFeature: Boolean, isPop: Boolean, voucherCode: Intent?) {
        // Three or more arguments must go in an Object array. The array order has to match the
        // parameter order, because the advice sees arguments only by position. voucherCode may be
        // null and is stored as a null element.
        val point: JoinPoint = Factory.makeJP(staticPart86, this, this,
                arrayOf<Any?>(Conversions.booleanObject(toForceLaunchFeature), Conversions.booleanObject(isPop), voucherCode))
        `launchRewardsAndDeals_aroundBody173$advice`(this, toForceLaunchFeature, isPop, voucherCode, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun launchScanVoucher(isPop: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart93, this, this, Conversions.booleanObject(isPop))
        `launchScanVoucher_aroundBody187$advice`(this, isPop, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The lint suppression affects only static checks. At run time this method still just builds
     * the join point and delegates.
     */
    @SuppressLint("WrongConstant")
    open fun launchVoucherScreen() {
        val point: JoinPoint = Factory.makeJP(staticPart81, this, this)
        `launchVoucherScreen_aroundBody163$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchWebFragment(url: String?) {
        // url may be null and is passed unchanged as the only argument.
        val point: JoinPoint = Factory.makeJP(staticPart94, this, this, url)
        `launchWebFragment_aroundBody189$advice`(this, url, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun loadBasket(orderBasketChangeListener: OrderBasketChangeListener?) {
        // A null listener is accepted and recorded as a null argument.
        val point: JoinPoint = Factory.makeJP(staticPart104, this, this, orderBasketChangeListener)
        `loadBasket_aroundBody209$advice`(this, orderBasketChangeListener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun loadSlideRightAnimation() {
        val point: JoinPoint = Factory.makeJP(staticPart105, this, this)
        `loadSlideRightAnimation_aroundBody211$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun navigateToBasketFromROAReleaseError(isRailSettingEnabled: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart114, this, this, Conversions.booleanObject(isRailSettingEnabled))
        `navigateToBasketFromROAReleaseError_aroundBody229$advice`(this, isRailSettingEnabled, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun navigateToRecentOrderScreen(intent: Intent?, enable: Boolean) {
        // intent comes first and may be null; the enable flag follows it, boxed.
        val point: JoinPoint = Factory.makeJP(staticPart91, this, this, intent, Conversions.booleanObject(enable))
        `navigateToRecentOrderScreen_aroundBody183$advice`(this, intent, enable, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun navigateToRewardsScreen(enable: Boolean, isForROADeepLink: Boolean) {
        // The flags must stay in parameter order, enable then isForROADeepLink, so the advice
        // reads each one under its own name.
        val point: JoinPoint = Factory.makeJP(staticPart90, this, this, Conversions.booleanObject(enable),
                Conversions.booleanObject(isForROADeepLink))
        `navigateToRewardsScreen_aroundBody181$advice`(this, enable, isForROADeepLink, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode and resultCode are boxed with Conversions.intObject because join point
        // arguments are Objects. data may be null and is passed through as a null element.
        val point: JoinPoint = Factory.makeJP(staticPart127, this, this,
                arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        `onActivityResult_aroundBody255$advice`(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun onBasketExited() {
        val point: JoinPoint = Factory.makeJP(staticPart107, this, this)
        `onBasketExited_aroundBody215$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun onBasketShown() {
        val point: JoinPoint = Factory.makeJP(staticPart108, this, this)
        `onBasketShown_aroundBody217$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View) {
        val point: JoinPoint = Factory.makeJP(staticPart70, this, this, view)
        `onClick_aroundBody141$advice`(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle callbacks go through the same advice, so logging wraps each one. The body
        // still runs inside this call, so the order of the framework's callbacks is unchanged.
        val point: JoinPoint = Factory.makeJP(staticPart0, this, this, savedInstanceState)
        `onCreate_aroundBody1$advice`(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onDestroy() {
        // onDestroy is advised like the other callbacks. The aspect instance comes from
        // AspectLogging.aspectOf, not from this activity.
        val point: JoinPoint = Factory.makeJP(staticPart135, this, this)
        `onDestroy_aroundBody271$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This is the only method in the class whose result comes back through the advice. The others
     * return Unit, so the advice's result is discarded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val point: JoinPoint = Factory.makeJP(staticPart18, this, this, item)
        // The advice returns an Object, so Conversions.booleanValue turns it back into the Boolean
        // this listener must return. The navigation bar uses that value to decide whether the
        // tapped item shows as selected.
        return Conversions.booleanValue(`onNavigationItemSelected_aroundBody37$advice`(this, item, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        val point: JoinPoint = Factory.makeJP(staticPart16, this, this, savedInstanceState)
        `onPostCreate_aroundBody33$advice`(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun onProductAddedNotificationReceived() {
        val point: JoinPoint = Factory.makeJP(staticPart50, this, this)
        `onProductAddedNotificationReceived_aroundBody101$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun onResume() {
        val point: JoinPoint = Factory.makeJP(staticPart8, this, this)
        `onResume_aroundBody17$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onStart() {
        val point: JoinPoint = Factory.makeJP(staticPart6, this, this)
        `onStart_aroundBody13$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onStop() {
        val point: JoinPoint = Factory.makeJP(staticPart30, this, this)
        `onStop_aroundBody61$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun popUpSuggestiveSell(listener: SuggestiveSaleBottomSheetDialog.AddItemToOrderListener?,
                                 itemCount: Int) {
        // listener may be null. itemCount is boxed with Conversions.intObject and follows it.
        val point: JoinPoint = Factory.makeJP(staticPart149, this, this, listener, Conversions.intObject(itemCount))
        `popUpSuggestiveSell_aroundBody299$advice`(this, listener, itemCount, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun refreshBasketLayout() {
        val point: JoinPoint = Factory.makeJP(staticPart51, this, this)
        `refreshBasketLayout_aroundBody103$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun reloadBasketBag() {
        val point: JoinPoint = Factory.makeJP(staticPart110, this, this)
        `reloadBasketBag_aroundBody221$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun removeBadge(@IdRes itemId: Int) {
        // itemId is an @IdRes menu item id, boxed so it can be held among the join point's
        // arguments.
        val point: JoinPoint = Factory.makeJP(staticPart167, this, this, Conversions.intObject(itemId))
        `removeBadge_aroundBody335$advice`(this, itemId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun renderBasketBag() {
        val point: JoinPoint = Factory.makeJP(staticPart17, this, this)
        `renderBasketBag_aroundBody35$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun requestAccessibilityFocusToTitle() {
        val point: JoinPoint = Factory.makeJP(staticPart79, this, this)
        `requestAccessibilityFocusToTitle_aroundBody159$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun requestAccessibiltiyFocus(view: View) {
        // view is non-null here, unlike the nullable views taken by the accessibility setters
        // below.
        val point: JoinPoint = Factory.makeJP(staticPart78, this, this, view)
        `requestAccessibiltiyFocus_aroundBody157$advice`(this, view, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun resetBaseView() {
        val point: JoinPoint = Factory.makeJP(staticPart115, this, this)
        `resetBaseView_aroundBody231$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun restrictUI() {
        val point: JoinPoint = Factory.makeJP(staticPart130, this, this)
        `restrictUI_aroundBody261$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Advised override of the SaveStateCallback method. Callers through that interface also go
     * through the logging aspect.
     */
    override fun saveToolbarBottomNavState() {
        val point: JoinPoint = Factory.makeJP(staticPart152, this, this)
        `saveToolbarBottomNavState_aroundBody305$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityAnnouncementForScreenWithHiddenTitle(view: View?) {
        val point: JoinPoint = Factory.makeJP(staticPart156, this, this, view)
        `setAccessibilityAnnouncementForScreenWithHiddenTitle_aroundBody313$advice`(this, view, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader(screenWithHiddenTitleCallback: ScreenWithHiddenTitleCallback?, isOnResumeEvent: Boolean) {
        // The callback may be null. isOnResumeEvent follows it as the second argument.
        val point: JoinPoint = Factory.makeJP(staticPart155, this, this, screenWithHiddenTitleCallback,
                Conversions.booleanObject(isOnResumeEvent))
        `setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader_aroundBody311$advice`(this, screenWithHiddenTitleCallback,
                isOnResumeEvent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityForBag(view: View?) {
        val point: JoinPoint = Factory.makeJP(staticPart41, this, this, view)
        `setAccessibilityForBag_aroundBody83$advice`(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityForHeaderIconWithNoFragment(isEnable: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart157, this, this, Conversions.booleanObject(isEnable))
        `setAccessibilityForHeaderIconWithNoFragment_aroundBody315$advice`(this, isEnable, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBackButtonAccessibilityEventForPopOverScreen() {
        val point: JoinPoint = Factory.makeJP(staticPart65, this, this)
        `setBackButtonAccessibilityEventForPopOverScreen_aroundBody131$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBackButtonFocus() {
        val point: JoinPoint = Factory.makeJP(staticPart134, this, this)
        `setBackButtonFocus_aroundBody269$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBasketEntryAnimationListener(listener: Animation.AnimationListener?) {
        // A null listener is passed through as a null argument, like the exit listener below.
        val point: JoinPoint = Factory.makeJP(staticPart13, this, this, listener)
        setBasketEntryAnimationListenerAdvice(this, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBasketExitAnimationListener(listener: Animation.AnimationListener?) {
        val point: JoinPoint = Factory.makeJP(staticPart14, this, this, listener)
        setBasketExitAnimationListenerAdvice(this, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBasketExitSlideRight(isSlideRight: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart141, this, this, Conversions.booleanObject(isSlideRight))
        setBasketExitSlideRightAdvice(this, isSlideRight, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBottomMenuContentDescription() {
        val point: JoinPoint = Factory.makeJP(staticPart25, this, this)
        setBottomMenuContentDescriptionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBottomNavigationBadge() {
        val point: JoinPoint = Factory.makeJP(staticPart23, this, this)
        setBottomNavigationBadgeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setChildFragmentHardwareBackPressed() {
        val point: JoinPoint = Factory.makeJP(staticPart73, this, this)
        setChildFragmentHardwareBackPressedAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setCloseIconAccessibilityEvent() {
        val point: JoinPoint = Factory.makeJP(staticPart64, this, this)
        setCloseIconAccessibilityEventAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setForceAddBottomNavItem(isForceAddBottomNavItem: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart28, this, this, Conversions.booleanObject(isForceAddBottomNavItem))
        setForceAddBottomNavItemAdvice(this, isForceAddBottomNavItem, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setNavigationFromOrderCurbSide(navigationSidePendingCurbside: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart133, this, this, Conversions.booleanObject(navigationSidePendingCurbside))
        setNavigationFromOrderCurbSideAdvice(this, navigationSidePendingCurbside, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setNonPopOverProperty(prop: Int, hideBackButton: Boolean, isPortrait: Boolean, isThemeWhite: Boolean) {
        // All four arguments go in one array in declaration order: prop, hideBackButton,
        // isPortrait, isThemeWhite. If the parameters are reordered, this array must be reordered
        // too, or the logged values end up under the wrong names.
        val point: JoinPoint = Factory.makeJP(staticPart138, this, this,
                arrayOf<Any?>(Conversions.intObject(prop), Conversions.booleanObject(hideBackButton),
                        Conversions.booleanObject(isPortrait), Conversions.booleanObject(isThemeWhite)))
        setNonPopOverPropertyAdvice(this, prop, hideBackButton, isPortrait, isThemeWhite, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setOrderSummaryListener(listener: McDBaseActivityExtended.OrderSummaryListener?) {
        // The listener type is nested in McDBaseActivityExtended. A null listener is recorded as a
        // null argument.
        val point: JoinPoint = Factory.makeJP(staticPart12, this, this, listener)
        `setOrderSummaryListener_aroundBody25$advice`(this, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setPageBackground(background: Int) {
        val point: JoinPoint = Factory.makeJP(staticPart59, this, this, Conversions.intObject(background))
        `setPageBackground_aroundBody119$advice`(this, background, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This override is advised as well. Any caller that reaches it through the superclass
     * therefore passes through the logging aspect.
     */
    override fun setPageLayout() {
        val point: JoinPoint = Factory.makeJP(staticPart15, this, this)
        `setPageLayout_aroundBody31$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Advised like setPageLayout. The aspect runs the body within the same call, so its result is
     * in place before this method returns.
     */
    override fun setPageView() {
        val point: JoinPoint = Factory.makeJP(staticPart37, this, this)
        `setPageView_aroundBody75$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Two arguments fit the two-argument makeJP overload, so unlike setNonPopOverProperty no array
     * is built. prop comes first, then the boxed flag.
     */
    override fun setPopOverProperty(prop: Int, hideBackButton: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart137, this, this, Conversions.intObject(prop),
                Conversions.booleanObject(hideBackButton))
        `setPopOverProperty_aroundBody275$advice`(this, prop, hideBackButton, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setProductAnimating(isAnimating: Boolean) {
        val point: JoinPoint = Factory.makeJP(staticPart58, this, this, Conversions.booleanObject(isAnimating))
        `setProductAnimating_aroundBody117$advice`(this, isAnimating, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // ---- from McDBaseActivity.16.kt
    //region Variables
    /**
     * the frame layout which holds add to order component.
     */
    /*
  * Variable to check whether send broadcast receiver is called or not
  */

    //end region

    //region Public methods
    /**
     * Shows the progressbar with success/error
     * @param state tracker state
     */
    fun setProgressTrackerWithState(state: ProgressStateTracker.ProgressState) {
        // Pattern for every public method: capture this and the arguments in a join point, then
        // call the advice. The cast holds because the AspectJ runtime Factory returns a join point
        // that is also a ProceedingJoinPoint.
        val point = Factory.makeJP(staticPart145, this, this, state)
        setProgressTrackerWithStateAdvice(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Changes the back icon
     * @param iD id of the resource
     */
    @Suppress("ResourceType")
    fun setToolBarIconAndDescription(@DrawableRes iD: Int) {
        // Join point arguments are Objects, so primitive ints and booleans are boxed with
        // Conversions before capture.
        val point = Factory.makeJP(staticPart62, this, this, Conversions.intObject(iD))
        setToolBarIconAndDescriptionAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Overrides the parent setter so left-icon changes, including the one made when the basket
    // slides out, are logged like the others.
    override fun setToolBarLeftIcon(@DrawableRes iD: Int) {
        val point = Factory.makeJP(staticPart61, this, this, Conversions.intObject(iD))
        setToolBarLeftIconAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setToolBarRightIcon(@DrawableRes iD: Int) {
        val point = Factory.makeJP(staticPart60, this, this, Conversions.intObject(iD))
        setToolBarRightIconAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setToolBarRightIconClickListener(listener: IToolBarRightIconClickListener?, enabled: Boolean) {
        val point = Factory.makeJP(staticPart67, this, this, listener, Conversions.booleanObject(enabled))
        setToolBarRightIconClickListenerAdvice(this, listener, enabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Used for accessibility stuff
     */
    fun setToolbarTitleAccessibilityEvent() {
        val point = Factory.makeJP(staticPart66, this, this)
        setToolbarTitleAccessibilityEventAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setToolbarWithCloseOption() {
        val point = Factory.makeJP(staticPart174, this, this)
        setToolbarWithCloseOptionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Display a transparent background.
     */
    fun setTransparentBackground() {
        val point = Factory.makeJP(staticPart164, this, this)
        setTransparentBackgroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Set up broadcast receivers
     */
    fun setUpBroadcastReceivers() {
        val point = Factory.makeJP(staticPart3, this, this)
        setUpBroadcastReceiversAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the basket
     */
    fun showBasket() {
        val point = Factory.makeJP(staticPart112, this, this)
        showBasketDefaultAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showBasketError() {
        val point = Factory.makeJP(staticPart54, this, this)
        showBasketErrorAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Shows the bag on this screen, or takes it away. The flag is recorded for the bag's display
     * to read; before onCreate (no views yet) only the flag is recorded.
     */
    fun setBasketVisible(visible: Boolean) {
        isBasketState = visible
        if (window?.peekDecorView() == null) return
        if (visible) showBasketLayout() else hideBasketLayout()
    }

    /**
     * Show the basket layout
     */
    fun showBasketLayout() {
        val point = Factory.makeJP(staticPart132, this, this)
        showBasketLayoutAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the price on the cart
     */
    fun showBasketPrice(show: Boolean) {
        val point = Factory.makeJP(staticPart57, this, this, Conversions.booleanObject(show))
        showBasketPriceAround(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Animates the bottom bag icon
     * @param listener to check for animation end
     * @param show to show hide the button
     */
    fun showBottomBagBarWithAnimation(listener: McDListener<Void>, show: Boolean) {
        val point = Factory.makeJP(staticPart46, this, this, listener, Conversions.booleanObject(show))
        showBottomBagBarWithAnimationAround(this, listener, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showDealErrorNotification() {
        val point = Factory.makeJP(staticPart143, this, this)
        showDealErrorNotificationAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show empty view
     */
    fun showEmptyView() {
        val point = Factory.makeJP(staticPart116, this, this)
        showEmptyViewAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show/hide the basket bag icon
     */
    fun showHideBasketIconLayout(flag: Boolean) {
        val point = Factory.makeJP(staticPart139, this, this, Conversions.booleanObject(flag))
        showHideBasketIconLayoutAround(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showHideBottomBagBar(flag: Boolean) {
        val point = Factory.makeJP(staticPart39, this, this, Conversions.booleanObject(flag))
        showHideBottomBagBarAround(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show/hide the search icon container layout
     *
     * @param show to show hidew the layout
     */
    fun showHideSearchContainer(show: Boolean) {
        val point = Factory.makeJP(staticPart4, this, this, Conversions.booleanObject(show))
        showHideSearchContainerAround(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show inapp message
     */
    fun showInAppMessage() {
        val point = Factory.makeJP(staticPart172, this, this)
        showInAppMessageAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the loading progress tracker
     */
    fun showProgressTracker() {
        val point = Factory.makeJP(staticPart147, this, this)
        showProgressTrackerAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Shows the progressbar with success/error
     * @param state tracker state
     */
    fun showProgressTrackerWithState(state: ProgressStateTracker.ProgressState) {
        val point = Factory.makeJP(staticPart144, this, this, state)
        showProgressTrackerWithStateAround(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSelector(iD: Int) {
        val point = Factory.makeJP(staticPart101, this, this, Conversions.intObject(iD))
        showSelectorDefaultAround(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showToolBarRightIcon() {
        val point = Factory.makeJP(staticPart69, this, this)
        `showToolBarRightIcon_aroundBody139$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Used to track back click event
     */
    fun trackBackClick() {
        val point = Factory.makeJP(staticPart71, this, this)
        `trackBackClick_aroundBody143$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // The price string is captured as-is in the join point arguments.
    fun updateBasketPrice(price: String) {
        val point = Factory.makeJP(staticPart52, this, this, price)
        `updateBasketPrice_aroundBody105$advice`(this, price, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Update pass tab text in cart
     */
    fun updatePassTabText() {
        val point = Factory.makeJP(staticPart166, this, this)
        `updatePassTabText_aroundBody333$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // This overload has its own descriptor, so logs tell showBasket(flag) apart from showBasket().
    fun showBasket(flag: Boolean) {
        val point = Factory.makeJP(staticPart113, this, this, Conversions.booleanObject(flag))
        showBasketAround(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Separate descriptor from showSelector(iD), so the two overloads are logged distinctly.
    fun showSelector(iD: Int, state: Boolean) {
        val point = Factory.makeJP(staticPart102, this, this, Conversions.intObject(iD), Conversions.booleanObject(state))
        showSelectorAround(this, iD, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Listens to the basket exit animation and restores the page once the basket has left.
     * Every callback runs through a logged join point.
     */
    /** After the "added to order" delay, the note fades out (on the main thread). */
    private class CheckoutNowDelayTask(private val activity: McDBaseActivity, private val fadeOut: Animation) : TimerTask() {
        override fun run() {
            activity.runOnUiThread { activity.mBottomBagBarAddedToOrderText.startAnimation(fadeOut) }
        }
    }

    /** The "added to order" note has faded out: the checkout text takes its place. */
    private class AddedToOrderAnimationListener(private val activity: McDBaseActivity) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            activity.mBottomBagBarAddedToOrderText.visibility = View.GONE
            activity.mBottomBagBarCheckoutLayout.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /** The bag bar has slid up: the full-menu button is shown again in place of its moving copy. */
    private class BottomBagSlideAnimationListener(private val activity: McDBaseActivity, private val animatedButton: View?,
                                                  private val button: View?) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            if (button != null) {
                animatedButton?.visibility = View.GONE
                button.visibility = View.VISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /** The quantity and the "added to order" note are in: the note waits, then gives way to checkout. */
    private class BottomBagAlphaAnimationListener(private val activity: McDBaseActivity) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            activity.animateBottomBagText(false)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /** The bag count is in after an item was added: the note is announced and the caller told. */
    private class BottomBagTextAnimationListener(private val activity: McDBaseActivity, private val listener: McDListener<Void>?) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            activity.animateBottomBagText(true)
            listener?.onResponse(null, null, null)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * The bag's animation has played: with showIndefinitely the bar shows the bag (position is
     * the bag's previous count), otherwise the added item's count and note come in.
     */
    private class BottomBagAnimationListener(private val activity: McDBaseActivity, private val showIndefinitely: Boolean,
                                             private val listener: McDListener<Void>?, private val position: Int) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (showIndefinitely) {
                activity.bottomBagAnimationEnd(position)
            } else {
                activity.bottomBagTextAnimationEnd(listener)
            }
        }
    }

    /** The current cart: the basket bag and the loyalty points are shown for it. */
    private class CartResponseObserver(private val activity: McDBaseActivity) : McDObserver<Cart>() {
        override fun onResponse(response: Cart) {
            activity.renderBasketBag()
            activity.setLoyaltyPoints()
        }

        override fun onError(exception: McDException) {
            PerfAnalyticsInteractor.getInstance().recordError(exception, null)
            activity.renderBasketBag()
        }
    }

    /** The loyalty points were fetched: the toolbar shows them; a failure shows the error state. */
    private class LoyaltyPointsObserver(private val activity: McDBaseActivity) : McDObserver<Boolean>() {
        override fun onResponse(response: Boolean) {
            activity.setLoyaltyPoints()
        }

        override fun onError(exception: McDException) {
            PerfAnalyticsInteractor.getInstance().recordError(exception, null)
            activity.setLoyaltyPoints()
        }
    }

    /** A sign-in completed: the bag and the loyalty points are shown for the signed-in user. */
    private class LoginCompleteReceiver(private val activity: McDBaseActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity.renderBasketBag()
            activity.setLoyaltyPoints()
        }
    }

    inner class AnimationListener(var slideRight: Boolean) : Animation.AnimationListener {

        /**
         * Kept as a separate method so the slide-out end gets its own join point, distinct from
         * onAnimationEnd.
         */
        fun handleAnimationEndForSlideOut(animation: Animation) {
            val point = Factory.makeJP(slideOutEndJoinPoint, this, this, animation)
            slideOutEndAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        fun handleAnimationEndForSlideRight(animation: Animation) {
            val point = Factory.makeJP(slideRightEndJoinPoint, this, this, animation)
            slideRightEndAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Runs from the Runnable posted in dispatchAnimationEnd, so its join point describes that
         * posted lambda.
         */
        private fun removeBasketFromPageContent() {
            val point = Factory.makeJP(removeBasketJoinPoint, this, this)
            basketRemovalAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        fun dispatchSlideOutEnd(animation: Animation, point: JoinPoint) {
            // With no saved root params the toolbar, basket bag and navigation keep their current
            // state. The listeners below are still notified.
            val mBasketRootViewParams = mBasketRootViewParams
            if (mBasketRootViewParams != null) {
                // This goes through the logged setToolBarLeftIcon, so restoring the back icon also
                // produces its own telemetry join point.
                setToolBarLeftIcon(R.drawable.back)
                mToolBarBack.visibility = if (mBasketRootViewParams.isBackChevronVisibility) View.VISIBLE else View.GONE
                if (mBasketRootViewParams.hasHeaderTitle()) {
                    showSpeedeeHeaderTitle(mBasketRootViewParams.headerTitle)
                }
                // The bag shows only when the saved params allow it and shouldShowBasketBag()
                // agrees. Either one being false hides it.
                if (mBasketRootViewParams.isBasketVisibility && shouldShowBasketBag()) {
                    mBasketLayout.visibility = View.VISIBLE
                } else {
                    mBasketLayout.visibility = View.GONE
                }
                mNavigationView.visibility = if (mBasketRootViewParams.isBottomNavigationVisibility) View.VISIBLE else View.GONE
            }
            // The exit animation listener hears the end before the basket change listener and
            // before onBasketExited(), in that order.
            if (mBasketExitAnimationListener != null) {
                mBasketExitAnimationListener?.onAnimationEnd(animation)
            }
            // A null change listener is skipped; onBasketExited() on the activity always runs on
            // this path.
            mBasketChangeListener?.onBasketExited()
            onBasketExited()
        }

        /**
         * Each advice runs the wrapped body first and then reports the join point with zero
         * timings. When no GTManager is available the body still runs and only tracking is
         * skipped. The null return is ignored by the callers.
         */
        fun slideOutEndAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchSlideOutEnd(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchSlideRightEnd(animation: Animation, point: JoinPoint) {
            // Unlike slide-out, this path does not call the activity's own onBasketExited(); only
            // the external listeners are told.
            showBottomNavigation(true)
            if (mBasketExitAnimationListener != null) {
                mBasketExitAnimationListener?.onAnimationEnd(animation)
            }
            mBasketChangeListener?.onBasketExited()
            // Resets the exit mode once the slide-right exit has finished, so the next exit takes
            // the slide-out path unless the flag is set again.
            setBasketExitSlideRight(false)
        }

        fun slideRightEndAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchSlideRightEnd(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchBasketRemoval(point: JoinPoint) {
            // The basket fragment stack is cleared while its container frame is still attached.
            // The frame is removed from the page content only after that.
            clearBasketFragmentStack()
            mPageContentHolder.removeView(mBasketFrameLayout)
        }

        fun basketRemovalAdvice(point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchBasketRemoval(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchAnimationEnd(animation: Animation, point: JoinPoint) {
            // The removal is posted rather than run here, so the slide-right or slide-out handling
            // below finishes first. The basket frame is detached on a later message of this
            // thread's looper.
            Handler().post {
                removeBasketFromPageContent()
            }
            // The flag set at construction picks exactly one end path. Slide-right only re-shows
            // the bottom navigation. Slide-out restores the toolbar, basket bag and navigation
            // from mBasketRootViewParams.
            if (slideRight) {
                handleAnimationEndForSlideRight(animation)
            } else {
                handleAnimationEndForSlideOut(animation)
            }
        }

        fun animationEndAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchAnimationEnd(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchAnimationRepeat(animation: Animation, point: JoinPoint) {
            // Repeat events are only logged; the exit animation listener is not told of repeats.
            McDLog.info(TAG, "Un-used Method")
        }

        fun animationRepeatAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchAnimationRepeat(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Only the start event is forwarded to the exit animation listener; the entry listener is
         * not involved here.
         */
        fun dispatchAnimationStart(animation: Animation, point: JoinPoint) {
            if (mBasketExitAnimationListener != null) {
                mBasketExitAnimationListener?.onAnimationStart(animation)
            }
        }

        fun animationStartAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchAnimationStart(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The three Animation callbacks each build a join point with this listener as both this
         * and target, then hand it to the matching advice.
         */
        override fun onAnimationStart(animation: Animation) {
            val point = Factory.makeJP(animationStartJoinPoint, this, this, animation)
            animationStartAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        override fun onAnimationEnd(animation: Animation) {
            val point = Factory.makeJP(animationEndJoinPoint, this, this, animation)
            animationEndAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        override fun onAnimationRepeat(animation: Animation) {
            val point = Factory.makeJP(animationRepeatJoinPoint, this, this, animation)
            animationRepeatAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }
    }

    companion object {

        private val NOT_AVAILABLE_POINTS = "Not Available"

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

        /** The account-status presenter that the frozen/deleted account receivers report to. */
        @JvmStatic
        fun getGDPRPresenter(activity: McDBaseActivity): GDPRPresenter = activity.mGDPRPresenter!!

        /** Whether the activity waits for the account broadcast (set when it asked for one). */
        @JvmStatic
        fun isActivityWaitingForBroadcast(activity: McDBaseActivity): Boolean = activity.isActivityWaitingForBroadcast

        /** Fetches the cart info for the basket bag (the order-changed receiver, when none is cached). */
        @JvmStatic
        fun invokeGetCartInfo(activity: McDBaseActivity) = activity.getCartInfo()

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
        /**
         * Matches every character that is not a digit or a dot, so replacing matches with "" turns
         * "$4.99" into "4.99".
         */
        const val PRICE_REGULAR_EXPRESSION = "[^.0-9]"
        const val RESULT_PRODUCT_MODIFIED_FROM_ORDER = 2501
        const val BLOCKED_MESSAGE_ID: String = "BLOCKED_MESSAGE_ID"
        private const val LEAST_BACKSTACK_COUNT_ORDER = 1
        private const val DELAY_HIDE_BASKET_HANDLER = 100
        private const val DELAY_MENU_ITEM_LAUNCH = 280
        private val TAG: String = McDBaseActivity::class.java.simpleName

    /**
     * Holds one JoinPoint.StaticPart per method signature recorded in preClinit. Because they live
     * in the companion object, these are shared by every instance and subclass rather than kept
     * per activity.
     */
        /**
         * These fields are lateinit with no initializer. Reading one before its assignment in
         * preClinit throws UninitializedPropertyAccessException. The number in each name is the
         * only link to its assignment: staticPart0 is set from the onCreate signature and
         * staticPart18 from onNavigationItemSelected. Renumbering a field therefore means
         * renumbering its assignment too.
         */
        private lateinit var staticPart0: JoinPoint.StaticPart
        private lateinit var staticPart1: JoinPoint.StaticPart
        private lateinit var staticPart2: JoinPoint.StaticPart
        private lateinit var staticPart3: JoinPoint.StaticPart
        private lateinit var staticPart4: JoinPoint.StaticPart
        private lateinit var staticPart5: JoinPoint.StaticPart
        private lateinit var staticPart6: JoinPoint.StaticPart
        private lateinit var staticPart7: JoinPoint.StaticPart
        private lateinit var staticPart8: JoinPoint.StaticPart
        private lateinit var staticPart9: JoinPoint.StaticPart
        private lateinit var staticPart10: JoinPoint.StaticPart
        private lateinit var staticPart11: JoinPoint.StaticPart
        private lateinit var staticPart12: JoinPoint.StaticPart
        private lateinit var staticPart13: JoinPoint.StaticPart
        private lateinit var staticPart14: JoinPoint.StaticPart
        private lateinit var staticPart15: JoinPoint.StaticPart
        private lateinit var staticPart16: JoinPoint.StaticPart
        private lateinit var staticPart17: JoinPoint.StaticPart
        private lateinit var staticPart18: JoinPoint.StaticPart
        private lateinit var staticPart19: JoinPoint.StaticPart
        private lateinit var staticPart20: JoinPoint.StaticPart
        private lateinit var staticPart21: JoinPoint.StaticPart
        private lateinit var staticPart22: JoinPoint.StaticPart
        private lateinit var staticPart23: JoinPoint.StaticPart
        private lateinit var staticPart24: JoinPoint.StaticPart
        private lateinit var staticPart25: JoinPoint.StaticPart
        private lateinit var staticPart26: JoinPoint.StaticPart
        private lateinit var staticPart27: JoinPoint.StaticPart
        private lateinit var staticPart28: JoinPoint.StaticPart
        private lateinit var staticPart29: JoinPoint.StaticPart
        private lateinit var staticPart30: JoinPoint.StaticPart
        private lateinit var staticPart31: JoinPoint.StaticPart
        private lateinit var staticPart32: JoinPoint.StaticPart
        private lateinit var staticPart33: JoinPoint.StaticPart
        private lateinit var staticPart34: JoinPoint.StaticPart
        private lateinit var staticPart35: JoinPoint.StaticPart
        private lateinit var staticPart36: JoinPoint.StaticPart
        private lateinit var staticPart37: JoinPoint.StaticPart
        private lateinit var staticPart38: JoinPoint.StaticPart
        private lateinit var staticPart39: JoinPoint.StaticPart
        private lateinit var staticPart40: JoinPoint.StaticPart
        private lateinit var staticPart41: JoinPoint.StaticPart
        private lateinit var staticPart42: JoinPoint.StaticPart
        private lateinit var staticPart43: JoinPoint.StaticPart
        private lateinit var staticPart44: JoinPoint.StaticPart
        private lateinit var staticPart45: JoinPoint.StaticPart
        private lateinit var staticPart46: JoinPoint.StaticPart
        private lateinit var staticPart47: JoinPoint.StaticPart
        private lateinit var staticPart48: JoinPoint.StaticPart
        private lateinit var staticPart49: JoinPoint.StaticPart
        private lateinit var staticPart50: JoinPoint.StaticPart
        private lateinit var staticPart51: JoinPoint.StaticPart
        private lateinit var staticPart52: JoinPoint.StaticPart
        private lateinit var staticPart53: JoinPoint.StaticPart
        private lateinit var staticPart54: JoinPoint.StaticPart
        private lateinit var staticPart55: JoinPoint.StaticPart
        private lateinit var staticPart56: JoinPoint.StaticPart
        private lateinit var staticPart57: JoinPoint.StaticPart
        private lateinit var staticPart58: JoinPoint.StaticPart
        private lateinit var staticPart59: JoinPoint.StaticPart
        private lateinit var staticPart60: JoinPoint.StaticPart
        private lateinit var staticPart61: JoinPoint.StaticPart
        private lateinit var staticPart62: JoinPoint.StaticPart
        private lateinit var staticPart63: JoinPoint.StaticPart
        private lateinit var staticPart64: JoinPoint.StaticPart
        private lateinit var staticPart65: JoinPoint.StaticPart
        private lateinit var staticPart66: JoinPoint.StaticPart
        private lateinit var staticPart67: JoinPoint.StaticPart
        private lateinit var staticPart68: JoinPoint.StaticPart
        private lateinit var staticPart69: JoinPoint.StaticPart
        private lateinit var staticPart70: JoinPoint.StaticPart
        private lateinit var staticPart71: JoinPoint.StaticPart
        private lateinit var staticPart72: JoinPoint.StaticPart
        private lateinit var staticPart73: JoinPoint.StaticPart
        private lateinit var staticPart74: JoinPoint.StaticPart
        private lateinit var staticPart75: JoinPoint.StaticPart
        private lateinit var staticPart76: JoinPoint.StaticPart
        private lateinit var staticPart77: JoinPoint.StaticPart
        private lateinit var staticPart78: JoinPoint.StaticPart
        private lateinit var staticPart79: JoinPoint.StaticPart
        private lateinit var staticPart80: JoinPoint.StaticPart
        private lateinit var staticPart81: JoinPoint.StaticPart
        private lateinit var staticPart82: JoinPoint.StaticPart
        private lateinit var staticPart83: JoinPoint.StaticPart
        private lateinit var staticPart84: JoinPoint.StaticPart
        private lateinit var staticPart85: JoinPoint.StaticPart
        private lateinit var staticPart86: JoinPoint.StaticPart
        private lateinit var staticPart87: JoinPoint.StaticPart
        private lateinit var staticPart88: JoinPoint.StaticPart
        private lateinit var staticPart89: JoinPoint.StaticPart
        private lateinit var staticPart90: JoinPoint.StaticPart
        private lateinit var staticPart91: JoinPoint.StaticPart
        private lateinit var staticPart92: JoinPoint.StaticPart
        private lateinit var staticPart93: JoinPoint.StaticPart
        private lateinit var staticPart94: JoinPoint.StaticPart
        private lateinit var staticPart95: JoinPoint.StaticPart
        private lateinit var staticPart96: JoinPoint.StaticPart
        private lateinit var staticPart97: JoinPoint.StaticPart
        private lateinit var staticPart98: JoinPoint.StaticPart
        private lateinit var staticPart99: JoinPoint.StaticPart
        private lateinit var staticPart100: JoinPoint.StaticPart
        private lateinit var staticPart101: JoinPoint.StaticPart
        private lateinit var staticPart102: JoinPoint.StaticPart
        private lateinit var staticPart103: JoinPoint.StaticPart
        private lateinit var staticPart104: JoinPoint.StaticPart
        private lateinit var staticPart105: JoinPoint.StaticPart
        private lateinit var staticPart106: JoinPoint.StaticPart
        private lateinit var staticPart107: JoinPoint.StaticPart
        private lateinit var staticPart108: JoinPoint.StaticPart
        private lateinit var staticPart109: JoinPoint.StaticPart
        private lateinit var staticPart110: JoinPoint.StaticPart
        private lateinit var staticPart111: JoinPoint.StaticPart
        private lateinit var staticPart112: JoinPoint.StaticPart
        private lateinit var staticPart113: JoinPoint.StaticPart
        private lateinit var staticPart114: JoinPoint.StaticPart
        private lateinit var staticPart115: JoinPoint.StaticPart
        private lateinit var staticPart116: JoinPoint.StaticPart
        private lateinit var staticPart117: JoinPoint.StaticPart
        private lateinit var staticPart118: JoinPoint.StaticPart
        private lateinit var staticPart119: JoinPoint.StaticPart
        private lateinit var staticPart120: JoinPoint.StaticPart
        private lateinit var staticPart121: JoinPoint.StaticPart
        private lateinit var staticPart122: JoinPoint.StaticPart
        private lateinit var staticPart123: JoinPoint.StaticPart
        private lateinit var staticPart124: JoinPoint.StaticPart
        private lateinit var staticPart125: JoinPoint.StaticPart
        private lateinit var staticPart126: JoinPoint.StaticPart
        private lateinit var staticPart127: JoinPoint.StaticPart
        private lateinit var staticPart128: JoinPoint.StaticPart
        private lateinit var staticPart129: JoinPoint.StaticPart
        private lateinit var staticPart130: JoinPoint.StaticPart
        private lateinit var staticPart131: JoinPoint.StaticPart
        private lateinit var staticPart132: JoinPoint.StaticPart
        private lateinit var staticPart133: JoinPoint.StaticPart
        private lateinit var staticPart134: JoinPoint.StaticPart
        private lateinit var staticPart135: JoinPoint.StaticPart
        private lateinit var staticPart136: JoinPoint.StaticPart
        private lateinit var staticPart137: JoinPoint.StaticPart
        private lateinit var staticPart138: JoinPoint.StaticPart
        private lateinit var staticPart139: JoinPoint.StaticPart
        private lateinit var staticPart140: JoinPoint.StaticPart
        private lateinit var staticPart141: JoinPoint.StaticPart
        private lateinit var staticPart142: JoinPoint.StaticPart
        private lateinit var staticPart143: JoinPoint.StaticPart
        private lateinit var staticPart144: JoinPoint.StaticPart
        private lateinit var staticPart145: JoinPoint.StaticPart
        private lateinit var staticPart146: JoinPoint.StaticPart
        private lateinit var staticPart147: JoinPoint.StaticPart
        private lateinit var staticPart148: JoinPoint.StaticPart
        private lateinit var staticPart149: JoinPoint.StaticPart
        private lateinit var staticPart150: JoinPoint.StaticPart
        private lateinit var staticPart151: JoinPoint.StaticPart
        private lateinit var staticPart152: JoinPoint.StaticPart
        private lateinit var staticPart153: JoinPoint.StaticPart
        private lateinit var staticPart154: JoinPoint.StaticPart
        private lateinit var staticPart155: JoinPoint.StaticPart
        private lateinit var staticPart156: JoinPoint.StaticPart
        private lateinit var staticPart157: JoinPoint.StaticPart
        private lateinit var staticPart158: JoinPoint.StaticPart
        private lateinit var staticPart159: JoinPoint.StaticPart
        private lateinit var staticPart160: JoinPoint.StaticPart
        private lateinit var staticPart161: JoinPoint.StaticPart
        private lateinit var staticPart162: JoinPoint.StaticPart
        private lateinit var staticPart163: JoinPoint.StaticPart
        private lateinit var staticPart164: JoinPoint.StaticPart
        private lateinit var staticPart165: JoinPoint.StaticPart
        private lateinit var staticPart166: JoinPoint.StaticPart
        private lateinit var staticPart167: JoinPoint.StaticPart
        private lateinit var staticPart168: JoinPoint.StaticPart
        private lateinit var staticPart169: JoinPoint.StaticPart
        private lateinit var staticPart170: JoinPoint.StaticPart
        private lateinit var staticPart171: JoinPoint.StaticPart
        private lateinit var staticPart172: JoinPoint.StaticPart
        private lateinit var staticPart173: JoinPoint.StaticPart
        private lateinit var staticPart174: JoinPoint.StaticPart
        private lateinit var staticPart175: JoinPoint.StaticPart
        private lateinit var staticPart176: JoinPoint.StaticPart
        private lateinit var staticPart177: JoinPoint.StaticPart
        private lateinit var staticPart178: JoinPoint.StaticPart
        private lateinit var staticPart179: JoinPoint.StaticPart
        private lateinit var staticPart180: JoinPoint.StaticPart
        private lateinit var staticPart181: JoinPoint.StaticPart
        private lateinit var staticPart182: JoinPoint.StaticPart
        private lateinit var staticPart183: JoinPoint.StaticPart
        private lateinit var staticPart184: JoinPoint.StaticPart
        private lateinit var staticPart185: JoinPoint.StaticPart

        /**
         * Builds the static join point parts for the woven method executions.
         */
        private fun preClinit() {
            // Every entry below is built from this single factory, which is bound to the name
            // "McDBaseActivity.java" and to McDBaseActivity::class.java. The class literal is the
            // base class itself, not a subclass, matching the declaring type written into each
            // entry.
            val factory = Factory("McDBaseActivity.java", McDBaseActivity::class.java)
            // Each entry follows one layout. It starts with the kind "method-execution" and a
            // short code string that is kept exactly as written. Then come the method name, the
            // declaring class, the parameter types, the parameter names, the declared exceptions
            // and the return type, and finally a trailing number. Types are fully qualified Java
            // names ("void", "boolean", "java.lang.String"), not Kotlin names. The declaring class
            // string repeats this class's full package path, so moving or renaming the class means
            // updating every entry.
            staticPart0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 194)
            // A method with no parameters gets an empty string for both the type list and the name
            // list, not a placeholder. The exception list is likewise "" when nothing is declared.
            staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCartResponse", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 277)
            staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCart", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 291)
            staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUpBroadcastReceivers", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 325)
            staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHideSearchContainer", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isShow", "", "void"), 377)
            staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCartInfo", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 381)
            staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 402)
            staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shouldFetchLoyaltyPoints", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 412)
            staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 430)
            staticPart9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initializeTnCUpdateSuccessReceiver", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 453)
            staticPart10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initializeTnCUpdateSuccessReceiverForBottomTabs", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 467)
            staticPart11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideShowToolbar", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "show", "", "void"), 500)
            // Nested types are written with "$" between outer and inner name, as in
            // McDBaseActivityExtended$OrderSummaryListener. In a Kotlin string literal "$" starts
            // a template, so it is escaped as "\$". Dropping the backslash would turn the text
            // into a reference to a variable named OrderSummaryListener instead of keeping the
            // literal name.
            staticPart12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOrderSummaryListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended\$OrderSummaryListener", "listener", "", "void"), 504)
            staticPart13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBasketEntryAnimationListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.animation.Animation\$AnimationListener", "basketEntryAnimationListener", "", "void"), 509)
            staticPart14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBasketExitAnimationListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.animation.Animation\$AnimationListener", "basketExitAnimationListener", "", "void"), 514)
            staticPart15 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setPageLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 519)
            staticPart16 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPostCreate", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 524)
            staticPart17 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "renderBasketBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 543)
            // onNavigationItemSelected is the callback that
            // NavigationBarView.OnItemSelectedListener requires. Its entry therefore records an
            // android.view.MenuItem parameter and a boolean return.
            staticPart18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNavigationItemSelected", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "boolean"), 555)
            staticPart19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMenuPosition", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "id", "", "int"), 637)
            // This is the only entry with a non-empty exception list, because initBottomMenu
            // declares org.json.JSONException. If that method stops declaring it, or another
            // method starts to, the matching string has to change with it.
            staticPart20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initBottomMenu", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromHome", "org.json.JSONException", "void"), 653)
            staticPart21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addMoreBottomTab", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 691)
            staticPart22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addHomeBottomTab", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 705)
            staticPart23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBottomNavigationBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 719)
            staticPart24 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeExistingBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "void"), 736)
            staticPart25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBottomMenuContentDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 746)
            // Several parameters are joined with ":" in two parallel strings, and types and names
            // pair up by position. Here LinkedTreeMap goes with menuItem, the first boolean with
            // isFromHome and the second with isMenuIdsAlreadyAvailable. Both lists must have the
            // same count (three here) and the same order as the method's own parameters.
            staticPart26 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBottomNavigationMenuItems", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.google.gson.internal.LinkedTreeMap:boolean:boolean", "menuItem:isFromHome:isMenuIdsAlreadyAvailable", "", "void"), 772)
            // This entry has five types and five names. The three int parameters (stringId,
            // drawableRightId, navigationItemId) are told apart only by position. Reordering the
            // method's parameters without reordering both strings would pair each name with the
            // wrong slot.
            staticPart27 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndAddBottomMenu", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean:int:int:int", "isFromHome:isMenuIdsAlreadyAvailable:stringId:drawableRightId:navigationItemId", "", "void"), 897)
            staticPart28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setForceAddBottomNavItem", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "forceAddBottomNavItem", "", "void"), 927)
            staticPart29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isForceAddBottomNavItem", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 936)
            staticPart30 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 941)
            staticPart31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleFragmentBackStack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "backStackCount:isFromCloseBtn", "", "void"), 960)
            staticPart32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleFragmentBackStackExtension", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "androidx.fragment.app.Fragment", "webFragment", "", "void"), 992)
            staticPart33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dismissActivityWithPopOverAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1007)
            staticPart34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeBasketIfOpened", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 1011)
            staticPart35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBasketOpen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 1029)
            staticPart36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBackStackCount", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "int"), 1038)
            staticPart37 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setPageView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1046)
            staticPart38 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initBottomBagBar", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1091)
            staticPart39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHideBottomBagBar", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isVisible", "", "void"), 1114)
            staticPart40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBottomBagViewsBeforeAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1156)
            staticPart41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityForBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 1165)
            staticPart42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "animateBottomBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "previousBagCount:isFromRecent", "", "void"), 1176)
            staticPart43 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bottomBagAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "previousBagCount", "", "void"), 1231)
            staticPart44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelCheckoutNowDelayTimer", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1268)
            staticPart45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "animateBottomBagText", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "needToAnnounce", "", "void"), 1281)
            staticPart46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBottomBagBarWithAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.McDListener:boolean", "asyncListener:isFromRecentOrFav", "", "void"), 1343)
            staticPart47 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBottomBagLottieAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.McDListener:int:boolean", "asyncListener:previousBagCount:checkBagOrTextAnimation", "", "void"), 1373)
            // The primitive types are spelled the Java way, "long" and "float", not Kotlin's Long
            // and Float. The parameter pair is LottieAnimationView with animationView and long
            // with targetDuration.
            staticPart48 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAnimationSpeed", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.airbnb.lottie.LottieAnimationView:long", "animationView:targetDuration", "", "float"), 1428)
            staticPart49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bottomBagTextAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.McDListener", "asyncListener", "", "void"), 1439)
            staticPart50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProductAddedNotificationReceived", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1476)
            staticPart51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshBasketLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1490)
            staticPart52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateBasketPrice", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String", "basketValue", "", "void"), 1494)
            staticPart53 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBasketContentDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String", "basketValue", "", "void"), 1515)
            staticPart54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasketError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1539)
            staticPart55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBasketError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1552)
            staticPart56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideOnlyBasketError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1564)
            staticPart57 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showBasketPrice", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "show", "", "void"), 1568)
            staticPart58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProductAnimating", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "animating", "", "void"), 1579)
            staticPart59 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setPageBackground", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "color", "", "void"), 1588)
            staticPart60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolBarRightIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "resourceID", "", "void"), 1597)
            staticPart61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolBarLeftIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "resourceID", "", "void"), 1655)
            staticPart62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolBarIconAndDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "resourceID", "", "void"), 1672)
            staticPart63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBottomNavigationView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "com.google.android.material.bottomnavigation.BottomNavigationView"), 1689)
            staticPart64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCloseIconAccessibilityEvent", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1696)
            staticPart65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBackButtonAccessibilityEventForPopOverScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1706)
            staticPart66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolbarTitleAccessibilityEvent", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1713)
            staticPart67 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setToolBarRightIconClickListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener:boolean", "iToolBarRightIconClickListener:setBasketLayout", "", "void"), 1720)
            staticPart68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideToolBarRightIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1745)
            staticPart69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showToolBarRightIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1750)
            staticPart70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 1757)
            staticPart71 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "trackBackClick", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1786)
            staticPart72 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchMenuItems", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "id", "", "void"), 1803)
            staticPart73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChildFragmentHardwareBackPressed", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1813)
            staticPart74 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackCampaign", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "void"), 1829)
            staticPart75 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchHome", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1838)
            staticPart76 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchOrder", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1857)
            staticPart77 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticsForFooterNavigation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:java.lang.String:java.lang.String:java.lang.String", "mActivityIndex:tag:eventLabel:beaconId", "", "void"), 1888)
            staticPart78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestAccessibiltiyFocus", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 1921)
            staticPart79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestAccessibilityFocusToTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1928)
            staticPart80 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchArchPass", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromFooter", "", "void"), 1936)
            staticPart81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchVoucherScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1987)
            staticPart82 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchDeals", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromFooter", "", "void"), 2012)
            staticPart83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchMissedLogVisit", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2056)
            staticPart84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchFavesAndRecent", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showBackNavigation", "", "void"), 2070)
            staticPart85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchLoyaltyRewards", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showBackNavigation", "", "void"), 2093)
            staticPart86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchRewardsAndDeals", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean:android.content.Intent", "showBackNavigation:isFromFooter:intent", "", "void"), 2121)
            staticPart87 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchMonopoly", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2151)
            staticPart88 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToRewardsDealsScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean:android.content.Intent", "navigationFromHome:showBackNavigation:intent", "", "void"), 2169)
            staticPart89 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchMore", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2185)
            staticPart90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateToRewardsScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean", "navigationFromHome:showBackNavigation", "", "void"), 2202)
            staticPart91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateToRecentOrderScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.Intent:boolean", "intent:showBackNavigation", "", "void"), 2223)
            staticPart92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchNutrition", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromMore", "", "void"), 2239)
            staticPart93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchScanVoucher", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromMore", "", "void"), 2267)
            staticPart94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchWebFragment", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String", "urlConstant", "", "void"), 2291)
            staticPart95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchHelpCenter", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2301)
            staticPart96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchAbout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2312)
            staticPart97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchAccount", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2324)
            staticPart98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchRestaurantSearchWithPermissionCheck", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromMore", "", "void"), 2331)
            staticPart99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchLearnMoreMobileOrdering", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2354)
            // The return type here is also a nested type (AppCoreConstants$AnimationType), so its
            // "$" is escaped the same way.
            staticPart100 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRestaurantSearchAnimType", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromMore", "", "com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType"), 2385)
            staticPart101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSelector", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "void"), 2402)
            // showSelector is recorded twice: staticPart101 takes one int and staticPart102 takes
            // int:boolean. The overloads share a name, so the parameter lists are the only thing
            // that tells the two entries apart. Each overload keeps its own field, and merging
            // them would leave one signature without an entry.
            staticPart102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSelector", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "activityIndex:forceRecreateTabs", "", "void"), 2413)
            staticPart103 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleArchPassBottomNavTitleChange", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "void"), 2458)
            staticPart104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener", "basketChangeListener", "", "void"), 2472)
            staticPart105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadSlideRightAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2500)
            staticPart106 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadSlideOutAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2505)
            staticPart107 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBasketExited", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2601)
            staticPart108 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBasketShown", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2610)
            staticPart109 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareBasketRootViewParams", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2627)
            staticPart110 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "reloadBasketBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2637)
            staticPart111 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadSlideInAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2644)
            staticPart112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2675)
            // The two showBasket overloads are separated the same way: staticPart112 has empty
            // parameter lists, and staticPart113 takes boolean showFulfillmentSummary.
            staticPart113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showFulfillmentSummary", "", "void"), 2679)
            staticPart114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateToBasketFromROAReleaseError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showFulfillmentSummary", "", "void"), 2720)
            staticPart115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetBaseView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2761)
            staticPart116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showEmptyView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2769)
            staticPart117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideEmptyView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2780)
            staticPart118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchReopenOrderAlert", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2790)
            staticPart119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchDeeplinkReopenOrderAlert", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2803)
            staticPart120 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleOrderMenuIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2807)
            staticPart121 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleBasketIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2821)
            staticPart122 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackBottomBagClickAnalytics", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2840)
            staticPart123 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clearBasketFragmentStack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2869)
            staticPart124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2890)
            staticPart125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBasketFrameExitAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.view.animation.Animation"), 2905)
            staticPart126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideAndShowBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2913)
            staticPart127 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 2948)
            staticPart128 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callUpdateToOrderBasketFragment", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2976)
            staticPart129 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPaymentsResult", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 2991)
            staticPart130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restrictUI", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3028)
            staticPart131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBasketLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3047)
            staticPart132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasketLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3051)
            staticPart133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNavigationFromOrderCurbSide", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromOrderCurbSide", "", "void"), 3055)
            staticPart134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBackButtonFocus", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3062)
            staticPart135 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3067)
            staticPart136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBasketErrorContentDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "java.lang.String"), 3075)
            staticPart137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPopOverProperty", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "resID:showArchLogo", "", "void"), 3093)
            staticPart138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNonPopOverProperty", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean:boolean:boolean", "resID:showBottomNavigation:showArchLogo:showBagIcon", "", "void"), 3111)
            staticPart139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHideBasketIconLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showBagIcon", "", "void"), 3124)
            staticPart140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBasketExitSlideRight", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3142)
            // Parameter names are taken as declared in the method, not derived from the method
            // name. For example, setBasketExitSlideRight records its boolean as
            // directLaunchPickup.
            staticPart141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBasketExitSlideRight", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "directLaunchPickup", "", "void"), 3150)
            staticPart142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSelectedBottomNavigationViewId", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "int"), 3159)
            staticPart143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showDealErrorNotification", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3169)
            staticPart144 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressTrackerWithState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcduikit.widget.ProgressStateTracker\$ProgressState", "state", "", "void"), 3191)
            staticPart145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProgressTrackerWithState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcduikit.widget.ProgressStateTracker\$ProgressState", "state", "", "void"), 3214)
            staticPart146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgressTracker", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3224)
            staticPart147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressTracker", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3235)
            staticPart148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProgressTrackerFirstStateDotView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.widget.ImageView"), 3259)
            staticPart149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "popUpSuggestiveSell", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.aet.SuggestiveSaleBottomSheetDialog\$AddItemToOrderListener:int", "addItemToOrderListener:priceType", "", "void"), 3271)
            staticPart150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProgressTrackerSecondStateDotView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.widget.ImageView"), 3290)
            staticPart151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProgressTrackerThirdStateDotView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.widget.ImageView"), 3299)
            staticPart152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveToolbarBottomNavState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3307)
            staticPart153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isToolbarBottomNavSateSaved", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3322)
            staticPart154 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handlePopOverBack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3329)
            staticPart155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback:boolean", "listener:isEnable", "", "void"), 3345)
            staticPart156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityAnnouncementForScreenWithHiddenTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 3358)
            staticPart157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityForHeaderIconWithNoFragment", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isEnable", "", "void"), 3365)
            staticPart158 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isLottieAnimationInterrupted", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "float", "progress", "", "boolean"), 3379)
            staticPart159 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBagCountText", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3386)
            staticPart160 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isProgressStateViewVisible", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3401)
            staticPart161 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setCheckInError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 3412)
            staticPart162 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchLoyaltyPoints", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3423)
            // getIcon's return type is recorded as java.lang.Integer, the boxed type, not "int".
            // The two are different Java return types, so this string has to match what the method
            // actually returns.
            staticPart163 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "java.lang.Integer"), 3464)
            staticPart164 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTransparentBackground", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3511)
            staticPart165 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:android.view.MenuItem", "activityIndex:item", "", "void"), 3523)
            staticPart166 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePassTabText", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3541)
            staticPart167 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "void"), 3568)
            staticPart168 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBadgeAdded", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "boolean"), 3583)
            staticPart169 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchArchPassFromLoyaltyCoachMark", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3594)
            staticPart170 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isChildFragmentHandledBack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3610)
            staticPart171 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "alertPopUpForRoaPendingOrder", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3627)
            staticPart172 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showInAppMessage", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3654)
            staticPart173 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndLaunchShareTarget", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3674)
            staticPart174 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setToolbarWithCloseOption", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3695)
            staticPart175 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$showInAppMessage\$10", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String:com.salesforce.marketingcloud.MarketingCloudSdk", "blockedMessageId:marketingCloudSdk", "", "void"), 3659)
            staticPart176 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$alertPopUpForRoaPendingOrder\$9", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 3646)
            staticPart177 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$alertPopUpForRoaPendingOrder\$8", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 3637)
            staticPart178 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showDealErrorNotification\$7", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "notificationLayout", "", "void"), 3170)
            staticPart179 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$launchReopenOrderAlert\$6", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 2796)
            staticPart180 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$launchReopenOrderAlert\$5", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 2793)
            staticPart181 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$loadBasket\$4", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.widget.ImageView", "imageView", "", "void"), 2481)
            staticPart182 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onClick\$3", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "id", "", "void"), 1782)
            staticPart183 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$setToolBarRightIconClickListener\$2", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View:boolean", "v:hasFocus", "", "void"), 1738)
            staticPart184 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setToolBarRightIconClickListener\$1", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener:android.view.View", "iToolBarRightIconClickListener:v", "", "void"), 1725)
            staticPart185 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onCreate\$0", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "notificationLayout", "", "void"), 235)
        }

        private fun onRoaPendingOrderAlertNegativeClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onReopenOrderAlertNegativeClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }


    /**
     * Second names of staticPart26, staticPart47 and staticPart161 (built in preClinit), which the
     * callers use; these are never assigned.
     */
        private lateinit var setBottomNavigationMenuItemsStaticPart: JoinPoint.StaticPart
        private lateinit var setBottomBagLottieAnimationStaticPart: JoinPoint.StaticPart
        private lateinit var setCheckInErrorStaticPart: JoinPoint.StaticPart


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
            activity.isBasketShown = true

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
            val dealDetailErrorNotificationClick = INotificationClickListener { view -> activity.onDealErrorNotificationClick(view) }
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
                MarketingCloudSdk.requestSdk { sdk -> activity.showInAppMessageWhenReady(messageID, sdk) }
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
                ProgressStateTracker.ProgressState.STATE_ONE -> activity.requestAccessibiltiyFocus(activity.getProgressTrackerFirstStateDotView()!!)
                ProgressStateTracker.ProgressState.STATE_TWO -> activity.requestAccessibiltiyFocus(activity.getProgressTrackerSecondStateDotView()!!)
                ProgressStateTracker.ProgressState.STATE_THREE -> activity.requestAccessibiltiyFocus(activity.getProgressTrackerThirdStateDotView()!!)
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
                    activity.requestAccessibiltiyFocus(activity.getProgressTrackerThirdStateDotView()!!)
                } else {
                    activity.requestAccessibiltiyFocus(activity.getProgressTrackerSecondStateDotView()!!)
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

        /**
         * Each static part describes one advised method and is shared by every instance. Each
         * field here is passed to makeJP by exactly one method in this class. The numeric suffix
         * is what pairs a field with its method, so keep the two in step when a method is added or
         * renamed.
         */
        private var `ajc$tjp_0`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_104`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_105`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_107`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_108`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_110`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_114`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_115`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_118`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_12`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_127`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_13`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_130`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_133`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_134`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_135`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_137`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_138`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_14`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_141`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_149`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_15`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_152`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_155`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_156`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_157`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_16`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_167`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_17`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_18`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_23`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_25`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_28`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_30`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_37`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_41`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_50`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_51`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_58`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_59`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_6`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_64`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_65`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_70`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_73`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_78`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_79`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_8`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_81`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_83`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_84`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_85`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_86`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_87`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_89`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_90`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_91`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_92`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_93`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_94`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_95`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_98`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_99`: JoinPoint.StaticPart? = null


        // Join point descriptors of the logged public methods
        private lateinit var setUpBroadcastReceiversJoinPoint: JoinPoint.StaticPart
        private lateinit var showHideSearchContainerJoinPoint: JoinPoint.StaticPart
        private lateinit var showHideBottomBagBarJoinPoint: JoinPoint.StaticPart
        private lateinit var showBottomBagBarWithAnimationJoinPoint: JoinPoint.StaticPart
        private lateinit var updateBasketPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketErrorJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarRightIconJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarLeftIconJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarIconAndDescriptionJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolbarTitleAccessibilityEventJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarRightIconClickListenerJoinPoint: JoinPoint.StaticPart
        private lateinit var showToolBarRightIconJoinPoint: JoinPoint.StaticPart
        private lateinit var trackBackClickJoinPoint: JoinPoint.StaticPart
        private lateinit var showSelectorJoinPoint: JoinPoint.StaticPart
        private lateinit var showSelectorWithBooleanJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketWithBooleanJoinPoint: JoinPoint.StaticPart
        private lateinit var showEmptyViewJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketLayoutJoinPoint: JoinPoint.StaticPart
        private lateinit var showHideBasketIconLayoutJoinPoint: JoinPoint.StaticPart
        private lateinit var showDealErrorNotificationJoinPoint: JoinPoint.StaticPart
        private lateinit var showProgressTrackerWithStateJoinPoint: JoinPoint.StaticPart
        private lateinit var setProgressTrackerWithStateJoinPoint: JoinPoint.StaticPart
        private lateinit var showProgressTrackerJoinPoint: JoinPoint.StaticPart
        private lateinit var setTransparentBackgroundJoinPoint: JoinPoint.StaticPart
        private lateinit var updatePassTabTextJoinPoint: JoinPoint.StaticPart
        private lateinit var showInAppMessageJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolbarWithCloseOptionJoinPoint: JoinPoint.StaticPart
        // Join point descriptors of AnimationListener
        private lateinit var animationStartJoinPoint: JoinPoint.StaticPart
        private lateinit var animationEndJoinPoint: JoinPoint.StaticPart
        private lateinit var slideOutEndJoinPoint: JoinPoint.StaticPart
        private lateinit var slideRightEndJoinPoint: JoinPoint.StaticPart
        private lateinit var animationRepeatJoinPoint: JoinPoint.StaticPart
        private lateinit var removeBasketJoinPoint: JoinPoint.StaticPart

        /**
         * Runs once when the companion is first loaded. All descriptors are therefore set before
         * any method or listener callback builds a join point. Reading one before this point would
         * throw for an uninitialised lateinit.
         */
        init {
            preClinit()
            initJoinPoints()
        }

        private fun initJoinPoints() {
            // A single Factory produces all AnimationListener descriptors. The method signatures
            // must match the listener methods they stand for, since each descriptor names one.
            val factory = Factory("McDBaseActivity.java", AnimationListener::class.java)
            animationStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2523)
            animationEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2530)
            slideOutEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleAnimationEndForSlideOut", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2547)
            slideRightEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleAnimationEndForSlideRight", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2578)
            animationRepeatJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2591)
            // Describes the Runnable posted inside onAnimationEnd, which is the work done by
            // removeBasketFromPageContent.
            removeBasketJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onAnimationEnd\$0", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "", "", "", "void"), 2531)
        }

        /**
         * True only for progress strictly between 0 and 1. For example, 0.5 gives true, while 0
         * (not started) and 1 (finished) give false.
         */
        private fun isLottieAnimationInterrupted(activity: McDBaseActivity, progress: Float, point: JoinPoint): Boolean {
            return progress > 0f && progress < 1f
        }

        // Runs the body of alertPopUpForRoaPendingOrder, then reports the call to telemetry.
        @JvmStatic
        private fun `alertPopUpForRoaPendingOrder_aroundBody343$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.alertPopUpForRoaPendingOrder_aroundBody342()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of animateBottomBagText, then reports the call to telemetry.
        @JvmStatic
        private fun `animateBottomBagText_aroundBody91$advice`(activity: McDBaseActivity, announce: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.animateBottomBagText_aroundBody90(announce)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of animateBottomBag, then reports the call to telemetry.
        @JvmStatic
        private fun `animateBottomBag_aroundBody85$advice`(activity: McDBaseActivity, position: Int, showFullMenu: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.animateBottomBag_aroundBody84(position, showFullMenu)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of cancelCheckoutNowDelayTimer, then reports the call to telemetry.
        @JvmStatic
        private fun `cancelCheckoutNowDelayTimer_aroundBody89$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.cancelCheckoutNowDelayTimer_aroundBody88()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of closeBasketIfOpened, then reports the call to telemetry.
        @JvmStatic
        private fun `closeBasketIfOpened_aroundBody69$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.closeBasketIfOpened_aroundBody68()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of dismissActivityWithPopOverAnimation, then reports the call to telemetry.
        @JvmStatic
        private fun `dismissActivityWithPopOverAnimation_aroundBody67$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.dismissActivityWithPopOverAnimation_aroundBody66()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of getBackStackCount, then reports the call to telemetry.
        @JvmStatic
        private fun `getBackStackCount_aroundBody73$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getBackStackCount_aroundBody72()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getBottomNavigationView, then reports the call to telemetry.
        @JvmStatic
        private fun `getBottomNavigationView_aroundBody127$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getBottomNavigationView_aroundBody126()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getSelectedBottomNavigationViewId, then reports the call to telemetry.
        @JvmStatic
        private fun `getSelectedBottomNavigationViewId_aroundBody285$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getSelectedBottomNavigationViewId_aroundBody284()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of fetchLoyaltyPoints, then reports the call to telemetry.
        @JvmStatic
        private fun `fetchLoyaltyPoints_aroundBody325$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.fetchLoyaltyPoints_aroundBody324()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of getBasketErrorContentDescription, then reports the call to telemetry.
        @JvmStatic
        private fun `getBasketErrorContentDescription_aroundBody273$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getBasketErrorContentDescription_aroundBody272()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getBasketFrameExitAnimation, then reports the call to telemetry.
        @JvmStatic
        private fun `getBasketFrameExitAnimation_aroundBody251$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getBasketFrameExitAnimation_aroundBody250()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getProgressTrackerFirstStateDotView, then reports the call to telemetry.
        @JvmStatic
        private fun `getProgressTrackerFirstStateDotView_aroundBody297$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getProgressTrackerFirstStateDotView_aroundBody296()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getProgressTrackerSecondStateDotView, then reports the call to telemetry.
        @JvmStatic
        private fun `getProgressTrackerSecondStateDotView_aroundBody301$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getProgressTrackerSecondStateDotView_aroundBody300()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of getProgressTrackerThirdStateDotView, then reports the call to telemetry.
        @JvmStatic
        private fun `getProgressTrackerThirdStateDotView_aroundBody303$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.getProgressTrackerThirdStateDotView_aroundBody302()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of handleOrderMenuIcon, then reports the call to telemetry.
        @JvmStatic
        private fun `handleOrderMenuIcon_aroundBody241$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.handleOrderMenuIcon_aroundBody240()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of handlePopOverBack, then reports the call to telemetry.
        @JvmStatic
        private fun `handlePopOverBack_aroundBody309$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.handlePopOverBack_aroundBody308()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideAndShowBasket, then reports the call to telemetry.
        @JvmStatic
        private fun `hideAndShowBasket_aroundBody253$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideAndShowBasket_aroundBody252()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideShowToolbar, then reports the call to telemetry.
        @JvmStatic
        private fun `hideShowToolbar_aroundBody23$advice`(activity: McDBaseActivity, show: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideShowToolbar_aroundBody22(show)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideBasketError, then reports the call to telemetry.
        @JvmStatic
        private fun `hideBasketError_aroundBody111$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideBasketError_aroundBody110()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideOnlyBasketError, then reports the call to telemetry.
        @JvmStatic
        private fun `hideOnlyBasketError_aroundBody113$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideOnlyBasketError_aroundBody112()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideBasketLayout, then reports the call to telemetry.
        @JvmStatic
        private fun `hideBasketLayout_aroundBody263$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideBasketLayout_aroundBody262()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideBasket, then reports the call to telemetry.
        @JvmStatic
        private fun `hideBasket_aroundBody249$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideBasket_aroundBody248()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideBottomBagViewsBeforeAnimation, then reports the call to telemetry.
        @JvmStatic
        private fun `hideBottomBagViewsBeforeAnimation_aroundBody81$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideBottomBagViewsBeforeAnimation_aroundBody80()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideEmptyView, then reports the call to telemetry.
        @JvmStatic
        private fun `hideEmptyView_aroundBody235$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideEmptyView_aroundBody234()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideProgressTracker, then reports the call to telemetry.
        @JvmStatic
        private fun `hideProgressTracker_aroundBody293$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideProgressTracker_aroundBody292()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of hideToolBarRightIcon, then reports the call to telemetry.
        @JvmStatic
        private fun `hideToolBarRightIcon_aroundBody137$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.hideToolBarRightIcon_aroundBody136()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of initializeTnCUpdateSuccessReceiverForBottomTabs, then reports the call to telemetry.
        @JvmStatic
        private fun `initializeTnCUpdateSuccessReceiverForBottomTabs_aroundBody21$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.initializeTnCUpdateSuccessReceiverForBottomTabs_aroundBody20()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of isBadgeAdded, then reports the call to telemetry.
        @JvmStatic
        private fun `isBadgeAdded_aroundBody337$advice`(activity: McDBaseActivity, menuItemPosition: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isBadgeAdded_aroundBody336(menuItemPosition)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of isBasketExitSlideRight, then reports the call to telemetry.
        @JvmStatic
        private fun `isBasketExitSlideRight_aroundBody281$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isBasketExitSlideRight_aroundBody280()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of isBasketOpen, then reports the call to telemetry.
        @JvmStatic
        private fun `isBasketOpen_aroundBody71$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isBasketOpen_aroundBody70()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of isChildFragmentHandledBack, then reports the call to telemetry.
        @JvmStatic
        private fun `isChildFragmentHandledBack_aroundBody341$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isChildFragmentHandledBack_aroundBody340()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of isProgressStateViewVisible, then reports the call to telemetry.
        @JvmStatic
        private fun `isProgressStateViewVisible_aroundBody321$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isProgressStateViewVisible_aroundBody320()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of isToolbarBottomNavSateSaved, then reports the call to telemetry.
        @JvmStatic
        private fun `isToolbarBottomNavSateSaved_aroundBody307$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.isToolbarBottomNavSateSaved_aroundBody306()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of launchAbout, then reports the call to telemetry.
        @JvmStatic
        private fun `launchAbout_aroundBody193$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchAbout_aroundBody192()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchFavesAndRecent, then reports the call to telemetry.
        @JvmStatic
        private fun `launchFavesAndRecent_aroundBody169$advice`(activity: McDBaseActivity, showBackNavigation: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchFavesAndRecent_aroundBody168(showBackNavigation)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchDeals, then reports the call to telemetry.
        @JvmStatic
        private fun `launchDeals_aroundBody165$advice`(activity: McDBaseActivity, fromBottomNav: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchDeals_aroundBody164(fromBottomNav)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchLoyaltyRewards, then reports the call to telemetry.
        @JvmStatic
        private fun `launchLoyaltyRewards_aroundBody171$advice`(activity: McDBaseActivity, showBackNavigation: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchLoyaltyRewards_aroundBody170(showBackNavigation)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchArchPass, then reports the call to telemetry.
        @JvmStatic
        private fun `launchArchPass_aroundBody161$advice`(activity: McDBaseActivity, fromBottomNav: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchArchPass_aroundBody160(fromBottomNav)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchArchPassFromLoyaltyCoachMark, then reports the call to telemetry.
        @JvmStatic
        private fun `launchArchPassFromLoyaltyCoachMark_aroundBody339$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchArchPassFromLoyaltyCoachMark_aroundBody338()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchAccount, then reports the call to telemetry.
        @JvmStatic
        private fun `launchAccount_aroundBody195$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchAccount_aroundBody194()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchDeeplinkReopenOrderAlert, then reports the call to telemetry.
        @JvmStatic
        private fun `launchDeeplinkReopenOrderAlert_aroundBody239$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchDeeplinkReopenOrderAlert_aroundBody238()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchMissedLogVisit, then reports the call to telemetry.
        @JvmStatic
        private fun `launchMissedLogVisit_aroundBody167$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchMissedLogVisit_aroundBody166()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchHelpCenter, then reports the call to telemetry.
        @JvmStatic
        private fun `launchHelpCenter_aroundBody191$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchHelpCenter_aroundBody190()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchLearnMoreMobileOrdering, then reports the call to telemetry.
        @JvmStatic
        private fun `launchLearnMoreMobileOrdering_aroundBody199$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchLearnMoreMobileOrdering_aroundBody198()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchRewardsAndDeals, then reports the call to telemetry.
        @JvmStatic
        private fun `launchRewardsAndDeals_aroundBody173$advice`(activity: McDBaseActivity, fromMore: Boolean, trackNavigation: Boolean, intent: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchRewardsAndDeals_aroundBody172(fromMore, trackNavigation, intent)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchNutrition, then reports the call to telemetry.
        @JvmStatic
        private fun `launchNutrition_aroundBody185$advice`(activity: McDBaseActivity, fromMore: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchNutrition_aroundBody184(fromMore)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchVoucherScreen, then reports the call to telemetry.
        @JvmStatic
        private fun `launchVoucherScreen_aroundBody163$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchVoucherScreen_aroundBody162()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchScanVoucher, then reports the call to telemetry.
        @JvmStatic
        private fun `launchScanVoucher_aroundBody187$advice`(activity: McDBaseActivity, fromMore: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchScanVoucher_aroundBody186(fromMore)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchRestaurantSearchWithPermissionCheck, then reports the call to telemetry.
        @JvmStatic
        private fun `launchRestaurantSearchWithPermissionCheck_aroundBody197$advice`(activity: McDBaseActivity, fromMore: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchRestaurantSearchWithPermissionCheck_aroundBody196(fromMore)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchReopenOrderAlert, then reports the call to telemetry.
        @JvmStatic
        private fun `launchReopenOrderAlert_aroundBody237$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchReopenOrderAlert_aroundBody236()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of loadBasket, then reports the call to telemetry.
        @JvmStatic
        private fun `loadBasket_aroundBody209$advice`(activity: McDBaseActivity, listener: OrderBasketChangeListener?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.loadBasket_aroundBody208(listener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of loadSlideRightAnimation, then reports the call to telemetry.
        @JvmStatic
        private fun `loadSlideRightAnimation_aroundBody211$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.loadSlideRightAnimation_aroundBody210()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of navigateToBasketFromROAReleaseError, then reports the call to telemetry.
        @JvmStatic
        private fun `navigateToBasketFromROAReleaseError_aroundBody229$advice`(activity: McDBaseActivity, showSummary: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.navigateToBasketFromROAReleaseError_aroundBody228(showSummary)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchWebFragment, then reports the call to telemetry.
        @JvmStatic
        private fun `launchWebFragment_aroundBody189$advice`(activity: McDBaseActivity, url: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchWebFragment_aroundBody188(url)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchMonopoly, then reports the call to telemetry.
        @JvmStatic
        private fun `launchMonopoly_aroundBody175$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchMonopoly_aroundBody174()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of launchMore, then reports the call to telemetry.
        @JvmStatic
        private fun `launchMore_aroundBody179$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.launchMore_aroundBody178()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of navigateToRewardsScreen, then reports the call to telemetry.
        @JvmStatic
        private fun `navigateToRewardsScreen_aroundBody181$advice`(activity: McDBaseActivity, isGDPR: Boolean, isSubscriptionPresent: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.navigateToRewardsScreen_aroundBody180(isGDPR, isSubscriptionPresent)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onActivityResult, then reports the call to telemetry.
        @JvmStatic
        private fun `onActivityResult_aroundBody255$advice`(activity: McDBaseActivity, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onActivityResult_aroundBody254(requestCode, resultCode, data)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onBasketExited, then reports the call to telemetry.
        @JvmStatic
        private fun `onBasketExited_aroundBody215$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onBasketExited_aroundBody214()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onBasketShown, then reports the call to telemetry.
        @JvmStatic
        private fun `onBasketShown_aroundBody217$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onBasketShown_aroundBody216()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onCreate, then reports the call to telemetry.
        @JvmStatic
        private fun `onCreate_aroundBody1$advice`(activity: McDBaseActivity, savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onCreate_aroundBody0(savedInstanceState)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onDestroy, then reports the call to telemetry.
        @JvmStatic
        private fun `onDestroy_aroundBody271$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onDestroy_aroundBody270()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onNavigationItemSelected, then reports the call to telemetry.
        @JvmStatic
        private fun `onNavigationItemSelected_aroundBody37$advice`(activity: McDBaseActivity, item: MenuItem, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = activity.onNavigationItemSelected_aroundBody36(item)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        // Runs the body of onPostCreate, then reports the call to telemetry.
        @JvmStatic
        private fun `onPostCreate_aroundBody33$advice`(activity: McDBaseActivity, savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onPostCreate_aroundBody32(savedInstanceState)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onProductAddedNotificationReceived, then reports the call to telemetry.
        @JvmStatic
        private fun `onProductAddedNotificationReceived_aroundBody101$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onProductAddedNotificationReceived_aroundBody100()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onResume, then reports the call to telemetry.
        @JvmStatic
        private fun `onResume_aroundBody17$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onResume_aroundBody16()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of reloadBasketBag, then reports the call to telemetry.
        @JvmStatic
        private fun `reloadBasketBag_aroundBody221$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.reloadBasketBag_aroundBody220()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of refreshBasketLayout, then reports the call to telemetry.
        @JvmStatic
        private fun `refreshBasketLayout_aroundBody103$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.refreshBasketLayout_aroundBody102()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of removeBadge, then reports the call to telemetry.
        @JvmStatic
        private fun `removeBadge_aroundBody335$advice`(activity: McDBaseActivity, itemId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.removeBadge_aroundBody334(itemId)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of renderBasketBag, then reports the call to telemetry.
        @JvmStatic
        private fun `renderBasketBag_aroundBody35$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.renderBasketBag_aroundBody34()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of requestAccessibilityFocusToTitle, then reports the call to telemetry.
        @JvmStatic
        private fun `requestAccessibilityFocusToTitle_aroundBody159$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.requestAccessibilityFocusToTitle_aroundBody158()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of requestAccessibiltiyFocus, then reports the call to telemetry.
        @JvmStatic
        private fun `requestAccessibiltiyFocus_aroundBody157$advice`(activity: McDBaseActivity, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.requestAccessibiltiyFocus_aroundBody156(view)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setBackButtonAccessibilityEventForPopOverScreen, then reports the call to telemetry.
        @JvmStatic
        private fun `setBackButtonAccessibilityEventForPopOverScreen_aroundBody131$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setBackButtonAccessibilityEventForPopOverScreen_aroundBody130()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onStop, then reports the call to telemetry.
        @JvmStatic
        private fun `onStop_aroundBody61$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onStop_aroundBody60()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of onStart, then reports the call to telemetry.
        @JvmStatic
        private fun `onStart_aroundBody13$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onStart_aroundBody12()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader, then reports the call to telemetry.
        @JvmStatic
        private fun `setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader_aroundBody311$advice`(activity: McDBaseActivity, pCallback: ScreenWithHiddenTitleCallback?, shouldBeFocusable: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader_aroundBody310(pCallback, shouldBeFocusable)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setAccessibilityAnnouncementForScreenWithHiddenTitle, then reports the call to telemetry.
        @JvmStatic
        private fun `setAccessibilityAnnouncementForScreenWithHiddenTitle_aroundBody313$advice`(activity: McDBaseActivity, view: View?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setAccessibilityAnnouncementForScreenWithHiddenTitle_aroundBody312(view)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setAccessibilityForBag, then reports the call to telemetry.
        @JvmStatic
        private fun `setAccessibilityForBag_aroundBody83$advice`(activity: McDBaseActivity, pView: View?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setAccessibilityForBag_aroundBody82(pView)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setAccessibilityForHeaderIconWithNoFragment, then reports the call to telemetry.
        @JvmStatic
        private fun `setAccessibilityForHeaderIconWithNoFragment_aroundBody315$advice`(activity: McDBaseActivity, shouldBeFocusable: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setAccessibilityForHeaderIconWithNoFragment_aroundBody314(shouldBeFocusable)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of saveToolbarBottomNavState, then reports the call to telemetry.
        @JvmStatic
        private fun `saveToolbarBottomNavState_aroundBody305$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.saveToolbarBottomNavState_aroundBody304()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of resetBaseView, then reports the call to telemetry.
        @JvmStatic
        private fun `resetBaseView_aroundBody231$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.resetBaseView_aroundBody230()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of restrictUI, then reports the call to telemetry.
        @JvmStatic
        private fun `restrictUI_aroundBody261$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.restrictUI_aroundBody260()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setBackButtonFocus, then reports the call to telemetry.
        @JvmStatic
        private fun `setBackButtonFocus_aroundBody269$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setBackButtonFocus_aroundBody268()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of popUpSuggestiveSell, then reports the call to telemetry.
        @JvmStatic
        private fun `popUpSuggestiveSell_aroundBody299$advice`(activity: McDBaseActivity, listener: SuggestiveSaleBottomSheetDialog.AddItemToOrderListener?, price: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.popUpSuggestiveSell_aroundBody298(listener, price)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setTransparentBackground, then reports the call to telemetry.
        @JvmStatic
        private fun setTransparentBackgroundAdvice(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setTransparentBackgroundBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setPopOverProperty, then reports the call to telemetry.
        @JvmStatic
        private fun `setPopOverProperty_aroundBody275$advice`(activity: McDBaseActivity, icon: Int, isDisplayArchs: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setPopOverProperty_aroundBody274(icon, isDisplayArchs)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setOrderSummaryListener, then reports the call to telemetry.
        @JvmStatic
        private fun `setOrderSummaryListener_aroundBody25$advice`(activity: McDBaseActivity, orderSummaryListener: McDBaseActivityExtended.OrderSummaryListener?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setOrderSummaryListener_aroundBody24(orderSummaryListener)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setProductAnimating, then reports the call to telemetry.
        @JvmStatic
        private fun `setProductAnimating_aroundBody117$advice`(activity: McDBaseActivity, isAnimating: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setProductAnimating_aroundBody116(isAnimating)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setPageLayout, then reports the call to telemetry.
        @JvmStatic
        private fun `setPageLayout_aroundBody31$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setPageLayout_aroundBody30()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setPageView, then reports the call to telemetry.
        @JvmStatic
        private fun `setPageView_aroundBody75$advice`(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setPageView_aroundBody74()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolbarWithCloseOption, then reports the call to telemetry.
        @JvmStatic
        private fun setToolbarWithCloseOptionAdvice(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolbarWithCloseOptionBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolBarLeftIcon, then reports the call to telemetry.
        @JvmStatic
        private fun setToolBarLeftIconAdvice(activity: McDBaseActivity, iconRes: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolBarLeftIconBody(iconRes)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolBarRightIcon, then reports the call to telemetry.
        @JvmStatic
        private fun setToolBarRightIconAdvice(activity: McDBaseActivity, iconRes: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolBarRightIconBody(iconRes)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolBarIconAndDescription, then reports the call to telemetry.
        @JvmStatic
        private fun setToolBarIconAndDescriptionAdvice(activity: McDBaseActivity, iconRes: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolBarIconAndDescriptionBody(iconRes)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setProgressTrackerWithState, then reports the call to telemetry.
        @JvmStatic
        private fun setProgressTrackerWithStateAdvice(activity: McDBaseActivity, progressState: ProgressStateTracker.ProgressState, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setProgressTrackerWithStateBody(progressState)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setUpBroadcastReceivers, then reports the call to telemetry.
        @JvmStatic
        private fun setUpBroadcastReceiversAdvice(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setUpBroadcastReceiversBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolbarTitleAccessibilityEvent, then reports the call to telemetry.
        @JvmStatic
        private fun setToolbarTitleAccessibilityEventAdvice(activity: McDBaseActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolbarTitleAccessibilityEventBody()
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setPageBackground, then reports the call to telemetry.
        @JvmStatic
        private fun `setPageBackground_aroundBody119$advice`(activity: McDBaseActivity, backgroundDrawable: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setPageBackground_aroundBody118(backgroundDrawable)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // Runs the body of setToolBarRightIconClickListener, then reports the call to telemetry.
        @JvmStatic
        private fun setToolBarRightIconClickListenerAdvice(activity: McDBaseActivity, iClickListener: IToolBarRightIconClickListener?, shouldOverrideBasketClick: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.setToolBarRightIconClickListenerBody(iClickListener, shouldOverrideBasketClick)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun `navigateToRecentOrderScreen_aroundBody183$advice`(activity: McDBaseActivity, intent: Intent?, enable: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.navigateToRecentOrderScreen_aroundBody182(intent!!, enable)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun `onClick_aroundBody141$advice`(activity: McDBaseActivity, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            activity.onClick_aroundBody140(view)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
