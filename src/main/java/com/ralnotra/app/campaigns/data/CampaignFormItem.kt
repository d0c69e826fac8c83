package com.ralnotra.app.campaigns.data

import android.text.TextUtils

/**
 * This represents all form elements present on a form.
 */
abstract class CampaignFormItem<R> @JvmOverloads constructor(type: CampaignPageItemType): CampaignBoxItem(type) {

    /**
     * All form items need to know if they are required or not.
     */
    @JvmField
    var required = false

    /**
     * A cache of all the sub-items for this form element, valid ordering is ensured.
     */
    @Transient
    @JvmField
    var allItems: ArrayList<CampaignPageItem>? = null

    /**
     * Built once and cached in allItems; set allItems to null to force a rebuild. Items always
     * come in this order: headline, text, media, metadata, the subclass's form items, then
     * disclaimer.
     */
    override fun getItemsToRender(): List<CampaignPageItem> {
        if(allItems == null) {
            allItems = ArrayList()
            // validate text elements, add only if exists
            val headline: CampaignText? = this.headline
            // Text blocks with null or empty text are left out. The style is set on the shared
            // object itself, so it applies wherever that object is rendered.
            if(headline != null && !TextUtils.isEmpty(headline.text.text)) {
                headline.style = CampaignText.Style.headline
                allItems!!.add(headline)
            }
            val text: CampaignText? = this.text
            if(text != null && !TextUtils.isEmpty(text.text.text)) {
                text.style = CampaignText.Style.normal
                allItems!!.add(text)
            }
            // media
            val media: CampaignMedia? = this.media
            if(media != null) {
                allItems!!.add(media)
            }
            // metadata
            val metadata: CampaignMetadata? = this.metadata
            if(metadata != null) {
                allItems!!.add(metadata)
            }
            // add the items themselves
            addFormItems(allItems!!)
            // disclaimer
            val disclaimer: CampaignText? = this.disclaimer
            if(disclaimer != null && !TextUtils.isEmpty(disclaimer.text.text)) {
                disclaimer.style = CampaignText.Style.disclaimer
                allItems!!.add(disclaimer)
            }
        }
        // Later calls return this same cached list until allItems is cleared.
        return allItems!!
    }

    /**
     * Children must override this to provide the value of the form element.
     *
     * @return the value of the form element, this depends on the type
     */
    abstract fun getValue(): R?

    /**
     * Children must override this to add their elements to the given list. Note that anything
     * added in this list will be rendered between the [metadata] and the [disclaimer].
     */
    abstract fun addFormItems(items: ArrayList<CampaignPageItem>)

    /**
     * Tells the element if errors should be shown or hidden.
     */
    abstract fun setShowErrors(showErrors: Boolean)

    /**
     * Tells you if this current item is valid for submission.
     */
    abstract fun isValid(): Boolean
}
