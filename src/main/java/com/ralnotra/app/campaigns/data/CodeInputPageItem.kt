package com.ralnotra.app.campaigns.data

/**
 * The page item of a code entry field built from its settings; value and valid hold what the user
 * entered.
 */
class CodeInputPageItem(@JvmField val codeInput: CodeInput) : CampaignPageItem(CampaignPageItemType.codeInput) {

    @Transient
    @JvmField
    var valid = false

    /**
     * Which characters a code field takes, by the campaign file's "allowedCharacters" name;
     * an unknown or missing name allows all.
     */
    enum class Allowed {
        DIGITS, LETTERS, ALL;

        companion object {
            @JvmStatic
            fun parse(name: String?): Allowed {
                return values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ALL
            }
        }
    }
}
