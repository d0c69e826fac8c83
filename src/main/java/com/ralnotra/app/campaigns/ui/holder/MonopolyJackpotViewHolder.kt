package com.ralnotra.app.campaigns.ui.holder

import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignEventObserver
import com.ralnotra.app.campaigns.data.CampaignMonopolyJackpot
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.monopoly.MonopolyUploadCodeResponse
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.campaigns.ui.viewmodel.CampaignViewModel
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotCountdownViewModel
import com.ralnotra.app.fragments.CampaignFragment

/**
 * The Monopoly jackpot row of a campaign page: its title, the jackpot code's character fields, the
 * terms to accept (until the user takes part), the submit button, the seconds left in the minute
 * of the draw (synced with the item's time server) and the disclaimer. A jackpot code sent (the
 * item's upload url) enters the user in that draw; at the minute's end the winners are asked for
 * (the item's winners url) and the title tells a win or a loss.
 */
class MonopolyJackpotViewHolder(
    view: View,
    style: CampaignStyle,
    private val fragment: CampaignFragment,
    private val viewModel: CampaignViewModel
) : PageItemViewHolder<CampaignMonopolyJackpot, Void>(view, style) {

    private val title: TextView = view.findViewById(R.id.jackpot_title)
    private val codeField: CodeEntryFieldView = view.findViewById(R.id.code_entry)
    private val terms: CheckBox = view.findViewById(R.id.jackpot_terms)
    private val error: TextView = view.findViewById(R.id.jackpot_error)
    private val submit: TextView = view.findViewById(R.id.jackpot_submit)
    private val seconds: TextView = view.findViewById(R.id.jackpot_countdown_seconds)
    private val disclaimer: TextView = view.findViewById(R.id.jackpot_disclaimer)

    private val responseObserver = object : CampaignEventObserver<MonopolyUploadCodeResponse>() {
        override fun onEvent(content: MonopolyUploadCodeResponse) {
            fragment.hideLoading()
            codeField.clearCode()
            val jackpot = content.jackpot ?: return
            JackpotCountdownViewModel.of(fragment).setParticipating(jackpot.date, data?.directPayoutPrizes ?: ArrayList())
            showParticipating(true)
        }
    }

    private val errorObserver = object : CampaignEventObserver<Throwable>() {
        override fun onEvent(content: Throwable) {
            fragment.hideLoading()
            error.text = content.message ?: itemView.context.getString(R.string.campaign_error_generic)
            error.visibility = View.VISIBLE
        }
    }

    override fun bind(item: PageItem<CampaignMonopolyJackpot>) {
        super.bind(item)
        val data = item.data
        val countdown = JackpotCountdownViewModel.of(fragment)
        val owner = fragment.viewLifecycleOwner
        codeField.setInputSpecs(data.codeLength, InputType.TYPE_CLASS_TEXT, 0, data.ignoreFormatting)
        terms.text = data.termsAndConditions.text.text
        terms.setOnCheckedChangeListener { _, checked -> submit.isEnabled = checked }
        showParticipating(countdown.isParticipating())
        submit.text = data.submitButtonLabel
        submit.setOnClickListener {
            error.visibility = View.GONE
            fragment.showLoading()
            viewModel.uploadMonopolyCode(data.uploadJackpotCodeURL.orEmpty(), codeField.enteredText)
            trackClick(data.submitButtonLabel, data.uploadJackpotCodeURL)
        }
        disclaimer.text = data.disclaimer
        viewModel.monopolyUploadCodeResponse.removeObserver(responseObserver)
        viewModel.monopolyUploadCodeResponse.observe(owner, responseObserver)
        viewModel.getCodeUploadError().removeObserver(errorObserver)
        viewModel.getCodeUploadError().observe(owner, errorObserver)
        countdown.getTicker().removeObservers(owner)
        countdown.getTicker().observe(owner) { tick ->
            seconds.text = itemView.context.getString(R.string.campaign_jackpot_countdown_seconds, SECONDS - tick)
        }
        countdown.getJackpotResult().removeObservers(owner)
        countdown.getJackpotResult().observe(owner, object : CampaignEventObserver<MonopolyJackpot>() {
            override fun onEvent(content: MonopolyJackpot) {
                title.text = if (content == MonopolyJackpot.LOST) data.notWon else data.winNotified
                countdown.setNotParticipating()
            }
        })
        countdown.start(data.timeSyncURL, data.getWinnersURL())
    }

    /** The participating title and no terms once the user takes part in a draw; else the default title and the terms. */
    private fun showParticipating(participating: Boolean) {
        val data = data ?: return
        title.text = if (participating) data.titleParticipating else data.titleDefault
        terms.visibility = if (participating) View.GONE else View.VISIBLE
        terms.isChecked = participating
        submit.isEnabled = participating
    }

    companion object {
        private const val SECONDS = 60L
    }
}
