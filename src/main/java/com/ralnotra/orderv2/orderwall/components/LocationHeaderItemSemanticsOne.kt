/*
 * A shared semantics lambda object: invoking it on a receiver runs applySemantics, whose body sets
 * no semantics properties.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object LocationHeaderItemSemanticsOne : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.applySemantics()

    @JvmName(name = "applySemantics")
    internal fun SemanticsPropertyReceiver.applySemantics() {
    }
}
