package com.ralnotra.loyalty.dashboard.mapper

/**
 * Turns a response model of the SDK into the model a screen shows.
 */
interface ModelMapper<S, T> {
    fun mapsTo(source: S?): T
}
