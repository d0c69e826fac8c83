/*
 * Handles the outcome of a dashboard refresh. Errors are logged and recorded with performance
 * analytics, and a response triggers the opt-in sheet.
 */
package com.ralnotra.homedashboard.activity

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class RefreshDashboardObserver(private val activity: HomeDashboardActivity) :
    McDObserver<Pair<Boolean, McDException>>() {

    override fun onError(ex: McDException) {
        McDLog.e(ex.message)
        PerfAnalyticsInteractor.getInstance().recordError(ex, null)
    }

    override fun onResponse(status: Pair<Boolean, McDException>) {
        // The status pair is never read, so every response leads to the opt-in sheet trigger.
        HomeDashboardActivity.triggerShowOptInSheet(activity)
    }
}
