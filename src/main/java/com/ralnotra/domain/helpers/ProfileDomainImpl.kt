package com.ralnotra.domain.helpers

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

class ProfileDomainImpl : ProfileDomain {
    /**
     * Complete means a customer is signed in and their profile has been loaded.
     */
    override fun isProfileComplete(): Boolean {
        val accountProfile = DataSourceHelper.getAccountProfileInteractor()
        return accountProfile.isUserLoggedIn && accountProfile.profile != null
    }
}
