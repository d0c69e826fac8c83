package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The payments module.
 */
public abstract class PaymentModuleInteractor extends McdModuleInteractor {

    /**
     * Forgets the state of a payment in progress.
     */
    public abstract void resetPaymentState();
}
