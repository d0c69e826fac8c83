package com.ralnotra.order.aet.view

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaign
import com.ralnotra.mcdcoreapp.common.util.FileUtils
import com.ralnotra.order.R
import java.io.File

/**
 * The post-purchase half modal: shows the campaign's downloaded background content (the first
 * content address, saved in the post-purchase folder under its last segment) and closes on its button.
 */
class PostPurchaseBottomSheetDialog(context: Context, theme: Int, private val campaign: PostPurchaseCampaign) :
    BottomSheetDialog(context, theme) {

    constructor(context: Context, campaign: PostPurchaseCampaign) : this(context, 0, campaign)

    init {
        setContentView(R.layout.post_purchase_bottom_sheet_dialog)
        val url = campaign.backgroundContent?.contentURLs?.firstOrNull()?.url
        if (!url.isNullOrEmpty()) {
            val file = File(FileUtils.getContentFolderPath("post_purchase"), FileUtils.getCacheFileName(url))
            if (file.exists()) {
                findViewById<ImageView>(R.id.postPurchaseContentImage)?.setImageURI(Uri.fromFile(file))
            }
        }
        findViewById<View>(R.id.postPurchaseCloseButton)?.setOnClickListener { dismiss() }
    }
}
