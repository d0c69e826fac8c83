package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.camera.CameraActionHandler
import com.ralnotra.app.campaigns.data.CampaignCamera
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.fragments.LoadingIndicator

/**
 * The camera row of a campaign page: the camera's preview and a button with the item's title that
 * takes a picture; once it is stored, the item's link opens (CameraResultListener).
 */
class CameraViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val cameraActionHandler: CameraActionHandler,
    val pageListener: LoadingIndicator,
    val urlLauncher: CampaignItemAdapter.ItemListener
) : PageItemViewHolder<CampaignCamera, Void>(itemView, campaignStyle) {

    private val takePicture: TextView = itemView.findViewById(R.id.camera_take_picture)

    override fun bind(item: PageItem<CampaignCamera>) {
        super.bind(item)
        takePicture.text = item.data.titleText
        cameraActionHandler.registerCanvas(itemView as ViewGroup)
        takePicture.setOnClickListener {
            pageListener.showLoading()
            cameraActionHandler.takePicture(CameraResultListener(this))
        }
    }
}
