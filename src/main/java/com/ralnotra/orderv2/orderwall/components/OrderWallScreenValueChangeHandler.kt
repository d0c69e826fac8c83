/*
 * An id-change callback that takes a Long and does nothing with it.
 */
package com.ralnotra.orderv2.orderwall.components

internal object OrderWallScreenValueChangeHandler : Function1<Long, Unit> {
    override fun invoke(id: Long) = onValueChange(id)

    private fun onValueChange(id: Long) {
    }
}
