/*
 * Wraps one code input field and hands value, validity and error display to a
 * CampaignCodeInputField built from the configured lengths and formatting flag. addFormItems must
 * run first, because the lateinit field throws on access until it is created.
 */
package com.ralnotra.app.campaigns.data

internal class CampaignFormCodeInput : CampaignFormItem<String> {
    override fun getValue() = codeInputField.value

    override fun isValid(): Boolean = codeInputField.valid

    var codeLength: Int = 0
    var minCodeLength: Int = 0
    var maxCodeLength: Int = 0
    var ignoreFormatting: Boolean = false

    @Transient
    private lateinit var codeInputField: CampaignCodeInputField

    constructor() : super(CampaignPageItemType.monopolyCodeInput)

    override fun addFormItems(formItems: ArrayList<CampaignPageItem>) {
        codeInputField = CampaignCodeInputField(CampaignPageItemType.monopolyCodeInput, identifier, required, codeLength, minCodeLength, maxCodeLength, ignoreFormatting)
        formItems.add(codeInputField)
    }

    override fun setShowErrors(showErrors: Boolean) {
        codeInputField.setShowErrors(showErrors)
    }
}
