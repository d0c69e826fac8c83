package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.fragments.CampaignFragment

/**
 * The row of a campaign page's submit button (a form's last row): a click submits the form
 * (CampaignSubmitButton.submit, or submitSystemForm for a system form); its image (the button's submit image) shows once loaded
 * (SubmitButtonTarget).
 */
class SubmitButtonViewHolder(itemView: View, campaignStyle: CampaignStyle, private val fragment: CampaignFragment) :
    PageItemViewHolder<CampaignSubmitButton, Void>(itemView, campaignStyle) {

    private val imageView: ImageView = itemView.findViewById(R.id.campaign_submit_image)
    private val button: TextView = itemView.findViewById(R.id.campaign_submit_button)

    override fun bind(item: PageItem<CampaignSubmitButton>) {
        super.bind(item)
        button.text = item.data.submitButtonLabel
        button.setOnClickListener {
            // A system form is the overlay's to submit (CampaignSubmitButton.submitSystemForm).
            if (item.data.campaignForm?.isSystemForm == true) item.data.submitSystemForm(this) else item.data.submit(fragment)
        }
    }

    companion object {
        @JvmStatic
        fun getImageView(holder: SubmitButtonViewHolder): ImageView = holder.imageView
    }
}
