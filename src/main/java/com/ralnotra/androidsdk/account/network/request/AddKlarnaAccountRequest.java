/*
 * Request for the addKlarnaPayNow endpoint; it parses the reply as a KlarnaAccountResult and
 * otherwise keeps the base URL, headers and method.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.model.KlarnaAccountResult;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AddKlarnaAccountRequest<T> extends AccountBaseRequest<T> {
    @NonNull
    @Override
    public Type getResponseType() {
        return KlarnaAccountResult.class;
    }

    @Override
    public String getEndpointName() {
        return "addKlarnaPayNow";
    }
}
