/*
 * Lazily created manager for the channel menu module ("orderv2") that purges its cache on logout
 * or locale change. Construction registers it with CoreManager for login-state events and
 * subscribes it to "LOCALE_CHANGE" on McDEventBus. Both triggers run ChannelMenuPurger over this
 * manager's storage. It supplies ChannelMenuModule as its module and builds its storage
 * configuration once from RealmChannelMenuModule. It also exposes the factory for
 * ChannelMenuRequest objects.
 */
package com.ralnotra.androidsdk.channelmenu;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.channelmenu.network.factory.ChannelMenuRequest;
import com.ralnotra.androidsdk.channelmenu.persistence.definition.RealmChannelMenuModule;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;

@KeepClass
public final class ChannelMenuManager extends ChannelMenuManagerExtended implements McDEventListener {
    public static ChannelMenuManager instance;

    @SuppressLint("CheckResult")
    public ChannelMenuManager() {
        CoreManager.registerEventListener(this);
        subscribeToLocaleChange();
    }

    /**
     * Creates the instance on the first call and returns it afterwards; each extra direct
     * construction registers another listener and locale subscription.
     */
    public static ChannelMenuManager getInstance() {
        if (instance == null) {
            instance = new ChannelMenuManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public Module getModule() {
        return ChannelMenuModule.getModule();
    }

    private void onLocaleChange(Object event) throws Exception{
        purgeCache();
    }

    /**
     * Purge failures are logged as warnings and swallowed, so callers and event handlers never see
     * them.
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
        // The subscription is not kept, so it is never disposed here; every locale event purges
        // the cache.
        McDEventBus.getInstance().observe("LOCALE_CHANGE")
                .subscribe(event -> onLocaleChange(event));
    }

    @Override
    public void onLoginStateChanged(boolean isLoggedIn) {
        // Purges only on logout, not on login.
        if (!isLoggedIn) {
            purgeCache();
        }
    }

    /**
     * Delegates to the base class, which returns a new ChannelMenuAPIManager on every call.
     */
    public static ChannelMenuRequest createChannelMenuRequest() {
        return ChannelMenuManagerExtended.createChannelMenuRequest();
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "orderv2";
    }

    public StorageConfiguration.Builder configBuilder;

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Built on the first call from RealmChannelMenuModule and reused from the public field
        // afterwards.
        if (configBuilder == null) {
            configBuilder = RealmChannelMenuModule.getConfig();
        }
        return configBuilder;
    }

}
