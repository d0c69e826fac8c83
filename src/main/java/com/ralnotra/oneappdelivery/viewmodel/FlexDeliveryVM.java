package com.ralnotra.oneappdelivery.viewmodel;

import android.content.Intent;
import android.location.Address;

import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.address.network.model.CustomerAddress;

/**
 * The flex address screen's launch data: where it was opened from (the request code that its
 * dialogs return to), whether the last delivery address is to be filled in again, and the location
 * card that the guest picked, if any.
 */
public class FlexDeliveryVM extends ViewModel {

    /** No screen of the code hands a location card to the flex address screen, so none is held. */
    private final LocationCardModel locationCardModel = null;
    private boolean restoreAddress;
    private int sourceScreen;

    /** Reads the screen's intent: the request code and the repopulate flag. */
    public void readIntentData(Intent intent) {
        if (intent == null) {
            return;
        }
        sourceScreen = intent.getIntExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 0);
        restoreAddress = intent.getBooleanExtra("PUT_EXTRA_TO_REPOPULATE_ADDRESS_ENTRY", false);
    }

    public LocationCardModel getLocationCardModel() {
        return locationCardModel;
    }

    public boolean shouldRestoreAddress() {
        return restoreAddress;
    }

    public void setRestoreAddress(boolean restore) {
        restoreAddress = restore;
    }

    /** The request code that the screen was opened with (7008 fulfillment selector, 7011 a caller's result). */
    public int getSourceScreen() {
        return sourceScreen;
    }

    /** As getSourceScreen: the consent dialog compares it with the fulfillment selector's 7008. */
    public int getStatusCode() {
        return sourceScreen;
    }

    /**
     * A location card the guest picked: which card ("selected recent location card" or "selected
     * currect location card"), the saved address of a recent card, and the address and place id of
     * the current-location card.
     */
    public static class LocationCardModel {
        private final String selectedAddress;
        private final CustomerAddress customerAddress;
        private final Address address;
        private final String placeID;

        public LocationCardModel(String selectedAddress, CustomerAddress customerAddress, Address address, String placeID) {
            this.selectedAddress = selectedAddress;
            this.customerAddress = customerAddress;
            this.address = address;
            this.placeID = placeID;
        }

        public String getSelectedAddress() {
            return selectedAddress;
        }

        public CustomerAddress getCustomerAddress() {
            return customerAddress;
        }

        public Address getAddress() {
            return address;
        }

        public String getPlaceID() {
            return placeID;
        }
    }
}
