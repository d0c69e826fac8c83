package com.ralnotra.account.aet.util

/**
 * A value sent once through LiveData: the first observer that reads it with getValueIfNotHandled
 * handles it, later reads (for example after the view is re-created) get null.
 */
class Event<out T>(private val value: T) {
    private var handled = false

    fun getValueIfNotHandled(): T? {
        if (handled) {
            return null
        }
        handled = true
        return value
    }
}
