/*
 * Serializable holder of a sticker name and two image URLs; the name never reads as null, while
 * either URL may be null.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class CampaignSticker : Serializable {
    private var name: String? = null
    private var activeImageUrl: String? = null
    private var inactiveImageUrl: String? = null

    fun getName(): String = name ?: ""


    fun getActiveImageUrl(): String? = activeImageUrl


    fun getInactiveImageUrl(): String? = inactiveImageUrl
}
