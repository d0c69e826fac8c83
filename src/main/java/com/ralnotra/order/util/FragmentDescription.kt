package com.ralnotra.order.util

/**
 * The screens (fragments) of the QR order flow, by their identifier.
 */
enum class FragmentDescription(private val identifier: Int) {
    ORDER_TYPE(0),
    ROTATION_CHALLENGE(1);

    fun value(): Int = identifier
}
