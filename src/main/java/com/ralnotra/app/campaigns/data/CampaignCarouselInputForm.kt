/*
 * Wraps one carousel page item as a form item, copying its identifier and criteria and reporting
 * the carousel's value as the form value.
 */
package com.ralnotra.app.campaigns.data

class CampaignCarouselInputForm(val carousel: CampaignPageItem):CampaignFormItem<String>(CampaignPageItemType.carousel) {

    @Transient
    var showErrors:Boolean?=null

    init {
        applyBoxStyle = false
        identifier = carousel.identifier
        criteria = carousel.criteria
        showErrors = false
    }

    override fun isValid(): Boolean {
        // Valid once the carousel holds any non-null value, even an empty one, though getValue
        // maps null to an empty string.
        return carousel.value != null
    }

    override fun setShowErrors(showErrors: Boolean) {
        this.showErrors = showErrors
    }

    override fun getValue(): String {
        return carousel.value ?: ""
    }

    override fun addFormItems(allItems: java.util.ArrayList<CampaignPageItem>) {
        allItems.add(carousel)
    }
}
