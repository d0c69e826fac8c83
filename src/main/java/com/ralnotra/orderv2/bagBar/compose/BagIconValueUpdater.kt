package com.ralnotra.orderv2.bagBar.compose

import androidx.compose.runtime.MutableState

/**
 * Forwards each frame's value to updateBagIconValue; velocity is ignored.
 */
private class BagIconValueUpdater(private val state: MutableState<Float>) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.updateBagIconValue(value)
    }
}
