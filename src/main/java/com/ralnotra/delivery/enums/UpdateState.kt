package com.ralnotra.delivery.enums

/**
 * Why the current-location card could not give an address: the message the delivery screen shows.
 */
enum class UpdateState {
    LAUNCH_IN_APP_NOTIFICATION_FOR_LOCATION_SERVICES,
    LAUNCH_IN_APP_FOR_PERMISSION_NOT_ENABLED,
    LAUNCH_IN_APP_NOTHING_FOUND,
    LAUNCH_IN_APP_NOTIFICATION_NO_INTERNET
}
