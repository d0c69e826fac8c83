/*
 * Holds optional previous and next winner page names for a navigation row, and builds deep links
 * to winner pages.
 */
package com.ralnotra.app.campaigns.data

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.ralnotra.app.R

class CampaignWinnerNav: CampaignPageItem {

    @Nullable
    @JvmField
    var previousWinnerPage: String? = null

    @Nullable
    @JvmField
    var nextWinnerPage: String? = null

    constructor(previousWinnerPage: String?, nextWinnerPage: String?) : super(CampaignPageItemType.winnerNav) {
        this.previousWinnerPage = previousWinnerPage
        this.nextWinnerPage = nextWinnerPage
    }

    override val layout: Int get() {
        return R.layout.campaign_winner_nav
    }

    companion object {
        @JvmStatic
        fun linkToWinnerPage(@NonNull campaignName: String, pageName: String?): String {
            return String.format("exampleapp://campaignWinners/%s/%s", campaignName, pageName)
        }
    }
}
