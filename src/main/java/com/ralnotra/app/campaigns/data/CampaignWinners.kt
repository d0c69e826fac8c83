/*
 * Serializable data for a campaign winners page; getBox returns a box whose headline is never
 * null, falling back to a localized congratulations text.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.io.Serializable

open class CampaignWinners : Serializable {
    @JvmField var pageIdentifier: String? = null
    @JvmField var items: List<CampaignPageItem> = emptyList()
    @JvmField var headerImageURL: String? = null
    @JvmField var box: CampaignBoxItem? = null
    @JvmField var names: List<String> = emptyList()

    /**
     * The local variable shadows the field, so the field is not reassigned here; the default
     * headline is set on the object that cloneItem returns.
     */
    open fun getBox(): CampaignBoxItem {
        var box = box
        if (box == null) {
            box = CampaignBoxItem()
        } else {
            box = box.cloneItem()
        }
        if (box.headline == null) {
            box.headline = CampaignText(ApplicationContext.getContext().getString(R.string.campaign_winner_congratulations))
        }
        return box
    }
}
