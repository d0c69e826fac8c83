/*
 * Holds one street collection prize as plain fields, with its image link resolved from two private
 * sources.
 */
package com.ralnotra.app.campaigns.monopoly

import android.text.TextUtils

open class MonopolyStreetCollectionPrize {
    @JvmField
    var prizeId: String? = null
    @JvmField
    var postal: Boolean = false
    @JvmField
    var name: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var externalUrl: String? = null
    @JvmField
    var headline: String? = null
    private var image: String? = null
    @JvmField
    var code: String? = null

    /**
     * When imageUrl is null or "", getImageUrl returns image instead, since TextUtils.isEmpty
     * treats both as empty.
     */
    private var imageUrl: String? = null

    // Falls back to image when imageUrl is empty
    fun getImageUrl(): String? = if (TextUtils.isEmpty(imageUrl)) image else imageUrl
}
