/*
 * Extends the interactive video view with a reveal video URL, a prize id, an address-sent flag and
 * two participation URLs, and supplies its own layout. The revealed check and the caching step
 * both hand mRevealVideoUrl to the local cache manager, so they depend on setRevealVideoUrl having
 * run first.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

open class ConnectedInteractiveVideoView : InteractiveVideoView() {
    /**
     * Transient fields are skipped by serialization, so the reveal URL, prize id and address flag
     * are only set at runtime through the setters.
     */
    @Transient
    private var mRevealVideoUrl: String? = null

    @Transient
    private var mPrizeId: String? = null

    @Transient
    private var mIsAddressSent: Boolean = false

    /**
     * Not transient and with no setter here, so these URLs only get values from deserialized data.
     */
    private var getParticipationURL: String? = null

    private var updateParticipationURL: String? = null

    override val layout: Int
        get() = R.layout.campaign_connected_interactive_video

    val revealVideoUrl: String?
        get() = mRevealVideoUrl

    fun getGetParticipationURL(): String? {
        return getParticipationURL
    }

    fun getPrizeId(): String? {
        return mPrizeId
    }

    // The revealed state is cached under the reveal video URL.
    override val isVideoRevealed: Boolean
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getBooleanWithExpiry(mRevealVideoUrl, false)

    fun getUpdateParticipationURL(): String? {
        return updateParticipationURL
    }

    val isAddressSent: Boolean
        get() = mIsAddressSent

    init {
        // Looping is turned off by default for this view.
        loopVideo = false
    }

    override fun cacheVideoRevealed() {
        // Stores true under the reveal URL for the base class's cache duration, which the revealed
        // check then reads back.
        DataSourceHelper.getLocalCacheManagerDataSource().putBooleanWithExpiry(mRevealVideoUrl, true, getCacheDuration())
    }

    fun setAddressSent(addressSent: Boolean) {
        mIsAddressSent = addressSent
    }

    fun setPrizeId(prizeId: String?) {
        mPrizeId = prizeId
    }

    fun setRevealVideoUrl(videoRevealUrl: String?) {
        mRevealVideoUrl = videoRevealUrl
    }
}
