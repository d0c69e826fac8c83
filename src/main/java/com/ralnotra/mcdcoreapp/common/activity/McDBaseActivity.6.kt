package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.core.NotificationCenter

abstract class McDBaseActivity : McDBaseActivityExtended(),
    NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    private var mIsForceAddBottomNavItem = false

    private var isBasketExitSlideRight = false
    @JvmField
    var isStateSaved = false
    @JvmField
    var mToolBarRightIcon: ImageView? = null

    private var mBottomBarSelectedIconsMap: HashMap<Int, Int>? = null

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
                setBottomNavigationMenuItems(item, isForceClearMenus, shouldKeepExistingMenu)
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
    fun initializeTnCUpdateSuccessReceiverForBottomTabs() {
        mTnCUpdateSuccessReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                initBottomMenu(false)
            }
        }
    }

    /**
     * A badge is taken to be present when the item view has a third child, at index 2.
     */
    private fun isBadgeAdded(menuItemPosition: Int): Boolean {
        return (mNavigationView.findViewById<View>(menuItemPosition) != null
            && (mNavigationView.findViewById<View>(menuItemPosition) as BottomNavigationItemView).getChildAt(
            2
        ) != null)
    }

    fun isBasketExitSlideRight(): Boolean {
        return isBasketExitSlideRight
    }

    fun isBasketOpen(): Boolean {
        return isBasketShown
    }

    /**
     * Stops at the first visible McDBaseFragment that consumes back, so the order of the fragment
     * list decides which one gets it.
     */
    fun isChildFragmentHandledBack(): Boolean {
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

    fun isProgressStateViewVisible(): Boolean {
        val toolBar = mToolBar
        return toolBar != null && toolBar.isProgressStateViewVisible()
    }

    fun isToolbarBottomNavSateSaved(): Boolean {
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
        CartViewModel.getInstance().setFromEditOrder(false)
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
        listener?.onToolBarRightIconClick(mToolBarRightIcon)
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

    companion object {
        private fun onRoaPendingOrderAlertNegativeClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onReopenOrderAlertNegativeClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
