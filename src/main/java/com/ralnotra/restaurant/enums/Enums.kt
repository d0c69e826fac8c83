package com.ralnotra.restaurant.enums

/**
 * Enumerations of the restaurant screens.
 */
class Enums {

    /** The tabs of the store selection's store list: nearby stores and the user's favourites. */
    enum class SelectedTabs {
        NEARBY,
        FAVORITES
    }
}
