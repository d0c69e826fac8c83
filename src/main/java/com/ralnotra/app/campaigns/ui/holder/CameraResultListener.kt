/*
 * Handles a camera action's outcome for its CameraViewHolder: either result hides loading, and
 * success also opens and tracks the bound item's URL.
 */
package com.ralnotra.app.campaigns.ui.holder

import com.ralnotra.app.campaigns.camera.CameraActionHandler
import com.ralnotra.app.campaigns.data.CampaignCamera

internal class CameraResultListener(private val holder: CameraViewHolder) : CameraActionHandler.ResultListener {

    override fun success() {
        holder.pageListener.hideLoading()
        // Throws if the holder has no bound CampaignCamera item.
        holder.urlLauncher.launchUrl((holder.item!!.data as CampaignCamera).url)
        holder.trackClick((holder.item!!.data as CampaignCamera).titleText, (holder.item!!.data as CampaignCamera).url)
    }

    override fun error() {
        holder.pageListener.hideLoading()
    }
}
