/*
 * Handles the result of a request for a new terms version. A non-empty version string is stored on
 * the fragment and starts acceptance, while an empty result or an error shows a generic error
 * notification. Acceptance reads the fragment's cached customer profile and marks its first type-1
 * policy as accepted with the new version. It then either moves to the CCPA consent screen or
 * sends a profile update through ProfileUpdateObserver, in some cases after a loyalty subscription
 * lookup. The observer and the fragment share state through fragment fields such as
 * sNewVersionNumber and sCustomerProfile.
 */
package com.ralnotra.account.fragment

import com.ralnotra.account.R
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers

class PolicyAcceptanceObserver internal constructor(internal val fragment: TermsAndConditionsFragment) :
    McDObserver<String>() {
    override fun onResponse(response: String) {
        if (!AppCoreUtils.isEmpty(response)) {
            // This must be set first, because setPolicyAndBreadcrumbs copies it into the accepted
            // policy.
            fragment.sNewVersionNumber = response
            handleAcceptButtonClick()
        } else {
            fragment.baseActivity!!.showErrorNotification(R.string.generic_error_message, false, false, AlertType.ERROR)
        }
    }

    override fun onError(ex: McDException) {
        fragment.baseActivity!!.showErrorNotification(R.string.generic_error_message, false, false, AlertType.ERROR)
    }

    private fun handleAcceptButtonClick() {
        // A response that arrives after the fragment is detached is dropped, and no profile work
        // runs.
        if (!fragment.isFragmentAttached) {
            return
        }
        // Without a cached profile nothing happens, and no error notification is shown either.
        if (fragment.sCustomerProfile != null) {
            val policy = fragment.sCustomerProfile!!.policy
            // When CCPA loyalty is on and the financial-incentive status is undecided, the policy
            // is edited locally and the user moves to the consent screen. No profile update is
            // sent from this branch.
            if (CCPAAccountHelper.isCCPARRLoyaltyEnabled() && CCPAAccountHelper.getFinancialIncentiveStatus(fragment.sCustomerProfile) == AppCoreConstants.FinancialIncentiveStatus.UNDECIDED) {
                if (policy != null && !ListUtils.isEmpty(policy.policies)) {
                    setPolicyAndBreadcrumbs(policy)
                }
                fragment.navigateToCcpaConsent()
            } else {
                // Outside the CCPA branch, a missing or empty policy list ends the flow with no
                // indicator and no update.
                if (policy != null && !ListUtils.isEmpty(policy.policies)) {
                    enableApiCallMode()
                    setPolicyAndBreadcrumbs(policy)
                    fragment.sendProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.AcceptedTermsAndConditions, fragment.sCustomerProfile)
                    // With loyalty on and both GDPR and pilot mode off, a profile that lacks an
                    // opted-in subscription 24 or 25 gets a loyalty subscription fetch instead of
                    // a profile update.
                    if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled &&
                        !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled &&
                        !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled &&
                        !isPresent(fragment.sCustomerProfile!!)
                    ) {
                        fragment.authenticator!!.getLoyaltySubscriptionData(fragment.sCustomerProfile)
                    } else {
                        // The GDPR subscription lookup runs only when GDPR is required, pilot mode
                        // is on and isPresentGDPR returns false. The profile update below is sent
                        // in every case of this branch.
                        if (fragment.gdprPresenter!!.isGdprRequired &&
                            DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled &&
                            !fragment.authenticator!!.isPresentGDPR(fragment.sCustomerProfile)
                        ) {
                            fragment.authenticator!!.getLoyaltySubscriptionDataGDPR(fragment.sCustomerProfile)
                        }
                        sendUpdatedCustomerProfile(fragment.sCustomerProfile)
                    }
                }
            }
        }
    }

    private fun enableApiCallMode() {
        // Shows a progress indicator and disables the accept button so repeat taps are blocked
        // while the request runs.
        AppDialogUtilsExtended.startActivityIndicator(fragment.baseActivity, "")
        fragment.acceptBtn!!.isEnabled = false
        fragment.isAcceptInProgress = false
    }

    private fun sendUpdatedCustomerProfile(customerProfile: CustomerProfile?) {
        // The observer is kept in the fragment's observer list, and results are delivered on the
        // main thread, where its handlers call fragment listeners.
        val observer: McDObserver<CustomerProfile> = ProfileUpdateObserver(this, customerProfile!!)
        fragment.observers.add(observer)
        AccountHelper.updateProfile(customerProfile, true)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    private fun setPolicyAndBreadcrumbs(policy: CustomerPolicy) {
        // Only the first policy of type 1 is marked as accepted with the new version
        for (mePolicy in policy.policies) {
            when (mePolicy.type.toInt()) {
                1 -> {
                    // The policy is passed to the fragment before its fields change. It is then
                    // set to accepted, not expired and the new version, and break stops the loop
                    // after this first match.
                    fragment.storeAcceptancePolicy(mePolicy)
                    mePolicy.acceptanceInd = "Y"
                    mePolicy.expired = "N"
                    mePolicy.version = fragment.sNewVersionNumber
                    break
                }
            }
        }
    }

    // True when the first subscription with id 24 or 25 is opted in
    private fun isPresent(customerProfile: CustomerProfile): Boolean {
        // A profile with no subscriptions returns false.
        for (subscription in customerProfile.subscriptions) {
            if (subscription.subscriptionId == "24" || subscription.subscriptionId == "25") {
                return subscription.optInStatus == "Y"
            }
        }
        return false
    }
}
