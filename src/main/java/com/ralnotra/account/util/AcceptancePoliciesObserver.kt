/*
 * Stores the acceptance-policy map from a successful SDK response on the registration info given
 * at construction, so that object carries the policies once the response arrives.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver

class AcceptancePoliciesObserver(
    private val registrationInfo: RegistrationInfo
) : McDObserver<Map<String, Any>>() {

    override fun onError(ex: McDException) {
        McDLog.log("Un-used Method")
    }

    override fun onResponse(response: Map<String, Any>) {
        registrationInfo.acceptancePolicies = response
    }


}
