package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Opens the deal that a content button unlocks: the deals screen starts with the offer proposition
 * id (offerPropId) and the button's link (DEEP_LINK_URI), as a deal deep link does.
 */
class UnLockOffersImplementation {

    fun getDealDetails(offerPropId: Int, activity: Activity, deepLink: String?) {
        val intent = Intent()
        intent.putExtra("offerPropId", offerPropId)
        intent.putExtra("DEEP_LINK_URI", deepLink)
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()) {
            DataSourceHelper.getDealModuleInteractor().launchNonLoyaltyDealsActivity(intent, activity)
        } else {
            DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, activity, -1, false)
        }
    }
}
