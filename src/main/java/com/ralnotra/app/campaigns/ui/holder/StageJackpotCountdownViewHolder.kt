package com.ralnotra.app.campaigns.ui.holder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignConstants
import com.ralnotra.app.campaigns.CampaignPageNavigator
import com.ralnotra.app.campaigns.data.MonopolyJackpotCountdown
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.ui.item.Stage
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotCountdownViewModel
import com.ralnotra.app.fragments.CampaignFragment

/**
 * The top row of a page whose stage holds the jackpot count-down: the headline and the seconds
 * left until the minute's draw, synced with the campaign server's clock. The draw's result
 * (CountdownJackpotObserver) opens the page for a win or for a loss.
 */
class StageJackpotCountdownViewHolder(view: View, private val fragment: CampaignFragment) : ViewHolder<Stage>(view) {

    private val headline: TextView = view.findViewById(R.id.jackpot_countdown_headline)
    private val seconds: TextView = view.findViewById(R.id.jackpot_countdown_seconds)
    private val navigator = CampaignPageNavigator(fragment)

    override fun bind(item: Stage) {
        super.bind(item)
        headline.text = item.page.headline?.headline
        val countdown = item.page.stageOverlay as? MonopolyJackpotCountdown ?: return
        val viewModel = JackpotCountdownViewModel.of(fragment)
        val owner = fragment.viewLifecycleOwner
        viewModel.getTicker().removeObservers(owner)
        viewModel.getTicker().observe(owner) { tick ->
            seconds.text = itemView.context.getString(R.string.campaign_jackpot_countdown_seconds, SECONDS - tick)
        }
        viewModel.getJackpotResult().removeObservers(owner)
        viewModel.getJackpotResult().observe(owner, CountdownJackpotObserver(this))
        // The draw the user entered with a code (MonopolyCodeEntryViewHolder), taken part in once.
        (fragment.arguments?.getSerializable(CampaignConstants.JACKPOT_CODE) as? MonopolyJackpot)?.let {
            viewModel.setParticipating(it.date, fragment.requireArguments().getStringArrayList(DIRECT_PAYOUT_PRIZES))
            fragment.requireArguments().remove(CampaignConstants.JACKPOT_CODE)
        }
        viewModel.start(countdown.getTimeSyncUrl(), countdown.getRequestWinnersUrl())
    }

    companion object {
        private const val SECONDS = 60L
        private const val DIRECT_PAYOUT_PRIZES = "directPayoutPrizes"

        /** Hands the jackpot entered and the prizes paid out directly on to the count-down page. */
        @JvmStatic
        fun putParticipation(args: Bundle, jackpot: MonopolyJackpot, directPayoutPrizes: List<String?>?) {
            args.putSerializable(CampaignConstants.JACKPOT_CODE, jackpot)
            args.putStringArrayList(DIRECT_PAYOUT_PRIZES, directPayoutPrizes?.filterNotNullTo(ArrayList()))
        }

        /** The screen the count-down is on. */
        @JvmStatic
        fun getActivity(holder: StageJackpotCountdownViewHolder): CampaignFragment = holder.fragment

        @JvmStatic
        fun getNavigator(holder: StageJackpotCountdownViewHolder): CampaignPageNavigator = holder.navigator
    }
}
