package com.ralnotra.offer.restaurantpicker.viewmodel

/**
 * A value sent once through LiveData: the first observer that reads valueIfNotHandled handles it,
 * later reads (for example after the view is re-created) get null.
 */
class Event<out T>(private val value: T) {
    private var handled = false

    val valueIfNotHandled: T?
        get() {
            if (handled) {
                return null
            }
            handled = true
            return value
        }
}
