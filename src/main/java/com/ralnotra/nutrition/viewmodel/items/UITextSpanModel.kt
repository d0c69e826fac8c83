package com.ralnotra.nutrition.viewmodel.items

import android.text.SpannableString

/**
 * Styled text with the range that is clickable (null when it has none).
 */
data class UITextSpanModel(
    val textSpan: SpannableString?,
    val start: Int?,
    val end: Int?
)
