/*
 * Donation entry row of a campaign page, carrying legal content, labels and the input state that
 * its owning CampaignDonationInputForm reads.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class CampaignDonationInputField(
    type: CampaignPageItemType,
    val legalIconUrl: String?,
    val legalText: CampaignText?,
    @JvmField @Transient var inputForm: CampaignDonationInputForm,
    val amountValidationError: String?,
    @Transient val donationLabel: HashMap<String, String?>
) : CampaignPageItem(type) {
    override val layout: Int
        get() = R.layout.monopoly_donation_form

    @Transient
    @get:JvmName("isShowErrors")
    var showErrors = false
    /**
     * valid and value start as false and null, and the owning form's isValid and value return them
     * directly.
     */
    @JvmField
    @Transient
    var valid = false
    private var allowedCharacters = "digits"
    fun getAllowedCharacters(): CodeInputPageItem.Allowed {
        return CodeInputPageItem.Allowed.parse(allowedCharacters)
    }
}
