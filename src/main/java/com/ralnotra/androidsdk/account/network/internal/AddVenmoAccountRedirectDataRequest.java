/*
 * Builds the fetch for adding an account through a redirect, mirroring
 * AddPayPalAccountRedirectDataRequest. buildRequest delegates to the final buildFetchRequest. That
 * method gets a fresh storage manager from the AccountManager singleton and creates the matching
 * network request. It puts two parameters from the redirect object into its map and wraps
 * everything with the storage tag in a FetchRequest. Unlike its sibling request classes, it
 * carries no @RestrictTo annotation.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.account.network.model.request.AddVenmoAccountRedirectV2;
import com.ralnotra.androidsdk.account.network.request.AddVenmoAccountRedirectRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import java.util.Map;

public class AddVenmoAccountRedirectDataRequest extends DataRequest<AccountRedirectResult, AccountRedirectResult> {


    /**
     * Storage tag handed to the FetchRequest unchanged.
     */
    public String tag;
    public AddVenmoAccountRedirectV2 redirect;

    public AddVenmoAccountRedirectDataRequest(AddVenmoAccountRedirectV2 redirect, String storageTag) {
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
        // A new storage manager per build.
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final MWBaseRequest networkRequest = new AddVenmoAccountRedirectRequest<>();
        final Map<String, Object> params = networkRequest.getParams();
        // Without a redirect, no parameters are added; the first key does not match its getter's
        // name.
        if (redirect != null) {
            params.put("braintree", redirect.getAddVenmoAccountRedirect());
            params.put("clientInfo", redirect.getClientInfo());
        }
        return new FetchRequest<>(manager, networkRequest, tag);
    }

}
