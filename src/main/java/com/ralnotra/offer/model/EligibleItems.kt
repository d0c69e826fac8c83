package com.ralnotra.offer.model

/**
 * What the eligible items sheet lists for a deal, reward or bonus: the product codes whose names
 * it fetches page by page, or, for a bonus, the product names themselves.
 */
class EligibleItems(
    val itemName: String?,
    val totalPoints: String?,
    val eligibleItemList: IntArray,
    val bonusProductNameList: List<String> = emptyList()
)
