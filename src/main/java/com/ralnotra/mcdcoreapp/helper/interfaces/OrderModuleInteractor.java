package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The ordering module and its screens.
 */
public abstract class OrderModuleInteractor extends McdModuleInteractor {

    public abstract boolean isFoundationalCheckIn();

    /** Whether an order waits for its check-in (a sign-out clears it). */
    public abstract void setPendingOrderForCheckinAvailable(boolean availablePendingOrderForCheckIn);
}
