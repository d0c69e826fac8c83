package com.ralnotra.nutrition.viewmodel.items

/**
 * Text whose range start..end is a link; a tap hands the link's address to onClick.
 */
data class ClickableSpanUIModel(
    val text: CharSequence?,
    val start: Int,
    val end: Int,
    val onClick: (String) -> Unit
)
