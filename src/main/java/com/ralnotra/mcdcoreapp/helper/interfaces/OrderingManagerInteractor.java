package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The current cart and its price.
 */
public interface OrderingManagerInteractor {
}
