/*
 * Wraps a no-argument action; invoking the wrapper or runAction runs it.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

private class TestScreenActionWrapper(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        action()
    }

}
