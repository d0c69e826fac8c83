/*
 * Lists the fixed set of point-of-delivery choices as plain enum constants.
 */
package com.ralnotra.domain.flows

enum class PlaceholderPointOfDelivery {
    EAT_IN,
    TAKE_OUT,
    TABLE_SERVICE,
    TABLE_SERVICE_CLOSED,
    IN_STORE,
    CURBSIDE,
    DRIVE_THRU
}
