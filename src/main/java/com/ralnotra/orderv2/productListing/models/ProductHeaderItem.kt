package com.ralnotra.orderv2.productListing.models

/**
 * The header row that starts a group of the product listing, showing the group's name.
 */
data class ProductHeaderItem(
    val title: String
) : ProductListing
