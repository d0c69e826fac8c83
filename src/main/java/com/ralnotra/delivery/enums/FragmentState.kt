package com.ralnotra.delivery.enums

/**
 * The screen the delivery activity shows, handed to it in DELIVERY_LAUNCH_SCREEN_STATE.
 */
enum class FragmentState {
    INTERSTITIAL_FRAGMENT,
    ADDRESS_ENTRY_FRAGMENT,
    ADDRESS_LIST_FRAGMENT,
    ETA_FEE_FRAGMENT,
    DEALS_NOT_AVAILABLE_FRAGMENT,
    DOWNLOAD_UBER_EATS_FRAGMENT
}
