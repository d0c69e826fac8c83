/*
 * Enumerates the accessibility id strings for the bag bar and its dialog, each entry carrying its
 * string in id.
 */
package com.ralnotra.orderv2.bagBar.util

enum class BagBarAccessibilityIds(val id: String) {

    ADDED_TO_BAG("added_to_bag"),
    CHECK_OUT_NOW("check_out_now"),
    BAG_BAR("bag_bar"),
    ITEM_COUNT("item_count"),

    DIALOG_TITLE("dialog_title"),
    DIALOG_TEXT("dialog_text"),
    DIALOG_CANCEL_BUTTON("dialog_cancel"),
    DIALOG_REOPEN_BUTTON("dialog_reopen")
}
