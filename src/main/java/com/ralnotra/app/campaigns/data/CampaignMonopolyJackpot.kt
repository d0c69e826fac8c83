/*
 * Holds the settings of a jackpot campaign item and builds page-item lists from them. getItems
 * builds an optional title, a code input field when codeLength is nonzero, a terms option with a
 * required-error text when the user has not participated, then an optional submit button and
 * disclaimer. getNotLoggedInItems returns a single button plus the disclaimer, and
 * getParticipatedItems returns the participating title and the code field. termsAndConditions must
 * be assigned before getItems(false) runs.
 */
package com.ralnotra.app.campaigns.data

import android.text.TextUtils
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.io.Serializable

class CampaignMonopolyJackpot : CampaignPageItem(CampaignPageItemType.monopolyJackpot) {
    /**
     * A value of 0 leaves the code input field out of both getItems and getParticipatedItems;
     * minCodeLength and maxCodeLength are passed to the field as they are.
     */
    var codeLength: Int = 0
    var minCodeLength: Int = 0
    var maxCodeLength: Int = 0
    var getUserStateURL: String? = null
    var uploadJackpotCodeURL: String? = null
    var uploadAccountURL: String? = null
    var uploadDonationURL: String? = null
    var getWinnersURL: String? = null
    var timeSyncURL: String? = null
    var firstNotification: JackpotNotification? = null
    var secondNotification: JackpotNotification? = null
    var notWon: String? = null
    var winNotified: String? = null
    var winPayed: String? = null
    var winDonated: String? = null
    var disclaimer: String? = null
    var titleParticipating: String? = null
    var titleDefault: String? = null
    var titleWins: String? = null
    var winPayoutButtonLabel: String? = null
    var participatingImageURL: String? = null
    var directPayoutPrizes: ArrayList<String>? = null
    var ignoreFormatting = false
    /**
     * Read only in getItems when alreadyParticipated is false, so an unassigned value throws there
     * and nowhere else.
     */
    lateinit var termsAndConditions: CampaignLinkText
    var submitButtonLabel: String? = null

    override val layout: Int
        get() = R.layout.campaign_monopoly_jackpot

    fun getUserStateURL(): String? = getUserStateURL

    fun getWinnersURL(): String? = getWinnersURL

    fun getItems(alreadyParticipated: Boolean): List<CampaignPageItem> {
        val items = ArrayList<CampaignPageItem>()

        if (!TextUtils.isEmpty(titleDefault)) {
            items.add(CampaignText(CampaignText.Style.normal, titleDefault))
        }

        if (codeLength != 0) {
            items.add(CampaignCodeInputField(CampaignPageItemType.monopolyCodeInput, "", required = true, codeLength = codeLength, minCodeLength = minCodeLength, maxCodeLength = maxCodeLength, ignoreFormatting = ignoreFormatting))
        }

        // Terms and conditions are only asked for when the user has not participated yet
        if (!alreadyParticipated) {
            // Adding terms checkbox (or radiobutton)
            if (!TextUtils.isEmpty(termsAndConditions.text.text)) {
                // Only the option is added to the list; the selection, limited to one item, is
                // reached through the parent links of the option and its label.
                var selection = CampaignFormSelection()
                selection.maxItems = 1
                var option = CampaignFormSelectionOption()
                var originalText = termsAndConditions.text
                // A new CampaignText is built from the original text and links, so setting its
                // parent leaves termsAndConditions.text unchanged.
                var linkText = CampaignText(CampaignText.Style.normal, originalText.text, originalText.links)
                linkText.parent = selection
                option.label = linkText
                option.isEnabled = true
                option.parent = selection
                items.add(option)

                // Added directly after the option; it uses the option error layout and carries the
                // error string resource as its identifier.
                val error = CampaignText(ApplicationContext.getContext().getString(R.string.campaign_form_selection_error_required), R.layout.campaign_list_item_option_error, null)
                error.identifier = ApplicationContext.getContext().resources.getString(R.string.error)
                items.add(error)
            }
        }

        if (!TextUtils.isEmpty(submitButtonLabel)) {
            // Only the label is set here; the other arguments are empty strings or null.
            items.add(CampaignSubmitButton("", submitButtonLabel, "", null, null, null))
        }

        if (!TextUtils.isEmpty(disclaimer)) {
            items.add(CampaignText(CampaignText.Style.disclaimer, disclaimer))
        }

        return items
    }

    fun getNotLoggedInItems(): List<CampaignPageItem> {
        val items = ArrayList<CampaignPageItem>()

        // split always yields at least one element, so index 0 is the whole string when it has no
        // comma, e.g. "A,B" gives the label "A".
        val buttonTitle = ApplicationContext.getContext().resources.getString(R.string.reg_or_log_in_for_feedback_notification).split(",")
        items.add(CampaignSubmitButton(null, buttonTitle[0], null, null, null, null))

        if (!TextUtils.isEmpty(disclaimer)) {
            items.add(CampaignText(CampaignText.Style.disclaimer, disclaimer))
        }

        return items
    }

    /**
     * Builds the same code field as getItems, but with titleParticipating and without terms,
     * submit button or disclaimer.
     */
    fun getParticipatedItems(): List<CampaignPageItem> {
        val items = ArrayList<CampaignPageItem>()

        if (!TextUtils.isEmpty(titleParticipating)) {
            items.add(CampaignText(CampaignText.Style.normal, titleParticipating))
        }

        if (codeLength != 0) {
            items.add(CampaignCodeInputField(CampaignPageItemType.monopolyCodeInput, "", required = true, codeLength = codeLength, minCodeLength = minCodeLength, maxCodeLength = maxCodeLength, ignoreFormatting = ignoreFormatting))
        }

        return items
    }

    ////////////////////////// HELPERS ////////////////////////////////////////////

    inner class JackpotNotification : Serializable {
        /**
         * isValid checks only title, body and url, so a notification can be valid while isEnabled
         * is false.
         */
        var isEnabled: Boolean = false
        var title: String? = null
        var body: String? = null
        var url: String? = null

        /**
         * Checks whether title, body and url of the notification are all set.
         */
        val isValid: Boolean
            get() = !(title == null || body == null || url == null)
    }

    companion object {
        const val monopolyJackpot = "monopolyJackpot"
    }
}
