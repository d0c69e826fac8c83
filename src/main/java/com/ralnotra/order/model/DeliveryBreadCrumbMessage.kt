package com.ralnotra.order.model

/**
 * What a delivery breadcrumb tells of: the customer leaving for the delivery partner, or the
 * delivery menu wall's request failing.
 */
enum class DeliveryBreadCrumbMessage {
    LEAVE_MCD,
    DELIVERY_MENU_WALL_API_FAILURE
}
