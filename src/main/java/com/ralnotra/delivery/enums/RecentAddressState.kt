package com.ralnotra.delivery.enums

/**
 * The outcome of checking a recent address for delivery.
 */
enum class RecentAddressState {
    NO_PLACE_ID_FOUND,
    HANDLE_ETA_API_FAILURE,
    HANDLE_ETA_API_VALIDATION_FAILURE,
    HANDLE_ETA_API_VALIDATION_SUCCESS
}
