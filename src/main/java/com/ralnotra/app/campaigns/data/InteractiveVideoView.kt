package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * A video page item the user can interact with: its initial video loops until the user taps (or
 * swipes down on) its interaction area, or at once in autoPlay mode; then its reveal video plays and
 * the reveal headline and items show. Once its reveal has been seen, that is kept in the local
 * cache for cacheDuration milliseconds.
 */
open class InteractiveVideoView : CampaignMedia(CampaignPageItemType.interactiveVideoView) {

    @Suppress("EnumEntryName")
    enum class Mode {
        tap,
        autoPlay
    }

    private var cacheDuration: Long = 0

    /**
     * The area of the video that reacts to a tap or a swipe, as fractions of its width and height:
     * first x, first y, second x, second y.
     */
    var interactionArea: List<Float> = emptyList()

    var mode: Mode = Mode.tap

    /** The video that loops before the reveal; the item's url is the reveal video. */
    var initialVideoUrl: String? = null

    /** True until the reveal video is asked for. */
    @Transient
    var isInInitialAnimationMode: Boolean = true

    var revealHeadline: CampaignHeadline = CampaignHeadline()

    /** What shows below the video once it is revealed (images and buttons). */
    var revealItems: List<CampaignPageItem>? = null

    override val layout: Int
        get() = R.layout.campaign_interactive_video

    fun getCacheDuration(): Long = cacheDuration

    open val isVideoRevealed: Boolean
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getBooleanWithExpiry(identifier, false)

    open fun cacheVideoRevealed() {
        DataSourceHelper.getLocalCacheManagerDataSource().putBooleanWithExpiry(identifier, true, getCacheDuration())
    }
}
