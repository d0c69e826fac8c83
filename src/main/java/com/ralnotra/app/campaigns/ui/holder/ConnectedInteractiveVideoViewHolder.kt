/*
 * Drives one interactive-video campaign item whose reveal content comes from a prize participation
 * response. On bind it hides the video, shows the host loading indicator and requests the
 * participation status. handleStatusResponse then fills the item's reveal URL, headline, image and
 * buttons, and may start the reveal. Tapping the interaction area does one of two things: with no
 * reveal URL yet it fetches the status again, and otherwise it plays the reveal video and posts
 * the participation update. itemData and viewModel are assigned in bind, so every other method
 * needs bind to have run first.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.Either
import com.ralnotra.app.campaigns.data.CampaignImage
import com.ralnotra.app.campaigns.data.CampaignMedia
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignPageItemType
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.ConnectedInteractiveVideoView
import com.ralnotra.app.campaigns.data.ConnectedInteractiveVideoViewModel
import com.ralnotra.app.campaigns.data.InteractiveVideoView
import com.ralnotra.app.campaigns.monopoly.MonopolyUserState
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.VideoCacheHelper
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.item.placeholder.CampaignImageReplacementStrategy
import com.ralnotra.app.fragments.ErrorDisplayer
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcdcoreapp.core.NotificationCenter

class ConnectedInteractiveVideoViewHolder(
    view: View,
    private val host: Fragment,
    adapter: CampaignItemAdapter,
    style: CampaignStyle,
    private var loadingIndicator: LoadingIndicator,
    private val errorDisplayer: ErrorDisplayer
) : InteractiveVideoViewHolder(view, adapter, style) {
    companion object {
        private val TAG = ConnectedInteractiveVideoViewHolder::class.java.name
    }

    /**
     * Its drawable must be an AnimationDrawable, or the casts in showLoading and hideLoading
     * throw. This is separate from loadingIndicator, which the host supplies.
     */
    private val loadingView: ImageView
    /**
     * Both lateinit fields are set in bind, and reading either one earlier throws.
     */
    private lateinit var itemData: ConnectedInteractiveVideoView
    private lateinit var viewModel: ConnectedInteractiveVideoViewModel

    init {
        this.loadingView = view.findViewById(R.id.loading)
    }

    /**
     * The order matters. itemData and viewModel must be assigned before
     * getPrizeParticipationStatus reads them, and the cast throws if the item data is not a
     * ConnectedInteractiveVideoView.
     */
    override fun bind(item: PageItem<CampaignMedia>) {
        super.bind(item)
        initiallyHideVideoView()
        loadingIndicator.showLoading()
        itemData = item.data as ConnectedInteractiveVideoView
        viewModel = ConnectedInteractiveVideoViewModel.get(host)
        getPrizeParticipationStatus()
    }

    override fun dependsOnPrizeResponse(): Boolean {
        return true
    }

    override fun getCurrentVideoURL(): String? {
        // The initial video plays only while the item is in initial animation mode and no reveal
        // has been requested. Otherwise the reveal URL is returned, and it can still be null
        // before a status response sets it.
        return if (itemData.isInInitialAnimationMode && !shouldPlayRevealVideo) {
            itemData.initialVideoUrl
        } else itemData.revealVideoUrl
    }

    override fun onInteractionAreaClicked() {
        when {
            // With no reveal URL yet, the status is fetched again and the flag is set. When that
            // response brings a URL, handleStatusResponse re-enters this method, which then takes
            // the else branch.
            itemData.revealVideoUrl == null -> {
                loadingIndicator.showLoading()
                getPrizeParticipationStatus()
                shouldPlayRevealVideo = true
            }
            else -> {
                // A receiver is registered only when the reveal file is not cached yet, so the
                // player manager hears when the download arrives. Playback and the participation
                // update start either way.
                if (!VideoCacheHelper.getCachedFileFromURL(itemData.revealVideoUrl!!).exists()) {
                    val downloadRevealVideoReceiver = DownloadRevealVideoReceiver()
                    NotificationCenter
                        .getInstance()
                        .addObserver(FileDownloadService.getNotificationId(itemData.revealVideoUrl!!), downloadRevealVideoReceiver)
                }
                playRevealVideo()
                setPrizeParticipationStatus()
            }
        }
    }

    fun revealItems(view: InteractiveVideoView, fadeView: Boolean, response: PrizeResponse) {
        // Only image items are rewritten. A null or empty list goes straight to the superclass
        // reveal.
        view.revealItems?.takeUnless { it.isEmpty() }?.forEach {

            if (it.type == CampaignPageItemType.image) {
                val image = it as CampaignImage
                // The strategy gets the placeholder and the prize image URL and is applied to
                // itemData.url. setImageUrl then ignores a null or empty result.
                val replacement = CampaignImageReplacementStrategy("[imageUrl]", response.prize.imageUrl)
                    .apply(itemData.url)
                setImageUrl(image, replacement)
            }
        }

        super.revealItems(view, fadeView)
    }

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
        (loadingView.drawable as AnimationDrawable).start()
    }

    fun hideLoading() {
        (loadingView.drawable as AnimationDrawable).stop()
        loadingView.visibility = View.GONE
    }

    private fun initiallyHideVideoView() {
        videoView.visibility = View.INVISIBLE
        mOverlayIcon.visibility = View.GONE
    }

    private fun getPrizeParticipationStatus() {
        // Null URLs or identifiers become empty strings. Each call observes the returned data with
        // host as lifecycle owner, and a null response is ignored.
        viewModel.getPrizeParticipationStatus(itemData.getGetParticipationURL().orEmpty(), (itemData as CampaignPageItem).identifier.orEmpty())
            .observe(host, Observer { response ->
                response?.either(Either.Function<PrizeResponse> { prizeResponse -> handleStatusResponse(prizeResponse) },
                    Either.Function<Throwable> { error -> handleError(error) })
            })
    }

    private fun setPrizeParticipationStatus() {
        viewModel.setPrizeParticipationStatus(
            itemData.getUpdateParticipationURL().orEmpty(),
            itemData.identifier.orEmpty(),
            itemData.getPrizeId().orEmpty()
        )
            .observe(host, Observer { response ->
                response.either(Either.Function<PrizeResponse> { prizeResponse ->
                    MonopolyUserState.forceNetworkRefresh(mCampaignItemAdapter.page)
                }, Either.Function<Throwable> { error -> handleError(error) })
            })
    }

    inner class DownloadRevealVideoReceiver : BroadcastReceiver() {
        /**
         * Tells the adapter's video player manager, if there is one, that the downloaded video has
         * arrived.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val videoPlayerManager = mCampaignItemAdapter.videoPlayerManager
            videoPlayerManager?.updateManagerOnVideoReceived()
        }
    }

    private fun handleStatusResponse(response: PrizeResponse?) {
        if (response == null) {
            return
        }

        if (!response.hasParticipated()) {
            // Not participated: the item is marked unrevealed and stores the prize's reveal URL.
            // The download starts unless the item already counts as revealed, and
            // viewModel.playAfterDownload is passed along.
            mIsVideoRevealed = false
            val revealUrl = response.prize.revealVideoUrl
            itemData.setRevealVideoUrl(revealUrl)
            if (!itemData.isVideoRevealed) {
                downloadRevealVideo(revealUrl, viewModel.playAfterDownload)
            }
        } else if (response.hasParticipated()) {
            mIsVideoRevealed = true
            loadingIndicator.hideLoading()
        }

        // These are stored before the reveal setters run, because setRevealButton reads
        // isAddressSent.
        itemData.setAddressSent(response.prize.isAddressFormSent)
        itemData.setPrizeId(response.prize.prizeId)

        setRevealHeadline(response)
        setRevealImage(response)
        setRevealButton(response)
        updateUI(mIsVideoRevealed)

        // Example: a tap with no URL sets shouldPlayRevealVideo, and a later response with a URL
        // lands here. playAfterDownload is set and the tap is replayed, which plays the reveal.
        // Auto-play items reach the same path without a tap.
        if (itemData.revealVideoUrl != null &&
            (shouldPlayRevealVideo || itemData.mode == InteractiveVideoView.Mode.autoPlay)) {
            viewModel.playAfterDownload = true
            onInteractionAreaClicked()
        }
        loadingIndicator.hideLoading()
    }

    private fun handleError(e: Throwable) {
        // The indicator is hidden first so a failed request does not leave it spinning.
        loadingIndicator.hideLoading()
        errorDisplayer.showError(e.localizedMessage)
    }

    private fun setRevealHeadline(response: PrizeResponse) {
        // The prize's subheadline, headline and description fill the slots before, at and after
        // the headline.
        itemData.revealHeadline.beforeHeadline = response.prize.subheadline
        itemData.revealHeadline.headline = response.prize.headline
        itemData.revealHeadline.afterHeadline = response.prize.description
    }

    private fun setRevealImage(response: PrizeResponse) {
        // An empty prize image URL leaves the item URL and its reveal items unchanged.
        // mIsVideoRevealed is passed as fadeView.
        if (response.prize.imageUrl.isNotEmpty()) {
            itemData.url = response.prize.imageUrl
            revealItems(itemData, mIsVideoRevealed, response)
        }
    }

    private fun setRevealButton(response: PrizeResponse) {
        // Once the address form has been sent, the reveal buttons are hidden. Otherwise they are
        // shown.
        if (itemData.isAddressSent) {
            revealButtons(itemData, View.GONE, response)
        } else {
            revealButtons(itemData, View.VISIBLE, response)
        }
    }

    private fun setImageUrl(image: CampaignImage, url: String?) {
        // A null or empty URL keeps the image's current URL.
        if (url == null) {
            return
        }
        if (url.isNotEmpty()) {
            image.url = url
        }
    }

    // A placeholder is text wrapped in square brackets, e.g. "[imageUrl]"
    private fun isPlaceholder(s: String): Boolean {
        if (s.isEmpty()) return false

        // For example, "[a]" and "[]" return true, while "[" returns false because its only
        // character is also checked as the closing ']'.
        if (s[0] == '[' && s[s.length - 1] == ']') return true

        return false
    }
}
