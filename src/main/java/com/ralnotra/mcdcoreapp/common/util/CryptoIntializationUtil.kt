package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Opens the key store that encrypts the saved login credentials. Credentials saved before the key
 * store existed are moved into it on the first run.
 */
object CryptoIntializationUtil {

    @JvmStatic
    fun initializeCryptoKeyStore() {
        val keyStoreDataPresent = DataSourceHelper.getLocalCacheManagerDataSource()
            .getBoolean("CREDENTIALS_FROM_KEYSTORE", false)
        LocalCacheManager.getSharedInstance().initializeCredentialsStore(keyStoreDataPresent)
    }
}
