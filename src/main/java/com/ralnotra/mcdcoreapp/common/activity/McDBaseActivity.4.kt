package com.ralnotra.mcdcoreapp.common.activity

import android.view.animation.Animation
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

abstract class McDBaseActivity : McDBaseActivityExtended(),
    NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    private lateinit var mBottomBarSelectedIconsMap: HashMap<Int, Int>

    private var mBackStackCount: Int = 0

    private var mSlideOutAnimation: Animation? = null
    private var mSlideRightAnimation: Animation? = null

    private var isBasketExitSlideRight: Boolean = false

    /**
     * Handles a back press while the basket is open. Returns false when the press was consumed,
     * true when the caller should handle it.
     */
    private fun closeBasketIfOpened(): Boolean {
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

    fun dismissActivityWithPopOverAnimation() {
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

    private fun getBackStackCount(): Int {
        return mBackStackCount
    }

    open fun getBottomNavigationView(): BottomNavigationView {
        return mNavigationView
    }

    fun getSelectedBottomNavigationViewId(): Int {
        // Returns -1 when the navigation view is absent.
        return if (mNavigationView != null) mNavigationView.getSelectedItemId() else -1
    }

    private fun getCart(): McDObserver<Cart> {
        return CartResponseObserver(this@McDBaseActivity)
    }

    private fun getCartInfo() {
        OrderingManager.getInstance().getCartInfo().subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.c())
            .subscribe(CartInfoObserver(this@McDBaseActivity))
    }

    private fun getCartResponse() {
        val cart: McDObserver<Cart> = getCart()
        DataSourceHelper.getOrderModuleInteractor().getCurrentCartResponse().subscribeOn(Schedulers.b())
            .observeOn(AndroidSchedulers.c()).subscribe(cart)
    }

    /**
     * Positions are 1-based, matching getMenuPosition. Only 1 to 11 are looked up; any other
     * position, or a position with no map entry, gives null.
     */
    private fun getIcon(position: Int): Int? {
        val icon: Int?
        when (position) {
            1 -> icon = mBottomBarSelectedIconsMap[1]
            2 -> icon = mBottomBarSelectedIconsMap[2]
            3 -> icon = mBottomBarSelectedIconsMap[3]
            4 -> icon = mBottomBarSelectedIconsMap[4]
            5 -> icon = mBottomBarSelectedIconsMap[5]
            6 -> icon = mBottomBarSelectedIconsMap[6]
            7 -> icon = mBottomBarSelectedIconsMap[7]
            8 -> icon = mBottomBarSelectedIconsMap[8]
            9 -> icon = mBottomBarSelectedIconsMap[9]
            10 -> icon = mBottomBarSelectedIconsMap[10]
            11 -> icon = mBottomBarSelectedIconsMap[11]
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

    fun fetchLoyaltyPoints() {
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

    fun getBasketErrorContentDescription(): String {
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
    fun getBasketFrameExitAnimation(): Animation? {
        return if (isBasketExitSlideRight()) mSlideRightAnimation else mSlideOutAnimation
    }

    fun getProgressTrackerFirstStateDotView(): ImageView? {
        return mToolBar.getProgressTrackerFirstStateDotView()
    }

    fun getProgressTrackerSecondStateDotView(): ImageView? {
        return mToolBar.getProgressTrackerSecondStateDotView()
    }

    fun getProgressTrackerThirdStateDotView(): ImageView? {
        return mToolBar.getProgressTrackerThirdStateDotView()
    }

    private companion object {
        private val NOT_AVAILABLE_POINTS = "Not Available"
    }
}
