package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AccountFrozenReceiver(val activity: McDBaseActivity) : BroadcastReceiver() {

    /**
     * Hands the account frozen state to the GDPR presenter.
     */
    override fun onReceive(context: Context, intent: Intent) {
        this.handleAccountFrozen(context, intent)
    }

    /**
     * @param context context information of device
     * @param intent calling intent
     */
    fun handleAccountFrozen(context: Context, intent: Intent) {
        // Unlike the deleted case, the flag is true and the received intent is forwarded. The
        // action is not checked.
        McDBaseActivity.getGDPRPresenter(this.activity).handleAccountStatus(true, "ACCOUNT_FROZEN", intent)
    }
}
