package com.ralnotra.offer.voucher;

/**
 * This interface is used to perform actions related to voucher views
 */
public interface VoucherManualView extends VoucherBaseView {

    /**
     * To check for the code validation
     * @return If the code is valid or not
     */
    boolean isCodeValid();

    /**
     * To show manual entry
     */
    void showManualEntry();

    /**
     * To set enable submit button
     * @param isEnabled sets the value
     */
    void setSubmitEnabled(boolean isEnabled);

    /**
     * To show error for the errorMessage
     * @param errorMessage Codes validation for the error message
     */
    void showCodeError(String errorMessage);
}
