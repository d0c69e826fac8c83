package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Formats a restaurant's address for display.
 */
public interface AddressFormatterInteractor {
}
