/*
 * Builds the request on each subscription, with the SSO state set as its body, and maps the
 * fetched result to one SSOStateInfo.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo;
import com.ralnotra.androidsdk.account.network.model.request.SSOState;
import com.ralnotra.androidsdk.account.network.request.SSOStateRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;

import io.reactivex.Single;

/**
 * Asks the server for the pages a single sign-on returns to, for the state's source and channel.
 */
final class SSORedirectURLDataRequest {

    @NonNull
    private final SSOState state;

    /**
     * May be null; it is passed to FetchRequest as is.
     */
    @Nullable
    private final String callerId;

    SSORedirectURLDataRequest(@NonNull final SSOState state, @Nullable final String callerId) {
        this.state = state;
        this.callerId = callerId;
    }

    @NonNull
    public Single<SSOStateInfo> fetchState() {
        // Unlike the payment and token requests, this is not wrapped in
        // McDHelper.switchThreadOnDemand, so no thread switch is asked for here.
        return Single.defer(() -> {
            final Request<SSOStateInfo> request = new SSOStateRequest<>();
            request.setStorage(state);
            return new FetchRequest<SSOStateInfo, SSOStateInfo>(AccountManager.getInstance().createStorageManager(),
                    request, callerId).map(new ListToItem<>());
        });
    }
}
