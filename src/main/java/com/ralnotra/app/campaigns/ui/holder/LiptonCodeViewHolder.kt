package com.ralnotra.app.campaigns.ui.holder

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.LiptonCodePageItem
import com.ralnotra.app.campaigns.lipton.ILipton
import com.ralnotra.app.campaigns.lipton.Lipton
import com.ralnotra.app.campaigns.lipton.LiptonPrize
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * The Lipton code row of a campaign page: title, the code's character fields, terms, submit,
 * disclaimer, the prizes won so far and the FAQ button. Signed out, submit opens sign-in; signed in,
 * it uploads the code to the Lipton campaign (LiptonCodeViewHolderUploadCallback) and, where the item
 * names a user state, asks for the prizes won (LiptonCodeViewHolderUserStateListener).
 */
class LiptonCodeViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val navigator: CampaignItemAdapter.ItemListener,
    private val loadingIndicator: LoadingIndicator
) : PageItemViewHolder<LiptonCodePageItem, Void>(itemView, campaignStyle) {

    /** Shows the message of a refused or failed upload under the code. */
    class ErrorView(private val text: TextView) {
        fun showErrorMessage(message: String?) {
            text.text = message
            text.visibility = View.VISIBLE
        }

        fun hide() {
            text.visibility = View.GONE
        }
    }

    private val title: TextView = itemView.findViewById(R.id.lipton_code_title)
    private val codeField: CodeEntryFieldView = itemView.findViewById(R.id.code_entry)
    private val terms: TextView = itemView.findViewById(R.id.lipton_code_terms)
    private val submit: TextView = itemView.findViewById(R.id.lipton_code_submit)
    private val disclaimer: TextView = itemView.findViewById(R.id.lipton_code_disclaimer)
    private val winsTitle: TextView = itemView.findViewById(R.id.lipton_code_wins_title)
    private val prizes: ViewGroup = itemView.findViewById(R.id.lipton_code_prizes)
    private val faq: TextView = itemView.findViewById(R.id.lipton_code_faq)
    private val errorView = ErrorView(itemView.findViewById(R.id.lipton_code_error))

    private var lipton: ILipton? = null

    /** True from a submit until LiptonCodeViewHolderResetRunnable ends it; submits in between are dropped. */
    private var submitting = false

    fun getConfig(): LiptonCodePageItem = data!!

    fun getNavigator(): CampaignItemAdapter.ItemListener = navigator

    fun getRootView(): View = itemView

    fun getErrorView(): ErrorView = errorView

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    override fun bind(item: PageItem<LiptonCodePageItem>) {
        super.bind(item)
        val config = item.data
        // More than the FAQ button: the code form is open now (getItems builds codeInputPageItem).
        val codeOpen = config.getItems().size > 1
        for (view in listOf(title, codeField, terms, submit, disclaimer)) {
            view.visibility = if (codeOpen) View.VISIBLE else View.GONE
        }
        errorView.hide()
        winsTitle.visibility = View.GONE
        prizes.removeAllViews()
        if (codeOpen) {
            title.text = config.titleDefault
            codeField.setInputSpecs(config.codeInput.codeLength, InputType.TYPE_CLASS_TEXT, 0, config.codeInput.ignoreFormatting)
            terms.text = config.termsAndConditions.text.text
            submit.text = config.submitButtonLabel
            submit.setOnClickListener(if (isLoggedInForLipton()) LiptonCodeViewHolderSubmitClickListener(this) else LiptonCodeViewHolderLoginClickListener(this))
            disclaimer.text = config.disclaimer
        }
        faq.text = config.faqButtonLabel
        faq.setOnClickListener {
            navigator.launchUrl(config.faqURL)
            trackClick(config.faqButtonLabel, config.faqURL)
        }
        if (isEligibleForUserState() && isLoggedInForLipton()) {
            requestUserState(getLiptonUserId(), getLiptonToken())
        }
    }

    private fun lipton(): ILipton = lipton ?: Lipton().also { lipton = it }

    fun isLoggedInForLipton(): Boolean = DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn

    /** The item names where the user's state (the prizes won) is read. */
    fun isEligibleForUserState(): Boolean = !getConfig().getUserStateURL.isNullOrEmpty()

    fun getLiptonUserId(): String = "" + AccountHelper.getCachedCustomerProfile()!!.getHashedDcsId()

    fun getLiptonToken(): String? = AccountManager.createAccountRequest().getTokenInfo().getAccessToken()

    /** Asks the Lipton campaign for the prizes won; the campaign client signs the call as the user. */
    fun requestUserState(userId: String, token: String?) {
        loadingIndicator.showLoading()
        lipton().getUserState(LiptonCodeViewHolderUserStateListener(this, loadingIndicator))
    }

    fun submitCode(code: String) {
        if (submitting) {
            return
        }
        setSubmitting(true)
        loadingIndicator.showLoading()
        lipton().uploadCode(code).enqueue(LiptonCodeViewHolderUploadCallback(this, loadingIndicator))
        itemView.postDelayed(LiptonCodeViewHolderResetRunnable(this), SUBMIT_PAUSE_MILLIS)
    }

    fun resetErrors() {
        errorView.hide()
    }

    fun showError(errorKey: String?, message: String?) {
        errorView.showErrorMessage(message)
    }

    /** Opens the prize's page. */
    fun showPrize(prize: LiptonPrize) {
        navigator.launchUrl(prize.url)
    }

    /** Lists the prizes won, each a button that opens it. */
    fun showPrizes(wonPrizes: List<LiptonPrize>) {
        winsTitle.text = getConfig().titleWins
        winsTitle.visibility = View.VISIBLE
        prizes.removeAllViews()
        for (prize in wonPrizes) {
            val button = McDTextView(itemView.context)
            button.text = getConfig().winButtonLabel
            button.setOnClickListener(LiptonCodePrizeClickListener(this, prize, button))
            prizes.addView(button)
        }
    }

    companion object {
        private const val SUBMIT_PAUSE_MILLIS = 1000L
    }
}
