/*
 * Builds the fetch for adding an account through a redirect. buildRequest delegates to the final
 * buildFetchRequest. That method takes a fresh storage manager from the AccountManager singleton
 * and creates the matching network request. It then puts exactly two parameters from the redirect
 * object into the request's map and wraps them with the storage tag in a FetchRequest. A null
 * redirect yields a request with no added parameters.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.account.network.model.request.AddPayPalAccountRedirectV2;
import com.ralnotra.androidsdk.account.network.request.AddPayPalAccountRedirectRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddPayPalAccountRedirectDataRequest extends DataRequest<AccountRedirectResult, AccountRedirectResult> {

    /**
     * Storage tag given to the FetchRequest as-is.
     */
    public String tag;
    public AddPayPalAccountRedirectV2 redirect;

    public AddPayPalAccountRedirectDataRequest(AddPayPalAccountRedirectV2 redirect, String storageTag) {
        this.redirect = redirect;
        tag = storageTag;
    }

    @NonNull
    @Override
    public FetchRequest<AccountRedirectResult, AccountRedirectResult> buildRequest() {
        return buildFetchRequest();
    }

    @NonNull
    public final FetchRequest<AccountRedirectResult, AccountRedirectResult> buildFetchRequest() {
        // New storage manager per build, handed to the FetchRequest.
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final MWBaseRequest networkRequest = new AddPayPalAccountRedirectRequest<>();
        final Map<String, Object> params = networkRequest.getParams();
        if (redirect != null) {
            // The map key differs from the getter's name, so renaming the getter leaves the
            // payload key unchanged, and vice versa.
            params.put("braintree", redirect.getAddPayPalAccountRedirect());
            params.put("clientInfo", redirect.getClientInfo());
        }
        return new FetchRequest<>(manager, networkRequest, tag);
    }
}
