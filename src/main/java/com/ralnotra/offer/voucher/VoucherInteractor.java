package com.ralnotra.offer.voucher;

import android.location.Location;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.common.model.Deal;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Set;

/**
 * Voucher interactor
 */
public interface VoucherInteractor {

    /**
     * Initiates a request for a voucher
     * @param mDealid The deal id
     */
    void loadVoucher(@NonNull Long mDealid);

    /**
     * cancels a voucher request
     */
    void cancelRequests();

    /**
     * Called with a location
     * @param mothaPadGPSLocation The location
     */
    void fetchLocation(@NonNull Location mothaPadGPSLocation);

    /**
     * Updates the customer profile
     * @param customerProfile The customer profile
     * @param completionListener Notified when the update finishes
     */
    void updateCustomerProfile(CustomerProfile customerProfile, OnCustomerProfileUpdatedListener completionListener);

    /**
     * Redeems the given vouchers
     * @param vouchers The voucher codes
     * @param redemptionListener Notified when the redemption finishes
     */
    void redeemVouchers(Set<String> vouchers,
                        OnRedemptionFinishedListener redemptionListener);

    /**
     * Fetches policy status
     * @param policyStatusGetListener Notified with the policy status
     */
    void fetchPolicyStatus(OnPolicyStatusGetListener policyStatusGetListener);

    /**
     * Request location listener
     * @param onLocationListener Notified with the location
     */
    void requestLocation(OnLocationListener onLocationListener);

    /**
     * Location listener interface
     */
    interface OnLocationListener {
        /**
         * The location may be null when none is available, and listeners must handle that case.
         */
        void onLocationReceived(@Nullable Location pLocation);
    }

    /**
     * Policy status listener interface
     */
    interface OnPolicyStatusGetListener {
        void onPolicyStatusReceived(boolean isAccepted);
    }

    /**
     * Customer profile listener interface
     */
    interface OnCustomerProfileUpdatedListener {
        /**
         * A single callback carries both the profile and an error. Neither is annotated, so
         * implementers should check each one.
         */
        void onProfileUpdated(CustomerProfile customerProfile, McDException voucherError);
    }

    /**
     * Redemption finished listener interface
     */
    interface OnRedemptionFinishedListener {
        /**
         * Success and failure arrive through separate callbacks. The deal is delivered only on
         * success.
         */
        void onRedemptionFinished(Deal deal);
        void onError(McDException exception);
    }
}
