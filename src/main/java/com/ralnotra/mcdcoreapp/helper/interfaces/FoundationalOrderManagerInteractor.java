package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The checked-out order and the check-in at the restaurant.
 */
public interface FoundationalOrderManagerInteractor {

    /** The code that checks the order in at the restaurant, or null. */
    String getCheckInCode();
}
