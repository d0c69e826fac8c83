package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The sections of the home dashboard.
 */
public interface HomeDashboardModuleInteractor {

    /** The home screen's activity; null means the default home dashboard. */
    Class<?> getHomeDashboardClass();

    /** Whether home shows the hero of a recent order that waits for check-in. */
    boolean isRecentFoundationalPendingOrderHeroAvailable();
}
