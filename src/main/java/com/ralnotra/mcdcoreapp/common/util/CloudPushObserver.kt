/*
 * Ignoring the Boolean's value, each successful response triggers processEvent(null) on the cloud
 * push helper interactor; errors are only passed to McDLog.d.
 */
package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

internal class CloudPushObserver : McDObserver<Boolean>() {
    override fun onResponse(@NonNull response: Boolean) {
        // Both true and false reach this call.
        DataSourceHelper.getCloudPushHelperInteractor().processEvent(null)
    }

    override fun onError(@NonNull ex: McDException) {
        McDLog.d(ex)
    }

}
