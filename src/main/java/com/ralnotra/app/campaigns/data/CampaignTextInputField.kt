/*
 * Describes a form text input as a page item whose label, required flag and optional maxLength are
 * fixed at construction, while the entered value and validity live on the object. The value is
 * saved to and restored from a Bundle under KEY_VALUE, keyed per field by stateIdentifier. Changes
 * to error display are pushed to a FormFieldListener.
 */
package com.ralnotra.app.campaigns.data

import android.os.Bundle
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.forms.FormFieldListener

class CampaignTextInputField: CampaignPageItem, StatefulItem {
    @JvmField
    val label: String?

    @JvmField
    val required: Boolean

    @JvmField
    val maxLength: Int?

    @Transient
    @JvmField
    var valid: Boolean = false

    /**
     * Transient, so like valid it is skipped by Gson and starts false on every parsed item.
     */
    @Transient
    private var showErrors = false

    private var mFieldListener: FormFieldListener? = null

    /**
     * One Bundle is reused, so saveState writes into and returns the same instance on every call.
     */
    private val state = Bundle()

    constructor(identifier: String?, label: String?, required: Boolean, maxLength: Int?) : super(CampaignPageItemType.textInputField) {
        this.identifier = identifier
        this.label = label
        this.required = required
        this.maxLength = maxLength
    }

    override val layout: Int get() {
        return R.layout.campaign_list_item_text_input_field
    }

    // Prefixed with the identifier of the enclosing form, if any
    override fun stateIdentifier(): String? {
        // Walks up the parent chain. For identifier "email" inside a form whose state id is
        // "signup", the result is "signup.email"; with no enclosing form, the bare identifier is
        // used.
        var item: CampaignPageItem? = this
        while (item != null) {
            if (item is CampaignForm) {
                return item.stateIdentifier() + "." + identifier
            }
            item = item.parent
        }
        return identifier
    }

    override fun saveState(): Bundle {
        state.putString(KEY_VALUE, value)
        return state
    }

    override fun restoreState(bundle: Bundle) {
        // A bundle without KEY_VALUE sets value to null.
        this.value = bundle.getString(KEY_VALUE)
    }


    fun setFieldListener(fieldListener: FormFieldListener?) {
        mFieldListener = fieldListener
    }

    /**
     * Set flag to show errors and notify the field listener
     *
     * @param show flag
     */
    fun setShowErrors(show: Boolean) {
        this.showErrors = show
        // The listener is notified on every call, even if the flag did not change; with no
        // listener, only the flag is set.
        mFieldListener?.onError()
    }

    /**
     * @return <code>true</code> if errors should be shown
     */
    fun isShowErrors(): Boolean {
        return showErrors
    }

    companion object {

        const val KEY_VALUE = "value"
    }
}
