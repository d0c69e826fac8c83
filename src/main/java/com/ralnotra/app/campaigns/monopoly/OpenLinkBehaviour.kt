/*
 * Win-list action that launches its url exactly as given, with no conversion to an external URL.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class OpenLinkBehaviour(val url: String?) : WinListBehavior {

    override val isInvalidDynamicUrl: Boolean
        get() = AppCoreUtils.isEmpty(url)

    override fun execute(fragment: CampaignFragment) {
        fragment.launchUrl(url)
    }
}
