/*
 * A text-change callback object that accepts each string and does nothing with it.
 */
package com.ralnotra.orderv2.orderwall.components

internal object OrderWallScreenTextChangeHandler : Function1<String, Unit> {
    override fun invoke(text: String) = onTextChanged(text)

    private fun onTextChanged(text: String) {
    }
}
