package com.ralnotra.offer.voucher;

import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;

/**
 * Voucher activity presenter
 */
public interface VoucherActivityPresenter {
    /**
     * Calls view when customer profile is loaded
     * @param customerProfile CustomerProfile object
     */
    void onProfileLoaded(@Nullable CustomerProfile customerProfile);

    /**
     * Called when the view is destroyed
     */
    void onDestroy();
}
