/*
 * Lists three request modes, each with a string value matching its name.
 */
package com.ralnotra.orderv2.order.model.network.cart

enum class OrderRequestMode(valueRef: String) {
    ANY("ANY"),
    SAME("SAME"),
    UNIQUE("UNIQUE");
    val value: String
    init {
        value = valueRef
    }
}
