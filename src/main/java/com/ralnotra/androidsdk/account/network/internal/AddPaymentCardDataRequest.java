/*
 * Builds the fetch that adds a payment card. buildRequest delegates to the final
 * buildFetchRequest. That method takes a fresh storage manager from the AccountManager singleton
 * and creates the card network request. It copies the card's fields into the parameter map and
 * wraps manager, request and tag in a FetchRequest. Four fields are always written when the card
 * is present; client info is written only when it is non-null.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.account.network.model.request.CardV2Details;
import com.ralnotra.androidsdk.account.network.request.AddPaymentCardRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddPaymentCardDataRequest extends DataRequest<CardResult, CardResult> {

    /**
     * Nullable storage tag handed to the FetchRequest.
     */
    public String tag;
    public CardV2Details card;

    public AddPaymentCardDataRequest(@NonNull CardV2Details cardInfo, @Nullable final String storageTag) {
        this.card = cardInfo;
        this.tag = storageTag;
    }

    @NonNull
    @Override
    public FetchRequest<CardResult, CardResult> buildRequest() {
        return buildFetchRequest();
    }

    @NonNull
    public final FetchRequest<CardResult, CardResult> buildFetchRequest() {
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final MWBaseRequest networkRequest = new AddPaymentCardRequest<>();
        final Map<String, Object> params = networkRequest.getParams();

        // A null card produces a request with no added parameters.
        if (card != null) {
            params.put("card", card.getCard());
            params.put("nickName", card.getNickName());
            params.put("zipCode", card.getZipCode());
            params.put("returnUrl", card.getReturnUrl());
            // Unlike the four fields above, a null client info is left out of the map entirely
            // rather than stored as null.
            if (card.getClientInfo() != null) {
                params.put("clientInfo", card.getClientInfo());
            }
        }
        return new FetchRequest<>(manager, networkRequest, tag);
    }
}
