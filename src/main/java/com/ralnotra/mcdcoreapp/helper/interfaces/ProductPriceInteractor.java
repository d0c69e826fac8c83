package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel;

/**
 * A product's price as shown to the customer.
 */
public interface ProductPriceInteractor {

    /** The amount ("12.49") in the market's currency format. */
    String getPriceWithCurrencyFormat(String price);

    /** The price of one item of the model's product. */
    double getProductDisplayPrice(PriceCalorieViewModel model);
}
