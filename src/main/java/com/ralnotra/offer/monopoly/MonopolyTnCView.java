package com.ralnotra.offer.monopoly;

import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;

/**
 * MonopolyTnCView based on the Monopoly flow extending on the
 * MVP pattern, this interface provides all the method declarations
 * to be referenced in the fragment implementation.
 *
 */
public interface MonopolyTnCView extends BaseView{

    /**
     * Shows alert with the given message, setting its dismissibility, onDismiss's event behavior, and alert type.
     *
     * @param alertMessage          is the alert show to the user.
     * @param isCancelable          identifies whether the alert can be canceled.
     * @param shouldFinishOnDismiss identifies if the alert will cause the activity to finish.
     * @param alertType             is the type of the alert shown.
     */
    void showAlert(final String alertMessage,
                   boolean     isCancelable,
                   final boolean     shouldFinishOnDismiss,
                   final AlertType alertType);

    /**
     * onAccept is used for any actions that the user does on accepting the privacy policy or
     * changes in the privacy policy.
     */

    void onAccept();

    /**
     * onDecline is used for any actions that the user does on dismissing or canceling the
     * privacy policy or changes in the privacy policy.
     */
    void onDecline();
}
