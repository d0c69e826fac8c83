/*
 * Base for the favorites manager that deletes stored favorites when the user logs out, using the
 * storage manager that RootManager supplies.
 */
package com.ralnotra.androidsdk.favorite;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.favorite.network.factory.FavoriteRequest;
import com.ralnotra.androidsdk.favorite.network.internal.FavoriteAPIManager;

abstract class FavoriteManagerExtended extends RootManager implements McDEventListener {

    public static FavoriteRequest createFavoriteRequest() {
        return new FavoriteAPIManager();
    }

    @Override
    public void onLoginStateChanged(boolean isUserLoggedIn) {
        // Only a logout purges; a login leaves stored favorites untouched.
        if (!isUserLoggedIn) {
            purgeFavorites();
        }
    }

    public final void purgeFavorites() {
        // Any exception from the purge is logged and swallowed, so a failed purge never propagates
        // into the login-state callback.
        try {
            final FavoritePurger favoritePurger = new FavoritePurger();
            favoritePurger.purge(getStorageManager());
        } catch (Exception e) {
            McDLog.error(e);
        }
    }
}
