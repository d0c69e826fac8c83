package com.ralnotra.order.model

/**
 * The sale type coded into an order's check-in code: none, eat in or take out (the price types 1
 * and 2 of the order).
 */
enum class OrderQRCodeSaleType(private val value: Int) {
    UNUSED(0),
    EAT_IN(1),
    TAKEOUT(2);

    fun integerValue(): Int = value
}
