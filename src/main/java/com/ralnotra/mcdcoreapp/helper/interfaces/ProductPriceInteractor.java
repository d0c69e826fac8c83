package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * A product's price as shown to the customer.
 */
public interface ProductPriceInteractor {

    /** The price (its number as text) formatted with the market's currency. */
    String getPriceWithCurrencyFormat(String price);
}
