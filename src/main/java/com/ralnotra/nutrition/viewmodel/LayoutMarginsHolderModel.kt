package com.ralnotra.nutrition.viewmodel

/**
 * The margins (in pixels) a nutrition text is laid out with.
 */
data class LayoutMarginsHolderModel(
    val marginStart: Int,
    val marginTop: Int,
    val marginEnd: Int,
    val marginBottom: Int
)
