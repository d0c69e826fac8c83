/*
 * No-argument callback signalling that a favorite changed, without saying which.
 */
package com.ralnotra.restaurant.listener;

public interface FavoriteUpdateListener {
    void onFavoriteUpdated();
}
