package com.ralnotra.nutrition.viewmodel.items

import android.text.SpannableString

/**
 * The disclaimer: its text (or its styled text) with the range start..end that a tap opens.
 */
data class UnderlineClickableSpanUiModel(
    val start: Int,
    val end: Int,
    val disclaimerText: String? = null,
    val spannedTitle: SpannableString? = null,
    val clickableText: String?,
    val onClick: () -> Unit
)
