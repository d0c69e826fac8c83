package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The home dashboard module: the home screen and its start-up checks.
 */
public abstract class HomeHelperInteractor extends McdModuleInteractor {

    public abstract void setShouldCheckAppUpgrade(boolean shouldCheckAppUpgrade);

    public abstract boolean isShouldCheckAppUpgrade();
}
