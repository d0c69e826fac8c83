/*
 * Models a campaign form whose rendered items are either its fields plus a submit button or a
 * boxed confirmation view, chosen by a participation flag. getItemsToRender builds that list
 * lazily and caches it. setParticipating clears the cache when the flag changes, so the next
 * render rebuilds it. Only the flag goes into and comes back from the saved Bundle. The callback
 * held at build time is the one given to the submit button, and checkParticipation asks a callback
 * whether the user has already taken part.
 */
package com.ralnotra.app.campaigns.data

import android.os.Bundle
import android.text.TextUtils

import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext

class CampaignForm : CampaignPageItemContainer, StatefulItem {
    @Transient
    private val state = Bundle()
    var apiOptions: ApiOptions? = null
    var checkParticipation = false
    var checkParticipationURL: String? = null
    var timeoutIdentifier: String? = null
    var isSystemForm = false

    var allowMultiDaySubmissions: Boolean = false
    var fullDonationPage: String? = null
    var mixedDonationPage: String? = null

    var confirmationText: CampaignText? = null
    var confirmationItems = emptyList<CampaignPageItem>()
    var confirmationHeadline: String? = null
    var confirmationHeaderImageURL: String? = null
    var confirmationShowConfetti = true

    var confirmationIdentifier: String? = null
    var confirmationOverlay: String? = null
    var submitButtonLabel: String? = null
    var submitURL: String? = null
    var submitImageURL: String? = null
    var submitIconImageURL: String? = null
    var submitIconImageAlignment: String? = null
    var submitButtonStyle: String? = null

    @Transient
    private var participationCallback: ParticipationCallback? = null
    @Transient
    private var allItems: MutableList<CampaignPageItem>? = null
    @Transient
    private var isParticipating: Boolean = false

    constructor() : super(CampaignPageItemType.form)

    /**
     * Requires page to be set, since the !! throws otherwise; the key is the page identifier
     * followed by ".form".
     */
    override fun stateIdentifier() = "${page!!.getIdentifier()}.form"

    /**
     * The same Bundle instance is reused and returned on every call, with only the participation
     * flag written into it.
     */
    override fun saveState(): Bundle {
        state.putBoolean(CampaignForm.IS_PARTICIPATING, isParticipating)

        return state
    }

    /**
     * A Bundle without the key yields false, so the form shows its fields and submit button.
     */
    override fun restoreState(state: Bundle) {
        isParticipating = state.getBoolean(CampaignForm.IS_PARTICIPATING)
    }

    companion object {
        const val IS_PARTICIPATING = "isParticipating"
    }


    /**
     * Exposes only the form's own items, not the submit button or confirmation items added while
     * rendering.
     */
    override fun getAllContainingItemsList(): List<List<CampaignPageItem>> {
        return arrayListOf(items)
    }


    override fun getItemsToRender(): List<CampaignPageItem> {
        // The list stays cached until setParticipating changes the flag, so a callback set after
        // the first build does not reach the existing submit button.
        if (allItems == null) {
            allItems = mutableListOf()

            if (isParticipating) {
                // user has participated, show confirmation
                addConfirmationItems()
            } else {
                allItems!!.addAll(this.items)
                // add submit button
                allItems!!.add(
                        CampaignSubmitButton(
                                page!!.getIdentifier(),
                                submitButtonLabel,
                                submitURL,
                                apiOptions,
                                this, participationCallback, submitImageURL, submitIconImageURL)
                )
            }
        }
        return allItems ?: listOf()
    }

    fun setParticipationCallback(callback: ParticipationCallback?) {
        this.participationCallback = callback
    }

    fun isNotParticipating() = !isParticipating

    /**
     * Returns true only on a real change: going from false to true drops the cache so the next
     * render builds the confirmation box, while passing the current value keeps the cache and
     * returns false.
     */
    fun setParticipating(value: Boolean): Boolean {
        if (isParticipating != value) {
            isParticipating = value
            allItems = null
            return true
        }
        return false
    }

    /**
     * Changes the page as well: it may replace the header image and always sets showConfetti.
     */
    private fun addConfirmationItems() {
        // override header image, if set
        if (!TextUtils.isEmpty(confirmationHeaderImageURL)) {
            page!!.headerImageURL = confirmationHeaderImageURL
        }

        // confirmation headline/text falls back to a default string if missing.
        if (TextUtils.isEmpty(confirmationHeadline)) {
            // The default is stored back into the field, so later rebuilds keep it.
            confirmationHeadline = ApplicationContext.getContext().getString(R.string.campaign_form_confirmation_headline)
        }
        this.page!!.showConfetti = confirmationShowConfetti

        val confirmationHeadlineText = CampaignText(CampaignText.Style.headline, confirmationHeadline)

        val boxContainer = CampaignBoxItem()
        val confirmationItemsInsideBox = mutableListOf<CampaignPageItem>()
        boxContainer.items = confirmationItemsInsideBox
        confirmationItemsInsideBox.add(confirmationHeadlineText)
        // A missing or empty confirmation text is likewise replaced for good by the default string
        // resource.
        if (confirmationText == null || TextUtils.isEmpty(confirmationText!!.text.text)) confirmationText = CampaignText(ApplicationContext.getContext().getString(R.string.campaign_form_confirmation_text))
        confirmationItemsInsideBox.add(confirmationText!!)
        confirmationItemsInsideBox.addAll(confirmationItems)
        // The box is the only item added in this state, so the regular form items are hidden.
        allItems!!.add(boxContainer)
    }

    fun checkParticipation(callback: ParticipationCallback?) {
        // Asks only when checking is enabled, the form is not yet participating and a callback
        // exists, passing false as the current state.
        if (checkParticipation && !isParticipating && callback != null) {
            callback.checkParticipating(page!!.getIdentifier(), this, false)
        }
    }

    interface ParticipationCallback {
        fun onSubmit(identifier: String?, form: CampaignForm, values: Map<String?, Any?>?)
        fun onFieldInvalid(form: CampaignForm?, item: CampaignFormItem<*>)
        fun checkParticipating(identifier: String?, form: CampaignForm, participating: Boolean)
    }
}
