package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The loyalty module: whether loyalty applies, its tutorial and its screens.
 */
public abstract class LoyaltyModuleInteractor extends McdModuleInteractor {

    public abstract boolean isLoyaltyEnabled();

    public abstract boolean isLoyaltyPilotModeEnabled();

    public abstract boolean shouldShowLoyaltyTutorial();

    public abstract void invalidateBonusCache();
}
