package com.ralnotra.offer.voucher;

import java.util.Set;

/**
 * This interface is responsible for voucher presenter
 */
public interface VoucherBasePresenter {
    /**
     * To save vouchers
     *
     * @param dealId Takes the deal id for saving vouchers
     * @param vouchers  Save the vouchers
     */
    void saveVouchers(String dealId, Set<String> vouchers);

    /**
     * To fetch vouchers
     *
     * @param dealId       The deal id
     * @param voucherCount Number of vouchers
     * @return The voucher codes
     */
    String[] getVoucherCodes(String dealId, int voucherCount);

    /**
     * Called when the view starts
    */
    void onStart();
}
