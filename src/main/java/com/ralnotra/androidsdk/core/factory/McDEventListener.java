package com.ralnotra.androidsdk.core.factory;

/**
 * <p>A module manager that reacts to SDK events. Managers register with
 * {@link com.ralnotra.androidsdk.core.internal.CoreManager#registerEventListener(McDEventListener)}
 * and are told when the user signs in or out.</p>
 */
public interface McDEventListener {

    /**
     * @param isLoggedIn true after a sign-in, false after a sign-out.
     */
    void onLoginStateChanged(boolean isLoggedIn);
}
