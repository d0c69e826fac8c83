package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.campaigns.ui.view.MonopolyDonation
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData

/**
 * The row of a jackpot's donation form: what the winner chooses to donate is kept in the jackpot
 * flow (JackpotFlowData) for the donation form's submit and its confirmation page.
 */
class MonopolyDonationViewHolder(itemView: View, private val activity: FragmentActivity) : RecyclerView.ViewHolder(itemView) {

    private val donation: MonopolyDonation? = itemView as? MonopolyDonation

    init {
        donation?.listener = MonopolyDonationListenerAdapter(this)
    }

    companion object {
        /**
         * Keeps the chosen donation: all of the jackpot, one share (the won amount split in two)
         * or the amount typed in; the rest stays the winner's.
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
        }
    }
}
