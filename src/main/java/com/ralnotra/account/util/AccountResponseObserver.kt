/*
 * Observes Boolean results only to log failures; unlike AccountErrorObserver, nothing goes to
 * analytics and every response is discarded.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver

class AccountResponseObserver : McDObserver<Boolean>() {
    override fun onError(exception: McDException) {
        McDLog.logException(exception)
    }

    override fun onResponse(response: Boolean) {
        /** intentionally left blank */
    }
}
