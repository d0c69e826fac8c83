package com.ralnotra.mcdcoreapp.common.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import com.ralnotra.mcduikit.widget.util.ToolBarViewType

/**
 * Base screen that builds the shared page shell of toolbar, basket layout and bottom navigation,
 * and receives bottom-navigation item selections itself.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    @JvmField
    var mToolBarRightIcon: ImageView? = null

    @JvmField
    var mToolSearchIcon: ImageView? = null

    @JvmField
    var mToolBarLeftIcon: ImageView? = null

    private var mBasketError: ImageView? = null

    @JvmField
    var mBasketPrice: McDTextView? = null

    private var mEmptyView: View? = null

    private var isAnimating = false

    private var mOrderSummaryListener: McDBaseActivityExtended.OrderSummaryListener? = null

    /**
     * This method sets transparent background
     */
    override fun setTransparentBackground() {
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
    override fun setPopOverProperty(@DrawableRes icon: Int, isDisplayArchs: Boolean) {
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
    override fun setOrderSummaryListener(orderSummaryListener: McDBaseActivityExtended.OrderSummaryListener?) {
        this.mOrderSummaryListener = orderSummaryListener
    }

    fun setProductAnimating(isAnimating: Boolean) {
        this.isAnimating = isAnimating
    }

    fun setPageLayout() {
        setContentView(R.layout.base_layout)
    }

    /**
     * This method sets view using internal layout
     */
    protected fun setPageView() {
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
    override fun setToolbarWithCloseOption() {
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
    fun setToolBarLeftIcon(@DrawableRes iconRes: Int) {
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
    fun setToolBarRightIcon(@DrawableRes iconRes: Int) {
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
    fun setToolBarIconAndDescription(@DrawableRes iconRes: Int) {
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
    private fun setProgressTrackerWithState(progressState: ProgressStateTracker.ProgressState) {
        mToolBar!!.setProgressTrackerState(progressState)
        mToolBar!!.updateProgressTracker()
        mToolBar!!.showTitle(false)
        // Moves accessibility focus to the first state dot so screen readers start at the tracker
        // instead of the hidden title.
        requestAccessibiltiyFocus(getProgressTrackerFirstStateDotView())
    }

    /**
     * This method sets up the broadcast receivers.
     */
    fun setUpBroadcastReceivers() {
        // Create and subscribe to the "order changed" notification.
        mBasketBroadcastReceiver = DataSourceHelper.getNotificationCenterDataSource().addObserver("com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION", OrderChangedReceiver(this))

        // Create and subscribe to the "refresh cache" notification.
        mCacheOrderBroadCastReceiver = DataSourceHelper.getNotificationCenterDataSource().addObserver("FETCH_ORDER_CACHE_NOTIFICATION", FetchOrderCacheReceiver(this))

        // Create and subscribe to the "account frozen" notification.
        mFreezeBroadCastReceiver = DataSourceHelper.getNotificationCenterDataSource().addObserver("ACCOUNT_FROZEN", AccountFrozenReceiver(this))

        // Create and subscribe to the "account deleted" notification.
        mDeleteBroadCastReceiver = DataSourceHelper.getNotificationCenterDataSource().addObserver("ACCOUNT_DELETED", AccountDeletedReceiver(this))
    }

    override fun setToolbarTitleAccessibilityEvent() {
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
    override fun setPageBackground(@DrawableRes backgroundDrawable: Int) {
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

    fun setToolBarRightIconClickListener(iClickListener: IToolBarRightIconClickListener, shouldOverrideBasketClick: Boolean) {
        var toolBarRightIcon: View? = mToolBarRightIcon
        // With accessibility settings enabled and an override requested, the whole basket layout
        // takes the click and focus handlers instead of the icon.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled() && shouldOverrideBasketClick) {
            toolBarRightIcon = mBasketLayout
        }
        // Throws if the chosen view has not been found yet by setPageView.
        toolBarRightIcon!!.setOnClickListener { v -> onToolBarRightIconClick(iClickListener, v) }
        toolBarRightIcon.onFocusChangeListener = View.OnFocusChangeListener { view, b -> onToolBarRightIconFocusChange(view, b) }
    }
}
