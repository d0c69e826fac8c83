package com.ralnotra.loyalty.dashboard.contract

/**
 * An item of a dashboard carousel that reacts to a tap on it.
 */
interface CarouselItemContract<T> {
    fun itemClicked(bonus: T)
}
