package com.ralnotra.offer.monopoly;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;

import java.util.Set;

/**
 * MonopolyBaseView contains interface methods common to all input views.
 *
 */
public interface MonopolyBaseView extends BaseView{
    /**
     * This shows the given exception in the UI.
     *
     * @param mcDException exception that needs to be shown on the UI
     */
    void showException(McDException mcDException);

    /**
     * Shows the selected choice(s).
     *
     * @param profileId profile Id
     */
    void showSelected(Set<String> profileId);

    /**
     * This shows the given list of codes.
     *
     * @param profileId profileId
     */
    void showList(String[] profileId);

    /**
     * This shows the giving message on the UI.
     *
     * @param string label that needs to be shown on the UI
     */
    void showMessage(String string);

    /**
     * Shows the given deal.
     *
     * @param dealItems dealSelected
     */
    void showDeal(Deal dealItems);

    /**
     * Shows alert with the given message, setting its dismissibility, onDismiss's event behavior, and alert type.
     *
     * @param alertMessage          is the alert show to the user.
     * @param isCancelable          identifies whether the alert can be canceled.
     * @param shouldFinishOnDismiss identifies if the alert will cause the activity to finish.
     * @param alertType             is the type of the alert shown.
     */
    void showAlert(final String alertMessage,
        final boolean isCancelable,
        final boolean shouldFinishOnDismiss,
        final AlertType alertType);

    /**
     * Returns the current count.
     */
    int getCurrentCount();

    /**
     * Hides the loader which is currently being shown.
     */
    void hideLoader();

    /**
     * Returns the redemption count.
     */
    int getRedemptionCount();

    /**
     * displays the progress UI.
     */
    void showProgress();

    /**
     * sets the count on the screen.
     *
     * @param count count to be displayed
     */
    void setCount(int count);

    /**
     * shows the give text as toast.
     *
     * @param message message that needs to be shown on the toast
     */
    void showToast(String message);
}
