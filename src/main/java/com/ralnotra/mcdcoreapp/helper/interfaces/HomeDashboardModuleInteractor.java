package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The sections of the home dashboard.
 */
public interface HomeDashboardModuleInteractor {

    /**
     * The activity that shows the home dashboard; null leaves the choice to the activity factory.
     */
    Class<?> getHomeDashboardClass();

    /**
     * Whether a recent pickup order takes the hero's place on the dashboard.
     */
    boolean isRecentFoundationalPendingOrderHeroAvailable();
}
