package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.Fee;
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel;

/**
 * A product's price as shown to the customer.
 */
public interface ProductPriceInteractor {

    /** The price (its number as text) formatted with the market's currency. */
    String getPriceWithCurrencyFormat(String price);

    /** The price formatted with the market's currency. */
    default String getPriceWithCurrencyFormat(double price) {
        return getPriceWithCurrencyFormat(String.valueOf(price));
    }

    /** The price of one item of the model's product. */
    double getProductDisplayPrice(PriceCalorieViewModel model);

    /** The price (its number as text) of the model's product once a reward pays for it. */
    String getRevisedPrice(PriceCalorieViewModel model, android.content.Context context);

    /** The basket's price as the server totals it, before its tax and its fees (the subtotal). */
    default double getCartPrice(Cart cart) {
        double price = cart.getTotalValue() - cart.getTotalTax();
        if (cart.getFees() != null) {
            for (Fee fee : cart.getFees()) {
                price -= fee.getValue();
            }
        }
        return price;
    }
}
