package com.ralnotra.app.campaigns.ui.holder

import android.net.Uri
import android.view.View
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignMedia
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.VideoCacheHelper
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.StageVideoView

/**
 * A video row of a campaign page: the video at the row's width, as high as its width and height
 * (once the row is laid out, VideoLayoutListener) ask; it plays from the downloaded copy where one is
 * kept, else from its address, looping where the item asks for it.
 */
open class VideoViewHolder(view: View, style: CampaignStyle) : PageItemViewHolder<CampaignMedia, Void>(view, style) {

    val videoView: StageVideoView = view.findViewById(R.id.video_view)

    override fun bind(item: PageItem<CampaignMedia>) {
        super.bind(item)
        itemView.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutListener(this))
        if (!dependsOnPrizeResponse()) {
            play(getCurrentVideoURL(), item.data.loopVideo)
        }
    }

    /** True where the video to play is known only once the prize is read (connected interactive videos). */
    open fun dependsOnPrizeResponse(): Boolean = false

    /** The address of the video to play now. */
    open fun getCurrentVideoURL(): String? = data?.url

    /** Plays the video at the address (its downloaded copy where there is one). */
    fun play(url: String?, loop: Boolean) {
        if (url.isNullOrEmpty()) {
            return
        }
        val cached = if (url.contains(CAMPAIGNS)) VideoCacheHelper.getCachedFileFromURL(url) else null
        videoView.visibility = View.VISIBLE
        videoView.setVideoURI(if (cached != null && cached.exists()) Uri.fromFile(cached) else Uri.parse(url))
        videoView.setOnPreparedListener { player -> player.isLooping = loop }
        videoView.start()
    }

    /** Sizes the video to the row's width, keeping the video's proportions. */
    fun onVideoSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0 || itemView.width <= 0) {
            return
        }
        val params = videoView.layoutParams
        params.height = itemView.width * height / width
        videoView.layoutParams = params
    }

    companion object {
        private const val CAMPAIGNS = "campaigns"
    }
}
