/*
 * Builds the fetch for completing an account redirect. buildRequest delegates to the final
 * buildFetchRequest. That method takes a fresh storage manager from the AccountManager singleton
 * and creates the redirect network request. It fills the parameter map with five fields from the
 * redirect object, then wraps it all with the storage tag in a FetchRequest. Unlike
 * AddKlarnaAccountDataRequest, this class is public, and its constructor does not mark the tag
 * nullable.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult;
import com.ralnotra.androidsdk.account.network.model.request.AddKlarnaAccountRedirect;
import com.ralnotra.androidsdk.account.network.request.AddKlarnaAccountRedirectRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddKlarnaAccountRedirectDataRequest extends DataRequest<KlarnaRedirectResult, KlarnaRedirectResult> {

    /**
     * Passed straight to FetchRequest; nothing here checks it for null.
     */
    public String tag;
    public AddKlarnaAccountRedirect redirect;

    public AddKlarnaAccountRedirectDataRequest(AddKlarnaAccountRedirect redirect, String storageTag) {
        this.redirect = redirect;
        tag = storageTag;
    }

    @NonNull
    @Override
    public FetchRequest<KlarnaRedirectResult, KlarnaRedirectResult> buildRequest() {
        return buildFetchRequest();
    }

    @NonNull
    public final FetchRequest<KlarnaRedirectResult, KlarnaRedirectResult> buildFetchRequest() {
        // Each build gets its own storage manager, so two builds share none.
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final MWBaseRequest networkRequest = new AddKlarnaAccountRedirectRequest<>();
        final Map<String, Object> params = networkRequest.getParams();
        // A null redirect leaves the map untouched; null field values are written without
        // filtering.
        if (redirect != null) {
            params.put("accountName", redirect.getAccountName());
            params.put("redirectResult", redirect.getRedirectResult());
            params.put("paymentData", redirect.getPaymentData());
            params.put("clientInfo", redirect.getClientInfo());
            params.put("device", redirect.getDevice());
        }
        return new FetchRequest<>(manager, networkRequest, tag);
    }
}
