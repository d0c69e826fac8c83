/*
 * Handles the result of the environment change by stopping all loading indicators, whatever the
 * response or exception.
 */
package com.ralnotra.app.fragments

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo

class RDIConfigResponseListener(private val clickListener: RDIConfigClickListener)
    : McDListener<Any> {

    override fun onResponse(
        response: Any?,
        exception: McDException?,
        telemetryData: PerfHttpErrorInfo?
    ) {
        // With no activity it returns at once, so the indicators are not stopped.
        if (clickListener.fragment.currentActivity() == null) {
            return
        }
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }
}
