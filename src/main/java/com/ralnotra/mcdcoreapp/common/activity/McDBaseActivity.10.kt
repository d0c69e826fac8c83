package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.aet.SuggestiveSaleBottomSheetDialog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback
import com.ralnotra.mcdcoreapp.common.model.BasketRootViewParams
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.McDTextView

public abstract class McDBaseActivity() : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {
    @JvmField
    var isBottomNavState: Boolean = false
    @JvmField
    var isBackButtonState: Boolean = false
    @JvmField
    var isBasketState: Boolean = false
    @JvmField
    var isStateSaved: Boolean = false
    private var mLoginComplete: BroadcastReceiver? = null
    private var isActivityWaitingForBroadcast: Boolean = false
    private var mBasketFrameLayout: FrameLayout? = null
    private var mBasketHandler: Handler? = null
    private var mBasketRunnable: Runnable? = null
    @JvmField
    var mBottomBagBarQuantity: McDTextView? = null

    private fun reloadBasketBag() {
        if (!shouldShowBasketBag()) {
            hideBasketLayout()
            updateBasketPrice("")
        }
    }

    /**
     * Shows the basket layout
     */
    private fun refreshBasketLayout() {
        mBasketLayout.visibility = View.VISIBLE
    }

    private fun setBasketContentDescription(pPrice: String) {
        var size: String? = DataSourceHelper.getBasketInteractor().getBasketSize()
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
    private fun removeBadge(itemId: Int) {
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
    private fun renderBasketBag() {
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
    public fun requestAccessibilityFocusToTitle() {
        requestAccessibiltiyFocus(mToolbarTitle)
    }

    public fun requestAccessibiltiyFocus(view: View) {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view, null)
    }

    private fun setBackButtonAccessibilityEventForPopOverScreen() {
        AccessibilityUtil.sendFocusChangeEvent(mToolBarBack)
    }

    /**
     * Unregister content observer
     */
    override fun onStop() {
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

    override fun onStart() {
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

    public fun setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader(pCallback: ScreenWithHiddenTitleCallback?, shouldBeFocusable: Boolean) {
        // Focusability is always applied, but the hidden title is announced only when focusable
        // and a callback is given.
        setHeaderIconFocusability(shouldBeFocusable)
        setToolbarHeaderIconImportantForAccessibility(shouldBeFocusable)
        if (shouldBeFocusable && null != pCallback) {
            pCallback?.announceHiddenTitle(mArchusView, AppCoreUtilsExtended.getHeaderAccessibilityText())
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mArchusView, null)
        }
    }

    public fun setAccessibilityAnnouncementForScreenWithHiddenTitle(view: View?) {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view, null)
    }

    private fun setAccessibilityForBag(pView: View?) {
        if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable() && DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() > 0) {
            AccessibilityUtil.setAccessibilityTraversalAfter(mBottomBagView, pView)
        }
    }

    public fun setAccessibilityForHeaderIconWithNoFragment(shouldBeFocusable: Boolean) {
        // This runs only when the container holds no fragment and the activity itself implements
        // the callback.
        if (null == this.getSupportFragmentManager().findFragmentById(this.getFragmentContainerId())) {
            if (this is ScreenWithHiddenTitleCallback) {
                setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader(this, shouldBeFocusable)
            }
        }
    }

    private fun saveToolbarBottomNavState() {
        // Once isStateSaved is true, later calls keep the first snapshot of toolbar, back button
        // and basket visibility.
        if (!isStateSaved) {
            isBottomNavState = mNavigationView.visibility == View.VISIBLE
            isBackButtonState = mToolBarBack.visibility == View.VISIBLE
            isBasketState = mBasketLayout.visibility == View.VISIBLE
            isStateSaved = true
        }
    }

    private fun resetBaseView() {
        // Removing and re-adding the basket frame layout makes it the last child, so it draws
        // above the other page content.
        mPageContentHolder.removeView(mBasketFrameLayout)

        // add resetting basket frame layout to page content (resetting z order)
        mPageContentHolder.addView(mBasketFrameLayout)
    }

    private fun restrictUI() {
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

    protected open fun setBackButtonFocus() {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mToolBarBack, "")
    }

    private fun popUpSuggestiveSell(listener: SuggestiveSaleBottomSheetDialog.AddItemToOrderListener?, price: Int) {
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
}
