package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The hero area at the top of the home dashboard.
 */
public interface HomeDashboardHeroInteractor {

    boolean isHeroEnabled();

    boolean isHeroEnabledForPendingCheckIn();

    void cleanUp();
}
