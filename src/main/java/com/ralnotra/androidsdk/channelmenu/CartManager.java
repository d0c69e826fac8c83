/*
 * Lazily created manager for the cart module that purges its cached data when the user logs out or
 * the locale changes. Construction registers it with CoreManager for login-state events and
 * subscribes it to "LOCALE_CHANGE" on McDEventBus. Both triggers call purgeCache, which runs
 * ChannelMenuPurger over this manager's storage. The module name is "cart_order_v2", and the
 * storage configuration is built from RealmCartModule on first request and reused afterwards.
 */
package com.ralnotra.androidsdk.channelmenu;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.channelmenu.persistence.definition.RealmCartModule;
import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;

@KeepClass
public final class CartManager extends RootManager implements McDEventListener {

    public static CartManager instance;

    @SuppressLint("CheckResult")
    public CartManager() {
        CoreManager.registerEventListener(this);
        subscribeToLocaleChange();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. Each direct
     * use of the public constructor registers one more listener and one more locale subscription.
     */
    public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    private void onLocaleChange(Object event) throws Exception{
        purgeCache();
    }

    /**
     * A failed purge is only logged as a warning, so the exception never reaches the event
     * subscription or the login callback.
     */
    public final void purgeCache() {
        try {
            new ChannelMenuPurger().purge(getStorageManager());
        } catch (Exception e) {
            McDLog.w(e);
        }
    }

    @SuppressLint("CheckResult")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final void subscribeToLocaleChange() {
        // The returned subscription is not stored, so nothing here ever disposes it; each locale
        // event triggers a purge.
        McDEventBus.getInstance().observe("LOCALE_CHANGE")
                .subscribe(event -> onLocaleChange(event));
    }

    @Override
    public void onLoginStateChanged(boolean isLoggedIn) {
        // Only a logout purges; a login leaves cached data in place.
        if (!isLoggedIn) {
            purgeCache();
        }
    }

    @NonNull
    @Override
    public Module getModule() {
        return null;
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "cart_order_v2";
    }

    public StorageConfiguration.Builder configBuilder;

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Built once, then the same builder held in the public field is returned on later calls.
        if (configBuilder == null) {
            configBuilder = RealmCartModule.getConfig();
        }
        return configBuilder;
    }


}
