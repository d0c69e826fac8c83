package com.ralnotra.app.campaigns.ui.holder

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralnotra.app.R
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.CampaignEvent
import com.ralnotra.app.campaigns.CampaignEventObserver
import com.ralnotra.app.campaigns.NonFatalException
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.MonopolyCodeEntry
import com.ralnotra.app.campaigns.monopoly.MonopolyUploadCodeResponse
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.campaigns.ui.view.MonopolyCodeEntryHelper
import com.ralnotra.app.campaigns.ui.viewmodel.CampaignViewModel
import com.ralnotra.app.fragments.CampaignFragment

/**
 * The Monopoly code entry row of a campaign page: its title, the code's character fields, the
 * terms to accept, the submit button and the disclaimer. Submit sends the code to the item's
 * upload url through the view model; a win opens the item's page for its kind (jackpot, instant,
 * collect, prize collection), an error shows under the fields (MonopolyCodeEntryErrorObserver).
 */
class MonopolyCodeEntryViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val fragment: CampaignFragment,
    private val viewModel: CampaignViewModel
) : PageItemViewHolder<MonopolyCodeEntry, Void>(itemView, campaignStyle) {

    private val title: TextView = itemView.findViewById(R.id.monopoly_code_title)
    private val codeField: CodeEntryFieldView = itemView.findViewById(R.id.code_entry)
    private val terms: CheckBox = itemView.findViewById(R.id.monopoly_code_terms)
    private val error: TextView = itemView.findViewById(R.id.monopoly_code_error)
    private val submit: TextView = itemView.findViewById(R.id.monopoly_code_submit)
    private val disclaimer: TextView = itemView.findViewById(R.id.monopoly_code_disclaimer)

    private val errorObserver = MonopolyCodeEntryErrorObserver(this)

    private val responseObserver: Observer<CampaignEvent<MonopolyUploadCodeResponse>> =
        object : CampaignEventObserver<MonopolyUploadCodeResponse>() {
            override fun onEvent(content: MonopolyUploadCodeResponse) {
                if (!isClosing()) {
                    onCodeAccepted(content)
                }
            }
        }

    override fun bind(item: PageItem<MonopolyCodeEntry>) {
        super.bind(item)
        val data = item.data
        // Reading items builds the code field (codeInputField) when the code input's criteria are met.
        val shown = !data.isCodeEntryHidden && !data.items.isNullOrEmpty()
        itemView.visibility = if (shown) View.VISIBLE else View.GONE
        error.visibility = View.GONE
        if (!shown) {
            return
        }
        val input = data.codeInputField!!
        title.text = data.titleDefault
        val length = if (input.codeLength > 0) input.codeLength else input.maxCodeLength
        codeField.setInputSpecs(length, InputType.TYPE_CLASS_TEXT, 0, input.ignoreFormatting)
        MonopolyCodeEntryHelper.setValidationsForVoucherCode(codeField, input.maxCodeLength, input)
        terms.text = data.termsAndConditions?.text?.text
        terms.visibility = if (data.shouldAcceptTermsAndConditions) View.VISIBLE else View.GONE
        terms.isChecked = false
        terms.setOnCheckedChangeListener { _, _ -> updateSubmit() }
        submit.text = data.submitButtonLabel
        submit.setOnClickListener { submitCode() }
        updateSubmit()
        disclaimer.text = data.disclaimer
        disclaimer.visibility = if (data.disclaimer.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewModel.getCodeUploadError().observe(fragment.viewLifecycleOwner, errorObserver)
        viewModel.monopolyUploadCodeResponse.observe(fragment.viewLifecycleOwner, responseObserver)
    }

    override fun unbind() {
        viewModel.getCodeUploadError().removeObserver(errorObserver)
        viewModel.monopolyUploadCodeResponse.removeObserver(responseObserver)
        super.unbind()
    }

    /** Submit is open once the terms are accepted, where the item asks for it. */
    private fun updateSubmit() {
        submit.isEnabled = data?.shouldAcceptTermsAndConditions != true || terms.isChecked
    }

    private fun submitCode() {
        val data = data ?: return
        val code = codeField.enteredText
        data.codeInputField?.value = code
        error.visibility = View.GONE
        fragment.showLoading()
        viewModel.uploadMonopolyCode(data.uploadCodeURL.orEmpty(), code)
        trackClick(data.submitButtonLabel, data.uploadCodeURL)
    }

    /** True while the row is unbound or its page is gone; answers arriving then are dropped. */
    fun isClosing(): Boolean = item == null || !fragment.isAdded

    /** Shows the server's message for a refused code, the generic campaign error for any other failure. */
    fun showError(throwable: Throwable) {
        fragment.hideLoading()
        error.text = if (throwable is NonFatalException && !throwable.message.isNullOrEmpty()) {
            throwable.message
        } else {
            itemView.context.getString(R.string.campaign_error_generic)
        }
        error.visibility = View.VISIBLE
    }

    private fun onCodeAccepted(response: MonopolyUploadCodeResponse) {
        fragment.hideLoading()
        val data = data ?: return
        codeField.clearCode()
        val page = when {
            response.jackpot != null -> data.jackpotPage
            response.collectionPrize != null -> data.prizeCollectionPage
            response.streetWallet != null || response.collection != null -> data.collectPage
            else -> data.instantPage
        }
        if (page.isNullOrEmpty()) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("PAGE_VARIABLE_FIELDS", response.pageVariableFields())
        // A jackpot code enters the user in that jackpot's draw: the count-down page takes part in it.
        response.jackpot?.let { StageJackpotCountdownViewHolder.putParticipation(bundle, it, data.directPayoutPrizes) }
        (fragment.requireActivity() as CampaignActivity).navigateWithResumableBackStack(fragment.campaignName!!, page, bundle)
    }
}
