/*
 * Page item holding an identifier and a value string; @Transient keeps valid and values out of
 * Gson's default serialization.
 */
package com.ralnotra.app.campaigns.data

class CampaignMetadata(
    type: CampaignPageItemType,
    identifier: String?,
    value: String
) : CampaignPageItem(type) {
    @Transient
    val valid: Boolean = true

    @get:JvmName("isShowErrors")
    var showErrors: Boolean = false

    /**
     * Each read returns the text form of the parsed value rather than the raw field.
     */
    val allowedCharacters: String = "digits"
        get() = CodeInputPageItem.Allowed.parse(field).toString()

    @Transient
    var values: String? = value

    init {
        this.identifier = identifier
    }
}
