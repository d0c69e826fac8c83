/*
 * Ties every channel-menu request to the module held by ChannelMenuManager and makes each subclass
 * name itself. The final getEndpointName just returns getRequestName, so strings such as
 * "cartTotal" and "channelMenu" serve as the endpoint names.
 */
package com.ralnotra.androidsdk.channelmenu.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.channelmenu.ChannelMenuManager;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest;

import java.util.Map;

/**
 * Base class for all Channel Menu requests. Overrides the parent class to use channel menu specific strings.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ChannelMenuBaseRequest<T> extends MWBaseRequest<T> {
    @Override
    public Module getModule() {
        return ChannelMenuManager.getInstance().getModule();
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        // Passes the inherited parameters through unchanged.
        return super.getParams();
    }

    public final String getEndpointName() {
        return getRequestName();
    }

    public abstract String getRequestName();
}
