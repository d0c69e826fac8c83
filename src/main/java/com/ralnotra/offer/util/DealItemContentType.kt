package com.ralnotra.offer.util

/**
 * The kind of an item in the deal stack, named after the offer bucket that the offer comes from.
 */
enum class DealItemContentType(val value: String) {
    OFFER("Offer"),
    LOYALTYREWARDS("LoyaltyReward"),
    ACTIVEREWARD("ActiveReward"),
    PRIZE("Prize"),
    NONE("None");

    companion object {
        /**
         * The type of an offer bucket name (any letter case); an unknown or missing name is NONE.
         */
        @JvmStatic
        fun fromString(bucket: String?): DealItemContentType {
            return values().firstOrNull { it.value.equals(bucket, ignoreCase = true) } ?: NONE
        }
    }
}
