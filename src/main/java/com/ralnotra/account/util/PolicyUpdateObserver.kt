/*
 * Applies a successful string response as the policy of the cached customer profile, but only when
 * the authenticator says an update is due. Errors are only logged.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class PolicyUpdateObserver(
        private val outer: AccountAuthenticatorImplementation
) : McDObserver<String>() {

    @AfterErrorGTel
    override fun onError(ex: McDException) {
        McDLog.log("SocialRegLoginHelper", "Un-used Method")
    }

    @AfterGTel
    override fun onResponse(response: String) {
        // An empty response, a missing cached profile or a false shouldUpdatePolicy each leave the
        // policy untouched.
        if (!AppCoreUtils.isEmpty(response)) {
            val customerProfile = AccountHelper.getCachedCustomerProfile()
            customerProfile?.let {
                val customerPolicy = it.policy

                if (outer.shouldUpdatePolicy()) {
                    outer.updatePolicy(customerPolicy, response, it)
                }
            }
        }
    }
}
