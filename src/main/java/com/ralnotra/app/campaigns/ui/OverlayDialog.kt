/*
 * Builds the shake surprise popup view from a ShakeSurpriseConfig and hands it to the item
 * listener to be shown as a dialog. Glide loads the teaser, background and headline images into
 * the inflated layout. ButtonViewHolder binds the call-to-action. The OverlayDialogListener given
 * at construction is passed along with the close view, so the shown dialog can report closing.
 */
package com.ralnotra.app.campaigns.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.RequestManager
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignConfetti
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.ShakeSurpriseConfig
import com.ralnotra.app.campaigns.ui.confetti.ConfettiThrower
import com.ralnotra.app.campaigns.ui.holder.ButtonViewHolder

/**
 * This class is responsible for showing the shake surprise campaign popup.
 */
class OverlayDialog(private val context: Context, private val listener: OverlayDialogListener) {

    /**
     * Receives the popup's close event; this class never calls it itself but passes it to
     * buildAndShowDialog.
     */
    fun interface OverlayDialogListener {
        fun onClose()
    }

    fun showShakeSurprisePopup(
        glide: RequestManager,
        campaignStyle: CampaignStyle,
        config: ShakeSurpriseConfig,
        surpriseImageURL: String?,
        listener: CampaignItemAdapter.ItemListener?,
        confettiThrower: ConfettiThrower?
    ) {
        // Without a customer config there is no headline, disclaimer or button to show, so nothing
        // is inflated and no confetti is thrown.
        val customerConfig = config.getCustomerConfig() ?: return
        // Inflated with no parent, since the listener places the view in the dialog it builds.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.campaign_popup_shake_surprise, null, false)
        val teaser = view.findViewById<ImageView>(R.id.popup_teaser)
        var request = glide.load(surpriseImageURL)
        request.into(teaser)

        val bg = view.findViewById<ImageView>(R.id.popup_bg)
        request = glide.load(config.surpriseContainerImageURL)
        request.into(bg)

        val description = view.findViewById<ImageView>(R.id.popup_description)
        request = glide.load(customerConfig.surpriseHeadlineImageURL)
        request.into(description)

        val close = view.findViewById<ImageView>(R.id.popup_close)
        val disclaimer = view.findViewById<TextView>(R.id.popup_disclaimer)
        disclaimer.text = customerConfig.disclaimer
        val popupCTA = view.findViewById<View>(R.id.popup_cta)
        // The item listener given here lets the button report its action.
        val buttonViewHolder = ButtonViewHolder(campaignStyle, glide, listener, popupCTA)
        buttonViewHolder.bindData(customerConfig.button, campaignStyle)
        // The parameter listener shadows the field, so this.listener is the OverlayDialogListener;
        // when the item listener is null no dialog appears, yet confetti is still thrown.
        listener?.buildAndShowDialog(R.style.Campaign_Popup_Animated, view, this.listener, close)
        confettiThrower?.throwConfetti(CampaignConfetti.of(config.confettiColors))
    }
}
