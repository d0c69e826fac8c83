/*
 * Maps each receipt screen element to a fixed accessibility id string, which callers read through
 * id rather than the constant name.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.util

enum class OrderDetailsReceiptScreenAccessibilityIds(val id: String) {
    CLOSE_BUTTON("close_button"),
    ORDER_DETAILS("order_details"),
    DATE_AND_TIME("date_and_time"),
    RESTAURANT_ADDRESS("restaurant_address"),
    CANCEL_ORDER_HEADER("cancel_order_header"),
    CANCEL_ORDER("cancel_order"),
    ORDER_DETAIL_CANCEL_ALERT("orderdetail_cancel_alert"),
    EDIT_ORDER("edit_order"),
    /**
     * The id here is order_in_progress, unrelated to the constant's name, so lookups must match on
     * id.
     */
    EDIT_ORDER_HEADER("order_in_progress"),
    ORDER_DETAIL_EDIT_ALERT("orderdetail_edit_alert"),
    NO_THANKS("no_thanks"),
    SUBTOTAL("subtotal"),
    TOTAL_BEFORE_TAX("summary_total_before_tax"),
    TAXES("receipt_taxes"),
    TOTAL("totalize_total_label"),
    CALORIE_DISCLAIMER("calorie_disclaimer")
}
