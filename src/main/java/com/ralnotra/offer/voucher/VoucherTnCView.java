package com.ralnotra.offer.voucher;

import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;

/**
 * This interface is used to perform actions related to voucher TnC
 */
public interface VoucherTnCView extends BaseView {

    /**
     * To show alert presented on the view
     * @param message Alert message
     * @param orderInfo First alert flag
     * @param isSuccess Second alert flag
     * @param fetchCurrentOrders The alert type
     */
    void showAlert (String message, boolean orderInfo, boolean isSuccess, AlertType fetchCurrentOrders);

    /**
     * This methods hides the keyboard
     */
    void hideKeyboard();

    /**
     * Shows the terms and conditions
     */
    void showTermsAndConditions();

}
