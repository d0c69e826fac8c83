package com.ralnotra.payments.ui.view;

import com.ralnotra.androidsdk.core.McDException;

/**
 * The result of changing the card that linked payment uses: whether it was changed, and the error
 * when it was not.
 */
public interface LinkPaymentCardUpdateStatus {
    void onResult(boolean isUpdated, McDException exception);
}
