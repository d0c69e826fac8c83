package com.ralnotra.offer.voucher;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;

import java.util.Set;

/**
 * This interface is used for vouchers for performing actions and fetching data.
 */
public interface VoucherBaseView extends BaseView {
    /**
     * To fetch vouchers list
     * @param vouchers Vouchers list
     */
    void showVoucherList(String[] vouchers);

    /**
     * To fetch vouchers codes
     * @param vouchersCodes Set of voucher codes
     */
    void showVoucherCodes(Set<String> vouchersCodes);

    /**
     * Fetches individual deal vouchers
     * @param code Represents the voucher code
     */
    void showVoucherCode(String code);

    /**
     * To fetch individual deals
     * @param deal Represents the deal object
     */
    void showVoucherDeal(Deal deal);

    /**
     * To show Alert
     * @param message Pass error for the alert message
     * @param isSuccess Checks for success
     * @param isRedemption Checks for redemption
     * @param alertType The alert type
     */
    void showAlert(String message, boolean isSuccess, boolean isRedemption, AlertType alertType);

    /**
     * Number of vouchers provided by the user
     * @return Represents the vouchers limit
     */
    int getVoucherLimit();

    /**
     * Hides the keyboard
     */
    void hideKeyboard();

    /**
     * Get the total number of vouchers to be redeemed
     * @return The number of selected vouchers
     */
    int getSelectedCount();

    /**
     * Removes vouchers
     */
    void clearVouchers();

    /**
     * Sets the voucher limit
     * @param selectedCount Number of vouchers provided by the user
     */
    void setVoucherLimit(int selectedCount);

    /**
     * Show error message on redemption as an alert
     * @param returnedError Shows the error message on redemption
     */
    void showRedemptionError(McDException returnedError);
}
