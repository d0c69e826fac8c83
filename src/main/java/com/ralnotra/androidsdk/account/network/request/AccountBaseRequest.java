/*
 * Shared base for account requests. Each subclass names an endpoint, which doubles as the request
 * name. By default the reply is parsed as a HashMapResponse, and the module comes from the
 * AccountManager singleton.
 */
package com.ralnotra.androidsdk.account.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;

import java.lang.reflect.Type;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class AccountBaseRequest<T> extends MWBaseRequest<T> {
    public AccountBaseRequest() {
    }

    /**
     * Final, so the request name and endpoint name cannot diverge in any subclass.
     */
    @Override
    public final String getRequestName() {
        return getEndpointName();
    }
    public abstract String getEndpointName();

    @NonNull
    @Override
    public Type getResponseType() {
        return HashMapResponse.class;
    }

    @Override
    public Module getModule() {
        return AccountManager.getInstance().getModule();
    }
}
