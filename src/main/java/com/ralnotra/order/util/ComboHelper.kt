package com.ralnotra.order.util

/**
 * Combos and meals being built from their sub items.
 */
object ComboHelper {

    /**
     * Adds the quantity of each sub item to the item of the combo.
     */
    @JvmStatic
    fun addProductsQuantity(foodMenuItem: FoodMenuItem?) {
        foodMenuItem ?: return
        for (subItem in foodMenuItem.subItems) {
            foodMenuItem.addQuantity(subItem.quantity)
        }
    }

    /**
     * True when every sub item of the combo is among the available products (keyed by product
     * code).
     */
    @JvmStatic
    fun areSubProductsForComboOrMealAvailable(foodMenuItem: FoodMenuItem?, availableProducts: HashMap<String?, Any?>?): Boolean {
        if (foodMenuItem == null || availableProducts == null) return false
        return foodMenuItem.subItems.all { sub ->
            val code = sub.cartProduct?.productCode?.toString()
            code != null && availableProducts[code] != null
        }
    }
}
