/*
 * A callback that sets the shared boolean state to false each time it is invoked.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.runtime.MutableState

internal class OrderWallScreenHideSearchAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
