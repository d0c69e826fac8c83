package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener;

/**
 * The hero area at the top of the home dashboard.
 */
public interface HomeDashboardHeroInteractor {

    boolean isHeroEnabled();

    boolean isHeroEnabledForPendingCheckIn();

    void cleanUp();

    /**
     * Loads the hero configuration; the listener hears true once heroes are known.
     */
    void fetchHeroItems(McDAsyncListener<Boolean> listener);

    /**
     * The classification id of the hero that shows now, or -1 for none.
     */
    void getCurrentHeroId(McDAsyncListener<Integer> listener);
}
