package com.ralnotra.app.campaigns

import android.os.Bundle
import com.ralnotra.app.fragments.CampaignFragment

/**
 * Opens another page of the campaign that the fragment's page belongs to, by the page's identifier.
 */
class CampaignPageNavigator(private val fragment: CampaignFragment) {

    @JvmOverloads
    fun navigateToIdentifier(identifier: String, extras: Bundle? = null) {
        if (!fragment.isAlive()) {
            return
        }
        fragment.hostingActivity.navigateToIdentifier(fragment.currentPageIdentifier() ?: "", identifier, false, extras, null)
    }
}
