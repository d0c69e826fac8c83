/*
 * Reads the signed-in customer's profile from the local cache entry stored for the profile
 * request's URL. It returns null when nobody is logged in, when nothing is cached or when the read
 * fails. Before returning, it gives each preference without details an empty JSON object, and it
 * closes the storage handles it opened on every exit path.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.CustomerPreference;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.request.ProfileRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import io.realm.RealmList;

final class GetProfileCachedDataRequest {

    public GetProfileCachedDataRequest() {
    }

    @Nullable
    public CustomerProfile getCachedProfile() {
        // Without a login the cache is never consulted and no storage is opened.
        if (!AccountManager.createAccountRequest().isLoggedIn()) {
            return null;
        }

        final StorageManager storageManager = AccountManager.getInstance().createStorageManager();
        final Storage storage = storageManager.getStorage();
        CustomerProfile cachedProfile;
        try {
            // A fresh profile request is built only to supply the mapper class and URL that
            // identify the cached entry.
            final Request request = new ProfileRequest<>();
            final RealmList cachedResponse = CacheHelper.getCachedData(storage, request.getMapperClass()
                    , true, request.getUrl()).getCachedResponse();
            // RealmList.first() throws on an empty list, and the catch below turns that case into
            // a null result too.
            if (cachedResponse.first() == null) {
                return null;
            } else {
                cachedProfile = (CustomerProfile) cachedResponse.first();
                if (cachedProfile != null && cachedProfile.getPreferences() != null && !cachedProfile.getPreferences().isEmpty()) {
                    for (CustomerPreference customerPreference : cachedProfile.getPreferences()) {
                        if (customerPreference.getDetails() == null) {
                            // A null details value becomes "{}" so every returned preference
                            // carries an object string.
                            customerPreference.setDetails("{}");
                        }
                    }
                }
            }
        } catch (Exception e) {
            McDLog.warn(e);
            return null;
        } finally {
            storage.close();
            storageManager.close();
        }
        return cachedProfile;
    }
}
