package com.ralnotra.mcdcoreapp.common.util;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.helper.interfaces.LocalCacheManagerDataSource;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Removes what the app keeps about the signed-in customer when they sign out or delete their
 * account: the saved credentials and the customer's cached choices (subscriptions, selected
 * payment method, deals shown, terms state).
 */
public final class ClearCache {

    private static final String TAG = "ClearCache";

    /** How long a cached value lives: with the customer's session, or with the app. */
    public enum PrefType {
        USER,
        SESSION,
        APP
    }

    /** The local cache keys that belong to the signed-in customer. */
    static final String[] USER_KEYS = {
            "SUBSCRIPTIONS_STATUS_MAP",
            "SELECTED_PAYMENT_METHOD",
            "DEALS_ITEMS_FOR_UI_CACHE",
            "areNewTermsAndConditionsAvailable",
            "IS_UPGRADE_TO_LOYALTY",
            "login_signup_terms_clicked"
    };

    private ClearCache() {
    }

    /**
     * @param isLogout true for a sign-out, false for a deleted account (the saved credentials go in
     *                 both cases)
     * @return a Single that emits true once the data is removed (on an io thread)
     */
    public static Single<Boolean> removeUserData(boolean isLogout) {
        return Single.fromCallable(() -> {
            removeNow(isLogout);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io());
    }

    static void removeNow(boolean isLogout) {
        McDLog.debug(TAG, isLogout ? "Removing user data after sign-out" : "Removing user data of a deleted account");
        LocalCacheManagerDataSource cache = DataSourceHelper.getLocalCacheManagerDataSource();
        if (cache != null) {
            for (String key : USER_KEYS) {
                cache.remove(key);
            }
        }
        LocalCacheManager.removeUserCredentialsFromCache();
    }
}
