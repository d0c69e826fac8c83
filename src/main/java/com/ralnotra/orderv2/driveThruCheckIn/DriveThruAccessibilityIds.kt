/*
 * Fixed test-tag strings for drive-thru check-in elements, read through id as in Modifier.testTag.
 */
package com.ralnotra.orderv2.driveThruCheckIn

enum class DriveThruAccessibilityIds (val id : String) {
    DRIVE_THRU_OPT_DESCRIPTION("drive_thru_opt_description"),
    BUBBLE_IMAGE("order_code_bubble"),
    SPEAKER_IMAGE("drive_thru_image"),
    ORDER_CODE("order_code"),
    NEED_HELP("need_help")
}
