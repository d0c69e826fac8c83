package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.os.Bundle;

/**
 * The loyalty module: whether loyalty applies, its tutorial and its screens.
 */
public abstract class LoyaltyModuleInteractor extends McdModuleInteractor {

    public abstract boolean isLoyaltyEnabled();

    public abstract boolean isLoyaltyPilotModeEnabled();

    public abstract boolean shouldShowLoyaltyTutorial();

    public abstract void invalidateBonusCache();

    /** Whether loyalty applies and the market asks for the GDPR consent (account screens). */
    public abstract boolean isLoyaltyAndGDPREnabled();

    /** The customer's loyalty points (breadcrumbs of the account screens). */
    public abstract int getUserLoyaltyPoints();
    public abstract void launchLoyaltyTutorialScreen(Activity activity, Bundle bundle, boolean isToClearTask);
}
