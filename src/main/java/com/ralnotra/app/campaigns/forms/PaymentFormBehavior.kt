/*
 * Submits a campaign payment or donation form through a payout view model and turns the outcome
 * into navigation or an alert. submit gathers the rendered form items, shows the loading
 * indicator, subscribes to the view model's success and error events, and then starts the upload.
 * Both handlers hide the indicator. Success trims the back stack and opens the confirmation page
 * for the returned payout type. A socket timeout on a payment or donation form that has a timeout
 * page goes to that page; every other error shows a warning.
 */
package com.ralnotra.app.campaigns.forms

import androidx.collection.ArrayMap
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.CampaignEventObserver
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.SpecialPages
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotPayoutViewModel
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.util.AlertType
import java.net.SocketTimeoutException

open class PaymentFormBehavior(campaignFragment: CampaignFragment, data: CampaignData?, submitButton: CampaignSubmitButton, itemListener: CampaignItemAdapter.ItemListener, loadingIndicator: LoadingIndicator) : BaseFormBehaviour(campaignFragment, data, submitButton, itemListener, loadingIndicator), SystemFormBehavior {
    override fun submit(submitListener: SubmitListener?) {
        val viewModel: JackpotPayoutViewModel = JackpotPayoutViewModel.of(campaignFragment)
        // If getFormData returns null, nothing happens: no loading indicator, no upload and no
        // listener call. The non-null assertion throws when the form is missing.
        val form: ArrayMap<String?, Any?>? = data.getFormData(data.campaignForm!!.getItemsToRender())
        if (form != null) {
            loadingIndicator.showLoading()
            // The observers are attached before uploadPayout is called, so events caused by this
            // upload reach these handlers.
            viewModel.successLiveData.observe(campaignFragment, object : CampaignEventObserver<JackpotPayoutViewModel.PayoutType>() {
                override fun onEvent(payoutType: JackpotPayoutViewModel.PayoutType) {
                    onSuccess(submitListener, payoutType)
                }
            })
            viewModel.errorLiveData.observe(campaignFragment, object : CampaignEventObserver<Throwable>() {
                override fun onEvent(throwable: Throwable) {
                    onError(submitListener, throwable)
                }
            })
            viewModel.uploadPayout(data.submitURL, form, false)
        }
    }

    private fun onSuccess(submitListener: SubmitListener?, payoutType: JackpotPayoutViewModel.PayoutType) {
        loadingIndicator.hideLoading()
        removeInBetweenBackStack()
        // A payout type other than PAYMENT or DONATION navigates nowhere but still notifies the
        // listener.
        if (payoutType == JackpotPayoutViewModel.PayoutType.PAYMENT) {
            navigateTo(SpecialPages.jackpotPayoutConfirmation)
        }
        if (payoutType == JackpotPayoutViewModel.PayoutType.DONATION) {
            navigateTo(SpecialPages.jackpotDonationConfirmation)
        }
        notifyListener(submitListener)
    }

    private fun onError(submitListener: SubmitListener?, throwable: Throwable) {
        // The form type is found by comparing the form's identifier with the enum constant's
        // string. The cast throws if campaignForm is not a CampaignPageItem.
        val isDonationForm: Boolean = (data.campaignForm as CampaignPageItem).identifier.equals(SystemForms.Type.donationForm.toString())
        val isPaymentForm: Boolean = (data.campaignForm as CampaignPageItem).identifier.equals(SystemForms.Type.paymentForm.toString())
        loadingIndicator.hideLoading()
        // A timed-out payment or donation goes to the form's timeout page instead of showing an error
        if (throwable is SocketTimeoutException) {
            // A timeout on any other form, or on a form with no timeout page, falls through to the
            // warning below.
            if (getTimeoutIdentifier(data) != null && (isDonationForm || isPaymentForm)) {
                if (campaignFragment != null) {
                    (campaignFragment.requireActivity() as CampaignActivity).navigateToIdentifier(campaignFragment.currentPageIdentifier() ?: "", getTimeoutIdentifier(data)!!, true, null, null)
                }
                // Returning here skips notifyListener, so the submit listener is not called after
                // a timeout redirect.
                return
            }
        }
        campaignFragment.hostingActivity.showErrorNotification(throwable.getLocalizedMessage(), false, true, AlertType.WARNING)
        notifyListener(submitListener)
    }

    /**
     * Returns null when the argument or its form is null, or when the form's timeout identifier is
     * empty by AppCoreUtils.isEmpty. Otherwise it returns that identifier unchanged.
     */
    open fun getTimeoutIdentifier(formData: CampaignSubmitButton?): String? {
        var timeoutId: String? = null
        if (formData != null && formData.campaignForm != null) {
            if (!AppCoreUtils.isEmpty(formData.campaignForm.timeoutIdentifier)) {
                timeoutId = formData.campaignForm.timeoutIdentifier
            }
        }
        return timeoutId
    }
}
