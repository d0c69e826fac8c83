/*
 * A reusable semantics block: each invocation calls applySemantics on the receiver, and that
 * function sets no semantics properties.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object LocationHeaderItemSemanticsTwo : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.applySemantics()

    @JvmName(name = "applySemantics")
    internal fun SemanticsPropertyReceiver.applySemantics() {
    }
}
