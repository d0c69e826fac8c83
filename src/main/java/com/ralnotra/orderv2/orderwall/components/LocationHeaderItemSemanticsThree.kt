/*
 * A single semantics lambda instance that delegates to applySemantics, an extension whose empty
 * body adds no properties to the receiver.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object LocationHeaderItemSemanticsThree : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.applySemantics()

    @JvmName(name = "applySemantics")
    internal fun SemanticsPropertyReceiver.applySemantics() {
    }
}
