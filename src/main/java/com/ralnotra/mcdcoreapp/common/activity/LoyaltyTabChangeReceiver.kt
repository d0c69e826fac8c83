/*
 * Switches the bottom navigation to match the account's loyalty opt-in state, doing nothing when
 * the stored tab state already matches, otherwise storing the new state, refreshing the selector,
 * reselecting the account item if it was selected, and fetching loyalty points.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LoyaltyTabState

class LoyaltyTabChangeReceiver(val activity: McDBaseActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        this.handleLoyaltyTabChange(context, intent)
    }

    /**
     * Switches the bottom navigation between the loyalty and non-loyalty tab when the opt-in state changed.
     * @param context context information of device
     * @param intent calling intent
     */
    fun handleLoyaltyTabChange(context: Context, intent: Intent) {
        val isLoyaltyNotOpted = DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()
        val loyaltyTabState = if (isLoyaltyNotOpted) LoyaltyTabState.NON_LOYALTY else LoyaltyTabState.LOYALTY
        if (AppCoreUtils.getLoyaltyTabState() != loyaltyTabState.integerValue()) {
            // Read before the state is stored, so this is the item selected under the old tab
            // state.
            var accountMenuId = this.activity.getSelectedBottomNavigationViewId()
            AppCoreUtils.setLoyaltyTabState(loyaltyTabState)
            this.activity.showSelector(accountMenuId, true)
            // If item 2 was selected, a LOYALTY state reselects item 9, while NON_LOYALTY
            // reselects item 2.
            if (accountMenuId == 2) {
                if (loyaltyTabState == LoyaltyTabState.LOYALTY) {
                    accountMenuId = 9
                }
                // A missing menu item skips reselection without failing.
                if (this.activity.mNavigationView.getMenu().findItem(accountMenuId) != null) {
                    this.activity.onNavigationItemSelected(this.activity.mNavigationView.getMenu().findItem(accountMenuId))
                }
            }
            this.activity.fetchLoyaltyPoints()
        }
    }
}
