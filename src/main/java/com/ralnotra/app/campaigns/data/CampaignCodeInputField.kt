/*
 * Describes a code input field on a campaign page: its length and character rules, the text the
 * user typed, and a derived value, validity and error-display state that are kept out of
 * serialization. The field renders with a fixed layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

/**
 * Represents a code input field on a campaign page.
 */
open class CampaignCodeInputField(type: CampaignPageItemType, identifier: String?,
                             @JvmField val required: Boolean, @JvmField var codeLength: Int, @JvmField var minCodeLength: Int, @JvmField var maxCodeLength: Int, @JvmField val ignoreFormatting: Boolean) : CampaignPageItem(type) {
    init {
        this.identifier = identifier
    }

    @JvmField
    @Deprecated("Use caseSensitivity instead.", ReplaceWith("caseSensitivity"))
    var isCaseSensitive: Boolean = false
    @JvmField
    var caseSensitivity: CodeInput.CaseSensitivity? = null
    @JvmField
    var allowedCharacters: String? = null // A string which specifies the characters the user is allowed to enter
    @JvmField
    var text: String? = null // The text that the user has entered
    /**
     * Transient fields are skipped by serializers that honour the JVM transient modifier, so
     * value, valid and showErrors return to their defaults after a round trip.
     */
    @Transient
    private var showErrors: Boolean = false // Whether there are errors to show for the code field

    @JvmField
    @Transient
    var valid: Boolean = false // Whether the entered code is valid

    /**
     * Parses the raw allowedCharacters string on every call without caching, so a changed string
     * takes effect on the next call.
     */
    fun getAllowedCharacters(): CodeInputPageItem.Allowed {
        return CodeInputPageItem.Allowed.parse(allowedCharacters)
    }

    fun isShowErrors(): Boolean {
        return showErrors
    }

    fun setShowErrors(showErrors: Boolean) {
        this.showErrors = showErrors
    }

    override val layout: Int
        get() = R.layout.monopoly_code_input
}
