package com.ralnotra.androidsdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.model.ChangePasswordResponse;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

/**
 * <p>Keeps the session's tokens (stored, one TokenInfo at most) and the provider that
 * authenticated requests take their token from.</p>
 */
public class TokenManager {

    @NonNull
    private final StorageManager storageManager = PersistenceManager.getStorageManager("core",
            new StorageConfiguration.Builder().setModules(new SharedRealmModule()));

    @Nullable
    private TokenProvider tokenProvider;

    /**
     * @return a copy of the stored token info, or null.
     */
    @Nullable
    public synchronized TokenInfo getTokenInfo() {
        final Storage storage = storageManager.getStorage();
        try {
            final TokenInfo stored = storage.query(TokenInfo.class).findFirst();
            return stored == null ? null : storage.detach(stored);
        } finally {
            storage.close();
        }
    }

    public synchronized void saveTokenInfo(@NonNull final TokenInfo tokenInfo) {
        final Storage storage = storageManager.getStorage();
        try {
            storage.insertOrUpdate(tokenInfo);
            storage.commit();
        } finally {
            storage.close();
        }
    }

    public synchronized void clearTokenInfo() {
        final Storage storage = storageManager.getStorage();
        try {
            storage.query(TokenInfo.class).findAll().deleteAllFromRealm();
            storage.commit();
        } finally {
            storage.close();
        }
    }

    /**
     * Takes the new tokens of a password change into the stored token info.
     */
    public synchronized void updateTokenInfo(@NonNull final ChangePasswordResponse response) {
        TokenInfo tokenInfo = getTokenInfo();
        if (tokenInfo == null) {
            tokenInfo = new TokenInfo();
        }
        if (response.getAccessToken() != null) {
            tokenInfo.setAccessToken(response.getAccessToken());
        }
        if (response.getRefreshToken() != null) {
            tokenInfo.setRefreshToken(response.getRefreshToken());
        }
        saveTokenInfo(tokenInfo);
    }

    @Nullable
    public synchronized TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public synchronized void setTokenProvider(@NonNull final TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public synchronized void removeTokenProvider() {
        tokenProvider = null;
    }

    /**
     * @param authType a type of authentication, or null for any.
     * @return true if a token provider is set and stands for that type.
     */
    public synchronized boolean isCurrentUser(@Nullable final String authType) {
        return tokenProvider != null && (authType == null || authType.equals(tokenProvider.getAuthType()));
    }
}
