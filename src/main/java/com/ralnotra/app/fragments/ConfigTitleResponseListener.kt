/*
 * Listens for the config title response and, while the fragment still has an activity, stops all
 * activity indicators, whatever the response or error.
 */
package com.ralnotra.app.fragments

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo

internal class ConfigTitleResponseListener(private val listener: AboutVersionFragment.ConfigTitleClickListener) : McDListener<Any> {

        override fun onResponse(response: Any?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            // A fragment with no activity is detached, so nothing is done.
            if (listener.fragment.activity == null) {
                return
            }

            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
    }
