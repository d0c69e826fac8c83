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

    public abstract void launchLoyaltyTutorialScreen(Activity activity, Bundle bundle, boolean isToClearTask);
}
