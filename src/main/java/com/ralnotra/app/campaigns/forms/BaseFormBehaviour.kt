package com.ralnotra.app.campaigns.forms

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.SpecialPages
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * Base behaviour for campaign forms that implement submit buttons
 * This is responsible for navigation implementations
 */
open class BaseFormBehaviour(
    var campaignFragment: CampaignFragment,
    var campaign: CampaignData?,
    var data: CampaignSubmitButton,
    var listener: CampaignItemAdapter.ItemListener,
    var loadingIndicator: LoadingIndicator
) {

    /**
     * Consumes a [CampaignSubmitButton] and return either the confirmationIdentifier of the campaignForm
     * or null when there is none
     */
    open fun getConfirmationIdentifier(button: CampaignSubmitButton?): String? {
        button?.campaignForm?.run {
            // An identifier that AppCoreUtils.isEmpty rejects gives null, the same as having no
            // form.
            if (!AppCoreUtils.isEmpty(confirmationIdentifier)) {
                return button.campaignForm?.confirmationIdentifier
            }
        }
        return null
    }

    open fun notifyListener(listener: SubmitListener?) {
        // Uses the parameter, not the listener property; null does nothing.
        listener?.run {
            onSubmitDone()
        }
    }

    open fun removeInBetweenBackStack() {
        // Throws if the fragment or its fragmentManager is null. A null name with INCLUSIVE pops
        // every back stack entry, and it runs before returning.
        campaignFragment!!.fragmentManager!!.let {
            //Remove back stack entries
            it.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Handle the navigation request for this behaviour
     * @param [page] the page to navigate to
     */
    open fun navigateTo(page: SpecialPages) {
        // Navigation happens only while the fragment is at least CREATED; a null or destroyed
        // fragment makes this a silent no-op.
        campaignFragment?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }?.let {
            it.hostingActivity.navigateToIdentifier(
                it.hostingActivity.currentConfigIdentifier, page.toString(), false
            )
        }
    }
}
