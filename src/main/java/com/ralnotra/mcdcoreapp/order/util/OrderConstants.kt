package com.ralnotra.mcdcoreapp.order.util

/**
 * Constants of the order screens.
 */
object OrderConstants {

    /**
     * The menu category that the order wall shows as the deals entry (beside the deal timer card), as a
     * number in text. No menu category carries -1, so the menu's own categories all show as categories.
     */
    const val DEAL_TIMER_CATEGORY_ID = "-1"
}
