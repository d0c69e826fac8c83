package com.ralnotra.delivery.enums

/**
 * The screen the delivery flow goes on to once the delivery address is set.
 */
enum class LaunchScreen {
    MENU_WALL_SLIDE_IN,
    MENU_WALL_POP_UP,
    BASKET,
    REVIEW_AND_PAY,
    FULFILLMENT_SELECTOR,
    DEAL_DETAIL,
    RECENT_AND_FAV
}
