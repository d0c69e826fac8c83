/*
 * Base for the ordering requests: it ties each one to the ordering module, starts parameters with
 * filter=summary, and uses the subclass's operation name as the request name.
 */
package com.ralnotra.androidsdk.ordering.network.request;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;
import com.ralnotra.androidsdk.ordering.OrderingManager;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class OrderingBaseRequest<T> extends MWBaseRequest<T> {

    public OrderingBaseRequest() {

    }

    @Override
    public Module getModule() {
        // The module is looked up from the OrderingManager singleton on every call.
        return OrderingManager.getInstance().getModule();
    }

    @CallSuper
    @NonNull
    @Override
    public Map<String, Object> getParams() {
        // Because of @CallSuper, subclasses start from this map and then replace or clear the
        // filter entry.
        final Map<String, Object> params = super.getParams();
        // Summary filter for ordering API
        params.put("filter", "summary");
        return params;
    }

    @Override
    public final String getRequestName() {
        return getOperationName();
    }

    public abstract String getOperationName();

}
