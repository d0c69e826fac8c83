/*
 * Declares, as an abstract subclass of McdModuleInteractor, the delivery module's contract. It
 * covers the fulfillment choice (a type string with delivery and pick-up checks, resets and
 * setters), the persisted fulfillment data model and delivery status, and order placement and
 * status fetch as RxJava Singles. It also covers the delivery partner's package names, deep links
 * and connector, and screen launchers that take an Activity, a request code and an animation type.
 * Place lookups report a LatLng through an McDAsyncListener, not a Single.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerConnector;
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener;
import com.ralnotra.mcdcoreapp.model.DeliveryPlaceOrder;
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo;

import java.util.ArrayList;

import io.reactivex.Single;

/**
 * The delivery module and its screens.
 */
public abstract class DeliveryModuleInteractor extends McdModuleInteractor {

    public abstract Class<?> getClassName();

    public abstract ArrayList<Integer> getCategoryExcludedList();

    public abstract int getCurrentPODType();

    /**
     * The fulfillment type is a plain String set through setFulfillmentType, and the delivery and
     * pick-up checks below answer about it.
     */
    public abstract String getFulfillmentType();

    public abstract DeliveryDetailFulfillmentDataModel getPersistedDeliveryDetailFulfillmentData();

    public abstract boolean isCategoryExclusionEnabled();

    public abstract boolean isDeliverEnabled();

    public abstract boolean isFulfillmentTypeDelivery();

    public abstract boolean isFulfillmentTypePickUp();

    public abstract boolean isPodTypeChanged();

    public abstract Single<DeliveryPlaceOrder> placeOrder();

    /**
     * resetFulfillment, resetFulfillmentSettings, resetPriceType and resetOneAppFulfillmentData
     * are declared separately, so calling one gives no promise about state the others clear.
     */
    public abstract void resetFulfillment();

    public abstract void resetFulfillmentSettings();

    public abstract void resetPriceType();

    public abstract void setFulfillmentEnabled(boolean fulfillmentEnabled);

    public abstract void setFulfillmentType(String fulfillmentType);

    public abstract void showDealsNotAvailableScreen(Activity activity, Deal deal);

    public abstract void showDownloadUbereatsScreen(Activity activity);

    public abstract void showRewardsAndDealsNotAvailableScreen(Activity activity, Bundle bundle);

    public abstract void clearDeliveryPartnerAuthData(Activity activity);

    public abstract DeliveryPartnerConnector getDeliveryPartnerConnector(Activity activity);

    /**
     * A check paired with deleteRecentCachedDeliveryOrder, which removes the cached order this
     * answers about.
     */
    public abstract boolean isDeliveryOrderAvailableAndNotExpired();

    public abstract void deleteRecentCachedDeliveryOrder();

    public abstract Single<String> fetchDeliveryOrderStatus();

    public abstract String getDeliveryOrderDeepLink();

    public abstract String getDeliveryCheckoutDeepLink();

    public abstract String getDeliveryPartnerPackageName();

    public abstract String getDeliveryPartnerPlayStorePackageName();

    public abstract String getDeliveryPartnerDeepLinkURI();

    public abstract long getDeliveryRestaurantId();

    public abstract void resetOneAppFulfillmentData();

    /**
     * If the implementation starts the screen for a result, this request code is what the caller's
     * onActivityResult receives, so each caller needs a code it handles.
     */
    public abstract void launchAddressEntryScreen(Activity activity, int requestCode, AppCoreConstants.AnimationType animationType);

    /**
     * Validation reports through the Single, so an invalid location can surface as the Single's
     * error as well as through the emitted model.
     */
    public abstract Single<DeliveryDetailFulfillmentDataModel> validateRestaurant(Location location);

    public abstract void migrateDataModel();

    public abstract void persistDeliveryStatusInfo(DeliveryStatusInfo deliveryStatusInfo);

    public abstract DeliveryStatusInfo getDeliveryStatusInfo();

    public abstract void launchFeeAndETAScreen(Activity activity, int requestCode, AppCoreConstants.AnimationType animationType);

    public abstract void launchAddressListScreen(Activity activity, int requestCode, AppCoreConstants.AnimationType animationType);

    /**
     * Takes the whole fulfillment data model even though only a date is named.
     */
    public abstract void persistDeliveryNewFulfillmentDate(DeliveryDetailFulfillmentDataModel fulfillmentDataModel);

    public abstract void getPlaceDetailsById(String placeId, McDAsyncListener<LatLng> listener);
}
