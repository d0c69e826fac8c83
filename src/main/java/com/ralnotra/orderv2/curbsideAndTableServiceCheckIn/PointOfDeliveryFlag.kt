/*
 * Names the two point-of-delivery modes, curbside and table service.
 */
package com.ralnotra.orderv2.curbsideAndTableServiceCheckIn

enum class PointOfDeliveryFlag {
    CURBSIDE,
    TABLE_SERVICE,
}
