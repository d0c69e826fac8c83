package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AccountDeletedReceiver(val activity: McDBaseActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        this.handleAccountDeleted(context, intent)
    }

    /**
     * Hands the account deleted state to the GDPR presenter.
     * @param context context information of device
     * @param intent calling intent
     */
    fun handleAccountDeleted(context: Context, intent: Intent) {
        // The flag is false and null is passed instead of the intent, so nothing from the
        // broadcast reaches the presenter.
        McDBaseActivity.getGDPRPresenter(this.activity).handleAccountStatus(false, "ACCOUNT_DELETED", null)
    }
}
