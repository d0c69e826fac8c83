/*
 * Win-list action that opens a link after first passing it through CampaignUtils.getExternalUrl.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class OpenBrowserBehavior(private val url: String?) : WinListBehavior {

    /**
     * True when AppCoreUtils reports the url as empty.
     */
    override val isInvalidDynamicUrl: Boolean
        get() = AppCoreUtils.isEmpty(url)

    override fun execute(fragment: CampaignFragment) {
        val url = url
        fragment.launchUrl(CampaignUtils.getExternalUrl(url))
    }
}
