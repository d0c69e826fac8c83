/*
 * Gives each product-details view element a fixed string identifier, held in id.
 */
package com.ralnotra.orderv2.productDetails

/**
 * The identifier strings differ from the constant names, so any code that matches them must
 * compare against id and not the enum name.
 */
enum class ProductDetailsAccessibilityIds(
    val id: String
) {
    PRODUCT_DETAIL_BACK_ARROW("slide_back"),
    PRODUCT_DETAIL_TITLE("title_text"),
    PRODUCT_DETAIL_PRICE("price_text"),
    PRODUCT_DETAIL_CALORIE("calorie_text"),
    PRODUCT_DETAIL_FAVORITE("favorite_text"),
    PRODUCT_DETAIL_IMAGE("details_product_image"),
    PRODUCT_DETAIL_QUANTITY("details_quantity_button"),
    PRODUCT_DETAIL_CUSTOMIZE("details_customize_button"),
    PRODUCT_DETAIL_NUTRITION_INFO("nutrition_info_button"),
    PRODUCT_DETAIL_NUTRITION_DISCLAIMER("nutrition_disclaimer_text"),
    PRODUCT_DETAIL_ALLERGY_DISCLAIMER("allergy_disclaimer_text"),
    PRODUCT_DETAIL_MAKE_IT_A_MEAL("make_it_a_meal_button"),
    PRODUCT_DETAIL_ADD_TO_BAG("add_to_bag_button")
}
