/*
 * Pairs each order summary and order tracker element constant with a fixed string id, read through
 * the id property.
 */
package com.ralnotra.orderv2.summary

enum class OrderSummaryAccessibilityIds(val id: String) {
    ORDER_SUMMARY_BACK_ARROW("slide_back"),
    ORDER_SUMMARY_PICKUP_DETAILS("header_details_lbl"),
    ORDER_SUMMARY_PICKUP_ADDRESS("pickup_addresss_txt"),
    ORDER_SUMMARY_EDIT("btn_Edit"),
    ORDER_PICKUP_ADDRESS_DATA("address_data"),
    /**
     * Titles and their matching _DATA constants carry separate ids, so a label and its value can
     * be found apart.
     */
    ORDER_SUMMARY_HEADER_LABEL("header_order_summary_lbl"),
    ORDER_SUMMARY_SUBTOTAL("order_summary_Subtotal_title"),
    ORDER_SUMMARY_TOTAL_BEFORE_TAX("order_summary_Total_Before_Tax_title"),
    ORDER_SUMMARY_SALES_TAX("order_summary_Sales_title"),
    ORDER_SUMMARY_TOTAL("order_summary_Total_title"),
    ORDER_SUMMARY_SUBTOTAL_DATA("order_summary_Subtotal_data"),
    ORDER_SUMMARY_SALES_DATA("order_summary_Sales_data"),
    ORDER_SUMMARY_TOTAL_DATA("order_summary_Total_data"),
    ORDER_SUMMARY_LEARN_MORE("reviewAndPayLearnMoreLink"),
    ORDER_SUMMARY_PAYMENT_METHOD("reviewAndPayAddCard"),
    ORDER_SUMMARY_PLACE_ORDER("place_order_btn"),
    /**
     * The three tracker constants map in order to step_1, step_2 and step_3.
     */
    ORDER_TRACKER_PLACE_ORDER("step_1"),
    ORDER_TRACKER_GO_TO_MCD("step_2"),
    ORDER_TRACKER_PICK_UP("step_3"),
    ORDER_SUMMARY_LEARN_MORE_IMAGE("reviewAndPayLearnMoreImage"),
}
