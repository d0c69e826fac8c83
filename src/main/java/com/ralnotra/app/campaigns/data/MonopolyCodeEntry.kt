/*
 * A campaign page item that holds the settings for a code-entry form and builds, on demand, the
 * list of page items that show it. Each read of `items` clears and refills one reused list. The
 * list stays empty when the code input's criteria are not met at the current time. Otherwise it
 * holds a bold title, a code input field from addFormItems, one terms option, a submit button and
 * a disclaimer. getInputValue and setShowErrors use the field made during that build, so `items`
 * or addFormItems must run before them.
 */
package com.ralnotra.app.campaigns.data

import android.text.TextUtils

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignTimeUtil

class MonopolyCodeEntry : CampaignPageItem(
    CampaignPageItemType.monopolyCodeEntry
) {

    var jackpotPage: String? = null

    var instantPage: String? = null

    var winButtonLabel: String? = null

    var collectPage: String? = null

    var titleDefault: String? = null

    var shouldAcceptTermsAndConditions: Boolean = true

    var termsAndConditions: CampaignLinkText? = null

    var submitButtonLabel: String? = null

    var disclaimer: String? = null

    var faqButtonLabel: String? = null

    var uploadCodeURL: String? = null

    var faqURL: String? = null

    var titleWins: String? = null

    private var allItems: ArrayList<CampaignPageItem?>? = null

    var directPayoutPrizes: ArrayList<String?>? = null

    var prizeCollectionPage: String? = null

    var participatingImageURL: String? = null

    var getUserStateURL: String? = null

    var codeInput: CodeInput? = null

    @Transient
    var codeInputField: CampaignCodeInputField? = null

    var isCodeEntryHidden: Boolean = false

    var infoButton: InfoButton? = null

    override val layout: Int
        get() = R.layout.monopoly_code_entry

    val items: List<CampaignPageItem?>?
        get() {
            // The item list is reused between calls and rebuilt each time
            if (allItems != null) {
                allItems!!.clear()
            } else {
                allItems = ArrayList()
            }
            val items: MutableList<CampaignPageItem?> = allItems!!
            // When the criteria fail, the cleared list is returned empty, so an earlier build's
            // items do not survive.
            if (!CampaignCriteria.met(codeInput, CampaignTimeUtil.nowDate())) {
                return items
            }

            /* Non header like title */
            val titleWithOpenSans = CampaignText(CampaignText.Style.bold, titleDefault)
            items.add(titleWithOpenSans)
            // Appends straight to allItems, the same list as `items`, so the field lands right
            // after the title.
            addFormItems()
            val selection = CampaignFormSelection()
            // The selection is never added to the list; it only serves as the parent of the terms
            // label below.
            selection.maxItems = 1

            /* T&C Option */run {
                val option = CampaignFormSelectionOption()
                // Throws if termsAndConditions is null once the criteria pass.
                val label = termsAndConditions!!.text

                val termsLabel = CampaignText(CampaignText.Style.bold, label.text, label.links)
                termsLabel.parent = selection
                option.label = termsLabel
                
                option.isEnabled = true
                items.add(option)
            }

            /* Submit button */
            items.add(CampaignSubmitButton(null, submitButtonLabel, null, null, null, null))

            /* Disclaimer */
            items.add(CampaignText(disclaimer))
            return items
        }

    fun addFormItems() {
        // codeInput must be non-null here; each call replaces the field, dropping any value typed
        // into the old one.
        codeInputField = CampaignCodeInputField(
            CampaignPageItemType.monopolyCodeEntry,
            identifier, codeInput!!.required, codeInput!!.codeLength,
            codeInput!!.minCodeLength, codeInput!!.maxCodeLength, codeInput!!.ignoreFormatting
        )
        allItems!!.add(codeInputField)
    }

    fun getInputValue(): String? {
        return codeInputField!!.value
    }

    fun setShowErrors(showErrors: Boolean) {
        codeInputField!!.setShowErrors(showErrors)
    }

    val isUniversal: Boolean
        get() = !TextUtils.isEmpty(jackpotPage) && !TextUtils.isEmpty(instantPage) && !TextUtils.isEmpty(
            collectPage
        ) && !TextUtils.isEmpty(prizeCollectionPage)

}
