package com.ralnotra.offer.voucher;

import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;

/**
 * This interface is to perform actions related to voucher activity
 */
public interface VoucherActivityView extends BaseView {
    /**
     * Set visible progress
     *
     * @param visible True/false based on the visiblity
     */
    void setProgressVisible(boolean visible);

    /**
     * To display terms and conditions
     */
    void showTermsAndConditions();

    /**
     * To displays vouchers count
     *
     * @param voucherCount Number of vouchers
     */
    void setVoucherCount(int voucherCount);

    /**
     * Show alert message
     *
     * @param message      Pass error for alert message
     * @param isSuccess    checks for success
     * @param isRedemption checks for redemption
     * @param error        The alert type
     */
    void showAlert(String message, boolean isSuccess, boolean isRedemption, AlertType error);
}
