package com.ralnotra.mcduikit.widget.animation.favourites.listener

import com.ralnotra.mcduikit.widget.FavouritesButton

/**
 * Told each time the user taps a [FavouritesButton], after the button has switched its state.
 */
fun interface OnFavouriteListener {
    fun onFavouriteClicked(favouritesButton: FavouritesButton)
}
