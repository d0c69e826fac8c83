/*
 * A campaign page item shown as a submit button that either validates and collects its attached
 * form or, when it has no form, hands the fragment to a separate submit handler. submit passes the
 * form's rendered items to getFormData. getFormData flattens nested containers, keeps only items
 * whose criteria are met now, marks every invalid item to show errors and reports the first
 * invalid one to the participation callback. Only a fully valid form yields a map of identifier to
 * value. submitSystemForm skips the form and only notifies the overlay submit listener.
 */
package com.ralnotra.app.campaigns.data

import androidx.collection.ArrayMap
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.ui.holder.SubmitButtonViewHolder
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.CampaignOverLayFragment

class CampaignSubmitButton : CampaignPageItem {
    /**
     * Passed back to the participation callback on submit so it can tell which page submitted.
     */
    @JvmField
    var pageIdentifier: String?

    override val layout: Int get() = R.layout.campaign_list_item_button_submit

    @JvmField
    var submitButtonLabel: String?
    @JvmField
    var submitURL: String?
    @JvmField
    var apiOptions: ApiOptions? = null
    /**
     * Fixed at construction; while it is non-null, submit uses it and never consults
     * submitHandler.
     */
    @JvmField
    val campaignForm: CampaignForm?
    @JvmField
    var participationCallback: CampaignForm.ParticipationCallback? = null
    @JvmField
    var submitImageURL: String? = null
    @JvmField
    var iconImageURL: String? = null
    /**
     * Used only by submitSystemForm, which always calls it with a null argument.
     */
    @JvmField
    var onOverlaySubmit: CampaignOverLayFragment.OnOverlaySubmit? = null
    /**
     * Used by submit only when campaignForm is null; it receives the fragment instead of form
     * data.
     */
    @JvmField
    var submitHandler: CodeEntryPageItem.SubmitHandler? = null

    /**
     * The page item type is always submitButton, whichever constructor is used.
     */
    constructor(pageIdentifier: String?, submitButtonLabel: String?,
                submitURL: String?, apiOptions: ApiOptions?, campaignForm: CampaignForm?,
                participationCallback: CampaignForm.ParticipationCallback?, submitImageURL: String?,
                iconImageURL: String?) : super(CampaignPageItemType.submitButton) {
        this.pageIdentifier = pageIdentifier
        this.submitButtonLabel = submitButtonLabel
        this.submitURL = submitURL
        this.apiOptions = apiOptions
        this.campaignForm = campaignForm
        this.participationCallback = participationCallback
        this.submitImageURL = submitImageURL
        this.iconImageURL = iconImageURL
    }

    /**
     * Shorter constructor that leaves both image URLs null.
     */
    constructor(pageIdentifier: String?, submitButtonLabel: String?, submitURL: String?,
                apiOptions: ApiOptions?, submit: CampaignForm?, participationCallback: CampaignForm.ParticipationCallback?) :
            this(pageIdentifier, submitButtonLabel, submitURL, apiOptions, submit, participationCallback, null, null)

    /**
     * A null fragment makes this a no-op even when a form is attached, so no validation or error
     * flagging runs.
     */
    fun submit(campaignFragment: CampaignFragment?) {
        if (campaignFragment == null) {
            return
        }
        if (campaignForm != null) {
            // formData is null when any field is invalid, and onSubmit below is still called in
            // that case, receiving the null.
            val formData = getFormData(campaignForm!!.getItemsToRender())
            if (participationCallback != null) {
                participationCallback!!.onSubmit(pageIdentifier, campaignForm!!, formData)
            }
        } else if (submitHandler != null) {
            submitHandler!!.onSubmit(campaignFragment)
        }
    }

    // Collects the form items whose criteria are met, descending into containers.
    private fun getAllFormItems(items: List<CampaignPageItem>): List<CampaignFormItem<*>> {
        val formItems = ArrayList<CampaignFormItem<*>>()
        for (item in items) {
            // An item whose criteria are not met is skipped together with everything nested inside
            // it.
            if (!CampaignCriteria.isNowMet(item)) {
                continue
            }
            if (item is CampaignFormItem<*>) {
                formItems.add(item)
            }
            // An item can be both a form item and a container; it is then added and also searched.
            if (item is CampaignPageItemContainer) {
                val container = item
                formItems.addAll(getAllFormItems(container.getItemsToRender()!!))
            }
        }
        return formItems
    }

    /**
     * Flags every invalid item, not just the first, so all errors become visible at once.
     */
    private fun flagFormErrors(items: List<CampaignFormItem<*>>) {
        for (item in items) {
            if (!item.isValid()) {
                item.setShowErrors(true)
            }
        }
    }

    /**
     * Uses the depth-first, parent-before-children order produced by getAllFormItems.
     */
    private fun getFirstError(items: List<CampaignFormItem<*>>): CampaignFormItem<*>? {
        for (item in items) {
            if (!item.isValid()) {
                return item
            }
        }
        return null
    }

    // Returns null when a form item is invalid, after reporting the first invalid one.
    fun getFormData(pageItems: List<CampaignPageItem>): ArrayMap<String?, Any?>? {
        // For a field A and a container holding B and C, with B invalid, items is [A, B, C]; B
        // shows its errors, onFieldInvalid receives B and null is returned.
        val items = getAllFormItems(pageItems)
        flagFormErrors(items)
        val invalidItem = getFirstError(items)
        if (invalidItem != null) {
            if (participationCallback != null) {
                participationCallback!!.onFieldInvalid(campaignForm, invalidItem)
            }
            return null
        }
        // If two items share an identifier, the later item's value replaces the earlier one.
        val formData = ArrayMap<String?, Any?>()
        for (item in items) {
            formData.put(item.identifier, item.getValue())
        }
        return formData
    }

    /**
     * Does nothing unless onOverlaySubmit is set; the form is neither validated nor read here.
     */
    fun submitSystemForm(submitButtonViewHolder: SubmitButtonViewHolder) {
        if (onOverlaySubmit != null) {
            onOverlaySubmit!!.onSubmit(null)
        }
    }
}
