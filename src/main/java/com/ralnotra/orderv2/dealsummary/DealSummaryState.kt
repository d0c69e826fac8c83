/*
 * An immutable snapshot of what the deal summary screen shows; only title, isReward and image lack
 * defaults.
 */
package com.ralnotra.orderv2.dealsummary

data class DealSummaryState(
    val loyaltyPoints: Int? = null,
    val loyaltyHeader: String? = null,
    val expireMessage: String? = null,
    val title: String,
    val selectionList: List<Choice> = emptyList(),
    val isReward: Boolean,
    val image: Int,
)
