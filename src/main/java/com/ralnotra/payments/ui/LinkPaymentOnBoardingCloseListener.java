/*
 * Single-method callback, taking no arguments, for closing the link-payment onboarding screen.
 */
package com.ralnotra.payments.ui;

public interface LinkPaymentOnBoardingCloseListener {
    void onClose();
}
