/*
 * Text-typed campaign page item carrying a code length, shown with the jackpot layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class MonoPolyEntryField(@JvmField var codeLength: Int) : CampaignPageItem(CampaignPageItemType.text) {

    override val layout: Int
        get() = R.layout.campaign_monopoly_jackpot
}
