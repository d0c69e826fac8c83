package com.ralnotra.mcdcoreapp.helper.interfaces;

import java.util.List;

/**
 * Promotions applied to the basket.
 */
public interface PromotionHelperInteractor {

    /**
     * Adds the names of the promotions applied to an order to the names of its items, at the top
     * of the list or at its end.
     */
    void addPromotionDataNew(List<String> productNames, List<String> promotions, boolean atTop);

    /**
     * Adds the names of the offers applied to an order to the names of its items, at the top of
     * the list or at its end.
     */
    void addOfferDataNew(List<String> productNames, List<String> offers, boolean atTop);
}
