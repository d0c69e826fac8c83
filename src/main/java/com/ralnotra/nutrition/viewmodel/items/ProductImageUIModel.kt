package com.ralnotra.nutrition.viewmodel.items

/**
 * The product's image and the text read out for it.
 */
data class ProductImageUIModel(
    val imageUrl: String?,
    val contentDescription: String?
)
