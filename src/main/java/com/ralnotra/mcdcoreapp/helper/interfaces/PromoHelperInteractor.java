package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Promotions shown on the home dashboard.
 */
public interface PromoHelperInteractor {

    /**
     * Forgets that the registration event happened, so registration promos start over.
     */
    void resetRegisterEventFlagsForcefully();
}
