package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Filters the list of deals.
 */
public interface DealFilterInterface {
}
