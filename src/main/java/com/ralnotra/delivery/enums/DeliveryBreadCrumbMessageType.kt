package com.ralnotra.delivery.enums

/**
 * What the guest was shown when an address step failed, recorded with the breadcrumb.
 */
enum class DeliveryBreadCrumbMessageType {
    SHOW_OUTSIDE_MCDELIVERY_DIALOG
}
