/*
 * Callbacks for restaurant screens: plain or alert messages, a data-refresh signal, separate
 * restaurant and store errors, and an update response as HashMapResponse.
 */
package com.ralnotra.restaurant.listener;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.mcduikit.widget.util.AlertType;

public interface RestaurantListener {
    void showMessage(String message);

    void showAlert(String message, boolean autoDismiss, AlertType alertType);

    void onDataRefreshed();

    void onRestaurantError(McDException error);

    void onStoreError(McDException error);

    void onUpdateResponse(HashMapResponse response);
}
