package com.ralnotra.androidsdk.core.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.configuration.model.SDKSettings;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>The SDK's shared state: the application context, the configuration values every module
 * reads (such as "market" and "language"), the SDK settings, the token manager and the module
 * managers that listen to SDK events.</p>
 */
public final class CoreManager {

    private static Context context;

    private static final Map<String, Object> CONFIGURATION = new ConcurrentHashMap<>();

    private static final Map<String, WeakReference<McDEventListener>> EVENT_LISTENERS = new ConcurrentHashMap<>();

    private static final TokenManager TOKEN_MANAGER = new TokenManager();

    @Nullable
    private static SDKSettings sdkSettings;

    private CoreManager() {
    }

    /**
     * Starts the SDK core: keeps the application context and opens storage and telemetry.
     */
    public static synchronized void init(@NonNull final Context appContext) {
        final Context application = appContext.getApplicationContext();
        context = application != null ? application : appContext;
        Realm.init(context);
        if (TelemetryManager.instance == null) {
            TelemetryManager.init(null, true, false);
        }
    }

    @NonNull
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("CoreManager.init(Context) has not been called");
        }
        return context;
    }

    /**
     * @return the configuration values by name; the configuration manager fills them in.
     */
    @NonNull
    public static Map<String, Object> getConfiguration() {
        return CONFIGURATION;
    }

    @NonNull
    public static TokenManager getTokenManager() {
        return TOKEN_MANAGER;
    }

    @Nullable
    public static SDKSettings getSdkSettings() {
        return sdkSettings;
    }

    public static void setSdkSettings(@Nullable final SDKSettings settings) {
        sdkSettings = settings;
    }

    /**
     * Registers a module manager for the SDK events; a manager registered again replaces its
     * previous instance. Managers are held weakly.
     */
    public static void registerEventListener(@NonNull final McDEventListener listener) {
        EVENT_LISTENERS.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    @NonNull
    public static Map<String, WeakReference<McDEventListener>> getEventListeners() {
        return EVENT_LISTENERS;
    }
}
