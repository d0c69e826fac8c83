/*
 * Receives the result of a preference-info request and writes the returned list into the given
 * RegistrationInfo; a failure is only logged.
 */
package com.ralnotra.account.fragment

import com.ralnotra.androidsdk.account.network.model.request.PreferenceInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver

private const val TAG = "McDToggleCcpaOptInFragment"

internal class PreferenceInfoObserver(
    private val fragment: McDToggleCcpaOptInFragment,
    private val registrationInfo: RegistrationInfo
) : McDObserver<List<PreferenceInfo>>() {

    override fun onResponse(preferenceInfos: List<PreferenceInfo>) {
        // Replaces any earlier list outright instead of merging with it.
        registrationInfo.preferenceInfo = preferenceInfos
    }

    override fun onError(e: McDException) {
        // On error, the existing preferenceInfo value on registrationInfo is left unchanged.
        McDLog.error(TAG, e.localizedMessage)
    }
}
