package com.ralnotra.offer.detail

/**
 * Where a bonus's call to action leads: the points QR code, a product, a product list, a menu
 * category or the choice of a restaurant.
 */
enum class BonusToBagNavigations {
    COLLECT_POINTS,
    PDP,
    PLP,
    CATEGORY_PAGE,
    RESTAURANT_SELECTION
}
