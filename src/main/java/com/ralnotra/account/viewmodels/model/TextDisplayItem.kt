package com.ralnotra.account.viewmodels.model

import androidx.annotation.StringRes

/**
 * Display data for one line of text: its string, test tag and accessibility label.
 */
data class TextDisplayItem(
    @StringRes var titleKey: Int,
    var resourceId: String,
    @StringRes var accessibilityLabelKey: Int
)
