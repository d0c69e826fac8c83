package com.ralnotra.components.composables

class OrderTracker {
    enum class Status {
        PLACE_ORDER,
        GO_TO_MCDONALDS,
        PICK_UP,
    }

    /**
     * Listeners compare by reference, so States built with fresh lambdas are unequal. enabled,
     * though a var, still counts in equals and hashCode.
     */
    data class State(
        val status: Status,
        val leftButtonIcon: Int? = null,
        val leftButtonDescription: Int? = null,
        val leftButtonClickListener: (() -> Unit)? = null,
        val leftButtonTestTag: String? = null,
        val rightButtonIcon: Int? = null,
        val rightButtonDescription: Int? = null,
        val rightButtonClickListener: (() -> Unit)? = null,
        val rightButtonTestTag: String? = null,
        val placeOrderTestTag: String? = null,
        val goToMcDTestTag: String? = null,
        val pickUpTestTag: String? = null,
        var enabled: Boolean = true,
    )
}
