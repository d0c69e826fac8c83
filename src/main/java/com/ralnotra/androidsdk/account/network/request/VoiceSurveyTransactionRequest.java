/*
 * Request that submits a voice survey for one order. The three ids are fixed at construction.
 * getUrl fills them, in the order transaction, order, store, into the configured path template.
 * The reply is parsed as VoiceSurveyTransactionResponse.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Submits the answers of a voice survey of an order. The path takes the transaction, order and
 * store ids.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class VoiceSurveyTransactionRequest<T> extends AccountBaseRequest<T> {

    public final String transactionId;
    public final String orderId;
    public final String storeId;

    public VoiceSurveyTransactionRequest(@NonNull final String transactionId, @NonNull final String orderId,
                                         @NonNull final String storeId) {
        this.transactionId = transactionId;
        this.orderId = orderId;
        this.storeId = storeId;
    }

    @NonNull
    @Override
    public String getUrl() {
        // The argument order must match the placeholder order in the path. For example,
        // "/%s/%s/%s" with ids "t1", "o2", "s3" gives "/t1/o2/s3". Swapping any two would send ids
        // to the wrong slots.
        return buildUrl(String.format(Locale.ENGLISH, getEndpoint().getPath(), transactionId, orderId, storeId));
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return VoiceSurveyTransactionResponse.class;
    }

    @Override
    public String getEndpointName() {
        return "voiceSurveyTransaction";
    }
}
