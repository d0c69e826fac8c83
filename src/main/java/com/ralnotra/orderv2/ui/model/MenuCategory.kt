/*
 * Parcelable menu category tree: each category holds nested subcategories and its own products.
 */
package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuCategory(
    var id: String,
    var name: String,
    var imageName: String?,
    var subcategories: ArrayList<MenuCategory>,
    var products: ArrayList<Product>
) : Parcelable
