package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.logger.McDLog
import io.reactivex.observers.DisposableSingleObserver

/**
 * Puts the acceptance policies of the subscriptions configuration on the registration. Without
 * them the registration goes out without policies.
 */
class PrivacyPolicySubscriber(private val registrationInfo: RegistrationInfo) : DisposableSingleObserver<Map<String, *>>() {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(policies: Map<String, *>) {
        registrationInfo.acceptancePolicies = policies as Map<String, Any>
    }

    override fun onError(e: Throwable) {
        McDLog.debug(e)
    }
}
