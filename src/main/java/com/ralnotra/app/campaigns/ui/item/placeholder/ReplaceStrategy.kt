package com.ralnotra.app.campaigns.ui.item.placeholder

/**
 * Replaces a placeholder in a campaign text; [PlaceholderReplacer] runs its strategies one after
 * another, each on the previous one's output.
 */
interface ReplaceStrategy {
    fun apply(input: String?): String?
}
