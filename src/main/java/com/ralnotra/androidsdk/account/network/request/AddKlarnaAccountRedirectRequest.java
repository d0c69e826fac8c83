/*
 * Request for the addKlarnaPayNowRedirect endpoint whose reply is parsed as a
 * KlarnaRedirectResult. Unlike the card requests, it uses the base URL and headers unchanged.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddKlarnaAccountRedirectRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public Type getResponseType() {
        return KlarnaRedirectResult.class;
    }

    @Override
    public String getEndpointName() {
        return "addKlarnaPayNowRedirect";
    }
}
