/*
 * Adjusts the loyalty dashboard activity when the order basket opens or closes. Closing restores
 * the dashboard toolbar, then either hides the dashboard chrome after a delay or flags
 * basketClosed in the view model; opening swaps in a close icon.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.os.Handler
import android.view.View
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.model.immersivecampaign.HeaderType
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener

internal class DealsLoyaltyDashboardBasketListener(private val activity: DealsLoyaltyDashboardActivity) : OrderBasketChangeListener {

    override fun onBasketClosed() {
        activity.setupToolbarBridge()
        activity.setImmersiveToolbarView(HeaderType.LOYALTY_DASHBOARD)
        val fragmentContainer= activity.fragmentContainer
        // A null container counts as not visible, so it takes the view-model branch.
        if(fragmentContainer?.visibility == View.VISIBLE){
            // Hide the dashboard chrome once the basket close animation has had time to run
            val handler = Handler()
            handler.postDelayed({
                activity.showLoyaltyIcons(false)
                activity.showBottomNavigation(false)
                activity.showHideBottomBagBar(false)
                activity.hideQrBannerBridge()
            }, 300L)
        }else {
            activity.dealLoyaltyViewModel.basketClosed.value = true
        }
    }

    override fun onBasketOpen() {
        // Icon changes happen only when the loyalty dashboard is enabled; otherwise opening the
        // basket leaves the toolbar untouched.
        if (activity.isLoyaltyDashBoardEnabled()) {
            activity.showHideArchusIcon(false)
            activity.getMcdToolBar().setMyMcDLogoIcon(0)
            activity.setToolBarLeftIcon(R.drawable.close_black)
        }
    }
}
