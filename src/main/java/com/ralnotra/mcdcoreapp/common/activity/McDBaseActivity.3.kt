package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended
import com.ralnotra.mcdcoreapp.common.interfaces.OrderBasketInterface
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import java.util.Timer
import java.util.TimerTask

/**
 * Base activity that owns the bottom bag bar and its animations, the bottom navigation menu, the
 * pending-order prompt and payment-result routing.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    lateinit var mBottomBagBarCheckoutLayout: LinearLayout

    lateinit var mCheckoutNowText: McDTextView

    lateinit var mBottomBagBarQuantity: McDTextView

    lateinit var mBottomBagBarAddedToOrderText: McDTextView

    @JvmField
    var mCheckoutNowDelayTimer: Timer? = null

    @JvmField
    var mCheckoutNowDelaytimerTask: TimerTask? = null

    private var mBasketHandler: Handler? = null

    private var mBasketRunnable: Runnable? = null

    fun alertPopUpForRoaPendingOrder() {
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
                { dialog, which -> onRoaTrackOrderClick(dialog, which) },
                getString(R.string.cancel),
                { dialog, which -> onRoaCancelClick(dialog, which) }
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

    fun animateBottomBagText(announce: Boolean) {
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
        // Each call replaces the previous timer and task references. Only the latest pair can be
        // cancelled through cancelCheckoutNowDelayTimer.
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

    fun animateBottomBag(position: Int, showFullMenu: Boolean) {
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
        val lastFragment = fragmentList[fragmentList.size - 1]
        if (lastFragment is OrderBasketInterface) {
            lastFragment.updateBasket()
        }
    }

    /**
     * The guard checks only the task. The timer is assumed non-null whenever the task is, which
     * holds because animateBottomBagText assigns both together.
     */
    fun cancelCheckoutNowDelayTimer() {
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
}
