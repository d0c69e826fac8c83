/*
 * Gives each order wall view a fixed tag string. Each enum name carries an ORDER_WALL_ prefix that
 * its id leaves out.
 */
package com.ralnotra.orderv2.orderwall

/**
 * Test tags of the order wall's views.
 */
enum class OrderwallAccessibilityIds(val id: String) {
    /**
     * Tags of a category row's chevron, image and title. Each value must stay unique and match the
     * tag that tests look up.
     */
    ORDER_WALL_CATEGORY_ITEM_CHEVRON("category_item_chevron"),
    ORDER_WALL_CATEGORY_ITEM_IMAGE("category_item_image"),
    ORDER_WALL_CATEGORY_ITEM_TITLE("category_item_title"),
    ORDER_WALL_CHANGE_MENU_TEXT("change_menu_text"),
    ORDER_WALL_DAYPART_GROUP("daypart_group"),
    ORDER_WALL_DAYPART_ITEM("daypart_item"),
    /**
     * The delivery toggle and its two side labels.
     */
    ORDER_WALL_DELIVERY_TOGGLE_BUTTON("delivery_toggle_button"),
    ORDER_WALL_DELIVERY_TOGGLE_BUTTON_LEFT_TEXT("delivery_toggle_button_left_text"),
    ORDER_WALL_DELIVERY_TOGGLE_BUTTON_RIGHT_TEXT("delivery_toggle_button_right_text"),
    ORDER_WALL_DISCLAIMER_ALLERGY_TEXT("disclaimer_allergy_text"),
    ORDER_WALL_DISCLAIMER_CALORIES_TEXT("disclaimer_calories_text"),
    /**
     * Location header tags, including the image shown on error.
     */
    ORDER_WALL_LOCATION_HEADER_ADDRESS("location_header_address"),
    ORDER_WALL_LOCATION_HEADER_CHANGE_ADDRESS("location_header_change_address"),
    ORDER_WALL_LOCATION_HEADER_DAY_PART("location_header_day_part"),
    ORDER_WALL_LOCATION_HEADER_ERROR_IMAGE("location_header_error_image"),
    ORDER_WALL_LOCATION_HEADER_IMAGE("location_header_image"),
    ORDER_WALL_LOYALTY_POINTS_TEXT("loyalty_points_text"),
    /**
     * Search tags. Changing a value breaks any lookup by the old string.
     */
    ORDER_WALL_SEARCH_CANCEL("search_cancel"),
    ORDER_WALL_SEARCH_CLEAR_BUTTON("search_clear_button"),
    ORDER_WALL_SEARCH_CTA("search_cta"),
    ORDER_WALL_SEARCH_FIELD("search_field")
}
