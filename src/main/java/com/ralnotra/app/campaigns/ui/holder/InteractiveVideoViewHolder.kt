package com.ralnotra.app.campaigns.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignImage
import com.ralnotra.app.campaigns.data.CampaignMedia
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.InteractiveVideoView
import com.ralnotra.app.campaigns.onGestureDetectionListener
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.VideoCacheHelper
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.InteractionAreaView
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * An interactive video row: the initial video loops with a hint over it until the user taps (or
 * swipes down on) the interaction area, or at once in autoPlay mode; then the reveal video plays
 * once, and at its end the reveal headline and items fade in and the hint fades out. A video whose
 * reveal was seen before shows its reveal at once.
 */
open class InteractiveVideoViewHolder(
    view: View,
    @JvmField protected val mCampaignItemAdapter: CampaignItemAdapter,
    style: CampaignStyle
) : VideoViewHolder(view, style) {

    @JvmField
    protected val mOverlayIcon: ImageView = view.findViewById(R.id.overlay_icon)
    private val interactionArea: InteractionAreaView = view.findViewById(R.id.interaction_area)
    private val revealView: View = view.findViewById(R.id.reveal)
    private val revealBeforeHeadline: TextView = view.findViewById(R.id.reveal_before_headline)
    private val revealHeadline: TextView = view.findViewById(R.id.reveal_headline)
    private val revealAfterHeadline: TextView = view.findViewById(R.id.reveal_after_headline)
    private val revealItemsView: LinearLayout = view.findViewById(R.id.reveal_items)

    @JvmField
    protected var mIsVideoRevealed = false

    /** Set while the reveal video was asked for and waits to be played. */
    @JvmField
    protected var shouldPlayRevealVideo = false

    override fun bind(item: PageItem<CampaignMedia>) {
        super.bind(item)
        val video = item.data as InteractiveVideoView
        interactionArea.updateInteractiveArea(video)
        interactionArea.setTouchListener(object : onGestureDetectionListener {
            override fun onCallRevealVideo() {
                onInteractionAreaClicked()
            }
        })
        if (dependsOnPrizeResponse()) {
            return
        }
        mIsVideoRevealed = video.isVideoRevealed
        revealItems(video, mIsVideoRevealed)
        revealButtons(video, View.VISIBLE, null)
        updateUI(mIsVideoRevealed)
        if (mIsVideoRevealed) {
            play(getCurrentVideoURL(), false)
        } else if (video.mode == InteractiveVideoView.Mode.autoPlay) {
            onInteractionAreaClicked()
        }
    }

    override fun getCurrentVideoURL(): String? {
        val video = data as? InteractiveVideoView ?: return null
        return if (video.isInInitialAnimationMode && !mIsVideoRevealed) video.initialVideoUrl else video.url
    }

    open fun onInteractionAreaClicked() {
        playRevealVideo()
    }

    /** Plays the reveal video once; at its end the reveal shows and is remembered. */
    fun playRevealVideo() {
        val video = data as? InteractiveVideoView ?: return
        video.isInInitialAnimationMode = false
        shouldPlayRevealVideo = false
        videoView.setOnCompletionListener {
            video.cacheVideoRevealed()
            mIsVideoRevealed = true
            updateUI(true)
        }
        play(getCurrentVideoURL(), false)
    }

    /**
     * Downloads the reveal video to the cache; with playAfterDownload the reveal plays once it is
     * there (VideoPlayerManager), unless it plays already.
     */
    fun downloadRevealVideo(url: String?, playAfterDownload: Boolean) {
        if (url.isNullOrEmpty() || !url.contains(CAMPAIGNS)) {
            return
        }
        if (playAfterDownload) {
            mCampaignItemAdapter.videoPlayerManager.register(this)
        }
        FileDownloadService.startDownload(itemView.context, url, VideoCacheHelper.getCachedFileFromURL(url).path)
    }

    /** The reveal video was downloaded: plays it where it waits. True once nothing waits here. */
    fun onRevealVideoReceived(): Boolean {
        val video = data as? InteractiveVideoView ?: return true
        if (!video.isInInitialAnimationMode && !mIsVideoRevealed && !videoView.isPlaying) {
            playRevealVideo()
        }
        return true
    }

    /** Fills in the reveal: its headline and images; shown now when fadeView, else after the reveal video. */
    open fun revealItems(view: InteractiveVideoView, fadeView: Boolean) {
        show(revealBeforeHeadline, view.revealHeadline.beforeHeadline)
        show(revealHeadline, view.revealHeadline.headline)
        show(revealAfterHeadline, view.revealHeadline.afterHeadline)
        revealItemsView.removeAllViews()
        for (image in view.revealItems.orEmpty().filterIsInstance<CampaignImage>()) {
            val imageView = ImageView(itemView.context)
            imageView.adjustViewBounds = true
            revealItemsView.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            if (!image.url.isNullOrEmpty()) {
                Glide.with(imageView).load(image.url).into(imageView)
            }
        }
        if (fadeView) {
            updateUI(true)
        }
    }

    /**
     * Shows the reveal's buttons with the given visibility; a prize (when known) gives their text,
     * link and icon.
     */
    fun revealButtons(item: InteractiveVideoView, visibility: Int, response: PrizeResponse?) {
        val prize = response?.prize
        for (button in item.revealItems.orEmpty().filterIsInstance<CampaignButton>()) {
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.campaign_reveal_button, revealItemsView, false) as McDTextView
            view.text = prize?.prizeButtonText ?: button.text
            view.visibility = visibility
            val url = prize?.prizeUrl ?: button.url
            view.setOnClickListener {
                trackClick(view.text.toString(), url)
                mCampaignItemAdapter.fragment.launchUrl(url)
            }
            if (!prize?.imageUrl.isNullOrEmpty()) {
                val size = itemView.resources.getDimensionPixelSize(R.dimen.campaign_reveal_button_icon)
                Glide.with(view).load(prize!!.imageUrl).into(InteractiveVideoViewHolderImageTarget(this, size, size, view))
            }
            revealItemsView.addView(view)
        }
    }

    /** Revealed: the reveal fades in and the hint fades out; else the hint shows and the reveal is gone. */
    fun updateUI(revealed: Boolean) {
        if (revealed) {
            if (revealView.visibility != View.VISIBLE) {
                revealView.alpha = 0f
                revealView.animate().alpha(1f).setListener(InteractiveVideoShowListener(this, revealView))
            }
            if (mOverlayIcon.visibility == View.VISIBLE) {
                mOverlayIcon.animate().alpha(0f).setListener(InteractiveVideoHideListener(this, mOverlayIcon))
            }
        } else {
            revealView.visibility = View.GONE
            mOverlayIcon.alpha = 1f
            mOverlayIcon.visibility = View.VISIBLE
            // The initial video loops until the reveal is asked for.
            if (!videoView.isPlaying) {
                play(getCurrentVideoURL(), true)
            }
        }
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val CAMPAIGNS = "campaigns"
    }
}
