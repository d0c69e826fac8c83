package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralnotra.app.campaigns.data.CampaignDonationInputField
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.MonopolyDonation
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData

/**
 * The row of a jackpot's donation form: what the winner chooses to donate is kept in the jackpot
 * flow (JackpotFlowData) for the donation form's submit and its confirmation page, and as the
 * donation field's value (the amount donated) for the form.
 */
class MonopolyDonationViewHolder(itemView: View, campaignStyle: CampaignStyle, private val activity: FragmentActivity) :
    PageItemViewHolder<CampaignDonationInputField, Void>(itemView, campaignStyle) {

    private val donation: MonopolyDonation? = itemView as? MonopolyDonation

    init {
        donation?.listener = MonopolyDonationListenerAdapter(this)
    }

    override fun bind(item: PageItem<CampaignDonationInputField>) {
        super.bind(item)
        val binding = donation?.binding ?: return
        val labels = item.data.donationLabel
        binding.donationHeadline.text = labels["donationHeadline"]
        binding.remainingWinDescription.text = labels["remainingWinDescription"]
        binding.donateCustomButton.text = labels["customButtonLabel"]
        binding.customAmountLabel.text = labels["customAmountLabel"]
        binding.customPayoutLabel.text = labels["remainingWinLabel"]
        binding.privacyDesciption.text = item.data.legalText?.text?.text
        binding.validationAlertText.text = item.data.amountValidationError
    }

    companion object {
        /**
         * Keeps the chosen donation: all of the jackpot, one share (the won amount split in two)
         * or the amount typed in; the rest stays the winner's. A custom donation of 0 is not valid
         * and shows the zero warning.
         */
        @JvmStatic
        fun handleDonationChanged(holder: MonopolyDonationViewHolder, option: MonopolyDonation.Companion.Options, amount: Double) {
            val flow = JackpotFlowData.of(holder.activity)
            val won = flow.wonJackpot?.prize?.toDoubleOrNull() ?: 0.0
            val donated = when (option) {
                MonopolyDonation.Companion.Options.FULL -> won
                MonopolyDonation.Companion.Options.SINGLE -> won / 2
                MonopolyDonation.Companion.Options.CUSTOM -> amount.coerceIn(0.0, won)
            }
            flow.donation = JackpotFlowData.Donation(donated, won - donated, option == MonopolyDonation.Companion.Options.FULL)
            val zero = option == MonopolyDonation.Companion.Options.CUSTOM && donated <= 0.0
            holder.donation?.binding?.customPayoutAmount?.text = (won - donated).toString()
            holder.donation?.showHideZeroValidationError(if (zero) View.VISIBLE else View.GONE)
            holder.data?.let {
                it.value = donated.toString()
                it.valid = !zero
            }
        }
    }
}
