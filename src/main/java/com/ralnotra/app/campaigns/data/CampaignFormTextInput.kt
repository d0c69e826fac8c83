/*
 * Models a text input form item that, once addFormItems runs, hands its value, validity and error
 * display to the CampaignTextInputField it creates there.
 */
package com.ralnotra.app.campaigns.data

class CampaignFormTextInput : CampaignFormItem<String?>(CampaignPageItemType.textInput)  {
    @JvmField var label: String? = null
    @JvmField var maxLength: Int? = null

    // transient since this parsed from Gson
    @Transient
    private lateinit var textInputField: CampaignTextInputField

    /**
     * Must run before getValue, isValid or setShowErrors, because they read the lateinit field and
     * throw if it was never set.
     */
    override fun addFormItems(list: ArrayList<CampaignPageItem>) {
        textInputField = CampaignTextInputField(identifier, label, required, maxLength)
        list.add(textInputField)
    }

    override fun getValue(): String? {
        return textInputField.value
    }

    override fun isValid(): Boolean {
        return textInputField.valid
    }

    override fun setShowErrors(showErrors: Boolean) {
        textInputField.setShowErrors(showErrors)
    }
}
