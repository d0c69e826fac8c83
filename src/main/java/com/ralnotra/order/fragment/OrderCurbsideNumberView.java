package com.ralnotra.order.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo;

/**
 * Contract for the curbside number screen. Every parameter marked NonNull must be given a non-null
 * value.
 */
public interface OrderCurbsideNumberView {

    /**
     * Hide Loading UI
     */
    void hideLoading();

    /**
     * Show Loading UI
     */
    void showLoading();

    /**
     * Show Error Occured
     */
    void onCartError(Cart cart, McDException mcDException, PerfHttpErrorInfo mPerfHttpErrorInfo);

    /**
     * Show Error message
     *
     * @param mcDException the Exception with message and code
     */
    void showError(McDException mcDException);

    /**
     * Show Message information
     */
    void showMessage(String messgage);

    /**
     * Hide Curbside Input view
     */
    void hideCurbsideInput();

    /**
     * Show Pick Up Details
     *
     * @param restaurantName    - Restaurant Name of pick up location
     * @param restaurantAddress - Address of pick up location
     * @param openToCloseTime   - Open to Close time of pick up Location
     */
    void showPickupDetails(@NonNull String restaurantName,
                           @NonNull String restaurantAddress,
                           @NonNull String openToCloseTime);

    /**
     * Show Curbside Confirmation
     *
     * @param curbsideAssistanceMsg    - Curbside Assistance MSG
     * @param success                  - Curbside Number validity check
     * @param curbsideErrorMessage     - Curbside Error Message
     */
    void showCurbsideConfirmation(@NonNull String curbsideAssistanceMsg, @NonNull String curbsideErrorMessage,
                                  boolean success);

    /**
     * Show Curbside Number to edit
     */
    void showCurbsideNumber(@NonNull String curbsideNumber);

    /**
     * Clear Curbside Number
     */
    void clearCurbsideNumber();

    /**
     * Sets updated curbside to input UI text
     */
    void setCurbsideNumber(@NonNull String curbsideNumber);

    /**
     * Show Curbside Title
     *
     * @param title title of the screen
     */
    void showTitle(@NonNull String title);

    /**
     * Dismiss Curbside Number Dialog
     */
    void dismissDialog();

    /**
     * Returns a plain Activity for callers that need a context from this view.
     */
    Activity getActivityContext();

    /**
     * Receives the cart together with a status flag and an exception, so both success and failure
     * arrive through one method.
     */
    void onCartResult(Cart data, boolean status, McDException error);

    /**
     * Title and message are both Nullable, so implementations must handle either one being absent.
     */
    void showNotification(@Nullable String title, @Nullable String message);
}
