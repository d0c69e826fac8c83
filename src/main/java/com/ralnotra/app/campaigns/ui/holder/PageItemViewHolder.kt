package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * Holder of a row that shows one campaign page item of type T, drawn in the campaign's style. V is
 * the type of the data a dynamic item loads (Void when it loads none).
 */
open class PageItemViewHolder<T : CampaignPageItem, V>(itemView: View?, @JvmField val campaignStyle: CampaignStyle) :
    ViewHolder<PageItem<T>>(itemView!!) {

    /**
     * The page item of the bound row, or null while unbound.
     */
    val data: T?
        get() = item?.data

    /** The analytics of the page the row is on; the adapter sets it. */
    var analytics: CampaignAnalytics? = null

    /** Reports a click in the row (its label and the url it opens). */
    fun trackClick(label: String?, url: String?) {
        analytics?.trackClick(label, url)
    }
}
