/*
 * Wraps one metadata entry: addFormItems builds and lists a CampaignMetadata, and later value,
 * validity and error calls go to it.
 */
package com.ralnotra.app.campaigns.data

/**
 * Form item that wraps a single [CampaignMetadata] entry.
 */
class CampaignMetadataForm(
        type: CampaignPageItemType,
        identifier: String,
        value: String
) : CampaignFormItem<String>(type) {

    /**
     * Fills the inherited fields that addFormItems reads.
     */
    init {
        this.identifier = identifier;
        this.value = value;
    }

    /**
     * Transient, so left out of serialization; null until addFormItems runs.
     */
    @Transient
    private var codeInputField: CampaignMetadata? = null

    /**
     * Add InputFields or CampaignForm items to supplied list.
     */
    override fun addFormItems(allItems: ArrayList<CampaignPageItem>) {
        codeInputField = CampaignMetadata(CampaignPageItemType.metadata, identifier, value!!)
        allItems!!.add(codeInputField!!)
    }

    /**
     * Throws unless addFormItems ran first; so do isValid and setShowErrors.
     */
    override fun getValue(): String? {
        return codeInputField!!.values
    }

    override fun isValid(): Boolean {
        return codeInputField!!.valid
    }

    override fun setShowErrors(showErrors: Boolean) {
        codeInputField!!.showErrors = showErrors
    }
}
