/*
 * Turns one set of account details into a cache-aware fetch for the add-account call. buildRequest
 * delegates to buildFetchRequest. That method gets a storage manager from the AccountManager
 * singleton and creates the network request. It then copies five detail fields into the request's
 * parameter map and wraps manager, request and tag in a FetchRequest. With null details the
 * request carries no added parameters.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.KlarnaAccountResult;
import com.ralnotra.androidsdk.account.network.model.request.KlarnaAccountDetails;
import com.ralnotra.androidsdk.account.network.request.AddKlarnaAccountRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AddKlarnaAccountDataRequest extends DataRequest<KlarnaAccountResult, KlarnaAccountResult> {

    /**
     * Storage tag handed unchanged to the FetchRequest; the constructor allows null.
     */
    public String tag;
    public KlarnaAccountDetails details;

    public AddKlarnaAccountDataRequest(KlarnaAccountDetails details, @Nullable final String storageTag) {
        this.details = details;
        this.tag = storageTag;
    }

    @NonNull
    @Override
    public FetchRequest<KlarnaAccountResult, KlarnaAccountResult> buildRequest() {
        // The DataRequest hook only delegates, so the final buildFetchRequest is the single place
        // the request is assembled.
        return buildFetchRequest();
    }

    @NonNull
    public final FetchRequest<KlarnaAccountResult, KlarnaAccountResult> buildFetchRequest() {
        // A new storage manager on every build, owned from here on by the FetchRequest.
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final MWBaseRequest networkRequest = new AddKlarnaAccountRequest<>();
        final Map<String, Object> params = networkRequest.getParams();
        // The null check guards the whole block; getter results that are null are still put into
        // the map as-is.
        if (details != null) {
            params.put("returnUrl", details.getReturnUrl());
            params.put("shopperName", details.getShopperName());
            params.put("billingAddress", details.getBillingAddress());
            params.put("dateOfBirth", details.getDateOfBirth());
            params.put("phoneNumber", details.getPhoneNumber());
        }
        return new FetchRequest<>(manager, networkRequest, tag);
    }
}
