package com.ralnotra.account.viewmodels.model

import com.ralnotra.account.R

/**
 * Display data for a button: its title, accessibility label and tap action.
 *
 */

data class ButtonDisplayItem(
    var titleKey: Int = R.string.account_change_my_settings,
    var resourceId: String,
    var accessibilityLabelKey: Int = R.string.acs_account_change_my_settings,
    var tapHandler: () -> Unit
)
