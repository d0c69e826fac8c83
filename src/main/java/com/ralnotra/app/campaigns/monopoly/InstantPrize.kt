/*
 * Holds one instant prize as public JVM fields and turns it into a string map of page variables
 * for BaseInstantItem. For the link, url wins over prizeUrl, and code decides whether the prize
 * can be redeemed.
 */
package com.ralnotra.app.campaigns.monopoly

import android.text.TextUtils

open class InstantPrize : BaseInstantItem() {
    @JvmField
    var headline: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var imageUrl: String? = null
    @JvmField
    var prizeUrl: String? = null
    @JvmField
    var prizeCode: String? = null
    @JvmField
    var prizeId: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var code: String? = null
    @JvmField
    var isAddressUploaded: Boolean = false

    @JvmField
    var url: String? = null
    @JvmField
    var prizeButtonText: String? = null

    // Falls back to prizeUrl when no url is set
    fun getUrl(): String? {
        return if (url == null) {
            this.prizeUrl
        } else {
            url
        }
    }

    /**
     * True only when code is neither null nor empty, since TextUtils.isEmpty covers both cases.
     */
    fun canBeRedeemed(): Boolean {
        return !TextUtils.isEmpty(code)
    }

    override fun pageVariableFields(): HashMap<String, String>? {
        // Only prizeUrl is tested here, not url, so an item whose only value is url gets null.
        if (headline == null && name == null && description == null && imageUrl == null && prizeUrl == null) {
            return null
        }

        // Values may be null, as the fields are read unchanged
        val map = HashMap<String, String?>()
        map["name"] = name
        map["description"] = description
        map["imageUrl"] = imageUrl
        // With url = "a" and prizeUrl = "b" this stores "a"; with url null it stores "b".
        map["prizeUrl"] = getUrl()
        map["prizeCode"] = forceEmpty(prizeCode)
        map["prizeId"] = forceEmpty(prizeId)
        map["prizeButtonText"] = forceEmpty(prizeButtonText)
        map["isAddressUploaded"] = isAddressUploaded.toString()
        // The cast is unchecked because of generic erasure, so nothing at runtime stops null
        // values from reaching callers.
        @Suppress("UNCHECKED_CAST")
        return map as HashMap<String, String>
    }
}
