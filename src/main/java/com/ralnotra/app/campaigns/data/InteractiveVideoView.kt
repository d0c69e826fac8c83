package com.ralnotra.app.campaigns.data

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * A video page item the user can interact with; once its reveal has been seen, that is kept in
 * the local cache for cacheDuration milliseconds.
 */
open class InteractiveVideoView : CampaignPageItem(CampaignPageItemType.interactiveVideoView) {

    @JvmField
    var loopVideo = true

    private var cacheDuration: Long = 0

    fun getCacheDuration(): Long = cacheDuration

    open val isVideoRevealed: Boolean
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getBooleanWithExpiry(identifier, false)

    open fun cacheVideoRevealed() {
        DataSourceHelper.getLocalCacheManagerDataSource().putBooleanWithExpiry(identifier, true, getCacheDuration())
    }
}
