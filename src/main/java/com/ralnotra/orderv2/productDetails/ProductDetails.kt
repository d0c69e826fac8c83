/*
 * Holds one product's display data; only id may be null.
 */
package com.ralnotra.orderv2.productDetails

data class ProductDetails(
     val id: Long?,
     val title: String,
     val imageResource: String,
     val calories: Int,
     val price: Int,
     val isFavorited: Boolean,
     val isCustomizeable: Boolean,
     val hasMeal: Boolean
)
