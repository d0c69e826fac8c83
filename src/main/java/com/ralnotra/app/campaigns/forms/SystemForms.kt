package com.ralnotra.app.campaigns.forms

import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotPayoutViewModel
import com.ralnotra.app.fragments.CampaignFragment

/**
 * The forms the app itself handles (rather than the campaign server), by their identifier.
 */
object SystemForms {
    @Suppress("EnumEntryName")
    enum class Type {
        donationForm,
        paymentForm,
        verificationForm,
        participationForm
    }

    /**
     * The behaviour of a system form's submit button, picked by the form's identifier (a [Type]'s
     * name; the behaviours tell donation and payment forms apart the same way); any other form
     * submits nothing. The page's fragment shows the loading, errors and links; [args] are the
     * additional arguments (a prize's id) of the verification and participation forms.
     */
    @JvmStatic
    fun behaviourOf(fragment: CampaignFragment, data: CampaignData, button: CampaignSubmitButton, args: HashMap<String, String>): SystemFormBehavior {
        // The payout behaviours observe the page's one payout view model at each submit: the observers of an
        // earlier submit (a declined payment) would take the next payout's answer, so they go first.
        JackpotPayoutViewModel.of(fragment).let { it.successLiveData.removeObservers(fragment); it.errorLiveData.removeObservers(fragment) }
        return when (Type.values().firstOrNull { it.name == button.campaignForm?.identifier }) {
            Type.donationForm -> DonateFormBehavior(fragment, data, button, fragment, fragment)
            Type.paymentForm -> PaymentFormBehavior(fragment, data, button, fragment, fragment)
            Type.verificationForm -> VerificationFormBehaviour(fragment, data, button, fragment, fragment, fragment, args)
            Type.participationForm -> ParticipationFormBehaviour(fragment, data, button, fragment, fragment, fragment, args)
            null -> EmptyFormBehavior()
        }
    }
}
