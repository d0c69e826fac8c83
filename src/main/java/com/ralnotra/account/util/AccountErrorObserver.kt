/*
 * Observes Boolean results but acts only on failure: each error is logged and then recorded with
 * performance analytics, and successful responses are ignored.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Observer that logs and reports errors
 */
class AccountErrorObserver : McDObserver<Boolean>() {
    override fun onError(exception: McDException) {
        // Logs under AccountHelperExtended's tag, with the exception's message and the exception
        // itself.
        McDLog.error(AccountHelperExtended.TAG, exception.message, exception)
        PerfAnalyticsInteractor.getInstance().recordError(exception, null)
    }

    override fun onResponse(response: Boolean) {
        /** intentionally left blank */
    }
}
