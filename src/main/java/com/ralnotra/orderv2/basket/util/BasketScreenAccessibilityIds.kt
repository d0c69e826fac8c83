/*
 * Maps basket screen elements to fixed string ids, each constant holding its id in the id
 * property. Most ids are the constant's name in lower case.
 */
package com.ralnotra.orderv2.basket.util

enum class BasketScreenAccessibilityIds(val id:String){
    CLOSE_BUTTON("close_button"),
    YOUR_ORDER("your_order"),
    POINTS("points"),
    FULFILLMENT_CHANNEL("fulfillment_channel"),
    RESTAURANT_ADDRESS("restaurant_address"),
    DAY_PART(" day_part"),
    CHANGE_TEXT("change_text"),
    CALORIE_DISCLAIMER("calorie_disclaimer"),
    SUGAR_TAX_DISCLAIMER("sugartax_disclaimer"),
    DELIVERY_DISCLAIMER("delivery_disclaimer"),
    ORDER_MORE("order_more"),
    CHOOSE("choose"),
    SUBTOTAL("subtotal"),
    DEAL("deal");
};
