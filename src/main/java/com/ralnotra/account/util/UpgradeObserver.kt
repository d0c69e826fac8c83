/*
 * Records in the local cache that the account was upgraded to loyalty once the upgrade call
 * returns a profile, without reading that profile. Errors are ignored, which leaves the flag
 * unchanged.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

class UpgradeObserver(private val outer: AccountAuthenticatorImplementation) : CoreObserver<CustomerProfile>() {

    @AfterGTel
    override fun onResponse(customerProfile: CustomerProfile) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_UPGRADE_TO_LOYALTY", true)
    }

    @AfterErrorGTel
    override fun onError(e: McDException) {

    }
}
