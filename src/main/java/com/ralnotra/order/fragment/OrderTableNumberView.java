package com.ralnotra.order.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;

/**
 * Contract for the table number screen. Several parameters keep curbside names but carry table
 * values.
 */
public interface OrderTableNumberView {

    /**
     * Show Error Occured
     */
    void onCartError(Cart cart, McDException mcDException, PerfHttpErrorInfo mPerfHttpErrorInfo);

    /**
     * Hide Table Input view
     */
    void hideTableInput();

    /**
     * Show Restaurant Details
     *
     * @param restaurant - the pick up location
     */
    void showRestaurantDetails(@NonNull Restaurant restaurant);

    /**
     * Show Pick Up Details
     *
     * @param restaurantName - Restaurant Name of pick up location
     * @param restaurantAddress - Address of pick up location
     * @param openToCloseTime - Open to Close time of pick up Location
     */
    void showPickupDetails(@NonNull String restaurantName,
                           @NonNull String restaurantAddress,
                           @NonNull String openToCloseTime);

    /**
     * Show Table Confirmation
     *
     * @param curbsideAssistanceMsg - Assistance MSG
     * @param curbsideErrorMessage - Error Message
     * @param success - Table Number validity check
     */
    void showTableConfirmation(String curbsideAssistanceMsg, String curbsideErrorMessage,
                               boolean success);

    /**
     * Show Table Number to edit
     */
    void setTableNumber(@NonNull String curbsideNumber);

    /**
     * Clear Table Number
     */
    void clearTableNumber();

    /**
     * Dismiss Table Number Dialog
     */
    void dismissDialog();

    /**
     * Both a plain Activity and an McDBaseActivity are exposed, for callers that need different
     * types.
     */
    Activity getActivityContext();

    /**
     * One method carries the cart, a status flag and an exception, for both success and failure.
     */
    void onCartResult(Cart data, boolean status, McDException error);

    /**
     * Takes only a message string and no title.
     */
    void showErrorNotification(String message);

    McDBaseActivity getBaseActivity();
}
