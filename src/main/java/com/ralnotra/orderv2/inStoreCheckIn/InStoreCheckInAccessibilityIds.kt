/*
 * Test-tag strings that UI tests use to find the check-in screen's views.
 */
package com.ralnotra.orderv2.inStoreCheckIn

enum class InStoreCheckInAccessibilityIds(val id: String) {
    NUMBER("no"),
    ORDER_CODE("order_code"),
    LOOK_FOR_ORDER_NUMBER("look_for_order_number"),
    PREPARING_ORDER("preparing_order"),
    DONE_BUTTON("done_button");
}
