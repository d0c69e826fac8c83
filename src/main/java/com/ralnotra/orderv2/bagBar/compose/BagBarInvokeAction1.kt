/*
 * Forwards each call to the wrapped action and adds nothing else.
 */
package com.ralnotra.orderv2.bagBar.compose

private class BagBarInvokeAction1(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
