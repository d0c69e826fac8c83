package com.ralnotra.offer.monopoly;

import android.location.Location;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.common.model.Deal;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Set;

/**
 * Every operation returns void, so results arrive only through the listener callbacks below.
 */
public interface MonopolyInteractor {
    /**
     * OnLocationListener: Offers unlock location listener whether it received or not received.
     */
    interface OnLocationListener {
        /**
         * The location may be null, so handlers must cope with no location having been received.
         */
        void onLocationReceived(@Nullable Location location);
    }

    /**
     * OnPolicyStatusGetListener: policy status for offer unlock.
     */
    interface OnPolicyStatusGetListener {
        /**
         * Reports only accepted or not. There is no separate error callback.
         */
        void onPolicyStatus(boolean accepted);
    }


    /**
     * OnCustomerProfileUpdatedListener: For customer profile update.
     */
    interface OnCustomerProfileUpdatedListener {
        /**
         * The profile and the exception arrive together in one call, so the handler must inspect
         * both to tell success from failure.
         */
        void onCustomerProfileUpdated(CustomerProfile customerProfile, McDException exception);
    }

    /**
     * OnRedemptionFinishedListener: for redemption finished.
     */
    interface OnRedemptionFinishedListener {
        /**
         * Success and failure are separate callbacks here, unlike the profile listener above.
         */
        void onRedemptionSuccess(Deal deal);
        void onError(McDException exception);
    }

    /**
     * Unlocks the deal with the given id.
     */
    void unlockDeal(@NonNull final Long dealId);
    /**
     * Loads the deals.
     */
    void loadDeals();

    /**
     * Checks the given location.
     * @param location location to check
     */
    void checkLocation(@NonNull Location location);

    /**
     * checkPolicyStatus is used to determine the status of the privacy policy.
     * @param onPolicyStatusGetListener OnPolicyStatusGetListener
     */
    void checkPolicyStatus(OnPolicyStatusGetListener onPolicyStatusGetListener);

    /**
     * updateCustomerProfile is used to update the customer profile.
     * @param customerProfile customer profile of the user
     * @param onCustomerProfileUpdatedListener OnCustomerProfileUpdatedListener
     */
    void updateCustomerProfile(CustomerProfile customerProfile, OnCustomerProfileUpdatedListener onCustomerProfileUpdatedListener);

    /**
     * redeemOffers is used for redeeming the offers entered by user.
     * @param redemptionEntered inputted redemption entered by a user
     * @param onRedemptionFinishedListener OnRedemptionFinishedListener
     */
    void redeemOffers(Set<String> redemptionEntered, OnRedemptionFinishedListener onRedemptionFinishedListener);

    /**
     * Requests the location.
     * @param onLocationListener Listener to receive the location.
     */
    void requestLocation(OnLocationListener onLocationListener);
}
