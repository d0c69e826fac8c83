package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.GetLoyaltyCurrentPoints
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.subscriptions.GDPRPresenter
import com.ralnotra.mcduikit.widget.McDTextView

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * This base activity receives bottom navigation item selections and save-state callbacks.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    @JvmField
    var mToolBarLeftIcon: ImageView? = null
    @JvmField
    var mToolBarRightIcon: ImageView? = null
    @JvmField
    var mToolSearchIcon: ImageView? = null
    @JvmField
    var mShowToolbar = false
    @JvmField
    var mOldFontScale = 0.0f
    private var mLastClickTime: Long = 0
    private var isBasketLoaded: Boolean = false
    private var mIsForceAddBottomNavItem = false
    @JvmField
    var isStateSaved = false
    private var mLoginComplete: BroadcastReceiver? = null
    private var mGDPRPresenter: GDPRPresenter? = null
    @JvmField
    var mBasketPrice: McDTextView? = null
    private var mBasketError: ImageView? = null
    private var mBasketFrameLayout: FrameLayout? = null
    private var isBasketExitSlideRight = false
    private var mSlideInAnimation: Animation? = null
    private var mSlideOutAnimation: Animation? = null
    private var mSlideRightAnimation: Animation? = null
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
    private var mEmptyView: View? = null
    @JvmField
    var mBottomBagViewClickable: RelativeLayout? = null
    @JvmField
    var mGetLoyaltyCurrentPoints: GetLoyaltyCurrentPoints? = null
    @JvmField
    var mStoreSearchContainer: LinearLayout? = null
    @JvmField
    var mBottomBagBarCheckoutLayout: LinearLayout? = null
    @JvmField
    var mBottomBagBarQuantity: McDTextView? = null
    @JvmField
    var mCheckoutNowText: McDTextView? = null
    @JvmField
    var mBottomBagBarAddedToOrderText: McDTextView? = null
    @JvmField
    var mBottomBagBarShadow: View? = null
    private var mBottomBagError: ImageView? = null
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
    @JvmField
    var mBottomBagLottieAnimation: LottieAnimationView? = null

    companion object {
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
    }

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
}
