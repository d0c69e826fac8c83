/*
 * register, login, linkAccount and activateAndSignIn differ only in the request type and the body.
 * Each goes through fetch, which builds a FetchRequest on subscription. It then runs
 * keepSessionTokens on the server's TokenInfo before the result is mapped to one item, so the
 * tokens are written before any subscriber sees success.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.ExternalRegistrationInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo;
import com.ralnotra.androidsdk.account.network.request.ActivateSignInRequest;
import com.ralnotra.androidsdk.account.network.request.LinkAccountRequest;
import com.ralnotra.androidsdk.account.network.request.LoginRequest;
import com.ralnotra.androidsdk.account.network.request.RegistrationRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;

/**
 * The requests that open a session (registration, sign-in, linked account, activation sign-in).
 * Each sends its data as the body, never from the cache, and keeps the session's tokens in the
 * account store ("SERVER_AUTH_TOKEN", "SERVER_REFRESH_TOKEN"), where the signed-in state and the
 * sign-out read them.
 */
final class TokenInfoDataRequest {

    /**
     * Package-visible, so other classes of this package can read the stored tokens under the same
     * keys.
     */
    static final String SERVER_AUTH_TOKEN = "SERVER_AUTH_TOKEN";
    static final String SERVER_REFRESH_TOKEN = "SERVER_REFRESH_TOKEN";

    @NonNull
    public Single<TokenInfo> register(@NonNull final RegistrationInfo registrationInfo, @Nullable final String callerId) {
        return fetch(new RegistrationRequest<>(), registrationInfo, callerId);
    }

    @NonNull
    public Single<TokenInfo> login(@NonNull final LoginInfo loginInfo, @Nullable final String callerId) {
        return fetch(new LoginRequest<>(), loginInfo, callerId);
    }

    @NonNull
    public Single<TokenInfo> linkAccount(@NonNull final ExternalRegistrationInfo registrationInfo, @Nullable final String callerId) {
        return fetch(new LinkAccountRequest<>(), registrationInfo, callerId);
    }

    @NonNull
    public Single<TokenInfo> activateAndSignIn(@NonNull final ActivateSignInInfo activateSignInInfo, @Nullable final String callerId) {
        return fetch(new ActivateSignInRequest<>(), activateSignInInfo, callerId);
    }

    @NonNull
    private static Single<TokenInfo> fetch(@NonNull final Request<TokenInfo> request, @NonNull final RootStorage body,
                                           @Nullable final String callerId) {
        // The request object is created by the public method, but its body is set inside defer, on
        // each subscription.
        return McDHelper.switchThreadOnDemand(Single.defer(() -> {
            final StorageManager manager = AccountManager.getInstance().createStorageManager();
            request.setStorage(body);
            // The server mapper hands back the same TokenInfo it stores, so the caller receives
            // the server's object unchanged.
            return new FetchRequest<TokenInfo, TokenInfo>(manager, request, callerId)
                    .skipCache()
                    .withServerResultMapper(TokenInfoDataRequest::keepSessionTokens)
                    .map(new ListToItem<>());
        }));
    }

    /**
     * Stores the tokens of the new session in the account store.
     */
    @NonNull
    static TokenInfo keepSessionTokens(@NonNull final TokenInfo tokenInfo) {
        // Uses a storage manager of its own, separate from the one the fetch uses, and closes it
        // again before returning.
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final Storage storage = manager.getStorage();
        try {
            // Each token is a separate KeyValueStore entry under its own key.
            final KeyValueStore authToken = new KeyValueStore();
            authToken.set(SERVER_AUTH_TOKEN, tokenInfo.getAccessToken());
            storage.insertOrUpdate(authToken);
            final KeyValueStore refreshToken = new KeyValueStore();
            refreshToken.set(SERVER_REFRESH_TOKEN, tokenInfo.getRefreshToken());
            storage.insertOrUpdate(refreshToken);
            // One commit writes both tokens. If an insert or the commit throws, the finally block
            // still closes storage and manager, and the exception leaves this method without
            // returning the TokenInfo.
            storage.commit();
        } finally {
            storage.close();
            manager.close();
        }
        return tokenInfo;
    }
}
