/*
 * Describes a campaign code-entry page and turns its settings into the list of page items to
 * render. getItems clears and refills allItems with an optional bold title, one code field, an
 * optional terms option, an optional submit button and an optional disclaimer, but only when a
 * length is set and the criteria hold at the current time. Equal min and max lengths above zero
 * give a fixed-length CodeInputPageItem; any other lengths give a free-length
 * CampaignCodeInputField. The built field and button are kept in transient fields, so getValue,
 * isValid and setSubmitButtonHandler depend on getItems having run first.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

open class CodeEntryPageItem : CampaignPageItem(CampaignPageItemType.codeInput) {
    @JvmField var titleDefault: String? = null
    @JvmField var submitButtonLabel: String? = null
    @JvmField var maxCodeLength = 0
    @JvmField var minCodeLength = 0
    @JvmField var codeLength = 0
    @JvmField var style: String? = null
    @JvmField var inputBackgroundImageURL: String? = null
    @JvmField var termsAndConditions: CampaignLinkText? = null
    @JvmField var submitImageURL: String? = null
    private var allowedCharacters: String? = null
    @JvmField var codeUploadUrl: String? = null
    @JvmField var disclaimer: String? = null
    @JvmField var infoButton: InfoButton? = null
    @JvmField var getUserStateURL: String? = null
    @Deprecated("")
    @JvmField var isCaseSensitive = true
    @JvmField var formId: String? = null
    @JvmField var caseSensitivity: CodeInput.CaseSensitivity? = null
    @JvmField var confirmationIdentifier: String? = null
    @JvmField var ignoreFormatting = false
    /**
     * These are skipped by Java serialization and only hold what the latest getItems call built; a
     * call that builds nothing leaves the earlier references in place.
     */
    @Transient @JvmField var plainCodeInputField: CampaignCodeInputField? = null
    @Transient @JvmField var separatorCodeField: CodeInputPageItem? = null
    @Transient private var submitButton: CampaignSubmitButton? = null
    @Transient @JvmField var allItems = ArrayList<CampaignPageItem>()

    override val layout: Int get() {
        return R.layout.campaign_code_entry
    }

    open fun getItems(): List<CampaignPageItem> {
        // The same list instance is returned on every call, so a list a caller got earlier changes
        // when getItems runs again.
        if (!allItems.isEmpty()) {
            allItems.clear()
        }
        // Items are only built when a code length is configured and the criteria currently apply
        if (isValidLength && CampaignCriteria.met(this, CampaignTimeUtil.nowDate())) {
            if (defaultTitle != null) {
                allItems.add(defaultTitle!!)
            }
            if (isFixedLength) {
                val codeField = CodeInputPageItem(toCodeInput())
                separatorCodeField = codeField
                allItems.add(codeField)
            } else {
                val inputField = CampaignCodeInputField(CampaignPageItemType.codeInput,
                        identifier, true, codeLength, minCodeLength, maxCodeLength, ignoreFormatting)
                plainCodeInputField = inputField
                inputField.allowedCharacters = allowedCharacters
                inputField.isCaseSensitive = isCaseSensitive
                inputField.caseSensitivity = caseSensitivity
                allItems.add(inputField)
            }
            if (termsAndConditions != null) {
                // The option's bold label carries the terms text and its links; tcSelection,
                // limited to one item, is attached only as the label's parent and is not added to
                // the list itself.
                var tcSelection = CampaignFormSelection()
                tcSelection.maxItems = 1
                var selectionOption = CampaignFormSelectionOption()
                val linkText = termsAndConditions!!.text
                val label = CampaignText(CampaignText.Style.bold, linkText.text, linkText.links)
                label.parent = tcSelection
                selectionOption.label = label
                selectionOption.isEnabled = true
                allItems.add(selectionOption)
            }
            // Either a label or an image is enough to show the button; it is given codeUploadUrl
            // and kept so that setSubmitButtonHandler can attach a handler later.
            if (submitButtonLabel != null || submitImageURL != null) {
                val button = CampaignSubmitButton(null, submitButtonLabel, codeUploadUrl,
                        null, null, null, submitImageURL, null)
                submitButton = button
                allItems.add(button)
            }
            if (!AppCoreUtils.isEmpty(disclaimer)) {
                allItems.add(CampaignText(CampaignText.Style.disclaimer, disclaimer))
            }
        }
        return allItems
    }

    /**
     * Example: codeLength 0 with maxCodeLength 6 passes, while both at 0 makes getItems return an
     * empty list.
     */
    private val isValidLength: Boolean
        private get() = codeLength > 0 || maxCodeLength > 0

    open val defaultTitle: CampaignPageItem?
        get() = if (AppCoreUtils.isEmpty(titleDefault)) {
            null
        } else CampaignText(CampaignText.Style.bold, titleDefault)

    /**
     * This only has an effect after getItems has created a button; otherwise the handler is not
     * stored anywhere.
     */
    fun setSubmitButtonHandler(submitHandler: SubmitHandler?) {
        val submitButton = submitButton
        if (submitButton != null) {
            submitButton.submitHandler = submitHandler
        }
    }

    /**
     * Example: min 6 and max 6 is fixed length; min 4 and max 8, or min 0 and max 0, is not.
     */
    open val isFixedLength: Boolean
        get() = if (minCodeLength == maxCodeLength && maxCodeLength > 0) {
            true
        } else false

    /**
     * Builds the settings for the fixed-length field. Unlike the free-length path, it passes
     * criteria, marks the field required and uses "code" as the identifier when none is set.
     */
    private fun toCodeInput(): CodeInput {
        var codeInput = CodeInput()
        codeInput.codeLength = codeLength
        codeInput.minCodeLength = minCodeLength
        codeInput.maxCodeLength = maxCodeLength
        codeInput.style = style
        codeInput.criteria = criteria
        codeInput.identifier = if (identifier != null) identifier else "code"
        codeInput.inputBackgroundImageURL = inputBackgroundImageURL
        codeInput.isCaseSensitive = isCaseSensitive
        codeInput.caseSensitivity = caseSensitivity
        codeInput.allowedCharacters = allowedCharacters
        codeInput.required = true
        return codeInput
    }

    /**
     * Reads from the field that matches the current isFixedLength, and returns an empty string if
     * getItems has not yet built that field.
     */
    open fun getValue(): String? = if (isFixedLength) {
            if (separatorCodeField != null) separatorCodeField!!.value else ""
        } else {
            if (plainCodeInputField != null) plainCodeInputField!!.value else ""
        }

    /**
     * This throws if getItems has not built the field that matches isFixedLength, because that
     * field is dereferenced with !!.
     */
    open val isValid: Boolean
        get() = if (isFixedLength) separatorCodeField!!.valid else plainCodeInputField!!.valid

    interface SubmitHandler {
        fun onSubmit(view: CampaignFragment?)
    }
}
