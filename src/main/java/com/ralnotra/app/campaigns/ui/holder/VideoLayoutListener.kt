/*
 * Waits for the holder view's next global layout, then unregisters itself and passes the bound
 * media's width and height to the holder's video sizing.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.ViewTreeObserver
import com.ralnotra.app.campaigns.data.CampaignMedia

internal class VideoLayoutListener(
        private val holder: VideoViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first means the sizing runs only once for each registration.
        holder.itemView.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
        (holder.data as CampaignMedia?)?.run { holder.onVideoSize(width, height) }
    }
}
