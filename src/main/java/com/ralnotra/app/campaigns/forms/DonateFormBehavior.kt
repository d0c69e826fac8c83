/*
 * Submits a campaign donation or payment form through a payout view model, then routes the user
 * based on the outcome. On submit, the rendered form items are collected into a map and a loading
 * indicator is shown. Observers are then attached to the view model's success and error live data
 * before the upload starts. A success event hides loading and trims the back stack, then either
 * opens the payout confirmation page or, for donations, picks a full or mixed donation page. An
 * error either redirects to a configured timeout page or shows a warning.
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
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotPayoutViewModel
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.util.AlertType
import java.net.SocketTimeoutException

/**
 * A behavior class used for handling
 * donation and payment forms
 */
class DonateFormBehavior(
        campaignFragment: CampaignFragment,
        data: CampaignData,
        itemData: CampaignSubmitButton,
        itemListener: CampaignItemAdapter.ItemListener,
        indicator: LoadingIndicator
) : BaseFormBehaviour(campaignFragment, data, itemData, itemListener, indicator), SystemFormBehavior {

    override fun submit(submitListener: SubmitListener?) {

        val paymentViewModel: JackpotPayoutViewModel = JackpotPayoutViewModel.of(campaignFragment)
        val jackpotFlowData: JackpotFlowData = JackpotFlowData.of(campaignFragment.requireActivity())

        // campaignForm is asserted non-null, so submitting without a form throws before loading
        // shows. When getFormData returns null, nothing is uploaded and the listener is not
        // notified.
        val formData: ArrayMap<String?, Any?>? = data.getFormData(data.campaignForm!!.getItemsToRender())
        if (formData != null) {
            loadingIndicator.showLoading()

            val paymentObserver = object : CampaignEventObserver<JackpotPayoutViewModel.PayoutType>() {
                override fun onEvent(payoutType: JackpotPayoutViewModel.PayoutType) {
                    loadingIndicator.hideLoading()

                    removeInBetweenBackStack()

                    // PAYMENT opens the confirmation page, and DONATION defers to
                    // handleSubmitResponse, which may not navigate at all. Any other type only
                    // hides loading, trims the back stack and notifies the listener.
                    if (payoutType == JackpotPayoutViewModel.PayoutType.PAYMENT) {
                        navigateTo(SpecialPages.jackpotPayoutConfirmation)
                    }

                    if (payoutType == JackpotPayoutViewModel.PayoutType.DONATION) {
                        handleSubmitResponse(jackpotFlowData)
                    }

                    notifyListener(submitListener)
                }
            }

            val errorObserver = object : CampaignEventObserver<Throwable>() {
                override fun onEvent(e: Throwable) {

                    // Both flags cast campaignForm to CampaignPageItem, so a form of any other
                    // type throws inside this error handler.
                    val isDonationForm = (data.campaignForm as CampaignPageItem).identifier == SystemForms.Type.donationForm.toString()
                    val isPaymentForm = (data.campaignForm as CampaignPageItem).identifier == SystemForms.Type.paymentForm.toString()

                    loadingIndicator.hideLoading()
                    // Redirect only when all three hold: a socket timeout, a non-empty timeout
                    // identifier, and a donation or payment form. This branch does not notify the
                    // listener.
                    if (e is SocketTimeoutException && getTimeoutIdentifier(data) != null && (isDonationForm || isPaymentForm)) {
                        campaignFragment?.requireActivity()?.let {
                            (it as CampaignActivity).navigateToIdentifier(
                                    campaignFragment.currentPageIdentifier() ?: "", getTimeoutIdentifier(data)!!, true, null, null
                            )
                        }
                    } else {
                        campaignFragment.hostingActivity.showErrorNotification(
                                e.localizedMessage, false, true, AlertType.WARNING
                        )
                        notifyListener(submitListener)
                    }
                }
            }


            // Clearing earlier observers first keeps repeated submits from stacking observers,
            // which would handle one result several times.
            paymentViewModel.successLiveData.removeObservers(campaignFragment)
            paymentViewModel.errorLiveData.removeObservers(campaignFragment)
            paymentViewModel.successLiveData.observe(campaignFragment, paymentObserver)
            paymentViewModel.errorLiveData.observe(campaignFragment, errorObserver)
            // The upload starts only after both observers are attached, so its result reaches
            // them.
            paymentViewModel.uploadPayout(data.submitURL, formData, true)
        }
    }

    /**
     * 1. If this is a donation form
     * 2. And jackpotFlowData.donation is not null
     * 3. And full donation identifier is not empty
     * 4. And it's a full donation
     *
     * OR
     *
     * 5. Or if mixed donation identifier is not empty
     * 6. And it's not a full donation
     *
     * THEN
     *
     * 1. Add page variable fields
     * 2. Navigate
     *
     * @param jackpotFlowData the flow data holding the donation
     */
    private fun handleSubmitResponse(jackpotFlowData: JackpotFlowData) {
        val fullDonationIdentifier = getFullDonationIdentifier(data)
        val mixedDonationIdentifier = getMixedDonationIdentifier(data)

        val isDonationForm = (data.campaignForm as CampaignPageItem).identifier == SystemForms.Type.donationForm.toString()

        // Example: a full donation with fullDonationPage "a" sets isFullDonation and navigates to
        // "a". If fullDonationPage is blank, both flags are false, even when a mixed page is set,
        // so nothing navigates.
        val isFullDonation = jackpotFlowData.donation != null
                && fullDonationIdentifier != null
                && jackpotFlowData.donation.isFullDonation

        val isMixedDonation = jackpotFlowData.donation != null
                && mixedDonationIdentifier != null
                && !jackpotFlowData.donation.isFullDonation

        if ((isFullDonation || isMixedDonation) && isDonationForm) {
            // The fields built from the flow data are passed to the target page as its page
            // variables.
            val donationVariables = jackpotFlowData.addPageVariableFields()
            if (campaignFragment != null) {
                (campaignFragment.requireActivity() as CampaignActivity).navigateToIdentifier(
                        campaignFragment.currentPageIdentifier() ?: "", (if (isFullDonation) fullDonationIdentifier else mixedDonationIdentifier)!!, true, null, donationVariables
                )
            }
        }
    }

    /**
     * Each getter returns the configured identifier, or null when the form is absent or
     * AppCoreUtils.isEmpty reports the value empty. Callers therefore need only a null check.
     */
    fun getFullDonationIdentifier(formData: CampaignSubmitButton?): String? =
            if(formData?.campaignForm != null && !AppCoreUtils.isEmpty(formData.campaignForm.fullDonationPage)) {
                formData.campaignForm.fullDonationPage
            } else null

    fun getMixedDonationIdentifier(formData: CampaignSubmitButton?): String? =
            if(formData?.campaignForm != null && !AppCoreUtils.isEmpty(formData.campaignForm.mixedDonationPage)) {
                formData.campaignForm.mixedDonationPage
            } else null

    fun getTimeoutIdentifier(formData: CampaignSubmitButton?): String? =
            if(formData?.campaignForm != null && !AppCoreUtils.isEmpty(formData.campaignForm.timeoutIdentifier)) {
                formData.campaignForm.timeoutIdentifier
            } else null
}
