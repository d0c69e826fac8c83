/*
 * Completes terms acceptance once the profile update succeeds. It clears the cached new-terms
 * flag, saves a subscription status map built from the returned profile, and notifies the
 * fragment's acceptance listener with the login type. Failures go to the fragment's update error
 * handler.
 */
package com.ralnotra.account.fragment

import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.sift.SiftHelper

class ProfileUpdateObserver(
    private val observer: PolicyAcceptanceObserver,
    private val customerProfile: CustomerProfile
) : McDObserver<CustomerProfile>() {
    override fun onResponse(profile: CustomerProfile) {
        DataSourceHelper.getLocalCacheManagerDataSource()
            .putBoolean("areNewTermsAndConditionsAvailable", false)
        SubscriptionHelper.createAndSaveSubscriptionStatusMap(profile)
        observer.fragment.acceptanceListener.onTermsAccepted(observer.fragment.mLoginType)
        if (SiftHelper.getInstance().isEnabled()) {
            // Sift is set up with the hashed id taken from the profile that was sent, not from the
            // profile that came back.
            SiftHelper.init(ApplicationContext.getContext())
            SiftHelper.getInstance().setHashedDcsId(customerProfile.hashedDcsId)
        }
    }

    override fun onError(ex: McDException) {
        observer.fragment.handleProfileUpdateError(ex)
    }
}
