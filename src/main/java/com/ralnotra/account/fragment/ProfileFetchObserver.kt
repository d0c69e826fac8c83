/*
 * Stores a fetched customer profile on the fragment and continues its profile flow. On failure the
 * flow continues with the previously stored profile, but only while the fragment is attached.
 */
package com.ralnotra.account.fragment

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver

class ProfileFetchObserver(private val fragment: TermsAndConditionsFragment) :
    CoreObserver<CustomerProfile>() {
    override fun onResponse(customerProfile: CustomerProfile) {
        fragment.sCustomerProfile = customerProfile
        fragment.finishProfileFlow()
    }

    override fun onError(e: McDException) {
        if (fragment.isFragmentAttached) {
            fragment.finishProfileFlow()
        }
    }
}
