package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * A product's price as shown to the customer.
 */
public interface ProductPriceInteractor {
}
