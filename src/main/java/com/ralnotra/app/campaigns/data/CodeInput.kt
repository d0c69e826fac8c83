package com.ralnotra.app.campaigns.data

/**
 * The settings of a code entry field: its length limits, the characters allowed, case handling
 * and look.
 */
class CodeInput : CampaignPageItem(CampaignPageItemType.codeInput) {
    enum class CaseSensitivity {
        uppercase, lowercase, mixedcase
    }

    @JvmField var codeLength = 0
    @JvmField var minCodeLength = 0
    @JvmField var maxCodeLength = 0
    @JvmField var style: String? = null
    @JvmField var inputBackgroundImageURL: String? = null
    @JvmField var isCaseSensitive = true
    @JvmField var caseSensitivity: CaseSensitivity? = null
    @JvmField var allowedCharacters: String? = null
    @JvmField var required = false
    @JvmField var ignoreFormatting = false
}
