package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R

/**
 * The row of a campaign page's submit button; its image (the button's submit image) shows once
 * loaded (SubmitButtonTarget).
 */
class SubmitButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.campaign_submit_image)

    companion object {
        @JvmStatic
        fun getImageView(holder: SubmitButtonViewHolder): ImageView = holder.imageView
    }
}
