package com.ralnotra.orderv2.productListing.models

/**
 * One row of the product listing: a group's header or a product.
 */
interface ProductListing
