/*
 * Maps each product listing screen element to the string used as its accessibility identifier. It
 * covers the toolbar, search bar, section titles, item and meal fields, and the nutrition
 * disclaimer, and the string is read through id.
 */
package com.ralnotra.orderv2.productListing

enum class ProductListingAccessibilityIds(val id: String) {
    PRODUCT_LISTING_BACK_ARROW("slide_back"),
    PRODUCT_LISTING_TOOLBAR_TITLE("toolbar_title_text"),
    PRODUCT_LISTING_SEARCH_BAR("searchbar"),
    PRODUCT_LISTING_HEADER_TITLE("header_title_text"),
    PRODUCT_LISTING_FEATURED_TITLE("featured_title_text"),
    PRODUCT_LISTING_ITEM_IMAGE("item_image"),
    PRODUCT_LISTING_ITEM_TITLE("item_title_text"),
    PRODUCT_LISTING_ITEM_PRICE("item_price_text"),
    PRODUCT_LISTING_ITEM_CALORIE("item_calorie_text"),
    PRODUCT_LISTING_MEAL_TITLE("item_meal_label_text"),
    PRODUCT_LISTING_MEAL_PRICE("item_meal_price_text"),
    PRODUCT_LISTING_MEAL_CALORIE("item_meal_calorie_text"),
    PRODUCT_LISTING_NUTRITION_DISCLAIMER("nutrition_disclaimer_text")
}
