package com.ralnotra.restaurant.listener

/**
 * The restaurant map as the search screen drives it: an accessible Enter on the screen reaches
 * the map.
 */
interface MapListener {
    fun onEnterKeyPressed()
}
