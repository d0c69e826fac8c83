/*
 * Stores preference information fetched through an McDObserver callback on the RegistrationInfo
 * given at construction. On success the received list goes to that registration info. On failure
 * the error is logged under a fixed tag and recorded to performance analytics, and the
 * registration info is not touched.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.request.PreferenceInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class PreferenceObserver constructor(private val accountAuthenticator: AccountAuthenticatorImplementation, private val registrationInfo: RegistrationInfo) : McDObserver<List<PreferenceInfo>>() {
    override fun onError(e: McDException) {
        McDLog.error("SocialRegLoginHelper", e.getLocalizedMessage())
        PerfAnalyticsInteractor.getInstance().recordError(e, "")
    }

    override fun onResponse(preferenceInfos: List<PreferenceInfo>) {
        // The list is passed to the registration info exactly as it was received.
        this.registrationInfo.setPreferenceInfo(preferenceInfos)
    }
}
