/*
 * Declares a presenter that starts from saved state and the offer view it drives.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.os.Bundle;

public interface NoThankYouPresenter {
    void initView(Bundle savedInstance, SlpOfferNoThankYouView view);
}
