/*
 * Loads deals by a long id, with onDestroy for teardown.
 */
package com.ralnotra.restaurant.presenter;

public interface DealsPreseneter {
    void loadDeals(long id);

    void onDestroy();
}
