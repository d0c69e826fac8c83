/*
 * Holds what every address request shares. The module always comes from the AddressManager
 * singleton, and the request name is the operation name that each concrete subclass returns.
 */
package com.ralnotra.androidsdk.address.network.request;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;

import java.util.Map;

/**
 * Base class for address requests
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AddressBaseRequest<T> extends MWBaseRequest<T> {

    @Override
    public Module getModule() {
        // Looked up on every call rather than stored, so it reflects whatever module
        // AddressManager holds at that moment.
        return AddressManager.getInstance().getModule();
    }

    @Override
    @CallSuper
    @NonNull
    public Map<String, Object> getParams() {
        // Adds no parameters of its own; because of CallSuper, subclasses that override it must
        // still call this one so the inherited parameters are kept.
        return super.getParams();
    }

    @Override
    public String getRequestName() {
        // The operation name is also used as the request name.
        return getOperationName();
    }

    public abstract String getOperationName();
}
