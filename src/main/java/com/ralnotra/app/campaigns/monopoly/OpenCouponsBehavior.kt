/*
 * Win-list action that opens the fixed deals deep link; with no dynamic URL, it is never invalid.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.fragments.CampaignFragment

class OpenCouponsBehavior : WinListBehavior {

    override val isInvalidDynamicUrl: Boolean
        get() = false

    override fun execute(fragment: CampaignFragment) {
        fragment.launchUrl("mcdmobileapp://deals")
    }
}
