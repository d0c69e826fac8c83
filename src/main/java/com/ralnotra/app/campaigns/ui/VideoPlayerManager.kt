package com.ralnotra.app.campaigns.ui

import com.ralnotra.app.campaigns.ui.holder.InteractiveVideoViewHolder

/**
 * The interactive videos of a page whose reveal video is being downloaded: once a download is done,
 * each of them whose reveal is waiting plays it from the downloaded copy.
 */
class VideoPlayerManager {

    private val waiting = LinkedHashSet<InteractiveVideoViewHolder>()

    fun register(holder: InteractiveVideoViewHolder) {
        waiting.add(holder)
    }

    fun updateManagerOnVideoReceived() {
        for (holder in waiting.toList()) {
            if (holder.onRevealVideoReceived()) {
                waiting.remove(holder)
            }
        }
    }
}
