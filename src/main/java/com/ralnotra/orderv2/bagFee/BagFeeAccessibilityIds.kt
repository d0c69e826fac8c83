/*
 * Enumerates accessibility id strings for the bag fee screen's texts, quantity buttons, totals and
 * continue button, each exposed through id. Entry names don't always match their strings, for
 * example TOTAL_TEXT maps to order_summary_total.
 */
package com.ralnotra.orderv2.bagFee

enum class BagFeeAccessibilityIds(val id: String) {

    BAG_FEE_TITLE("text_bag_fee"),
    BAG_FEE_COST("bag_fee_cost"),
    YES_I_NEED_A_BAG_TEXT("bag_fee_need_bag"),
    NO_THANK_YOU_TEXT("bag_fee_no_thanks"),
    MINUS_BAG_BUTTON("acs_minus_button"),
    BAG_FEE_QUANTITY_TEXT("bag_fee_quantity"),
    PLUS_BAG_BUTTON("acs_plus_button"),
    TOTAL_TEXT("order_summary_total"),
    BAG_FEE_TOTAL_COST("bag_fee_total_cost"),
    CLICKABLE_TEXT_NO_THANK_YOU("clickable_text_no_thank_you"),
    CONTINUE_BUTTON("continue_button")

}
