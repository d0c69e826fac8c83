package com.ralnotra.androidsdk.menu;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.menu.network.factory.MenuRequest;

abstract class MenuManagerExtended extends RootManager implements MenuRequest, McDEventListener {

    public MenuManagerExtended() {
    }

    /**
     * This method is used to purge menu related cached data when required.
     */
    public final void purgeMenu() {
        // Purge failures are only logged, so a connectivity callback never propagates an
        // exception.
        try {
            new MenuPurger().purge(getStorageManager());
        } catch (Exception e) {
            McDLog.w(e);
        }
    }

    @Override
    public void onLoginStateChanged(boolean connected) {
        // Cached menu data is purged on sign-out. Signing in does nothing here.
        if (!connected) {
            purgeMenu();
        }
    }
}
