package com.ralnotra.androidsdk;

import androidx.core.util.Pair;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.configuration.ConfigurationManager;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.param.SDKParams;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;

import io.reactivex.Single;

/**
 * Starts the SDK: its core gets the application context, which opens storage and telemetry, and
 * the configuration is loaded from the SDK configuration file in the assets (market, language,
 * endpoints). The start runs once; every caller of initialize or awaitInitialization gets the
 * same result.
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
                return new SDKParams.Builder().build();
            }).flatMap(ConfigurationManager::initialize)
                    .doOnSuccess(result -> initialized = true)
                    .cache();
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

    /**
     * The state of the SDK's start (as {@link #awaitInitialization()}).
     */
    public static Single<Pair<Boolean, McDException>> getSdkStatus() {
        return awaitInitialization();
    }

    /**
     * @return true when the SDK is started and a customer is signed in.
     */
    public static boolean isUserLoggedIn() {
        return initialized && AccountManager.createAccountRequest().isLoggedIn();
    }

    /**
     * @return true when the SDK is started and a customer is signed in (as {@link #isUserLoggedIn()}).
     */
    public static boolean isLoggedIn() {
        return isUserLoggedIn();
    }
}
