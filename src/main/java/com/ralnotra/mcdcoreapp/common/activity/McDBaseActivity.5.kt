package com.ralnotra.mcdcoreapp.common.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

abstract class McDBaseActivity : McDBaseActivityExtended(),
    NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    private lateinit var mBasketFrameLayout: FrameLayout

    lateinit var mBottomBagBarCheckoutLayout: LinearLayout

    lateinit var mBottomBagBarQuantity: McDTextView

    lateinit var mBottomBagLottieAnimation: LottieAnimationView

    lateinit var mBottomBagBarAddedToOrderText: McDTextView

    lateinit var mBottomBagBarShadow: View

    lateinit var mBottomBagViewClickable: RelativeLayout

    lateinit var mToolBarRightIcon: ImageView

    var mOrderBasketHolderFragment: Fragment? = null

    private var mBackStackCount: Int = 0
    private var mEmptyView: View? = null
    private var isBasketLoaded: Boolean = false

    private lateinit var mBasketError: ImageView
    private lateinit var mBottomBagError: ImageView

    lateinit var mCheckoutNowText: McDTextView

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

    public override fun handleOrderMenuIcon() {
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

    private fun handlePopOverBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            dismissActivityWithPopOverAnimation()
        }
    }

    protected fun hideAndShowBasket() {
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

    protected fun hideShowToolbar(show: Boolean) {
        mToolBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun hideBasketError() {
        mBasketError.visibility = View.GONE
        mBottomBagError.visibility = View.GONE
        showBasketPrice(true)
        // Restores the price display with the current basket value after an error hid it.
        updateBasketPrice(getBasketValue())
    }

    fun hideOnlyBasketError() {
        mBasketError.visibility = View.GONE
    }

    protected fun hideBasketLayout() {
        mBasketLayout.visibility = View.GONE
    }

    /**
     * Only starts the exit animation. While it runs, handleOrderMenuIcon ignores taps.
     */
    open fun hideBasket() {
        hideKeyboardAndAppNotification()
        isBasketShown = false
        hideToolBarRightIconIndicator()
        setToolBarIconAndDescription(R.drawable.back)
        hideToolBarBackBtn()
        setAccessibilityModeForFragments(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        mBasketFrameLayout.startAnimation(getBasketFrameExitAnimation())
    }

    private fun hideBottomBagViewsBeforeAnimation() {
        mBottomBagBarQuantity.visibility = View.GONE
        mBottomBagBarCheckoutLayout.visibility = View.GONE
        mBottomBagBarAddedToOrderText.visibility = View.GONE
    }

    protected fun hideEmptyView() {
        // The empty view stays visible and only stops taking input.
        if (mEmptyView != null) {
            mEmptyView!!.isEnabled = false
            mEmptyView!!.isClickable = false
        }
    }

    private fun hideProgressTracker() {
        // Toolbar changes are skipped while the activity is not in the foreground.
        if (isActivityForeground) {
            mToolBar.hideProgressTracker()
            mToolBar.setToolBarItemsVisible(true)
            hideToolBarRightIconIndicator()
        }
    }

    open fun hideToolBarRightIcon() {
        // INVISIBLE keeps the icon's layout space, so the toolbar does not reflow.
        mToolBarRightIcon.visibility = View.INVISIBLE
        // Keep the hidden icon out of accessibility
        mBasketLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
