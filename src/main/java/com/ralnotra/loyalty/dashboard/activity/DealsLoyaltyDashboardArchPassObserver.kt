/*
 * Applies the nearest store's loyalty support to the ArchPass state, passing the answer through
 * together with the activity.
 */
package com.ralnotra.loyalty.dashboard.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil

internal class DealsLoyaltyDashboardArchPassObserver(private val activity: DealsLoyaltyDashboardActivity) : McDObserver<Boolean>() {

    override fun onResponse(isNearestStoreSupportsLoyalty: Boolean) {
        ArchPassUtil.updateArchPassState(activity, isNearestStoreSupportsLoyalty, 9)
    }

    /**
     * A failed lookup does not update the state; it only sets the ArchPass string to false.
     */
    override fun onError(e: McDException) {
        ArchPassUtil.setArchPassString(false)
    }

}
