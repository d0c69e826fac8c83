/*
 * Enumerates five custom types, each carrying a string value identical to its constant's name.
 */
package com.ralnotra.orderv2.order.model.network.cart

enum class CustomType(valueRef: String) {
    QUANTITY("QUANTITY"),
    TOGGLE("TOGGLE"),
    NLRE("NLRE"),
    NRE("NRE"),
    NLR("NLR");
    val value: String
    init {
        value = valueRef
    }

}
