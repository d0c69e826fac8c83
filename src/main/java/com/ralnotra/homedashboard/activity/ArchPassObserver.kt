/*
 * Handles a boolean result saying whether the nearest store supports loyalty, updating ArchPass
 * state on the dashboard activity.
 */
package com.ralnotra.homedashboard.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil

internal class ArchPassObserver(private val activity: HomeDashboardActivity) :
    McDObserver<Boolean>() {
    override fun onError(e: McDException) {
        // Any error clears the ArchPass string flag instead of updating state.
        ArchPassUtil.setArchPassString(false)
    }

    override fun onResponse(isNearestStoreSupportsLoyalty: Boolean) {
        ArchPassUtil.updateArchPassState(activity, isNearestStoreSupportsLoyalty, 1)
    }
}
