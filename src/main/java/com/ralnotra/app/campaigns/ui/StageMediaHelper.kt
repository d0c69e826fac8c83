/*
 * Shows a campaign page's stage media on two layers supplied by a RecyclerViewBackgroundHelper:
 * background media goes to the first layer's image view or video wrapper, and stage media goes to
 * the second. showStageMedia picks the layers from which media are present and what type they are.
 * loadMedia then hands each item to Glide for images or to loadVideo for videos. For an image
 * background under a stage video, the image is raised first, and a shared flag brings the video
 * container to the front once the video is prepared.
 */
package com.ralnotra.app.campaigns.ui

import android.view.SurfaceHolder
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.ralnotra.app.campaigns.data.CampaignMedia
import com.ralnotra.app.campaigns.data.CampaignPageItemType
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.fragments.RecyclerViewBackgroundHelper
import com.ralnotra.app.fragments.VideoWrapper

/**
 * The style is used only for the footer background color painted onto video background surfaces.
 */
class StageMediaHelper(
    private var backgroundHelper: RecyclerViewBackgroundHelper,
    private val glide: RequestManager,
    private val style: CampaignStyle) {

    /**
     * Read by each video's prepared listener when preparation finishes, not when the video was
     * loaded, so its value at that moment decides whether the container is raised.
     */
    private var putVideoToFrontWhenReady = false

    // A single instance, so adding it to a holder again leaves one registration.
    private val surfaceCallback = object: SurfaceHolder.Callback {
        override fun surfaceChanged(
            holder: SurfaceHolder?,
            format: Int,
            width: Int,
            height: Int
        ) {
        }

        // Paints a newly created surface once with the footer style's background color; size
        // changes and destruction are ignored.
        override fun surfaceCreated(holder: SurfaceHolder) {
            val canvas = holder.lockCanvas()
            canvas.drawColor(style.footerStyle().backgroundColor)
            holder.unlockCanvasAndPost(canvas)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder?) {
        }

    }

    fun showStageMedia(stageMedia: CampaignMedia?, stageBackgroundMedia: CampaignMedia?) {
        // With neither media present this returns before resetting the flag, so a value from an
        // earlier call is left as it was.
        if (stageMedia == null && stageBackgroundMedia == null) return

        putVideoToFrontWhenReady = false

        // Only a background is given, so it goes to the first layer.
        if (stageBackgroundMedia != null && stageMedia == null) {
            loadMedia(
                stageBackgroundMedia,
                backgroundHelper.getFirstLayerImageView(),
                backgroundHelper.getFirstLayerVideoWrapper()
            )
        }

        // Only stage media is given, so it goes to the second layer.
        if (stageMedia != null && stageBackgroundMedia == null) {
            loadMedia(
                stageMedia,
                backgroundHelper.getSecondLayerImageView(),
                backgroundHelper.getSecondLayerVideoWrapper()
            )
        }

        // When both are given, every branch below loads the background into the first layer and
        // then the stage media into the second. If either type is neither image nor video, no
        // branch matches and nothing is loaded.
        if (stageMedia != null && stageBackgroundMedia != null) {

            if (stageBackgroundMedia.type == CampaignPageItemType.image && stageMedia.type == CampaignPageItemType.image) {
                loadMedia(
                    stageBackgroundMedia,
                    backgroundHelper.getFirstLayerImageView(),
                    backgroundHelper.getFirstLayerVideoWrapper()
                )

                loadMedia(
                    stageMedia,
                    backgroundHelper.getSecondLayerImageView(),
                    backgroundHelper.getSecondLayerVideoWrapper()
                )
            }

            if (stageBackgroundMedia.type == CampaignPageItemType.video && stageMedia.type == CampaignPageItemType.video) {
                loadMedia(
                    stageBackgroundMedia,
                    backgroundHelper.getFirstLayerImageView(),
                    backgroundHelper.getFirstLayerVideoWrapper()
                )

                loadMedia(
                    stageMedia,
                    backgroundHelper.getSecondLayerImageView(),
                    backgroundHelper.getSecondLayerVideoWrapper()
                )
            }

            if (stageBackgroundMedia.type == CampaignPageItemType.video && stageMedia.type == CampaignPageItemType.image) {
                loadMedia(
                    stageBackgroundMedia,
                    backgroundHelper.getFirstLayerImageView(),
                    backgroundHelper.getFirstLayerVideoWrapper()
                )

                loadMedia(
                    stageMedia,
                    backgroundHelper.getSecondLayerImageView(),
                    backgroundHelper.getSecondLayerVideoWrapper()
                )
            }

            if (stageBackgroundMedia.type == CampaignPageItemType.image && stageMedia.type == CampaignPageItemType.video) {
                // The background image stays on top until the stage video is prepared.
                backgroundHelper.getFirstLayerImageView().bringToFront()
                // Set before the stage video is loaded, so its prepared listener sees it. Each
                // later call with media clears it first.
                putVideoToFrontWhenReady = true

                loadMedia(
                    stageBackgroundMedia,
                    backgroundHelper.getFirstLayerImageView(),
                    backgroundHelper.getFirstLayerVideoWrapper()
                )

                loadMedia(
                    stageMedia,
                    backgroundHelper.getSecondLayerImageView(),
                    backgroundHelper.getSecondLayerVideoWrapper()
                )
            }
        }
    }

    /**
     * start() is called right after the path is set; VideoView begins playback once the video is
     * prepared. The error listener returns false, so this code does not mark errors as handled.
     */
    private fun loadVideo(videoWrapper: VideoWrapper, media: CampaignMedia) {
        val videoView = videoWrapper.videoView

        videoView.setVideoPath(media.url)

        videoView.setOnErrorListener { _, _, _ ->
            false
        }

        videoView.setOnPreparedListener {
            // Looping is set on the prepared player only when the media asks for it.
            if (media.loopVideo!!) {
                it.isLooping = true
            }

            if (putVideoToFrontWhenReady) {
                videoWrapper.videoContainer.bringToFront()
            }
        }

        videoView.start()
    }

    /**
     * Null media and types other than image or video do nothing. This method only makes views
     * visible and never hides them.
     */
    private fun loadMedia(
        media: CampaignMedia?,
        image: ImageView,
        videoWrapper: VideoWrapper
    ) {
        media?.let {
            when (it.type) {
                CampaignPageItemType.image -> {
                    glide.load(it.url).into(image)
                    image.visibility = View.VISIBLE
                }

                CampaignPageItemType.video -> {
                    loadVideo(videoWrapper, it)

                    videoWrapper.backgroundView?.let {
                        // Registered before the view is made visible, so the callback is already
                        // in place when its surface is created.
                        it.holder.addCallback(surfaceCallback)

                        it.visibility = View.VISIBLE
                    }
                    videoWrapper.videoView.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }
    }
}
