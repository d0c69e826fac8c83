package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class OrderChangedReceiver(val activity: McDBaseActivity) : BroadcastReceiver() {

    /**
     * Receive all ORDER_CHANGED broadcasts.
     * - Invoke basket api
     * - Restrict UI if required
     */
    override fun onReceive(context: Context, intent: Intent) {
        this.handleOrderChanged(context, intent)
    }

    /**
     * Fetches the cart info if none is cached, otherwise renders the basket bag.
     * @param context context information of device
     * @param intent calling intent
     */
    fun handleOrderChanged(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (AppCoreUtils.isValidActionForReceiver(intent, "com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION")) {
            // The basket bag is rendered here only when cart info is already cached. Otherwise
            // cart info is fetched first.
            if (CartViewModel.getInstance().cartInfo == null) {
                McDBaseActivity.invokeGetCartInfo(this.activity)
            } else {
                this.activity.renderBasketBag()
            }
            // UI restriction runs only when the navigation activity is "ORDER", whether or not
            // cart info was cached.
            if ("ORDER" == this.activity.getNavigationActivity()) {
                DataSourceHelper.getOrderModuleInteractor().restrictUIIfRequired(this.activity)
            }
        }
    }
}
