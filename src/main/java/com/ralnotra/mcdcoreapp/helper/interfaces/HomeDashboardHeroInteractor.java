package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener;

/**
 * The hero area at the top of the home dashboard.
 */
public interface HomeDashboardHeroInteractor {

    boolean isHeroEnabled();

    boolean isHeroEnabledForPendingCheckIn();

    void cleanUp();

    /** Downloads the heroes; the listener hears true once they are in. */
    void fetchHeroItems(McDAsyncListener<Boolean> listener);

    /** The id of the hero shown now, -1 when there is none. */
    void getCurrentHeroId(McDAsyncListener<Integer> listener);
}
