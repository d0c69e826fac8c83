/*
 * A second shared callback object that does nothing when invoked.
 */
package com.ralnotra.orderv2.orderwall.components

internal object OrderWallScreenNoOpAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
