/*
 * Toggles favorite status by a long id, with onDestroy for teardown.
 */
package com.ralnotra.restaurant.presenter;

public interface LocationFavouritePresenter {
    void toggleFavorite(long id);

    void onDestroy();
}
