/*
 * Reacts to the auto-login timeout broadcast by logging the launch event, then falling back to the
 * login screen.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Receives broadcast when auto-login times out.
 * `router` is injected in the constructor.
 */
internal class AutoLoginTimeoutReceiver(
    private val router: DeepLinkRouter
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        PerfAnalyticsInteractor.getInstance().logEvent("AppLaunch", "autoLogin")
        PerfAnalyticsInteractor.getInstance().logValue("AppLaunch", "isAutoLoginTimeOut", 0)
        // Only acts while the router reports auto-login as pending; the flag is cleared and
        // indicators are stopped before the login screen is shown.
        if (router.isAutoLoginPending()) {
            router.setAutoLoginPending(false)
            AppDialogUtilsExtended.stopAllActivityIndicators()
            router.showLoginScreen()
        }
    }

}
