/*
 * Holds a changeable category name and price text plus a fixed Int avatar.
 */
package com.ralnotra.orderv2.pdpredesign.model

data class SingleMenuCategory(
    var mCategoryName: String,
    var price: String,
    val avatar: Int
)
