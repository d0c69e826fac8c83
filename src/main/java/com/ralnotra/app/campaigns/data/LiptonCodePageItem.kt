/*
 * Page item for a code-entry campaign that expands itself into an ordered list of child items. The
 * entry form is added only when codeInput has a non-negative codeLength and its criteria pass at
 * the current date. The form is a bold title, the code field, a terms agreement option, a submit
 * button, the disclaimer and a separator. A subtle FAQ button is added last in both cases.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignTimeUtil

class LiptonCodePageItem : CampaignPageItem(CampaignPageItemType.liptonCode) {

    override val layout: Int
        get() = R.layout.lipton_code

    fun getItems(): List<CampaignPageItem> {
        val items = ArrayList<CampaignPageItem>()
        // codeInput must be assigned before this call, or accessing the lateinit property throws;
        // a negative codeLength such as -1 skips the form.
        if (codeInput.codeLength >= 0 && CampaignCriteria.met(this.codeInput, CampaignTimeUtil.nowDate())) {
            items.add(CampaignText(CampaignText.Style.bold, this.titleDefault))
            // codeInputPageItem is set only here, so reading it before a call that enters this
            // branch throws; each such call replaces it.
            this.codeInputPageItem = CodeInputPageItem(this.codeInput)
            items.add(this.codeInputPageItem)
            val checkbox = CampaignFormSelection()
            checkbox.maxItems = 1
            val agreeOption = CampaignFormSelectionOption()
            val agreeLabel = CampaignText(CampaignText.Style.bold, this.termsAndConditions.text.text, this.termsAndConditions.text.links)
            // The label's parent is a selection limited to one item, and the agree option is
            // enabled from the start.
            agreeLabel.parent = checkbox
            agreeOption.label = agreeLabel
            agreeOption.isEnabled = true
            items.add(agreeOption)
            items.add(CampaignSubmitButton(null, this.submitButtonLabel, null, null, null, null))
            items.add(CampaignText(this.disclaimer))
            items.add(CampaignSeparator())
        }
        // Added outside the condition, so the returned list always has at least this button.
        val discoverButton = CampaignButton()
        discoverButton.text = this.faqButtonLabel
        discoverButton.url = this.faqURL
        discoverButton.style = CampaignButton.Style.subtle
        items.add(discoverButton)
        return items
    }

    @JvmField var titleDefault: String? = null
    lateinit var codeInput: CodeInput
    lateinit var codeInputPageItem: CodeInputPageItem
    lateinit var termsAndConditions: CampaignLinkText
    @JvmField var disclaimer: String? = null
    @JvmField var uploadCodeURL: String? = null
    @JvmField var getUserStateURL: String? = null
    @JvmField var submitButtonLabel: String? = null
    @JvmField var faqURL: String? = null
    @JvmField var faqButtonLabel: String? = null
    @JvmField var titleWins: String? = null
    @JvmField var winButtonLabel: String? = null
}
