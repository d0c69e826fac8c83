package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class FetchOrderCacheReceiver(val activity: McDBaseActivity) : BroadcastReceiver() {

    /**
     * Receive all FETCH_ORDER_CACHE broadcasts.
     * - Invoke orderCacheStateChanged
     */
    override fun onReceive(context: Context, intent: Intent) {
        this.handleFetchOrderCache(context, intent)
    }

    /**
     * @param context context information of device
     * @param intent calling intent
     */
    fun handleFetchOrderCache(context: Context, intent: Intent) {
        // The action has no package prefix, unlike the order-changed action, so senders must use
        // this exact string. Other actions are ignored.
        if (AppCoreUtils.isValidActionForReceiver(intent, "FETCH_ORDER_CACHE_NOTIFICATION")) {
            this.activity.orderCacheStateChanged()
        }
    }
}
