package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener

abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    var mOrderBasketHolderFragment: Fragment? = null
    private var mBasketChangeListener: OrderBasketChangeListener? = null
    private var mBackStackCount: Int = 0
    private var isBasketLoaded: Boolean = false
    /**
     * These lateinit views and animations must be assigned before loadBasket runs, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBasketFrameLayout: FrameLayout
    private lateinit var mSlideInAnimation: Animation
    private lateinit var mSlideOutAnimation: Animation
    private lateinit var mSlideRightAnimation: Animation
    private var isNavigationFromOrderCurbSide = false
    private var mIsNewWallDesignEnable: Boolean = false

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

    protected open fun launchRewardsAndDeals(fromMore: Boolean, trackNavigation: Boolean, intent: Intent?) {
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

    protected fun launchNutrition(fromMore: Boolean) {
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

    protected fun launchVoucherScreen() {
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

    protected fun launchScanVoucher(fromMore: Boolean) {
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

    protected open fun launchRestaurantSearchWithPermissionCheck(fromMore: Boolean) {
        if ((navigationActivity != "RESTAURANT_SEARCH") || (supportFragmentManager.backStackEntryCount > 0)) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_MORE", fromMore)
            addActivityNewTask(intent)
            val animType = getRestaurantSearchAnimType(fromMore)
            DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH",
                    intent, this@McDBaseActivity, -1, animType)
        }
    }

    protected fun launchReopenOrderAlert() {
        AppDialogUtils.showDialog(this, R.string.reorder_alert_title,
                R.string.reorder_alert_msg, R.string.reorder_alert_pos_btn, { dialogInterface, which ->
            onReopenOrderConfirmed(dialogInterface, which)
        }, R.string.cancel, { dialogInterface, which ->
            onReopenOrderCancelled(dialogInterface, which)
        })
    }

    fun loadBasket(listener: OrderBasketChangeListener?) {
        // A null cart info counts as having no invalid products, so the basket error flag is
        // false.
        DataSourceHelper.getOrderingManagerHelper().setShowBasketError(null != CartViewModel.getInstance().cartInfo && CartViewModel.getInstance().cartInfo.hasInvalidProducts())
        isBasketLoaded = true
        mBasketChangeListener = listener

        // Only setup toolbar for non-Redesign orderwall
        if (!mIsNewWallDesignEnable) {
            setToolBarRightIcon(R.drawable.cart_icon)
            setToolBarRightIconClickListener({ view -> onBasketIconClicked(view) }, !isNavigationFromOrderCurbSide)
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

        updateBasketPrice(basketValue)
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

    private fun loadSlideRightAnimation() {
        // The exit direction flag is set before the listener is attached, so the listener created
        // with true applies to the right slide.
        setBasketExitSlideRight(true)
        mSlideRightAnimation.setAnimationListener(AnimationListener(true))
    }

    protected fun navigateToBasketFromROAReleaseError(showSummary: Boolean) {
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

    private fun navigateToRecentOrderScreen(intent: Intent, isShowShowAnimation: Boolean) {
        val animType = if (isShowShowAnimation)
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        else
            AppCoreConstants.AnimationType.NONE

        DataSourceHelper.getAccountProfileInteractor().launch("RECENTFAVES",
                intent, this@McDBaseActivity, -1, animType)
    }

    protected fun launchWebFragment(url: String?) {
        // Without a network the web fragment is not shown and nothing else happens.
        if(AppCoreUtils.isNetworkAvailable()){
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(this, McDWebFragment.newInstanceWithUrl(url), null)
        }
    }

    fun launchMonopoly() {
        if (navigationActivity != "MONOPOLY") {
            val intent = Intent()
            // CLEAR_TOP with NEW_TASK brings an existing instance forward instead of stacking a
            // duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            DataSourceHelper.getDealModuleInteractor().launch("MONOPOLY", intent, this@McDBaseActivity, -1, false)
        }
    }

    fun launchMore() {
        analyticsForFooterNavigation(7, "Footer Nav > More", "Global > Navigation", "397")
        val moreIntent = Intent(this, MoreLandingActivity::class.java)
        moreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(moreIntent)
        // The pending animation is set right after startActivity so the More screen opens without
        // a transition.
        setPendingAnimation(AppCoreConstants.AnimationType.NONE)
    }
}
