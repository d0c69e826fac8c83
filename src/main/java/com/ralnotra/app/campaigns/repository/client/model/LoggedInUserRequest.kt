/*
 * Supplies request models with the signed-in user's name, id and access token, copying the
 * companion's live lookups into private fields when each subclass instance is built, so a request
 * keeps the values current at its creation.
 */
package com.ralnotra.app.campaigns.repository.client.model

import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

abstract class LoggedInUserRequest {
    private val userName: String? = Companion.userName
    private val userId: String? = Companion.userId
    private val token: String? = Companion.token

    companion object {
        @JvmStatic
        val deviceId: String?
            get() = AppCoreUtils.getDeviceId()

        @JvmStatic
        val token: String?
            get() = AccountManager.createAccountRequest().getTokenInfo().accessToken

        @JvmStatic
        val userId: String?
            get() {
                val cachedCustomerProfile = AccountHelper.getCachedCustomerProfile()
                // Returns an empty string, not null, when no profile is cached; userName does the
                // same.
                return if (cachedCustomerProfile != null) cachedCustomerProfile.hashedDcsId else ""
            }

        @JvmStatic
        val userName: String?
            get() {
                val cachedCustomerProfile = AccountHelper.getCachedCustomerProfile()
                // Takes the first email entry, so a cached profile's email list must not be empty.
                return if (cachedCustomerProfile != null) cachedCustomerProfile.email[0].emailAddress else ""
            }
    }
}
