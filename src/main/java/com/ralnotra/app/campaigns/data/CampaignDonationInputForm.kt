/*
 * Campaign donation form that builds its rows when asked: addFormItems creates a
 * CampaignDonationInputField linked back to this form and, unless skipped, appends the payout
 * fields. Validity, value and error display all pass through to that field, so addFormItems must
 * run before them or the lateinit field throws.
 */
package com.ralnotra.app.campaigns.data

class CampaignDonationInputForm : CampaignFormItem<String>(CampaignPageItemType.donation) {
    private var amountValidationError: String? = null
    @Transient
    private lateinit var codeInputField: CampaignDonationInputField
    @JvmField
    var customDonationHeadline: String? = null
    @JvmField
    var customAmountLabel: String? = null
    @JvmField
    var customButtonLabel: String? = null
    @JvmField
    var remainingWinLabel: String? = null
    @JvmField
    var remainingWinDescription: String? = null
    @JvmField
    var donationHeadline: String? = null
    @JvmField
    var legalIconUrl: String? = null
    @JvmField
    var legalText: CampaignText? = null
    @JvmField
    var payoutFormFields: List<CampaignPageItem> = ArrayList()
    private var skipPayoutFormFields = true

    /**
     * The flag is read only in addFormItems, so it changes only the next list built there.
     */
    fun resetFormItem(skipPayoutFormFields: Boolean) {
        this.skipPayoutFormFields = skipPayoutFormFields
        allItems = null
    }

    /**
     * Every call builds a new field, so the earlier field's value and valid are not carried over.
     */
    override fun addFormItems(allItems: ArrayList<CampaignPageItem>) {
        codeInputField = CampaignDonationInputField(
            CampaignPageItemType.donation,
            legalIconUrl, legalText, this, amountValidationError,
            getDonationComponentLabels()
        )

        allItems.add(codeInputField)
        if (!skipPayoutFormFields) {
            allItems.addAll(payoutFormFields)
        }
    }

    override fun getValue(): String? = codeInputField.value

    override fun isValid(): Boolean = codeInputField.valid

    override fun setShowErrors(showErrors: Boolean) {
        codeInputField.showErrors = showErrors
    }

    /**
     * Builds a new map each call, so later label changes never reach a field already built; unset
     * labels stay as null entries.
     */
    fun getDonationComponentLabels() : HashMap<String, String?> {
        val donationLabels = HashMap<String, String?>()
        donationLabels["donationHeadline"] = donationHeadline
        donationLabels["customDonationHeadline"] = customDonationHeadline
        donationLabels["customButtonLabel"] = customButtonLabel
        donationLabels["remainingWinLabel"] = remainingWinLabel
        donationLabels["remainingWinDescription"] = remainingWinDescription
        donationLabels["customAmountLabel"] = customAmountLabel

        return donationLabels
    }
}
