/*
 * Models each menu lookup as a variant of a sealed hierarchy, so callers can match queries
 * exhaustively and use them as keys. Most variants are data classes fixed at construction. Three
 * are created empty, filled through mutable properties and given hand-written equality, hashing
 * and text.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.RichSchedule

sealed class MenuQuery{

    data class MenuProductQuery(val productId: Long, val channelName: String, val language: String, val restaurantId: Long) : MenuQuery()
    data class ProductMealsQuery(val productId: Long, val channelName: String, val language: String, val restaurantId: Long, val menuId: Long) : MenuQuery()
    data class MenuByIdQuery(val channelName: String, val language: String, val restaurantId: Long, val menuId: Long) : MenuQuery()
    data class MenuDayPartQuery(val channelName: String, val language: String, val restaurantId: Long) : MenuQuery()
    /**
     * Every lateinit field must be assigned before equals, hashCode or toString runs, because
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    class MenuByDayPartQuery : MenuQuery() {
        lateinit var channelName: String
        lateinit var language: String
        var restaurantId: Long = 0
        lateinit var schedule: RichSchedule

        /**
         * Compares exactly the fields that hashCode combines, so equal queries always hash alike;
         * because the class is final, the is-check accepts only this exact type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuByDayPartQuery) return false
            if (channelName != other.channelName) return false
            if (language != other.language) return false
            if (restaurantId != other.restaurantId) return false
            if (schedule != other.schedule) return false
            return true
        }

        /**
         * Each field hash is folded in with multiplier 31 in declaration order; for example, field
         * hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
         */
        override fun hashCode(): Int =
            ((channelName.hashCode() * 31 + language.hashCode()) * 31 + restaurantId.hashCode()) * 31 + schedule.hashCode()

        override fun toString(): String =
            "MenuByDayPartQuery(channelName=$channelName, language=$language, restaurantId=$restaurantId, schedule=$schedule)"
    }

    /**
     * Follows the same pattern without a schedule, so equality depends only on channel, language
     * and restaurant id.
     */
    class AllWrapOfDayQuery : MenuQuery() {
        lateinit var channelName: String
        lateinit var language: String
        var restaurantId: Long = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AllWrapOfDayQuery) return false
            if (channelName != other.channelName) return false
            if (language != other.language) return false
            return restaurantId == other.restaurantId
        }

        override fun hashCode(): Int =
            (channelName.hashCode() * 31 + language.hashCode()) * 31 + restaurantId.hashCode()

        override fun toString(): String =
            "AllWrapOfDayQuery(channelName=$channelName, language=$language, restaurantId=$restaurantId)"
    }

    class BottleQuery : MenuQuery() {
        /**
         * Starts at 0L and takes part in equality and hashing, so queries that differ only in
         * product stay distinct.
         */
        var productId = 0L
        lateinit var channelName: String
        lateinit var language: String
        var restaurantId: Long = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottleQuery) return false
            if (productId != other.productId) return false
            if (channelName != other.channelName) return false
            if (language != other.language) return false
            return restaurantId == other.restaurantId
        }

        override fun hashCode(): Int =
            ((productId.hashCode() * 31 + channelName.hashCode()) * 31 + language.hashCode()) * 31 + restaurantId.hashCode()

        override fun toString(): String =
            "BottleQuery(productId=$productId, channelName=$channelName, language=$language, restaurantId=$restaurantId)"
    }

    data class SugarLevyQuery(val productId: Long, val channelName: String, val language: String, val restaurantId: Long) : MenuQuery()
    data class MenuFeeQuery(val channelName: String, val language: String, val restaurantId: Long) : MenuQuery()
    data class RichGroupQuery(val productId: Long, val channelName: String, val language: String, val restaurantId: Long) : MenuQuery()
    /**
     * This is not a MenuQuery subtype, so exhaustive when expressions over MenuQuery never include
     * it.
     */
    data class LightProductQuery(val language: String, val restaurantId: Long)
    /**
     * Holds a serialized menu and its creation time instead of lookup criteria; equality compares
     * the whole JSON string.
     */
    data class InsertMenuQuery(val menuJson:String,val creationDate : Long,val restaurantId : Long) : MenuQuery()
    data class MenuCategoryQuery(val channelName: String, val language: String, val restaurantId: Long) : MenuQuery()
}
