/*
 * Handles the result of a customer profile fetch on behalf of the authenticator. On success, it
 * clears the new-terms flag in the local cache and saves subscription statuses from the returned
 * profile. It then sets up Sift when that is enabled, may post a terms update notification, checks
 * whether an app upgrade enabled loyalty, and notifies the listener. Errors go to the listener
 * when one is set, and otherwise to performance analytics.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.sift.SiftHelper

class ProfileFetchObserver(private val outer: AccountAuthenticatorImplementation,
                           val customerProfile: CustomerProfile,
                           val isUserPreviousLoyaltyEnabled: Boolean) : McDObserver<CustomerProfile>() {

    @AfterErrorGTel
    override fun onError(ex: McDException) {
        if (outer.getListener() != null) {
            outer.getListener().onUpdateFailed(ex)
        } else {
            PerfAnalyticsInteractor.getInstance().trackError(ex, "")
        }
    }

    @AfterGTel
    override fun onResponse(profile: CustomerProfile) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("areNewTermsAndConditionsAvailable", false)
        SubscriptionHelper.createAndSaveSubscriptionStatusMap(profile)
        if (SiftHelper.getInstance().isSiftEnabled()) {
            SiftHelper.init(ApplicationContext.getContext())
            // The user id comes from the profile passed at construction, not from the profile just
            // returned.
            SiftHelper.getInstance().setUserId(customerProfile.hashedDcsId)
        }
        if (!DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled) {
            NotificationCenter.getInstance().postNotification("T_N_C_UPDATE_SUCCESS")
        }

        outer.checkIfUserLoyaltyEnabledByAppUpgrade(isUserPreviousLoyaltyEnabled, profile)

        if (outer.getListener() != null) {
            // The listener receives the authenticator's stored response data rather than the
            // fetched profile.
            outer.getListener().onUpdateSucceeded(outer.getResponseData())
        }
    }
}
