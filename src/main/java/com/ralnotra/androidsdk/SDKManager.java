package com.ralnotra.androidsdk;

import androidx.core.util.Pair;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;

import io.reactivex.Single;

/**
 * Starts the SDK: its core gets the application context, which opens storage and telemetry. The
 * start runs once; every caller of initialize or awaitInitialization gets the same result.
 */
public final class SDKManager {

    private static volatile boolean initialized;

    private static Single<Pair<Boolean, McDException>> initialization;

    private SDKManager() {
    }

    public static synchronized Single<Pair<Boolean, McDException>> initialize() {
        if (initialization == null) {
            initialization = Single.fromCallable(() -> {
                CoreManager.init(ApplicationContext.getAppContext());
                initialized = true;
                return new Pair<Boolean, McDException>(Boolean.TRUE, null);
            }).cache();
        }
        return initialization;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Succeeds once the SDK is started, starting it when nothing has yet.
     */
    public static Single<Pair<Boolean, McDException>> awaitInitialization() {
        return initialize();
    }
}
