package com.ralnotra.account.viewmodels.model

import androidx.annotation.StringRes

/**
 * Display data for one numbered step: its number, string, test tag and accessibility label.
 */
data class NumberedListItem(
    var numberTextKey: Int,
    @StringRes var titleKey: Int,
    var resourceId: String,
    @StringRes var accessibilityLabelKey: Int
)
