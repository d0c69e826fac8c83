/*
 * Coordinates the fulfillment selector screen. It holds the pickup and delivery child view models
 * and the restaurant repository, and turns the user's choice into navigation targets and one-shot
 * flags exposed as lazily created LiveData. Delivery and address-change clicks either navigate
 * directly or start an asynchronous terms-and-conditions check, whose answer feeds
 * navigateAfterPolicyCheck or navigateAfterTermsAccepted. When a fulfillment is settled,
 * launchFulfillmentRouter asks FulfillmentSelectionRouter whether the catalog allows it and then
 * applies the pickup or delivery settings to the shared interactors. init must run before any
 * click handler, because the handlers read the child view models it stores.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator;
import com.ralnotra.mcdcoreapp.helper.interfaces.DeliveryModuleInteractor;
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.order.R;
import com.ralnotra.order.datasource.RestaurantDataSourceImpl;
import com.ralnotra.order.util.StoreHelper;
import com.ralnotra.utils.OrderRestaurantRepo;

public class FulFillmentSelectionViewModelV2 extends AndroidViewModel {

    public FulFillmentSelectionViewModelV2(@NonNull Application application) {
        super(application);
    }

    /**
     * Set only by init; isDeliverySelected, onPickupSelected, launchFulfillmentRouter and the
     * apply methods dereference them.
     */
    public PickupRestaurantSelectionViewModelV2 pickupViewModel;
    public DeliverySelectionViewModelV2 deliveryViewModel;
    public OrderRestaurantRepo restaurantRepo;

    /**
     * fallbackSelector is set only on the address-change path (no terms to check, or terms already
     * accepted); selectorNavigation is set by every other navigating branch.
     */
    public MutableLiveData<DeliveryFulfillmentSelector> fallbackSelector;
    public MutableLiveData<DeliveryFulfillmentSelector> selectorNavigation;

    public MutableLiveData<String> titleText;
    /**
     * One-shot flags: each is only ever set to true here, by the matching click handler or router
     * outcome.
     */
    public MutableLiveData<Boolean> locationChangeRequested;
    public MutableLiveData<Boolean> restartRequested;
    public MutableLiveData<Boolean> fulfillmentSet;
    public MutableLiveData<Boolean> deliveryUnavailable;
    public MutableLiveData<Boolean> pickupUnavailable;

    public MutableLiveData<Boolean> getFulfillmentSet() {
        if (fulfillmentSet == null) {
            fulfillmentSet = new MutableLiveData<>();
        }
        return fulfillmentSet;
    }

    public MutableLiveData<Boolean> getDeliveryUnavailable() {
        if (deliveryUnavailable == null) {
            deliveryUnavailable = new MutableLiveData<>();
        }
        return deliveryUnavailable;
    }

    public MutableLiveData<Boolean> getPickupUnavailable() {
        if (pickupUnavailable == null) {
            pickupUnavailable = new MutableLiveData<>();
        }
        return pickupUnavailable;
    }

    public MutableLiveData<String> getTitleText() {
        if (titleText == null) {
            titleText = new MutableLiveData<>();
        }
        return titleText;
    }

    /**
     * Stores the collaborators first, then starts the pickup reload and the delivery refresh so
     * both child screens begin loading, and finally posts the title.
     */
    public void init(PickupRestaurantSelectionViewModelV2 pickupRestaurantSelectionViewModel, DeliverySelectionViewModelV2 deliverySelectionViewModel, OrderRestaurantRepo restaurantRepo) {
        this.pickupViewModel = pickupRestaurantSelectionViewModel;
        this.deliveryViewModel = deliverySelectionViewModel;
        this.restaurantRepo = restaurantRepo;
        pickupRestaurantSelectionViewModel.reload();
        deliverySelectionViewModel.refreshDeliveryDetails();
        updateTitle();
    }

    public final void updateTitle() {
        // postValue may be called from any thread, but observers receive the title later on the
        // main thread, not synchronously.
        getTitleText().postValue(getApplication().getString(R.string.choose_pickup_delivery));
    }

    public boolean isDeliverySelected() {
        // True only after the delivery view model has shown details, either persisted with a valid
        // ETA or revalidated. A null value, before any refresh sets it, counts as false.
        return deliveryViewModel.getDetailsVisible().getValue() != null && deliveryViewModel.getDetailsVisible().getValue();
    }

    public boolean isFlexDeliveryEnabled() {
        // Both configuration keys must be true; if the delivery key is off, the flex key makes no
        // difference.
        return AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.enabled")
                && AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.isFlex");
    }

    /**
     * Routes after a delivery terms check. An accepted policy with no new terms goes to
     * RECENT_AND_FAV_VIEW if delivery details are shown, else UBER_ADDRESS_WEBVIEW. Otherwise,
     * with flex delivery on and not coming from the router, it applies delivery and launches the
     * router if details are shown, else opens the address web view. Anything else goes to
     * DATA_CONSENT_VIEW, e.g. new terms available with flex off.
     */
    public final void navigateAfterPolicyCheck(boolean termsAndConditionsAvailable, boolean isLaunchFulfillmentRouter) {
        if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAccepted() && !termsAndConditionsAvailable) {
            if (isDeliverySelected()) {
                getSelectorNavigation().setValue(DeliveryFulfillmentSelector.RECENT_AND_FAV_VIEW);
            } else {
                getSelectorNavigation().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
            }
        } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() && !isLaunchFulfillmentRouter) {
            if (isDeliverySelected()) {
                applyDeliveryFulfillment();
                // false selects delivery rather than lobby pickup for the catalog check.
                launchFulfillmentRouter(false);
            } else {
                getSelectorNavigation().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
            }
        } else {
            getSelectorNavigation().setValue(DeliveryFulfillmentSelector.DATA_CONSENT_VIEW);
        }
    }

    public MutableLiveData<DeliveryFulfillmentSelector> getSelectorNavigation() {
        if (selectorNavigation == null) {
            selectorNavigation = new MutableLiveData<>();
        }
        return selectorNavigation;
    }

    public void onChangeAddressClicked(boolean isLaunchFulfillmentRouter) {
        // With terms to check, the check runs in address-change mode and is answered by
        // navigateAfterTermsAccepted. Without terms, the address web view is requested through
        // fallbackSelector. The beacon fires in both cases.
        if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAvailable()) {
            checkTermsAndConditions(true, isLaunchFulfillmentRouter);
        } else {
            getFallbackSelector().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
        }
        beaconChangeAddress();
    }

    private void beaconChangeAddress() {
        AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id", "900");
        AnalyticsHelper.getInstance().setAnalyticsValue("event.label", "Ordering > Fulfillment");
        AnalyticsHelper.getInstance().trackPageNavigation("Change Address", "Fulfillment Selection",
                "Checkout > Menu", "Checkout > Fulfillment Interstitial");
    }

    public void onChangeLocationClicked() {
        getLocationChangeRequested().setValue(true);
        AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id", "899");
        AnalyticsHelper.getInstance().setAnalyticsValue("event.label", "Ordering > Fulfillment");
        AnalyticsHelper.getInstance().trackPageNavigation("Change Location", "Fulfillment Selection",
                "Checkout > Menu", "Checkout > Fulfillment Interstitial");
    }

    public void onDeliverySelected(boolean isLaunchFulfillmentRouter) {
        // The fulfillment type is switched to delivery and analytics updated before any branch, so
        // every route below already sees delivery as the type.
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString());
        AnalyticsHelper.getInstance().setFulfillmentMethod();
        // Flex delivery with details shown skips the terms check and goes straight to the router;
        // without details it checks terms. Non-flex delivery checks terms only when some are
        // available, and otherwise navigates directly depending on whether details are shown.
        if (isFlexDeliveryEnabled()) {
            if (isDeliverySelected()) {
                applyDeliveryFulfillment();
                launchFulfillmentRouter(false);
            } else {
                checkTermsAndConditions(false, isLaunchFulfillmentRouter);
            }
        } else if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAvailable()) {
            checkTermsAndConditions(false, isLaunchFulfillmentRouter);
        } else {
            if (isDeliverySelected()) {
                getSelectorNavigation().setValue(DeliveryFulfillmentSelector.RECENT_AND_FAV_VIEW);
            } else {
                getSelectorNavigation().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
            }
        }
        beaconDeliverySelected(isLaunchFulfillmentRouter);
    }

    private void beaconDeliverySelected(boolean isLaunchFulfillmentRouter) {
        // No beacon is sent when the call comes from the fulfillment router.
        if (!isLaunchFulfillmentRouter) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
            analyticsHelper.setAnalyticsValue("event.label", "Ordering > Checkout");
            analyticsHelper.setAnalyticsValue("beacon.id", "415");
            analyticsHelper.trackPageNavigation("McDelivery", "Fulfillment Selection",
                    "Checkout > Menu", "Checkout > Fulfillment Interstitial");
        }
    }

    public void onPickupSelected() {
        // A null selection state counts as no restaurant chosen. That asks for a location change;
        // a chosen restaurant launches the router in lobby-pickup mode.
        boolean selectedPickupRestaurant = pickupViewModel.getRestaurantSelectedLiveData().getValue() != null && pickupViewModel.getRestaurantSelectedLiveData().getValue();
        if (selectedPickupRestaurant) {
            launchFulfillmentRouter(true);
        } else {
            getLocationChangeRequested().setValue(true);
        }
        beaconPickupSelected();
    }

    private void beaconPickupSelected() {
        AnalyticsHelper.getInstance().setAnalyticsValue("event.label", "Ordering > Confirmation");
        AnalyticsHelper.getInstance().setAnalyticsValue("beacon.id", "414");
        AnalyticsHelper.getInstance().trackPageNavigation("Pickup", "Fulfillment Selection",
                "Checkout > Menu", "Checkout > Fulfillment Interstitial");
    }

    public MutableLiveData<DeliveryFulfillmentSelector> getFallbackSelector() {
        if (fallbackSelector == null) {
            fallbackSelector = new MutableLiveData<>();
        }
        return fallbackSelector;
    }

    public MutableLiveData<Boolean> getLocationChangeRequested() {
        if (locationChangeRequested == null) {
            locationChangeRequested = new MutableLiveData<>();
        }
        return locationChangeRequested;
    }

    public MutableLiveData<Boolean> getRestartRequested() {
        if (restartRequested == null) {
            restartRequested = new MutableLiveData<>();
        }
        return restartRequested;
    }

    public void applyDeliveryFulfillment() {
        // The channel is set on every call. The interactor state changes only when the current
        // type is pickup, and the catalog reload flag is stored either way.
        restaurantRepo.setChannel(FulfillmentArea.Delivery.getChannel());
        if (DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypePickUp()) {
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentEnabled(true);
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString());
            DataSourceHelper.getOrderModuleInteractor().setRestaurantDayPart(StoreHelper.getCurrentRestaurant());
        }
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("PUT_EXTRA_RELOAD_RESTAURANT_CATALOG", true);
    }

    public void applyLobbyPickupFulfillment() {
        // The channel always changes to lobby pickup. The resets of restaurant data, fulfillment
        // settings and price type, the day-part update and the switch to PICKUP happen only when
        // delivery is the current type.
        restaurantRepo.setChannel(FulfillmentArea.LobbyPickup.getChannel());
        DeliveryModuleInteractor deliveryModuleInteractor = DataSourceHelper.getDeliveryModuleInteractor();
        if (deliveryModuleInteractor.isFulfillmentTypeDelivery()) {
            deliveryModuleInteractor.setFulfillmentEnabled(true);
            RestaurantDataSourceImpl.resetRestaurantData();
            deliveryModuleInteractor.resetFulfillmentSettings();
            deliveryModuleInteractor.resetPriceType();
            DataSourceHelper.getOrderModuleInteractor().setRestaurantDayPart(StoreHelper.getCurrentRestaurant());
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.PICKUP.toString());
            AnalyticsHelper.getInstance().setFulfillmentMethod();
        }
    }

    public void launchFulfillmentRouter(boolean isLobbyPickup) {
        // The pickup view model's loading flag stays raised during the catalog check and is
        // cleared first in the callback.
        pickupViewModel.getLoadingLiveData().setValue(true);
        FulfillmentSelectionRouter.validateCatalogUpdateRequired(isLobbyPickup, result -> {
            pickupViewModel.getLoadingLiveData().setValue(false);
            // A true result applies the matching fulfillment and sets fulfillmentSet; a false one
            // raises one of the unavailable flags, chosen by isLobbyPickup.
            if (result) {
                if (isLobbyPickup) {
                    applyLobbyPickupFulfillment();
                } else {
                    applyDeliveryFulfillment();
                }
                getFulfillmentSet().setValue(true);
            } else {
                if (isLobbyPickup) {
                    getDeliveryUnavailable().setValue(true);
                } else {
                    getPickupUnavailable().setValue(true);
                }
            }
        });
    }

    /**
     * Holds the current terms check. checkTermsAndConditions disposes the previous one before
     * replacing it, and onCleared disposes it too.
     */
    public TermsAndConditionsValidator termsValidator;

    @Override
    public void onCleared() {
        super.onCleared();
        // Null when no terms check has been started.
        if (termsValidator != null) {
            termsValidator.dispose();
        }
    }

    public void requestRestart() {
        getRestartRequested().setValue(true);
    }

    /**
     * Used for address changes. It differs from navigateAfterPolicyCheck only in its first branch:
     * an accepted policy with no new terms always requests the address web view through
     * fallbackSelector, whether or not delivery details are shown.
     */
    public final void navigateAfterTermsAccepted(boolean termsAndConditionsAvailable, boolean isLaunchFulfillmentRouter) {
        if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAccepted() && !termsAndConditionsAvailable) {
            getFallbackSelector().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
        } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() && !isLaunchFulfillmentRouter) {
            if (isDeliverySelected()) {
                applyDeliveryFulfillment();
                launchFulfillmentRouter(false);
            } else {
                getSelectorNavigation().setValue(DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW);
            }
        } else {
            getSelectorNavigation().setValue(DeliveryFulfillmentSelector.DATA_CONSENT_VIEW);
        }
    }

    public final void checkTermsAndConditions(boolean isAddressChange, boolean isLaunchFulfillmentRouter) {
        // Disposes any earlier validator before creating its replacement, so at most one is held
        // at a time.
        if (termsValidator != null) {
            termsValidator.dispose();
        }
        termsValidator = new TermsAndConditionsValidator(new TermsAndConditionsValidator.OnTermsAndConditionsAvailable() {
            @Override
            public void areTermsAndConditionsAvailable(boolean termsAndConditionsAvailable) {
                // isAddressChange picks which navigation method interprets the answer.
                if (isAddressChange) {
                    navigateAfterTermsAccepted(termsAndConditionsAvailable, isLaunchFulfillmentRouter);
                } else {
                    navigateAfterPolicyCheck(termsAndConditionsAvailable, isLaunchFulfillmentRouter);
                }
            }

            @Override
            public void onError(@NonNull McDException e) {
                // A failed check is treated as no terms available, so it navigates the same way as
                // a false answer; the error is recorded afterwards.
                if (isAddressChange) {
                    navigateAfterTermsAccepted(false, isLaunchFulfillmentRouter);
                } else {
                    navigateAfterPolicyCheck(false, isLaunchFulfillmentRouter);
                }
                PerfAnalyticsInteractor.getInstance().recordError(e,"");
            }
        });
        termsValidator.checkForTermsAndConditionsSequence("5", 5);
    }

    /**
     * The three destinations that the two navigation LiveData can carry.
     */
    public enum DeliveryFulfillmentSelector {
        DATA_CONSENT_VIEW, UBER_ADDRESS_WEBVIEW, RECENT_AND_FAV_VIEW
    }
}
