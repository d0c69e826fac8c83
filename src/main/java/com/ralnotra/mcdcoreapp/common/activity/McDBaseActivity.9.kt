package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.stickymessage.StickyMessageManager
import com.ralnotra.androidsdk.stickymessage.model.Message
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.DynamicMenuInterface
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.subscriptions.GDPRPresenter
import com.ralnotra.mcdcoreapp.subscriptions.GDPRPresenterImpl
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import org.json.JSONException

abstract class McDBaseActivity : McDBaseActivityExtended(),
    NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    @JvmField
    var isStateSaved: Boolean = false

    @JvmField
   lateinit var mBottomBagBarShadow: View
    @JvmField
    var mNavigationFromHome = false

    lateinit var mStoreSearchContainer: LinearLayout

    private var mIsNewWallDesignEnable = false
    private var mLoginComplete: BroadcastReceiver? = null
    private var isAnimating: Boolean = false
    private var mLastClickTime: Long = 0
    private var mSlideInAnimation: Animation? = null
    private var mSlideOutAnimation: Animation? = null
    private var mSlideRightAnimation: Animation? = null
    private lateinit var mBasketFrameLayout: FrameLayout
    @JvmField
    var mOldFontScale = 0f
    lateinit var mBottomBagBarCheckoutLayout: LinearLayout

    private var mGDPRPresenter: GDPRPresenter? = null
    lateinit var mBottomBagLottieAnimation: LottieAnimationView
    @JvmField
    var mBottomBagBarQuantity: McDTextView? = null
    @JvmField
    var mBottomBagBarAddedToOrderText: McDTextView? = null
    private var mBasketChangeListener: OrderBasketChangeListener? = null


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

    private fun navigateToRewardsScreen(isGDPR: Boolean, isSubscriptionPresent: Boolean) {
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

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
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

    fun onBasketExited() {
        // Leaving the basket clears the saved-state mark before the header and bag bar are
        // restored.
        isStateSaved = false
        resetToThemeHeader(true)
        showHideBottomBagBar(true)
    }

    fun onBasketShown() {
        if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) {
            mBottomBagBarAddedToOrderText!!.setVisibility(View.GONE)
            mBottomBagBarCheckoutLayout.clearAnimation()
            mBottomBagBarAddedToOrderText!!.clearAnimation()
            // An interrupted bag animation is jumped to its end frame (progress 1) and the count
            // text is refreshed, so the bar never shows a half-played state.
            if (isLottieAnimationInterrupted(mBottomBagLottieAnimation.progress)) {
                mBottomBagLottieAnimation.progress = 1f
                setBagCountText()
                mBottomBagLottieAnimation.j()
            }
            mBottomBagBarCheckoutLayout.visibility = View.VISIBLE
        }
    }

    public override fun onClick(v: View) {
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
            handler.postDelayed({ handleDelayedClick(id) }, 280)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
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
            if (CartViewModel.getInstance().getCartInfo() == null) {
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
            setNotificationClickListener(View.OnClickListener { view -> handleProfileErrorClick(view) })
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
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                slideBackClicked()
            }
        })
    }

    override fun onDestroy() {
        // The listener is dropped after the base teardown, so the finished activity no longer
        // holds it.
        super.onDestroy()
        mBasketChangeListener = null
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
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

    public override fun onPostCreate(savedInstanceState: Bundle?) {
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

    fun onProductAddedNotificationReceived() {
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

    public override fun onResume() {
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

    companion object {
        private val TAG: String = McDBaseActivity::class.java.simpleName
    }
}
