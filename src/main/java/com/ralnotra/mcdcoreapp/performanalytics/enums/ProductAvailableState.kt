package com.ralnotra.mcdcoreapp.performanalytics.enums

/**
 * How much of a recent order can be ordered again, as reported when the customer taps reorder.
 */
enum class ProductAvailableState {
    ALL_ITEM_AVAILABLE,
    PARTIAL_ITEM_AVAILABLE,
    PARTIAL_DAY_PART_ITEM_AVAILABLE,
    ITEM_IN_OUTAGE
}
