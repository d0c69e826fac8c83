/*
 * Builds a one-page campaign that shows an error in place of a failed one. The message comes from
 * the caller, or from a generic string resource with the campaign and page names filled in. It is
 * reported to CampaignAnalytics, then wrapped in a page marked with ERROR_PAGE_IDENTIFIER, whose
 * headline comes from resources and whose single box holds the message.
 */
package com.ralnotra.app.campaigns

import android.content.Context

import androidx.annotation.StringRes

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignBoxItem
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignHeadline
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CampaignText

class ErrorCampaignBuilder(
    @JvmField var context: Context
) {
    companion object {
        /**
         * Page identifier that marks the generated page as an error page.
         */
        const val ERROR_PAGE_IDENTIFIER = "#error"
    }

    /**
     * Adds one text item per throwable in the cause chain, outermost first, stopping at the first
     * null cause.
     */
    private fun addErrorDetails(items: MutableList<CampaignPageItem>, errorDetails: Throwable?) {
        var error = errorDetails
        while (error != null) {
            items.add(CampaignText(error.message))
            error = error.cause
        }
    }

    fun buildErrorCampaign(
        campaignName: String?,
        pageName: String?,
        errorMessage: String?,
        errorDetails: Throwable?
    ): CampaignData {
        // Placeholders are replaced literally, and null names become empty. For example, "Failed
        // [campaignName]/[pageName]" with campaignName "spring" and a null pageName gives "Failed
        // spring/".
        val message: String = (errorMessage ?: getString(R.string.campaign_error_generic))
            .replace("[campaignName]", campaignName ?: "")
            .replace("[pageName]", pageName ?: "")

        // The final message is reported as an exception before any page is built.
        CampaignAnalytics.handleError(CampaignResponseException(message))

        val campaignData = CampaignData()
        campaignData.style = CampaignStyle()

        val page = CampaignPage()
        page.identifier = ERROR_PAGE_IDENTIFIER

        val headline = CampaignHeadline()
        page.headline = headline
        headline.headline = getString(R.string.campaign_error_generic_headline)
        headline.afterHeadline = getString(R.string.campaign_error_generic_message)

        val item = CampaignBoxItem()
        item.text = CampaignText(message)
        page.items = arrayListOf(item)

        campaignData.pages = arrayListOf(page)
        // Runs only after the pages list is assigned, so it sees the complete campaign.
        campaignData.postProcess()
        return campaignData
    }

    private fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
