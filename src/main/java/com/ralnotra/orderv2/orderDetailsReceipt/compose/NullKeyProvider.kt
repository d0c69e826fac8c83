/*
 * A singleton key function that ignores its argument and always returns null.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

private object NullKeyProvider: (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
