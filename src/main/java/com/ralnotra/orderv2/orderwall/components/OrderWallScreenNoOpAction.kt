/*
 * A shared callback object whose invocation does nothing.
 */
package com.ralnotra.orderv2.orderwall.components

internal object OrderWallScreenNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
