/*
 * Builds the network call that identifies a shopper for card payments from a ThreeDsInfoV2 object.
 * It follows the DataRequest contract, where buildRequest supplies the FetchRequest to run. Each
 * build creates a fresh storage manager.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.account.network.request.IdentifyShopperRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class IdentifyShopperDataRequest extends DataRequest<CardResult, CardResult> {
    /**
     * Public and mutable; whatever it holds when the request is built is what gets sent.
     */
    public ThreeDsInfoV2 threeDsInfo;

    /**
     * Passed on as the caller id of the built FetchRequest; may be null.
     */
    public String tag;

    public IdentifyShopperDataRequest(@NonNull final ThreeDsInfoV2 threeDsInfo, @Nullable String tag) {
        this.threeDsInfo = threeDsInfo;
        this.tag = tag;
    }

    @Override
    @NonNull
    public FetchRequest<CardResult, CardResult> buildRequest() {
        // Delegates to fetchIdentifyShopper, so both entry points produce the same request.
        return fetchIdentifyShopper();
    }

    @NonNull
    public final FetchRequest<CardResult, CardResult> fetchIdentifyShopper() {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new IdentifyShopperRequest<>();
        // The info is put into the request params map rather than set as a stored body.
        request.getParams().put("adyen", threeDsInfo);
        return new FetchRequest<>(manager, request, this.tag);
    }
}
