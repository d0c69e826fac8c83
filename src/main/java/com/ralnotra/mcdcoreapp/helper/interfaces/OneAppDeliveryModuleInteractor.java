/*
 * Declares the delivery operations the core app calls. These cover pop-overs for an existing
 * order, order status, ETA and fee, delivery options, customer addresses, placing orders, and
 * reading and persisting flags and user-entered delivery details. Network calls return RxJava
 * Single values, while feature switches, stored flags and counters use plain synchronous getters
 * and persist methods. It extends McdModuleInteractor, so implementations also carry whatever that
 * base class declares.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions;
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption;
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo;

import io.reactivex.Single;

public abstract class OneAppDeliveryModuleInteractor extends McdModuleInteractor {

    public abstract boolean isDeliveryETAExpired();

    /**
     * Returns a boolean result of the check and also takes the Activity, so an implementation can
     * show the pop-over in the same call.
     */
    public abstract boolean checkExistingDeliveryOrderAndLaunchPopOver (Activity activity, boolean isFromCheckout);

    public abstract void launchPopOver(Activity activity, boolean isComeFromCheckout);

    public abstract void deleteRecentCachedOneAppDeliveryOrder();

    public abstract boolean isOrderTwoEnabled();

    public abstract Single<FlexDeliveryOption> getDeliveryOption(FlexOptionETAInfo flexOptionETAInfo);

    public abstract boolean isOneAppDeliveryOrderFlow();

    /**
     * Both ids are required; the status arrives asynchronously as a Single.
     */
    public abstract Single<OneAppDeliveryOrderStatus> fetchDeliveryOrderStatus(@NonNull String id, @NonNull String restaurantId);

    /**
     * Takes the status response together with a vendor id and returns nothing, so any effect shows
     * up only in state read through other members.
     */
    public abstract void processDeliveryOrderStatusResponse(OneAppDeliveryOrderStatus response, String vendorId);

    public abstract boolean isDeliveryOrderAvailableAndInProgress();

    public abstract boolean isDeliveryOrderInProgress();

    public abstract boolean isDeliveryOrderAvailableAndNotExpired();

    public abstract long getFulfillmentDisplaySeenTime();

    /**
     * The parameter is named fulfillmentSelection but holds a long, the same type
     * getFulfillmentDisplaySeenTime returns.
     */
    public abstract void setFulfillmentDisplaySeenTime(long fulfillmentSelection);

    public abstract int getFulFillmentSelectionFrequencyTime();

    public abstract boolean checkExistingDeliveryOrder();

    public abstract Class<?> getAddressScreenClassType();

    public abstract boolean isOneAppFlexDeliverEnabled();


    /**
     * Works the fee out from the cart as a double.
     */
    public abstract double getFeesValue(Cart cart);

    public abstract Single<Order> placeOrderOneApp(@NonNull OrderRequestInfo orderRequestInfo);

    /**
     * Same as the overload above, but also takes an existing order id.
     */
    public abstract Single<Order> placeOrderOneApp(@NonNull OrderRequestInfo orderRequestInfo,@NonNull String orderId);

    public abstract Single<OneAppDeliveryEtaAndFee> getOneAppEtaFee(String storeId, OneAppDeliveryEtaAndFeeData oneAppDeliveryEtaAndFeeRequestData);

    /**
     * Returns nothing despite its get prefix, so any outcome must be read through another member
     * such as getIfDistanceLong.
     */
    public abstract void getIfDistanceExceedTheConfiguredValue(double latitude, double longitude);

    public abstract int getDistanceShownCount();

    public abstract boolean getIfDistanceLong();

    public abstract String getFeeText(String fragmentText, String feeValueText);

    public abstract void invalidateEtaAndFee();

    public abstract boolean getIsFromDeal();

    public abstract OneAppDeliveryStatusInfo getOneAppDeliveryStatusInfo();

    public abstract boolean isOneAppDeliverEnabled();

    public abstract void persistFromDeal(boolean fromDeal);

    /**
     * Stores the counter that getDistanceShownCount reads.
     */
    public abstract void persistDistanceShownCount(int countFrequency);

    /**
     * Stores the flag that getIfDistanceLong reads.
     */
    public abstract void persistIfDistanceFar(boolean isDistanceFar);

    public abstract Single<DeliveryOptions> getDeliveryOptions(DeliveryOptionData deliveryOptionData);

    public abstract CartDelivery getCartDeliveryForValidateCart();

    public abstract boolean isNavigatedFromPlaceOrder();

    public abstract String getVendorId();

    public abstract void persistFromReviewPay(boolean fromReviewPay);

    public abstract boolean getFromReview();

    public abstract boolean shouldShowGetHelpLink();

    public abstract String getPhoneNumberDialCode();

    /**
     * Takes the dial code to strip, which getPhoneNumberDialCode can supply.
     */
    public abstract String getPhoneNumberWithoutCountryCode(String phoneCode);

    public abstract boolean isFulFillmentSelectionEnabled();

    public abstract boolean isUberWebViewAddressEnabled();

    public abstract String getUberWebViewDetailAddressUrl();

    public abstract String getUberWebViewAddressUrl();

    public abstract boolean isBagfeeEnableForDelivery();

    /**
     * The address is fetched from the given API url and delivered as a Single.
     */
    public abstract Single<CustomerAddress> getCustomerAddress(String addressApiUrl);

    /**
     * Gives the offset for the given restaurant as a long.
     */
    public abstract long getDeliveryRestaurantOffset(Restaurant selectedRestaurant);

    public abstract String getPersistedDeliveryOption();

    public abstract String getPersistedDeliveryInstruction();

    public abstract String getPersistedDeliveryPhoneNumber();

    /**
     * Each persist method here pairs with the getPersisted method of the same name above it, so
     * values stored here are read back there.
     */
    public abstract void persistDeliveryOption(String deliveryOption);

    public abstract void persistDeliveryInstruction(String deliveryInstruction);

    public abstract void persistDeliveryPhoneNumber(String deliveryPhoneNumber);

}
