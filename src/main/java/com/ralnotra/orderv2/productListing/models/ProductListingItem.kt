package com.ralnotra.orderv2.productListing.models

/**
 * This data class represents one row for product listing shown in list of products. It can be
 * normal item shown.
 * Nullable properties of this model may be null, while product id & title are mandatory
 * for each row.
 */
data class ProductListingItem(

        /**
         * Unique identifier for the product.
         */
        val productId: Long,

        /**
         * Title of the product to be displayed.
         */
        val title: String,

        /**
         * Image link of the product to be displayed.
         */
        val imageResource: String?,

        /**
         * Price for the product.
         */
        val price: Int?,

        /**
         * calorie for the product.
         */
        val calories: Int?,

        /**
         * Flag to check if this product is featured or not.
         */
        val isFeatured: Boolean,

        /**
         * Flag to check if this product is in outage or not.
         */
        val isOutage: Boolean,

        /**
         * Flag to check if this product has any breakdown associated with it.
         */
        val hasMealBreakdown: Boolean,

        /**
         * Price for the meal.
         */
        val mealPrice: Int?,

        /**
         * Min calorie for the meal breakdown.
         */
        val mealMinCalorie: Int?,

        /**
         * Max calorie for the meal breakdown.
         */
        val mealMaxCalorie: Int?
) : ProductListing
