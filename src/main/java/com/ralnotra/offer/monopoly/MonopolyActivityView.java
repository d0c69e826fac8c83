package com.ralnotra.offer.monopoly;

import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;

/**
 * MonopolyActivityView contains an interface for MonopolyActivity.
 *
 */

public interface MonopolyActivityView extends BaseView {

    /**
     * Shows alert with the given message, setting its dismissibility, onDismiss's event behavior, and alert type.
     * @param alertMessage is the alert show to the user.
     * @param isCancelable identifies whether the alert can be canceled.
     * @param shouldFinishOnDismiss identifies if the alert will cause the activity to finish.
     * @param alertType is the type of the alert shown.
     */
    void showAlert(final String alertMessage, boolean isCancelable, final boolean shouldFinishOnDismiss, final AlertType alertType);

    /**
     * Sets the basket click listener.
     *
     * @param basketClickListener a basket click listener
     */
    void setBasketClickListener(BasketClickListener basketClickListener);

    /**
     * Sets the visibility of the loader.
     *
     */
    void setProgressVisible(final boolean visible);

    /**
     * The loader is being shown.
     *
     * @return is the loader shown.
     */
    boolean isProgressVisible();

    /**
     * Dismiss the custom dialog
     */
    void dismissDialog();

    /**
     * Hides the loader which is currently being shown.
     */
    void hideLoader();

    /**
     * Set the count on the basket.
     * @param count the count.
     */
    void setBasketCount(int count);
}
