package com.ralnotra.order.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.helper.interfaces.DeliveryModuleInteractor;
import com.ralnotra.order.util.StoreHelper;

/**
 * Switches the order between pickup and delivery: the pickup and delivery view models say whether
 * a restaurant or an address is there, this one applies the choice and tells through its LiveData
 * what the screen must do next. Each LiveData is created by its getter on first use.
 */
public class FulFillmentSelectionViewModel extends AndroidViewModel {

    /** The next step of a switch to delivery that the screen must open. */
    public enum DeliveryFulfillmentSelector {
        DATA_CONSENT_VIEW, UBER_ADDRESS_WEBVIEW, RECENT_AND_FAV_VIEW
    }

    public PickupRestaurantSelectionViewModel pickupViewModel;
    public DeliverySelectionViewModel deliveryViewModel;

    private MutableLiveData<Boolean> switchComplete;
    private MutableLiveData<Boolean> catalogError;
    private MutableLiveData<DeliveryFulfillmentSelector> deliveryFulfillmentSelector;

    public FulFillmentSelectionViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDeliverySelectionViewModel(DeliverySelectionViewModel deliverySelectionViewModel) {
        deliveryViewModel = deliverySelectionViewModel;
    }

    public void setPickupRestaurantSelectionViewModel(PickupRestaurantSelectionViewModel pickupRestaurantSelectionViewModel) {
        pickupViewModel = pickupRestaurantSelectionViewModel;
    }

    /** Set to true when the switch to pickup needs a restaurant chosen first (the pickup side's). */
    public MutableLiveData<Boolean> getShouldNavigate() {
        return pickupViewModel.getShouldNavigate();
    }

    /** Set to true once a switch is applied. */
    public MutableLiveData<Boolean> fetchSwitchCompleteData() {
        if (switchComplete == null) {
            switchComplete = new MutableLiveData<>();
        }
        return switchComplete;
    }

    /** Set to true when the restaurant's catalog for delivery could not be had. */
    public MutableLiveData<Boolean> getCatalogError() {
        if (catalogError == null) {
            catalogError = new MutableLiveData<>();
        }
        return catalogError;
    }

    public MutableLiveData<DeliveryFulfillmentSelector> getDeliveryFulfillmentSelector() {
        if (deliveryFulfillmentSelector == null) {
            deliveryFulfillmentSelector = new MutableLiveData<>();
        }
        return deliveryFulfillmentSelector;
    }

    /**
     * Picks the next step of a switch to delivery: the data consent while the terms and policy are
     * not accepted, else the order's address choice when an address is there, else the address
     * entry.
     */
    public void updateAddressAvailability(boolean isAddressAvailable) {
        if (!DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAccepted()) {
            getDeliveryFulfillmentSelector().setValue(DeliveryFulfillmentSelector.DATA_CONSENT_VIEW);
        } else if (isAddressAvailable) {
            getDeliveryFulfillmentSelector().setValue(DeliveryFulfillmentSelector.RECENT_AND_FAV_VIEW);
        } else {
            getDeliveryFulfillmentSelector().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
        }
    }

    /**
     * Goes on with delivery at the address on file: checks that the restaurant's catalog is there
     * for it, then applies delivery; a failed check sets getCatalogError.
     */
    public void openRecentAndFavView(boolean isSwitchingToPickup) {
        FulfillmentSelectionRouter.validateCatalogUpdateRequired(isSwitchingToPickup, result -> {
            if (Boolean.TRUE.equals(result)) {
                applyDeliverySelection();
                fetchSwitchCompleteData().setValue(true);
            } else {
                getCatalogError().setValue(true);
            }
        });
    }

    /** Switches to pickup at once (the order screen's own switch). */
    public void switchToPickUp() {
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.PICKUP.toString());
        AnalyticsHelper.getInstance().trackFulfillmentChange();
        proceedWithPickup();
    }

    /** Applies pickup and tells that the switch is done. */
    public void proceedWithPickup() {
        applyPickupSelection();
        fetchSwitchCompleteData().setValue(true);
    }

    /**
     * Leaves delivery for pickup: the delivery settings and price type are reset, the type becomes
     * pickup and the current restaurant's day part is set again.
     */
    public void applyPickupSelection() {
        DeliveryModuleInteractor deliveryModuleInteractor = DataSourceHelper.getDeliveryModuleInteractor();
        deliveryModuleInteractor.setFulfillmentEnabled(true);
        deliveryModuleInteractor.resetFulfillmentSettings();
        deliveryModuleInteractor.resetPriceType();
        deliveryModuleInteractor.setFulfillmentType(AppCoreConstants.FulfillmentType.PICKUP.toString());
        DataSourceHelper.getOrderModuleInteractor().setRestaurantDayPart(StoreHelper.getCurrentRestaurant());
        AnalyticsHelper.getInstance().setFulfillmentMethod();
    }

    /** Makes delivery the order's fulfilment, and has the restaurant's catalog loaded again. */
    public void applyDeliverySelection() {
        DeliveryModuleInteractor deliveryModuleInteractor = DataSourceHelper.getDeliveryModuleInteractor();
        deliveryModuleInteractor.setFulfillmentEnabled(true);
        deliveryModuleInteractor.setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString());
        DataSourceHelper.getOrderModuleInteractor().setRestaurantDayPart(StoreHelper.getCurrentRestaurant());
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("PUT_EXTRA_RELOAD_RESTAURANT_CATALOG", true);
    }
}
