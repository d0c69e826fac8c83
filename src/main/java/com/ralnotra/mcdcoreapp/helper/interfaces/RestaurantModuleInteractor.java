package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

/**
 * The restaurant module and its screens.
 */
public abstract class RestaurantModuleInteractor extends McdModuleInteractor {

    /**
     * True when the restaurant search slides up from the bottom as it opens.
     */
    public abstract boolean isRestaurantSearchSlideUpEnabled();

    /**
     * True when the restaurant search screens are part of the app, so a screen can open them.
     */
    public abstract boolean isRestaurantSearchModuleEnabled();

    /**
     * True when the restaurant is open all day on the week day (1 to 7) given.
     */
    public abstract boolean isOpen24Hours(Restaurant restaurant, int dayOfWeek);

    /**
     * A switch of the order to pick up that waits until the guest is back on the deals screen.
     */
    public abstract boolean isPickUpSwitchPending();

    public abstract void setPickUpSwitchPending(boolean pending);

    /**
     * True when a restaurant's opening hours are checked before ordering from it.
     */
    public abstract boolean isStoreStatusCheckEnabled();

    public boolean isRestaurantStatusEnabled() {
        return isStoreStatusCheckEnabled();
    }

    /**
     * True when a restaurant's alerts on the order wall show as a notification banner rather than
     * as a dialog (as the restaurant status, by the store status check).
     */
    public boolean isNotificationAlertEnabled() {
        return isStoreStatusCheckEnabled();
    }

    public boolean isRestaurantStatusCheckEnabled() {
        return isStoreStatusCheckEnabled();
    }

    /**
     * Whether the restaurant is open now, open all day, and its hours today.
     */
    public abstract com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo getStoreStatusInfo(Restaurant restaurant);

    /**
     * The restaurant's name as the guest sees it.
     */
    public abstract String getRestaurantName(Restaurant restaurant);

    /**
     * True when the app has no location permission yet, so it must be asked before the location is used.
     */
    public abstract boolean isLocationPermissionRequired();

    /**
     * Opens the restaurant search with only the restaurants that take part in the offer;
     * fromDeal tells the search that it was opened from a deal.
     */
    public abstract void launchParticipatingRestaurants(com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo offerInfo,
                                                        boolean fromDeal, android.content.Context context);

    /** The market offers pickup, so a first order starts by picking a store for pickup. */
    public abstract boolean isPickupFlowEnabled();
}
