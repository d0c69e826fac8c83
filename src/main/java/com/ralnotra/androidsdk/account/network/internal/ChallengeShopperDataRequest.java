/*
 * Builds the fetch for a 3DS shopper challenge on a card. buildRequest delegates to the final
 * buildFetchRequest. That method takes a fresh storage manager from the AccountManager singleton
 * and creates the challenge request. It places the whole ThreeDsInfoV2 object under one parameter
 * key and wraps it with the storage tag in a FetchRequest.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.account.network.request.ChallengeShopperRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2;

import org.jetbrains.annotations.Nullable;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ChallengeShopperDataRequest extends DataRequest<CardResult, CardResult> {

    public String tag;
    /**
     * Sent as a single nested value rather than split into separate parameters.
     */
    public ThreeDsInfoV2 threeDsInfo;

    public ChallengeShopperDataRequest(@NonNull ThreeDsInfoV2 threeDsInfo, @Nullable final String storageTag) {
        this.threeDsInfo = threeDsInfo;
        tag = storageTag;
    }

    @NonNull
    @Override
    public FetchRequest<CardResult, CardResult> buildRequest() {
        return buildFetchRequest();
    }

    @NonNull
    public final FetchRequest<CardResult, CardResult> buildFetchRequest() {
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        // Typed as the Request interface, where the other add-payment classes use MWBaseRequest.
        final Request networkRequest = new ChallengeShopperRequest<>();
        final Map<String, Object> params = networkRequest.getParams();
        // There is no null check here, unlike the sibling classes, so a null info is put into the
        // map as a null value.
        params.put("adyen", threeDsInfo);
        return new FetchRequest<>(manager, networkRequest, tag);
    }
}
