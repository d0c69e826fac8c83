package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The ordering module and its screens.
 */
public abstract class OrderModuleInteractor extends McdModuleInteractor {

    public abstract boolean isFoundationalCheckIn();
}
